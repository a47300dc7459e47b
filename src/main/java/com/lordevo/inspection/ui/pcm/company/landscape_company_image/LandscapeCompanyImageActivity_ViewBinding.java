/*
 * Binds the activity's toolbar, rcv_image and iv_tag views into its fields, checking that each
 * exists and has the expected type. unbind nulls the fields again and throws if it is called a
 * second time.
 */
package com.lordevo.inspection.ui.pcm.company.landscape_company_image;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.CompanyHomeImageTagLayout;

public class LandscapeCompanyImageActivity_ViewBinding implements Unbinder {
  private LandscapeCompanyImageActivity target;

  @UiThread
  public LandscapeCompanyImageActivity_ViewBinding(LandscapeCompanyImageActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandscapeCompanyImageActivity_ViewBinding(LandscapeCompanyImageActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.imageTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'imageTag'", CompanyHomeImageTagLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandscapeCompanyImageActivity target = this.target;
    // target doubles as the bound flag; being null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rcvImage = null;
    target.imageTag = null;
  }
}
