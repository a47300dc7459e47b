/*
 * Binds the advance report screen's views to the activity's fields by id, and sends clicks on
 * seven of them to the activity's single onViewClicked(View). Those seven are the address, image
 * add, video delete, video add, OK button, line name and report time views, so onViewClicked has
 * to tell them apart by the view it receives. Each clickable view is also kept in a field of this
 * class, because unbind needs it to remove the listener after the activity's own field has been
 * nulled. Every lookup is required: a missing id or a view of the wrong type throws while binding,
 * and nothing is bound after the first failure.
 */
package com.lordevo.inspection.ui.pcm.company.advance_report;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AdvanceReport2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AdvanceReport2Activity target;

  /**
   * This and the six fields below hold the clickable views only, so their listeners can be removed
   * in unbind.
   */
  private View tvAddressView;

  private View rlImgAddView;

  private View ivDeleteVideoView;

  private View rlVideoAddView;

  private View btnOkView;

  private View tvLineNameView;

  private View tvReportTimeView;

  @UiThread
  public AdvanceReport2Activity_ViewBinding(AdvanceReport2Activity target) {
    // Searches from the decor view, so the whole window must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceReport2Activity_ViewBinding(final AdvanceReport2Activity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, holding it between the lookup, the cast
    // and the listener setup.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llTopType = Utils.findRequiredViewAsType(source, R.id.ll_top_type, "field 'llTopType'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The description names both the field and the method, so a lookup failure says which binding
    // it broke.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    // castView checks that the view found above is a TextView before assigning it, and throws if
    // it is not.
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener ignores a click that comes too soon after an earlier debounced one,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured as the final parameter, so the listener calls the activity it was
        // bound to.
        target.onViewClicked(v);
      }
    });
    target.tvFileTitle = Utils.findRequiredViewAsType(source, R.id.tv_file_title, "field 'tvFileTitle'", TextView.class);
    target.tvFileTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_file_title2, "field 'tvFileTitle2'", TextView.class);
    target.ivImageAdd = Utils.findRequiredViewAsType(source, R.id.iv_image_add, "field 'ivImageAdd'", ImageView.class);
    target.tvImageNum = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tvImageNum'", TextView.class);
    target.llImageNum = Utils.findRequiredViewAsType(source, R.id.ll_image_num, "field 'llImageNum'", LinearLayout.class);
    // The image add container is clickable, while ivImageAdd and the count views inside it are
    // bound only as plain fields.
    view = Utils.findRequiredView(source, R.id.rl_img_add, "field 'rlImgAdd' and method 'onViewClicked'");
    target.rlImgAdd = Utils.castView(view, R.id.rl_img_add, "field 'rlImgAdd'", RelativeLayout.class);
    rlImgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddImage = Utils.findRequiredViewAsType(source, R.id.ll_add_image, "field 'llAddImage'", LinearLayout.class);
    target.ivVideoAdd = Utils.findRequiredViewAsType(source, R.id.iv_video_add, "field 'ivVideoAdd'", ImageView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.llVideoNum = Utils.findRequiredViewAsType(source, R.id.ll_video_num, "field 'llVideoNum'", LinearLayout.class);
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'ivVideoPlay'", ImageView.class);
    // Deleting the video gets its own clickable view, separate from the video add container bound
    // after it.
    view = Utils.findRequiredView(source, R.id.iv_delete_video, "field 'ivDeleteVideo' and method 'onViewClicked'");
    target.ivDeleteVideo = Utils.castView(view, R.id.iv_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    ivDeleteVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as the image add container: the container is what takes the click.
    view = Utils.findRequiredView(source, R.id.rl_video_add, "field 'rlVideoAdd' and method 'onViewClicked'");
    target.rlVideoAdd = Utils.castView(view, R.id.rl_video_add, "field 'rlVideoAdd'", RelativeLayout.class);
    rlVideoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddVideo = Utils.findRequiredViewAsType(source, R.id.ll_add_video, "field 'llAddVideo'", LinearLayout.class);
    // The scroll view and refresh layout are bound without listeners; the activity sets up their
    // behaviour itself.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    // The OK button goes through the same onViewClicked as the other six views, not through a
    // handler of its own.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The line name and report time fields are clickable text views, unlike the plain display text
    // views around them.
    view = Utils.findRequiredView(source, R.id.tv_line_name, "field 'tv_line_name' and method 'onViewClicked'");
    target.tv_line_name = Utils.castView(view, R.id.tv_line_name, "field 'tv_line_name'", TextView.class);
    tvLineNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last of the seven clickable views; after it, every binding is a plain field.
    view = Utils.findRequiredView(source, R.id.tv_report_time, "field 'tv_report_time' and method 'onViewClicked'");
    target.tv_report_time = Utils.castView(view, R.id.tv_report_time, "field 'tv_report_time'", TextView.class);
    tvReportTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The only input field bound here, with no listener attached.
    target.et_err_content = Utils.findRequiredViewAsType(source, R.id.et_err_content, "field 'et_err_content'", EditText.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvScTime = Utils.findRequiredViewAsType(source, R.id.tv_sc_time, "field 'tvScTime'", TextView.class);
    target.tvLineBt = Utils.findRequiredViewAsType(source, R.id.tv_line_bt, "field 'tvLineBt'", TextView.class);
    target.tvTimeBt = Utils.findRequiredViewAsType(source, R.id.tv_time_bt, "field 'tvTimeBt'", TextView.class);
    target.tvContentBt = Utils.findRequiredViewAsType(source, R.id.tv_content_bt, "field 'tvContentBt'", TextView.class);
    target.tvEbpContent = Utils.findRequiredViewAsType(source, R.id.tv_ebp_content, "field 'tvEbpContent'", TextView.class);
    target.llEpbContent = Utils.findRequiredViewAsType(source, R.id.ll_epb_content, "field 'llEpbContent'", LinearLayout.class);
    target.ll_two_time = Utils.findRequiredViewAsType(source, R.id.ll_two_time, "field 'll_two_time'", LinearLayout.class);
    target.tv_no_file = Utils.findRequiredViewAsType(source, R.id.tv_no_file, "field 'tv_no_file'", TextView.class);
    target.ll_sc_time = Utils.findRequiredViewAsType(source, R.id.ll_sc_time, "field 'll_sc_time'", LinearLayout.class);
    // Last binding, so a failure anywhere above leaves this field unset.
    target.scroll_file = Utils.findRequiredViewAsType(source, R.id.scroll_file, "field 'scroll_file'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceReport2Activity target = this.target;
    // Guards against unbinding twice, or after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, in the order the fields were bound.
    target.toolbar = null;
    target.tvType = null;
    target.llTopType = null;
    target.tvStatus = null;
    target.tvIndustry = null;
    target.tvPeople = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvFileTitle = null;
    target.tvFileTitle2 = null;
    target.ivImageAdd = null;
    target.tvImageNum = null;
    target.llImageNum = null;
    target.rlImgAdd = null;
    target.llAddImage = null;
    target.ivVideoAdd = null;
    target.tvVideoNum = null;
    target.llVideoNum = null;
    target.ivVideoPlay = null;
    target.ivDeleteVideo = null;
    target.rlVideoAdd = null;
    target.llAddVideo = null;
    target.scrollView = null;
    target.refreshlayout = null;
    target.btnOk = null;
    target.rlBottom = null;
    target.tv_line_name = null;
    target.tv_report_time = null;
    target.et_err_content = null;
    target.tvSubmitTime = null;
    target.tvScTime = null;
    target.tvLineBt = null;
    target.tvTimeBt = null;
    target.tvContentBt = null;
    target.tvEbpContent = null;
    target.llEpbContent = null;
    target.ll_two_time = null;
    target.tv_no_file = null;
    target.ll_sc_time = null;
    target.scroll_file = null;

    // The listeners are removed through this class's own references, since the activity's fields
    // were nulled above.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    rlImgAddView.setOnClickListener(null);
    rlImgAddView = null;
    ivDeleteVideoView.setOnClickListener(null);
    ivDeleteVideoView = null;
    rlVideoAddView.setOnClickListener(null);
    rlVideoAddView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvLineNameView.setOnClickListener(null);
    tvLineNameView = null;
    tvReportTimeView.setOnClickListener(null);
    // After this, the binding holds no views and no activity.
    tvReportTimeView = null;
  }
}
