/*
 * Stand-in for GSYVideoPlayer's GSYVideoType: keeps the decoding and render settings.
 */
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    private static boolean mediaCodecTexture;
    private static int renderType;

    private GSYVideoType() {
    }

    public static void enableMediaCodecTexture() {
        mediaCodecTexture = true;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }
}
