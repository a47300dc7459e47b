/*
 * Connects an INPlanDetailChildListAdapter.Holder to the time text, the name text and view_line of
 * its row. The constructor fills the three fields from the source view, and unbind clears them,
 * once only.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INPlanDetailChildListAdapter$Holder_ViewBinding implements Unbinder {
  private INPlanDetailChildListAdapter.Holder target;

  @UiThread
  public INPlanDetailChildListAdapter$Holder_ViewBinding(INPlanDetailChildListAdapter.Holder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, so the row layout must
    // provide all three ids.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    INPlanDetailChildListAdapter.Holder target = this.target;
    // Calling unbind again fails, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_name = null;
    target.view_line = null;
  }
}
