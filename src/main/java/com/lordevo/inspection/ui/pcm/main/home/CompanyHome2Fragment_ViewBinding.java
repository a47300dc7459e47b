/*
 * Binds a CompanyHome2Fragment to the views of its inflated layout through ButterKnife's Utils
 * helpers. The constructor looks up each view by resource id in the source view, casts it to the
 * fragment field's type and writes it straight into that field. Clickable views also get a
 * DebouncingOnClickListener that forwards to the fragment's single onViewClicked handler, and each
 * of those views is kept in a private field here. unbind undoes both steps: it clears the
 * fragment's view fields, then detaches every listener and drops the kept views. The constructor
 * must run once on the UI thread before the fragment touches its fields, and unbind must run at
 * most once afterwards.
 */
package com.lordevo.inspection.ui.pcm.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.lordevo.inspection.views.CompanyHomeImageTagLayout;
import com.lordevo.inspection.views.InterceptScrollRelativeLayout;
import com.lordevo.inspection.views.MapRelativeLayout;
import com.lordevo.inspection.views.ScrollScale3DImageView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CompanyHome2Fragment_ViewBinding implements Unbinder {
    /**
     * Acts as the bound flag: set at the start of the constructor and set to null by unbind, which
     * checks it first and throws if it is already null.
     */
    private CompanyHome2Fragment fragment;
    /**
     * This field and the ones after it hold every view that received a click listener, so unbind
     * can remove each listener. For the click-only views bound near the end of the constructor
     * (ll_zwss, ll_scx, ll_jgx, ll_scss, rl_see_real_time_data, tv_run_landscape_see_more), the
     * fragment has no field, and these fields are the only references kept.
     */
    private View memberInfoCView;
    private View ggCloseView;
    private View ggView;
    private View topFxBgView;
    private View callPhoneView;
    private View addressView;
    private View nowErrView;
    private View todayErrView;
    private View lineSelectTimeView;
    private View runChartView;
    private View dataChartView;
    private View lineNameView;
    private View hbarTimeDayView;
    private View seeMoreHbrView;
    private View companyImageView;
    private View image3dView;
    private View landscapeMoreImageView;
    private View landscapeMore3dImageView;
    private View body3dView;
    private View zwssView;
    private View scxView;
    private View jgxView;
    private View scssView;
    private View realTimeDataView;
    private View runLandscapeSeeMoreView;

    /**
     * source is the root of the fragment's layout. findRequiredView throws if an id is missing,
     * and castView throws if a view has the wrong type. Such a failure stops the constructor
     * partway, so fields assigned before it stay set and the ones after it stay unassigned.
     */
    @UiThread
    public CompanyHome2Fragment_ViewBinding(CompanyHome2Fragment fragment, View source) {
        // Stored so unbind can reach the fragment later. The anonymous listeners below capture the
        // constructor parameter, not this field, so clearing the field in unbind does not cut
        // their reference. That is why unbind must also remove the listeners.
        this.fragment = fragment;
        // A plain findRequiredView with no cast, unlike the typed lookups below. The quoted string
        // is only used in the error message when the id cannot be found.
        fragment.viewCompanyHomeTopC = Utils.findRequiredView(source, R.id.view_company_home_top_c, "field 'viewCompanyHomeTopC'");
        // Reused for every clickable lookup. After each one it is copied into a dedicated field,
        // so the next lookup can overwrite it safely.
        View view;
        // Done in two steps, lookup then castView, because the same View object must fill the
        // typed fragment field, be kept here and receive the listener. The description names both
        // the field and the method so that a failure message shows which binding broke.
        view = Utils.findRequiredView(source, R.id.iv_member_info_c, "field 'ivMemberInfoC' and method 'onViewClicked'");
        fragment.ivMemberInfoC = Utils.castView(view, R.id.iv_member_info_c, "field 'ivMemberInfoC'", ImageView.class);
        memberInfoCView = view;
        // Every listener in this constructor forwards to the same fragment.onViewClicked and
        // passes the clicked view as p0. The fragment must therefore tell sources apart from that
        // argument. A view added here with an id the handler does not recognise would get a
        // listener but no action. The debouncing base class drops clicks that arrive before the
        // previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines lookup and cast in one call. It is used for views that
        // only need a field and no listener.
        fragment.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        fragment.toolbarC = Utils.findRequiredViewAsType(source, R.id.toolbar_c, "field 'toolbarC'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.iv_gg_close, "field 'ivGgClose' and method 'onViewClicked'");
        fragment.ivGgClose = Utils.castView(view, R.id.iv_gg_close, "field 'ivGgClose'", ImageView.class);
        ggCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        fragment.ivGgTs = Utils.findRequiredViewAsType(source, R.id.iv_gg_ts, "field 'ivGgTs'", ImageView.class);
        fragment.tvGgContent = Utils.findRequiredViewAsType(source, R.id.tv_gg_content, "field 'tvGgContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_gg, "field 'rlGg' and method 'onViewClicked'");
        fragment.rlGg = Utils.castView(view, R.id.rl_gg, "field 'rlGg'", RelativeLayout.class);
        ggView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_top_fx_bg, "field 'ivTopFxBg' and method 'onViewClicked'");
        fragment.ivTopFxBg = Utils.castView(view, R.id.iv_top_fx_bg, "field 'ivTopFxBg'", ImageView.class);
        topFxBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        fragment.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        fragment.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        fragment.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        fragment.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // ivCallPhone gets no listener of its own; the click binding for calling is placed on
        // ll_call_phone just below.
        fragment.ivCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_call_phone, "field 'llCallPhone' and method 'onViewClicked'");
        fragment.llCallPhone = Utils.castView(view, R.id.ll_call_phone, "field 'llCallPhone'", LinearLayout.class);
        callPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // Unlike the other text views in this block, tvAddress is clickable, so it goes through
        // the lookup, cast and listener sequence.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
        fragment.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // The error counters and the clickable rows around them are bound separately: tvNowErrNum
        // and tvTodayErrNum only display values, while ll_now_err and ll_today_err take the
        // clicks.
        fragment.tvNowErrNum = Utils.findRequiredViewAsType(source, R.id.tv_now_err_num, "field 'tvNowErrNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_now_err, "field 'llNowErr' and method 'onViewClicked'");
        fragment.llNowErr = Utils.castView(view, R.id.ll_now_err, "field 'llNowErr'", LinearLayout.class);
        nowErrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        fragment.tvTodayErrNum = Utils.findRequiredViewAsType(source, R.id.tv_today_err_num, "field 'tvTodayErrNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_today_err, "field 'llTodayErr' and method 'onViewClicked'");
        fragment.llTodayErr = Utils.castView(view, R.id.ll_today_err, "field 'llTodayErr'", LinearLayout.class);
        todayErrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        fragment.tvControlLineCount = Utils.findRequiredViewAsType(source, R.id.tv_control_line_count, "field 'tvControlLineCount'", TextView.class);
        fragment.tvProductLineCount = Utils.findRequiredViewAsType(source, R.id.tv_product_line_count, "field 'tvProductLineCount'", TextView.class);
        fragment.tvProductDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_product_device_count, "field 'tvProductDeviceCount'", TextView.class);
        fragment.tvZwDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_zw_device_count, "field 'tvZwDeviceCount'", TextView.class);
        fragment.llLineContent = Utils.findRequiredViewAsType(source, R.id.ll_line_content, "field 'llLineContent'", LinearLayout.class);
        fragment.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
        fragment.imageTag = Utils.findRequiredViewAsType(source, R.id.image_tag, "field 'imageTag'", CompanyHomeImageTagLayout.class);
        fragment.llImageBody = Utils.findRequiredViewAsType(source, R.id.ll_image_body, "field 'llImageBody'", LinearLayout.class);
        fragment.llNoImage = Utils.findRequiredViewAsType(source, R.id.ll_no_image, "field 'llNoImage'", LinearLayout.class);
        // The field is named tvLineSelectTime but is bound to R.id.tv_run_select_time. A rename of
        // either the field or the layout id must keep this pairing, or the lookup will fail at
        // runtime.
        view = Utils.findRequiredView(source, R.id.tv_run_select_time, "field 'tvLineSelectTime' and method 'onViewClicked'");
        fragment.tvLineSelectTime = Utils.castView(view, R.id.tv_run_select_time, "field 'tvLineSelectTime'", TextView.class);
        lineSelectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // chartLine, scrollView and refreshlayout are library view types, not TextView or
        // LinearLayout. findRequiredViewAsType checks that the layout declares exactly these
        // classes or subclasses of them.
        fragment.chartLine = Utils.findRequiredViewAsType(source, R.id.chart_line, "field 'chartLine'", LineChart.class);
        fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        fragment.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        // tv_run_chart and tv_data_chart are two separate clickable views handled by the same
        // onViewClicked. Any switching between them must be done in the fragment's handler.
        view = Utils.findRequiredView(source, R.id.tv_run_chart, "field 'tvRunChart' and method 'onViewClicked'");
        fragment.tvRunChart = Utils.castView(view, R.id.tv_run_chart, "field 'tvRunChart'", TextView.class);
        runChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_chart, "field 'tvDataChart' and method 'onViewClicked'");
        fragment.tvDataChart = Utils.castView(view, R.id.tv_data_chart, "field 'tvDataChart'", TextView.class);
        dataChartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_line_name, "field 'tvLineName' and method 'onViewClicked'");
        fragment.tvLineName = Utils.castView(view, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
        lineNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hbar_time_day, "field 'tvHbarTimeDay' and method 'onViewClicked'");
        fragment.tvHbarTimeDay = Utils.castView(view, R.id.tv_hbar_time_day, "field 'tvHbarTimeDay'", TextView.class);
        hbarTimeDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // The _c and _z horizontal bar charts are bound as a pair, and so are their
        // isrl_hbar_c/isrl_hbar_z containers and later the rcv_run_c_mark/rcv_run_z_mark lists and
        // the c/z mark views. A change to one side of a pair usually needs the matching change on
        // the other side.
        fragment.chart_hbar_c = Utils.findRequiredViewAsType(source, R.id.chart_hbar_c, "field 'chart_hbar_c'", HorizontalBarChart.class);
        fragment.chart_hbar_z = Utils.findRequiredViewAsType(source, R.id.chart_hbar_z, "field 'chart_hbar_z'", HorizontalBarChart.class);
        view = Utils.findRequiredView(source, R.id.tv_see_more_hbr, "field 'tvSeeMoreHbr' and method 'onViewClicked'");
        fragment.tvSeeMoreHbr = Utils.castView(view, R.id.tv_see_more_hbr, "field 'tvSeeMoreHbr'", TextView.class);
        seeMoreHbrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        fragment.isrl_hbar_c = Utils.findRequiredViewAsType(source, R.id.isrl_hbar_c, "field 'isrl_hbar_c'", InterceptScrollRelativeLayout.class);
        fragment.isrl_hbar_z = Utils.findRequiredViewAsType(source, R.id.isrl_hbar_z, "field 'isrl_hbar_z'", InterceptScrollRelativeLayout.class);
        fragment.llRunStatus = Utils.findRequiredViewAsType(source, R.id.ll_run_status, "field 'llRunStatus'", LinearLayout.class);
        fragment.chartLinePower = Utils.findRequiredViewAsType(source, R.id.chart_line_power, "field 'chartLinePower'", LineChart.class);
        // Like viewCompanyHomeTopC, viewData is fetched without a type check and stored as a plain
        // View.
        fragment.viewData = Utils.findRequiredView(source, R.id.view_data, "field 'viewData'");
        fragment.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
        fragment.llRunHbarContent = Utils.findRequiredViewAsType(source, R.id.ll_run_hbar_content, "field 'llRunHbarContent'", LinearLayout.class);
        // The MapRelativeLayout and InterceptScrollRelativeLayout types are app views. The binding
        // only checks their class; it does not configure them.
        fragment.mrl_chart = Utils.findRequiredViewAsType(source, R.id.mrl_chart, "field 'mrl_chart'", MapRelativeLayout.class);
        fragment.mrl_chart_c = Utils.findRequiredViewAsType(source, R.id.mrl_chart_c, "field 'mrl_chart_c'", MapRelativeLayout.class);
        fragment.rcv_run_line_list = Utils.findRequiredViewAsType(source, R.id.rcv_run_line_list, "field 'rcv_run_line_list'", RecyclerView.class);
        fragment.rcv_run_c_mark = Utils.findRequiredViewAsType(source, R.id.rcv_run_c_mark, "field 'rcv_run_c_mark'", RecyclerView.class);
        fragment.rcv_run_z_mark = Utils.findRequiredViewAsType(source, R.id.rcv_run_z_mark, "field 'rcv_run_z_mark'", RecyclerView.class);
        fragment.chartLineC = Utils.findRequiredViewAsType(source, R.id.chart_line_c, "field 'chartLineC'", LineChart.class);
        fragment.ll_chart_line_c_mark = Utils.findRequiredViewAsType(source, R.id.ll_chart_line_c_mark, "field 'll_chart_line_c_mark'", LinearLayout.class);
        fragment.ll_chart_line_z_mark = Utils.findRequiredViewAsType(source, R.id.ll_chart_line_z_mark, "field 'll_chart_line_z_mark'", LinearLayout.class);
        fragment.tv_chart_line_c_mark_content = Utils.findRequiredViewAsType(source, R.id.tv_chart_line_c_mark_content, "field 'tv_chart_line_c_mark_content'", TextView.class);
        fragment.tv_chart_line_z_mark_content = Utils.findRequiredViewAsType(source, R.id.tv_chart_line_z_mark_content, "field 'tv_chart_line_z_mark_content'", TextView.class);
        // The company image, 3D image and the two landscape "see more" entries each get their own
        // kept view field. This lets unbind detach their listeners one by one.
        view = Utils.findRequiredView(source, R.id.tv_company_image, "field 'tvCompanyImage' and method 'onViewClicked'");
        fragment.tvCompanyImage = Utils.castView(view, R.id.tv_company_image, "field 'tvCompanyImage'", TextView.class);
        companyImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3d_image, "field 'tv3dImage' and method 'onViewClicked'");
        fragment.tv3dImage = Utils.castView(view, R.id.tv_3d_image, "field 'tv3dImage'", TextView.class);
        image3dView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_landscape_more_image, "field 'tv_see_landscape_more_image' and method 'onViewClicked'");
        fragment.tv_see_landscape_more_image = Utils.castView(view, R.id.tv_see_landscape_more_image, "field 'tv_see_landscape_more_image'", TextView.class);
        landscapeMoreImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_landscape_more_3d_image, "field 'tv_see_landscape_more_3d_image' and method 'onViewClicked'");
        fragment.tv_see_landscape_more_3d_image = Utils.castView(view, R.id.tv_see_landscape_more_3d_image, "field 'tv_see_landscape_more_3d_image'", TextView.class);
        landscapeMore3dImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        fragment.rlImageContent = Utils.findRequiredViewAsType(source, R.id.rl_image_content, "field 'rlImageContent'", RelativeLayout.class);
        fragment.ll_run_data_top = Utils.findRequiredViewAsType(source, R.id.ll_run_data_top, "field 'll_run_data_top'", LinearLayout.class);
        // ss3iv_view is bound as a ScrollScale3DImageView. The castView check fails here if the
        // layout declares a different class for this id.
        fragment.ss3iv_view = Utils.findRequiredViewAsType(source, R.id.ss3iv_view, "field 'ss3iv_view'", ScrollScale3DImageView.class);
        // ll3dBody is both a fragment field and a click target. The neighbouring ll_no_3d_image,
        // ll_3d_content and rcv_3d_line are only fields.
        view = Utils.findRequiredView(source, R.id.ll_3d_body, "field 'll3dBody' and method 'onViewClicked'");
        fragment.ll3dBody = Utils.castView(view, R.id.ll_3d_body, "field 'll3dBody'", LinearLayout.class);
        body3dView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        fragment.ll_no_3d_image = Utils.findRequiredViewAsType(source, R.id.ll_no_3d_image, "field 'll_no_3d_image'", LinearLayout.class);
        fragment.ll_3d_content = Utils.findRequiredViewAsType(source, R.id.ll_3d_content, "field 'll_3d_content'", LinearLayout.class);
        fragment.rcv_3d_line = Utils.findRequiredViewAsType(source, R.id.rcv_3d_line, "field 'rcv_3d_line'", RecyclerView.class);
        // The description mentions only the method because this view has no fragment field. The
        // fragment can reach it only through the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_zwss, "method 'onViewClicked'");
        zwssView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scx, "method 'onViewClicked'");
        scxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jgx, "method 'onViewClicked'");
        jgxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scss, "method 'onViewClicked'");
        scssView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // rl_see_real_time_data and tv_run_landscape_see_more follow the same click-only pattern.
        // Their kept views here are the only way unbind can find them again.
        view = Utils.findRequiredView(source, R.id.rl_see_real_time_data, "method 'onViewClicked'");
        realTimeDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        // Last binding. A new clickable view needs three things: a kept-view field, a
        // lookup-and-listener block here, and a matching pair of lines in unbind. Without the
        // unbind pair, its listener would stay attached and keep pointing at the fragment.
        view = Utils.findRequiredView(source, R.id.tv_run_landscape_see_more, "method 'onViewClicked'");
        runLandscapeSeeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation. A second call throws
     * IllegalStateException because the bound flag is already null.
     */
    @CallSuper
    @Override
    public void unbind() {
        // Read into a local before the field is cleared, so the lines below can still reach the
        // fragment's fields after this.fragment becomes null.
        CompanyHome2Fragment target = this.fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fragment fields, so once unbind has got past the check, a repeated
        // call fails on the null check.
        this.fragment = null;
        // Every field the constructor assigned is nulled here, so the fragment no longer
        // references the old view hierarchy. Any code that reads these fields after unbind sees
        // null instead of a detached view.
        target.viewCompanyHomeTopC = null;
        target.ivMemberInfoC = null;
        target.tvName = null;
        target.toolbarC = null;
        target.ivGgClose = null;
        target.ivGgTs = null;
        target.tvGgContent = null;
        target.rlGg = null;
        target.ivTopFxBg = null;
        target.tvStatus = null;
        target.tvIndustry = null;
        target.tvPeople = null;
        target.tvPhone = null;
        target.ivCallPhone = null;
        target.llCallPhone = null;
        target.tvAddress = null;
        target.tvNowErrNum = null;
        target.llNowErr = null;
        target.tvTodayErrNum = null;
        target.llTodayErr = null;
        target.tvControlLineCount = null;
        target.tvProductLineCount = null;
        target.tvProductDeviceCount = null;
        target.tvZwDeviceCount = null;
        target.llLineContent = null;
        target.rcvImage = null;
        target.imageTag = null;
        target.llImageBody = null;
        target.llNoImage = null;
        target.tvLineSelectTime = null;
        target.chartLine = null;
        target.scrollView = null;
        target.refreshlayout = null;
        target.tvRunChart = null;
        target.tvDataChart = null;
        target.tvLineName = null;
        target.tvHbarTimeDay = null;
        target.chart_hbar_c = null;
        target.chart_hbar_z = null;
        target.tvSeeMoreHbr = null;
        target.isrl_hbar_c = null;
        target.isrl_hbar_z = null;
        target.llRunStatus = null;
        target.chartLinePower = null;
        target.viewData = null;
        target.rlData = null;
        target.llRunHbarContent = null;
        target.mrl_chart = null;
        target.mrl_chart_c = null;
        target.rcv_run_line_list = null;
        target.rcv_run_c_mark = null;
        target.rcv_run_z_mark = null;
        target.chartLineC = null;
        target.ll_chart_line_c_mark = null;
        target.ll_chart_line_z_mark = null;
        target.tv_chart_line_c_mark_content = null;
        target.tv_chart_line_z_mark_content = null;
        target.tvCompanyImage = null;
        target.tv3dImage = null;
        target.tv_see_landscape_more_image = null;
        target.tv_see_landscape_more_3d_image = null;
        target.rlImageContent = null;
        target.ll_run_data_top = null;
        target.ss3iv_view = null;
        target.ll3dBody = null;
        target.ll_no_3d_image = null;
        target.ll_3d_content = null;
        // The fragment-field list ends here. The click-only views have no fragment fields, so
        // nothing for them appears above.
        target.rcv_3d_line = null;

        // Each listener holds the fragment captured in the constructor. Setting it to null breaks
        // the view-to-fragment reference and stops later clicks from calling onViewClicked on a
        // fragment whose fields are now null. Every kept view is cleared in the same two-step way.
        memberInfoCView.setOnClickListener(null);
        memberInfoCView = null;
        ggCloseView.setOnClickListener(null);
        ggCloseView = null;
        ggView.setOnClickListener(null);
        ggView = null;
        topFxBgView.setOnClickListener(null);
        topFxBgView = null;
        callPhoneView.setOnClickListener(null);
        callPhoneView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        nowErrView.setOnClickListener(null);
        nowErrView = null;
        todayErrView.setOnClickListener(null);
        todayErrView = null;
        lineSelectTimeView.setOnClickListener(null);
        lineSelectTimeView = null;
        runChartView.setOnClickListener(null);
        runChartView = null;
        dataChartView.setOnClickListener(null);
        dataChartView = null;
        lineNameView.setOnClickListener(null);
        lineNameView = null;
        hbarTimeDayView.setOnClickListener(null);
        hbarTimeDayView = null;
        seeMoreHbrView.setOnClickListener(null);
        seeMoreHbrView = null;
        companyImageView.setOnClickListener(null);
        companyImageView = null;
        image3dView.setOnClickListener(null);
        image3dView = null;
        landscapeMoreImageView.setOnClickListener(null);
        landscapeMoreImageView = null;
        landscapeMore3dImageView.setOnClickListener(null);
        landscapeMore3dImageView = null;
        body3dView.setOnClickListener(null);
        body3dView = null;
        // The click-only views are cleared the same way. Here this is the only cleanup they get,
        // since the fragment held no field for them.
        zwssView.setOnClickListener(null);
        zwssView = null;
        scxView.setOnClickListener(null);
        scxView = null;
        jgxView.setOnClickListener(null);
        jgxView = null;
        scssView.setOnClickListener(null);
        scssView = null;
        realTimeDataView.setOnClickListener(null);
        realTimeDataView = null;
        runLandscapeSeeMoreView.setOnClickListener(null);
        // Last kept view. After this line the binding holds no references, and the only valid next
        // step is to discard it.
        runLandscapeSeeMoreView = null;
    }
}
