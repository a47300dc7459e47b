/*
 * Binds the five views of ProjectCatalogActivity's layout into the activity's fields by id, and
 * clears them again on unbind. Each lookup throws an exception naming the field if the view is
 * missing or has the wrong type. The binding holds the activity until unbind, which may be called
 * only once and throws if called again.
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

/**
 * Description: ProjectCatalogActivity 界面的ViewBinding
 */
public class ProjectCatalogActivity_ViewBinding implements Unbinder {
  private ProjectCatalogActivity target;

  @UiThread
  public ProjectCatalogActivity_ViewBinding(ProjectCatalogActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectCatalogActivity_ViewBinding(ProjectCatalogActivity target, View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated call hits the check
    // above.
    this.target = null;

    target.tvProjectName = null;
    target.toolbar = null;
    target.tvProjectType = null;
    target.rcvList = null;
    target.refreshlayout = null;
  }
}
