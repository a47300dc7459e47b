/*
 * Wires the activity's view fields to views found by id under a root view, and routes clicks on
 * the to-do button, the point-name row and the remind button to onViewClicked. The one-argument
 * constructor uses the window's decor view as that root. Each lookup is required and typed, so a
 * missing id or a view of the wrong class fails at bind time with the field name in the message.
 * unbind nulls every field and removes the three click listeners, and may run only once.
 */
package com.lordevo.inspection.ui.inspection.in_error.detail;

import android.view.View;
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

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.lordevo.inspection.R;
import com.lordevo.inspection.views.INErrorImageTagLayout;
import com.norvabex.baselib.views.ContentScrollView;
import com.norvabex.baselib.views.ScrollLayout;

public class INErrorImageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private INErrorImageDetailActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove their listeners after nulling
   * those fields.
   */
  private View btnToDoView;
  private View rlPointNameView;
  private View tvRemindView;

  @UiThread
  public INErrorImageDetailActivity_ViewBinding(INErrorImageDetailActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INErrorImageDetailActivity_ViewBinding(final INErrorImageDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast to the field's type, stored for unbind,
    // then given its listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcv_time_error = Utils.findRequiredViewAsType(source, R.id.rcv_time_error, "field 'rcv_time_error'", RecyclerView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", INErrorImageTagLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvPointName = Utils.findRequiredViewAsType(source, R.id.tv_point_name, "field 'tvPointName'", TextView.class);
    target.tvPointStatus = Utils.findRequiredViewAsType(source, R.id.tv_point_status, "field 'tvPointStatus'", TextView.class);
    target.tvMoreErrInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_err_info, "field 'tvMoreErrInfo'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_do, "field 'btnToDo' and method 'onViewClicked'");
    target.btnToDo = Utils.castView(view, R.id.btn_to_do, "field 'btnToDo'", TextView.class);
    btnToDoView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llScrollChildFirst = Utils.findRequiredViewAsType(source, R.id.ll_scroll_child_first, "field 'llScrollChildFirst'", LinearLayout.class);
    target.scrollChild = Utils.findRequiredViewAsType(source, R.id.scroll_child, "field 'scrollChild'", ContentScrollView.class);
    target.scrollDownLayout = Utils.findRequiredViewAsType(source, R.id.scroll_down_layout, "field 'scrollDownLayout'", ScrollLayout.class);
    target.tv_error_point_num = Utils.findRequiredViewAsType(source, R.id.tv_error_point_num, "field 'tv_error_point_num'", TextView.class);
    target.ll_top_count = Utils.findRequiredViewAsType(source, R.id.ll_top_count, "field 'll_top_count'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_point_name, "field 'rl_point_name' and method 'onViewClicked'");
    target.rl_point_name = Utils.castView(view, R.id.rl_point_name, "field 'rl_point_name'", RelativeLayout.class);
    rlPointNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_point_name_down = Utils.findRequiredViewAsType(source, R.id.iv_point_name_down, "field 'iv_point_name_down'", ImageView.class);
    target.rl_to_do = Utils.findRequiredViewAsType(source, R.id.rl_to_do, "field 'rl_to_do'", RelativeLayout.class);
    target.ll_rcv_content = Utils.findRequiredViewAsType(source, R.id.ll_rcv_content, "field 'll_rcv_content'", LinearLayout.class);
    target.rl_scroll_body = Utils.findRequiredViewAsType(source, R.id.rl_scroll_body, "field 'rl_scroll_body'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tv_remind' and method 'onViewClicked'");
    target.tv_remind = Utils.castView(view, R.id.tv_remind, "field 'tv_remind'", TextView.class);
    tvRemindView = view;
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
    INErrorImageDetailActivity target = this.target;
    // A second unbind throws instead of silently running on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity holds no views after unbinding; any use of a field after
    // this gets null.
    target.toolbar = null;
    target.tv_title = null;
    target.rcv_time_error = null;
    target.ivTag = null;
    target.llContent = null;
    target.tvPointName = null;
    target.tvPointStatus = null;
    target.tvMoreErrInfo = null;
    target.btnToDo = null;
    target.llScrollChildFirst = null;
    target.scrollChild = null;
    target.scrollDownLayout = null;
    target.tv_error_point_num = null;
    target.ll_top_count = null;
    target.rl_point_name = null;
    target.iv_point_name_down = null;
    target.rl_to_do = null;
    target.ll_rcv_content = null;
    target.rl_scroll_body = null;
    target.tv_remind = null;

    // The listeners capture target, so they are removed before the stored views are dropped.
    btnToDoView.setOnClickListener(null);
    btnToDoView = null;
    rlPointNameView.setOnClickListener(null);
    rlPointNameView = null;
    tvRemindView.setOnClickListener(null);
    tvRemindView = null;
  }
}
