/*
 * Attaches the six text fields of a MaintainDoListAdapter row holder to the views of its row
 * layout, and detaches them on unbind. The constructor looks up each field by id in the source
 * view and writes it onto the holder. unbind sets every field and the stored target to null.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class MaintainDoListAdapter$Holder_ViewBinding implements Unbinder {
    private MaintainDoListAdapter.Holder target;

    @UiThread
    public MaintainDoListAdapter$Holder_ViewBinding(MaintainDoListAdapter.Holder target, View source) {
        this.target = target;

        // If an id is missing or its view is not a TextView, the lookup throws an exception that
        // names the field, so the row layout must contain all six ids.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_cycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tv_cycle'", TextView.class);
        target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'",
                TextView.class);
        target.tv_run_time = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tv_run_time'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainDoListAdapter.Holder target = this.target;
        // Guards against a second unbind, since the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_type = null;
        target.tv_status = null;
        target.tv_cycle = null;
        target.tv_last_time = null;
        target.tv_run_time = null;
    }
}
