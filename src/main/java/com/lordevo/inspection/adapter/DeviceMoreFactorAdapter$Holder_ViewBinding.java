/*
 * Binds the title and value TextViews of a DeviceMoreFactorAdapter row holder by id and nulls them
 * on unbind. Unbind may be called only once, since it drops the stored holder and a second call
 * throws.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class DeviceMoreFactorAdapter$Holder_ViewBinding implements Unbinder {
    private DeviceMoreFactorAdapter.Holder holder;

    @UiThread
    public DeviceMoreFactorAdapter$Holder_ViewBinding(DeviceMoreFactorAdapter.Holder holder, View view) {
        this.holder = holder;
        // Each lookup fails at once if its id is missing or is not a TextView.
        holder.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        holder.tv_value = Utils.findRequiredViewAsType(view, R.id.tv_value, "field 'tv_value'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceMoreFactorAdapter.Holder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder is cleared first so that a repeated unbind reaches the check above.
        this.holder = null;
        holder.tv_title = null;
        holder.tv_value = null;
    }
}
