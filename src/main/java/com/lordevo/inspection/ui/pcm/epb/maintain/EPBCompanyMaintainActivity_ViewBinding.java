/*
 * Binds the activity's toolbar, title text and view pager fields to views found by id, and sets
 * them back to null on unbind. The one-argument constructor searches from the window's decor view,
 * and unbind works only once, because a second call finds the activity reference already cleared
 * and throws.
 */
package com.lordevo.inspection.ui.pcm.epb.maintain;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.norvabex.baselib.views.NoOffscreenTouchModeViewPager;

public class EPBCompanyMaintainActivity_ViewBinding implements Unbinder {
  private EPBCompanyMaintainActivity activity;

  @UiThread
  public EPBCompanyMaintainActivity_ViewBinding(EPBCompanyMaintainActivity activity) {
    // The decor view is the search root, so an id anywhere in the activity's window is found.
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    EPBCompanyMaintainActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference before clearing the fields makes any later unbind call throw the
    // exception above.
    this.activity = null;

    activity.toolbar = null;
    activity.tv_title = null;
    activity.vpMaintain = null;
  }

  @UiThread
  public EPBCompanyMaintainActivity_ViewBinding(EPBCompanyMaintainActivity activity, View view) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
    activity.vpMaintain = Utils.findRequiredViewAsType(view, R.id.vp_maintain, "field 'vpMaintain'",
        NoOffscreenTouchModeViewPager.class);
  }
}
