/*
 * Fills AdvanceReportFragment's nine view fields from the given layout and forwards taps on the
 * line-name and time rows to onViewClicked through debouncing listeners; unbind clears all of it.
 * A missing or wrongly typed view makes the constructor throw, so the layout must contain every id
 * used here.
 */
package com.lordevo.inspection.ui.pcm.main.report;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AdvanceReportFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind and null afterwards, which unbind checks to reject a second call.
     */
    private AdvanceReportFragment target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View lineNameView;
    private View timeView;

    @UiThread
    public AdvanceReportFragment_ViewBinding(final AdvanceReportFragment target, View source) {
        this.target = target;

        View view;
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.rg_status = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rg_status'", RadioGroup.class);
        target.rb_status_1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rb_status_1'", RadioButton.class);
        target.rb_status_2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rb_status_2'", RadioButton.class);
        target.rb_status_3 = Utils.findRequiredViewAsType(source, R.id.rb_status_3, "field 'rb_status_3'", RadioButton.class);
        // These two rows have no field and are looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.ll_line_name, "method 'onViewClicked'");
        lineNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
        timeView = view;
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
        AdvanceReportFragment target = this.target;
        // Calling unbind twice throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field goes back to null, so the fragment no longer holds these views.
        target.rcvList = null;
        target.refreshlayout = null;
        target.tvLineName = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.rg_status = null;
        target.rb_status_1 = null;
        target.rb_status_2 = null;
        target.rb_status_3 = null;

        // Removing the listeners ends each view's hold on the fragment captured in the
        // constructor.
        lineNameView.setOnClickListener(null);
        lineNameView = null;
        timeView.setOnClickListener(null);
        timeView = null;
    }
}
