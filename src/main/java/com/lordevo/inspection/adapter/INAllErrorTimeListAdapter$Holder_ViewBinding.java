/*
 * Resolves the eight views of a timeline row and stores them in the holder's fields: five text
 * views, a status image, and two plain views. unbind nulls each field so the holder no longer
 * references the row.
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

public class INAllErrorTimeListAdapter$Holder_ViewBinding implements Unbinder {
  private INAllErrorTimeListAdapter.Holder holder;

  @UiThread
  public INAllErrorTimeListAdapter$Holder_ViewBinding(INAllErrorTimeListAdapter.Holder holder,
      View source) {
    this.holder = holder;
    holder.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    holder.tv_content_status = Utils.findRequiredViewAsType(source, R.id.tv_content_status, "field 'tv_content_status'", TextView.class);
    holder.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    holder.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    holder.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
    holder.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    // Plain views need no type check, so these use findRequiredView, which still throws when the
    // id is absent.
    holder.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    holder.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
  }

  @Override
  @CallSuper
  public void unbind() {
    INAllErrorTimeListAdapter.Holder holder = this.holder;
    if (holder == null) {
      // Reached when unbind runs twice, since the first call cleared the holder reference.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes any further unbind fail at the check instead of touching
    // the holder again.
    this.holder = null;
    holder.tv_time = null;
    holder.tv_content_status = null;
    holder.tv_content = null;
    holder.tv_user = null;
    holder.tv_user_type = null;
    holder.iv_status = null;
    holder.view_one = null;
    holder.view_two = null;
  }
}
