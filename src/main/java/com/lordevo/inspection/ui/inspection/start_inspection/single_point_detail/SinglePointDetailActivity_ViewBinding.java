/*
 * Connects the single-point detail views to the activity and sends clicks on five views to its
 * onViewClicked method. Six views become typed fields. Three more are looked up only to attach
 * listeners, and all five clickable views are kept privately so unbind can detach them. unbind
 * nulls the fields and then clears the listeners, and a repeated call throws.
 */
package com.lordevo.inspection.ui.inspection.start_inspection.single_point_detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.norvabex.baselib.views.ImageTagLayout;

public class SinglePointDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. A null value marks the binding as already cleared.
   */
  private SinglePointDetailActivity target;

  /**
   * A private reference is kept for each clickable view, because three of them have no activity
   * field and the other two are nulled before their listeners are removed.
   */
  private View tvPointName1View;

  private View tvFeedbackErrView;

  private View rlImgWjView;

  private View rlImgSiteView;

  private View rlVideoSiteView;

  @UiThread
  public SinglePointDetailActivity_ViewBinding(SinglePointDetailActivity target) {
    // Looks up views in the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePointDetailActivity_ViewBinding(final SinglePointDetailActivity target,
      View source) {
    this.target = target;

    // A single local variable is reused for each clickable lookup. Each result is saved to its
    // private field before the next lookup overwrites it.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The lookup and the cast are separate so the same View can serve as the typed field and as
    // the listener host.
    view = Utils.findRequiredView(source, R.id.tv_point_name1, "field 'tvPointName1' and method 'onViewClicked'");
    target.tvPointName1 = Utils.castView(view, R.id.tv_point_name1, "field 'tvPointName1'", TextView.class);
    tvPointName1View = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageTagLayout.class);
    target.tvPointName2 = Utils.findRequiredViewAsType(source, R.id.tv_point_name2, "field 'tvPointName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback_err, "field 'tvFeedbackErr' and method 'onViewClicked'");
    target.tvFeedbackErr = Utils.castView(view, R.id.tv_feedback_err, "field 'tvFeedbackErr'", TextView.class);
    tvFeedbackErrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Found without a cast because there is no field; the message mentions only the method for
    // this id.
    view = Utils.findRequiredView(source, R.id.rl_img_wj, "method 'onViewClicked'");
    rlImgWjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img_site, "method 'onViewClicked'");
    rlImgSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_site, "method 'onViewClicked'");
    rlVideoSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SinglePointDetailActivity target = this.target;
    // A second unbind throws instead of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six field-backed views are nulled on the activity. The three listener-only views
    // never had fields.
    target.toolbar = null;
    target.tvPointName1 = null;
    target.tvUseTime = null;
    target.ivTag = null;
    target.tvPointName2 = null;
    target.tvFeedbackErr = null;

    // All five listeners are removed through the private copies, which drops their references to
    // the activity.
    tvPointName1View.setOnClickListener(null);
    tvPointName1View = null;
    tvFeedbackErrView.setOnClickListener(null);
    tvFeedbackErrView = null;
    rlImgWjView.setOnClickListener(null);
    rlImgWjView = null;
    rlImgSiteView.setOnClickListener(null);
    rlImgSiteView = null;
    rlVideoSiteView.setOnClickListener(null);
    rlVideoSiteView = null;
  }
}
