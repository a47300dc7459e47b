/*
 * Connects the eight text fields of a MaintainRecordDetailListAdapter row holder to views in the
 * row layout, and releases them again. The constructor resolves each id in the source view and
 * assigns the result to the holder. unbind clears all eight fields and the stored target, and
 * refuses a second call.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class MaintainRecordDetailListAdapter$Holder_ViewBinding implements Unbinder {
    private MaintainRecordDetailListAdapter.Holder target;

    @UiThread
    public MaintainRecordDetailListAdapter$Holder_ViewBinding(MaintainRecordDetailListAdapter.Holder target, View source) {
        this.target = target;

        // Every lookup throws, naming the field, if its id is not in the inflated layout or the
        // view there is not a TextView. The ids here must match both the holder's annotations and
        // the row layout.
        target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_now_time = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tv_now_time'", TextView.class);
        target.tv_in_num = Utils.findRequiredViewAsType(source, R.id.tv_in_num, "field 'tv_in_num'", TextView.class);
        target.tv_cycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tv_cycle'", TextView.class);
        target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
        target.tv_out_num = Utils.findRequiredViewAsType(source, R.id.tv_out_num, "field 'tv_out_num'", TextView.class);
        target.tv_run_time = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tv_run_time'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainRecordDetailListAdapter.Holder target = this.target;
        // The check throws on a repeated unbind because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_last_time = null;
        target.tv_status = null;
        target.tv_now_time = null;
        target.tv_in_num = null;
        target.tv_cycle = null;
        target.tv_user = null;
        target.tv_out_num = null;
        target.tv_run_time = null;
    }
}
