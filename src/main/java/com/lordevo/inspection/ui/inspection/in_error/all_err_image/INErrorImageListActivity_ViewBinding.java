/*
 * Binds the error-image list screen's toolbar, list, search box and refresh layout to the activity
 * and routes search-button taps to its no-argument onViewClicked; unbind reverses this once.
 */
package com.lordevo.inspection.ui.inspection.in_error.all_err_image;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class INErrorImageListActivity_ViewBinding implements Unbinder {
  private INErrorImageListActivity target;
  
  /**
   * The search button has no field of its own on the activity, so this reference is the only way
   * unbind can reach it to remove its listener.
   */
  private View searchButtonView;
  
  @UiThread
  public INErrorImageListActivity_ViewBinding(INErrorImageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public INErrorImageListActivity_ViewBinding(final INErrorImageListActivity target, View source) {
    this.target = target;
    
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // Only the click handler is bound here; a missing tv_search id throws at construction, just
    // like the field lookups.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded, since the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    INErrorImageListActivity target = this.target;
    // Nulling target makes a repeated unbind throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.toolbar = null;
    target.rcvList = null;
    target.et_search = null;
    target.refreshlayout = null;
    
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
