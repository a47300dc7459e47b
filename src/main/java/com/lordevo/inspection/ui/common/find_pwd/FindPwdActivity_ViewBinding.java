/*
 * Looks up each of FindPwdActivity's bound views under a root view, casting each one to its
 * declared type. It gives the captcha text and the OK button debounced listeners that both call
 * onViewClicked with the clicked view, so the activity can branch on the view's id. unbind clears
 * the fields and listeners and may run only once per binding.
 */
package com.lordevo.inspection.ui.common.find_pwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class FindPwdActivity_ViewBinding implements Unbinder {
    private FindPwdActivity target;

    private View viewTvCaptcha;
    private View viewBtnOk;

    @UiThread
    public FindPwdActivity_ViewBinding(FindPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
        // A single lookup serves as both the field and the click source; its description names
        // both uses, so an error for a missing id says which was required.
        view = Utils.findRequiredView(source, R.id.tv_captcha, "field 'tvCaptcha' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, which keeps the field's declared
        // type true.
        target.tvCaptcha = Utils.castView(view, R.id.tv_captcha, "field 'tvCaptcha'", TextView.class);
        // This reference stays held by the binding so unbind can detach the listener after
        // target.tvCaptcha has been nulled.
        viewTvCaptcha = view;
        // The debounced listener drops clicks that arrive in quick succession before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
        // The OK button is looked up and bound the same way as the captcha control, and its clicks
        // reach the same onViewClicked method.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
        target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
        viewBtnOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPwdActivity target = this.target;
        // The target is cleared before the fields, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etPhone = null;
        target.etCaptcha = null;
        target.tvCaptcha = null;
        target.etPwd = null;
        target.etPwdAgain = null;
        target.btn_ok = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which keep
        // a reference to the activity.
        viewTvCaptcha.setOnClickListener(null);
        viewTvCaptcha = null;
        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
