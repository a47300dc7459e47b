/*
 * Connects SeeBigImgLandcapeActivity to its layout. The constructor finds the toolbar, pager and
 * counter views by id under a root view, the window's decor view by default, and writes them into
 * the activity's fields. unbind clears those fields and may be called only once.
 */
package com.lordevo.inspection.ui.common.see_big_img;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.norvabex.baselib.views.PhotoViewPager;

public class SeeBigImgLandcapeActivity_ViewBinding implements Unbinder {
  private SeeBigImgLandcapeActivity target;

  @UiThread
  public SeeBigImgLandcapeActivity_ViewBinding(SeeBigImgLandcapeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeBigImgLandcapeActivity_ViewBinding(SeeBigImgLandcapeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and names the field
    // in the message.
    target.index_toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'index_toolbar'", Toolbar.class);
    target.vp_pic = Utils.findRequiredViewAsType(source, R.id.vp_pic, "field 'vp_pic'", PhotoViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeBigImgLandcapeActivity target = this.target;
    // Guards against unbinding twice; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index_toolbar = null;
    target.vp_pic = null;
    target.tv_num = null;
  }
}
