/*
 * Offers three text options plus cancel in a full-width sheet at the bottom of the screen. Tapping
 * an option reports its position, 0 to 2 from top to bottom, to the listener and then dismisses.
 * Cancel, the back key or a tap outside dismiss without a callback. Each option keeps its layout
 * text unless a non-empty string was passed in.
 */
package com.lordevo.inspection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordevo.inspection.R;

public class ThreeItemDialog extends Dialog {


    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;
    String oneText;
    String twoText;
    String threeText;

    public ThreeItemDialog(@NonNull Context context, String oneStr, String twoStr, String threeStr) {
        super(context, R.style.BottomDialog);
        this.oneText = oneStr;
        this.twoText = twoStr;
        this.threeText = threeStr;
    }

    /**
     * May stay null; option taps then only dismiss.
     */
    OptionSelectListener optionListener;

    public void setOptionListener(OptionSelectListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws an
        // AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_three_item);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // Each view gets its own listener instance; they hold no state, so this behaves the same
        // as one shared instance.
        findViewById(R.id.tv_cancel).setOnClickListener(new OptionClickListener2());
        tvOne = findViewById(R.id.tv_one);
        tvOne.setOnClickListener(new OptionClickListener2());
        tvTwo = findViewById(R.id.tv_two);
        tvTwo.setOnClickListener(new OptionClickListener2());
        tvThree = findViewById(R.id.tv_three);
        tvThree.setOnClickListener(new OptionClickListener2());

        // Null or empty keeps the text from the layout, so callers can pass null for any option
        // they do not rename.
        if (!TextUtils.isEmpty(oneText)) {
            tvOne.setText(oneText);
        }
        if (!TextUtils.isEmpty(twoText)) {
            tvTwo.setText(twoText);
        }
        if (!TextUtils.isEmpty(threeText)) {
            tvThree.setText(threeText);
        }
    }

    private class OptionClickListener2 implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_one) {
                if (optionListener != null) {
                    optionListener.onOptionSelected(0);
                }
                dismiss();
            } else if (v.getId() == R.id.tv_two) {
                if (optionListener != null) {
                    optionListener.onOptionSelected(1);
                }
                dismiss();
            } else if (v.getId() == R.id.tv_three) {
                if (optionListener != null) {
                    optionListener.onOptionSelected(2);
                }
                dismiss();
            } else if (v.getId() == R.id.tv_cancel) {
                dismiss();
            }
        }

    }

    public interface OptionSelectListener {
        void onOptionSelected(int index);
    }
}
