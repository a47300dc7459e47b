/*
 * Binds LoginActivity's pager, switch label, login button and agreement icon. Clicks on five views
 * (the login button, the agreement row, the switch row, the policy link and the logo) all go to
 * the single onViewClicked(View), which tells them apart by view id. Each listener is a
 * DebouncingOnClickListener. The clickable views are kept in fields only so that unbind can detach
 * their listeners; unbind then nulls the activity's bound fields.
 */
package com.lordevo.inspection.ui.common.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.norvabex.baselib.views.NoScrollViewPager;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View loginButtonView;
    private View agreeView;
    private View switchLoginView;
    private View policyView;
    private View logoView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be found under
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.vp_login = Utils.findRequiredViewAsType(source, R.id.vp_login, "field 'vp_login'", NoScrollViewPager.class);
        target.tv_qh_login = Utils.findRequiredViewAsType(source, R.id.tv_qh_login, "field 'tv_qh_login'", TextView.class);
        // btn_login is both a bound field and a click target, so the same view is cast into the
        // field and also given a listener.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_agree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'iv_agree'", ImageView.class);
        // ll_agree, ll_qh_login, tv_yhxy and iv_logo are looked up only for their clicks and get
        // no field on the activity.
        view = Utils.findRequiredView(source, R.id.ll_agree, "method 'onViewClicked'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qh_login, "method 'onViewClicked'");
        switchLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onViewClicked'");
        policyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_logo, "method 'onViewClicked'");
        logoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_login = null;
        target.tv_qh_login = null;
        target.btn_login = null;
        target.iv_agree = null;

        // Listeners are detached before the references are dropped, because each listener holds
        // the activity as target.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        switchLoginView.setOnClickListener(null);
        switchLoginView = null;
        policyView.setOnClickListener(null);
        policyView = null;
        logoView.setOnClickListener(null);
        logoView = null;
    }
}
