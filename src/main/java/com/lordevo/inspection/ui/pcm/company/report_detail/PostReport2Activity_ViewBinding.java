/*
 * Fills every view field of PostReport2Activity by looking up its id, with each lookup required to
 * succeed. Seven views also get click listeners, and a second reference to each is kept in this
 * object's own fields. unbind() first nulls the activity's fields, then uses those kept references
 * to remove the listeners; it refuses a second call. The constructor must run after the activity's
 * layout is set, because a missing id or wrong type makes the binding fail at once. After unbind()
 * the activity must not touch any bound field, since all of them are null.
 */
package com.lordevo.inspection.ui.pcm.company.report_detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.lordevo.inspection.views.DeviceImageTagLayout;
import com.lordevo.inspection.views.InterceptScrollRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds PostReport2Activity's views to its fields and sends every bound click to its
 * onViewClicked(View). The clicked views are also kept here so unbind() can detach their
 * listeners.
 */
public class PostReport2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set back to null at the start of unbind(), so null marks a binding
   * that has already been cleared.
   */
  private PostReport2Activity target;

  /**
   * Points to the same view as target.tv_see_all_content, but is kept here because unbind() nulls
   * the activity's fields before it removes the listeners.
   */
  private View tvSeeAllContentView;

  /**
   * Like the other six View fields, held only so that unbind() can detach this view's click
   * listener.
   */
  private View ivDeleteVideoView;

  private View rlImgAddView;

  private View rlVideoAddView;

  private View btnOkView;

  private View tvSeeMoreHbrView;

  /**
   * Held as a plain View, matching target.view_image_tag, which is bound without a cast.
   */
  private View viewImageTagView;

  /**
   * Looks up ids in the whole window's decor view; this requires the content view to be in place
   * already, otherwise the required lookups fail.
   */
  @UiThread
  public PostReport2Activity_ViewBinding(PostReport2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it; each of them calls into
   * this same activity.
   */
  @UiThread
  public PostReport2Activity_ViewBinding(final PostReport2Activity target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs both a field and a listener: found once, cast
    // into the field, stored for unbind(), then given its listener.
    View view;
    // The description string is used only in the error raised when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    // castView fails with that description if the view under btn_ok is not a Button, so the layout
    // and field type must match.
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // debounced click has been handled, and that gate is shared across all such listeners, so fast
    // double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked View is passed straight through, so onViewClicked must tell the seven
        // sources apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "field 'iv_delete_video' and method 'onViewClicked'");
    target.iv_delete_video = Utils.castView(view, R.id.iv_delete_video, "field 'iv_delete_video'", ImageView.class);
    ivDeleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and cast in
    // one call and fails the same way when either step fails.
    target.tv_alert_reason = Utils.findRequiredViewAsType(source, R.id.tv_alert_reason, "field 'tv_alert_reason'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_end_time_txt = Utils.findRequiredViewAsType(source, R.id.tv_end_time_txt, "field 'tv_end_time_txt'", TextView.class);
    target.tv_err_content = Utils.findRequiredViewAsType(source, R.id.tv_err_content, "field 'tv_err_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_all_content, "field 'tv_see_all_content' and method 'onViewClicked'");
    target.tv_see_all_content = Utils.castView(view, R.id.tv_see_all_content, "field 'tv_see_all_content'", TextView.class);
    tvSeeAllContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as btn_ok: bound, cast to TextView, retained and forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_see_more_hbr, "field 'tv_see_more_hbr' and method 'onViewClicked'");
    target.tv_see_more_hbr = Utils.castView(view, R.id.tv_see_more_hbr, "field 'tv_see_more_hbr'", TextView.class);
    tvSeeMoreHbrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_file_title = Utils.findRequiredViewAsType(source, R.id.tv_file_title, "field 'tv_file_title'", TextView.class);
    target.tv_file_title2 = Utils.findRequiredViewAsType(source, R.id.tv_file_title2, "field 'tv_file_title2'", TextView.class);
    target.tvYwTime = Utils.findRequiredViewAsType(source, R.id.tv_yw_time, "field 'tvYwTime'", TextView.class);
    target.tvYwMember = Utils.findRequiredViewAsType(source, R.id.tv_yw_member, "field 'tvYwMember'", TextView.class);
    target.tvYwContent = Utils.findRequiredViewAsType(source, R.id.tv_yw_content, "field 'tvYwContent'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
    target.et_err_content = Utils.findRequiredViewAsType(source, R.id.et_err_content, "field 'et_err_content'", EditText.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.chartAllPower = Utils.findRequiredViewAsType(source, R.id.chart_all_power, "field 'chartAllPower'", LineChart.class);
    target.chart_hbar_z = Utils.findRequiredViewAsType(source, R.id.chart_hbar_z, "field 'chart_hbar_z'", HorizontalBarChart.class);
    target.chart_hbar_c = Utils.findRequiredViewAsType(source, R.id.chart_hbar_c, "field 'chart_hbar_c'", HorizontalBarChart.class);
    target.isrl_hbar = Utils.findRequiredViewAsType(source, R.id.isrl_hbar, "field 'isrl_hbar'", InterceptScrollRelativeLayout.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", DeviceImageTagLayout.class);
    target.rcvYwImage = Utils.findRequiredViewAsType(source, R.id.rcv_yw_image, "field 'rcvYwImage'", RecyclerView.class);
    target.rcv_yw_audio = Utils.findRequiredViewAsType(source, R.id.rcv_yw_audio, "field 'rcv_yw_audio'", RecyclerView.class);
    target.tv_yw_no_audio = Utils.findRequiredViewAsType(source, R.id.tv_yw_no_audio, "field 'tv_yw_no_audio'", TextView.class);
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.rl_image_tag = Utils.findRequiredViewAsType(source, R.id.rl_image_tag, "field 'rl_image_tag'", RelativeLayout.class);
    // view_image_tag is declared as a plain View in the activity, so it is assigned without
    // castView.
    view = Utils.findRequiredView(source, R.id.view_image_tag, "field 'view_image_tag' and method 'onViewClicked'");
    target.view_image_tag = view;
    viewImageTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.vp_video = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vp_video'", ViewPager.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The field is named rlImgAdd while the id is rl_img_add; error messages quote the field name.
    view = Utils.findRequiredView(source, R.id.rl_img_add, "field 'rlImgAdd' and method 'onViewClicked'");
    target.rlImgAdd = Utils.castView(view, R.id.rl_img_add, "field 'rlImgAdd'", RelativeLayout.class);
    rlImgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_yw = Utils.findRequiredViewAsType(source, R.id.rl_yw, "field 'rl_yw'", RelativeLayout.class);
    // Listener wiring matches rlImgAdd; both add tiles forward to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_video_add, "field 'rlVideoAdd' and method 'onViewClicked'");
    target.rlVideoAdd = Utils.castView(view, R.id.rl_video_add, "field 'rlVideoAdd'", RelativeLayout.class);
    rlVideoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_sc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'll_sc'", LinearLayout.class);
    target.tv_sc_content = Utils.findRequiredViewAsType(source, R.id.tv_sc_content, "field 'tv_sc_content'", TextView.class);
    target.tv_sc_type = Utils.findRequiredViewAsType(source, R.id.tv_sc_type, "field 'tv_sc_type'", TextView.class);
    target.ll_video_num = Utils.findRequiredViewAsType(source, R.id.ll_video_num, "field 'll_video_num'", LinearLayout.class);
    target.tv_video_num = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tv_video_num'", TextView.class);
    target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
    target.ll_err_times = Utils.findRequiredViewAsType(source, R.id.ll_err_times, "field 'll_err_times'", LinearLayout.class);
    target.tv_time_s_e = Utils.findRequiredViewAsType(source, R.id.tv_time_s_e, "field 'tv_time_s_e'", TextView.class);
    target.tv_err_content_title = Utils.findRequiredViewAsType(source, R.id.tv_err_content_title, "field 'tv_err_content_title'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    // view_data is a plain View field, so findRequiredView is enough and no cast check happens.
    target.view_data = Utils.findRequiredView(source, R.id.view_data, "field 'view_data'");
    target.rbImage = Utils.findRequiredViewAsType(source, R.id.rb_image, "field 'rbImage'", RadioButton.class);
    target.rbVideo = Utils.findRequiredViewAsType(source, R.id.rb_video, "field 'rbVideo'", RadioButton.class);
    target.rl_status1_7 = Utils.findRequiredViewAsType(source, R.id.rl_status1_7, "field 'rl_status1_7'", RelativeLayout.class);
    target.rl_status8 = Utils.findRequiredViewAsType(source, R.id.rl_status8, "field 'rl_status8'", RelativeLayout.class);
    target.rbHbar = Utils.findRequiredViewAsType(source, R.id.rb_hbar, "field 'rbHbar'", RadioButton.class);
    target.rbData = Utils.findRequiredViewAsType(source, R.id.rb_data, "field 'rbData'", RadioButton.class);
    target.rgReport = Utils.findRequiredViewAsType(source, R.id.rg_report, "field 'rgReport'", RadioGroup.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_video_play = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
    target.iv_video_add = Utils.findRequiredViewAsType(source, R.id.iv_video_add, "field 'iv_video_add'", ImageView.class);
    target.llHbar = Utils.findRequiredViewAsType(source, R.id.ll_hbar, "field 'llHbar'", LinearLayout.class);
    target.ll_yw = Utils.findRequiredViewAsType(source, R.id.ll_yw, "field 'll_yw'", LinearLayout.class);
    target.ll_no_yw = Utils.findRequiredViewAsType(source, R.id.ll_no_yw, "field 'll_no_yw'", LinearLayout.class);
    target.ll_no_image = Utils.findRequiredViewAsType(source, R.id.ll_no_image, "field 'll_no_image'", LinearLayout.class);
    // Binding ends here; every lookup in this constructor is required, so reaching this line means
    // all listed ids exist with the expected types.
    target.ll_no_video = Utils.findRequiredViewAsType(source, R.id.ll_no_video, "field 'll_no_video'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostReport2Activity target = this.target;
    // A second unbind() throws instead of silently doing nothing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above holds even if a later step throws.
    this.target = null;

    // Nulling every field drops the activity's references to the view tree; code that runs after
    // this and reads these fields gets null.
    target.btn_ok = null;
    target.iv_delete_video = null;
    target.tv_alert_reason = null;
    target.tv_end_time = null;
    target.tv_end_time_txt = null;
    target.tv_err_content = null;
    target.tv_see_all_content = null;
    target.tv_see_more_hbr = null;
    target.tv_file_title = null;
    target.tv_file_title2 = null;
    target.tvYwTime = null;
    target.tvYwMember = null;
    target.tvYwContent = null;
    target.toolbar = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvPeople = null;
    target.tvIndustry = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvLineName = null;
    target.et_err_content = null;
    target.scroll_view = null;
    target.chartAllPower = null;
    target.chart_hbar_z = null;
    target.chart_hbar_c = null;
    target.isrl_hbar = null;
    target.ivTag = null;
    target.rcvYwImage = null;
    target.rcv_yw_audio = null;
    target.tv_yw_no_audio = null;
    target.llAddImage = null;
    target.llAddVideo = null;
    target.rlImage = null;
    target.rl_image_tag = null;
    target.view_image_tag = null;
    target.rlVideo = null;
    target.vp_video = null;
    target.rlBottom = null;
    target.rlImgAdd = null;
    target.rl_yw = null;
    target.rlVideoAdd = null;
    target.ll_sc = null;
    target.tv_sc_content = null;
    target.tv_sc_type = null;
    target.ll_video_num = null;
    target.tv_video_num = null;
    target.tv_image_num = null;
    target.ll_err_times = null;
    target.tv_time_s_e = null;
    target.tv_err_content_title = null;
    target.tv_start_time = null;
    target.refreshlayout = null;
    target.rlData = null;
    target.view_data = null;
    target.rbImage = null;
    target.rbVideo = null;
    target.rl_status1_7 = null;
    target.rl_status8 = null;
    target.rbHbar = null;
    target.rbData = null;
    target.rgReport = null;
    target.tv_type = null;
    target.iv_video_play = null;
    target.iv_video_add = null;
    target.llHbar = null;
    target.ll_yw = null;
    target.ll_no_yw = null;
    target.ll_no_image = null;
    target.ll_no_video = null;

    // Listeners are removed through the retained references because the matching target fields are
    // already null. The order of these seven pairs does not matter.
    tvSeeAllContentView.setOnClickListener(null);
    tvSeeAllContentView = null;
    ivDeleteVideoView.setOnClickListener(null);
    ivDeleteVideoView = null;
    rlImgAddView.setOnClickListener(null);
    rlImgAddView = null;
    rlVideoAddView.setOnClickListener(null);
    rlVideoAddView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvSeeMoreHbrView.setOnClickListener(null);
    tvSeeMoreHbrView = null;
    // The last retained reference is cleared, so this binding holds no views after unbind()
    // returns.
    viewImageTagView.setOnClickListener(null);
    viewImageTagView = null;
  }
}
