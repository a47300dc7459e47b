/*
 * Adds no behaviour of its own: both constructors only pass through to AppCompatEditText, so it
 * acts as a plain text field.
 */
package com.norvabex.baselib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the login forms.
 */
public class LoginEditText extends AppCompatEditText {

    public LoginEditText(Context context) {
        super(context);
    }

    public LoginEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
