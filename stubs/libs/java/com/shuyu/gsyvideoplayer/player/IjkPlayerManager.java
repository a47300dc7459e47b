package com.shuyu.gsyvideoplayer.player;

/** Stand-in for GSYVideoPlayer's IjkPlayerManager: names the ijkplayer kernel (not present here). */
public class IjkPlayerManager {
}
