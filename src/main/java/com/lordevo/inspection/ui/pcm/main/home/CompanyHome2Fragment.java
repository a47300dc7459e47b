/*
 * Runs a company home screen. It shows a profile header with counters and a notice banner, then a
 * tabbed area with company photos and their device tags, running-status bar charts and power
 * curves for a chosen line, run-line current curves, and a scaled device layout. Presenter results
 * reach it through the MapContract.MapView2 callbacks. Each callback copies its data into list
 * fields, then renders an MPAndroidChart chart or notifies an adapter. initViews configures the
 * charts, and initAdapters builds the adapters and calls loadAllData, so the adapters exist before
 * callbacks that notify them. The isEpbCompany flag picks where the company comes from and whether
 * taps open screens or post events.
 */
package com.lordevo.inspection.ui.pcm.main.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.CompanyHome3DLineListAdapter;
import com.lordevo.inspection.adapter.CompanyHomeImageListAdapter;
import com.lordevo.inspection.adapter.CompanyHomeRunLineChartMarkListAdapter;
import com.lordevo.inspection.adapter.CompanyHomeRunLineListAdapter;
import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.Device;
import com.lordevo.inspection.bean.Device3DBean;
import com.lordevo.inspection.bean.GetAllPowerDate;
import com.lordevo.inspection.bean.GetCompanyTopNumData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.TrendData;
import com.lordevo.inspection.dialog.CountDownDialog;
import com.lordevo.inspection.dialog.RiskStatusDialog;
import com.lordevo.inspection.ui.pcm.company.all_device_power_contrast.AllDevicePowerContrastActivity;
import com.lordevo.inspection.ui.pcm.company.device_3d_image.Device3DImage2Activity;
import com.lordevo.inspection.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.lordevo.inspection.ui.pcm.company.landscape_company_image.LandscapeCompanyImageActivity;
import com.lordevo.inspection.ui.pcm.company.landscape_run_line.LandscapeRunLineActivity;
import com.lordevo.inspection.ui.pcm.company.line_list.LineListActivity;
import com.lordevo.inspection.ui.pcm.company.realtime_data.RealtimeDataActivity;
import com.lordevo.inspection.ui.pcm.company.show_all_hbar_data.ShowAllHbarDataActivity;
import com.lordevo.inspection.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.MapNavigator;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.views.CompanyHomeImageTagLayout;
import com.lordevo.inspection.views.HBarClickMarkerView;
import com.lordevo.inspection.views.Home3LineClickMarkerView;
import com.lordevo.inspection.views.HomeLineAllDevicePowerMarkerView;
import com.lordevo.inspection.views.InterceptScrollRelativeLayout;
import com.lordevo.inspection.views.MapRelativeLayout;
import com.lordevo.inspection.views.ScrollScale3DImageView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyHome2Fragment extends BaseFragment<MapContract.MapView2, CompanyHomePresenter> implements MapContract.MapView2 {

    /**
     * ButterKnife fills these fields from the view ids of fragment_company_home2. The id is the
     * only link between each field and its view, so renaming an id in the layout needs the
     * matching annotation changed too.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_top_fx_bg)
    ImageView ivTopFxBg;
    @BindView(R.id.tv_now_err_num)
    TextView tvNowErrNum;
    @BindView(R.id.tv_today_err_num)
    TextView tvTodayErrNum;
    @BindView(R.id.tv_control_line_count)
    TextView tvControlLineCount;
    @BindView(R.id.tv_product_line_count)
    TextView tvProductLineCount;
    @BindView(R.id.tv_product_device_count)
    TextView tvProductDeviceCount;
    @BindView(R.id.tv_zw_device_count)
    TextView tvZwDeviceCount;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_company_image)
    TextView tvCompanyImage;
    @BindView(R.id.rl_image_content)
    RelativeLayout rlImageContent;
    @BindView(R.id.toolbar_c)
    Toolbar toolbarC;
    @BindView(R.id.view_company_home_top_c)
    View viewCompanyHomeTopC;
    @BindView(R.id.iv_member_info_c)
    ImageView ivMemberInfoC;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @BindView(R.id.ll_image_body)
    LinearLayout llImageBody;
    @BindView(R.id.image_tag)
    CompanyHomeImageTagLayout imageTag;
    @BindView(R.id.ll_no_image)
    LinearLayout llNoImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.tv_run_chart)
    TextView tvRunChart;
    /**
     * Stacked horizontal bar chart for the devices whose effect is 0, drawn by renderCStatusChart.
     * chart_hbar_z below is its twin for effect 1, drawn by renderZStatusChart.
     */
    @BindView(R.id.chart_hbar_c)
    HorizontalBarChart chart_hbar_c;
    /**
     * Wrapper around chart_hbar_c. renderCStatusChart gives it the NestedScrollView only when more
     * than 8 bars make the chart scroll internally, and passes null otherwise.
     */
    @BindView(R.id.isrl_hbar_c)
    InterceptScrollRelativeLayout isrl_hbar_c;
    @BindView(R.id.ll_run_status)
    LinearLayout llRunStatus;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.chart_hbar_z)
    HorizontalBarChart chart_hbar_z;
    @BindView(R.id.isrl_hbar_z)
    InterceptScrollRelativeLayout isrl_hbar_z;
    /**
     * Power curve chart with one line per device of the production line in productLineId, drawn by
     * renderPowerChart from lineStatusList.
     */
    @BindView(R.id.chart_line_power)
    LineChart chartLinePower;
    @BindView(R.id.tv_hbar_time_day)
    TextView tvHbarTimeDay;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.view_data)
    View viewData;
    @BindView(R.id.tv_data_chart)
    TextView tvDataChart;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.ll_call_phone)
    LinearLayout llCallPhone;
    @BindView(R.id.rcv_run_line_list)
    RecyclerView rcv_run_line_list;
    @BindView(R.id.tv_run_select_time)
    TextView tvLineSelectTime;
    @BindView(R.id.rl_gg)
    RelativeLayout rlGg;
    @BindView(R.id.tv_gg_content)
    TextView tvGgContent;
    @BindView(R.id.iv_gg_ts)
    ImageView ivGgTs;
    @BindView(R.id.iv_gg_close)
    ImageView ivGgClose;
    /**
     * Shared by two renderers: renderZMarkChart draws the effect-1 run-line curves here, and
     * renderTrendChart draws the three trend series here, so whichever runs last replaces the
     * other's data, formatter and listener.
     */
    @BindView(R.id.chart_line)
    LineChart chartLine;
    @BindView(R.id.rcv_run_z_mark)
    RecyclerView rcv_run_z_mark;
    @BindView(R.id.rcv_run_c_mark)
    RecyclerView rcv_run_c_mark;
    @BindView(R.id.mrl_chart)
    MapRelativeLayout mrl_chart;
    /**
     * Effect-0 run-line chart drawn by renderCMarkChart. Its floating text box
     * ll_chart_line_c_mark is placed by hand in the selection listener rather than by an
     * MPAndroidChart marker.
     */
    @BindView(R.id.chart_line_c)
    LineChart chartLineC;
    @BindView(R.id.tv_chart_line_c_mark_content)
    TextView tv_chart_line_c_mark_content;
    @BindView(R.id.ll_chart_line_c_mark)
    LinearLayout ll_chart_line_c_mark;
    @BindView(R.id.mrl_chart_c)
    MapRelativeLayout mrl_chart_c;
    @BindView(R.id.tv_chart_line_z_mark_content)
    TextView tv_chart_line_z_mark_content;
    @BindView(R.id.ll_chart_line_z_mark)
    LinearLayout ll_chart_line_z_mark;
    @BindView(R.id.tv_3d_image)
    TextView tv3dImage;
    @BindView(R.id.ll_3d_content)
    LinearLayout ll_3d_content;
    @BindView(R.id.rcv_3d_line)
    RecyclerView rcv_3d_line;
    @BindView(R.id.ll_no_3d_image)
    LinearLayout ll_no_3d_image;
    @BindView(R.id.ss3iv_view)
    ScrollScale3DImageView ss3iv_view;
    @BindView(R.id.ll_3d_body)
    LinearLayout ll3dBody;
    @BindView(R.id.ll_run_hbar_content)
    LinearLayout llRunHbarContent;
    @BindView(R.id.tv_see_more_hbr)
    TextView tvSeeMoreHbr;
    @BindView(R.id.tv_see_landscape_more_image)
    TextView tv_see_landscape_more_image;
    @BindView(R.id.tv_see_landscape_more_3d_image)
    TextView tv_see_landscape_more_3d_image;
    @BindView(R.id.ll_run_data_top)
    LinearLayout ll_run_data_top;
    @BindView(R.id.ll_line_content)
    LinearLayout llLineContent;
    @BindView(R.id.ll_now_err)
    LinearLayout llNowErr;
    @BindView(R.id.ll_today_err)
    LinearLayout llTodayErr;

    /**
     * Created lazily on the first tap of the call row and then reused for later permission
     * requests.
     */
    RxPermissions rxPermissions;
    CompanyHome3DLineListAdapter device3DLineAdapter;
    CompanyHomeRunLineListAdapter runLineAdapter;
    CompanyHomeRunLineChartMarkListAdapter zMarkAdapter;
    CompanyHomeRunLineChartMarkListAdapter cMarkAdapter;
    /**
     * Link set by showDeviceInfo. The notice tap and showDeviceInfo blank it when isAppInstalled
     * reports the checked package as present, so the message dialog then gets an empty link.
     */
    String noticeUrl;

    /**
     * Read once from the fragment arguments in initViews. When true, the company comes from the
     * activity intent and the counter rows open list screens; when false, the AppContext company
     * is used and those rows post events through EventHelper.
     */
    boolean isEpbCompany = false;//是否是普通用户企业查看

    /**
     * Index into productLineList and lineNameList used as the preselected row of the line picker.
     * showProductLines resets it to 0, and pickProductLine turns it to -1 when it no longer fits
     * the name list.
     */
    private int selectedLineIndex = 0;//选中的监管线下标

    /**
     * Tags for the photo currently shown, in the same order as its device positions. The
     * see-detail callback uses its position argument as an index into this list, so the order must
     * match what imageTag received.
     */
    List<CompanyHomeImageTagLayout.DeviceTag> imageTags = new ArrayList<>();//图片标签

    /**
     * Company photos backing imageAdapter. At most one item is marked checked, and imagePosition
     * points at it.
     */
    List<CompanyImageList.CompanyImage> companyImages = new ArrayList<>();//企业图片
    CompanyHomeImageListAdapter imageAdapter;
    /**
     * Passed to the landscape photo and 3D screens as their starting positions, so each must stay
     * a valid index into companyImages or pic3DLineList respectively.
     */
    int imagePosition = 0;//选中的企业图片
    int device3DPosition = 0;//选中的3D图片

    List<String> spareNames = new ArrayList<>();
    int spareIndex = 0;
    int spareMode = 1;
    List<TrendData> trendList = new ArrayList<>();//折线图
    ArrayList<Entry> riskEntries = new ArrayList<>();
    ArrayList<Entry> reportEntries = new ArrayList<>();
    ArrayList<Entry> feedbackEntries = new ArrayList<>();
    /**
     * Null in the isEpbCompany mode until showCompany delivers it. The call, address and
     * risk-banner taps check for null before use.
     */
    CompanyList.Company company;//公司信息
    String companyId;
    String companyName;

    /**
     * Query date for the bar and power charts, used with productLineId. runSelectTime is a
     * separate date for the run-line curves, so changing one picker never reloads the other's
     * data.
     */
    String selectedDate = "";//运行函数图表的选中日期
    /**
     * Every device of the selected line. cStatusList and zStatusList hold the same objects split
     * by effect 0 and 1, so setError or setColor on a split entry is visible through this list
     * too, and devices with any other effect appear only here.
     */
    List<GetLineDeviceStatusData.DeviceStatus> lineStatusList = new ArrayList<>();//整条产线所有设备的状态
    List<GetLineDeviceStatusData.DeviceStatus> cStatusList = new ArrayList<>();//产线上的初
    List<GetLineDeviceStatusData.DeviceStatus> zStatusList = new ArrayList<>();//产线上的追
    /**
     * Empty until showProductLines picks a line. The data-chart tap and the see-more tap do
     * nothing while it is empty.
     */
    String productLineId = "";//运行函数图表的选中产线
    List<String> lineNameList = new ArrayList<>();//所有产线的名称
    List<GetProductLineList.ProductLineData> productLineList = new ArrayList<>();//所有产线的列表
    List<GetProductLineList.ProductLineData> pic3DLineList = new ArrayList<>();//配置了3D图的产线列表
    /**
     * 1 shows llRunStatus (bar charts) and 2 shows rlData (power chart). The tab taps swap the two
     * layouts only when the mode actually changes.
     */
    private int chartMode = 1;//图表显示的类型，1运行情况，2，是设备调压
    private int currentTab = 0;//当前Tab  0企业图片，1运行函数图表，2设备调压，3三维图

    /**
     * Lines for the run-line strip, filled by showProductLineStats. Exactly one row is checked,
     * and selectedLineId holds its config id.
     */
    List<GetProductLineList.ProductLineData> runLineList = new ArrayList<>();
    /**
     * Devices from showOfflineDevices split by effect 1 (z) and 0 (c). Each item's check flag,
     * toggled by the mark adapters, decides whether its curve is drawn.
     */
    List<GetLineDeviceStatusData.DeviceStatus> zMarkStatusList = new ArrayList<>();//产线上追的信息
    List<GetLineDeviceStatusData.DeviceStatus> cMarkStatusList = new ArrayList<>();//产线上初的信息
    /**
     * Query date for loadRunLineData. initAdapters sets it to today, and the run date picker
     * replaces it.
     */
    String runSelectTime = "";
    int runLineIndex = 0;
    private String selectedLineId;
    private String selected3DLineId;
    /**
     * One-shot guards for this fragment instance. The focus warning and the high-risk dialog
     * appear at most once, even when refreshCompanyInfo runs again after a pull-to-refresh.
     */
    private boolean focusWarnShown = false;
    boolean riskDialogShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_home2;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_company_home_top_c;
    }


    /**
     * Built with the host activity. The presenter reports back through the MapView2 methods this
     * fragment implements.
     */
    @Override
    protected CompanyHomePresenter createPresenter() {
        return new CompanyHomePresenter(activity);
    }

    @Override
    public void initViews() {
        // Lets tapping the photo enlarge it and shows the tag layout's extra button; both flags
        // are read by CompanyHomeImageTagLayout.
        imageTag.setClickCanChangeBig(true);
        imageTag.setShowDWButton(true);

        // Both line-chart wrappers get the NestedScrollView they sit in, like the bar-chart
        // wrappers get it later when their charts scroll.
        mrl_chart.setScrollView(scrollView);
        mrl_chart_c.setScrollView(scrollView);

        rcvImage.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rcv_3d_line.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rcv_run_line_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rcv_run_z_mark.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rcv_run_c_mark.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        // Chart styling is applied before any data can arrive, because the render methods only set
        // data, formatters and sizes and rely on this setup for everything else.
        setupLineCharts();
        setupHbarCChart();
        setupHbarZChart();

        setupPowerChart();

        // getArguments() must be non-null here, which newInstance guarantees; a missing key reads
        // as false and selects the AppContext company mode.
        isEpbCompany = getArguments().getBoolean("isEPBCompany");
        if (isEpbCompany) {
            ivMemberInfoC.setVisibility(View.GONE);
            // The intent extra must hold a Company object, since getId is called on it at once.
            // The object is only used to copy out id and name.
            this.company = (CompanyList.Company) activity.getIntent().getSerializableExtra("CompanyInfo");
            toolbarC.setTitle("");
            toolbarC.setNavigationIcon(R.mipmap.ic_black_back);
            toolbarC.setNavigationOnClickListener(view -> activity.finish());
            companyId = company.getId();
            companyName = company.getCompanyName();

            // Dropped so company stays null until showCompany supplies a full record; this also
            // makes initAdapters skip its company block and keep the companyId just read.
            company = null;

            // Only this mode calls initAdapters directly; in the other mode it is invoked through
            // the MapView2 interface it overrides.
            initAdapters();
        } else {
            // companyId is not set in this branch; initAdapters copies it from company before
            // loadAllData needs it.
            company = AppContext.getInstance().getCompany();
            companyName = AppContext.getInstance().getCompany().getCompanyName();
        }

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks the presenter's requests as cancelable before reloading everything.
                // hideMessage later ends the refresh animation.
                presenter.setCancelable(true);
                loadAllData();
            }
        });

        viewData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the all-device power comparison only after a line is chosen, passing the
                // same line id and date the power chart uses.
                if (!TextUtils.isEmpty(productLineId)) {
                    Intent intent = new Intent(activity, AllDevicePowerContrastActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("lineId", productLineId);
                    intent.putExtra("selectTime", selectedDate);
                    intent.putExtra("companyName", companyName);
                    startActivity(intent);
                }
            }
        });
        // Bolds the two tab labels that are active on first show; the tab taps below move the bold
        // and dark color as the tab changes.
        tvRunChart.getPaint().setFakeBoldText(true);
        tvCompanyImage.getPaint().setFakeBoldText(true);


    }

    @OnClick({R.id.tv_run_landscape_see_more, R.id.tv_run_chart, R.id.tv_data_chart, R.id.tv_hbar_time_day, R.id.tv_line_name, R.id.tv_see_more_hbr, R.id.tv_run_select_time, R.id.rl_gg, R.id.iv_gg_close, R.id.ll_call_phone, R.id.tv_company_image, R.id.tv_3d_image, R.id.tv_address, R.id.tv_see_landscape_more_image, R.id.ll_3d_body, R.id.ll_scx, R.id.rl_see_real_time_data, R.id.ll_jgx, R.id.ll_scss, R.id.ll_zwss, R.id.iv_member_info_c, R.id.ll_now_err, R.id.tv_see_landscape_more_3d_image, R.id.iv_top_fx_bg, R.id.ll_today_err})
    public void onViewClicked(View view) {
        // Drops taps that come too quickly after the previous one, so a double tap cannot open two
        // activities or two pickers.
        if (BaseFragment.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_run_landscape_see_more: {
                Intent intent = new Intent(activity, LandscapeRunLineActivity.class);
                intent.putExtra("companyId", companyId);
                intent.putExtra("lineId", selectedLineId);
                intent.putExtra("selectTime", runSelectTime);
                startActivity(intent);
                break;
            }
            // Opens the alert list in history mode with today's date as both start and end. The
            // current-alert row below opens the same screen without those extras.
            case R.id.ll_today_err:
                if (isEpbCompany) {
                    // Sets company type 1 on the shared AppContext before opening the alert list.
                    AppContext.getInstance().setCompanyType(1);
                    Intent intent = new Intent(context, CompanyAlertListActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("companyName", companyName);
                    intent.putExtra("isHistory", true);
                    intent.putExtra("mStartDate", DateUtils.getToday());
                    intent.putExtra("mEndDate", DateUtils.getToday());
                    startActivity(intent);
                } else {
                    // Outside the isEpbCompany mode the row posts a throttled event code instead
                    // of navigating; the receiver of the code is outside this class.
                    EventHelper.postThrottled(4167);
                }

                break;
            case R.id.ll_now_err:
                if (isEpbCompany) {
                    AppContext.getInstance().setCompanyType(1);
                    Intent intent = new Intent(context, CompanyAlertListActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("companyName", companyName);
                    startActivity(intent);
                } else {
                    EventHelper.postThrottled(4117);
                }

                break;
            // Three counter rows share one branch and open the line list without the showSCX
            // extra; the production-line row below adds showSCX=true.
            case R.id.ll_zwss://控制设备
            case R.id.ll_scss://在产设备
            case R.id.ll_jgx://监管线
                if (isEpbCompany) {
                    Intent intent = new Intent(context, LineListActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("companyName", companyName);
                    startActivity(intent);
                } else {
                    EventHelper.postThrottled(4105);
                }

                break;
            case R.id.ll_scx: //生产线
                if (isEpbCompany) {
                    Intent intent = new Intent(context, LineListActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("showSCX", true);
                    intent.putExtra("companyName", companyName);
                    startActivity(intent);
                } else {
                    EventHelper.postThrottled(4176);
                }
                break;
            case R.id.ll_call_phone://通讯
                // Requires a loaded company with a phone number. Each failing check shows its own
                // toast instead of dialing.
                if (company != null) {
                    if (!TextUtils.isEmpty(company.getPhone())) {
                        if (rxPermissions == null) {
                            rxPermissions = new RxPermissions(CompanyHome2Fragment.this);
                        }
                        // The dial intent is started only when the CALL_PHONE request reports
                        // granted; a denial only shows a toast.
                        rxPermissions.request(Manifest.permission.CALL_PHONE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                        // Puts the phone number into a tel: URI so ACTION_DIAL
                                        // opens the dialer with the number filled in.
                                        dialIntent.setData(Uri.parse("tel:" + company.getPhone()));
                                        startActivity(dialIntent);
                                    } else {
                                        ToastUtils.show("未授权使用电话权限");
                                    }
                                });
                    } else {
                        ToastUtils.show("暂无手机号");
                    }
                } else {
                    ToastUtils.show("获取企业信息失败");
                }

                break;
            case R.id.rl_gg://公告
                // Clears the link before showing the dialog when isAppInstalled reports the
                // checked package, so the dialog is given an empty link in that case.
                if (!TextUtils.isEmpty(noticeUrl)) {
                    if (KeyboardUtils.isAppInstalled(activity, "com.qyyc.bec")) {
                        noticeUrl = "";
                    }
                }
                // Turns spaces back into line breaks, undoing the T-to-space swap showDeviceInfo
                // applied for the one-line banner.
                LoadingUtils
                        .createMessageDialog(activity, "", tvGgContent.getText().toString().replace(" ", "\n"), noticeUrl)
                        .show();
                break;
            case R.id.iv_gg_close: {
                rlGg.setVisibility(View.GONE);
                // Stores false under a key ending in the app version name, so showDeviceInfo keeps
                // the banner hidden for this version unless its link branch turns it back on.
                String code = KeyboardUtils.getVersionName(activity);
                SpUtils.putBoolean(context, "ISSHOWNOTICE_" + code, false);
                break;
            }
            case R.id.tv_run_select_time:
                // Opens the date picker with runSelectTime as the preset and today's date as the
                // other argument. A chosen date updates the label and reloads only the run-line
                // curves.
                TimePickers.showDatePickerWithDefaults(activity, runSelectTime, DateUtils.getToday(), new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // Formats the chosen Date and converts it to query form. The same string
                        // is shown in tvLineSelectTime and sent by loadRunLineData.
                        runSelectTime = DateUtils.toQueryDate(DateUtils.formatDate(date));
                        tvLineSelectTime.setText(runSelectTime);
                        LoadingUtils.showLoading(activity, "");
                        loadRunLineData();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.tv_see_more_hbr:
                // Opens the full bar-data screen for the current line and date; the tap is ignored
                // until showProductLines has set productLineId.
                if (!TextUtils.isEmpty(productLineId)) {
                    Intent intent = new Intent(activity, ShowAllHbarDataActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("lineId", productLineId);
                    intent.putExtra("lineName", tvLineName.getText().toString());
                    intent.putExtra("selectTime", selectedDate);
                    intent.putExtra("isFromHome", true);
                    startActivity(intent);
                }
                break;
            case R.id.iv_top_fx_bg:
                // The risk dialog reads risk status and descriptions from company, so the tap is
                // ignored until a company is loaded.
                if (company != null) {
                    showRiskStatusDialog();
                }
                break;
            case R.id.iv_member_info_c:
                EventHelper.postThrottled(4120);
                break;
            case R.id.tv_line_name:
                // With no lines loaded yet, the tap calls presenter.loadCompany through
                // loadCompanyImages instead of opening an empty picker.
                if (productLineList.size() == 0) {
                    LoadingUtils.showLoading(activity, "");
                    loadCompanyImages();
                } else {
                    pickProductLine();
                }
                break;
            case R.id.tv_hbar_time_day:
                pickHbarDate();
                break;
            case R.id.rl_see_real_time_data: {
                Intent intent = new Intent(context, RealtimeDataActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                break;
            }
            // Sends the whole photo list as a Serializable extra with the selected index, and only
            // when there is at least one photo.
            case R.id.tv_see_landscape_more_image:
                if (companyImages.size() != 0) {
                    Intent intent = new Intent(context, LandscapeCompanyImageActivity.class);
                    intent.putExtra("list", (Serializable) companyImages);
                    intent.putExtra("position", imagePosition);
                    startActivity(intent);
                }
                break;
            // Both the 3D area and its see-more label open the same screen with the 3D line list
            // and the selected position.
            case R.id.ll_3d_body:
            case R.id.tv_see_landscape_more_3d_image: {
                Intent intent = new Intent(context, Device3DImage2Activity.class);
                intent.putExtra("list", (Serializable) pic3DLineList);
                intent.putExtra("position", device3DPosition);
                intent.putExtra("companyId", companyId);
                intent.putExtra("companyName", companyName);
                startActivity(intent);
                break;
            }
            case R.id.tv_address:
                if (company != null) {
                    // A latitude of 0 counts as no location. refreshCompanyInfo also disables the
                    // address view in that case.
                    if (company.getLatitude() != 0) {
                        MapNavigator.showMapChooser(activity, company.getLatitude(), company.getLongitude(), company.getAddressDetail());
                    } else {
                        ToastUtils.show("位置信息错误，请稍后再试");
                    }
                } else {
                    ToastUtils.show("获取企业信息失败");
                }
                break;
            // Tab 3: shows the 3D content and its see-more label, hides the photo and chart areas,
            // and moves the bold and dark color to the 3D label.
            case R.id.tv_3d_image:
                currentTab = 3;
                tv_see_landscape_more_image.setVisibility(View.GONE);
                tv_see_landscape_more_3d_image.setVisibility(View.VISIBLE);
                ll_3d_content.setVisibility(View.VISIBLE);
                rlImageContent.setVisibility(View.GONE);
                llRunHbarContent.setVisibility(View.GONE);

                tvRunChart.getPaint().setFakeBoldText(false);
                tv3dImage.getPaint().setFakeBoldText(true);
                tvDataChart.getPaint().setFakeBoldText(false);
                tvCompanyImage.getPaint().setFakeBoldText(false);
                tvRunChart.setTextColor(ColorUtils.getColor(R.color.color_999));
                tvDataChart.setTextColor(ColorUtils.getColor(R.color.color_999));
                tv3dImage.setTextColor(ColorUtils.getColor(R.color.color_333));
                tvCompanyImage.setTextColor(ColorUtils.getColor(R.color.color_999));
                break;
            // Tab 0: shows photos and hides the 3D area, the run-data header and the chart area.
            // Only the photo and 3D labels are restyled here, so the run and data labels keep
            // whatever style they had.
            case R.id.tv_company_image:
                currentTab = 0;
                rlImageContent.setVisibility(View.VISIBLE);
                ll_3d_content.setVisibility(View.GONE);
                ll_run_data_top.setVisibility(View.GONE);
                llRunHbarContent.setVisibility(View.GONE);

                tv_see_landscape_more_image.setVisibility(View.VISIBLE);
                tv_see_landscape_more_3d_image.setVisibility(View.GONE);

                tv3dImage.getPaint().setFakeBoldText(false);
                tvCompanyImage.getPaint().setFakeBoldText(true);
                tv3dImage.setTextColor(ColorUtils.getColor(R.color.color_999));
                tvCompanyImage.setTextColor(ColorUtils.getColor(R.color.color_333));
                break;
            // Tab 2: shows the chart area in power mode. llRunStatus and rlData are swapped only
            // if chartMode was not already 2.
            case R.id.tv_data_chart:
                currentTab = 2;

                tv_see_landscape_more_image.setVisibility(View.GONE);
                tv_see_landscape_more_3d_image.setVisibility(View.GONE);
                llRunHbarContent.setVisibility(View.VISIBLE);
                ll_3d_content.setVisibility(View.GONE);

                tvRunChart.getPaint().setFakeBoldText(false);
                tv3dImage.getPaint().setFakeBoldText(false);
                tvDataChart.getPaint().setFakeBoldText(true);
                tvRunChart.setTextColor(ColorUtils.getColor(R.color.color_999));
                tvDataChart.setTextColor(ColorUtils.getColor(R.color.color_333));
                tv3dImage.setTextColor(ColorUtils.getColor(R.color.color_999));
                if (chartMode != 2) {
                    chartMode = 2;
                    llRunStatus.setVisibility(View.GONE);
                    rlData.setVisibility(View.VISIBLE);
                }
                break;
            // Tab 1: shows the chart area in running-status mode. The bar layout returns only when
            // chartMode changes back to 1.
            case R.id.tv_run_chart:
                currentTab = 1;
                llRunHbarContent.setVisibility(View.VISIBLE);
                tv_see_landscape_more_image.setVisibility(View.GONE);
                tv_see_landscape_more_3d_image.setVisibility(View.GONE);
                ll_3d_content.setVisibility(View.GONE);

                tvRunChart.getPaint().setFakeBoldText(true);
                tvDataChart.getPaint().setFakeBoldText(false);
                tv3dImage.getPaint().setFakeBoldText(false);
                tvRunChart.setTextColor(ColorUtils.getColor(R.color.color_333));
                tvDataChart.setTextColor(ColorUtils.getColor(R.color.color_999));
                tv3dImage.setTextColor(ColorUtils.getColor(R.color.color_999));
                if (chartMode != 1) {
                    chartMode = 1;
                    llRunStatus.setVisibility(View.VISIBLE);
                    rlData.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Stores the company, and outside the isEpbCompany mode also shares it through AppContext,
     * then redraws the header; a null company only shows a toast and leaves the old value cleared.
     */
    @Override
    public void showCompany(CompanyList.Company company) {
        this.company = company;
        if (company != null) {
            if (!isEpbCompany) {
                AppContext.getInstance().setCompany(this.company);
            }
            refreshCompanyInfo();
        } else {
            ToastUtils.show("获取企业信息失败");
        }
    }

    private void refreshCompanyInfo() {
        companyName = company.getCompanyName();
        // Names longer than 17 characters drop from 17sp to 14sp. A 20-character name is shown at
        // 14, a 17-character one at 17, and a null name skips the length test and uses 17.
        if (!TextUtils.isEmpty(companyName) && companyName.length() > 17) {
            tvName.setTextSize(14);
        } else {
            tvName.setTextSize(17);
        }

        tvName.setText(companyName);
        //0-正常；1-限产；2-停产
        if (company.getStatus() == 0) {
            tvStatus.setText("正常");
        }
        if (company.getStatus() == 1) {
            tvStatus.setText("限产");
        }
        if (company.getStatus() == 2) {
            tvStatus.setText("停产");
        }

        tvIndustry.setText(company.getIndustryClass());
        tvPeople.setText(company.getChargePerson());
        // Without coordinates the address is plain text and the view is disabled so it cannot be
        // tapped; with coordinates a navigation icon is appended and the view is enabled.
        if (company.getLatitude() == 0) {
            tvAddress.setText(company.getAddressDetail());
            tvAddress.setEnabled(false);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_address_dh);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            // Two spaces are appended and the icon span covers only the last one. For the address
            // Road 1 the string is Road 1 plus two spaces, length 8, so the span runs from 7 to 8
            // and one space stays as a gap.
            String s = company.getAddressDetail() + "  ";
            int length = s.length();
            SpannableString spannableString = new SpannableString(s);
            spannableString.setSpan(imageSpan, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvAddress.setText(spannableString.subSequence(0, length));
            tvAddress.setEnabled(true);
        }
        if (TextUtils.isEmpty(company.getPhone())) {
            ivCallPhone.setVisibility(View.GONE);
            tvPhone.setText("-");
        } else {
            ivCallPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(company.getPhone());
        }

        // Risk levels 4, 3, 2 and 1 pick a header background. Any other value falls back to the
        // level-4 image, and only level 1 opens the risk dialog, once per fragment.
        if (company.getRiskStatus() == 4) {//无风险
            ivTopFxBg.setImageResource(R.mipmap.image_home_top_wfx_bg);
        } else if (company.getRiskStatus() == 3) {//低风险
            ivTopFxBg.setImageResource(R.mipmap.image_home_top_dfx_bg);
        } else if (company.getRiskStatus() == 2) {//中风险
            ivTopFxBg.setImageResource(R.mipmap.image_home_top_zfx_bg);
        } else if (company.getRiskStatus() == 1) {//高风险
            ivTopFxBg.setImageResource(R.mipmap.image_home_top_gfx_bg);
            //显示风险建议弹框
            showRiskDialogOnce();
        } else {
            ivTopFxBg.setImageResource(R.mipmap.image_home_top_wfx_bg);
        }

        //关注预警
        if (!isEpbCompany && company.getFocusWarn() == 1
                && !focusWarnShown) {
            // Set before the dialog is created, so a later refreshCompanyInfo cannot show the
            // focus warning again for this fragment. The isEpbCompany mode never shows it.
            focusWarnShown = true;   // 只弹一次
            showFocusWarnDialog();
        }
    }
    /**
     * Reads risk status and descriptions from company, so every caller must have a non-null
     * company.
     */
    private void showRiskStatusDialog() {
        new RiskStatusDialog(activity, company.getRiskStatus(), company.getRiskStatusDescribeList()).show();
    }


    /**
     * Turns each effect-0 device's time-ordered statuses into one stacked bar. Runs of equal
     * status collapse into segments whose length is the run's sample count, and each segment is
     * colored by its status.
     */
    private void renderCStatusChart() {
        //设备的所有情况数据
        List<BarEntry> barEntries = new ArrayList<>();
        //一个条目的排列信息  0=0,1=1
        Map<Integer, Integer> typeMap = new HashMap();
        //每一个条目的排列信息
        Map<Integer, Map<Integer, Integer>> cellMap = new HashMap<>();
        // Axis length comes from the first device with a non-empty status list and is used for
        // every bar. This holds when all devices report the same number of samples.
        int maxCount = 0;
        // Global segment counter across all bars. MPAndroidChart colors stacked segments by their
        // order over the whole data set, so typeMap maps this running index to a status and the
        // colors array must follow it.
        int index = 0;
        for (int i = 0; i < cStatusList.size(); i++) {
            if (maxCount == 0) {
                maxCount = cStatusList.get(i).getRunningStatuses().size();
            }
            //单个条目的信息
            Map<Integer, Integer> yValsMap = new HashMap<>();
            Map<Integer, Integer> typeValMap = new HashMap();
            int mLastType = -1;
            int yValCount = 0;
            for (int j = 0; j < cStatusList.get(i).getRunningStatuses().size(); j++) {
                int type = cStatusList.get(i).getRunningStatuses().get(j).getStatus();
                // Any sample with status 2, 5, 6, 7 or 8 marks the whole device as in error. The
                // x-axis label then gets an abnormal suffix.
                if (type == 2 || type == 5 || type == 6 || type == 7 || type == 8) {
                    cStatusList.get(i).setError(true);
                }
                // Run-length grouping. For statuses 1,1,2 the first sample opens segment 0 with
                // count 1, the second raises it to 2, and the third opens segment 1 with count 1,
                // giving stack values [2, 1] and types {0:1, 1:2}.
                if (mLastType == -1) {//第一次添加
                    yValsMap.put(yValCount, 1);
                    typeValMap.put(yValCount, type);
                } else if (mLastType == type) {//连续重复
                    if (yValsMap.containsKey(yValCount)) {
                        int originCount = yValsMap.get(yValCount);
                        yValsMap.put(yValCount, originCount + 1);
                    } else {
                        yValsMap.put(yValCount, 1);
                        typeValMap.put(yValCount, type);
                    }
                } else {//类型切换
                    yValCount++;
                    yValsMap.put(yValCount, 1);
                    typeValMap.put(yValCount, type);
                    index++;
                }
                // Records the status of the global segment now being filled. Repeated samples
                // rewrite the same key, so each key ends with exactly one status.
                typeMap.put(index, type);
                mLastType = type;
            }
            cellMap.put(i, typeValMap);
            // Moves the global index past this bar's last segment. With bars 1,1,2 then 0,0 the
            // indices are 0 and 1 for the first bar, 2 for the second, and the counter ends at 3
            // with three colors.
            if (mLastType != -1) index++;

            // Segment keys run from 0 without gaps, so they index the stack array directly; for
            // the example above the entry at x=0 holds [2, 1].
            float[] yVal = new float[yValsMap.size()];
            for (Map.Entry<Integer, Integer> entry : yValsMap.entrySet()) {
                yVal[entry.getKey()] = entry.getValue();
            }
            barEntries.add(new BarEntry(i, yVal));
        }

        //创建BarDataSet对象
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        //隐藏柱子上面的文字
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        //3、设置柱子的颜色
        int[] colors = new int[typeMap.size()];
        // Fills one color per global segment from its status. Statuses 0 to 8 and 99 have colors;
        // any other status leaves its slot at 0, which is a transparent color int.
        for (Map.Entry<Integer, Integer> entry : typeMap.entrySet()) {
            if (entry.getValue() == 0) {
                colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (entry.getValue() == 1) {
                colors[entry.getKey()] = Color.parseColor("#83CFFF");
            }
            if (entry.getValue() == 2) {
                colors[entry.getKey()] = Color.parseColor("#FA3E25");
            }
            if (entry.getValue() == 3) {
                colors[entry.getKey()] = Color.parseColor("#E4AD15");
            }
            if (entry.getValue() == 4) {
                colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (entry.getValue() == 5) {
                colors[entry.getKey()] = Color.parseColor("#F99172");
            }
            if (entry.getValue() == 6) {
                colors[entry.getKey()] = Color.parseColor("#FFC301");
            }
            if (entry.getValue() == 7) {
                colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            }
            if (entry.getValue() == 8) {
                colors[entry.getKey()] = Color.parseColor("#EE6200");
            }
            if (entry.getValue() == 99) {
                colors[entry.getKey()] = Color.parseColor("#C71585");
            }
        }
        barDataSet.setColors(colors);

        //4、单击某一个柱子出现阴影效果，以及阴影的颜色
        barDataSet.setHighLightAlpha(20);
        //设置是否显示点击阴影
        barDataSet.setHighlightEnabled(true);
        barDataSet.setHighLightColor(Color.BLACK);
        //5、绑定数据
        BarData barData = new BarData(barDataSet);

        chart_hbar_c.setData(barData);

        // The marker gets the device list and the per-bar segment-to-status maps, so a tapped
        // segment can be traced back to its device and status.
        MarkerView mv = new HBarClickMarkerView(activity, cStatusList, cellMap);
        mv.setChartView(chart_hbar_c); // For bounds control
        chart_hbar_c.setMarker(mv); // Set the marker to the chart

        AxisBase leftAxis = chart_hbar_c.getAxisLeft();
        // Both value axes end at the sample count, so a bar whose segments add up to that count
        // fills the full width.
        leftAxis.setAxisMaximum(maxCount);
        chart_hbar_c.getAxisRight().setAxisMaximum(maxCount);

        if (cStatusList.size() != 0) {
            if (cStatusList.get(0).getRunningStatuses() != null) {
                // Right-axis labels are the sample times of the first device, picked by truncating
                // the axis value to an index. Values at or past the end and negative values give
                // blank labels.
                chart_hbar_c.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0) {
                            return "";
                        }
                        if (value < cStatusList.get(0).getRunningStatuses().size()) {
                            int index = (int) value;
                            if (index == cStatusList.get(0).getRunningStatuses().size()) {
                                return "";
                            }
                            return cStatusList.get(0).getRunningStatuses().get(index).getTime();
                        }
                        return "";
                    }
                });
            }

            // On a horizontal bar chart the x axis runs vertically, so one label per device is
            // requested.
            XAxis xAxis = chart_hbar_c.getXAxis();
            xAxis.setLabelCount(cStatusList.size());
            // More than 8 devices: fixed height of dp2px(180), vertical zoom allowed and scaled by
            // size times barScaleFactor. With 20 devices the zoom is 2.0, so about half the bars
            // are visible at once and the rest scroll.
            if (cStatusList.size() > 8) {

                int sh =  ColorUtils.dp2px(180);
                ViewGroup.LayoutParams layoutParams = chart_hbar_c.getLayoutParams();
                layoutParams.height = sh;
                chart_hbar_c.setLayoutParams(layoutParams);
                chart_hbar_c.setScaleYEnabled(true);
                isrl_hbar_c.setScrollView(scrollView);
                scaleCChart(cStatusList.size());
            } else {
                // Up to 8 devices: height is size times 6 times dp2px(3), that is 18dp a bar,
                // clamped between 94dp and 180dp. Three bars give 54dp and are raised to 94dp;
                // eight bars give 144dp.
                int avgBorder =  ColorUtils.dp2px(3);
                int avgH = cStatusList.size() * avgBorder * 6;
                int sh = Math.max(ColorUtils.dp2px(94), Math.min(avgH, ColorUtils.dp2px(180)));
                ViewGroup.LayoutParams layoutParams = chart_hbar_c.getLayoutParams();
                layoutParams.height = sh;
                chart_hbar_c.setLayoutParams(layoutParams);
                chart_hbar_c.setScaleYEnabled(false);
                isrl_hbar_c.setScrollView(null);
                // An identity matrix resets any zoom left by an earlier render with more than 8
                // bars, before the animation starts.
                Matrix m = new Matrix();
                m.postScale(1, 1);
                chart_hbar_c.getViewPortHandler().refresh(m, chart_hbar_c, false);//将图表动画显示之前进行缩放
            }

            // Device labels are looked up by truncated axis value. Out-of-range and negative
            // values return blank so extra ticks draw nothing.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    if (value < cStatusList.size()) {
                        int index = (int) value;
                        if (index == cStatusList.size()) {
                            return "";
                        }
                        return cStatusList.get(index).getEquipName() + (cStatusList.get(index).isError() ? "<异常>" : "");
                    }
                    return "";
                }
            });
        }

        //动画效果
        chart_hbar_c.animateY(1200);

    }

    /**
     * Builds the effect-1 bar chart the same way renderCStatusChart builds the effect-0 one:
     * run-length segments, global color indices, error flags, a height rule and time labels, all
     * over zStatusList and drawn on chart_hbar_z.
     */
    private void renderZStatusChart() {
        //设备的所有情况数据
        List<BarEntry> barEntries = new ArrayList<>();
        //一个条目的排列信息  0=0,1=1
        Map<Integer, Integer> typeMap = new HashMap();
        //每一个条目的排列信息
        Map<Integer, Map<Integer, Integer>> cellMap = new HashMap<>();
        int maxCount = 0;
        int index = 0;
        // Same grouping as the effect-0 chart. Bar i is the i-th effect-1 device, and the global
        // segment index continues across bars so the colors array lines up with the stacked
        // segments.
        for (int i = 0; i < zStatusList.size(); i++) {
            if (maxCount == 0) {
                maxCount = zStatusList.get(i).getRunningStatuses().size();
            }
            //单个条目的信息
            Map<Integer, Integer> yValsMap = new HashMap<>();
            Map<Integer, Integer> typeValMap = new HashMap();
            int mLastType = -1;
            int yValCount = 0;
            for (int j = 0; j < zStatusList.get(i).getRunningStatuses().size(); j++) {
                int type = zStatusList.get(i).getRunningStatuses().get(j).getStatus();
                if (type == 2 || type == 5 || type == 6 || type == 7 || type == 8) {
                    zStatusList.get(i).setError(true);
                }
                if (mLastType == -1) {//第一次添加
                    yValsMap.put(yValCount, 1);
                    typeValMap.put(yValCount, type);
                } else if (mLastType == type) {//连续重复
                    if (yValsMap.containsKey(yValCount)) {
                        int originCount = yValsMap.get(yValCount);
                        yValsMap.put(yValCount, originCount + 1);
                    } else {
                        yValsMap.put(yValCount, 1);
                        typeValMap.put(yValCount, type);
                    }
                } else {//类型切换
                    yValCount++;
                    yValsMap.put(yValCount, 1);
                    typeValMap.put(yValCount, type);
                    index++;
                }
                typeMap.put(index, type);
                mLastType = type;
            }
            cellMap.put(i, typeValMap);
            if (mLastType != -1) index++;

            float[] yVal = new float[yValsMap.size()];
            for (Map.Entry<Integer, Integer> entry : yValsMap.entrySet()) {
                yVal[entry.getKey()] = entry.getValue();
            }
            barEntries.add(new BarEntry(i, yVal));
        }

        //创建BarDataSet对象
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        //隐藏柱子上面的文字
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        //3、设置柱子的颜色
        int[] colors = new int[typeMap.size()];
        for (Map.Entry<Integer, Integer> entry : typeMap.entrySet()) {
            if (entry.getValue() == 0) {
                colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (entry.getValue() == 1) {
                colors[entry.getKey()] = Color.parseColor("#83CFFF");
            }
            if (entry.getValue() == 2) {
                colors[entry.getKey()] = Color.parseColor("#FA3E25");
            }
            if (entry.getValue() == 3) {
                colors[entry.getKey()] = Color.parseColor("#E4AD15");
            }
            if (entry.getValue() == 4) {
                colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (entry.getValue() == 5) {
                colors[entry.getKey()] = Color.parseColor("#F99172");
            }
            if (entry.getValue() == 6) {
                colors[entry.getKey()] = Color.parseColor("#FFC301");
            }
            if (entry.getValue() == 7) {
                colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            }
            if (entry.getValue() == 8) {
                colors[entry.getKey()] = Color.parseColor("#EE6200");
            }
            if (entry.getValue() == 99) {
                colors[entry.getKey()] = Color.parseColor("#C71585");
            }
        }
        barDataSet.setColors(colors);

        //4、单击某一个柱子出现阴影效果，以及阴影的颜色
        barDataSet.setHighLightAlpha(20);
        //设置是否显示点击阴影
        barDataSet.setHighlightEnabled(true);
        barDataSet.setHighLightColor(Color.BLACK);
        //5、绑定数据
        BarData barData = new BarData(barDataSet);

        chart_hbar_z.setData(barData);
        // The marker receives zStatusList and this chart's segment maps; segment keys are per bar,
        // matching the cellMap built above.
        MarkerView mv = new HBarClickMarkerView(activity, zStatusList, cellMap);
        mv.setChartView(chart_hbar_z); // For bounds control
        chart_hbar_z.setMarker(mv); // Set the marker to the chart

        AxisBase leftAxis = chart_hbar_z.getAxisLeft();
        leftAxis.setAxisMaximum(maxCount);
        chart_hbar_z.getAxisRight().setAxisMaximum(maxCount);

        if (zStatusList.size() != 0) {
            if (zStatusList.get(0).getRunningStatuses() != null) {
                chart_hbar_z.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0) {
                            return "";
                        }
                        if (value < zStatusList.get(0).getRunningStatuses().size()) {
                            int index = (int) value;
                            if (index == zStatusList.get(0).getRunningStatuses().size()) {
                                return "";
                            }
                            return zStatusList.get(0).getRunningStatuses().get(index).getTime();
                        }
                        return "";
                    }
                });
            }

            XAxis xAxis = chart_hbar_z.getXAxis();
            xAxis.setLabelCount(zStatusList.size());
            // Same sizing rule as the effect-0 chart. Above 8 devices it uses dp2px(180) and a
            // zoom of size times 0.1; otherwise 18dp a bar clamped to 94..180dp with the zoom
            // reset to identity.
            if (zStatusList.size() > 8) {

                int sh =  ColorUtils.dp2px(180);
                ViewGroup.LayoutParams layoutParams = chart_hbar_z.getLayoutParams();
                layoutParams.height = sh;
                chart_hbar_z.setLayoutParams(layoutParams);
                chart_hbar_z.setScaleYEnabled(true);
                isrl_hbar_z.setScrollView(scrollView);
                scaleZChart(zStatusList.size());
            } else {
                int avgBorder =  ColorUtils.dp2px(3);
                int avgH = zStatusList.size() * avgBorder * 6;
                int sh = Math.max(ColorUtils.dp2px(94), Math.min(avgH, ColorUtils.dp2px(180)));
                ViewGroup.LayoutParams layoutParams = chart_hbar_z.getLayoutParams();
                layoutParams.height = sh;
                chart_hbar_z.setLayoutParams(layoutParams);
                chart_hbar_z.setScaleYEnabled(false);
                isrl_hbar_z.setScrollView(null);
                Matrix m = new Matrix();
                m.postScale(1, 1);
                chart_hbar_z.getViewPortHandler().refresh(m, chart_hbar_z, false);//将图表动画显示之前进行缩放
            }

            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    if (value < zStatusList.size()) {
                        int index = (int) value;
                        if (index == zStatusList.size()) {
                            return "";
                        }
                        return zStatusList.get(index).getEquipName() + (zStatusList.get(index).isError() ? "<异常>" : "");
                    }
                    return "";
                }
            });
        }
        //动画效果
        chart_hbar_z.animateY(1200);
    }


    /**
     * Draws one smoothed line per device of the current line, using the device's power samples by
     * index. It clears the chart when there are no devices.
     */
    private void renderPowerChart() {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < lineStatusList.size(); i++) {
            List<Entry> values = new ArrayList<>();
            for (int j = 0; j < lineStatusList.get(i).getRunningPowers().size(); j++) {
                // Power values arrive as strings and are converted by KeyboardUtils.parseFloat; x
                // is the sample index, not a time.
                values.add(new Entry(j, KeyboardUtils.parseFloat(lineStatusList.get(i).getRunningPowers().get(j).getPower())));
            }

            LineDataSet iLineDataSet = new LineDataSet(values, lineStatusList.get(i).getEquipName());
            iLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            iLineDataSet.setCubicIntensity(0.1f);
            //设置是否要为曲线图绘制一个填充区域。不建议使用此方法，因为它需要大量的性能处理（使用setDrawFilled）。 false
            iLineDataSet.setDrawFilled(false);

            //设置是否要为曲线图中每个数据点绘制一个圆圈。 false
            iLineDataSet.setDrawCircles(false);

            iLineDataSet.setLineWidth(2);

            //设置数值在每个点上都有书写（默认启用：true）。
            iLineDataSet.setDrawValues(false);
            // A color of -1 means none yet. A random color is stored back on the device so later
            // renders and the marker view keep the same color for it.
            if (lineStatusList.get(i).getColor() == -1) {
                int color = ColorUtils.randomColor() ;
                iLineDataSet.setColor(color);
                lineStatusList.get(i).setColor(color);
            } else {
                iLineDataSet.setColor(lineStatusList.get(i).getColor());
            }
            iLineDataSet.setDrawHorizontalHighlightIndicator(false);
            dataSets.add(iLineDataSet);
        }

        // With no data sets the chart is cleared, so its no-data text shows instead of stale
        // curves.
        if (dataSets.size() == 0) {
            chartLinePower.clear();
        } else {
            LineData data = new LineData(dataSets);
            chartLinePower.setData(data);

            chartLinePower.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    // X labels use the first device's sample times by index, so all devices are
                    // assumed to share the same timeline length.
                    if (value < lineStatusList.get(0).getRunningPowers().size()) {
                        return lineStatusList.get(0).getRunningPowers().get((int) (value)).getHM();
                    }
                    return "";
                }
            });

            MarkerView mv = new HomeLineAllDevicePowerMarkerView(context, lineStatusList);
            mv.setChartView(chartLinePower); // For bounds control
            chartLinePower.setMarker(mv); // Set the marker to the chart

            YAxis yAxisRight = chartLinePower.getAxisRight();
            yAxisRight.setEnabled(false);

            chartLinePower.animateX(1200);
        }
    }

    /**
     * Draws the checked effect-0 devices of the run line as orange curves on chartLineC and fills
     * the floating text box. The box starts hidden and is shown and placed by the selection
     * listener.
     */
    private void renderCMarkChart() {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < cMarkStatusList.size(); i++) {
            if (cMarkStatusList.get(i).isCheck()) {
                // Until a point is tapped, the text lists each checked device with a 0.00
                // placeholder followed by its limit.
                stringBuilder.append(cMarkStatusList.get(i).getEquipName() + ": " + "0.00" + " ");

                List<Entry> values = new ArrayList<>();
                for (int j = 0; j < cMarkStatusList.get(i).getRunningPowers().size(); j++) {
                    String power = cMarkStatusList.get(i).getRunningPowers().get(j).getPower();
                    // Each entry carries Point(device index in cMarkStatusList, sample index). The
                    // listener reads only the sample index, so every checked device's value at
                    // that time can be listed.
                    values.add(new Entry(j, KeyboardUtils.parseFloat(power), new Point(i, j)));
                }
                //阈值 24.12 A
                stringBuilder.append("阈值: " + cMarkStatusList.get(i).getRunLimit());
                // The line break goes in unless this is the last item of the full list, so the
                // text depends on the position in cMarkStatusList, not on the checked subset.
                if (i < (cMarkStatusList.size() - 1)) {
                    stringBuilder.append("\n");
                }
                tv_chart_line_c_mark_content.setText(stringBuilder.toString());
                LineDataSet iLineDataSet = new LineDataSet(values, cMarkStatusList.get(i).getEquipName());
                iLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                iLineDataSet.setCubicIntensity(0.1f);
                //设置是否要为曲线图绘制一个填充区域。不建议使用此方法，因为它需要大量的性能处理（使用setDrawFilled）。 false
                iLineDataSet.setDrawFilled(false);

                //设置是否要为曲线图中每个数据点绘制一个圆圈。 false
                iLineDataSet.setDrawCircles(false);

                iLineDataSet.setLineWidth(2);

                //设置数值在每个点上都有书写（默认启用：true）。
                iLineDataSet.setDrawValues(false);

                iLineDataSet.setColor(Color.parseColor("#F7AD20"));

                iLineDataSet.setDrawHorizontalHighlightIndicator(false);

                dataSets.add(iLineDataSet);
            }
        }

        // Hides the text box on every redraw so a box from the previous data set never stays over
        // new curves.
        ll_chart_line_c_mark.setVisibility(View.INVISIBLE);

        // When nothing is checked or the list is empty, clearing the chart shows its no-data text.
        if (dataSets.size() == 0) {
            chartLineC.clear();
        } else {
            LineData data = new LineData(dataSets);
            chartLineC.setData(data);

            chartLineC.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    // X labels come from the first device in the list, even if it is not checked,
                    // by sample index; values past its length draw blank.
                    if (value < cMarkStatusList.get(0).getRunningPowers().size()) {
                        return cMarkStatusList.get(0).getRunningPowers().get((int) (value)).getHM();
                    }
                    return "";
                }
            });

            // Keeps the box's existing layout params if present; otherwise it creates wrap-content
            // params centred vertically in the RelativeLayout.
            RelativeLayout.LayoutParams markLayoutParams = (RelativeLayout.LayoutParams) ll_chart_line_c_mark.getLayoutParams();
            if (markLayoutParams == null) {
                markLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                markLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            ll_chart_line_c_mark.setLayoutParams(markLayoutParams);
            // Screen width and the height cap are read once per render and captured by the
            // listener below.
            int screenWidth = ColorUtils.getScreenWidth() ;
            int maxHeight = ColorUtils.dp2px(170);
            chartLineC.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // Entries built above always carry a Point, so the null branch only hides the
                    // box for entries without one.
                    Point point = e.getIndexPoint();
                    if (point != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        boolean timeHeaderWritten = false;
                        for (int i = 0; i < cMarkStatusList.size(); i++) {
                            if (cMarkStatusList.get(i).isCheck()) {

                                List<GetAllPowerDate.PowerTime> values = cMarkStatusList.get(i).getRunningPowers();
                                if (values == null || values.isEmpty()) continue;

                                // The time header is taken once, from the first checked device
                                // that has a sample at the tapped index.
                                if (!timeHeaderWritten && point.y < values.size()) {
                                    stringBuilder.append(values.get(point.y).getTime() + "\n");
                                    timeHeaderWritten = true;
                                }
                                stringBuilder.append(cMarkStatusList.get(i).getEquipName() + ": ");
                                for (int j = 0; j < values.size(); j++) {
                                    // Loops to the tapped index and appends that power value; a
                                    // device with fewer samples gets its name and limit only.
                                    if (point.y < values.size() && point.y == j) {
                                        stringBuilder.append(values.get(j).getPower() + " ");
                                        break;
                                    }
                                }
                                //阈值 24.12 A
                                stringBuilder.append("阈值: " + cMarkStatusList.get(i).getRunLimit());
                                if (i < (cMarkStatusList.size() - 1)) {
                                    stringBuilder.append("\n");
                                }
                            }
                        }
                        tv_chart_line_c_mark_content.setText(stringBuilder.toString());
                        int markWidth = ll_chart_line_c_mark.getWidth();
                        // Caps the box at half the screen minus 20dp. On a 1080px-wide screen a
                        // 700px box becomes 540 minus the px value of 20dp. The width read here is
                        // from the last layout pass.
                        if (markWidth > (screenWidth / 2)) {
                            markWidth = (screenWidth / 2) - ColorUtils.dp2px(20);
                            ll_chart_line_c_mark.getLayoutParams().width = markWidth;
                        }
                        // Height above dp2px(170) is cut to that value.
                        if (ll_chart_line_c_mark.getLayoutParams().height > maxHeight) {
                            ll_chart_line_c_mark.getLayoutParams().height = maxHeight;
                        }

                        // Places the box's left edge at the tapped x, or flips it to the left of
                        // the point when it would pass the screen edge. With xPx 800 and width 400
                        // on a 1080px screen, 1200 exceeds 1080 and the box goes to x 400.
                        if (h.getXPx() + markWidth <= screenWidth) {
                            ll_chart_line_c_mark.setX(h.getXPx());
                        } else {
                            ll_chart_line_c_mark.setX(h.getXPx() - markWidth);
                        }
                        ll_chart_line_c_mark.setVisibility(View.VISIBLE);
                    } else {
                        ll_chart_line_c_mark.setVisibility(View.INVISIBLE);
                    }

                }

                @Override
                public void onNothingSelected() {
                    ll_chart_line_c_mark.setVisibility(View.INVISIBLE);
                }
            });

            YAxis yAxisRight = chartLineC.getAxisRight();
            yAxisRight.setEnabled(false);

            chartLineC.animateX(1200);
        }
    }

    /**
     * Effect-1 counterpart of renderCMarkChart. It draws the checked devices of zMarkStatusList in
     * cyan on chartLine, the same view renderTrendChart uses, and places the text box
     * ll_chart_line_z_mark.
     */
    private void renderZMarkChart() {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        // Each entry carries Point(device index, sample index) as in the effect-0 chart; the
        // listener uses the sample index to gather every checked device's value at that moment.
        for (int i = 0; i < zMarkStatusList.size(); i++) {
            if (zMarkStatusList.get(i).isCheck()) {
                stringBuilder.append(zMarkStatusList.get(i).getEquipName() + ": " + "0.00" + " ");

                List<Entry> values = new ArrayList<>();
                for (int j = 0; j < zMarkStatusList.get(i).getRunningPowers().size(); j++) {
                    String power = zMarkStatusList.get(i).getRunningPowers().get(j).getPower();
                    values.add(new Entry(j, KeyboardUtils.parseFloat(power), new Point(i, j)));
                }
                //阈值 24.12 A
                stringBuilder.append("阈值: " + zMarkStatusList.get(i).getRunLimit());
                if (i < (zMarkStatusList.size() - 1)) {
                    stringBuilder.append("\n");
                }
                tv_chart_line_z_mark_content.setText(stringBuilder.toString());
                LineDataSet iLineDataSet = new LineDataSet(values, zMarkStatusList.get(i).getEquipName());
                iLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                iLineDataSet.setCubicIntensity(0.1f);
                //设置是否要为曲线图绘制一个填充区域。不建议使用此方法，因为它需要大量的性能处理（使用setDrawFilled）。 false
                iLineDataSet.setDrawFilled(false);

                //设置是否要为曲线图中每个数据点绘制一个圆圈。 false
                iLineDataSet.setDrawCircles(false);

                iLineDataSet.setLineWidth(2);

                //设置数值在每个点上都有书写（默认启用：true）。
                iLineDataSet.setDrawValues(false);

                iLineDataSet.setColor(Color.parseColor("#24e8de"));

                iLineDataSet.setDrawHorizontalHighlightIndicator(false);

                dataSets.add(iLineDataSet);
            }
        }

        // Hidden on each redraw; only a selection with an index point shows it again.
        ll_chart_line_z_mark.setVisibility(View.INVISIBLE);

        if (dataSets.size() == 0) {
            chartLine.clear();
        } else {
            LineData data = new LineData(dataSets);
            // Replaces whatever was on chartLine, including trend data. The
            // Home3LineClickMarkerView set by renderTrendChart is not removed here.
            chartLine.setData(data);

            chartLine.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    // Labels come from the first list item's sample times by index, checked or
                    // not; values past its length draw blank.
                    if (value < zMarkStatusList.get(0).getRunningPowers().size()) {
                        return zMarkStatusList.get(0).getRunningPowers().get((int) (value)).getHM();
                    }
                    return "";
                }
            });

            RelativeLayout.LayoutParams markLayoutParams = (RelativeLayout.LayoutParams) ll_chart_line_z_mark.getLayoutParams();
            if (markLayoutParams == null) {
                markLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                markLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            ll_chart_line_z_mark.setLayoutParams(markLayoutParams);
            int screenWidth = ColorUtils.getScreenWidth() ;
            int maxHeight = ColorUtils.dp2px(170);
            // Same text-building and placement rules as the effect-0 listener: a time header from
            // the first checked device with that sample, width capped at half the screen minus
            // 20dp, height at 170dp, and a flip to the left near the right edge.
            chartLine.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    Point point = e.getIndexPoint();
                    if (point != null) {
                        StringBuilder stringBuilder = new StringBuilder();
                        boolean timeHeaderWritten = false;
                        for (int i = 0; i < zMarkStatusList.size(); i++) {
                            if (zMarkStatusList.get(i).isCheck()) {

                                List<GetAllPowerDate.PowerTime> values = zMarkStatusList.get(i).getRunningPowers();
                                if (values == null || values.isEmpty()) continue;

                                if (!timeHeaderWritten && point.y < values.size()) {
                                    stringBuilder.append(values.get(point.y).getTime() + "\n");
                                    timeHeaderWritten = true;
                                }
                                stringBuilder.append(zMarkStatusList.get(i).getEquipName() + ": ");
                                for (int j = 0; j < values.size(); j++) {
                                    if (point.y < values.size() && point.y == j) {
                                        stringBuilder.append(values.get(j).getPower() + " ");
                                        break;
                                    }
                                }
                                //阈值 24.12 A
                                stringBuilder.append("阈值: " + zMarkStatusList.get(i).getRunLimit());
                                if (i < (zMarkStatusList.size() - 1)) {
                                    stringBuilder.append("\n");
                                }
                            }
                        }
                        tv_chart_line_z_mark_content.setText(stringBuilder.toString());
                        int markWidth = ll_chart_line_z_mark.getWidth();
                        if (markWidth > (screenWidth / 2)) {
                            markWidth = (screenWidth / 2) - ColorUtils.dp2px(20);
                            ll_chart_line_z_mark.getLayoutParams().width = markWidth;
                        }
                        if (ll_chart_line_z_mark.getLayoutParams().height > maxHeight) {
                            ll_chart_line_z_mark.getLayoutParams().height = maxHeight;
                        }

                        // With xPx 800 and a 400px box on a 1080px screen the box is moved to x
                        // 400 so it stays on screen.
                        if (h.getXPx() + markWidth <= screenWidth) {
                            ll_chart_line_z_mark.setX(h.getXPx());
                        } else {
                            ll_chart_line_z_mark.setX(h.getXPx() - markWidth);
                        }

                        ll_chart_line_z_mark.setVisibility(View.VISIBLE);
                    } else {
                        ll_chart_line_z_mark.setVisibility(View.INVISIBLE);
                    }

                }

                @Override
                public void onNothingSelected() {
                    ll_chart_line_z_mark.setVisibility(View.INVISIBLE);
                }
            });

            YAxis yAxisRight = chartLine.getAxisRight();
            yAxisRight.setEnabled(false);

            chartLine.animateX(1200);
        }
    }

    /**
     * Starts every load for the header and tabs. Results come back through the MapView2 callbacks
     * in whatever order the requests finish.
     */
    private void loadAllData() {
        // presenter.refresh runs before the individual loads are issued.
        presenter.refresh();
        presenter.loadDeviceList(companyId);
        // The token info's id is sent together with companyId; AppContext must already hold token
        // info here.
        presenter.loadTopNum(AppContext.getInstance().getTokenInfo().getId(), companyId);
        presenter.loadCompanyImages(companyId);
        // Calls presenter.loadCompany only while no photos are loaded.
        if (companyImages.size() == 0) {
            loadCompanyImages();
        }
        presenter.loadDeviceStatus(AppContext.getInstance().getTokenInfo().getId(), companyId);
    }


    /**
     * Requests data for productLineId and selectedDate; the tab-area line picker and the bar date
     * picker both end here.
     */
    private void loadLineRunData() {
        presenter.loadDeviceTrend(AppContext.getInstance().getTokenInfo().getId(), productLineId, selectedDate);
    }

    /**
     * Despite its name this calls presenter.loadCompany for companyId.
     */
    private void loadCompanyImages() {
        presenter.loadCompany(companyId);
    }

    /**
     * Ignored until a run line is selected, since selectedLineId is null before
     * showProductLineStats.
     */
    private void loadRunLineData() {
        if (TextUtils.isEmpty(selectedLineId)) return;
        presenter.loadOnlineDevices(AppContext.getInstance().getTokenInfo().getId(), selectedLineId, runSelectTime);
    }

    /**
     * Styles the effect-0 bar chart once. Touch and horizontal zoom stay on, vertical zoom stays
     * off until renderCStatusChart enables it for more than 8 bars, and the legend, description
     * and grid background are off.
     */
    private void setupHbarCChart() {
        chart_hbar_c.setNoDataText("暂无数据");
        //设置图表的背景色
        chart_hbar_c.setBackgroundColor(Color.WHITE);
        //设置是否可以触摸，如果为 false，则不能拖动，缩放等。
        chart_hbar_c.setTouchEnabled(true);
        chart_hbar_c.setDrawGridBackground(false);
        chart_hbar_c.setHighlightFullBarEnabled(false);
        //设置是否可以拖拽
        chart_hbar_c.setDragEnabled(true);
        chart_hbar_c.setScaleXEnabled(true);
        chart_hbar_c.setScaleYEnabled(false);
        chart_hbar_c.setPinchZoom(false);
        chart_hbar_c.setDoubleTapToZoomEnabled(false);
        //绘制阴影，每个条目都显示一个柱子阴影
        chart_hbar_c.setDrawBarShadow(false);
        chart_hbar_c.setDrawValueAboveBar(false);
        chart_hbar_c.getAxisLeft().setEnabled(true);
        chart_hbar_c.getAxisRight().setEnabled(true);
        chart_hbar_c.getDescription().setEnabled(false);
        //不显示比例图例
        chart_hbar_c.getLegend().setEnabled(false);

        chart_hbar_c.setTouchHBar(true);

        //最多显示的条目的条目
        chart_hbar_c.setVisibleXRangeMaximum(5);

        // 得到X轴

        XAxis xAxis = chart_hbar_c.getXAxis();
        // Granularity 1 keeps device labels on whole indices, so each bar gets exactly one name.
        xAxis.setGranularity(1f);
        //字体大小
        xAxis.setTextSize(12f);
        //字体颜色
        xAxis.setTextColor(Color.parseColor("#666666"));
        // 设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);

        // 得到Y轴

        // 获取左边的轴线
        AxisBase leftAxis = chart_hbar_c.getAxisLeft();
        // The left axis starts at 0 and its labels are blank; the right axis carries the
        // sample-time labels that renderCStatusChart sets.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        //得到右边的轴线
        YAxis rightAxis = chart_hbar_c.getAxisRight();
        // Right axis starts at 0 with step 1 so each tick maps to one sample index, with labels
        // outside the chart.
        rightAxis.setGranularity(1f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Same styling as setupHbarCChart for the effect-1 chart: blank left labels, right axis from 0
     * with step 1 for sample times, at most 5 bars visible and vertical zoom off until
     * renderZStatusChart turns it on.
     */
    private void setupHbarZChart() {
        chart_hbar_z.setNoDataText("暂无数据");
        //设置图表的背景色
        chart_hbar_z.setBackgroundColor(Color.WHITE);
        //设置是否可以触摸，如果为 false，则不能拖动，缩放等。
        chart_hbar_z.setTouchEnabled(true);
        chart_hbar_z.setDrawGridBackground(false);
        chart_hbar_z.setHighlightFullBarEnabled(false);
        //设置是否可以拖拽
        chart_hbar_z.setDragEnabled(true);
        chart_hbar_z.setScaleXEnabled(true);
        chart_hbar_z.setScaleYEnabled(false);
        chart_hbar_z.setPinchZoom(false);
        chart_hbar_z.setDoubleTapToZoomEnabled(false);
        //绘制阴影，每个条目都显示一个柱子阴影
        chart_hbar_z.setDrawBarShadow(false);
        chart_hbar_z.setDrawValueAboveBar(false);
        chart_hbar_z.getAxisLeft().setEnabled(true);
        chart_hbar_z.getAxisRight().setEnabled(true);
        chart_hbar_z.getDescription().setEnabled(false);
        //不显示比例图例
        chart_hbar_z.getLegend().setEnabled(false);

        chart_hbar_z.setTouchHBar(true);

        //最多显示的条目的条目
        chart_hbar_z.setVisibleXRangeMaximum(5);

        // 得到X轴

        XAxis xAxis = chart_hbar_z.getXAxis();
        xAxis.setGranularity(1f);
        //字体大小
        xAxis.setTextSize(12f);
        //字体颜色
        xAxis.setTextColor(Color.parseColor("#666666"));
        // 设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);

        // 得到Y轴

        // 获取左边的轴线
        AxisBase leftAxis = chart_hbar_z.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        //得到右边的轴线
        YAxis rightAxis = chart_hbar_z.getAxisRight();
        rightAxis.setGranularity(1f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    private void setupPowerChart() {
        //设置图表的背景色
        chartLinePower.setBackgroundColor(Color.WHITE);
        chartLinePower.setNoDataText("暂无数据");
        //设置描述文本
        chartLinePower.getDescription().setEnabled(false);
        //设置是否可以触摸，如果为 false，则不能拖动，缩放等。
        chartLinePower.setTouchEnabled(true);
        chartLinePower.setDrawGridBackground(false);
        //设置是否可以拖拽
        chartLinePower.setDragEnabled(true);
        chartLinePower.setScaleXEnabled(true);
        // Only horizontal zoom is allowed, so stretching time never changes the power scale.
        chartLinePower.setScaleYEnabled(false);
        chartLinePower.setPinchZoom(false);
        chartLinePower.setDoubleTapToZoomEnabled(false);
        //比例图例
        Legend mLegend = chartLinePower.getLegend();
        mLegend.setEnabled(false);
        XAxis xAxis = chartLinePower.getXAxis();
        xAxis.setGranularity(1f);
        // Asks for about eight x labels; renderPowerChart supplies the time text for them.
        xAxis.setLabelCount(8);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGridColor(Color.parseColor("#e5e5e5"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Styles both run-line charts alike: white background, no legend or description, touch and
     * drag on both axes, zoom on both axes without pinch, and six x labels at step 1 along the
     * bottom.
     */
    private void setupLineCharts() {
        chartLine.setBackgroundColor(Color.WHITE);
        chartLine.setNoDataText("暂无数据");
        chartLine.getDescription().setEnabled(false);
        chartLine.setTouchEnabled(true);
        chartLine.setDrawGridBackground(false);
        chartLine.setDragEnabled(true);
        chartLine.setScaleXEnabled(true);
        // Vertical zoom and drag are on here, unlike the power and bar charts.
        chartLine.setScaleYEnabled(true);
        chartLine.setDragYEnabled(true);
        chartLine.getAxisRight().setEnabled(true);
        chartLine.setPinchZoom(false);
        chartLine.setDoubleTapToZoomEnabled(false);
        chartLine.getLegend().setEnabled(false);

        XAxis xAxis = chartLine.getXAxis();
        xAxis.setLabelCount(6);
        xAxis.setGridColor(Color.parseColor("#e5e5e5"));
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

/////C/////////
        chartLineC.setBackgroundColor(Color.WHITE);
        chartLineC.setNoDataText("暂无数据");
        chartLineC.getDescription().setEnabled(false);
        chartLineC.setTouchEnabled(true);
        chartLineC.setDrawGridBackground(false);
        chartLineC.setDragEnabled(true);
        chartLineC.setScaleXEnabled(true);
        chartLineC.setScaleYEnabled(true);
        chartLineC.setDragYEnabled(true);
        chartLineC.getAxisRight().setEnabled(true);
        chartLineC.setPinchZoom(false);
        chartLineC.setDoubleTapToZoomEnabled(false);
        chartLineC.getLegend().setEnabled(false);

        XAxis xAxisC = chartLineC.getXAxis();
        xAxisC.setLabelCount(6);
        xAxisC.setGridColor(Color.parseColor("#e5e5e5"));
        xAxisC.setTextColor(Color.parseColor("#999999"));
        xAxisC.setGranularity(1f);
        xAxisC.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Draws three trend series for trendList on chartLine. Risk goes on the right axis; report and
     * feedback share the left axis, labeled as percentages.
     */
    private void renderTrendChart() {
        // The entry lists are fields reused across calls, so they are emptied first to keep points
        // from piling up.
        riskEntries.clear();
        reportEntries.clear();
        feedbackEntries.clear();
        double maxRisk = 0;
        double max = 0;
        int hightLightIndex = -1;
        for (int i = 0; i < trendList.size(); i++) {
            double risk = trendList.get(i).getExptRisk();
            riskEntries.add(new Entry(i, (float) risk));
            // Remembers the last day that has extra content. That point is highlighted on the
            // first render with such a day.
            if (!TextUtils.isEmpty(trendList.get(i).getExtraContent())) {
                hightLightIndex = i;
            }
            if (maxRisk < risk) {
                maxRisk = risk;
            }
        }

        // max covers both report and feedback because both are plotted against the left axis.
        for (int i = 0; i < trendList.size(); i++) {
            double report = trendList.get(i).getExptReport();
            if (max < report) {
                max = report;
            }
            reportEntries.add(new Entry(i, (float) report));
        }

        for (int i = 0; i < trendList.size(); i++) {
            double feedback = trendList.get(i).getExptFeedBack();
            if (max < feedback) {
                max = feedback;
            }
            feedbackEntries.add(new Entry(i, (float) feedback));
        }

        LineDataSet lineRiskDataSet = new LineDataSet(riskEntries, "");
        // Risk values use the right axis so their scale does not squeeze the left-axis series.
        lineRiskDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineRiskDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineRiskDataSet.setCubicIntensity(0.2f);
        //设置是否要为曲线图绘制一个填充区域。不建议使用此方法，因为它需要大量的性能处理（使用setDrawFilled）。 false
        lineRiskDataSet.setDrawFilled(false);
        //设置是否要为曲线图中每个数据点绘制一个圆圈。 false
        lineRiskDataSet.setDrawCircles(false);
        lineRiskDataSet.setLineWidth(2f);
        //设置数值在每个点上都有书写（默认启用：true）。
        lineRiskDataSet.setDrawValues(false);
        lineRiskDataSet.setColor(Color.parseColor("#FF6C40"));
        //默认是true
        lineRiskDataSet.setDrawHorizontalHighlightIndicator(false);
        lineRiskDataSet.setHighLightColor(Color.parseColor("#1890FF"));


        LineDataSet lineReportDataSet = new LineDataSet(reportEntries, "");
        lineReportDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineReportDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineReportDataSet.setCubicIntensity(0.2f);
        //设置是否要为曲线图绘制一个填充区域。不建议使用此方法，因为它需要大量的性能处理（使用setDrawFilled）。 false
        lineReportDataSet.setDrawFilled(false);
        //设置是否要为曲线图中每个数据点绘制一个圆圈。 false
        lineReportDataSet.setDrawCircles(false);
        lineReportDataSet.setLineWidth(2f);
        //设置数值在每个点上都有书写（默认启用：true）。
        lineReportDataSet.setDrawValues(false);
        lineReportDataSet.setColor(Color.parseColor("#1890FF"));
        //默认是true
        lineReportDataSet.setDrawHorizontalHighlightIndicator(false);
        lineReportDataSet.setHighLightColor(Color.parseColor("#1890FF"));

        LineDataSet lineFeedBackDataSet = new LineDataSet(feedbackEntries, "");
        lineFeedBackDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineFeedBackDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineFeedBackDataSet.setCubicIntensity(0.2f);
        //设置是否要为曲线图绘制一个填充区域。不建议使用此方法，因为它需要大量的性能处理（使用setDrawFilled）。 false
        lineFeedBackDataSet.setDrawFilled(false);

        //设置是否要为曲线图中每个数据点绘制一个圆圈。 false
        lineFeedBackDataSet.setDrawCircles(false);
        lineFeedBackDataSet.setLineWidth(2f);
        //设置数值在每个点上都有书写（默认启用：true）。
        lineFeedBackDataSet.setDrawValues(false);
        lineFeedBackDataSet.setColor(Color.parseColor("#FFCC01"));
        //默认是true
        lineFeedBackDataSet.setDrawHorizontalHighlightIndicator(false);
        lineFeedBackDataSet.setHighLightColor(Color.parseColor("#1890FF"));


        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineRiskDataSet);
        dataSets.add(lineReportDataSet);
        dataSets.add(lineFeedBackDataSet);
        LineData data = new LineData(dataSets);
        //设置数据
        chartLine.setData(data);
        chartLine.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0) {
                    return "";
                }
                if (value < trendList.size()) {
                    return trendList.get((int) value).getDate_MD();
                }
                return "";
            }
        });

        YAxis leftAxis = chartLine.getAxisLeft();
        // Left axis top is max plus 0.06, or 1 when every value is 0. A max of 0.5 gives a top of
        // 0.56; an axis from 0 to 0 would otherwise have no span.
        if (max == 0) {
            leftAxis.setAxisMaximum(1);
        } else {
            leftAxis.setAxisMaximum((float) (max + 0.06));
        }
        leftAxis.setAxisMinimum(0);
        leftAxis.setGridColor(Color.parseColor("#e5e5e5"));
        leftAxis.setLabelCount(6);
        leftAxis.setTextColor(Color.parseColor("#999999"));

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0) {
                    return "";
                }
                // Labels are the value with a percent sign, shown as 100 for any value above 100.
                return KeyboardUtils.formatDouble(Double.valueOf(value > 100 ? 100.0 : value)) + "%";
            }
        });

        YAxis yAxisRight = chartLine.getAxisRight();
        yAxisRight.setAxisMinimum(0);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setLabelCount(6);
        // The right axis is forced to 1 only when all risk values are 0; otherwise its top is left
        // to the chart's automatic range.
        if (maxRisk == 0) {
            yAxisRight.setAxisMaximum(1);
        }
        yAxisRight.setTextColor(Color.parseColor("#999999"));
        yAxisRight.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0) {
                    return "";
                }
                return "" + KeyboardUtils.formatDouble(Double.valueOf(value));
            }
        });

        MarkerView mv = new Home3LineClickMarkerView(context, trendList);
        mv.setChartView(chartLine); // For bounds control
        chartLine.setMarker(mv); // Set the marker to the chart
        // Highlights the remembered day on the risk data set (index 0), which shows the marker
        // there. firstHighlight makes this happen on one render only for the fragment's lifetime.
        if (hightLightIndex != -1 && firstHighlight) {
            firstHighlight = false;
            Highlight highlight = new Highlight(hightLightIndex, 0, 0);
            chartLine.highlightValue(highlight);
        }

        chartLine.animateX(1000);
    }
    /**
     * Cleared after the first automatic highlight in renderTrendChart, so later renders do not
     * move the marker.
     */
    boolean firstHighlight = true;

    /**
     * Copies the list, so later changes to the caller's list do not affect the chart, then redraws
     * it.
     */
    @Override
    public void showTrend(List<TrendData> list) {
        trendList.clear();
        trendList.addAll(list);

        renderTrendChart();

    }

    /**
     * Fills the six counters; a null result shows 0 in each instead of keeping earlier numbers.
     */
    @Override
    public void showTopNum(GetCompanyTopNumData.CompanyTopNumData topNum) {
        if (topNum != null) {
            tvNowErrNum.setText(topNum.getNowAbnormalNum() + "");
            tvTodayErrNum.setText(topNum.getTodayAbnormalNum() + "");

            tvControlLineCount.setText(topNum.getControlLineNum() + "");
            tvProductLineCount.setText(topNum.getProduceLineNum() + "");

            tvProductDeviceCount.setText(topNum.getProduceEquipsNum() + "");
            tvZwDeviceCount.setText(topNum.getControlEquipsNum() + "");
        } else {
            tvNowErrNum.setText("0");
            tvTodayErrNum.setText("0");

            tvControlLineCount.setText("0");
            tvProductLineCount.setText("0");

            tvProductDeviceCount.setText("0");
            tvZwDeviceCount.setText("0");
        }

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Each error code triggers one fallback. A code's meaning is defined by the presenter, so this
     * method only reacts to the values checked.
     */
    @Override
    public void showError(int errorCode, String errorMsg) {
        // On code 4360 while the photo tab is active, it moves to tab 1 and hides the photo tab
        // label and content so the chart area becomes the first thing shown.
        if (errorCode == 4360 && currentTab == 0) {
            currentTab = 1;
            ll_run_data_top.setVisibility(View.VISIBLE);
            tvCompanyImage.setVisibility(View.GONE);
            rlImageContent.setVisibility(View.GONE);
            ll_3d_content.setVisibility(View.GONE);
            tv_see_landscape_more_image.setVisibility(View.GONE);
            tv_see_landscape_more_3d_image.setVisibility(View.GONE);
            llRunHbarContent.setVisibility(View.VISIBLE);
        }
        // Code 4354 clears both bar charts so their no-data text replaces stale bars.
        if (errorCode == 4354) {
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }
        // Code 4361 swaps the 3D area for its empty-state layout.
        if (errorCode == 4361) {
            ll3dBody.setVisibility(View.GONE);
            ll_no_3d_image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessageRes(int messageId) {
        // Message 69680 while on the photo tab empties the photos, shows the no-image layout,
        // hides the photo tab and moves to tab 1. imageAdapter must already exist, which
        // initAdapters ensures.
        if (messageId == 69680 && currentTab == 0) {//获取企业图片
            companyImages.clear();
            imagePosition = 0;
            imageAdapter.notifyDataSetChanged();
            rlImageContent.setVisibility(View.GONE);
            llNoImage.setVisibility(View.VISIBLE);
            llImageBody.setVisibility(View.GONE);
            tvCompanyImage.setVisibility(View.GONE);

            currentTab = 1;
            tv_see_landscape_more_image.setVisibility(View.GONE);
            tv_see_landscape_more_3d_image.setVisibility(View.GONE);
            llRunHbarContent.setVisibility(View.VISIBLE);
            ll_run_data_top.setVisibility(View.VISIBLE);

        }
        // Message 69681 empties the trend list and clears chartLine; the run-line curves on the
        // same chart go too.
        if (messageId == 69681) {//趋势图
            trendList.clear();
            if (chartLine != null) {
                chartLine.clear();
            }
        }
        if (messageId == 69689) {
            ll3dBody.setVisibility(View.GONE);
            ll_no_3d_image.setVisibility(View.VISIBLE);
        }
        // Message 69729 clears both run-line charts and their device lists, then notifies the mark
        // adapters so the chips disappear as well.
        if (messageId == 69729) {
            if (chartLine != null) {
                chartLine.clear();
            }
            if (chartLineC != null) {
                chartLineC.clear();
            }

            zMarkStatusList.clear();
            cMarkStatusList.clear();
            zMarkAdapter.notifyDataSetChanged();
            cMarkAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends both the pull-to-refresh animation and any loading dialog, whichever of them started
     * the request.
     */
    @Override
    public void hideMessage() {
        refreshlayout.finishRefresh();
        LoadingUtils.dismiss();
    }

    /**
     * Shows the photo area, selects the first photo and loads its image and device tags.
     */
    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> list) {
        llNoImage.setVisibility(View.GONE);
        llImageBody.setVisibility(View.VISIBLE);

        companyImages.clear();
        companyImages.addAll(list);

        imagePosition = 0;
        // Relies on the list holding at least one photo, since index 0 is read at once.
        companyImages.get(this.imagePosition).setCheck(true);
        imageAdapter.notifyDataSetChanged();

        imageTag.setImage(companyImages.get(this.imagePosition).getUrl());
        setImageTags(companyImages.get(this.imagePosition).getPositions());
    }

    /**
     * Sets up the selection strips and date labels, then starts loadAllData. In the AppContext
     * mode it first takes companyId from company and fills the header.
     */
    @Override
    public void initAdapters() {
        if (company != null) {
            companyId = company.getId();
            refreshCompanyInfo();
        }
        //运行函数
        selectedDate = DateUtils.getToday();
        // Both date fields start at today: selectedDate drives the bar and power charts,
        // runSelectTime drives the run-line curves.
        tvHbarTimeDay.setText(DateUtils.toDisplayDate(selectedDate));

        runSelectTime = DateUtils.getToday();
        tvLineSelectTime.setText(runSelectTime);

        rcvImage.setAdapter(imageAdapter = new CompanyHomeImageListAdapter(activity, companyImages));
        imageAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Re-tapping the checked photo does nothing; otherwise the checked flag moves to
                // the photo matching the tapped id, and photos sharing that id would all be
                // checked.
                if (companyImages.get(position).isCheck()) {
                    return;
                }
                imagePosition = position;
                String code = companyImages.get(position).getId();
                for (CompanyImageList.CompanyImage companyImage : companyImages) {
                    companyImage.setCheck(TextUtils.equals(code, companyImage.getId()));
                }
                imageAdapter.notifyDataSetChanged();
                imageTag.setImage(companyImages.get(imagePosition).getUrl());
                setImageTags(companyImages.get(imagePosition).getPositions());
            }
        });
        imageTag.setOnSeeDetailClickListener(new CompanyHomeImageTagLayout.OnSeeDetailClickListener() {
            @Override
            public void onSeeDetailClick(View view, int position) {
                // The position comes from the tag layout and indexes imageTags, which setImageTags
                // fills in device order.
                LogUtils.debug("---position=" + position);
                Device device = new Device();
                // Only the equipment id and name are copied into a new Device for the detail
                // screen.
                device.setEquipId("" + imageTags.get(position).equipId);
                device.setEquipName(imageTags.get(position).equipName);
                Intent intent = new Intent(context, DeviceDetail3Activity.class);
                intent.putExtra("device", device);
                context.startActivity(intent);
            }
        });

        rcv_run_line_list.setAdapter(runLineAdapter = new CompanyHomeRunLineListAdapter(activity, runLineList));
        runLineAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A tap on the checked line is ignored; otherwise the selection moves by config id
                // and loadRunLineData reloads the curves for that line and runSelectTime.
                if (runLineList.get(position).isCheck()) {
                    return;
                }
                runLineIndex = position;
                selectedLineId = runLineList.get(runLineIndex).getConfigId();
                for (GetProductLineList.ProductLineData productLineData : runLineList) {
                    productLineData.setCheck(TextUtils.equals(selectedLineId, productLineData.getConfigId()));
                }
                runLineAdapter.notifyDataSetChanged();
                loadRunLineData();
            }
        });

        rcv_3d_line.setAdapter(device3DLineAdapter = new CompanyHome3DLineListAdapter(activity, pic3DLineList));
        device3DLineAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Same pattern for 3D lines: ignore the checked row, otherwise move the check by
                // config id and ask for that line's 3D layout through loadDevice3DData.
                if (pic3DLineList.get(position).isCheck()) {
                    return;
                }
                device3DPosition = position;
                selected3DLineId = pic3DLineList.get(device3DPosition).getConfigId();
                for (GetProductLineList.ProductLineData productLineData : pic3DLineList) {
                    productLineData.setCheck(TextUtils.equals(selected3DLineId, productLineData.getConfigId()));
                }
                device3DLineAdapter.notifyDataSetChanged();
                loadDevice3DData();
            }
        });
        rcv_run_z_mark.setAdapter(zMarkAdapter = new CompanyHomeRunLineChartMarkListAdapter(activity, zMarkStatusList));
        rcv_run_c_mark.setAdapter(cMarkAdapter = new CompanyHomeRunLineChartMarkListAdapter(activity, cMarkStatusList));
        zMarkAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Mark chips toggle rather than select one. Each tap flips one device's check flag
                // and redraws the whole effect-1 chart from the checked set.
                boolean isCheck = zMarkStatusList.get(position).isCheck();
                zMarkStatusList.get(position).setCheck(!isCheck);
                zMarkAdapter.notifyItemChanged(position);
                renderZMarkChart();
            }
        });
        cMarkAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                boolean isCheck = cMarkStatusList.get(position).isCheck();
                cMarkStatusList.get(position).setCheck(!isCheck);
                cMarkAdapter.notifyItemChanged(position);
                renderCMarkChart();
            }
        });

        // Runs last, after every adapter exists, because the callbacks it triggers notify these
        // adapters.
        loadAllData();

    }


    /**
     * 获取企业下的追初线上设备的信息
     */
    @Override
    public void showOfflineDevices(List<GetLineDeviceStatusData.DeviceStatus> list) {
        // Rebuilds both mark lists from scratch, so devices from an earlier line never remain.
        cMarkStatusList.clear();
        zMarkStatusList.clear();

        for (int i = 0; i < list.size(); i++) {
            // Gives each device without a color (-1) a random one, so a device keeps its color
            // until its data is replaced.
            if (list.get(i).getColor() == -1) {
                int color = ColorUtils.randomColor();
                list.get(i).setColor(color);
            }
        }
        for (GetLineDeviceStatusData.DeviceStatus deviceStatus : list) {
            // Effect 1 goes to the z list and effect 0 to the c list; devices with any other
            // effect are left out of both charts.
            if (deviceStatus.getEffect() == 1) {
                zMarkStatusList.add(deviceStatus);
            }
            if (deviceStatus.getEffect() == 0) {
                cMarkStatusList.add(deviceStatus);
            }
        }
        zMarkAdapter.notifyDataSetChanged();
        cMarkAdapter.notifyDataSetChanged();
        renderZMarkChart();
        renderCMarkChart();
    }

    /**
     * 企业的所有产线，默认选中第一个
     */
    @Override
    public void showProductLineStats(List<GetProductLineList.ProductLineData> list) {
        // Replaces the run-line list and checks its first entry. An empty list fails at index 0,
        // so the caller must send at least one line.
        runLineList.clear();
        runLineList.addAll(list);
        runLineList.get(0).setCheck(true);
        runLineIndex = 0;
        // The first line's config id becomes the query line for loadRunLineData, so the curves
        // follow the default selection without a tap.
        selectedLineId = runLineList.get(0).getConfigId();

        runLineAdapter.notifyDataSetChanged();

        loadRunLineData();
    }

    /**
     * 每个产线上的所有设备,都添加进去
     */
    @Override
    public void show3DDevices(List<Device3DBean.Device3DBeanData> list) {
        // Computes the bounding box of all items, fits it into a view 210dp to 320dp tall and the
        // screen wide, scales every item, and centres the result before handing it to ss3iv_view.
        ll3dBody.setVisibility(View.VISIBLE);
        ll_no_3d_image.setVisibility(View.GONE);

        // Start values for the min/max scan. Minimums begin at 9999 and maximums at 0, so
        // coordinates are expected inside that range.
        float minX = 9999;
        float minY = 9999;
        float maxRight = 0;
        float maxBottom = 0;
        for (int i = 0; i < list.size(); i++) {
            float x = list.get(i).getX();
            float y = list.get(i).getY();
            if (minX > x) {
                minX = x;
            }
            if (minY > y) {
                minY = y;
            }
            float maxX = x + list.get(i).getW();
            if (maxRight < maxX) {
                maxRight = maxX;
            }
            float maxY = y + list.get(i).getH();
            if (maxBottom < maxY) {
                maxBottom = maxY;
            }
        }
        // Content size is the box from the smallest x/y to the largest right/bottom edge; 20dp is
        // added to both sides of the fit calculation as margin.
        float w = maxRight - minX;
        float h = maxBottom - minY;
        float paddedWidth = w + ColorUtils.dp2px(20);
        float paddedHeight = h + ColorUtils.dp2px(20);
        // 视图高度限制在 210dp 到 320dp 之间
        int screenWidth = ColorUtils.getScreenWidth() ;
        int viewHeight = ColorUtils.dp2px(210);
        int maxViewHeight = ColorUtils.dp2px(320);
        // Height rule: padded height at or above 320dp caps at 320dp, between 210dp and 320dp is
        // used as is, and below 210dp keeps 210dp.
        if (paddedHeight >= maxViewHeight) {
            viewHeight = maxViewHeight;
        } else if (paddedHeight > viewHeight) {
            viewHeight = (int) (paddedHeight);
        }
        ViewGroup.LayoutParams layoutParams = ll3dBody.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.height = viewHeight;
        ll3dBody.setLayoutParams(layoutParams);

        float scale = 1;
        float swf = (float) screenWidth;
        float shf = (float) viewHeight;
        // Fits by the tighter side. If dp2px(20) is 60, content 1940x440 pads to 2000x500 (ratio
        // 4). A 1080x630 view has ratio 1.71, so width limits and the scale is 1080/2000 = 0.54.
        float viewRatio = (swf / shf);
        float contentRatio = (paddedWidth / paddedHeight);
        if (viewRatio < contentRatio) {
            scale = swf / paddedWidth;
        } else {
            if (viewRatio > contentRatio) {
                scale = shf / paddedHeight;
            } else {
                scale = 1;
            }
        }
        List<ScrollScale3DImageView.Scale3DItem> scaledItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            float x = list.get(i).getX();
            float y = list.get(i).getY();
            float itemW = list.get(i).getW();
            float itemH = list.get(i).getH();

            float left;
            float top;
            float width;
            float height;

            // Each item is shifted so the box starts at 0,0 and then scaled; position and size use
            // the same factor so the layout keeps its proportions.
            left = (x - minX) * scale;
            top = (y - minY) * scale;

            width = itemW * scale;
            height = itemH * scale;

            float xZoom = 0;
            // Items with a data mark get a horizontal zoom equal to their scaled width over their
            // resource width; other items keep 0.
            if (list.get(i).getIsDataMark() == 1) {
                xZoom = width / list.get(i).getResourceW();
            }
            scaledItems.add(new ScrollScale3DImageView.Scale3DItem(i, list.get(i), left, top, width, height, xZoom, 1));
        }

        float scaledMinX = 9999;
        float scaledMinY = 9999;
        float scaledMaxRight = 0;
        float scaledMaxBottom = 0;
        for (int i = 0; i < scaledItems.size(); i++) {
            // Items whose type is 3 are left out of the scaled bounds and of the centring shift
            // below, keeping their unshifted positions.
            if (scaledItems.get(i).type == 3) {
                continue;
            }
            float x = scaledItems.get(i).left;
            float y = scaledItems.get(i).top;
            if (scaledMinX > x) {
                scaledMinX = x;
            }
            if (scaledMinY > y) {
                scaledMinY = y;
            }
            float maxX = x + scaledItems.get(i).width;
            if (scaledMaxRight < maxX) {
                scaledMaxRight = maxX;
            }
            float maxY = y + scaledItems.get(i).height;
            if (scaledMaxBottom < maxY) {
                scaledMaxBottom = maxY;
            }
        }
        float offsetX = 0;
        float offsetY = 0;
        LogUtils.debug("-----minX2=" + scaledMinX + ",minY2=" + scaledMinY + ",maxW2=" + scaledMaxRight + ",maxH2=" + scaledMaxBottom);
        // Centres the content in leftover space. With the example above, scaled right edge
        // 1940×0.54 = 1047.6 on a 1080px view gives an x offset of (1080−1047.6)/2 = 16.2.
        if (scaledMaxRight < swf) {
            offsetX = (swf - scaledMaxRight) / 2;
        }
        if (scaledMaxBottom < shf) {
            offsetY = (shf - scaledMaxBottom) / 2;
        }
        for (int i = 0; i < scaledItems.size(); i++) {
            if (scaledItems.get(i).type == 3) {
                continue;
            }
            float shiftedLeft = scaledItems.get(i).left + offsetX;
            float shiftedTop = scaledItems.get(i).top + offsetY;
            scaledItems.get(i).left = shiftedLeft;
            scaledItems.get(i).top = shiftedTop;
        }

        ss3iv_view.setDataList(scaledItems);
    }

    /**
     * Requests the 3D layout for selected3DLineId; show3DDevices receives the items.
     */
    private void loadDevice3DData() {
        presenter.loadProductLines(companyId, selected3DLineId);
    }

    /**
     * Stores the mode flag in the arguments that initViews reads. The declared return type is a
     * supertype of this fragment.
     */
    public static com.gyf.immersionbar.components.SimpleImmersionFragment newInstance(boolean isEPBCompany) {
        CompanyHome2Fragment fragment = new CompanyHome2Fragment();
        Bundle args = new Bundle();
        args.putBoolean("isEPBCompany", isEPBCompany);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取企业下的追初线上设备的信息
     */
    @Override
    public void showOnlineDevices(List<GetLineDeviceStatusData.DeviceStatus> list) {
        // Replaces all three device lists. The c and z lists reference the same objects as
        // lineStatusList, split by effect 0 and 1.
        lineStatusList.clear();
        cStatusList.clear();
        zStatusList.clear();

        lineStatusList.addAll(list);
        for (GetLineDeviceStatusData.DeviceStatus deviceStatus : lineStatusList) {
            if (deviceStatus.getEffect() == 0) {
                cStatusList.add(deviceStatus);
            }
            if (deviceStatus.getEffect() == 1) {
                zStatusList.add(deviceStatus);
            }
        }
        // With no devices all three charts are cleared; otherwise each bar chart is drawn or
        // cleared on its own and the power chart is always redrawn.
        if (lineStatusList.size() == 0) {
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
            if (chartLinePower != null) {
                chartLinePower.clear();
            }

        } else {
            // More than 6 devices shows the see-more label that opens the full bar-data screen.
            if (lineStatusList.size() > 6) {
                tvSeeMoreHbr.setVisibility(View.VISIBLE);
            } else {
                tvSeeMoreHbr.setVisibility(View.GONE);
            }

            if (cStatusList.size() == 0) {
                if (chart_hbar_c != null) {
                    chart_hbar_c.clear();
                }
            } else {
                renderCStatusChart();
            }

            if (zStatusList.size() == 0) {
                if (chart_hbar_z != null) {
                    chart_hbar_z.clear();
                }

            } else {
                renderZStatusChart();
            }

            renderPowerChart();
        }
    }

    /**
     * Receives the company's production lines. It picks the first as the bar/power line and loads
     * its data, and builds the 3D line list from lines whose picture configuration status is 1,
     * loading the first of those.
     */
    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> list) {
        productLineList.clear();
        pic3DLineList.clear();
        lineNameList.clear();
        // Resets both selections, and clearing lineNameList makes pickProductLine rebuild the
        // names from the new list.
        selectedLineIndex = 0;
        device3DPosition = 0;

        if (list != null) {
            productLineList.addAll(list);

            if (productLineList.size() != 0) {
                // The first line becomes productLineId and its name goes on tvLineName before
                // loadLineRunData, so the charts match the label.
                productLineId = productLineList.get(selectedLineIndex).getConfigId();
                tvLineName.setText(productLineList.get(selectedLineIndex).getConfigName());
                loadLineRunData();

                for (GetProductLineList.ProductLineData productLineData : productLineList) {
                    if (productLineData.getPicCfgStatus() == 1) {
                        pic3DLineList.add(productLineData);
                    }
                }
                // The first 3D-capable line is checked by config id and its layout requested.
                // Without any, the strip and 3D area hide and the empty-state layout shows.
                if (pic3DLineList.size() > 0) {
                    selected3DLineId = pic3DLineList.get(device3DPosition).getConfigId();
                    for (GetProductLineList.ProductLineData productLineData : pic3DLineList) {
                        productLineData.setCheck(TextUtils.equals(selected3DLineId, productLineData.getConfigId()));
                    }
                    rcv_3d_line.setVisibility(View.VISIBLE);
                    device3DLineAdapter.notifyDataSetChanged();
                    loadDevice3DData();
                } else {
                    rcv_3d_line.setVisibility(View.GONE);
                    ll3dBody.setVisibility(View.GONE);
                    ll_no_3d_image.setVisibility(View.VISIBLE);
                }
            } else {
                // An empty or null list clears both bar charts and shows the 3D empty state; the
                // power chart is left as it was.
                if (chart_hbar_c != null) {
                    chart_hbar_c.clear();
                }
                if (chart_hbar_z != null) {
                    chart_hbar_z.clear();
                }
                rcv_3d_line.setVisibility(View.GONE);
                ll3dBody.setVisibility(View.GONE);
                ll_no_3d_image.setVisibility(View.VISIBLE);
            }
        } else {
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
            rcv_3d_line.setVisibility(View.GONE);
            ll3dBody.setVisibility(View.GONE);
            ll_no_3d_image.setVisibility(View.VISIBLE);
        }
    }

    private void pickProductLine() {
        // Names are built lazily from productLineList and kept until the next showProductLines
        // clears them, so picker index and list index match.
        if (lineNameList.size() == 0) {
            for (GetProductLineList.ProductLineData productLineData : productLineList) {
                lineNameList.add(productLineData.getConfigName());
            }
        }
        // Turns an index that no longer fits the name list into -1 before it is passed to the
        // picker as the preselected row.
        if (selectedLineIndex > (lineNameList.size() - 1)) {//-1 防止越界
            selectedLineIndex = -1;
        }
        TimePickers.showSingleChoice(activity, "选择监管线", lineNameList, selectedLineIndex, (index, name) -> {
            selectedLineIndex = index;

            tvLineName.setText(name);
            // The picked index is used straight on productLineList, which holds because
            // lineNameList was built from it in the same order.
            productLineId = productLineList.get(index).getConfigId();
            LoadingUtils.showLoading(activity, "");
            loadLineRunData();
        });
    }

    /**
     * Replaces the tags on the shown photo with one tag per device point. The tag's index is the
     * point's position, which the see-detail click relies on.
     */
    private void setImageTags(List<CompanyImageList.DevicePoint> devices) {
        imageTags.clear();
        // Exceptions from clearing and adding tags are caught and printed, so a tag layout failure
        // does not stop the photo from updating.
        try {
            imageTag.clearTags();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A photo without positions keeps an empty tag list and no tags on screen.
        if (devices == null) {
            return;
        }
        for (int i = 0; i < devices.size(); i++) {
            CompanyHomeImageTagLayout.DeviceTag tag = new CompanyHomeImageTagLayout.DeviceTag(i, devices.get(i));
            imageTags.add(tag);
        }
        try {
            if (imageTags.size() != 0) {
                imageTag.addTags(imageTags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 选择运行图表日期
     */
    private void pickHbarDate() {
        // Opens the date picker with selectedDate as the preset. A choice updates selectedDate and
        // its label, then reloads the bar and power data for the current productLineId.
        TimePickers.showDatePickerWithDefaults(activity, selectedDate, DateUtils.getToday(), new TimePickers.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                String s1 = DateUtils.formatDate(date);
                // The formatted date is stored in query form and shown in display form, so label
                // and request come from one value.
                selectedDate = DateUtils.toQueryDate(s1);
                tvHbarTimeDay.setText(DateUtils.toDisplayDate(s1));
                LoadingUtils.showLoading(activity, "");
                loadLineRunData();
            }

            @Override
            public void cancel() {
            }
        });
    }

    //缩放视图
    private void scaleCChart(int size) {
        // Zooms the value axis of the rotated chart by size times barScaleFactor; 12 devices give
        // 1.2 and 30 give 3.0. The chart is not invalidated here because animateY follows.
        Matrix m = new Matrix();
        m.postScale(1f, size * barScaleFactor);
        chart_hbar_c.getViewPortHandler().refresh(m, chart_hbar_c, false);
    }

    //缩放视图
    private void scaleZChart(int size) {
        // Same zoom for the effect-1 chart: size times barScaleFactor along y with no invalidate.
        Matrix m = new Matrix();
        m.postScale(1f, size * barScaleFactor);
        chart_hbar_z.getViewPortHandler().refresh(m, chart_hbar_z, false);
    }

    /**
     * Zoom added per device once a bar chart holds more than 8; it also decides how many bars fit
     * in the fixed dp2px(180) height.
     */
    private float barScaleFactor = 0.1f;

    /**
     * Handles the notice for the installed version. Nothing happens unless code is non-empty and
     * equals the app version name; the per-version flag decides whether the banner shows.
     */
    @Override
    public void showDeviceInfo(String code, String detail, String url) {
        if (!TextUtils.isEmpty(code)) {
            String code1 = KeyboardUtils.getVersionName(activity);
            this.noticeUrl = url;
            // The banner and dialog appear only when the notice targets the running version name;
            // any other code only stores the link.
            if (TextUtils.equals(code, code1)) {
                // The flag defaults to true, so a version sees the banner until the close button
                // stores false for it.
                if (SpUtils.getBoolean(context, "ISSHOWNOTICE_" + code1, true)) {
                    tvGgContent.setText(detail.replace("T", " "));
                    rlGg.setVisibility(View.VISIBLE);

                    // A second per-version flag limits the popup dialog to the first time this
                    // version shows the banner.
                    if (!SpUtils.getBoolean(context, "ISSHOWONECENOTICE_" + code1, false)) {
                        SpUtils.putBoolean(context, "ISSHOWONECENOTICE_" + code1, true);
                        if (!TextUtils.isEmpty(noticeUrl)) {
                            // When isAppInstalled reports the checked package, the link is cleared
                            // before the dialog opens.
                            if (KeyboardUtils.isAppInstalled(activity, "com.qyyc.bec")) {
                                noticeUrl = "";
                            }
                        }
                        LoadingUtils
                                .createMessageDialog(activity, "", detail.replace("T", "\n"), noticeUrl)
                                .show();
                    }
                } else {
                    // Banner closed earlier: with a link and the checked package absent, the
                    // banner is shown again and its flag turned back to true; if the package is
                    // present only the link is cleared.
                    if (!TextUtils.isEmpty(noticeUrl)) {
                        if (KeyboardUtils.isAppInstalled(activity, "com.qyyc.bec")) {
                            noticeUrl = "";
                        } else {
                            tvGgContent.setText(detail.replace("T", " "));
                            rlGg.setVisibility(View.VISIBLE);
                            SpUtils.putBoolean(context, "ISSHOWNOTICE_" + code1, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates a CountDownDialog and starts its countdown.
     */
    private void showFocusWarnDialog() {
        CountDownDialog dialog = new CountDownDialog(requireContext());
        dialog.startCountdown();
    }

    /**
     * Opens the risk dialog at most once for this fragment. The flag is set before the dialog so a
     * repeated refreshCompanyInfo cannot open a second one.
     */
    private void showRiskDialogOnce() {
        if (riskDialogShown) {
            return;
        }
        riskDialogShown = true;

        showRiskStatusDialog();
    }
}
