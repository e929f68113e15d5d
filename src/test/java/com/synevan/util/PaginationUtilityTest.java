package com.synevan.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Runs in a JVM of its own, where PaginationUtility is the first reader of the settings. */
public class PaginationUtilityTest {

    @Test
    public void pagesFromTheLimitOfTheSettings() {
        PaginationUtility.calculateNextPage(25, PaginationUtility.LIMIT_SHORT);
        assertEquals(10, PaginationUtility.limit);
        assertEquals(3, PaginationUtility.nbPage);
        PaginationUtility.calculateNextPage(50, PaginationUtility.LIMIT_MEDIUM);
        assertEquals(2, PaginationUtility.nbPage);
        PaginationUtility.calculateNextPage(0, PaginationUtility.LIMIT_LONG);
        assertEquals(0, PaginationUtility.nbPage);
    }
}
