/*
 * Connects MineActivity's view fields and click handler to the inflated layout. The constructor
 * finds each id under the source view, casts it, assigns the field, and attaches a debouncing
 * listener that forwards to onViewClicked. Clickable views are also kept in this object's own
 * fields, because unbind needs them to detach listeners, including rl_gywm and rl_yhxy, which have
 * no field in the activity. unbind reverses every assignment.
 */
package com.lordevo.inspection.ui.common.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class MineActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the bindings as released and makes a second unbind
     * throw.
     */
    private MineActivity target;

    /**
     * Each of these holds one clickable view only so that unbind can remove its listener.
     */
    private View checkUpdateView;
    private View pwdView;
    private View feedbackView;
    private View wrView;
    private View changeSysView;
    private View logoutView;
    private View aboutView;
    private View userAgreementView;

    @UiThread
    public MineActivity_ViewBinding(MineActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be inflated
        // when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineActivity_ViewBinding(MineActivity target, View source) {
        this.target = target;

        // The quoted description appears in the error Butter Knife raises when the id is missing
        // or has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // Clickable views are found as plain Views first, cast for the typed field, then kept and
        // given a listener.
        View view = Utils.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate' and method 'onViewClicked'");
        target.rlCheckUpdate = Utils.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'", RelativeLayout.class);
        checkUpdateView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd' and method 'onViewClicked'");
        target.rlPwd = Utils.castView(view, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
        pwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feekback, "field 'rlFeekback' and method 'onViewClicked'");
        target.rlFeekback = Utils.castView(view, R.id.rl_feekback, "field 'rlFeekback'", RelativeLayout.class);
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivCheckWr = Utils.findRequiredViewAsType(source, R.id.iv_check_wr, "field 'ivCheckWr'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_wr, "field 'rlWr' and method 'onViewClicked'");
        target.rlWr = Utils.castView(view, R.id.rl_wr, "field 'rlWr'", RelativeLayout.class);
        wrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tvSys'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_change_sys, "field 'rlChangeSys' and method 'onViewClicked'");
        target.rlChangeSys = Utils.castView(view, R.id.rl_change_sys, "field 'rlChangeSys'", RelativeLayout.class);
        changeSysView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_member_name = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tv_member_name'", TextView.class);
        // Kept as a plain View because the activity only toggles its visibility.
        target.view_wr_line = Utils.findRequiredView(source, R.id.view_wr_line, "field 'view_wr_line'");

        // These two views get a listener but no activity field, so only the local copy allows
        // unbinding.
        view = Utils.findRequiredView(source, R.id.rl_gywm, "method 'onViewClicked'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_yhxy, "method 'onViewClicked'");
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MineActivity target = this.target;
        // Guards against releasing twice, because the target is nulled on the line below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from keeping references to views after unbinding.
        target.toolbar = null;
        target.tvVersion = null;
        target.rlCheckUpdate = null;
        target.rlPwd = null;
        target.rlFeekback = null;
        target.ivCheckWr = null;
        target.rlWr = null;
        target.tvSys = null;
        target.rlChangeSys = null;
        target.tvLogout = null;
        target.tv_member_name = null;
        target.view_wr_line = null;

        // Removing each listener also drops the anonymous class's reference to the target.
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        pwdView.setOnClickListener(null);
        pwdView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        wrView.setOnClickListener(null);
        wrView = null;
        changeSysView.setOnClickListener(null);
        changeSysView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
    }
}
