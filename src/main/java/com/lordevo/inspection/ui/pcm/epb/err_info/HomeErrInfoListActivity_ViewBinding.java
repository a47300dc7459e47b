/*
 * Binds the views of HomeErrInfoListActivity by looking up six ids in a root view and storing each
 * one in the matching activity field. unbind sets the same six fields back to null. A binding can
 * be cleared only once.
 */
package com.lordevo.inspection.ui.pcm.epb.err_info;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeErrInfoListActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; it is set to null once unbind runs.
     */
    private HomeErrInfoListActivity target;

    @UiThread
    public HomeErrInfoListActivity_ViewBinding(HomeErrInfoListActivity target) {
        // With no root view given, it searches the whole window through the decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeErrInfoListActivity_ViewBinding(HomeErrInfoListActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field if the id is missing or the
        // view has another type. That makes the activity's fields non-null once this constructor
        // finishes.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.ll_ssbb_content = Utils.findRequiredViewAsType(source, R.id.ll_ssbb_content, "field 'll_ssbb_content'", LinearLayout.class);
        target.ll_rbb_content = Utils.findRequiredViewAsType(source, R.id.ll_rbb_content, "field 'll_rbb_content'", LinearLayout.class);
        target.ll_drbb_content = Utils.findRequiredViewAsType(source, R.id.ll_drbb_content, "field 'll_drbb_content'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeErrInfoListActivity target = this.target;
        // A second unbind call throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a failure partway through still counts as unbound.
        this.target = null;

        target.toolbar = null;
        target.rcvList = null;
        target.refreshlayout = null;
        target.ll_ssbb_content = null;
        target.ll_rbb_content = null;
        target.ll_drbb_content = null;
    }
}
