/*
 * Stand-in for GSYVideoPlayer's CacheFactory: keeps the cache manager class chosen.
 */
package com.shuyu.gsyvideoplayer.cache;

public final class CacheFactory {
    private static Class<?> cacheManager;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }
}
