/*
 * Each loader collects one request's settings in its fields and hands them to Glide only in into,
 * which turns the video flag and the placeholder into RequestOptions. Every setter returns the
 * same instance, so earlier settings stay until changed. All the load overloads overwrite one
 * shared source, so the last load before into wins.
 */
package com.norvabex.baselib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide behind a small builder: with(context).load(source)[.options].into(view). A video source
 * shows its first frame.
 */
public class ImageLoader {

    private final RequestManager manager;
    private Object source;
    private boolean video;
    /**
     * Zero means no placeholder, because into applies it only when it is non-zero.
     */
    private int placeholder;

    protected ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public ImageLoader load(String url) {
        source = url;
        return this;
    }

    public ImageLoader load(File file) {
        source = file;
        return this;
    }

    public ImageLoader load(int resId) {
        source = resId;
        return this;
    }

    public ImageLoader loadUrl(String url) {
        return load(url);
    }

    public ImageLoader loadResource(int resId) {
        return load(resId);
    }

    /**
     * Marks the source as a video, so its first frame is shown. The callers name this switch
     * setVideo, asVideo, video, isVideo, setCache and setOption.
     */
    public ImageLoader setVideo(boolean video) {
        this.video = video;
        return this;
    }

    public ImageLoader asVideo(boolean video) {
        return setVideo(video);
    }

    public ImageLoader video(boolean video) {
        return setVideo(video);
    }

    public ImageLoader isVideo(boolean video) {
        return setVideo(video);
    }

    public ImageLoader setCache(boolean video) {
        return setVideo(video);
    }

    public ImageLoader setOption(boolean video) {
        return setVideo(video);
    }

    public ImageLoader placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public void into(ImageView view) {
        RequestOptions options = new RequestOptions();
        if (video) {
            // frame(0) asks Glide for the frame at time zero, so a video file or URL is shown as a
            // still picture.
            options = options.frame(0);
        }
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        // The source is whichever String, File or Integer the last load set; a loader that was
        // never given a load passes null here.
        manager.load(source).apply(options).into(view);
    }
}
