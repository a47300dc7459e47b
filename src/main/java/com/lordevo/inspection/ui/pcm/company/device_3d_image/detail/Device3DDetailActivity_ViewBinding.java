/*
 * Looks up the views of Device3DDetailActivity's layout by resource id and writes them straight
 * into the activity's fields, then clears those fields again on unbind. The one-argument
 * constructor passes the window's decor view as the search root to the two-argument one, so every
 * lookup runs once, in the constructor. The stored activity reference is the only state. It is set
 * at construction and cleared on unbind, and a null value marks the binding as used up.
 */
package com.lordevo.inspection.ui.pcm.company.device_3d_image.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.CircularScaleView;
import com.lordevo.inspection.views.MultistageProgress;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Implements butterknife's Unbinder so the owner can release all bound views with one unbind call,
 * which may happen at most once per instance.
 */
public class Device3DDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; it stays non-null from construction until unbind, and
   * the null check in unbind relies on that.
   */
  private Device3DDetailActivity activity;

  @UiThread
  public Device3DDetailActivity_ViewBinding(Device3DDetailActivity activity) {
    // The decor view spans the whole window, so the activity's content view must already be set,
    // or the first required lookup finds nothing and throws.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public Device3DDetailActivity_ViewBinding(Device3DDetailActivity activity, View source) {
    // Stored first so unbind can later reach the same activity. The assignments below run top to
    // bottom, and if any required view is missing or of the wrong class butterknife throws, so the
    // constructor fails and no binder is returned.
    this.activity = activity;
    // Each id is looked up under source and cast to the given class; the quoted field name only
    // describes the failure in the exception message.
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    activity.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", MultistageProgress.class);
    activity.chart_factor = Utils.findRequiredViewAsType(source, R.id.chart_factor, "field 'chart_factor'", LineChart.class);
    activity.rg_h_f = Utils.findRequiredViewAsType(source, R.id.rg_h_f, "field 'rg_h_f'", RadioGroup.class);
    activity.rb_healthy = Utils.findRequiredViewAsType(source, R.id.rb_healthy, "field 'rb_healthy'", RadioButton.class);
    activity.rb_factor = Utils.findRequiredViewAsType(source, R.id.rb_factor, "field 'rb_factor'", RadioButton.class);
    activity.csv_view = Utils.findRequiredViewAsType(source, R.id.csv_view, "field 'csv_view'", CircularScaleView.class);
    activity.ll_factor_content = Utils.findRequiredViewAsType(source, R.id.ll_factor_content, "field 'll_factor_content'", LinearLayout.class);
    activity.ll_healthy_content = Utils.findRequiredViewAsType(source, R.id.ll_healthy_content, "field 'll_healthy_content'", LinearLayout.class);
    activity.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    activity.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    activity.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    activity.tvYcNum = Utils.findRequiredViewAsType(source, R.id.tv_yc_num, "field 'tvYcNum'", TextView.class);
    activity.tv_yc_info = Utils.findRequiredViewAsType(source, R.id.tv_yc_info, "field 'tv_yc_info'", TextView.class);
    // Bound as a plain View with no class check, like view7day, viewYsgz, viewJqwh and viewYccl
    // below, so any widget with this id is accepted.
    activity.view_yc = Utils.findRequiredView(source, R.id.view_yc, "field 'view_yc'");
    activity.tvYcl = Utils.findRequiredViewAsType(source, R.id.tv_ycl, "field 'tvYcl'", TextView.class);
    activity.tvGjl = Utils.findRequiredViewAsType(source, R.id.tv_gjl, "field 'tvGjl'", TextView.class);
    activity.tvLxl = Utils.findRequiredViewAsType(source, R.id.tv_lxl, "field 'tvLxl'", TextView.class);
    activity.view7day = Utils.findRequiredView(source, R.id.view_7day, "field 'view7day'");
    activity.tv7dayInfo = Utils.findRequiredViewAsType(source, R.id.tv_7day_info, "field 'tv7dayInfo'", TextView.class);
    activity.tv7dayNum = Utils.findRequiredViewAsType(source, R.id.tv_7day_num, "field 'tv7dayNum'", TextView.class);
    activity.viewYsgz = Utils.findRequiredView(source, R.id.view_ysgz, "field 'viewYsgz'");
    activity.tvYsgzInfo = Utils.findRequiredViewAsType(source, R.id.tv_ysgz_info, "field 'tvYsgzInfo'", TextView.class);
    activity.tvYsgzNum = Utils.findRequiredViewAsType(source, R.id.tv_ysgz_num, "field 'tvYsgzNum'", TextView.class);
    activity.viewJqwh = Utils.findRequiredView(source, R.id.view_jqwh, "field 'viewJqwh'");
    activity.tvJqwhInfo = Utils.findRequiredViewAsType(source, R.id.tv_jqwh_info, "field 'tvJqwhInfo'", TextView.class);
    activity.tvJqwhNum = Utils.findRequiredViewAsType(source, R.id.tv_jqwh_num, "field 'tvJqwhNum'", TextView.class);
    activity.viewYccl = Utils.findRequiredView(source, R.id.view_yccl, "field 'viewYccl'");
    activity.tvYcclInfo = Utils.findRequiredViewAsType(source, R.id.tv_yccl_info, "field 'tvYcclInfo'", TextView.class);
    activity.tvYcclNum = Utils.findRequiredViewAsType(source, R.id.tv_yccl_num, "field 'tvYcclNum'", TextView.class);
    activity.tvFactorName = Utils.findRequiredViewAsType(source, R.id.tv_factor_name, "field 'tvFactorName'", TextView.class);
    activity.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    activity.tv_begin_time = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tv_begin_time'", TextView.class);
    activity.tv_jgzsc = Utils.findRequiredViewAsType(source, R.id.tv_jgzsc, "field 'tv_jgzsc'", TextView.class);
    activity.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is cleared before the views are released.
    Device3DDetailActivity activity = this.activity;
    // A second unbind finds the field already null and throws instead of quietly succeeding.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so the binder holds no reference to the activity once unbind
    // returns.
    this.activity = null;
    // Every field set in the constructor is nulled here, so activity code that runs after unbind
    // finds null views and would throw a NullPointerException if it used them.
    activity.toolbar = null;
    activity.tv_name = null;
    activity.scrollView = null;
    activity.progress = null;
    activity.chart_factor = null;
    activity.rg_h_f = null;
    activity.rb_healthy = null;
    activity.rb_factor = null;
    activity.csv_view = null;
    activity.ll_factor_content = null;
    activity.ll_healthy_content = null;
    activity.tvDeviceName = null;
    activity.tvType = null;
    activity.tvDesc = null;
    activity.tvYcNum = null;
    activity.tv_yc_info = null;
    activity.view_yc = null;
    activity.tvYcl = null;
    activity.tvGjl = null;
    activity.tvLxl = null;
    activity.view7day = null;
    activity.tv7dayInfo = null;
    activity.tv7dayNum = null;
    activity.viewYsgz = null;
    activity.tvYsgzInfo = null;
    activity.tvYsgzNum = null;
    activity.viewJqwh = null;
    activity.tvJqwhInfo = null;
    activity.tvJqwhNum = null;
    activity.viewYccl = null;
    activity.tvYcclInfo = null;
    activity.tvYcclNum = null;
    activity.tvFactorName = null;
    activity.tvUnit = null;
    activity.tv_begin_time = null;
    activity.tv_jgzsc = null;
    activity.rl_content = null;
  }
}
