/*
 * Connects the activity's toolbar, thumbnail list and tag layout fields to views found by id, and
 * clears them again on unbind.
 */
package com.lordevo.inspection.ui.inspection.landscape_company_image_point;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.INCompanyImagePointTagLayout;

public class INLandscapeCompanyImagePointActivity_ViewBinding implements Unbinder {
  private INLandscapeCompanyImagePointActivity target;

  @UiThread
  public INLandscapeCompanyImagePointActivity_ViewBinding(INLandscapeCompanyImagePointActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INLandscapeCompanyImagePointActivity_ViewBinding(INLandscapeCompanyImagePointActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type for its id; the quoted field name labels the
    // failure.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.imageTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'imageTag'", INCompanyImagePointTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INLandscapeCompanyImagePointActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvImage = null;
    target.imageTag = null;
  }
}
