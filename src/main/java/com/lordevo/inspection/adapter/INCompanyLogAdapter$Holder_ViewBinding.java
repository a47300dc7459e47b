/*
 * Finds the title and plan text views of a log row and puts them into the holder. unbind nulls
 * both so the holder releases the views.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INCompanyLogAdapter$Holder_ViewBinding implements Unbinder {
  private INCompanyLogAdapter.Holder holder;

  @UiThread
  public INCompanyLogAdapter$Holder_ViewBinding(INCompanyLogAdapter.Holder holder, View source) {
    this.holder = holder;
    // Throws when the row has no view with this id or the view is not a TextView.
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    holder.tv_plan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INCompanyLogAdapter.Holder holder = this.holder;
    if (holder == null) {
      // A second unbind arrives here, because the holder reference is already cleared.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.tv_title = null;
    holder.tv_plan = null;
  }
}
