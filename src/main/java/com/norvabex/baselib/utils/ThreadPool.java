package com.norvabex.baselib.utils;

/**
 * Another name of ThreadPoolUtils, which holds the pool.
 */
public class ThreadPool extends ThreadPoolUtils {
}
