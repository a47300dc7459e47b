/*
 * Declares an empty class with no fields or methods.
 */
package com.lordevo.inspection.service;

public class ServiceHolder {
}
