/*
 * Connects an EPBTodayAlertFragment to the views inside a source view and sends clicks on five of
 * those views to the fragment's onViewClicked. The constructor looks up each view by id, casts it
 * to the field's type, and assigns it to the fragment. It also keeps every clickable view in a
 * private field so that unbind can detach its listener later. Clicks go through ButterKnife's
 * DebouncingOnClickListener, so rapid repeated clicks are collapsed. unbind works once only; a
 * second call throws IllegalStateException.
 */
package com.lordevo.inspection.ui.pcm.main.alert.epb;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EPBTodayAlertFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It is set to null by unbind, and that null is
   * how a repeated unbind is detected.
   */
  private EPBTodayAlertFragment target;

  /**
   * These views carry listeners that point back to the fragment. They are held here only so that
   * unbind can remove those listeners; only ll_area is also stored in a fragment field.
   */
  private View llAreaView;

  private View llOperateView;

  private View llSbStatusView;

  private View llGjhsStatusView;

  private View tvSearchTodayView;

  @UiThread
  public EPBTodayAlertFragment_ViewBinding(final EPBTodayAlertFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description, which names the field, if the id
    // is missing or the view has another type, so a layout mismatch shows up at bind time.
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_today_search, "field 'etSearch'", EditText.class);
    // ll_area is both a field and a click source, so it is found once as a plain View. It is then
    // cast for the field and reused for the listener instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onViewClicked'");
    target.ll_area = Utils.castView(view, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    llAreaView = view;
    // The clicked view is passed through so that onViewClicked can branch on its id; all five
    // listeners share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_down1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'iv_down1'", ImageView.class);
    target.tv_operate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tv_operate'", TextView.class);
    target.tv_sb_status = Utils.findRequiredViewAsType(source, R.id.tv_sb_status, "field 'tv_sb_status'", TextView.class);
    target.tv_gjhs_status = Utils.findRequiredViewAsType(source, R.id.tv_gjhs_status, "field 'tv_gjhs_status'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.rg_level = Utils.findRequiredViewAsType(source, R.id.rg_level, "field 'rg_level'", RadioGroup.class);
    target.rb_level1 = Utils.findRequiredViewAsType(source, R.id.rb_level1, "field 'rb_level1'", RadioButton.class);
    target.rb_level2 = Utils.findRequiredViewAsType(source, R.id.rb_level2, "field 'rb_level2'", RadioButton.class);
    // ll_operate has no matching fragment field; only its click is bound, so this private field is
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_operate, "method 'onViewClicked'");
    llOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sb_status, "method 'onViewClicked'");
    llSbStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gjhs_status, "method 'onViewClicked'");
    llGjhsStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_today, "method 'onViewClicked'");
    tvSearchTodayView = view;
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
    // The target is copied to a local and the field is cleared before the views are released. A
    // second unbind then fails at the null check instead of clearing twice.
    EPBTodayAlertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the old view hierarchy be collected while the fragment
    // instance lives on.
    target.rcvList = null;
    target.refreshlayout = null;
    target.etSearch = null;
    target.ll_area = null;
    target.iv_down1 = null;
    target.tv_operate = null;
    target.tv_sb_status = null;
    target.tv_gjhs_status = null;
    target.tv_area = null;
    target.rg_level = null;
    target.rb_level1 = null;
    target.rb_level2 = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the fragment through the anonymous listeners.
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llOperateView.setOnClickListener(null);
    llOperateView = null;
    llSbStatusView.setOnClickListener(null);
    llSbStatusView = null;
    llGjhsStatusView.setOnClickListener(null);
    llGjhsStatusView = null;
    tvSearchTodayView.setOnClickListener(null);
    tvSearchTodayView = null;
  }
}
