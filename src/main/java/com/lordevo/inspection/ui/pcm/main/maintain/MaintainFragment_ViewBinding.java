/*
 * Binds MaintainFragment's seven view fields and routes clicks on the member-info image to
 * onViewClicked through a debouncing listener. The clicked view is kept in its own field so unbind
 * can remove that listener. unbind nulls every bound field and may run only once.
 */
package com.lordevo.inspection.ui.pcm.main.maintain;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.norvabex.baselib.views.NoOffscreenViewPager;

public class MaintainFragment_ViewBinding implements Unbinder {
  private MaintainFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view;

  @UiThread
  public MaintainFragment_ViewBinding(final MaintainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_member_info, "field 'ivMemberInfo' and method 'onViewClicked'");
    target.ivMemberInfo = Utils.castView(view, R.id.iv_member_info, "field 'ivMemberInfo'", ImageView.class);
    this.view = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession, so a
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbDo = Utils.findRequiredViewAsType(source, R.id.rb_do, "field 'rbDo'", RadioButton.class);
    target.rbRecord = Utils.findRequiredViewAsType(source, R.id.rb_record, "field 'rbRecord'", RadioButton.class);
    target.rgDR = Utils.findRequiredViewAsType(source, R.id.rg_d_r, "field 'rgDR'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpMaintain = Utils.findRequiredViewAsType(source, R.id.vp_maintain, "field 'vpMaintain'", NoOffscreenViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainFragment target = this.target;
    // A second unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMemberInfo = null;
    target.tvTitle = null;
    target.rbDo = null;
    target.rbRecord = null;
    target.rgDR = null;
    target.toolbar = null;
    target.vpMaintain = null;

    // Removing the listener drops the fragment reference that the anonymous listener holds.
    view.setOnClickListener(null);
    view = null;
  }
}
