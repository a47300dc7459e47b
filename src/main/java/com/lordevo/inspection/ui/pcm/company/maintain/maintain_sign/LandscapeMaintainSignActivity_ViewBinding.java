/*
 * Binds the signature pad, the hint and the back and save buttons of
 * LandscapeMaintainSignActivity, and routes clicks on back, save and delete to its onViewClicked.
 * The three clickable views are kept in fields so unbind can detach their listeners. The delete
 * view gets a listener but no field on the activity.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintain_sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.SignView;

public class LandscapeMaintainSignActivity_ViewBinding implements Unbinder {
  private LandscapeMaintainSignActivity target;

  private View viewBack;

  private View viewSave;

  private View viewDelete;

  @UiThread
  public LandscapeMaintainSignActivity_ViewBinding(LandscapeMaintainSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandscapeMaintainSignActivity_ViewBinding(final LandscapeMaintainSignActivity target,
      View source) {
    this.target = target;

    View view;
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignView.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap on save triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onViewClicked'");
    target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_sign_hint = Utils.findRequiredViewAsType(source, R.id.ll_sign_hint, "field 'll_sign_hint'", LinearLayout.class);
    // Delete has only a click handler, so the view is looked up without a cast and stored only
    // here.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandscapeMaintainSignActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signView = null;
    target.ivBack = null;
    target.ivSave = null;
    target.ll_sign_hint = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
