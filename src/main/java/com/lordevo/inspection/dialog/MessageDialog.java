/*
 * A dialog with a title, a body text and one button that closes it. Subclasses in this package fix
 * the title and button text and pass only the body. All three values are set in the constructor
 * and copied into the layout in onCreate, so they cannot change once the dialog exists.
 */
package com.lordevo.inspection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lordevo.inspection.R;

/**
 * 标题、正文和一个关闭按钮的说明框
 */
public class MessageDialog extends Dialog {

    private final String title;
    /**
     * Kept as CharSequence rather than String so styled text with spans reaches the TextView
     * unchanged.
     */
    private final CharSequence content;
    private final String buttonText;

    public MessageDialog(@NonNull Context context, String title, CharSequence content, String buttonText) {
        super(context, R.style.custom_dialog);
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after setContentView, so every lookup below must come after it.
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvOk = findViewById(R.id.tv_ok);
        tvOk.setText(buttonText);
        tvOk.setOnClickListener(v -> dismiss());
    }
}
