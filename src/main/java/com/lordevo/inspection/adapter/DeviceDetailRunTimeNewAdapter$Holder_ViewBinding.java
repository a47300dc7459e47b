/*
 * Connects one run-time row holder to its inflated layout. The constructor looks up five child
 * views by id and writes them into the holder's fields, and unbind sets those fields back to null.
 * Each lookup throws if its id is missing from the layout or names a view of another type, so the
 * row layout must contain all five ids.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class DeviceDetailRunTimeNewAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private DeviceDetailRunTimeNewAdapter.Holder target;

    @UiThread
    public DeviceDetailRunTimeNewAdapter$Holder_ViewBinding(DeviceDetailRunTimeNewAdapter.Holder target, View source) {
        this.target = target;

        target.tv_day_time = Utils.findRequiredViewAsType(source, R.id.tv_day_time, "field 'tv_day_time'", TextView.class);
        target.tv_start_hour = Utils.findRequiredViewAsType(source, R.id.tv_start_hour, "field 'tv_start_hour'", TextView.class);
        target.tv_end_hour = Utils.findRequiredViewAsType(source, R.id.tv_end_hour, "field 'tv_end_hour'", TextView.class);
        target.tv_run_time = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tv_run_time'", TextView.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceDetailRunTimeNewAdapter.Holder target = this.target;
        // Only the first unbind call clears the holder's fields. A repeated call fails here,
        // because the field was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_day_time = null;
        target.tv_start_hour = null;
        target.tv_end_hour = null;
        target.tv_run_time = null;
        target.view_line = null;
    }
}
