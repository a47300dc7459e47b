/*
 * Stand-in for Android-PickerView's BasePickerView: a bottom panel over the activity (or in a
 * dialog) with a title bar, or the caller's custom layout, above a row of framework NumberPickers.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout wheels;
    private final LinearLayout content;
    private FrameLayout overlay;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColor);
        content.setClickable(true);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
            content.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(options.context);
            bar.setBackgroundColor(options.titleBgColor);
            TextView cancel = barText(options.cancelText, options.cancelColor, 0);
            TextView title = barText(options.titleText, options.titleColor, 1);
            TextView submit = barText(options.submitText, options.submitColor, 0);
            cancel.setOnClickListener(v -> dismiss());
            submit.setOnClickListener(v -> {
                returnData(v);
                dismiss();
            });
            bar.addView(cancel);
            bar.addView(title);
            bar.addView(submit);
            content.addView(bar);
        }
        wheels = new LinearLayout(options.context);
        content.addView(wheels);
    }

    private TextView barText(String text, int color, float weight) {
        TextView tv = new TextView(options.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, weight > 0 ? options.titleSize : options.contentTextSize);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setLayoutParams(new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return tv;
    }

    /** Adds one wheel to the row, styled from the options. */
    protected NumberPicker addWheel() {
        // A framework NumberPicker takes the place of Android-PickerView's WheelView. Only the
        // centre text colour, the text size and wrapping are applied to it.
        NumberPicker picker = new NumberPicker(options.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                options.context.getResources().getDisplayMetrics()));
        picker.setTextColor(options.textColorCenter);
        picker.setWrapSelectorWheel(options.cyclic);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Sets a wheel's texts, keeping the index in range. */
    protected static void fill(NumberPicker picker, String[] texts, int index) {
        if (texts.length == 0) {
            texts = new String[]{""};
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(0, Math.min(index, texts.length - 1)));
    }

    /** Hands the picked values to the builder's listener. */
    protected abstract void returnData(View clicked);

    public void show() {
        if (isShowing()) {
            return;
        }
        if (options.dialog) {
            dialog = new Dialog(options.context);
            dialog.setContentView(content);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            dialog.show();
            return;
        }
        ViewGroup parent = ((Activity) options.context).findViewById(android.R.id.content);
        overlay = new FrameLayout(options.context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> {
            if (options.outSideCancelable) {
                dismiss();
            }
        });
        overlay.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The panel appears at once, unlike Android-PickerView, which slides it in from the
        // bottom.
        parent.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // The overlay is removed at once, with no slide-out as in Android-PickerView.
        if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
        }
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
    }

    private boolean isShowing() {
        return overlay != null || dialog != null;
    }
}
