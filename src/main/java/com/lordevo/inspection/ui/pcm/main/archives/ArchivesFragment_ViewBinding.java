/*
 * Assigns ArchivesFragment's eight view fields from a source view by id and sets them back to null
 * in unbind. No click listeners are bound here; the fragment adds its own in initView. unbind can
 * run only once, because it clears target and a second call throws IllegalStateException.
 */
package com.lordevo.inspection.ui.pcm.main.archives;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class ArchivesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  private ArchivesFragment target;

  @UiThread
  public ArchivesFragment_ViewBinding(ArchivesFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or the view has
    // another type.
    target.rbControlLine = Utils.findRequiredViewAsType(source, R.id.rb_control_line, "field 'rbControlLine'", RadioButton.class);
    target.rbProductLine = Utils.findRequiredViewAsType(source, R.id.rb_product_line, "field 'rbProductLine'", RadioButton.class);
    target.rbProject = Utils.findRequiredViewAsType(source, R.id.rb_project, "field 'rbProject'", RadioButton.class);
    target.rgCP = Utils.findRequiredViewAsType(source, R.id.rg_c_p, "field 'rgCP'", RadioGroup.class);
    target.iv_member_info_archives = Utils.findRequiredViewAsType(source, R.id.iv_member_info_archives, "field 'iv_member_info_archives'", ImageView.class);
    target.vpArchives = Utils.findRequiredViewAsType(source, R.id.vp_archives, "field 'vpArchives'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchivesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.rbControlLine = null;
    target.rbProductLine = null;
    target.rbProject = null;
    target.rgCP = null;
    target.iv_member_info_archives = null;
    target.vpArchives = null;
    target.toolbar = null;
    target.tv_title = null;
  }
}
