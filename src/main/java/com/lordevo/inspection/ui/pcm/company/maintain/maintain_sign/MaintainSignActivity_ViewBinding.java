/*
 * Binds MaintainSignActivity's layout views into the activity's fields by id, and routes clicks on
 * the landscape, delete-signature and commit views to the activity's one onViewClicked handler.
 * The constructor must run after the activity's content view is set, because it searches for every
 * view under the source view. unbind reverses this work by clearing each field and detaching the
 * three click listeners, and it may run only once.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintain_sign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.SignView;

/**
 * Description: MaintainSignActivity 界面的ViewBinding
 */
public class MaintainSignActivity_ViewBinding implements Unbinder {
  private MaintainSignActivity target;

  /**
   * Kept so that unbind can detach the listener later; deleteSignView and commitView are kept for
   * the same reason.
   */
  private View landscapeView;

  private View deleteSignView;

  private View commitView;

  @UiThread
  public MaintainSignActivity_ViewBinding(MaintainSignActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainSignActivity_ViewBinding(final MaintainSignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent or
    // the view has another type, so a layout change fails at bind time and not later as a null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_landscape, "field 'tvLandscape' and method 'onViewClicked'");
    target.tvLandscape = Utils.castView(view, R.id.tv_landscape, "field 'tvLandscape'", TextView.class);
    landscapeView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same handler, so the activity must tell the clicks apart by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_sign, "field 'tvDeleteSign' and method 'onViewClicked'");
    target.tvDeleteSign = Utils.castView(view, R.id.tv_delete_sign, "field 'tvDeleteSign'", TextView.class);
    deleteSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_sign_hint = Utils.findRequiredViewAsType(source, R.id.ll_sign_hint, "field 'll_sign_hint'", LinearLayout.class);
    target.iv_sign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'iv_sign'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainSignActivity target = this.target;
    // A second call to unbind fails fast here and does not try to clear an activity that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvLandscape = null;
    target.signView = null;
    target.rlSign = null;
    target.tvDeleteSign = null;
    target.btnCommit = null;
    target.ll_sign_hint = null;
    target.iv_sign = null;
    target.rlBottom = null;

    // Removing the listeners stops the anonymous listener objects from keeping the activity
    // referenced after unbind.
    landscapeView.setOnClickListener(null);
    landscapeView = null;
    deleteSignView.setOnClickListener(null);
    deleteSignView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
