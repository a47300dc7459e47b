/*
 * Connects MineFragment's annotated fields to views in the given layout and sends taps on six
 * views to onViewClicked; unbind reverses all of this. The constructor throws on any view that is
 * missing or has the wrong type. Each click listener is a debouncing one, so rapid repeat taps are
 * filtered before they reach the fragment. The tapped views are kept in fields only so that unbind
 * can clear their listeners.
 */
package com.lordevo.inspection.ui.pcm.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as already cleared.
     */
    private MineFragment target;

    /**
     * Held only so unbind can remove each view's listener; each is null after unbind.
     */
    private View checkWrView;
    private View versionView;
    private View changePwdView;
    private View aboutUsView;
    private View feedbackView;
    private View loginOutView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivHeading = Utils.findRequiredViewAsType(source, R.id.iv_heading, "field 'ivHeading'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // iv_check_wr is both a field and a click target, so it is looked up once, cast to
        // ImageView for the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_check_wr, "field 'iv_check_wr' and method 'onViewClicked'");
        target.iv_check_wr = Utils.castView(view, R.id.iv_check_wr, "field 'iv_check_wr'", ImageView.class);
        checkWrView = view;
        // The listener calls the final constructor parameter, not this.target, so it keeps
        // reaching the fragment until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining click targets have no field, so only a listener is attached to them.
        view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
        versionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_pwd, "method 'onViewClicked'");
        changePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onViewClicked'");
        loginOutView = view;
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
        MineFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as cleared from this point on.
        this.target = null;

        target.toolbar = null;
        target.ivHeading = null;
        target.tvName = null;
        target.tvVersion = null;
        target.iv_check_wr = null;

        // Removing each listener drops that view's reference to the fragment.
        checkWrView.setOnClickListener(null);
        checkWrView = null;
        versionView.setOnClickListener(null);
        versionView = null;
        changePwdView.setOnClickListener(null);
        changePwdView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        loginOutView.setOnClickListener(null);
        loginOutView = null;
    }
}
