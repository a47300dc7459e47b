/*
 * Butter Knife view binding for ProjectCatalogChildItemActivity. The constructor looks up the
 * toolbar, the list, the name label and the refresh layout by id and stores each one in the
 * activity's fields. unbind later sets those same four fields back to null. The binding keeps a
 * reference to the activity only until unbind runs.
 */
package com.lordevo.inspection.ui.pcm.company.project_catalog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProjectCatalogChildItemActivity_ViewBinding implements Unbinder {
    private ProjectCatalogChildItemActivity target;

    @UiThread
    public ProjectCatalogChildItemActivity_ViewBinding(ProjectCatalogChildItemActivity target) {
        // With no root view given, the window's decor view is used, so the id lookups cover the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProjectCatalogChildItemActivity_ViewBinding(ProjectCatalogChildItemActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // without any of these four views fails here.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectCatalogChildItemActivity target = this.target;
        // A second unbind throws instead of running again, because the first call has already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rcvList = null;
        target.tv_name = null;
        target.refreshlayout = null;
    }
}
