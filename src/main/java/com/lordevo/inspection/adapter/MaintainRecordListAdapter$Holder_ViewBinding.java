/*
 * Attaches the nine text views and two layout containers of a MaintainRecordListAdapter row holder
 * to the views of the row layout, and clears them on unbind. The constructor finds each id in the
 * source view and casts the view to the field's type. unbind sets all eleven fields and the stored
 * target to null, and throws if it is called a second time.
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

public class MaintainRecordListAdapter$Holder_ViewBinding implements Unbinder {
    private MaintainRecordListAdapter.Holder target;

    @UiThread
    public MaintainRecordListAdapter$Holder_ViewBinding(MaintainRecordListAdapter.Holder target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent. Every view here must therefore exist in
        // the row layout, even one the adapter later hides.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.tv_device_type = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tv_device_type'",
                TextView.class);
        target.tv_cycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tv_cycle'", TextView.class);
        target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
        target.tv_last_time = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'",
                TextView.class);
        target.tv_run_time = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tv_run_time'",
                TextView.class);
        // Both containers are looked up as LinearLayout, so their ids in the layout must belong to
        // LinearLayout views. Otherwise the lookup fails with an exception naming the field.
        target.ll_epb_content = Utils.findRequiredViewAsType(source, R.id.ll_epb_content, "field 'll_epb_content'",
                LinearLayout.class);
        target.ll_company_content = Utils.findRequiredViewAsType(source, R.id.ll_company_content, "field " +
                "'ll_company_content'", LinearLayout.class);
        target.tv_status_company = Utils.findRequiredViewAsType(source, R.id.tv_status_company, "field " +
                "'tv_status_company'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainRecordListAdapter.Holder target = this.target;
        // Throws here on a repeated call, because the first unbind cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_status = null;
        target.tv_type = null;
        target.tv_device_type = null;
        target.tv_cycle = null;
        target.tv_user = null;
        target.tv_last_time = null;
        target.tv_run_time = null;
        target.ll_epb_content = null;
        target.ll_company_content = null;
        target.tv_status_company = null;
    }
}
