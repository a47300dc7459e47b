/*
 * Shows a non-cancelable notice whose confirm button stays disabled while a five-second
 * CountDownTimer updates its label, then enables the button with a new background. Callers must
 * use startCountdown. show() runs onCreate, which builds the timer, and only then can the timer
 * start, so showing alone leaves the button disabled. The timer is cancelled and dropped when the
 * window detaches.
 */
package com.lordevo.inspection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordevo.inspection.R;

public class CountDownDialog extends Dialog {

    private TextView okButton;
    private CountDownTimer countDownTimer;
    /**
     * Printed before it is decremented, so the first tick shows 5. It is never reset, so the count
     * fits a single run.
     */
    private int secondsLeft = 5;

    public CountDownDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_company_home_alert);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        okButton = findViewById(R.id.tv_ok);
        okButton.setOnClickListener(new CloseClickListener());
        okButton.setEnabled(false); // 禁用按钮

        // 创建倒计时计时器
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 更新按钮文本
                okButton.setText("我已阅读（" + secondsLeft + "s)");
                secondsLeft--;
            }

            @Override
            public void onFinish() {
                // 倒计时结束后启用按钮并修改文本
                okButton.setBackground(getContext().getDrawable(R.drawable.shape_can_click_s_e_2r));
                okButton.setEnabled(true);
                okButton.setText("我已阅读");
            }
        };
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops ticks from touching the button after the dialog is gone, and clearing
        // the field keeps startCountdown from restarting it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void startCountdown() {
        if (!isShowing()) {
            show();
        }
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_ok) {
                dismiss();
            }
        }

    }
}
