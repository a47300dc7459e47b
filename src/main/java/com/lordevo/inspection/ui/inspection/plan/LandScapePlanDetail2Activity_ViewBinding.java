/*
 * Binds the plan landscape screen's views: each id is looked up in the source view, cast to the
 * declared type and stored in the activity's matching field. Only ll_time gets a click listener,
 * which forwards to onViewClicked. unbind reverses all of this once, clearing the fields and the
 * listener.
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

public class LandScapePlanDetail2Activity_ViewBinding implements Unbinder {
    private LandScapePlanDetail2Activity target;

    private View llTimeView;

    @UiThread
    public LandScapePlanDetail2Activity_ViewBinding(LandScapePlanDetail2Activity target) {
        // With no explicit source, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LandScapePlanDetail2Activity_ViewBinding(final LandScapePlanDetail2Activity target, View source) {
        this.target = target;

        View view;
        // A missing view or a wrong type throws. The quoted field description becomes part of that
        // error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.rcvRight = Utils.findRequiredViewAsType(source, R.id.rcv_right, "field 'rcvRight'",
                RecyclerView.class);
        target.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'",
                TouchHorizontalScrollView.class);
        target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'",
                RecyclerView.class);
        target.rcvTop = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcvTop'",
                RecyclerView.class);
        target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'",
                TouchRelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'",
                RelativeLayout.class);
        // The view is kept in llTimeView so that unbind can detach its click listener later.
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onViewClicked'");
        target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'",
                LinearLayout.class);
        llTimeView = view;
        // The debouncing listener drops click repeats that arrive too quickly before calling
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tvLandscape = Utils.findRequiredViewAsType(source, R.id.tv_landscape, "field 'tvLandscape'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandScapePlanDetail2Activity target = this.target;
        // A second unbind call throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.toolbar = null;
        target.rcvRight = null;
        target.horizontalScrollview = null;
        target.rcvLeft = null;
        target.rcvTop = null;
        target.rlLeft = null;
        target.rlContent = null;
        target.ll_time = null;
        target.tv_time = null;
        target.tvLandscape = null;

        // The listener is detached, so the view no longer holds a reference back to the activity.
        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }
}
