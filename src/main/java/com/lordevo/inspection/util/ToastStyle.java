/*
 * Builds the view the toast library shows for each message: a centred white 14sp TextView on a
 * rounded, semi-transparent black background, placed in the middle of the screen.
 */
package com.lordevo.inspection.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

/**
 * 提示样式：半透明黑底圆角白字，屏幕居中
 */
public class ToastStyle implements IToastStyle<TextView> {

    @Override
    public TextView createView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Messages longer than five lines are cut off.
        textView.setMaxLines(5);
        // Padding and corner radius are given in dp and converted with density, e.g. at density 3
        // the padding is 72 px by 36 px and the radius 24 px.
        int h = (int) (24 * density);
        int v = (int) (12 * density);
        textView.setPadding(h, v, h, v);
        GradientDrawable background = new GradientDrawable();
        // Alpha 0xB3 is 179 of 255, about 70% opacity over black.
        background.setColor(0xB3000000);
        background.setCornerRadius(8 * density);
        textView.setBackground(background);
        return textView;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
