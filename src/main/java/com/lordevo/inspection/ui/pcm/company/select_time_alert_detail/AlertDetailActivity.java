/*
 * Shows one alert in detail: the company's details, the alert's start and end times, a list of
 * warning texts, and a horizontal stacked bar chart of each device's running status over time. The
 * alert id comes from the launch intent, either inside a serialized push message or as plain
 * extras, and requestAllData asks the presenter for both the alert detail and the line status,
 * using the history calls when isHistory is set. The presenter's callbacks pass data to
 * bindAlertDetail and bindLineDeviceStatus; the second refills deviceStatusList, which
 * fillChartData turns into bars, colours, axis labels and a marker. Pull-to-refresh repeats both
 * requests, and failures go either to the loading overlay on the chart or to toasts.
 */
package com.lordevo.inspection.ui.pcm.company.select_time_alert_detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.AlertDetailContentAdapter;
import com.lordevo.inspection.bean.AlertMessageList;
import com.lordevo.inspection.bean.GetAlertDetailData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.ui.pcm.company.select_time_alert_detail.contract.AlertDetailView;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.views.DeviceNameMarkerView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AlertDetailActivity extends BaseActivity<AlertDetailView, AlertDetailPresenter> implements AlertDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rcv_content)
    RecyclerView rcv_content;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.chart_bar)
    HorizontalBarChart chartBar;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_err_sd)
    TextView tv_err_sd;
    @BindView(R.id.tv_end_txt)
    TextView tv_end_txt;
    @BindView(R.id.ll_wxyd)
    LinearLayout ll_wxyd;
    @BindView(R.id.view_err_sd)
    View view_err_sd;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Created only after the chart has been laid out (see initView), so it can still be null when
     * a callback arrives; every use checks for null first.
     */
    DefaultLoadingLayout loadingLayout;


    AlertDetailContentAdapter contentAdapter;

    /**
     * Bar i on the chart is device i of this list, with polluting devices first and control
     * devices after them; each line-status response refills it, and the right-axis formatter and
     * the marker both read it.
     */
    List<GetLineDeviceStatusData.DeviceStatus> deviceStatusList = new ArrayList<>();

    /**
     * Stays empty unless the intent supplies an id, and an empty id means no request is ever made.
     */
    String alertId = "";
    /**
     * Chooses the history calls over the current ones for both requests; only the non-push path
     * reads it from the intent.
     */
    boolean isHistory = false;
    boolean isFromEpb = false;
    //  报警内容
    List<String> warningContents = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_alert_detail;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected void initData() {
        // Push path: the id and line name come from the serialized message, isHistory and
        // isFromEpb stay false, and the end-time label and ll_wxyd keep their layout defaults.
        if (getIntent().getBooleanExtra("isFromJPush", false)) {
//            解析intent
            AlertMessageList.AlertMessage message = (AlertMessageList.AlertMessage) getIntent().getSerializableExtra("alert");
            if (message != null) {
                LogUtils.log(message.toString());
                alertId = message.getId();
                tvLineName.setText(message.getLineName());

                // Passes this alert's id with the arguments 1 and 0 to the presenter as soon as
                // the screen is opened from a push; a null message skips this and leaves alertId
                // empty.
                presenter.updateAlert(alertId, 1, 0);
            }
        } else {
//            直接传入alertId
            alertId = getIntent().getStringExtra("id");
            String lineName = getIntent().getStringExtra("lineName");
            isHistory = getIntent().getBooleanExtra("isHistory", false);
            isFromEpb = getIntent().getBooleanExtra("isFromEPB", false);
            tvLineName.setText(lineName);

            // History alerts label the second time as an end time; current alerts label it as the
            // current time.
            if (isHistory) {
                tv_end_txt.setText("结束时间：");
            } else {
                tv_end_txt.setText("当前时间：");
            }

            // The ll_wxyd block is hidden only when the screen was opened with isFromEPB set.
            ll_wxyd.setVisibility(isFromEpb ? View.GONE : View.VISIBLE);

        }
        // The adapter is given the same list that bindAlertDetail clears and refills, so
        // notifyDataSetChanged is enough to show new warnings.
        contentAdapter = new AlertDetailContentAdapter(this, warningContents);
        rcv_content.setAdapter(contentAdapter);

        // Without an id nothing is requested, so the chart overlay stays in its loading state and
        // only a toast is shown.
        if (!TextUtils.isEmpty(alertId)) {
            requestAllData();
        } else {
            ToastUtils.show("暂无警报详情");
        }
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);

        setupChart();
        // Flags the presenter as refreshing and then repeats both requests; the presenter ends the
        // spinner by calling stopRefresh.
        refreshlayout.setOnRefreshListener(refreshlayout1 -> {
            presenter.setRefreshing(true);
            requestAllData();
        });

        // Always reports that it can scroll vertically, so the list still scrolls inside the fixed
        // height that bindAlertDetail may give it.
        rcv_content.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });

        // Posted so it runs after the chart has a size and the overlay can be placed over it; the
        // overlay starts in its loading state, and its error button retries only the line-status
        // request, not the alert detail.
        chartBar.post(() -> {
            loadingLayout = SmartLoadingLayout.createDefaultLayout(this, chartBar);
            loadingLayout.hideEmptyAgreen();
            loadingLayout.setErrorButtonListener((View v) -> {
                loadingLayout.onLoading();

                requestLineStatus();
            });

            loadingLayout.onLoading();
        });


    }

    /**
     * The two requests are independent, and each result comes back through its own callback.
     */
    private void requestAllData() {
        requestAlertDetail();
        requestLineStatus();
    }

    private void requestLineStatus() {
        if (isHistory)
            presenter.getHistoryLineStatus(alertId);
        else
            presenter.getLineStatus(alertId);

    }

    private void requestAlertDetail() {
        if (isHistory) {
            presenter.getHistoryAlertDetail(alertId);
        } else {
            presenter.getAlertDetail(alertId);
        }

    }

    /**
     * Both alert-detail callbacks go through the same binding, so the screen looks the same
     * whichever one the presenter calls.
     */
    @Override
    public void onAlertDetailLoaded(GetAlertDetailData.AlertDetailData alertDetailData) {
        bindAlertDetail(alertDetailData);
    }

    @Override
    public void onAlertDetailReceived(GetAlertDetailData.AlertDetailData alertDetailData) {
        bindAlertDetail(alertDetailData);
    }

    /**
     * Both line-status callbacks share one binding path as well.
     */
    @Override
    public void onLineStatusReceived(GetLineDeviceStatusData.LineDeviceStatusData lastDeviceStatus) {
        bindLineDeviceStatus(lastDeviceStatus);
    }

    @Override
    public void onLineStatusLoaded(GetLineDeviceStatusData.LineDeviceStatusData lastDeviceStatus) {
        bindLineDeviceStatus(lastDeviceStatus);
    }

    @Override
    public void stopRefresh() {
        refreshlayout.finishRefresh();
    }

    /**
     * One bar per device along the X axis, with segment lengths measured on the Y axes. The X-axis
     * and left-axis labels are blank, so only the right axis shows text, which fillChartData sets
     * to times. Both Y axes start at 0 with a step of 1. Y scaling starts off here, and
     * fillChartData turns it on when there are more than 12 bars.
     */
    private void setupChart() {
        chartBar.setNoDataText("暂无数据");
        chartBar.setBackgroundColor(Color.WHITE);

        chartBar.setTouchEnabled(true);
        chartBar.setDrawGridBackground(false);
        chartBar.setHighlightFullBarEnabled(false);//是否高亮

        chartBar.setDragEnabled(true);
        chartBar.setScaleXEnabled(true);
        chartBar.setScaleYEnabled(false);

        chartBar.setPinchZoom(false);
        chartBar.setDoubleTapToZoomEnabled(false);

        chartBar.setDrawBarShadow(false);
        chartBar.setDrawValueAboveBar(false);


        chartBar.getAxisLeft().setEnabled(true);
        chartBar.getAxisRight().setEnabled(true);
        chartBar.getDescription().setEnabled(false);
        chartBar.getLegend().setEnabled(false);

        XAxis topAxis = chartBar.getXAxis();
        topAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        topAxis.setValueFormatter(new ValueFormatter() {//设置x轴坐标轴上的数值

            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        topAxis.setGranularity(1f);

        YAxis leftAxis = chartBar.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }

        });

        YAxis rightAxis = chartBar.getAxisRight();
        rightAxis.setGranularity(1f);
        rightAxis.setAxisMinimum(0);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Builds one stacked bar per device by merging runs of equal statuses into segments whose
     * value is the run length. Colour slots are numbered across all devices, one per segment, and
     * colorMap maps each slot to its status. For statuses 1,1,2,2,2,1 the bar is [2,3,1], slots 0,
     * 1 and 2 map to 1, 2 and 1, and the next device starts at slot 3.
     */
    private void fillChartData() {

        ArrayList<BarEntry> values = new ArrayList<>();

        Map<Integer, Integer> colorMap = new HashMap<>();

        int colorIndex = 0;

        // Set from the first device whose status list is not empty; it becomes the maximum of both
        // Y axes, so every bar is measured against that device's number of samples.
        int maxX = 0;//最大横坐标
        // Bar and segment of the last fault (status 2) and last stop (status 3) found, scanning
        // devices and samples in order; -1 means none was found.
        int errPos = -1;
        int errIndex = 0;
        int stopPos = -1;
        int stopIndex = 0;

        for (int i = 0; i < deviceStatusList.size(); i++) {

            if (maxX == 0) {
                maxX = deviceStatusList.get(i).getRunningStatuses().size();
            }
            Map<Integer, Integer> runningArray = new HashMap<Integer, Integer>();
            int preStatus = -1;
            int index = 0;
            int status;
            for (int j = 0; j < deviceStatusList.get(i).getRunningStatuses().size(); j++) {


                status = deviceStatusList.get(i).getRunningStatuses().get(j).getStatus();

//                    第一个
                if (preStatus == -1) {
                    // A device's first status opens segment 0 with a length of 1.
                    runningArray.put(index, 1);
                } else {
                    if (preStatus == status) {
//                        相同颜色
                        if (runningArray.containsKey(index)) {
                            int num = runningArray.get(index);
                            runningArray.put(index, num + 1);
                        } else {
                            runningArray.put(index, 1);
                        }

                    } else {
                        //不同颜色
                        index++;
                        // A change of status opens the next segment and takes the next colour
                        // slot.
                        runningArray.put(index, 1);
                        colorIndex++;

                    }

                }

                if (status == 2) {
                    errPos = i;
                    errIndex = index;
                }
                if (status == 3) {
                    stopPos = i;
                    stopIndex = index;
                }

                // Written again for every sample, but a slot's status cannot change within its
                // segment, so each slot ends up holding its segment's status.
                colorMap.put(colorIndex, status);


                preStatus = status;

            }
            // Moves past the last segment's slot so that the next device starts on a new slot; a
            // device with no statuses takes no slot.
            if (deviceStatusList.get(i).getRunningStatuses().size() > 0) {
                colorIndex++;
            }


            // Keys run from 0 to index with no gaps, so each key is the segment's position in the
            // stack.
            float[] nums = new float[runningArray.size()];
            Iterator<Map.Entry<Integer, Integer>> iterator = runningArray.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Integer> entry = iterator.next();
                nums[entry.getKey()] = entry.getValue();
            }

            BarEntry barEntry = new BarEntry(i, nums);

            values.add(barEntry);


        }

        // With more than 12 bars, vertical scaling is enabled so the bars can be zoomed apart.
        if (values.size() > 12) {
            chartBar.setScaleYEnabled(true);
        } else {
            chartBar.setScaleYEnabled(false);
        }

        BarDataSet set = new BarDataSet(values, "");
        set.setValueFormatter(new ValueFormatter() {//标签
            @Override
            public String getFormattedValue(float value) {

                return "";
            }
        });
//        设置颜色

        int colors[] = new int[colorMap.size()];

        // Slots are numbered in the same order the segments were added, so colors lines up with
        // the segments one to one; a status other than 0 to 4 leaves its slot at 0, which is fully
        // transparent.
        for (Map.Entry<Integer, Integer> entry : colorMap.entrySet()) {
            if (entry.getValue() == 0) {
                //设置灰色
                colors[entry.getKey()] = Color.parseColor("#eeeeee");
            }

            if (entry.getValue() == 1) {
                //设置蓝色
                colors[entry.getKey()] = Color.parseColor("#009DEE");
            }
            if (entry.getValue() == 2) {
                //设置红色 故障
                colors[entry.getKey()] = Color.parseColor("#fa395a");
            }
            if (entry.getValue() == 3) {
                //设置黄色 停机
                colors[entry.getKey()] = Color.parseColor("#F1F116");
            }

            if (entry.getValue() == 4) {
                //设置灰色
                colors[entry.getKey()] = Color.parseColor("#e5e5e5");
            }
        }

        set.setColors(colors);
        // A highlight alpha of 0 draws no overlay on the selected bar, so a selection shows only
        // the marker.
        set.setHighLightAlpha(0);

        BarData data = new BarData(set);

        chartBar.setData(data);//设置数据

//        点击condition 显示
        MarkerView mv = new DeviceNameMarkerView(this, deviceStatusList, colorMap);
        mv.setChartView(chartBar);
        chartBar.setMarker(mv);

//        设置y 轴纵坐标
        YAxis leftAxis = chartBar.getAxisLeft();
        // Both Y axes end at maxX, so a bar with more samples than the first device runs past the
        // visible range.
        leftAxis.setAxisMaximum(maxX);

        YAxis rightAxis = chartBar.getAxisRight();
        rightAxis.setAxisMaximum(maxX);

        if (deviceStatusList.size() != 0 && deviceStatusList.get(0).getRunningStatuses() != null) {
            // Labels come from the first device's statuses. Index 0 shows its time; a later index
            // shows only the time while getMD equals the previous entry's, and getMD_HM when it
            // differs. Values at or beyond the list size give "". The list is read when each label
            // is drawn, so labels follow later refills.
            rightAxis.setValueFormatter(new ValueFormatter() {//设置纵坐标的数值
                @Override
                public String getFormattedValue(float value) {

                    if (value < deviceStatusList.get(0).getRunningStatuses().size()) {
                        int pos = (int) value;
                        if (pos == deviceStatusList.get(0).getRunningStatuses().size()) {
                            return "";
                        }

                        if (value == 0) {
                            return deviceStatusList.get(0).getRunningStatuses().get(pos).getTime();
                        }

                        if (value >= 1) {
                            if (TextUtils.equals(deviceStatusList.get(0).getRunningStatuses().get(pos - 1).getMD(), deviceStatusList.get(0).getRunningStatuses().get(pos).getMD())) {
                                return deviceStatusList.get(0).getRunningStatuses().get(pos).getTime();

                            } else {
                                return deviceStatusList.get(0).getRunningStatuses().get(pos).getMD_HM();
                            }

                        }
                    }


                    return "";
                }
            });
        }

//        设置选中
        if (errPos == -1) {
            //没有运行故障设备
            if (stopPos == -1) {
                // With no fault and no stop, the first segment of the first bar is selected.
                Highlight highlight = new Highlight(0, 0, 0);
                chartBar.highlightValue(highlight);
            } else {
                Highlight highlight = new Highlight(stopPos, 0, stopIndex);
                chartBar.highlightValue(highlight);
            }

        } else {
            // A fault takes priority over a stop when choosing which segment to select.
            Highlight highlight = new Highlight(errPos, 0, errIndex);
            chartBar.highlightValue(highlight);

        }


        // Bars grow along Y over 1200 ms each time data is set.
        chartBar.animateY(1200);

    }

    @Override
    protected AlertDetailPresenter createPresenter() {
        return new AlertDetailPresenter(this);
    }

    private void bindLineDeviceStatus(GetLineDeviceStatusData.LineDeviceStatusData lastDeviceStatus) {
        // A response has arrived, so the overlay switches from loading or error to showing the
        // chart.
        if (loadingLayout != null)
            loadingLayout.onShowData();

        // Cleared first so that a response with no devices does not leave the previous bars in
        // place.
        deviceStatusList.clear();

        if (lastDeviceStatus.getPollutionProducing() != null && lastDeviceStatus.getPollutionProducing().size() != 0) {
            deviceStatusList.addAll(lastDeviceStatus.getPollutionProducing());
        }
        if (lastDeviceStatus.getPollutionControl() != null && lastDeviceStatus.getPollutionControl().size() != 0) {
            deviceStatusList.addAll(lastDeviceStatus.getPollutionControl());
        }

        // With no devices, the chart is emptied and shows its "no data" text.
        if (deviceStatusList.size() == 0) {
            if (chartBar != null) {
                chartBar.clear();
            }
//          无数据
        } else {
//          有数据
            fillChartData();
        }

    }


    /**
     * A null detail only shows a toast and leaves whatever the screen already shows.
     */
    private void bindAlertDetail(GetAlertDetailData.AlertDetailData alertDetailData) {
        if (alertDetailData == null) {
            ToastUtils.show("获取详情失败，请稍后再试");
            return;
        }

        // A missing company skips only the company fields; dates and warnings are still bound.
        if (alertDetailData.getCompany() != null) {
        tvName.setText(alertDetailData.getCompany().getCompanyName());

        // A company status other than 0, 1 or 2 leaves the status text and colour as they were.
        if (alertDetailData.getCompany().getCompanyStatus() == 0) {
            tvStatus.setText("正常");
            tvStatus.setTextColor(ColorUtils.getColor(R.color.main_blue));
        }
        if (alertDetailData.getCompany().getCompanyStatus() == 1) {
            tvStatus.setText("限产");
            tvStatus.setTextColor(ColorUtils.getColor(R.color.half_red));
        }
        if (alertDetailData.getCompany().getCompanyStatus() == 2) {
            tvStatus.setText("停产");
            tvStatus.setTextColor(ColorUtils.getColor(R.color.red));
        }


        tvIndustry.setText("所属行业: " + alertDetailData.getCompany().getIndustryClass());
        tvPeople.setText("负责人: " + alertDetailData.getCompany().getChargePerson());

        tvPhone.setText(alertDetailData.getCompany().getPhone());
        tvAddress.setText("地址: " + alertDetailData.getCompany().getAddressDetail());
        }

//        展示开始时间和结束时间
        tv_start_time.setText(TextUtils.isEmpty(alertDetailData.getWarningStartDate()) ? "-" : alertDetailData.getWarningStartDate());
        tv_end_time.setText(TextUtils.isEmpty(alertDetailData.getWarningEndDate()) ? "-" : alertDetailData.getWarningEndDate());

//数据存入warnings
        warningContents.clear();
        // A null warning list is treated as an empty one.
        warningContents.addAll(alertDetailData.getWarningContents() == null ? new ArrayList<>() : alertDetailData.getWarningContents());

        // More than two warnings sets the list height to 60 dp × 2 = 120 dp, converted by
        // ColorUtils.dp2px; with two or fewer, the current height is kept, and it is never set
        // back in this method.
        if (warningContents.size() > 2) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rcv_content.getLayoutParams();
            int h = ColorUtils.dp2px(60 * 2);
            layoutParams.height = h;

            rcv_content.setLayoutParams(layoutParams);

        }

        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestError(int type, String msg) {
        // Only error types 4354 and 4355 are handled, and only messages shorter than 10 characters
        // are shown on the overlay; every other error is ignored here.
        if (type == 4354) {
            if (loadingLayout != null && msg.length() < 10) {
                loadingLayout.onError(msg);
            }
        } else if (type == 4355) {
            if (loadingLayout != null && msg.length() < 10) {
                loadingLayout.onError(msg);
            }
        }
    }

    @Override
    public void showMessage(String signature) {
        ToastUtils.show(signature);
    }

    @Override
    public void onRequestFinished(boolean isFinish, int line) {
        // A finished request posts event 4128 through the throttled EventHelper call; the line
        // argument is not used.
        if (isFinish) {
            EventHelper.postThrottled(4128);
        }
    }

    @Override
    public void onRequestFailed(int status_code) {
        // Code 69633 only shows a toast.
        if (status_code == 69633) {
            ToastUtils.show("获取企业信息失败，请稍后再试");
        }
        // For 69640 or 69641, the overlay leaves its loading or error state and the chart keeps
        // its setup but loses its values.
        if (status_code == 69640 || status_code == 69641) {

            if (loadingLayout != null) {
                loadingLayout.onShowData();
            }
            if (chartBar != null) {
                chartBar.clearValues();
            }
        }

    }
}
