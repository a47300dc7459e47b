/*
 * Binds the plan detail screen's widgets and click handlers into fields of a PlanDetailActivity,
 * and releases them again in unbind. The constructor looks up each required view under the given
 * root and stores it in the activity. The time row and the landscape label also get a click
 * listener. unbind must be called once, after binding; it clears the activity's fields and
 * detaches those listeners.
 */
package com.lordevo.inspection.ui.inspection.plan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.TouchHorizontalScrollView;
import com.lordevo.inspection.views.TouchRelativeLayout;

public class PlanDetailActivity_ViewBinding implements Unbinder {
    private PlanDetailActivity activity;
    /**
     * The two clickable views are kept here only so unbind can remove their listeners.
     */
    private View llTimeView;
    private View tvLandscapeView;

    @UiThread
    public PlanDetailActivity_ViewBinding(PlanDetailActivity activity) {
        // With no root given, the window's decor view is searched, so every id must exist
        // somewhere in the activity's whole view tree.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PlanDetailActivity_ViewBinding(final PlanDetailActivity activity, View rootView) {
        this.activity = activity;
        // A missing id or a view of another class makes ButterKnife throw an
        // IllegalStateException, and the string names the field in that message; binding stops at
        // the first failure.
        activity.tvTitle = Utils.findRequiredViewAsType(rootView, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.toolbar = Utils.findRequiredViewAsType(rootView, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.rcvRight = Utils.findRequiredViewAsType(rootView, R.id.rcv_right, "field 'rcvRight'", RecyclerView.class);
        activity.horizontalScrollview = Utils.findRequiredViewAsType(rootView, R.id.horizontal_scrollview, "field 'horizontalScrollview'", TouchHorizontalScrollView.class);
        activity.rcvLeft = Utils.findRequiredViewAsType(rootView, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
        activity.rcvTop = Utils.findRequiredViewAsType(rootView, R.id.rcv_top, "field 'rcvTop'", RecyclerView.class);
        activity.rlLeft = Utils.findRequiredViewAsType(rootView, R.id.rl_left, "field 'rlLeft'", TouchRelativeLayout.class);
        activity.rlContent = Utils.findRequiredViewAsType(rootView, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        View view;
        // The time row is looked up as a plain View first so the same object can be cast into the
        // field, remembered for unbind and given the click handler.
        view = Utils.findRequiredView(rootView, R.id.ll_time, "field 'll_time' and method 'onViewClicked'");
        activity.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        llTimeView = view;
        // The debouncing listener drops further clicks that arrive before the pending one has been
        // handled, so a quick double tap opens one action, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views call the same onViewClicked(View), so the activity must
                // tell them apart by the view it is passed.
                activity.onViewClicked(v);
            }
        });
        activity.tv_time = Utils.findRequiredViewAsType(rootView, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(rootView, R.id.tv_landscape, "field 'tvLandscape' and method 'onViewClicked'");
        activity.tvLandscape = Utils.castView(view, R.id.tv_landscape, "field 'tvLandscape'", TextView.class);
        tvLandscapeView = view;
        // Same pattern as the time row: the landscape label's view is stored and given a debounced
        // click that forwards the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity reference doubles as the "still bound" flag: a second unbind finds it null
        // and throws rather than clearing twice.
        PlanDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.tvTitle = null;
            activity.toolbar = null;
            activity.rcvRight = null;
            activity.horizontalScrollview = null;
            activity.rcvLeft = null;
            activity.rcvTop = null;
            activity.rlLeft = null;
            activity.rlContent = null;
            activity.ll_time = null;
            activity.tv_time = null;
            activity.tvLandscape = null;
            // Removing the listeners matters because each anonymous listener holds the activity;
            // without this the views would keep it reachable after unbinding.
            llTimeView.setOnClickListener(null);
            llTimeView = null;
            tvLandscapeView.setOnClickListener(null);
            tvLandscapeView = null;
        }
    }
}
