/*
 * Binds the name text, three color views and check image of a SelectDeviceListAdapter.Holder from
 * its item view, and clears them on unbind. The color views use findRequiredView with no type
 * because the holder declares them as plain View. The other views are cast to their widget type.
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

public class SelectDeviceListAdapter$Holder_ViewBinding implements Unbinder {

    /**
     * Null after unbind, so a second unbind throws.
     */
    private SelectDeviceListAdapter.Holder target;
    @UiThread
    public SelectDeviceListAdapter$Holder_ViewBinding(SelectDeviceListAdapter.Holder target, View source) {
        this.target = target;
        target.tv_name = Utils.findRequiredViewAsType(source,
                R.id.tv_name,"field 'tv_name'", TextView.class);
        target.view_color_1 = Utils.findRequiredView(source,
                R.id.view_color_1,"field 'view_color_1'");
        target.view_color_2 = Utils.findRequiredView(source,
                R.id.view_color_2,"field 'view_color_2'");
        target.view_color_3 = Utils.findRequiredView(source,
                R.id.view_color_3,"field 'view_color_3'");
        target.iv_check = Utils.findRequiredViewAsType(source,
                R.id.iv_check,"field 'iv_check'",ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        SelectDeviceListAdapter.Holder target = this.target;

        if(target == null){ throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        // Every bound field is nulled, so the holder keeps no view references after unbinding.
        target.tv_name = null;
        target.view_color_1 = null;
        target.view_color_2 = null;
        target.view_color_3 = null;
        target.iv_check = null;
    }
}
