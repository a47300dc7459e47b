/*
 * Declares an empty public class with no fields or methods.
 */
package com.lordevo.inspection.api;

public class NetStub {
}
