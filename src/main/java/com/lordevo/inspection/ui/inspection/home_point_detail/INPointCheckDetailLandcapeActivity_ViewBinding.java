/*
 * Binds the views of the landscape point-check detail screen onto the activity's fields and wires
 * two clickable site panels to its onViewClicked handler. The constructor resolves every view from
 * one root and fails fast if an id is absent or has the wrong type. unbind later nulls those same
 * fields and detaches the listeners, and may run only once per binding.
 */
package com.lordevo.inspection.ui.inspection.home_point_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INPointCheckDetailLandcapeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private INPointCheckDetailLandcapeActivity target;
  
  /**
   * Kept so unbind can remove the click listener, which holds a reference to the activity.
   */
  private View rlSiteClickView;
  
  /**
   * Same role as rlSiteClickView, for the video panel.
   */
  private View rlVideoSiteClickView;
  
  @UiThread
  public INPointCheckDetailLandcapeActivity_ViewBinding(INPointCheckDetailLandcapeActivity target) {
    // With no explicit root the window's decor view is searched, so calling this before the layout
    // is inflated makes the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }
  
  @UiThread
  public INPointCheckDetailLandcapeActivity_ViewBinding(final INPointCheckDetailLandcapeActivity target, View source) {
    this.target = target;
    
    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // the layout or the view is not of the given class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tvDeptName'", TextView.class);
    target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rcvDynamicContent = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_content, "field 'rcvDynamicContent'", RecyclerView.class);
    target.rcvDynamicImage = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_image, "field 'rcvDynamicImage'", RecyclerView.class);
    target.ivSiteShow = Utils.findRequiredViewAsType(source, R.id.iv_site_show, "field 'ivSiteShow'", ImageView.class);
    // The panel is looked up once as a plain View so that the same instance can be cast into the
    // field, remembered for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
    target.rlSite = Utils.castView(view, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    rlSiteClickView = view;
    // Debouncing drops clicks that arrive before the re-enable step it posts to the main thread
    // has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can tell this panel from the video
        // panel by its id.
        target.onViewClicked(p0);
      }
    });
    target.etSiteDescription = Utils.findRequiredViewAsType(source, R.id.et_site_description, "field 'etSiteDescription'", EditText.class);
    target.tvSiteFjMs = Utils.findRequiredViewAsType(source, R.id.tv_site_fj_ms, "field 'tvSiteFjMs'", TextView.class);
    target.imgAddSite = Utils.findRequiredViewAsType(source, R.id.img_add_site, "field 'imgAddSite'", ImageView.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    target.llImageNumSite = Utils.findRequiredViewAsType(source, R.id.ll_image_num_site, "field 'llImageNumSite'", LinearLayout.class);
    target.rlImgSite = Utils.findRequiredViewAsType(source, R.id.rl_img_site, "field 'rlImgSite'", RelativeLayout.class);
    target.llAddImageSite = Utils.findRequiredViewAsType(source, R.id.ll_add_image_site, "field 'llAddImageSite'", LinearLayout.class);
    target.ivVideoAddSite = Utils.findRequiredViewAsType(source, R.id.iv_video_add_site, "field 'ivVideoAddSite'", ImageView.class);
    target.tvAddVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_add_video_num, "field 'tvAddVideoNum'", TextView.class);
    target.llVideoNumSite = Utils.findRequiredViewAsType(source, R.id.ll_video_num_site, "field 'llVideoNumSite'", LinearLayout.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    // Same pattern as the site panel: both panels funnel into the one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.rl_video_site, "field 'rlVideoSite' and method 'onViewClicked'");
    target.rlVideoSite = Utils.castView(view, R.id.rl_video_site, "field 'rlVideoSite'", RelativeLayout.class);
    rlVideoSiteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAddVideoSite = Utils.findRequiredViewAsType(source, R.id.ll_add_video_site, "field 'llAddVideoSite'", LinearLayout.class);
    target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.ll_no_check = Utils.findRequiredViewAsType(source, R.id.ll_no_check, "field 'll_no_check'", LinearLayout.class);
    target.tvPointBz = Utils.findRequiredViewAsType(source, R.id.tv_point_bz, "field 'tvPointBz'", TextView.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    INPointCheckDetailLandcapeActivity target = this.target;
    // A second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    // Clearing every bound field lets the views be collected even if the activity object outlives
    // its layout.
    target.tvName = null;
    target.toolbar = null;
    target.tvDeptName = null;
    target.tvPeopleName = null;
    target.tvUseTime = null;
    target.tvTime = null;
    target.rcvDynamicContent = null;
    target.rcvDynamicImage = null;
    target.ivSiteShow = null;
    target.rlSite = null;
    target.etSiteDescription = null;
    target.tvSiteFjMs = null;
    target.imgAddSite = null;
    target.tvImageNum = null;
    target.llImageNumSite = null;
    target.rlImgSite = null;
    target.llAddImageSite = null;
    target.ivVideoAddSite = null;
    target.tvAddVideoNum = null;
    target.llVideoNumSite = null;
    target.ivVideoPlay = null;
    target.ivDeleteVideo = null;
    target.rlVideoSite = null;
    target.llAddVideoSite = null;
    target.llSiteInfo = null;
    target.ll_check = null;
    target.ll_no_check = null;
    target.tvPointBz = null;
    
    // Listeners are removed last; they capture the activity, so leaving them would keep it
    // reachable through the views.
    rlSiteClickView.setOnClickListener(null);
    rlSiteClickView = null;
    rlVideoSiteClickView.setOnClickListener(null);
    rlVideoSiteClickView = null;
  }
}
