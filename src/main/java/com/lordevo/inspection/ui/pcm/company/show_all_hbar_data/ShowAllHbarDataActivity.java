/*
 * Shows the devices of one line as a horizontal stacked bar chart, with one bar per device and one
 * stack segment per run of equal consecutive running statuses, coloured by status. Data comes
 * either from a serialized list in the launching intent, with no request made, or from the
 * presenter, which answers through showProductLines and showDeviceStatus. Both paths fill
 * deviceStatusList and call renderChart. The line picker and the date picker change configId or
 * day and then reload the statuses. renderChart only adds data, axis maxima, formatters and height
 * on top of the fixed styling that initChart applies once.
 */
package com.lordevo.inspection.ui.pcm.company.show_all_hbar_data;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.views.HBarClickMarkerView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowAllHbarDataActivity extends BaseActivity<ShowAllHbarDataContract.View2, ShowAllHbarDataPresenter> implements ShowAllHbarDataContract.View2 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.ll_line_name)
    LinearLayout llLineName;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.chart_hbar)
    HorizontalBarChart chart_hbar;
    @BindView(R.id.ll_top_line)
    LinearLayout ll_top_line;
    /**
     * Date sent with the status request; it is cleared to empty when the screen is not opened from
     * home, and the date picker replaces it.
     */
    String day = "";
    String companyId = "";
    /**
     * Line whose statuses are loaded; the line picker replaces it.
     */
    String configId = "";
    boolean isFromHome = false;
    /**
     * Lines offered by the picker, replaced as a whole by showProductLines; names holds their
     * labels at the same positions.
     */
    List<GetProductLineList.ProductLineData> datas = new ArrayList<>();
    List<String> names = new ArrayList<>();
    /**
     * Devices in the current chart. renderChart writes an error flag into these entries, and the
     * marker view and axis formatters read this same list later.
     */
    List<GetLineDeviceStatusData.DeviceStatus> deviceStatusList = new ArrayList<>();
    /**
     * Position of the last chosen line, passed back to the picker so it opens with that item
     * preselected.
     */
    private int pickerValue = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_show_all_hbar_data;
    }

    private void loadDeviceStatusList() {
        // The user id comes from the token info stored in AppContext, not from the intent.
        presenter.loadDeviceStatus(AppContext.getInstance().getTokenInfo().getId(), configId, day);
    }

    private void getProductLineList() {
        presenter.loadProductLines(companyId);
    }

    @Override
    protected int getStatusBarViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean useImmersionBar() {
        return true;
    }


    /**
     * Both value axes start at 0. The left axis prints no labels, so only the right axis shows the
     * sample times that renderChart installs.
     */
    private void initChart() {
        chart_hbar.setNoDataText("暂无数据");// 暂无数据时提示
        chart_hbar.setBackgroundColor(Color.WHITE); //设置背景
        chart_hbar.setTouchEnabled(true); //设置是否可以触摸
        chart_hbar.setDrawGridBackground(false);// 是否显示表格颜色
        chart_hbar.setHighlightFullBarEnabled(false);
        chart_hbar.setDragEnabled(true);// 是否可以拖动
        chart_hbar.setScaleXEnabled(true);
        chart_hbar.setScaleYEnabled(false);
        chart_hbar.setPinchZoom(false);// 双指缩放
        chart_hbar.setDoubleTapToZoomEnabled(false);// 双击缩放
        chart_hbar.setDrawBarShadow(false);// 是否显示柱子阴影
        chart_hbar.setDrawValueAboveBar(false);// 数值显示是否在柱子的上边
        chart_hbar.getAxisLeft().setEnabled(true);
        chart_hbar.getAxisRight().setEnabled(true);
        chart_hbar.getDescription().setEnabled(false);
        chart_hbar.getLegend().setEnabled(false);//是否显示图例
        chart_hbar.setTouchHBar(true);//设置点击y方向上的bar
        XAxis xAxis = chart_hbar.getXAxis();
        // x轴刻度最小间隔
        xAxis.setGranularity(1f);
        // 设置x轴上刻度值的文字大小
        xAxis.setTextSize(12f);
        // 设置x轴上刻度值的颜色
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        AxisBase axisLeft = chart_hbar.getAxisLeft(); // 得到y轴左边实例
        axisLeft.setAxisMinimum(0);// 设置y轴左边最小值为0
        axisLeft.setGranularity(1f);//y轴左边坐标最小计量，避免y轴放大后相同的数重复出现
        // Returns a blank for every left-axis value, which hides that axis's numbers.
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        YAxis axisRight = chart_hbar.getAxisRight();
        axisRight.setGranularity(1f);
        axisRight.setAxisMinimum(0);
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART); // 设置y轴右边的值放在图外
    }

    /**
     * Builds one stacked BarEntry per device by run-length merging its statuses. For example,
     * statuses 1,1,3 give stack values [2,1], and the device's map in idx becomes {0:1, 1:3}.
     * yAxisValues numbers every segment of every device in one running sequence, so the colour
     * array lines up with the stacked values. Each sample counts 1, so a bar's length equals its
     * sample count.
     */
    private void renderChart() {
        List<BarEntry> barEntries = new ArrayList<>();//Y值属性
        Map<Integer, Integer> yAxisValues = new HashMap<>();//每一段对应的状态，用于设置颜色
        Map<Integer, Map<Integer, Integer>> idx = new HashMap<>();//每台设备各分段对应的状态
        Map<Integer, Integer> value;
        int yValueIdx = 0;
        int splitIdx;
        // Sample count of the first device that has any samples, or 0 if none do; it becomes the
        // maximum of both value axes.
        int size = 0;
        for (int i = 0; i < deviceStatusList.size(); i++) {
            if (size == 0) {
                size = deviceStatusList.get(i).getRunningStatuses().size();
            }
            Map<Integer, Integer> yValue = new HashMap<>();
            value = new HashMap<>();
            int getValue = -1;
            splitIdx = 0;
            // 连续相同的状态合并为一段
            for (int j = 0; j < deviceStatusList.get(i).getRunningStatuses().size(); j++) {
                int status = deviceStatusList.get(i).getRunningStatuses().get(j).getStatus();
                // Any of these four statuses anywhere in the run flags the device; the flag then
                // adds the error marker to its x-axis label.
                if (status == 2 || status == 5 || status == 6 || status == 7) {
                    deviceStatusList.get(i).setError(true);
                }
                // The first sample of a device always opens segment 0.
                if (getValue == -1) {
                    yValue.put(splitIdx, 1);
                    value.put(splitIdx, status);
                } else {
                    if (getValue == status) {
                        if (yValue.containsKey(splitIdx)) {
                            int count = yValue.get(splitIdx);
                            yValue.put(splitIdx, ++count);
                        } else {
                            yValue.put(splitIdx, 1);
                            value.put(splitIdx, status);
                        }
                    } else {
                        // The status changed, so a new local segment opens, and the global counter
                        // advances with it.
                        value.put(++splitIdx, status);
                        yValue.put(splitIdx, 1);
                        yValueIdx++;
                    }
                }
                // Written for every sample; all samples that share a global index have the same
                // status, so the value stored for that index is the segment's status.
                yAxisValues.put(yValueIdx, status);
                getValue = status;
            }
            idx.put(i, value);
            // The next device starts a new global segment, even when its first status matches. A
            // device without samples adds no segment.
            if (yValue.size() > 0) {
                yValueIdx++;
            }
            // The keys of yValue run 0..n-1 without gaps, so they can index the array directly.
            float[] v = new float[yValue.size()];
            for (Map.Entry<Integer, Integer> valueEntry : yValue.entrySet()) {
                v[valueEntry.getKey()] = valueEntry.getValue();
            }
            barEntries.add(new BarEntry(i, v));
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        // One colour per global segment, picked from its status. A status outside 0..7 leaves its
        // slot at 0, which is fully transparent.
        int[] colors = new int[yAxisValues.size()];
        for (Map.Entry<Integer, Integer> valueEntry : yAxisValues.entrySet()) {
            if (valueEntry.getValue() == 0) {
                colors[valueEntry.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (valueEntry.getValue() == 1) {
                colors[valueEntry.getKey()] = Color.parseColor("#83CFFF");
            }
            if (valueEntry.getValue() == 2) {
                colors[valueEntry.getKey()] = Color.parseColor("#FA3E25");
            }
            if (valueEntry.getValue() == 3) {
                colors[valueEntry.getKey()] = Color.parseColor("#E4AD15");
            }
            if (valueEntry.getValue() == 4) {
                colors[valueEntry.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (valueEntry.getValue() == 5) {
                colors[valueEntry.getKey()] = Color.parseColor("#F99172");
            }
            if (valueEntry.getValue() == 6) {
                colors[valueEntry.getKey()] = Color.parseColor("#FFC301");
            }
            if (valueEntry.getValue() == 7) {
                colors[valueEntry.getKey()] = Color.parseColor("#FF8F1F");
            }
        }
        barDataSet.setColors(colors);
        barDataSet.setHighLightAlpha(20);
        barDataSet.setHighlightEnabled(true);
        barDataSet.setHighLightColor(Color.BLACK);
        BarData barChartData = new BarData(barDataSet);
        chart_hbar.setData(barChartData);
        // The marker view receives the device list and, for each device, the map from segment
        // index to status that was built above.
        MarkerView mv = new HBarClickMarkerView(this, deviceStatusList, idx);
        mv.setChartView(chart_hbar);
        chart_hbar.setMarker(mv);

        //设置轴坐标
        chart_hbar.getAxisLeft().setAxisMaximum(size);
        chart_hbar.getAxisRight().setAxisMaximum(size);
        // Formatters and chart height are only set when there is at least one device.
        if (deviceStatusList.size() != 0) {
            if (deviceStatusList.get(0).getRunningStatuses() != null) {
                // Right-axis values are sample positions, labelled with the time of that sample in
                // the first device's list only. A negative position or one past that list gets an
                // empty label.
                chart_hbar.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0) {
                            return "";
                        }
                        if (value < deviceStatusList.get(0).getRunningStatuses().size()) {
                            int idx = (int) value;
                            if (idx == deviceStatusList.get(0).getRunningStatuses().size()) {
                                return "";
                            }
                            return deviceStatusList.get(0).getRunningStatuses().get(idx).getTime();
                        }
                        return "";
                    }
                });
            }
            XAxis xAxis = chart_hbar.getXAxis();
            xAxis.setLabelCount(deviceStatusList.size());
            int dataCount = deviceStatusList.size();
            int defaultSize = 6;
            int count = dataCount - defaultSize;
            // Height grows by 20dp for each device beyond 6. For example, 10 devices give 4*20+210
            // = 290dp, while 6 or fewer keep 210dp (30*7).
            if (dataCount > defaultSize) {
                int height = ColorUtils.dp2px(count * 20 + 210);
                ViewGroup.LayoutParams layoutParams = chart_hbar.getLayoutParams();
                layoutParams.height = height;
                chart_hbar.setLayoutParams(layoutParams);
            } else {
                int height = ColorUtils.dp2px(30 * 7);
                ViewGroup.LayoutParams layoutParams = chart_hbar.getLayoutParams();
                layoutParams.height = height;
                chart_hbar.setLayoutParams(layoutParams);
            }
            // X positions are device indexes. The label is the equipment name, then a suffix
            // chosen by effect (0, 1, or anything else), then the error tag if renderChart set the
            // flag.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    if (value < deviceStatusList.size()) {
                        int idx = (int) value;
                        if (idx == deviceStatusList.size()) {
                            return "";
                        }
                        int effect = deviceStatusList.get(idx).getEffect();
                        return deviceStatusList.get(idx).getEquipName() + (effect == 0 ? "(产)" : effect == 1 ? "(治)" : "(总电)") + (deviceStatusList.get(idx).isError() ? "<异常>" : "");
                    }
                    return "";
                }
            });
        }
        chart_hbar.animateY(1200);
    }

    /**
     * Labels are built from datas only while names is empty. The chosen index then looks up datas,
     * so both lists must keep the same order.
     */
    private void showPickerDate() {
        if (names.size() == 0) {
            for (GetProductLineList.ProductLineData data : datas) {
                names.add(data.getConfigName());
            }
        }
        TimePickers.showSingleChoice(this, "选择监管线", names, pickerValue, (index, name) -> {
            pickerValue = index;
            tvLineName.setText(name);
            // Choosing a line reloads the statuses for it, using the current day.
            configId = datas.get(index).getConfigId();
            loadDeviceStatusList();
        });
    }

    @Override
    protected void initData() {
        // Detail mode hides the line and day bar and renders the serialized list from the intent
        // without any request.
        if (getIntent().getBooleanExtra("isFromDetail", false)) {
            ll_top_line.setVisibility(View.GONE);
            List<GetLineDeviceStatusData.DeviceStatus> data = (List<GetLineDeviceStatusData.DeviceStatus>) getIntent().getSerializableExtra("DeviceStatusList");
            if (data != null) {
                deviceStatusList.clear();
                deviceStatusList.addAll(data);
                // An empty or missing list clears the chart, which then shows the no-data text set
                // in initChart.
                if (deviceStatusList.size() == 0) {
                    if (chart_hbar != null) {
                        chart_hbar.clear();
                    }
                } else {
                    renderChart();
                }
            } else {
                if (chart_hbar != null) {
                    chart_hbar.clear();
                }
            }
        } else {
            companyId = getIntent().getStringExtra("companyId");
            configId = getIntent().getStringExtra("lineId");
            day = getIntent().getStringExtra("selectTime");
            isFromHome = getIntent().getBooleanExtra("isFromHome", false);
            String name = getIntent().getStringExtra("lineName");
            tvLineName.setText(name);
            // A missing date falls back to today, so the day label always has a value.
            if (TextUtils.isEmpty(day)) {
                day = DateUtils.getToday();
            }
            tvDay.setText(DateUtils.formatDayText(day));
            // When not opened from home, the day selector is hidden and the query date becomes
            // empty, so the request sends an empty date.
            if (!isFromHome) {
                llDay.setVisibility(View.GONE);
                day = "";
            }
            // Both requests start together; the line list is needed only later, by the picker.
            getProductLineList();
            loadDeviceStatusList();
        }
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        initChart();
    }


    @OnClick({R.id.ll_line_name, R.id.ll_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_line_name:
                // If no lines are loaded yet, the tap only starts loading them behind a loading
                // indicator. The picker opens on a later tap, once showProductLines has filled
                // datas.
                if (datas.size() == 0) {
                    LoadingUtils.show(this, "");
                    presenter.loadProductLines(companyId);
                } else {
                    showPickerDate();
                }
                break;
            case R.id.ll_day:
                TimePickers.showDatePickerWithDefaults(ShowAllHbarDataActivity.this, day, DateUtils.getToday(), new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // The chosen date is kept in query form for requests, and the label shows
                        // the display form of the same formatted string.
                        String val = DateUtils.formatDate(date);
                        day = DateUtils.toQueryDate(val);
                        tvDay.setText(DateUtils.formatDayText(val));
                        loadDeviceStatusList();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> data) {
        // Replaces the list instead of appending, so loading again does not duplicate lines.
        datas.clear();
        datas.addAll(data);
    }

    @Override
    public void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> data) {
        // Replaces the devices shown; an empty list clears the chart instead of rendering it.
        deviceStatusList.clear();
        deviceStatusList.addAll(data);
        if (deviceStatusList.size() == 0) {
            if (chart_hbar != null) {
                chart_hbar.clear();
            }
        } else {
            renderChart();
        }
    }

    @Override
    protected ShowAllHbarDataPresenter createPresenter() {
        return new ShowAllHbarDataPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showMessageRes(int msgId) {

    }

    @Override
    public void hideMessage() {

    }
}
