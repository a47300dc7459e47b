/*
 * Binds the views of ErrorCompanyListActivity: it stores five views in the activity's fields and
 * puts click listeners on the two date rows. Both listeners forward to the activity's
 * onViewClicked. The two rows are kept here so unbind can remove their listeners as well as null
 * the fields.
 */
package com.lordevo.inspection.ui.pcm.epb.error_company_list;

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

public class ErrorCompanyListActivity_ViewBinding implements Unbinder {
    private ErrorCompanyListActivity target;

    /**
     * Kept only so unbind can detach the click listener; the activity has no field for these rows.
     */
    private View startDayView;
    private View endDayView;

    @UiThread
    public ErrorCompanyListActivity_ViewBinding(ErrorCompanyListActivity target) {
        // Searches the whole window from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorCompanyListActivity_ViewBinding(final ErrorCompanyListActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.tvStartDay = Utils.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tvStartDay'", TextView.class);
        target.tvEndDay = Utils.findRequiredViewAsType(source, R.id.tv_end_day, "field 'tvEndDay'", TextView.class);
        View view;
        // The description string names the method that needs this view; a missing id fails with
        // that text.
        view = Utils.findRequiredView(source, R.id.ll_start_day, "method 'onViewClicked'");
        startDayView = view;
        // Butter Knife's debouncing listener ignores a second click arriving right after the
        // first, so one tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_day, "method 'onViewClicked'");
        endDayView = view;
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
        ErrorCompanyListActivity target = this.target;
        // Unbinding twice throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rcvList = null;
        target.refreshlayout = null;
        target.tvStartDay = null;
        target.tvEndDay = null;

        // Listeners are removed before the references are dropped, so the rows no longer call the
        // activity once it is unbound.
        startDayView.setOnClickListener(null);
        startDayView = null;
        endDayView.setOnClickListener(null);
        endDayView = null;
    }
}
