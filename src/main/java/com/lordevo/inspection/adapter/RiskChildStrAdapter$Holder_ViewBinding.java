/*
 * Fills a RiskChildStrAdapter.Holder's name text and status image from its item view, and clears
 * both on unbind. A lookup fails with the quoted field name in its error if the view is missing. A
 * second unbind throws.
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

public class RiskChildStrAdapter$Holder_ViewBinding implements Unbinder {

    private RiskChildStrAdapter.Holder target;

    @UiThread
    public RiskChildStrAdapter$Holder_ViewBinding(RiskChildStrAdapter.Holder target, View source){
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source,
                R.id.tv_name,"field 'tv_name'", TextView.class);
        target.iv_status = Utils.findRequiredViewAsType(source,
                R.id.iv_status,"field 'iv_status'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        RiskChildStrAdapter.Holder target = this.target;
        // Guards against a repeat unbind. The target is cleared before the fields.
        if(target == null){ throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.tv_name = null;
        target.iv_status = null;
    }
}
