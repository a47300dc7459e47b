/*
 * Binds the two text views of an INHomeErrListAdapter.Holder row and clears them on unbind. The
 * lookups must match that holder's @BindView fields. Because target is nulled on the first unbind,
 * a second unbind throws.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INHomeErrListAdapter$Holder_ViewBinding implements Unbinder {
    private INHomeErrListAdapter.Holder target;

    @UiThread
    public INHomeErrListAdapter$Holder_ViewBinding(INHomeErrListAdapter.Holder target, View source) {
        this.target = target;

        // Throws if tv_name or tv_num is missing from the row layout or is not a TextView.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        INHomeErrListAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_num = null;
    }
}
