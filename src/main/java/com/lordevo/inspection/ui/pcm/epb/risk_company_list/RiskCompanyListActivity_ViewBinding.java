package com.lordevo.inspection.ui.pcm.epb.risk_company_list;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RiskCompanyListActivity_ViewBinding implements Unbinder {
  private RiskCompanyListActivity target;

  private View tvSearchView;

  private View rlAreaView;

  private View ivBackView;

  @UiThread
  public RiskCompanyListActivity_ViewBinding(RiskCompanyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskCompanyListActivity_ViewBinding(final RiskCompanyListActivity target, View source) {
    this.target = target;

    View view;
    target.rbStatus1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rbStatus1'", RadioButton.class);
    target.rbStatus2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rbStatus2'", RadioButton.class);
    target.rbStatus3 = Utils.findRequiredViewAsType(source, R.id.rb_status_3, "field 'rbStatus3'", RadioButton.class);
    target.rbStatus4 = Utils.findRequiredViewAsType(source, R.id.rb_status_4, "field 'rbStatus4'", RadioButton.class);
    target.rgData = Utils.findRequiredViewAsType(source, R.id.rg_data, "field 'rgData'", RadioGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_area, "field 'rlArea' and method 'onViewClicked'");
    target.rlArea = Utils.castView(view, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    rlAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    RiskCompanyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbStatus1 = null;
    target.rbStatus2 = null;
    target.rbStatus3 = null;
    target.rbStatus4 = null;
    target.rgData = null;
    target.toolbar = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvArea = null;
    target.rlArea = null;
    target.rcvList = null;
    target.llContent = null;
    target.refreshlayout = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    rlAreaView.setOnClickListener(null);
    rlAreaView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
