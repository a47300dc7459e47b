/*
 * Fills the four view fields of a DeviceListChildTwoAdapter row holder with views looked up by id
 * in the row view, and clears them again on unbind. The constructor does all the binding at once;
 * unbind may be called only once, because it drops the stored holder and a second call throws.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class DeviceListChildTwoAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private DeviceListChildTwoAdapter.Holder holder;

    @UiThread
    public DeviceListChildTwoAdapter$Holder_ViewBinding(DeviceListChildTwoAdapter.Holder holder, View view) {
        this.holder = holder;
        // Each lookup fails at once if the id is absent or the view has another type; the quoted
        // text names the field in that error.
        holder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        holder.iv_up_down = Utils.findRequiredViewAsType(view, R.id.iv_up_down, "field 'iv_up_down'", ImageView.class);
        holder.iv_pic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        holder.rcv_child_three = Utils.findRequiredViewAsType(view, R.id.rcv_child_three, "field 'rcv_child_three'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceListChildTwoAdapter.Holder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder is dropped before its fields are cleared, so a second unbind call reaches the
        // check above.
        this.holder = null;
        holder.tv_name = null;
        holder.iv_up_down = null;
        holder.iv_pic = null;
        holder.rcv_child_three = null;
    }
}
