package com.norvabex.baselib.utils;

import com.bumptech.glide.RequestManager;

/**
 * Another name of ImageLoader, which holds the loading.
 */
public class ImageUtils extends ImageLoader {

    private ImageUtils(RequestManager manager) {
        super(manager);
    }
}
