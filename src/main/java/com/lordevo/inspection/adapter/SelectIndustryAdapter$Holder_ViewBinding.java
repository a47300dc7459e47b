/*
 * Fills the iv_enter and tv_name fields of SelectIndustryAdapter.Holder from a row view and clears
 * them again on unbind. ButterKnife.bind in the Holder constructor reaches this class.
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

public class SelectIndustryAdapter$Holder_ViewBinding implements Unbinder {
  private SelectIndustryAdapter.Holder holder;

  @UiThread
  public SelectIndustryAdapter$Holder_ViewBinding(SelectIndustryAdapter.Holder holder, View view) {
    this.holder = holder;
    // findRequiredViewAsType throws if the row has no view with this id or the view is of another
    // type; the quoted field name goes into the error message.
    holder.iv_enter = Utils.findRequiredViewAsType(view, R.id.iv_enter, "field 'iv_enter'", ImageView.class);
    holder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectIndustryAdapter.Holder holder = this.holder;
    // A second unbind finds holder already null and throws, so each binding can be cleared only
    // once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.iv_enter = null;
    holder.tv_name = null;
  }
}
