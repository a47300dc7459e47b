/*
 * Binds the month-log fragment's list, refresh layout and two text views from an inflated view,
 * and sends clicks on the time and department-name views to the fragment's onViewClicked(View).
 * The binder keeps the target and both clickable views so that unbind can detach the listeners and
 * null the fields. unbind may run only once.
 */
package com.lordevo.inspection.ui.inspection.main.log;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class INMonthLogFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks the bindings as
     * already released.
     */
    private INMonthLogFragment target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View timeView;
    private View deptNameView;

    @UiThread
    public INMonthLogFragment_ViewBinding(final INMonthLogFragment target, View source) {
        this.target = target;

        View view;
        target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        // Both clickable views share one handler, so onViewClicked must tell them apart by the
        // view it receives.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dept_name, "field 'tv_dept_name' and method 'onViewClicked'");
        target.tv_dept_name = Utils.castView(view, R.id.tv_dept_name, "field 'tv_dept_name'", TextView.class);
        deptNameView = view;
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
        INMonthLogFragment target = this.target;
        if (target == null) {
            // A second unbind call fails here instead of touching views that were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcv_list = null;
        target.refreshlayout = null;
        target.tv_time = null;
        target.tv_dept_name = null;

        timeView.setOnClickListener(null);
        timeView = null;
        deptNameView.setOnClickListener(null);
        deptNameView = null;
    }
}
