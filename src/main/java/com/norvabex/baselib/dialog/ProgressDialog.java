/*
 * Dialog showing a message and a progress text from the dialog_progress_loading layout. The
 * constructor stores both strings, onCreate inflates the layout and applies them, and setMessage
 * and setProgress change the views afterwards.
 */
package com.norvabex.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.norvabex.baselib.R;

/**
 * 加载中显示的Dialog
 */
public class ProgressDialog extends Dialog {

    String message;
    String progress;
    TextView messageView;
    TextView progressView;

    public ProgressDialog(Context context, String message, String progress) {
        super(context, R.style.custom_dialog);
        this.message = message;
        this.progress = progress;
    }

    private void initViews() {
        messageView = (TextView) findViewById(R.id.tv_msg);
        progressView = (TextView) findViewById(R.id.tv_progress);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if (!TextUtils.isEmpty(progress)) {
            progressView.setText(progress);
        }
    }

    /**
     * Checks isShowing first, then catches any exception from dismiss and prints its stack trace
     * instead of rethrowing it.
     */
    public void dismissSafely() {
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress_loading);
        setCanceledOnTouchOutside(false);
        initViews();
    }

    /**
     * Before onCreate the views are null and this call does nothing; it never changes the stored
     * field, so onCreate still applies the constructor's text. Null or empty text leaves the shown
     * text unchanged.
     */
    public void setMessage(String message) {
        if (messageView != null) {
            if (!TextUtils.isEmpty(message)) {
                messageView.setText(message);
            }
        }
    }

    /**
     * Follows the same rules as setMessage.
     */
    public void setProgress(String progress) {
        if (progressView != null) {
            if (!TextUtils.isEmpty(progress)) {
                progressView.setText(progress);
            }
        }
    }
}
