/*
 * Declares an enum with no constants, so it has no values.
 */
package com.synevan.util;

public enum SqlQueryType {
    ;
}
