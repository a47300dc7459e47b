/*
 * Fills the five view fields of a DeviceMaintainRecordListAdapter row holder (name, status, real
 * time, plan time and the enter arrow) with views looked up by id in the row view. unbind nulls
 * them all and may be called only once, because it drops the stored holder first and a second call
 * throws.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class DeviceMaintainRecordListAdapter$Holder_ViewBinding implements Unbinder {
    private DeviceMaintainRecordListAdapter.Holder holder;

    @UiThread
    public DeviceMaintainRecordListAdapter$Holder_ViewBinding(DeviceMaintainRecordListAdapter.Holder holder, View view) {
        this.holder = holder;
        // Each lookup fails at once if its id is absent or has another view type; the quoted text
        // names the field in that error.
        holder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        holder.tv_status = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tv_status'", TextView.class);
        holder.tv_real_time = Utils.findRequiredViewAsType(view, R.id.tv_real_time, "field 'tv_real_time'", TextView.class);
        holder.tv_plan_time = Utils.findRequiredViewAsType(view, R.id.tv_plan_time, "field 'tv_plan_time'", TextView.class);
        holder.iv_enter = Utils.findRequiredViewAsType(view, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceMaintainRecordListAdapter.Holder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the holder reference first is what makes the check above catch a repeated
        // unbind.
        this.holder = null;
        holder.tv_name = null;
        holder.tv_status = null;
        holder.tv_real_time = null;
        holder.tv_plan_time = null;
        holder.iv_enter = null;
    }
}
