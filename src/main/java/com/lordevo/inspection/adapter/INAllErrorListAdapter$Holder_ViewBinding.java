/*
 * Resolves the five views of an error row and stores them in the holder: four text views for name,
 * content, point name and time, plus a status image. unbind clears all five fields again.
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

public class INAllErrorListAdapter$Holder_ViewBinding implements Unbinder {
  private INAllErrorListAdapter.Holder holder;

  @UiThread
  public INAllErrorListAdapter$Holder_ViewBinding(INAllErrorListAdapter.Holder holder, View source) {
    this.holder = holder;
    holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    holder.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    holder.tv_point_name = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tv_point_name'", TextView.class);
    holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The type check means this id must point at an ImageView; any other view class makes the
    // lookup throw.
    holder.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INAllErrorListAdapter.Holder holder = this.holder;
    if (holder == null) {
      // Thrown on a repeated unbind, after the first call nulled the holder reference.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is dropped before the fields, so a later unbind hits the check above.
    this.holder = null;
    holder.tv_name = null;
    holder.tv_content = null;
    holder.tv_point_name = null;
    holder.tv_time = null;
    holder.iv_status = null;
  }
}
