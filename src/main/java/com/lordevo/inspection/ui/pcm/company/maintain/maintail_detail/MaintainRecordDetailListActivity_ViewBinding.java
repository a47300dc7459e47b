/*
 * Connects MaintainRecordDetailListActivity to its layout: the constructor looks up each view by
 * ID and stores it in the matching activity field, and unbind clears those fields again. Six of
 * the views also get a DebouncingOnClickListener that forwards the click to target.onViewClicked,
 * which tells the views apart by ID. The binding keeps its own reference to each clickable view,
 * so unbind can still detach those listeners after the activity fields are nulled. A binding can
 * be cleared only once; a second unbind throws.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail;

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

public class MaintainRecordDetailListActivity_ViewBinding implements Unbinder {
    /**
     * Not null from construction until unbind; unbind relies on the null value to detect a second
     * call.
     */
    private MaintainRecordDetailListActivity target;

    /**
     * Kept separate from the activity fields so unbind can still reach the clickable views after
     * it has nulled those fields.
     */
    private View viewRunStartDay;
    private View viewRunEndDay;
    private View viewRunMore;
    private View viewRecordMore;
    private View viewSubmit;
    private View viewConfirm;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's layout can be
     * found.
     */
    @UiThread
    public MaintainRecordDetailListActivity_ViewBinding(MaintainRecordDetailListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws when an ID is missing from source, using the quoted description to
     * name the field and method, so a layout that lacks one of these IDs fails at bind time
     * instead of later.
     */
    @UiThread
    public MaintainRecordDetailListActivity_ViewBinding(final MaintainRecordDetailListActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Each clickable view is looked up once, cast to TextView for the field, kept for unbind,
        // and given a listener; castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_run_start_day, "field 'tv_run_start_day' and method 'onViewClicked'");
        target.tv_run_start_day = Utils.castView(view, R.id.tv_run_start_day, "field 'tv_run_start_day'", TextView.class);
        viewRunStartDay = view;
        // DebouncingOnClickListener drops clicks that follow another one too quickly, so a fast
        // double tap on a date field does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_run_end_day, "field 'tv_run_end_day' and method 'onViewClicked'");
        target.tv_run_end_day = Utils.castView(view, R.id.tv_run_end_day, "field 'tv_run_end_day'", TextView.class);
        viewRunEndDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
        target.tv_yh_type = Utils.findRequiredViewAsType(source, R.id.tv_yh_type, "field 'tv_yh_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_run_more, "field 'tv_run_more' and method 'onViewClicked'");
        target.tv_run_more = Utils.castView(view, R.id.tv_run_more, "field 'tv_run_more'", TextView.class);
        viewRunMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recored_more, "field 'tv_recored_more' and method 'onViewClicked'");
        target.tv_recored_more = Utils.castView(view, R.id.tv_recored_more, "field 'tv_recored_more'", TextView.class);
        viewRecordMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are only looked up and cast.
        target.rcv_run = Utils.findRequiredViewAsType(source, R.id.rcv_run, "field 'rcv_run'", RecyclerView.class);
        target.rcv_recored = Utils.findRequiredViewAsType(source, R.id.rcv_recored, "field 'rcv_recored'", RecyclerView.class);
        target.tv_no_runtime = Utils.findRequiredViewAsType(source, R.id.tv_no_runtime, "field 'tv_no_runtime'", TextView.class);
        target.tv_no_record = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tv_no_record'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainRecordDetailListActivity target = this.target;
        // Throwing here treats a second unbind as an error instead of running the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later call sees null and throws.
        this.target = null;

        target.toolbar = null;
        target.tv_run_start_day = null;
        target.tv_run_end_day = null;
        target.tvName = null;
        target.tv_type_name = null;
        target.tv_yh_type = null;
        target.tv_run_more = null;
        target.tv_recored_more = null;
        target.rcv_run = null;
        target.rcv_recored = null;
        target.tv_no_runtime = null;
        target.tv_no_record = null;
        target.tv_submit = null;
        target.tv_confirm = null;
        target.tv_title = null;

        // Removing the listeners drops their hold on target, which each anonymous listener keeps
        // through the final constructor parameter.
        viewRunStartDay.setOnClickListener(null);
        viewRunStartDay = null;
        viewRunEndDay.setOnClickListener(null);
        viewRunEndDay = null;
        viewRunMore.setOnClickListener(null);
        viewRunMore = null;
        viewRecordMore.setOnClickListener(null);
        viewRecordMore = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
