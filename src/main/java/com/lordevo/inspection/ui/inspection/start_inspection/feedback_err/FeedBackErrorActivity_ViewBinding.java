/*
 * Connects the feedback-error screen's layout views to the activity's fields and routes three of
 * them to the activity's click handler. It also undoes that wiring on unbind. The constructor
 * finds each view by id under a source view and casts it to the field's type. A missing or
 * wrong-typed view throws at once, and the quoted field description appears in the message. The
 * three clickable views are also kept in private fields, so unbind can still detach their
 * listeners after it has nulled every activity field. Each binding can be unbound only once.
 */
package com.lordevo.inspection.ui.inspection.start_inspection.feedback_err;

import android.view.View;
import android.widget.Button;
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
import com.norvabex.baselib.views.ImageTagLayout;

public class FeedBackErrorActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private FeedBackErrorActivity target;

  /**
   * The commit view as a plain View, held so unbind can remove its listener after target.btnCommit
   * has been cleared.
   */
  private View btnCommitView;

  private View rlSiteView;

  private View rlVideoSiteView;

  @UiThread
  public FeedBackErrorActivity_ViewBinding(FeedBackErrorActivity target) {
    // Binds against the window's decor view, so every id is searched for in the whole window. The
    // content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackErrorActivity_ViewBinding(final FeedBackErrorActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageTagLayout.class);
    target.tv_image_name = Utils.findRequiredViewAsType(source, R.id.tv_image_name, "field 'tv_image_name'", TextView.class);
    // The lookup and the cast are done in two steps because the same View object is needed for the
    // typed field, the private copy and the listener.
    View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled on the main thread. A quick double tap on commit therefore reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onViewClicked, and the activity tells the sources
        // apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvDynamicContent = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_content, "field 'rcvDynamicContent'", RecyclerView.class);
    target.rcvDynamicImage = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic_image, "field 'rcvDynamicImage'", RecyclerView.class);
    target.ivSiteShow = Utils.findRequiredViewAsType(source, R.id.iv_site_show, "field 'ivSiteShow'", ImageView.class);
    // The view variable is reused for each clickable view. Its value is copied into the matching
    // private field before it is overwritten.
    view = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
    target.rlSite = Utils.castView(view, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
    rlSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSiteDescription = Utils.findRequiredViewAsType(source, R.id.et_site_description, "field 'etSiteDescription'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.rl_video_site, "field 'rlVideoSite' and method 'onViewClicked'");
    target.rlVideoSite = Utils.castView(view, R.id.rl_video_site, "field 'rlVideoSite'", RelativeLayout.class);
    rlVideoSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddVideoSite = Utils.findRequiredViewAsType(source, R.id.ll_add_video_site, "field 'llAddVideoSite'", LinearLayout.class);
    target.llSiteInfo = Utils.findRequiredViewAsType(source, R.id.ll_site_info, "field 'llSiteInfo'", LinearLayout.class);
    target.tv_dep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tv_dep'", TextView.class);
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
    target.rcvErrList = Utils.findRequiredViewAsType(source, R.id.rcv_err_list, "field 'rcvErrList'", RecyclerView.class);
    target.etDetailErr = Utils.findRequiredViewAsType(source, R.id.et_detail_err, "field 'etDetailErr'", EditText.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_point_bz = Utils.findRequiredViewAsType(source, R.id.tv_point_bz, "field 'tv_point_bz'", TextView.class);
    // Bound as a plain View with findRequiredView, so no type cast or type check is applied to
    // this field.
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
    target.ll_time_user = Utils.findRequiredViewAsType(source, R.id.ll_time_user, "field 'll_time_user'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackErrorActivity target = this.target;
    // A second unbind, or an unbind after a failed construction, throws here rather than touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    // After unbind, every bound field on the activity reads null, so code that runs later must not
    // use these views.
    target.toolbar = null;
    target.ivTag = null;
    target.tv_image_name = null;
    target.btnCommit = null;
    target.rlBottom = null;
    target.tvTitle = null;
    target.rcvDynamicContent = null;
    target.rcvDynamicImage = null;
    target.ivSiteShow = null;
    target.rlSite = null;
    target.etSiteDescription = null;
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
    target.tv_dep = null;
    target.tvPointName = null;
    target.rcvErrList = null;
    target.etDetailErr = null;
    target.tv_day = null;
    target.tv_point_bz = null;
    target.view_line_bottom = null;
    target.ll_time_user = null;

    // Listeners are removed through the private copies because the activity fields were already
    // nulled above. Removing them drops the anonymous listeners' references to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlSiteView.setOnClickListener(null);
    rlSiteView = null;
    rlVideoSiteView.setOnClickListener(null);
    rlVideoSiteView = null;
  }
}
