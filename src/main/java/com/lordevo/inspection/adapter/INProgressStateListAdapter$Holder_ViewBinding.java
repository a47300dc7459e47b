/*
 * Binds each view field of an INProgressStateListAdapter.Holder to the matching child of a row
 * view, and can later detach them. The constructor looks up every field by resource id in the
 * source view. unbind clears target before nulling each field, so one binding object supports a
 * single unbind. ButterKnife.bind in the Holder constructor is what creates this object.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INProgressStateListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private INProgressStateListAdapter.Holder target;

  @UiThread
  public INProgressStateListAdapter$Holder_ViewBinding(INProgressStateListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has the wrong class.
    // The quoted text names the field in that error.
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    target.tv_dept_name = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tv_dept_name'", TextView.class);
    target.tv_miss_num = Utils.findRequiredViewAsType(source, R.id.tv_miss_num, "field 'tv_miss_num'", TextView.class);
    target.tv_err_num = Utils.findRequiredViewAsType(source, R.id.tv_err_num, "field 'tv_err_num'", TextView.class);
    target.tv_xj_progress = Utils.findRequiredViewAsType(source, R.id.tv_xj_progress, "field 'tv_xj_progress'", TextView.class);
    target.tv_xj_num = Utils.findRequiredViewAsType(source, R.id.tv_xj_num, "field 'tv_xj_num'", TextView.class);
    target.tv_xj_all_num = Utils.findRequiredViewAsType(source, R.id.tv_xj_all_num, "field 'tv_xj_all_num'", TextView.class);
    target.pb_xjjd = Utils.findRequiredViewAsType(source, R.id.pb_xjjd, "field 'pb_xjjd'", ProgressBar.class);
    target.ll_ljqk = Utils.findRequiredViewAsType(source, R.id.ll_ljqk, "field 'll_ljqk'", LinearLayout.class);
    target.ll_ycqk = Utils.findRequiredViewAsType(source, R.id.ll_ycqk, "field 'll_ycqk'", LinearLayout.class);
    // view_ljqk is kept as a plain View, so no class check is made for it.
    target.view_ljqk = Utils.findRequiredView(source, R.id.view_ljqk, "field 'view_ljqk'");
  }

  @Override
  @CallSuper
  public void unbind() {
    INProgressStateListAdapter.Holder target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_first = null;
    target.tv_dept_name = null;
    target.tv_miss_num = null;
    target.tv_err_num = null;
    target.tv_xj_progress = null;
    target.tv_xj_num = null;
    target.tv_xj_all_num = null;
    target.pb_xjjd = null;
    target.ll_ljqk = null;
    target.ll_ycqk = null;
    target.view_ljqk = null;
  }
}
