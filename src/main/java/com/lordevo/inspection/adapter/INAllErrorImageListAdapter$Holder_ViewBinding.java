/*
 * Finds the row's name and count text views in the inflated row and puts them into the holder's
 * fields. unbind nulls them so the holder drops its view references.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INAllErrorImageListAdapter$Holder_ViewBinding implements Unbinder {
  private INAllErrorImageListAdapter.Holder holder;

  @UiThread
  public INAllErrorImageListAdapter$Holder_ViewBinding(INAllErrorImageListAdapter.Holder holder,
      View source) {
    this.holder = holder;
    // Throws if the row layout lacks this id or the view is not a TextView, so a bad id fails as
    // soon as the holder is built.
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INAllErrorImageListAdapter.Holder holder = this.holder;
    if (holder == null) {
      // Reached on a second unbind, since the first cleared the holder reference.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.tv_name = null;
    holder.tv_num = null;
  }
}
