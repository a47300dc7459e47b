/*
 * Looks up the name and area text views in a RiskCompanyListAdapter.Holder's item view and stores
 * them in its fields. unbind nulls the fields and the target, so the holder no longer refers to
 * the views.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class RiskCompanyListAdapter$Holder_ViewBinding implements Unbinder {

    private RiskCompanyListAdapter.Holder target;

    @UiThread
    public RiskCompanyListAdapter$Holder_ViewBinding(RiskCompanyListAdapter.Holder target, View source){
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source,
                R.id.tv_name,"field 'tv_name'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source,
                R.id.tv_area,"field 'tv_area'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        RiskCompanyListAdapter.Holder target = this.target;
        // A second unbind finds the target already null and throws instead of passing silently.
        if(target == null){ throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.tv_name = null;
        target.tv_area = null;
    }
}
