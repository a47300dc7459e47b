package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling content of a ScrollLayout: the panel moves only while this is at its top.
 */
public class ContentScrollView extends ScrollView {

    public ContentScrollView(Context context) {
        super(context);
    }

    public ContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
