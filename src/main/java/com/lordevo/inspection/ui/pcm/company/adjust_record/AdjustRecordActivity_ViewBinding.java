/*
 * Looks up the activity's toolbar, list and content container by id and assigns them to its
 * fields, throwing if a view is missing or has another type. unbind clears those fields, and a
 * second call to unbind throws.
 */
package com.lordevo.inspection.ui.pcm.company.adjust_record;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class AdjustRecordActivity_ViewBinding implements Unbinder {
  private AdjustRecordActivity target;

  @UiThread
  public AdjustRecordActivity_ViewBinding(AdjustRecordActivity target) {
    // Searches the whole window through its decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustRecordActivity_ViewBinding(AdjustRecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustRecordActivity target = this.target;
    // target is nulled first, so it also serves as the flag that rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvList = null;
    target.rl_content = null;
  }
}
