/*
 * Connects an AdjustRecordListAdapter.Holder to the views inside one row. The constructor looks up
 * each view by id in the row's root and stores it in the holder's matching field, and unbind
 * clears those fields again. A lookup throws, naming the field, if the id is absent or the view
 * has the wrong type.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class AdjustRecordListAdapter$Holder_ViewBinding implements Unbinder {
    private AdjustRecordListAdapter.Holder target;

    @UiThread
    public AdjustRecordListAdapter$Holder_ViewBinding(AdjustRecordListAdapter.Holder target, View source) {
        // The stored holder is what unbind clears later, and a non-null value marks the bindings
        // as live.
        this.target = target;

        target.ll_left_point = Utils.findRequiredViewAsType(source, R.id.ll_left_point, "field 'll_left_point'", LinearLayout.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
        target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AdjustRecordListAdapter.Holder target = this.target;
        // A null target means unbind already ran, so a second call throws rather than clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_left_point = null;
        target.tv_time = null;
        target.tv_content = null;
        target.view_one = null;
        target.view_two = null;
    }
}
