/*
 * Binds the personal-plan fragment's list, refresh layout, time row and time label from an
 * inflated view. Clicks on the time row go to onViewClicked(View), which opens the date range
 * picker. The time row is stored both on the fragment and here, so unbind can detach its listener
 * after nulling the fragment's fields.
 */
package com.lordevo.inspection.ui.inspection.main.plan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class INPersonPlanFragment_ViewBinding implements Unbinder {
    private INPersonPlanFragment target;

    private View rlTimeView;

    @UiThread
    public INPersonPlanFragment_ViewBinding(final INPersonPlanFragment target, View source) {
        this.target = target;

        View view;
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        // Found as a plain view first so that the same instance can be cast for the field and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.rl_time, "field 'rl_time' and method 'onViewClicked'");
        target.rl_time = Utils.castView(view, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
        rlTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_time is bound without a listener; it only shows the range text.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        INPersonPlanFragment target = this.target;
        // Throws on a second call, because target is nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcvList = null;
        target.refreshlayout = null;
        target.rl_time = null;
        target.tv_time = null;

        rlTimeView.setOnClickListener(null);
        rlTimeView = null;
    }
}
