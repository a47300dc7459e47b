/*
 * Shows one company's home dashboard: its details, its equipment and abnormal counts, and three
 * charts. A bar chart shows device run status for a chosen supervision line and day, a line chart
 * shows power for a chosen day, and a trend chart shows abnormal counts for a chosen category.
 * loadAll fires every request through the presenter at start and on pull-to-refresh, and the
 * results arrive in separate show methods. The product-line result then triggers the device-status
 * request for the selected line. The pickers in onViewClicked each change one of lineIndex,
 * hbarDay, powerDay or errCategory and reload only the chart that depends on it.
 */
package com.lordevo.inspection.ui.pcm.main.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.GetAllPowerDate;
import com.lordevo.inspection.bean.GetCompanyErrTrendInfo;
import com.lordevo.inspection.bean.GetCompanyTopNumData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 企业首页（旧版，现用 CompanyHome2Fragment）：企业信息、设备数与异常数、产线设备运行状态、
 * 用电曲线和异常趋势，数据来自 PowerHomePresenter。
 */
public class CompanyHomeFragment extends BaseFragment<HomeContract.HomeView, PowerHomePresenter> implements HomeContract.HomeView {

    Toolbar toolbar;
    TextView tv_name;
    SmartRefreshLayout refreshlayout;
    TextView tvStatus;
    TextView tvIndustry;
    TextView tvPeople;
    TextView tvPhone;
    TextView tvAddress;
    TextView tvNumProduce;
    TextView tvNumRepair;
    TextView tv_hb_err_num;
    TextView tv_yd_err_num;
    TextView tv_total_power;
    TextView tv_err_num_month;
    TextView tvLineName;
    LinearLayout ll_top_err_epb;
    LinearLayout ll_top_err;
    LinearLayout ll_wxyd;
    TextView tv_hb_err_num_epb;
    TextView tv_hbar_time_day;
    TextView tv_power_day;
    TextView tv_all_day_num_month;
    TextView tv_all_err_num_month;
    TextView tv_err_type;
    TextView tv_err_txt;
    HorizontalBarChart chart_hbar;
    LineChart chart_err_num;
    LineChart chart_power;
    ImageView iv_member_info;
    RelativeLayout rl_gg;
    TextView tv_gg_title;
    TextView tv_gg_content;

    /**
     * Empty until initData reads the current company; if none is set, requests go out with an
     * empty id.
     */
    String companyId = "";
    /**
     * Lines from the last showProductLines. lineIndex points into this list and is reset to 0
     * whenever the list is replaced.
     */
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    int lineIndex = 0;
    /**
     * Selected days as DateUtils strings. Both start as today in initView and then change
     * independently.
     */
    String hbarDay = "";
    String powerDay = "";
    /**
     * 1 环保（治污）异常，2 用电异常
     */
    int errCategory = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_home;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected PowerHomePresenter createPresenter() {
        return new PowerHomePresenter(activity);
    }

    @Override
    public void initView() {
        hbarDay = DateUtils.getToday();
        powerDay = hbarDay;
        tv_hbar_time_day.setText(hbarDay);
        tv_power_day.setText(powerDay);
        chart_hbar.setNoDataText("暂无数据");
        chart_err_num.setNoDataText("暂无数据");
        chart_power.setNoDataText("暂无数据");
        // Pull-to-refresh reruns every request using the current day and category choices, not the
        // initial ones.
        refreshlayout.setOnRefreshListener(refreshLayout -> loadAll());
    }

    @Override
    public void initData() {
        if (AppContext.getInstance().getCompany() != null) {
            companyId = AppContext.getInstance().getCompany().getId();
        }
        // The loading dialog is shown only for this first load; refreshes rely on the pull
        // indicator.
        LoadingUtils.showLoading(activity, "");
        loadAll();
    }

    private void loadAll() {
        presenter.refresh();
        presenter.loadDeviceData(companyId);
        // loadTrend sends its two arguments as userId and companyId
        presenter.loadTrend(AppContext.getInstance().getTokenInfo().getId(), companyId);
        presenter.loadCompanyDetail(companyId);
        presenter.loadStatistics(companyId, powerDay);
        // The abnormal list always covers the current month; only the category is selectable.
        presenter.loadWarnList(companyId, errCategory, DateUtils.getCurrentMonth());
    }

    private void loadDeviceStatus() {
        // Without lines there is no configId to ask for, so nothing is requested; showProductLines
        // calls this again once lines exist.
        if (productLines.isEmpty()) return;
        presenter.loadErrorList(AppContext.getInstance().getTokenInfo().getId(), productLines.get(lineIndex).getConfigId(), hbarDay);
    }

    public void onViewClicked(View view) {
        // Every case either posts a numbered event through EventHelper, opens a picker whose
        // choice updates one selection field and reloads only its chart, or handles the update
        // banner.
        switch (view.getId()) {
            case R.id.iv_member_info:
                EventHelper.postThrottled(4120);
                break;
            case R.id.rl_hb_err:
            // The abnormal row and the top abnormal strip post the same event.
            case R.id.ll_top_err_epb:
                EventHelper.postThrottled(4117);
                break;
            case R.id.rl_yd_err:
                EventHelper.postThrottled(4146);
                break;
            case R.id.ll_err_num_month:
                EventHelper.postThrottled(4167);
                break;
            case R.id.ll_all_device:
                EventHelper.postThrottled(4105);
                break;
            case R.id.ll_line_name:
                // If the lines have not arrived, the company details are requested again and no
                // picker opens; the user has to tap again later.
                if (productLines.isEmpty()) {
                    ToastUtils.show("正在获取监管线列表");
                    presenter.loadCompanyDetail(companyId);
                    return;
                }
                List<String> names = new ArrayList<>();
                for (GetProductLineList.ProductLineData line : productLines) {
                    names.add(line.getConfigName());
                }
                TimePickers.showSingleChoice(activity, "选择监管线", names, lineIndex, (index, item) -> {
                    lineIndex = index;
                    tvLineName.setText(item);
                    loadDeviceStatus();
                });
                break;
            case R.id.ll_hbar_time_day:
                // Picking a day reloads the device-status bar chart for the same line; cancelling
                // keeps the old day.
                TimePickers.showDatePicker(activity, hbarDay, "", new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        hbarDay = DateUtils.formatDate(date);
                        tv_hbar_time_day.setText(hbarDay);
                        loadDeviceStatus();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.ll_power_day:
                // The power day drives only the statistics request, so the other charts keep their
                // data.
                TimePickers.showDatePicker(activity, powerDay, "", new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        powerDay = DateUtils.formatDate(date);
                        tv_power_day.setText(powerDay);
                        presenter.loadStatistics(companyId, powerDay);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.ll_err_type:
                List<String> types = new ArrayList<>();
                types.add("环保异常");
                types.add("用电异常");
                // errCategory is 1-based while the picker is 0-based: category 2 opens with index
                // 1 selected, and choosing index 0 sets category 1.
                TimePickers.showSingleChoice(activity, "选择异常类型", types, errCategory - 1, (index, item) -> {
                    errCategory = index + 1;
                    tv_err_type.setText(item);
                    presenter.loadWarnList(companyId, errCategory, DateUtils.getCurrentMonth());
                });
                break;
            case R.id.rl_gg:
                // The detail dialog reuses the text already shown in the banner.
                LoadingUtils.createNoticeDialog(activity, "", tv_gg_content.getText().toString(), "").show();
                break;
            case R.id.iv_gg_close:
                rl_gg.setVisibility(View.GONE);
                // Closing stores false under a key that includes the app's version name, so
                // showDeviceCount skips the banner for this version only. A new version name reads
                // the default true and shows the banner again.
                SpUtils.putBoolean(activity, "ISSHOWNOTICE_" + KeyboardUtils.getVersionName(activity), false);
                break;
        }
    }

    @Override
    public void showCompany(CompanyList.Company company) {
        // A null company keeps the previous texts and only shows a toast.
        if (company == null) {
            ToastUtils.show("获取企业信息失败");
            return;
        }
        tv_name.setText(company.getCompanyName());
        tvStatus.setText(company.getProduceStatusDesc());
        tvIndustry.setText(company.getIndustryClass());
        tvPeople.setText(company.getChargePerson());
        tvPhone.setText(company.getPhone());
        tvAddress.setText(company.getAddressDetail());
    }

    /**
     * The update notice: the version and its message, shown as a banner until it is closed.
     */
    @Override
    public void showDeviceCount(String apkVersion, String updateMessage) {
        if (TextUtils.isEmpty(apkVersion) || TextUtils.isEmpty(updateMessage)) return;
        // Shown unless the banner was closed under the current version name; the default true
        // covers a first run.
        if (SpUtils.getBoolean(activity, "ISSHOWNOTICE_" + KeyboardUtils.getVersionName(activity), true)) {
            tv_gg_title.setText("V" + apkVersion);
            tv_gg_content.setText(updateMessage);
            rl_gg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTopNum(GetCompanyTopNumData.CompanyTopNumData topNum) {
        // A null result leaves the previous counts on screen.
        if (topNum == null) return;
        tvNumProduce.setText(topNum.getProduceEquipsNum() + "");
        tvNumRepair.setText(topNum.getControlEquipsNum() + "");
        tv_hb_err_num.setText(topNum.getRunningExceptionNum() + "");
        tv_hb_err_num_epb.setText(topNum.getNowAbnormalNum() + "");
        tv_yd_err_num.setText(topNum.getPowerSavingExceptionNum() + "");
    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> lines) {
        productLines.clear();
        if (lines != null) productLines.addAll(lines);
        // The selection resets to the first line, because the old index may not exist in the new
        // list.
        lineIndex = 0;
        if (productLines.isEmpty()) {
            tvLineName.setText("暂无监管线");
            // With no lines the bar chart is cleared, so it does not keep showing a previous
            // line's devices.
            chart_hbar.clear();
            return;
        }
        tvLineName.setText(productLines.get(0).getConfigName());
        loadDeviceStatus();
    }

    /**
     * One bar per device: the share of its run-status records that are running (status 1).
     */
    @Override
    public void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses) {
        List<BarEntry> entries = new ArrayList<>();
        // Example: a device with statuses [1, 1, 0, 1] has 3 running of 4, giving a bar of 75. A
        // device with no statuses gets 0 rather than a division by zero.
        for (int i = 0; i < deviceStatuses.size(); i++) {
            List<GetLineDeviceStatusData.RunStatusTime> statuses = deviceStatuses.get(i).getRunningStatuses();
            int running = 0;
            int total = statuses == null ? 0 : statuses.size();
            for (int j = 0; j < total; j++) {
                if (statuses.get(j).getStatus() == 1) running++;
            }
            // Bars are placed by list position, so the x value is the device's index, not an id.
            entries.add(new BarEntry(i, total == 0 ? 0 : running * 100f / total));
        }
        chart_hbar.setData(new BarData(new BarDataSet(entries, "运行")));
        chart_hbar.invalidate();
    }

    @Override
    public void showPowerData(GetAllPowerDate.AllPowerDate allPowerDate) {
        if (allPowerDate == null) {
            chart_power.clear();
            return;
        }
        // The total shown is the sum of today's points only. The history series is drawn but not
        // added; for example, today's values 1.5 and 2.5 give 4.
        float total = 0;
        List<ILineDataSet> sets = new ArrayList<>();
        List<Entry> today = powerEntries(allPowerDate.getTodayActivePower());
        for (Entry e : today) total += e.getY();
        sets.add(new LineDataSet(today, "当日"));
        sets.add(new LineDataSet(powerEntries(allPowerDate.getHistoryActivePower()), "历史"));
        tv_total_power.setText(KeyboardUtils.formatDecimal(total) + "");
        chart_power.setData(new LineData(sets));
        chart_power.invalidate();
    }

    private List<Entry> powerEntries(List<GetAllPowerDate.PowerTime> powers) {
        List<Entry> entries = new ArrayList<>();
        // A null series becomes an empty one, so the chart still gets both datasets.
        if (powers == null) return entries;
        for (int i = 0; i < powers.size(); i++) {
            // Power arrives as text and is parsed by KeyboardUtils.parseFloat; x is the reading's
            // position in the list.
            entries.add(new Entry(i, KeyboardUtils.parseFloat(powers.get(i).getPower())));
        }
        return entries;
    }

    @Override
    public void showErrTrend(GetCompanyErrTrendInfo companyErrTrendInfo) {
        if (companyErrTrendInfo == null || companyErrTrendInfo.getData() == null) {
            chart_err_num.clear();
            return;
        }
        GetCompanyErrTrendInfo.CompanyErrTrendInfo info = companyErrTrendInfo.getData();
        // The same total count is written to two labels, and the total times go to a third.
        tv_all_err_num_month.setText(info.getTotalCount() + "");
        tv_all_day_num_month.setText(info.getTotalTimes() + "");
        tv_err_num_month.setText(info.getTotalCount() + "");
        // The caption is taken from the current errCategory, not from the response.
        tv_err_txt.setText(errCategory == 1 ? "环保异常" : "用电异常");
        List<Entry> entries = new ArrayList<>();
        if (info.getChartData() != null) {
            for (int i = 0; i < info.getChartData().size(); i++) {
                // One point per chart entry, placed by its position with its count as the y value.
                entries.add(new Entry(i, info.getChartData().get(i).getCountNum()));
            }
        }
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(new LineDataSet(entries, "异常"));
        chart_err_num.setData(new LineData(sets));
        chart_err_num.invalidate();
    }

    /**
     * A failed chart request clears its chart and shows the message.
     */
    @Override
    public void showMessage(int resId, String message) {
        // Each of the three codes clears its own chart, so a failed request does not leave older
        // data showing; other codes only show the toast.
        if (resId == 4354) chart_hbar.clear();
        if (resId == 4356) chart_power.clear();
        if (resId == 4358) chart_err_num.clear();
        ToastUtils.show(message);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showError(int code) {
        // Code 69640 clears only the bar chart; other codes are ignored here.
        if (code == 69640) {
            chart_hbar.clear();
        }
    }

    @Override
    public void hideRefresh() {
        // Ends the pull indicator started by the refresh listener.
        refreshlayout.finishRefresh();
    }
}
