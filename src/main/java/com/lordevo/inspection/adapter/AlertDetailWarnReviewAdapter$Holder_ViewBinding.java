/*
 * Binds the four TextViews and the nested image RecyclerView of an
 * AlertDetailWarnReviewAdapter.Holder to views in its row layout, and releases them in unbind.
 * Every id must be present with a matching view type, or construction fails with an error naming
 * the field.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class AlertDetailWarnReviewAdapter$Holder_ViewBinding implements Unbinder {
  private AlertDetailWarnReviewAdapter.Holder target;

  @UiThread
  public AlertDetailWarnReviewAdapter$Holder_ViewBinding(AlertDetailWarnReviewAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_no_fj = Utils.findRequiredViewAsType(source, R.id.tv_no_fj, "field 'tv_no_fj'", TextView.class);
    // rcv_image is found as a RecyclerView, so each row can give its attachments a nested adapter
    // of their own.
    target.rcv_image = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcv_image'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertDetailWarnReviewAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    target.tv_content = null;
    target.tv_member = null;
    target.tv_time = null;
    target.tv_no_fj = null;
    target.rcv_image = null;
  }
}
