/*
 * Binds the only view field of an ImageListAdapter.Holder to the iv_image view in its row. On
 * unbind it clears that field and its own target, so a second unbind throws.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class ImageListAdapter$Holder_ViewBinding implements Unbinder {
  private ImageListAdapter.Holder target;

  @UiThread
  public ImageListAdapter$Holder_ViewBinding(ImageListAdapter.Holder target, View source) {
    this.target = target;

    // Throws if the row layout has no iv_image view or if that view is not an ImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageListAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
