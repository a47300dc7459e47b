/*
 * Binds the real-time data activity's five views by id and clears them again on `unbind`. The
 * one-argument constructor uses the window's decor view as the lookup root, so it only finds views
 * once the activity's content layout is set. No listeners are attached, so `unbind` only nulls
 * fields.
 */
package com.lordevo.inspection.ui.pcm.company.realtime_data;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.norvabex.baselib.views.NoOffscreenViewPager;

public class RealtimeDataActivity_ViewBinding implements Unbinder {
    private RealtimeDataActivity activity;

    @UiThread
    public RealtimeDataActivity_ViewBinding(RealtimeDataActivity activity) {
        // The decor view is the root of the whole window, so ids anywhere in the content layout,
        // including the toolbar, are found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RealtimeDataActivity_ViewBinding(RealtimeDataActivity activity, View source) {
        this.activity = activity;

        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.rbStatus1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rbStatus1'", RadioButton.class);
        activity.rbStatus2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rbStatus2'", RadioButton.class);
        activity.rgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rgStatus'", RadioGroup.class);
        // A missing id or a view of a different type throws here, before any later field is bound.
        activity.vp_data = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vp_data'", NoOffscreenViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealtimeDataActivity activity = this.activity;
        // A null activity means the bindings were already cleared, so a repeated `unbind` throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.toolbar = null;
        activity.rbStatus1 = null;
        activity.rbStatus2 = null;
        activity.rgStatus = null;
        activity.vp_data = null;
    }
}
