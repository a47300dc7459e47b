/*
 * Attaches the five TextViews and the icon ImageView of an AlertSendSMSListAdapter.Holder to views
 * in its row by id, and detaches them in unbind. The constructor fails with an error naming the
 * field if any id is missing or has the wrong view type.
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

public class AlertSendSMSListAdapter$Holder_ViewBinding implements Unbinder {
  private AlertSendSMSListAdapter.Holder target;

  @UiThread
  public AlertSendSMSListAdapter$Holder_ViewBinding(AlertSendSMSListAdapter.Holder target,
      View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_msg_type = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'tv_msg_type'", TextView.class);
    // The icon must be an ImageView in the layout because the adapter sets image resources on it.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertSendSMSListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, a second unbind call throws instead of repeating the work.
    this.target = null;

    target.tv_time = null;
    target.tv_content = null;
    target.tv_state = null;
    target.tv_user = null;
    target.tv_msg_type = null;
    target.iv_icon = null;
  }
}
