/*
 * Binds the home fragment's layout views to fields of INHomeFragment and wires their clicks,
 * following ButterKnife's binding pattern. The constructor looks up each required view in the
 * source view, casts it to the field's type and stores it on the target. Ten clickable views also
 * get a debouncing listener that forwards every tap to the target's single onViewClicked method,
 * which must tell them apart by the view passed in. unbind reverses all of this by nulling every
 * target field and detaching every listener, and it may run only once per binding.
 */
package com.lordevo.inspection.ui.inspection.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.INCompanyImagePointTagLayout;
import com.lordevo.inspection.views.MapRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public class INHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which also marks that the
   * bindings were cleared.
   */
  private INHomeFragment target;

  /**
   * Each clickable view is held here as a plain View so that unbind can remove its listener after
   * the target's typed fields are cleared.
   */
  private View ivInMemberInfoView;

  private View rlLjqkView;

  private View rlYcqkView;

  private View tvTodayProgressView;

  private View tvCompanyImageView;

  private View tvTodayDetailView;

  private View tvLandscapeView;

  /**
   * This view and the next two have no matching field on the target, so these references are
   * unbind's only handle on their listeners.
   */
  private View yhdwView;

  private View pointCountView;

  private View homeMsgView;

  @UiThread
  public INHomeFragment_ViewBinding(final INHomeFragment target, View source) {
    this.target = target;

    View view;
    // When a view is both a field and a click source, it is found as a raw View and then cast,
    // instead of using findRequiredViewAsType. The raw View is needed to attach the listener and
    // to keep for unbind.
    view = Utils.findRequiredView(source, R.id.iv_in_member_info, "field 'ivInMemberInfo' and method 'onViewClicked'");
    target.ivInMemberInfo = Utils.castView(view, R.id.iv_in_member_info, "field 'ivInMemberInfo'", ImageView.class);
    ivInMemberInfoView = view;
    // The debouncing listener filters rapid repeated taps before it calls doClick. p0 is the
    // tapped view, and onViewClicked uses it to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound in one step with findRequiredViewAsType. They get no listener
    // and no local reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.tvPointCount = Utils.findRequiredViewAsType(source, R.id.tv_point_count, "field 'tvPointCount'", TextView.class);
    target.tvCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_check_count, "field 'tvCheckCount'", TextView.class);
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    target.tvErrorCount = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tvErrorCount'", TextView.class);
    target.ll_no_company_overview = Utils.findRequiredViewAsType(source, R.id.ll_no_company_overview, "field 'll_no_company_overview'", LinearLayout.class);
    target.tvLjqk1 = Utils.findRequiredViewAsType(source, R.id.tv_ljqk1, "field 'tvLjqk1'", TextView.class);
    target.tvLjqkNum = Utils.findRequiredViewAsType(source, R.id.tv_ljqk_num, "field 'tvLjqkNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ljqk, "field 'rlLjqk' and method 'onViewClicked'");
    target.rlLjqk = Utils.castView(view, R.id.rl_ljqk, "field 'rlLjqk'", RelativeLayout.class);
    rlLjqkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYcqk1 = Utils.findRequiredViewAsType(source, R.id.tv_ycqk1, "field 'tvYcqk1'", TextView.class);
    target.tvYcqkNum = Utils.findRequiredViewAsType(source, R.id.tv_ycqk_num, "field 'tvYcqkNum'", TextView.class);
    target.tv_xj_all_num = Utils.findRequiredViewAsType(source, R.id.tv_xj_all_num, "field 'tv_xj_all_num'", TextView.class);
    target.tv_xj_num = Utils.findRequiredViewAsType(source, R.id.tv_xj_num, "field 'tv_xj_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ycqk, "field 'rlYcqk' and method 'onViewClicked'");
    target.rlYcqk = Utils.castView(view, R.id.rl_ycqk, "field 'rlYcqk'", RelativeLayout.class);
    rlYcqkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXjjd = Utils.findRequiredViewAsType(source, R.id.tv_xjjd, "field 'tvXjjd'", TextView.class);
    target.pbXjjd = Utils.findRequiredViewAsType(source, R.id.pb_xjjd, "field 'pbXjjd'", ProgressBar.class);
    target.bannerInHome = Utils.findRequiredViewAsType(source, R.id.banner_in_home, "field 'bannerInHome'", BannerViewPager.class);
    target.imageTag = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'imageTag'", INCompanyImagePointTagLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_today_progress, "field 'tvTodayProgress' and method 'onViewClicked'");
    target.tvTodayProgress = Utils.castView(view, R.id.tv_today_progress, "field 'tvTodayProgress'", TextView.class);
    tvTodayProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_image, "field 'tvCompanyImage' and method 'onViewClicked'");
    target.tvCompanyImage = Utils.castView(view, R.id.tv_company_image, "field 'tvCompanyImage'", TextView.class);
    tvCompanyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today_detail, "field 'tvTodayDetail' and method 'onViewClicked'");
    target.tvTodayDetail = Utils.castView(view, R.id.tv_today_detail, "field 'tvTodayDetail'", TextView.class);
    tvTodayDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_landscape, "field 'tvLandscape' and method 'onViewClicked'");
    target.tvLandscape = Utils.castView(view, R.id.tv_landscape, "field 'tvLandscape'", TextView.class);
    tvLandscapeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llProgressContent = Utils.findRequiredViewAsType(source, R.id.ll_progress_content, "field 'llProgressContent'", LinearLayout.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.rl_company_image_content = Utils.findRequiredViewAsType(source, R.id.rl_company_image_content, "field 'rl_company_image_content'", RelativeLayout.class);
    target.ll_company_image_body = Utils.findRequiredViewAsType(source, R.id.ll_company_image_body, "field 'll_company_image_body'", LinearLayout.class);
    target.ll_no_image = Utils.findRequiredViewAsType(source, R.id.ll_no_image, "field 'll_no_image'", LinearLayout.class);
    target.map_rl = Utils.findRequiredViewAsType(source, R.id.map_rl, "field 'map_rl'", MapRelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // Bound as a plain View because no narrower type is requested for this field.
    target.view_msg_point = Utils.findRequiredView(source, R.id.view_msg_point, "field 'view_msg_point'");
    // Bound only for its click. The description names just the method because the target has no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.ll_yhdw, "method 'onViewClicked'");
    yhdwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point_count, "method 'onViewClicked'");
    pointCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_msg, "method 'onViewClicked'");
    homeMsgView = view;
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
    INHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding views after its view hierarchy is gone.
    // Any field added to the constructor needs a matching line here.
    target.ivInMemberInfo = null;
    target.tvTitle = null;
    target.toolbar = null;
    target.refreshlayout = null;
    target.tvPointCount = null;
    target.tvCheckCount = null;
    target.tvDayCount = null;
    target.tvErrorCount = null;
    target.ll_no_company_overview = null;
    target.tvLjqk1 = null;
    target.tvLjqkNum = null;
    target.rlLjqk = null;
    target.tvYcqk1 = null;
    target.tvYcqkNum = null;
    target.tv_xj_all_num = null;
    target.tv_xj_num = null;
    target.rlYcqk = null;
    target.tvXjjd = null;
    target.pbXjjd = null;
    target.bannerInHome = null;
    target.imageTag = null;
    target.tvTodayProgress = null;
    target.tvCompanyImage = null;
    target.tvTodayDetail = null;
    target.tvLandscape = null;
    target.llProgressContent = null;
    target.rcvImage = null;
    target.rl_company_image_content = null;
    target.ll_company_image_body = null;
    target.ll_no_image = null;
    target.map_rl = null;
    target.scrollView = null;
    target.view_msg_point = null;

    // Removing each listener detaches the anonymous listener, which captures target, from its
    // view. The saved reference is then cleared too.
    ivInMemberInfoView.setOnClickListener(null);
    ivInMemberInfoView = null;
    rlLjqkView.setOnClickListener(null);
    rlLjqkView = null;
    rlYcqkView.setOnClickListener(null);
    rlYcqkView = null;
    tvTodayProgressView.setOnClickListener(null);
    tvTodayProgressView = null;
    tvCompanyImageView.setOnClickListener(null);
    tvCompanyImageView = null;
    tvTodayDetailView.setOnClickListener(null);
    tvTodayDetailView = null;
    tvLandscapeView.setOnClickListener(null);
    tvLandscapeView = null;
    yhdwView.setOnClickListener(null);
    yhdwView = null;
    pointCountView.setOnClickListener(null);
    pointCountView = null;
    homeMsgView.setOnClickListener(null);
    homeMsgView = null;
  }
}
