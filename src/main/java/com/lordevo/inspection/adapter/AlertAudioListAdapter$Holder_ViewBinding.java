/*
 * Looks up the single tv_name TextView for an AlertAudioListAdapter.Holder when constructed and
 * clears it in unbind. The first unbind nulls the target, so a second one throws.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class AlertAudioListAdapter$Holder_ViewBinding implements Unbinder {
    private AlertAudioListAdapter.Holder target;

    @UiThread
    public AlertAudioListAdapter$Holder_ViewBinding(AlertAudioListAdapter.Holder target, View source) {
        this.target = target;

        // Throws with the field name in its message if the row lacks tv_name or it is not a
        // TextView.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlertAudioListAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
    }
}
