/*
 * Shows a confirm dialog built from the dialog_confirm layout, with a content text and two
 * buttons. The constructors store the texts, and onCreate binds them to the views. It also wires
 * both buttons to finish, which dismisses the dialog before telling the optional listener.
 */
package com.lordevo.inspection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordevo.inspection.R;

/**
 * 确认框：确定回调 1，取消回调 0，两者都会关闭对话框
 */
public class ConfirmDialog extends Dialog {

    private final String content;
    private final String cancelText;
    private final String confirmText;
    /**
     * May stay null; finish then only dismisses.
     */
    private OnResultListener resultListener;

    public ConfirmDialog(@NonNull Context context, String content) {
        // Delegates to the full constructor with the default cancel and confirm texts.
        this(context, content, "取消", "确定");
    }

    public ConfirmDialog(@NonNull Context context, String content, String cancelText, String confirmText) {
        super(context, R.style.custom_dialog);
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up only after setContentView, because findViewById returns null
        // before content is set.
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
        tvCancel.setOnClickListener(v -> finish(0));
        tvConfirm.setOnClickListener(v -> finish(1));
    }

    private void finish(int result) {
        dismiss();
        if (resultListener != null) {
            resultListener.onResult(result);
        }
    }

    /**
     * Can be set before or after show, because the listener is read only when a button is tapped.
     */
    public void setOnResultListener(OnResultListener listener) {
        this.resultListener = listener;
    }

    public interface OnResultListener {
        /**
         * @param result 1 确定，0 取消
         */
        void onResult(int result);
    }
}
