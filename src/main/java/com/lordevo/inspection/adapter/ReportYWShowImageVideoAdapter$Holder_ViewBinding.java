/*
 * Binds the two image views of a ReportYWShowImageVideoAdapter.Holder from its item view and
 * releases them later. The constructor looks up each view by id and stores it in the holder's
 * fields. unbind clears those fields and may run only once.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class ReportYWShowImageVideoAdapter$Holder_ViewBinding implements Unbinder {

    /**
     * Holder that receives the views. unbind sets it to null, and that null marks the bindings as
     * cleared.
     */
    private ReportYWShowImageVideoAdapter.Holder target;


    @UiThread
    public ReportYWShowImageVideoAdapter$Holder_ViewBinding(ReportYWShowImageVideoAdapter.Holder target,
                                                            View source){
        this.target = target;

        target.iv_image = Utils.findRequiredViewAsType(source,
                R.id.iv_image,"field 'iv_image'", ImageView.class);
        target.iv_video_play = Utils.findRequiredViewAsType(source,
                R.id.iv_video_play,"field 'iv_video_play'", ImageView.class);
    }
    @Override
    @CallSuper
    public void unbind(){
        ReportYWShowImageVideoAdapter.Holder target = this.target;

        // A second unbind finds the target already null and throws here.
        if(target == null){ throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;

        target.iv_image = null;
        target.iv_video_play = null;
    }
}
