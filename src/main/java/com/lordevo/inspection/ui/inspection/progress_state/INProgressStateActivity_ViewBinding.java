/*
 * Binds the progress screen's title, toolbar, department label, list and refresh layout into an
 * INProgressStateActivity, and routes clicks on the department row to its no-argument
 * onViewClicked. unbind clears those fields and the row's listener and may only be called once.
 */
package com.lordevo.inspection.ui.inspection.progress_state;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class INProgressStateActivity_ViewBinding implements Unbinder {
    private INProgressStateActivity activity;
    /**
     * The department row gets no field in the activity; this reference exists only so unbind can
     * remove its listener.
     */
    private View deptView;

    @UiThread
    public INProgressStateActivity_ViewBinding(INProgressStateActivity activity) {
        // Without an explicit root the window's decor view is searched for every id.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public INProgressStateActivity_ViewBinding(final INProgressStateActivity activity, View rootView) {
        this.activity = activity;
        // Each lookup throws an IllegalStateException naming the field if its id is absent or the
        // view has a different class.
        activity.tvTitle = Utils.findRequiredViewAsType(rootView, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(rootView, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.tvDeptName = Utils.findRequiredViewAsType(rootView, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
        activity.rcvList = Utils.findRequiredViewAsType(rootView, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        activity.refreshlayout = Utils.findRequiredViewAsType(rootView, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(rootView, R.id.rl_dept, "method 'onViewClicked'");
        deptView = view;
        // Debounced so a rapid double tap on the department row triggers one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null activity means the bindings were already cleared, so a second call throws.
        INProgressStateActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.tvTitle = null;
            activity.toolbar = null;
            activity.tvDeptName = null;
            activity.rcvList = null;
            activity.refreshlayout = null;
            // Detaching the listener drops its reference to the activity so the row no longer
            // keeps it reachable.
            deptView.setOnClickListener(null);
            deptView = null;
        }
    }
}
