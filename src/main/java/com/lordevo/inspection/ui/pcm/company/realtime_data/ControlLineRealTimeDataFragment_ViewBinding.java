/*
 * Butter Knife view binding for ControlLineRealTimeDataFragment. The constructor fills the
 * fragment's five view fields from the given root view. It attaches click listeners to the line
 * and time rows, and both listeners forward to onViewClicked. unbind clears the fields, removes
 * the two listeners and drops every reference it holds, so it may run only once.
 */
package com.lordevo.inspection.ui.pcm.company.realtime_data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class ControlLineRealTimeDataFragment_ViewBinding implements Unbinder {
    private ControlLineRealTimeDataFragment target;

    /**
     * These two rows are kept here, apart from the fragment fields, so unbind can still remove
     * their listeners after the fragment fields are set to null.
     */
    private View viewLineName;
    private View viewTime;

    @UiThread
    public ControlLineRealTimeDataFragment_ViewBinding(final ControlLineRealTimeDataFragment target, View source) {
        this.target = target;

        View view;
        target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_line_name, "field 'llLineName' and method 'onViewClicked'");
        target.llLineName = Utils.castView(view, R.id.ll_line_name, "field 'llLineName'", LinearLayout.class);
        viewLineName = view;
        // Butter Knife's DebouncingOnClickListener ignores a click that comes too soon after the
        // previous one. onViewClicked tells the two rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ControlLineRealTimeDataFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLineName = null;
        target.llLineName = null;
        target.tvTime = null;
        target.llTime = null;
        target.rcvList = null;

        // Removing the listeners drops their reference to the fragment, so the views no longer
        // point back to it after unbind.
        viewLineName.setOnClickListener(null);
        viewLineName = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
    }
}
