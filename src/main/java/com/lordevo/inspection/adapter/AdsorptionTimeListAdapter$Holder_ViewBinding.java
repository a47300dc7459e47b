/*
 * Connects an AdsorptionTimeListAdapter.Holder to its three text views by id when constructed, and
 * drops those references in unbind. A missing id, or a view that is not a TextView, makes the
 * lookup throw with the field name in its message.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class AdsorptionTimeListAdapter$Holder_ViewBinding implements Unbinder {
    private AdsorptionTimeListAdapter.Holder target;

    @UiThread
    public AdsorptionTimeListAdapter$Holder_ViewBinding(AdsorptionTimeListAdapter.Holder target, View source) {
        this.target = target;

        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
        target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
        target.tv_equips_name = Utils.findRequiredViewAsType(source, R.id.tv_equips_name, "field 'tv_equips_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdsorptionTimeListAdapter.Holder target = this.target;
        // The target doubles as the live flag: after one unbind it is null, so calling unbind
        // again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_company_name = null;
        target.tv_total_time = null;
        target.tv_equips_name = null;
    }
}
