/*
 * Shows the dialog_confirm layout with the cancel button hidden, so the confirm button is the only
 * way to close it.
 */
package com.lordevo.inspection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordevo.inspection.R;

/**
 * 只有“确定”的阻断提示框，不可取消；点确定后回调并关闭
 */
public class MaintainPresenter extends Dialog {

    private final String content;
    /**
     * May be null; a tap then only dismisses.
     */
    private OnConfirmListener confirmListener;

    public MaintainPresenter(@NonNull Context context, String content) {
        super(context, R.style.custom_dialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // Together these stop back presses and outside taps from closing the dialog, so the
        // listener cannot be skipped by those routes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
