/*
 * A bottom-anchored dialog with hour and minute wheels that starts at the given time and reports
 * the chosen values. Cancel and finish both dismiss it, but only finish calls the listener. The
 * listener is read when finish is tapped, so setOnTimeSelectListener may be called before or after
 * show().
 */
package com.lordevo.inspection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import com.lordevo.inspection.R;

/**
 * 底部时、分两个滚轮；完成时回调所选的时和分
 */
public class TimeWheelDialog extends Dialog {

    private final int hour;
    private final int minute;
    /**
     * Optional. When it is null, the finish button just closes the dialog.
     */
    private OnTimeSelectListener listener;

    public TimeWheelDialog(@NonNull Context context, int hour, int minute) {
        super(context, R.style.custom_dialog);
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_wheel);
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        // The window attributes are changed after setContentView. This pins the dialog to the
        // bottom edge and stretches it to the full screen width.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        NumberPicker npHour = findViewById(R.id.np_hour);
        NumberPicker npMinute = findViewById(R.id.np_minute);
        // Each wheel's bounds are set before its value, so the initial hour and minute are applied
        // within the 0–23 and 0–59 ranges.
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        npHour.setValue(hour);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        npMinute.setValue(minute);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_finish).setOnClickListener(v -> {
            if (listener != null) {
                // The wheels are read at tap time, so the listener gets what the user scrolled to,
                // not the constructor values.
                listener.onTimeSelected(npHour.getValue(), npMinute.getValue());
            }
            dismiss();
        });
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(int hour, int minute);
    }
}
