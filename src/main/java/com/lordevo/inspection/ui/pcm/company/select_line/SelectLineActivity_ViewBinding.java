/*
 * Looks up the six views SelectLineActivity declares with @BindView from a root view and stores
 * them in its fields, and nulls them again on unbind. The one-argument constructor uses the
 * window's decor view as the root. findRequiredViewAsType raises an error when an id is missing
 * from the layout or has a different view type, so the layout must contain all six ids.
 * lineAdapter and loadingLayout are not bound here and are created by the activity itself.
 */
package com.lordevo.inspection.ui.pcm.company.select_line;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectLineActivity_ViewBinding implements Unbinder {
  private SelectLineActivity target;

  @UiThread
  public SelectLineActivity_ViewBinding(SelectLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLineActivity_ViewBinding(SelectLineActivity target, View source) {
    this.target = target;

    target.rbControlLine = Utils.findRequiredViewAsType(source, R.id.rb_control_line, "field 'rbControlLine'", RadioButton.class);
    target.rbProductLine = Utils.findRequiredViewAsType(source, R.id.rb_product_line, "field 'rbProductLine'", RadioButton.class);
    target.rgLine = Utils.findRequiredViewAsType(source, R.id.rg_line, "field 'rgLine'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLineActivity target = this.target;
    // A second unbind fails fast instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbControlLine = null;
    target.rbProductLine = null;
    target.rgLine = null;
    target.toolbar = null;
    target.rcvList = null;
    target.refreshlayout = null;
  }
}
