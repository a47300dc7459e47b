/*
 * Shows one line at a time from the lines passed in the intent. The screen has a scaled device
 * layout in ScrollScale3DImageView, two stacked status bar charts for the chosen day, and the days
 * to mark in the calendar. Choosing a line sets configId and checks that line in the list, then
 * loadData asks the presenter for the layout, the marked days and the statuses. Changing the day
 * reloads only the statuses. Responses arrive through showDevice3DList, showLineDeviceIds and
 * showDeviceStatus, each of which updates only its own views and fields; failures arrive through
 * showError or showMessageRes.
 */
package com.lordevo.inspection.ui.pcm.company.device_3d_image;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.CompanyHome3DLineListAdapter;
import com.lordevo.inspection.bean.Device3DBean;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.dialog.CalendarDialog;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.views.HBarClickMarkerView;
import com.lordevo.inspection.views.MapRelativeLayout;
import com.lordevo.inspection.views.ScrollScale3DImageView;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产线 3D 图：上方切换配置了 3D 图的产线，中间画设备布置图，下方按日期画产污（C）与治污（Z）
 * 设备的运行状态条；日期日历上标出有告警的日子。
 */
public class Device3DImage2Activity extends BaseActivity<Device3DContract.View2, Device3DPresenter> implements Device3DContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_line)
    RecyclerView rcv_line;
    @BindView(R.id.ss3iv_view)
    ScrollScale3DImageView ss3iv_view;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.rl_content)
    MapRelativeLayout rl_content;
    @BindView(R.id.ll_no_3d_image)
    LinearLayout ll_no_3d_image;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.chart_hbar_c)
    HorizontalBarChart chart_hbar_c;
    @BindView(R.id.chart_hbar_z)
    HorizontalBarChart chart_hbar_z;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_time_d)
    TextView tv_time_d;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.iv_xl)
    ImageView iv_xl;

    CompanyHome3DLineListAdapter lineAdapter;
    List<GetProductLineList.ProductLineData> lines = new ArrayList<>();
    /**
     * Status rows split by effect: 0 goes to cStatuses for chart_hbar_c, and 1 goes to zStatuses
     * for chart_hbar_z.
     */
    List<GetLineDeviceStatusData.DeviceStatus> cStatuses = new ArrayList<>();
    List<GetLineDeviceStatusData.DeviceStatus> zStatuses = new ArrayList<>();
    /**
     * 当前产线有告警的日期，日历上标记
     */
    List<String> warnDays = new ArrayList<>();
    String companyId;
    /**
     * Config id of the checked line. It stays null until a line is selected, which also keeps a
     * tap on the placeholder from sending a request.
     */
    String configId;
    String day;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_device_3d_image2;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected Device3DPresenter createPresenter() {
        return new Device3DPresenter(this);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        rl_content.setScrollView(scrollView);
        rcv_line.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcv_line.setAdapter(lineAdapter = new CompanyHome3DLineListAdapter(this, lines));
        lineAdapter.setOnItemClickListener((v, position) -> {
            // Tapping the line that is already checked does nothing, so no duplicate requests go
            // out.
            if (lines.get(position).isCheck()) {
                return;
            }
            selectLine(position);
            loadData();
        });
        setupChart(chart_hbar_c);
        setupChart(chart_hbar_z);
    }

    @Override
    protected void initData() {
        companyId = getIntent().getStringExtra("companyId");
        tv_company_name.setText(getIntent().getStringExtra("companyName"));
        List<GetProductLineList.ProductLineData> list = (List<GetProductLineList.ProductLineData>) getIntent().getSerializableExtra("list");
        if (list != null) {
            lines.addAll(list);
        }
        day = DateUtils.getToday();
        tvDay.setText(day);
        tv_time_d.setText(day);
        // Without a line list, only the placeholder shows, no request is sent and configId stays
        // null.
        if (lines.isEmpty()) {
            showNo3DImage();
            return;
        }
        int position = getIntent().getIntExtra("position", 0);
        // A position at or past the end of the list falls back to the first line.
        selectLine(position < lines.size() ? position : 0);
        loadData();
    }

    private void selectLine(int position) {
        configId = lines.get(position).getConfigId();
        for (GetProductLineList.ProductLineData line : lines) {
            // Lines are checked by configId rather than by position, so every entry with the
            // selected id is marked.
            line.setCheck(TextUtils.equals(configId, line.getConfigId()));
        }
        lineAdapter.notifyDataSetChanged();
    }

    private void loadData() {
        presenter.loadDevice3DList(configId);
        // This request sends the user id, company and line, and its answer fills warnDays for the
        // calendar.
        presenter.loadLineDeviceIds(AppContext.getInstance().getTokenInfo().getId(), companyId, configId);
        loadDeviceStatus();
    }

    private void loadDeviceStatus() {
        presenter.loadDeviceStatus(AppContext.getInstance().getTokenInfo().getId(), configId, day);
    }

    @OnClick({R.id.ll_no_3d_image, R.id.tv_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_no_3d_image:
                // The placeholder retries only the layout request, and only once a line has been
                // selected.
                if (!TextUtils.isEmpty(configId)) {
                    presenter.loadDevice3DList(configId);
                }
                break;
            case R.id.tv_day:
                // The calendar receives warnDays, which showLineDeviceIds fills for the current
                // line. Picking a date reloads only the status charts, not the layout or the
                // marked days.
                CalendarDialog dialog = new CalendarDialog(this, day, warnDays);
                dialog.setListener(date -> {
                    day = date;
                    tvDay.setText(day);
                    tv_time_d.setText(day);
                    loadDeviceStatus();
                });
                dialog.show();
                break;
        }
    }

    private void showNo3DImage() {
        ss3iv_view.setVisibility(View.GONE);
        ll_no_3d_image.setVisibility(View.VISIBLE);
    }

    /**
     * 同首页 3D 图：算出全部设备的外框，按视图宽高较紧的一边等比缩放，再在视图内居中。
     * 视图高度随内容在 210dp 到 320dp 之间。
     */
    @Override
    public void showDevice3DList(List<Device3DBean.Device3DBeanData> list) {
        ss3iv_view.setVisibility(View.VISIBLE);
        ll_no_3d_image.setVisibility(View.GONE);
        float minX = 9999, minY = 9999, maxX = 0, maxY = 0;
        for (Device3DBean.Device3DBeanData item : list) {
            minX = Math.min(minX, item.getX());
            minY = Math.min(minY, item.getY());
            maxX = Math.max(maxX, item.getX() + item.getW());
            maxY = Math.max(maxY, item.getY() + item.getH());
        }
        // The 20dp of padding is added to the content size only when choosing the scale; the
        // offsets below use the unpadded size.
        float w = maxX - minX + ColorUtils.dp2px(20);
        float h = maxY - minY + ColorUtils.dp2px(20);
        float sw = ColorUtils.getScreenWidth();
        float sh = Math.max(ColorUtils.dp2px(210), Math.min(ColorUtils.dp2px(320), h));
        ViewGroup.LayoutParams layoutParams = rl_content.getLayoutParams();
        layoutParams.height = (int) sh;
        rl_content.setLayoutParams(layoutParams);
        // Example with 20dp = 60px, 210dp = 630px, 320dp = 960px and a 1080px screen: items
        // spanning 2000 by 500 give w 2060 and h 560, and sh is raised to 630. Since 1080/630 ≈
        // 1.71 is below 2060/560 ≈ 3.68, the width decides and scale = 1080/2060 ≈ 0.524.
        float scale = sw / sh < w / h ? sw / w : sh / h;
        // The offsets centre the unpadded box. In the example these are (1080 − 2000·0.524)/2 ≈
        // 16px across and (630 − 500·0.524)/2 ≈ 184px down. A box wider or taller than the view
        // gets 0 rather than a negative offset.
        float offsetX = Math.max(0, (sw - (maxX - minX) * scale) / 2);
        float offsetY = Math.max(0, (sh - (maxY - minY) * scale) / 2);
        List<ScrollScale3DImageView.Scale3DItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Device3DBean.Device3DBeanData item = list.get(i);
            float width = item.getW() * scale;
            // Only items with isDataMark 1 get an xZoom, which is the scaled width over the item's
            // resource width; all other items pass 0.
            float xZoom = item.getIsDataMark() == 1 ? width / item.getResourceW() : 0;
            // Each item keeps its list index and is shifted so the box's top-left corner lands at
            // the offsets.
            items.add(new ScrollScale3DImageView.Scale3DItem(i, item, (item.getX() - minX) * scale + offsetX,
                    (item.getY() - minY) * scale + offsetY, width, item.getH() * scale, xZoom, 1));
        }
        ss3iv_view.setDataList(items);
    }

    @Override
    public void showLineDeviceIds(List<String> days) {
        // The list is replaced rather than appended to, so days from a previously selected line do
        // not stay marked.
        warnDays.clear();
        warnDays.addAll(days);
    }

    @Override
    public void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses) {
        cStatuses.clear();
        zStatuses.clear();
        for (GetLineDeviceStatusData.DeviceStatus status : deviceStatuses) {
            // Effect values other than 0 and 1 go into neither chart.
            if (status.getEffect() == 0) {
                cStatuses.add(status);
            }
            if (status.getEffect() == 1) {
                zStatuses.add(status);
            }
        }
        // Both charts redraw on every status response, so a side with no devices is cleared rather
        // than left showing the previous day.
        drawChart(chart_hbar_c, cStatuses);
        drawChart(chart_hbar_z, zStatuses);
    }

    /**
     * errorCode 1 设备状态失败，2 3D 图失败
     */
    @Override
    public void showError(int errorCode, String msg) {
        ToastUtils.show(msg);
        if (errorCode == 1) {
            chart_hbar_c.clear();
            chart_hbar_z.clear();
        } else if (errorCode == 2) {
            showNo3DImage();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int code) {
        // Each of these three codes resets one part of the screen: the two charts, the layout
        // (replaced by the placeholder), or the marked days. Any other code does nothing.
        if (code == 69640) {
            chart_hbar_c.clear();
            chart_hbar_z.clear();
        } else if (code == 69689) {
            showNo3DImage();
        } else if (code == 69700) {
            warnDays.clear();
        }
    }

    @Override
    public void hideMessage() {
        dismissLoading();
    }

    /**
     * Shared setup for both status charts: no legend or description, dragging with scaling on X
     * only, and blank left-axis labels so that only the right axis shows times.
     */
    private void setupChart(HorizontalBarChart chart) {
        chart.setNoDataText("暂无数据");
        chart.setBackgroundColor(Color.WHITE);
        chart.setTouchEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDragEnabled(true);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setTouchHBar(true);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);
        YAxis leftAxis = chart.getAxisLeft();
        // Both value axes start at 0, and drawChart sets their maximum to the sample count, so a
        // device with a full set of samples spans the whole axis.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setGranularity(1f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * 每台设备一根堆叠横条，连续相同的状态合成一段（状态 1,1,2,2,2,1 成 2,3,1 三段），
     * 颜色按全部设备的段序号取；时间轴标签取第一台设备的采样时间。
     */
    private void drawChart(HorizontalBarChart chart, List<GetLineDeviceStatusData.DeviceStatus> statuses) {
        if (statuses.isEmpty()) {
            chart.clear();
            return;
        }
        List<BarEntry> entries = new ArrayList<>();
        Map<Integer, Integer> segmentStatus = new HashMap<>();
        Map<Integer, Map<Integer, Integer>> deviceSegments = new HashMap<>();
        int segment = 0;
        int size = 0;
        // segment numbers the stacked pieces across all devices in entry order, not per device.
        // The increment after each device makes the next bar start on a fresh number.
        for (int i = 0; i < statuses.size(); i++) {
            List<GetLineDeviceStatusData.RunStatusTime> runs = statuses.get(i).getRunningStatuses();
            // size comes from the first device that has samples, and it sets the axis maximum for
            // every bar.
            if (size == 0) {
                size = runs.size();
            }
            List<Float> lengths = new ArrayList<>();
            Map<Integer, Integer> segments = new HashMap<>();
            int pre = -1;
            for (GetLineDeviceStatusData.RunStatusTime run : runs) {
                int status = run.getStatus();
                // Any sample with status 2, 5, 6 or 7 flags the device, which adds the <异常> suffix
                // to its name label.
                if (status == 2 || status == 5 || status == 6 || status == 7) {
                    statuses.get(i).setError(true);
                }
                // Trace for one device with statuses 1,1,2, starting at segment 0: the first 1
                // opens piece 0, and the second 1 grows it to length 2. The 2 then moves segment
                // to 1 and opens piece 1 with length 1. After the loop, segment becomes 2, which
                // is the first number for the next device.
                if (pre == status) {
                    lengths.set(lengths.size() - 1, lengths.get(lengths.size() - 1) + 1);
                } else {
                    if (pre != -1) {
                        segment++;
                    }
                    // segments maps a piece's position within this bar to its status, and the
                    // marker view receives these maps per device through deviceSegments.
                    segments.put(lengths.size(), status);
                    lengths.add(1f);
                }
                // This is written on every sample, but the value for a piece never changes because
                // a piece holds only one status.
                segmentStatus.put(segment, status);
                pre = status;
            }
            segment++;
            deviceSegments.put(i, segments);
            float[] stack = new float[lengths.size()];
            for (int j = 0; j < stack.length; j++) {
                stack[j] = lengths.get(j);
            }
            entries.add(new BarEntry(i, stack));
        }
        // colors is indexed by the global piece number, so each stacked piece is painted with the
        // color of its own status.
        int[] colors = new int[segment];
        for (Map.Entry<Integer, Integer> entry : segmentStatus.entrySet()) {
            colors[entry.getKey()] = statusColor(entry.getValue());
        }
        BarDataSet set = new BarDataSet(entries, "");
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        set.setColors(colors);
        set.setHighLightAlpha(20);
        set.setHighLightColor(Color.BLACK);
        chart.setData(new BarData(set));
        MarkerView mv = new HBarClickMarkerView(this, statuses, deviceSegments);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.getAxisLeft().setAxisMaximum(size);
        chart.getAxisRight().setAxisMaximum(size);
        // Time labels come from the first device's samples, read by index along the bar.
        List<GetLineDeviceStatusData.RunStatusTime> times = statuses.get(0).getRunningStatuses();
        chart.getAxisRight().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                return value < 0 || index >= times.size() ? "" : times.get(index).getTime();
            }
        });
        XAxis xAxis = chart.getXAxis();
        // One label per device, so every bar gets its name.
        xAxis.setLabelCount(statuses.size());
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                if (value < 0 || index >= statuses.size()) {
                    return "";
                }
                return statuses.get(index).getEquipName() + (statuses.get(index).isError() ? "<异常>" : "");
            }
        });
        // 超过 6 台设备每台加高 20dp
        ViewGroup.LayoutParams layoutParams = chart.getLayoutParams();
        // For example, 9 devices give 3·20 + 210 = 270dp, while 6 or fewer stay at 210dp.
        layoutParams.height = ColorUtils.dp2px(Math.max(0, statuses.size() - 6) * 20 + 210);
        chart.setLayoutParams(layoutParams);
        chart.animateY(1200);
    }

    private int statusColor(int status) {
        switch (status) {
            case 0:
                return Color.parseColor("#EDF0F4");
            case 1:
                return Color.parseColor("#83CFFF");
            case 2:
                return Color.parseColor("#FA3E25");
            case 3:
                return Color.parseColor("#E4AD15");
            case 4:
                return Color.parseColor("#DCDCDC");
            case 5:
                return Color.parseColor("#F99172");
            case 6:
                return Color.parseColor("#FFC301");
            case 7:
                return Color.parseColor("#FF8F1F");
            default:
                // Any other status gets 0, which is a fully transparent color.
                return 0;
        }
    }
}
