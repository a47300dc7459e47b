package com.shuyu.gsyvideoplayer.cache;

/** Stand-in for GSYVideoPlayer's ProxyCacheManager: names the proxy cache (there is none here). */
public class ProxyCacheManager {
}
