/*
 * Binds MaintainRecordFragment's seven view fields and routes clicks on the date-range row and the
 * status label to one onViewClicked method, which tells them apart by view id. Both clickable
 * views are also kept in fields so unbind can remove their listeners. unbind nulls every bound
 * field and throws if it is called a second time.
 */
package com.lordevo.inspection.ui.pcm.main.maintain;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MaintainRecordFragment_ViewBinding implements Unbinder {
  private MaintainRecordFragment target;

  /**
   * Held so unbind can detach the date-range row's listener.
   */
  private View llTimeView;

  /**
   * Held so unbind can detach the status label's listener.
   */
  private View statusView;

  @UiThread
  public MaintainRecordFragment_ViewBinding(final MaintainRecordFragment target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    View view;
    // findRequiredView fails if the id is missing. The view it finds is cast to the field's type
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    // The clicked view is passed through so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onViewClicked'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordFragment target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.llTime = null;
    target.rcvList = null;
    target.tv_status = null;
    target.refreshlayout = null;

    // The listeners are removed after the fields are nulled, which works because the binding keeps
    // its own references to both views.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    statusView.setOnClickListener(null);
    statusView = null;
  }
}
