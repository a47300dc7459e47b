/*
 * Stand-in for GSYVideoPlayer's ProxyCacheManager: names the proxy cache (there is none here).
 */
package com.shuyu.gsyvideoplayer.cache;

public class ProxyCacheManager {
}
