package com.lordevo.inspection.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The site photo of an inspection point is stamped with its position in degrees, minutes and
 * seconds.
 */
public class CoordinateConverterTest {

    @Test
    public void decimalDegreesBecomeDegreesMinutesSeconds() {
        assertEquals("30°30'45.00\"", CoordinateConverter.toDmsString(30.5125));
        assertEquals("120°0'3.60\"", CoordinateConverter.toDmsString(120.001));
        // Seconds that round up to 60 carry into the minutes and degrees.
        assertEquals("31°0'0.00\"", CoordinateConverter.toDmsString(30.9999999999));
    }
}
