/*
 * Dialog in the custom_dialog style that shows a loading layout with an optional message; touches
 * outside it do not cancel it.
 */
package com.norvabex.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.norvabex.baselib.R;

public class LoadingDialog extends Dialog {

    String message;
    TextView messageView;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.custom_dialog);
        this.message = message;
    }

    private void initViews() {
        messageView = (TextView) findViewById(R.id.tv_msg);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
    }

    public void closeDialog() {
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_view);
        setCanceledOnTouchOutside(false);
        // initViews runs after setContentView because the message view only exists once the layout
        // is inflated; an empty message keeps the layout's own text.
        initViews();
    }
}
