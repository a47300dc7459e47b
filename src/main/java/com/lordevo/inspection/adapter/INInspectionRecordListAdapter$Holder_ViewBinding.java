/*
 * Binds the six views of an INInspectionRecordListAdapter.Holder row and nulls them again on
 * unbind. These are five TextViews and the iv_enter ImageView. Each lookup here must match a
 * @BindView field in that holder, or binding fails for that row layout.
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

public class INInspectionRecordListAdapter$Holder_ViewBinding implements Unbinder {
    private INInspectionRecordListAdapter.Holder target;

    @UiThread
    public INInspectionRecordListAdapter$Holder_ViewBinding(INInspectionRecordListAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing under source or the view is of another type. The
        // quoted text names the field in the error.
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_dept_name = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tv_dept_name'", TextView.class);
        target.tv_people_name = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tv_people_name'", TextView.class);
        target.tv_pb_time = Utils.findRequiredViewAsType(source, R.id.tv_pb_time, "field 'tv_pb_time'", TextView.class);
        target.tv_xj_time = Utils.findRequiredViewAsType(source, R.id.tv_xj_time, "field 'tv_xj_time'", TextView.class);
        target.iv_enter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        INInspectionRecordListAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, so only the first unbind succeeds and a later one
        // throws at the check above.
        this.target = null;

        target.tv_status = null;
        target.tv_dept_name = null;
        target.tv_people_name = null;
        target.tv_pb_time = null;
        target.tv_xj_time = null;
        target.iv_enter = null;
    }
}
