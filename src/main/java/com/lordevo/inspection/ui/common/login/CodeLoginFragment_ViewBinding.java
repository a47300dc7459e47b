/*
 * Binds the code-login page's phone field, code field and get-code button onto a
 * CodeLoginFragment, and sends get-code clicks to its onViewClicked through a
 * DebouncingOnClickListener. unbind clears those fields and the listener, which is what the
 * fragment's countdown null check on tvGetCode relies on.
 */
package com.lordevo.inspection.ui.common.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.norvabex.baselib.views.LoginEditText;

public class CodeLoginFragment_ViewBinding implements Unbinder {
    private CodeLoginFragment target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View getCodeView;

    @UiThread
    public CodeLoginFragment_ViewBinding(final CodeLoginFragment target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", LoginEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeLoginFragment target = this.target;
        // A second call throws, so the binding can be unbound once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;

        getCodeView.setOnClickListener(null);
        getCodeView = null;
    }
}
