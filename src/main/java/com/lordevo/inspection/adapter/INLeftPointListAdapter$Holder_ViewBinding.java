/*
 * Binds the single tv_name TextView of an INLeftPointListAdapter.Holder row and clears it on
 * unbind. The id here must match the holder's @BindView field.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INLeftPointListAdapter$Holder_ViewBinding implements Unbinder {
    private INLeftPointListAdapter.Holder target;

    @UiThread
    public INLeftPointListAdapter$Holder_ViewBinding(INLeftPointListAdapter.Holder target, View source) {
        this.target = target;

        // Throws if tv_name is absent from the row or is not a TextView.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        INLeftPointListAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        target.tv_name = null;
    }
}
