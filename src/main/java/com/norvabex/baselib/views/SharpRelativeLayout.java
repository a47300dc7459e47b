/*
 * Creating the RenderProxy installs it as this layout's background, so each setter on
 * getRenderProxy() redraws the bubble and resets the padding that keeps children clear of the
 * arrow.
 */
package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout drawn as a SharpView bubble.
 */
public class SharpRelativeLayout extends RelativeLayout {

    private final SharpView.RenderProxy renderProxy;

    public SharpRelativeLayout(Context context) {
        this(context, null);
    }

    public SharpRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderProxy = new SharpView.RenderProxy(this);
    }

    public SharpView.RenderProxy getRenderProxy() {
        return renderProxy;
    }
}
