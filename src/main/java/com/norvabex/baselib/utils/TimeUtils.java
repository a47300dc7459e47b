package com.norvabex.baselib.utils;

/**
 * Another name of DateUtils, which holds the formats.
 */
public class TimeUtils extends DateUtils {
}
