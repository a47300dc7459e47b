/*
 * Stand-in for GSYVideoPlayer's IjkPlayerManager: names the ijkplayer kernel (not present here).
 */
package com.shuyu.gsyvideoplayer.player;

public class IjkPlayerManager {
}
