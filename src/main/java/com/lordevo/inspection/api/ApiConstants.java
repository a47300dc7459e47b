/*
 * Holds a single shared int constant for the api package.
 */
package com.lordevo.inspection.api;

public class ApiConstants {

    public final static int DEFAULT_TYPE = 1;

}
