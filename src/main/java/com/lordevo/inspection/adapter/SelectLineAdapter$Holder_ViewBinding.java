/*
 * Fills the tv_name and iv_check fields of SelectLineAdapter.Holder from a row view and clears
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

public class SelectLineAdapter$Holder_ViewBinding implements Unbinder {
  private SelectLineAdapter.Holder holder;

  @UiThread
  public SelectLineAdapter$Holder_ViewBinding(SelectLineAdapter.Holder holder, View view) {
    this.holder = holder;
    // Each lookup throws when the id is missing from the row or the view has another type, and
    // names the field in its message.
    holder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.iv_check = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLineAdapter.Holder holder = this.holder;
    // Calling unbind a second time throws, since the first call already set holder to null.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_name = null;
    holder.iv_check = null;
  }
}
