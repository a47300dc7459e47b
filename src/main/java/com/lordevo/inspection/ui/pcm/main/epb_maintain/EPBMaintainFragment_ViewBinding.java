/*
 * Binds EPBMaintainFragment's views from the inflated layout and releases them again. The
 * constructor looks up each required view by id, casts it and writes it into the fragment's
 * package-private field. It also attaches a debouncing click listener to the member info icon that
 * calls onViewClicked. unbind clears those fields and removes the listener; the icon view is kept
 * in a field only so that unbind can reach it.
 */
package com.lordevo.inspection.ui.pcm.main.epb_maintain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.norvabex.baselib.views.NoOffscreenViewPager;

public class EPBMaintainFragment_ViewBinding implements Unbinder {
  private EPBMaintainFragment target;

  private View viewMemberInfo;

  @UiThread
  public EPBMaintainFragment_ViewBinding(final EPBMaintainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_member_info_maintain, "field 'ivMemberInfo' and method 'onViewClicked'");
    target.ivMemberInfo = Utils.castView(view, R.id.iv_member_info_maintain, "field 'ivMemberInfo'", ImageView.class);
    viewMemberInfo = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rb_expired = Utils.findRequiredViewAsType(source, R.id.rb_expired, "field 'rb_expired'", RadioButton.class);
    target.rb_effective = Utils.findRequiredViewAsType(source, R.id.rb_effective, "field 'rb_effective'", RadioButton.class);
    target.rgEe = Utils.findRequiredViewAsType(source, R.id.rg_ee, "field 'rgEe'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpMaintain = Utils.findRequiredViewAsType(source, R.id.vp_maintain, "field 'vpMaintain'", NoOffscreenViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EPBMaintainFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMemberInfo = null;
    target.rb_expired = null;
    target.rb_effective = null;
    target.rgEe = null;
    target.toolbar = null;
    target.vpMaintain = null;

    // Removing the listener lets go of the anonymous class's reference to the fragment.
    viewMemberInfo.setOnClickListener(null);
    viewMemberInfo = null;
  }
}
