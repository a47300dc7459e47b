/*
 * Binds the name TextView of a DeviceListZAdapter row holder by id and clears it on unbind. Unbind
 * may be called only once, because it drops the stored holder and a second call throws.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class DeviceListZAdapter$Holder_ViewBinding implements Unbinder {
    private DeviceListZAdapter.Holder holder;

    @UiThread
    public DeviceListZAdapter$Holder_ViewBinding(DeviceListZAdapter.Holder holder, View view) {
        this.holder = holder;
        // Fails at once if tv_name is absent from the row or is not a TextView.
        holder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceListZAdapter.Holder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tv_name = null;
    }
}
