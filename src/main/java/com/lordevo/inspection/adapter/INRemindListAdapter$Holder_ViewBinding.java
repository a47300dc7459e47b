/*
 * Fills tv_name and iv_check of an INRemindListAdapter.Holder from its row view and nulls them on
 * unbind. Only one unbind is allowed: a second call throws because target is already null.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INRemindListAdapter$Holder_ViewBinding implements Unbinder {
  private INRemindListAdapter.Holder target;

  @UiThread
  public INRemindListAdapter$Holder_ViewBinding(INRemindListAdapter.Holder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing or the view is not of the stated
    // class.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INRemindListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_check = null;
  }
}
