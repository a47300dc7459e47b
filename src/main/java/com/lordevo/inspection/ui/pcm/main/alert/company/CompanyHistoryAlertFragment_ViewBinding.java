package com.lordevo.inspection.ui.pcm.main.alert.company;

import android.view.View;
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

public class CompanyHistoryAlertFragment_ViewBinding implements Unbinder {
    private CompanyHistoryAlertFragment target;

    private View viewLlLineName;
    private View viewLlTime;
    private View viewLlTimeDuration;
    private View viewLlAlertType;
    private View viewLlYsTime;

    @UiThread
    public CompanyHistoryAlertFragment_ViewBinding(final CompanyHistoryAlertFragment target, View source) {
        this.target = target;

        View view;
        target.ll_3_select = Utils.findRequiredViewAsType(source, R.id.ll_3_select, "field 'll_3_select'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_ys_time, "field 'll_ys_time' and method 'onViewClicked'");
        target.ll_ys_time = Utils.castView(view, R.id.ll_ys_time, "field 'll_ys_time'", LinearLayout.class);
        viewLlYsTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_line_name, "field 'll_line_name' and method 'onViewClicked'");
        target.ll_line_name = Utils.castView(view, R.id.ll_line_name, "field 'll_line_name'", LinearLayout.class);
        viewLlLineName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rb_status_1 = Utils.findRequiredViewAsType(source, R.id.rb_status_1, "field 'rb_status_1'", RadioButton.class);
        target.rb_status_2 = Utils.findRequiredViewAsType(source, R.id.rb_status_2, "field 'rb_status_2'", RadioButton.class);
        target.rb_status_4 = Utils.findRequiredViewAsType(source, R.id.rb_status_4, "field 'rb_status_4'", RadioButton.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.rg_status = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rg_status'", RadioGroup.class);
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.rcvListYS = Utils.findRequiredViewAsType(source, R.id.rcv_list_ys, "field 'rcvListYS'", RecyclerView.class);
        target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.tvTimeStartYs = Utils.findRequiredViewAsType(source, R.id.tv_time_start_ys, "field 'tvTimeStartYs'", TextView.class);
        target.tvTimeEndYs = Utils.findRequiredViewAsType(source, R.id.tv_time_end_ys, "field 'tvTimeEndYs'", TextView.class);
        target.tv_alert_type = Utils.findRequiredViewAsType(source, R.id.tv_alert_type, "field 'tv_alert_type'", TextView.class);
        target.tv_time_duration = Utils.findRequiredViewAsType(source, R.id.tv_time_duration, "field 'tv_time_duration'", TextView.class);
        target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
        target.view_line_name = Utils.findRequiredView(source, R.id.view_line_name, "field 'view_line_name'");
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
        viewLlTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time_duration, "method 'onViewClicked'");
        viewLlTimeDuration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_alert_type, "method 'onViewClicked'");
        viewLlAlertType = view;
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
        CompanyHistoryAlertFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_3_select = null;
        target.ll_ys_time = null;
        target.ll_line_name = null;
        target.rb_status_1 = null;
        target.rb_status_2 = null;
        target.rb_status_4 = null;
        target.refreshlayout = null;
        target.rg_status = null;
        target.rcvList = null;
        target.rcvListYS = null;
        target.tvLineName = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.tvTimeStartYs = null;
        target.tvTimeEndYs = null;
        target.tv_alert_type = null;
        target.tv_time_duration = null;
        target.rl_list = null;
        target.view_line_name = null;

        viewLlLineName.setOnClickListener(null);
        viewLlLineName = null;
        viewLlTime.setOnClickListener(null);
        viewLlTime = null;
        viewLlTimeDuration.setOnClickListener(null);
        viewLlTimeDuration = null;
        viewLlAlertType.setOnClickListener(null);
        viewLlAlertType = null;
        viewLlYsTime.setOnClickListener(null);
        viewLlYsTime = null;
    }
}
