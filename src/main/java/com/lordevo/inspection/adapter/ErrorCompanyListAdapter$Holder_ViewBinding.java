/*
 * Binds a holder of the error company list to four text views of one row in the constructor, and
 * clears those holder fields in unbind. unbind throws if it is called again after the bindings are
 * cleared.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class ErrorCompanyListAdapter$Holder_ViewBinding implements Unbinder {
  private ErrorCompanyListAdapter.Holder target;

  @UiThread
  public ErrorCompanyListAdapter$Holder_ViewBinding(ErrorCompanyListAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row lacks the id or the view is not a
    // TextView. The error appears as soon as the row is created.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorCompanyListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail the null check above.
    this.target = null;

    target.tv_name = null;
    target.tv_user_name = null;
    target.tv_num = null;
    target.tv_industry = null;
  }
}
