/*
 * Binds the single name text view of a SelectDataCollectListAdapter.Holder and clears it on
 * unbind. The quoted string names the field in the error raised when the view is missing. unbind
 * throws if it is called twice.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class SelectDataCollectListAdapter$Holder_ViewBinding implements Unbinder {

    private SelectDataCollectListAdapter.Holder target;

    @UiThread
    public SelectDataCollectListAdapter$Holder_ViewBinding(SelectDataCollectListAdapter.Holder target, View source){
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source,
                R.id.tv_name,"field 'tv_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        SelectDataCollectListAdapter.Holder target = this.target;

        if(target == null){ throw new IllegalStateException("Bindings already cleared."); }
        // Cleared before the field, so a repeat call hits the guard above.
        this.target = null;

        target.tv_name = null;
    }
}
