/*
 * Binds the one status TextView of a DeviceListTypeAdapter row holder by id and clears it on
 * unbind. Unbind works only once, because it drops the stored holder and a second call throws.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class DeviceListTypeAdapter$Holder_ViewBinding implements Unbinder {
    private DeviceListTypeAdapter.Holder holder;

    @UiThread
    public DeviceListTypeAdapter$Holder_ViewBinding(DeviceListTypeAdapter.Holder holder, View view) {
        this.holder = holder;
        // Fails at once if tv_name is missing or is not a TextView.
        holder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceListTypeAdapter.Holder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.tv_name = null;
    }
}
