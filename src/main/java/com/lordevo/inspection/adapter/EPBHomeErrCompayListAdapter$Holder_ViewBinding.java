/*
 * Connects a holder of the home error-company list to the views of one inflated row. The
 * constructor looks up each view by id in the source view, casts it to the expected widget class
 * and stores it in the matching holder field. unbind later clears every one of those fields. The
 * binding keeps the holder as its target between the two calls, so unbind may run only once per
 * binding.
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

public class EPBHomeErrCompayListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind. A null target is how a repeated unbind
   * call is detected.
   */
  private EPBHomeErrCompayListAdapter.Holder target;

  @UiThread
  public EPBHomeErrCompayListAdapter$Holder_ViewBinding(EPBHomeErrCompayListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row has no view with that id or the view
    // has a different class. A layout change therefore fails as soon as the row is bound.
    target.ll_ssbb_content = Utils.findRequiredViewAsType(source, R.id.ll_ssbb_content, "field 'll_ssbb_content'", LinearLayout.class);
    target.ll_rbb_content = Utils.findRequiredViewAsType(source, R.id.ll_rbb_content, "field 'll_rbb_content'", LinearLayout.class);
    target.ll_drbb_content = Utils.findRequiredViewAsType(source, R.id.ll_drbb_content, "field 'll_drbb_content'", LinearLayout.class);
    target.tv_ssbb_area = Utils.findRequiredViewAsType(source, R.id.tv_ssbb_area, "field 'tv_ssbb_area'", TextView.class);
    target.tv_ssbb_name = Utils.findRequiredViewAsType(source, R.id.tv_ssbb_name, "field 'tv_ssbb_name'", TextView.class);
    target.tv_rbb_area = Utils.findRequiredViewAsType(source, R.id.tv_rbb_area, "field 'tv_rbb_area'", TextView.class);
    target.tv_rbb_name = Utils.findRequiredViewAsType(source, R.id.tv_rbb_name, "field 'tv_rbb_name'", TextView.class);
    target.tv_rbb_type = Utils.findRequiredViewAsType(source, R.id.tv_rbb_type, "field 'tv_rbb_type'", TextView.class);
    target.tv_drbb_area = Utils.findRequiredViewAsType(source, R.id.tv_drbb_area, "field 'tv_drbb_area'", TextView.class);
    target.tv_drbb_name = Utils.findRequiredViewAsType(source, R.id.tv_drbb_name, "field 'tv_drbb_name'", TextView.class);
    target.tv_wwqk = Utils.findRequiredViewAsType(source, R.id.tv_wwqk, "field 'tv_wwqk'", TextView.class);
    target.tv_wqwk = Utils.findRequiredViewAsType(source, R.id.tv_wqwk, "field 'tv_wqwk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPBHomeErrCompayListAdapter.Holder target = this.target;
    // A second call stops here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields set in the constructor are cleared, so the holder no longer refers to the
    // row's views.
    target.ll_ssbb_content = null;
    target.ll_rbb_content = null;
    target.ll_drbb_content = null;
    target.tv_ssbb_area = null;
    target.tv_ssbb_name = null;
    target.tv_rbb_area = null;
    target.tv_rbb_name = null;
    target.tv_rbb_type = null;
    target.tv_drbb_area = null;
    target.tv_drbb_name = null;
    target.tv_wwqk = null;
    target.tv_wqwk = null;
  }
}
