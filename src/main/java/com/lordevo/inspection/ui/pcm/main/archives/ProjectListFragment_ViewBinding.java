/*
 * Binds the views of ProjectListFragment by id onto its fields and sends clicks on the search
 * button and the project-type row to its onViewClicked. Every listed id must be present in source,
 * or the required lookups throw with the named field. unbind clears each field and detaches both
 * click listeners, and calling it twice throws.
 */
package com.lordevo.inspection.ui.pcm.main.archives;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProjectListFragment_ViewBinding implements Unbinder {
  private ProjectListFragment target;

  /**
   * Held only so unbind can detach the search button's click listener.
   */
  private View searchView;

  /**
   * Held only so unbind can detach the project-type row's click listener.
   */
  private View projectTypeView;

  @UiThread
  public ProjectListFragment_ViewBinding(final ProjectListFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    // The debouncing listener ignores a tap that comes too soon after another, then passes the
    // view on, so onViewClicked can tell the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_project_type, "field 'rlProjectType' and method 'onViewClicked'");
    // castView throws if the view under this id is not a RelativeLayout.
    target.rlProjectType = Utils.castView(view, R.id.rl_project_type, "field 'rlProjectType'", RelativeLayout.class);
    projectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.view_content = Utils.findRequiredView(source, R.id.view_content, "field 'view_content'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListFragment target = this.target;
    // A repeated call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.tvProjectType = null;
    target.rlProjectType = null;
    target.rcvList = null;
    target.refreshlayout = null;
    target.view_content = null;

    // Removing the listeners releases their hold on the fragment through target.
    searchView.setOnClickListener(null);
    searchView = null;
    projectTypeView.setOnClickListener(null);
    projectTypeView = null;
  }
}
