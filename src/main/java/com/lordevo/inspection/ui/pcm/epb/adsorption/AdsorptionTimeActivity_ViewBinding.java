/*
 * Connects the activity's annotated view fields to views found under a root view and routes taps
 * on the start and end day labels to onViewClicked, and unbind undoes both. Every bound id must
 * exist in the layout, and unbind may run only once per binding.
 */
package com.lordevo.inspection.ui.pcm.epb.adsorption;

import android.view.View;
import android.widget.EditText;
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

public class AdsorptionTimeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private AdsorptionTimeActivity target;
    private View startDayView;
    private View endDayView;

    @UiThread
    public AdsorptionTimeActivity_ViewBinding(AdsorptionTimeActivity activity) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AdsorptionTimeActivity_ViewBinding(final AdsorptionTimeActivity target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field description when the id is missing or
        // the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'",
                SmartRefreshLayout.class);
        View startDayView = Utils.findRequiredView(source, R.id.tv_err_start_day,
                "field 'tv_err_start_day' and method 'onViewClicked'");
        target.tv_err_start_day = Utils.castView(startDayView,
                R.id.tv_err_start_day, "field 'tv_err_start_day'", TextView.class);

        // Kept so unbind can detach the click listener set here.
        this.startDayView = startDayView;
        // The debouncing listener ignores a click that closely follows another, on top of the
        // activity's own isFastClick check.
        startDayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View endDayView = Utils.findRequiredView(source, R.id.tv_err_end_day, "field 'tv_err_end_day' and method 'onViewClicked'");
        target.tv_err_end_day = Utils.castView(endDayView, R.id.tv_err_end_day, "field 'tv_err_end_day'",
                TextView.class);

        this.endDayView = endDayView;
        endDayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        final AdsorptionTimeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind call hits the exception above.
        this.target = null;
        target.toolbar = null;
        target.rcvList = null;
        target.refreshlayout = null;
        target.tv_err_start_day = null;
        target.tv_err_end_day = null;
        target.etSearch = null;
        // Removing the listeners drops their reference to the activity.
        this.startDayView.setOnClickListener(null);
        this.startDayView = null;
        this.endDayView.setOnClickListener(null);
        this.endDayView = null;

    }
}
