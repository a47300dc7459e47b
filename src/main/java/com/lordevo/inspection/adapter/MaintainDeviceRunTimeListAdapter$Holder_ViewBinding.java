/*
 * Connects the four text fields of a MaintainDeviceRunTimeListAdapter row holder to the views in
 * its row layout, and later detaches them. The constructor looks up each view by id in the source
 * view and stores it on the holder. unbind clears those holder fields and the stored target, and
 * can run only once per binding.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class MaintainDeviceRunTimeListAdapter$Holder_ViewBinding implements Unbinder {
    private MaintainDeviceRunTimeListAdapter.Holder target;

    @UiThread
    public MaintainDeviceRunTimeListAdapter$Holder_ViewBinding(MaintainDeviceRunTimeListAdapter.Holder target,
                                                               View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view is not a TextView, so the layout and the holder must stay in step.
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'",
                TextView.class);
        target.tv_close_time = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tv_close_time'",
                TextView.class);
        target.tv_open_all_time = Utils.findRequiredViewAsType(source, R.id.tv_open_all_time, "field " +
                "'tv_open_all_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainDeviceRunTimeListAdapter.Holder target = this.target;
        // A second unbind call fails here because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_day = null;
        target.tv_open_time = null;
        target.tv_close_time = null;
        target.tv_open_all_time = null;
    }
}
