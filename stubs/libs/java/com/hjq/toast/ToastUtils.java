/*
 * Stand-in for Toast's (hjq) ToastUtils: shows texts as android.widget.Toast in the view and place
 * the style gives, one at a time, from any thread.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

/**
 * Shows a text as a framework toast on the main thread, posting there from other threads,
 * cancelling the previous toast and applying any given style's view and placement.
 */
public final class ToastUtils {
    private static Application application;
    private static IToastStyle<?> style;
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(Application app, IToastStyle<?> toastStyle) {
        application = app;
        style = toastStyle;
    }

    public static void show(CharSequence text) {
        if (application == null || text == null || text.length() == 0) {
            return;
        }
        Runnable show = () -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(application, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (style != null) {
                View view = style.createView(application);
                TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
                message.setText(text);
                current.setView(view);
                current.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
                current.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
            }
            current.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
