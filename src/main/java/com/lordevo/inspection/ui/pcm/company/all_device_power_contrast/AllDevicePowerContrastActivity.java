/*
 * Shows one production line's power use for a day as one curve per device, with a device list
 * whose rows switch those curves on and off. initData reads the company, the line or workshop
 * line, and the day from the intent. It then asks the presenter for the line list and for the
 * power data. showProductLines fills the picker list, and showDayPowerTime or showPowerTime
 * rebuilds the shared devices list and redraws the chart. Picking another line or day changes
 * lineId or day and calls loadPower again, which subclasses override to load a different range.
 */
package com.lordevo.inspection.ui.pcm.company.all_device_power_contrast;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.SelectDeviceListAdapter;
import com.lordevo.inspection.bean.AllDevicePowerTime;
import com.lordevo.inspection.bean.AllHourPower;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 产线全部设备用电对比：一天内各设备的用电曲线，设备列表可勾选显示哪些曲线。
 * 从首页带 companyId/lineId/selectTime 进入，从档案的车间列表带 WorkShop（该车间的产线）进入。
 */
public class AllDevicePowerContrastActivity extends BaseActivity<AllDevicePowerContrastContract.View2, AllDevicePowerPresenter> implements AllDevicePowerContrastContract.View2 {

    Toolbar toolbar;
    TextView tvCompanyName;
    TextView tvLineName;
    TextView tvTime;
    LineChart chartPower;
    RecyclerView rcvDevice;
    SelectDeviceListAdapter deviceAdapter;

    String companyId;
    String lineId;
    /**
     * Set only when the screen opens with a WorkShop extra; it is null otherwise and after the
     * user picks another line, so later queries send null for it.
     */
    String workshopId;
    String day;
    /**
     * Lines for the picker. The list stays empty until showProductLines runs, and pickLine treats
     * that empty state as its cue to fetch the list again.
     */
    List<GetProductLineList.ProductLineData> lines = new ArrayList<>();
    /**
     * 产污、治污、车间三组设备合在一起，列表与曲线共用
     */
    List<AllDevicePowerTime.DevicePowerTime> devices = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_all_device_power_contrast;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected AllDevicePowerPresenter createPresenter() {
        return new AllDevicePowerPresenter(this);
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvLineName = findViewById(R.id.tv_line_name);
        tvTime = findViewById(R.id.tv_time);
        chartPower = findViewById(R.id.chart_power);
        rcvDevice = findViewById(R.id.rcv_device);
        initToolbar(toolbar);

        chartPower.setNoDataText("暂无数据");
        chartPower.setBackgroundColor(Color.WHITE);
        chartPower.getDescription().setEnabled(false);
        chartPower.setTouchEnabled(true);
        chartPower.setDragEnabled(true);
        chartPower.setScaleYEnabled(false);
        chartPower.setDoubleTapToZoomEnabled(false);
        chartPower.getLegend().setEnabled(false);
        chartPower.getAxisRight().setEnabled(false);
        XAxis xAxis = chartPower.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);

        rcvDevice.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvDevice.setAdapter(deviceAdapter = new SelectDeviceListAdapter(this, devices));
        deviceAdapter.setSelectable(true);
        // 点一台设备切换它的曲线显示
        deviceAdapter.setOnItemClickListener((v, position) -> {
            // Only the check flag flips. The color given in showDevices stays, so a curve that is
            // switched back on returns in the same color.
            devices.get(position).setCheck(!devices.get(position).isCheck());
            deviceAdapter.notifyItemChanged(position);
            drawChart();
        });
        tvLineName.setOnClickListener(v -> pickLine());
        tvTime.setOnClickListener(v -> pickDay());
    }

    @Override
    protected void initData() {
        companyId = getIntent().getStringExtra("companyId");
        tvCompanyName.setText(getIntent().getStringExtra("companyName"));
        // A WorkShop extra takes precedence over the lineId extra and also sets the label text,
        // which showProductLines then leaves alone.
        GetProductLineList.ProductLineData workShopLine = (GetProductLineList.ProductLineData) getIntent().getSerializableExtra("WorkShop");
        if (workShopLine != null) {
            lineId = workShopLine.getConfigId();
            workshopId = workShopLine.getWorkshopId();
            tvLineName.setText(workShopLine.getConfigName());
        } else {
            lineId = getIntent().getStringExtra("lineId");
        }
        day = getIntent().getStringExtra("selectTime");
        // Without a selectTime extra the screen opens on today.
        if (TextUtils.isEmpty(day)) {
            day = DateUtils.getToday();
        }
        tvTime.setText(day);
        presenter.loadProductLines(companyId);
        loadPower();
    }

    protected void loadPower() {
        presenter.loadDayPowerTime(lineId, day, workshopId);
    }

    private void pickLine() {
        // Before the line list arrives there is nothing to choose from, so a tap only shows a hint
        // and requests the list again.
        if (lines.isEmpty()) {
            ToastUtils.show("正在获取监管线列表");
            presenter.loadProductLines(companyId);
            return;
        }
        List<String> names = new ArrayList<>();
        // The dialog starts on the first row when the current lineId is not in the list.
        int checked = 0;
        for (int i = 0; i < lines.size(); i++) {
            names.add(lines.get(i).getConfigName());
            if (TextUtils.equals(lineId, lines.get(i).getConfigId())) {
                checked = i;
            }
        }
        TimePickers.showSingleChoice(this, "选择监管线", names, checked, (index, name) -> {
            // 换了产线，车间条件不再适用
            lineId = lines.get(index).getConfigId();
            workshopId = null;
            tvLineName.setText(name);
            loadPower();
        });
    }

    private void pickDay() {
        TimePickers.showDatePickerWithDefaults(this, day, DateUtils.getToday(), new TimePickers.DateSelectListener() {
            @Override
            public void onDateSelected(Date date) {
                // The picked Date passes through formatDate and then formatDay to give the day
                // string that is shown in tvTime and sent to the presenter.
                day = DateUtils.formatDay(DateUtils.formatDate(date));
                tvTime.setText(day);
                loadPower();
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productList) {
        lines.clear();
        if (productList != null) {
            lines.addAll(productList);
        }
        for (GetProductLineList.ProductLineData line : lines) {
            // The line label is filled only while it is still empty, so a name already set from
            // the WorkShop extra or from a pick stays. When several lines share lineId, the first
            // match wins.
            if (TextUtils.isEmpty(tvLineName.getText()) && TextUtils.equals(lineId, line.getConfigId())) {
                tvLineName.setText(line.getConfigName());
            }
        }
    }

    @Override
    public void showPowerTime(AllDevicePowerTime data) {
        // Range loads and day loads end in the same rebuild, so both entry screens share one list
        // and chart.
        showDevices(data);
    }

    @Override
    public void showDayPowerTime(AllDevicePowerTime data) {
        showDevices(data);
    }

    private void showDevices(AllDevicePowerTime data) {
        // The old devices are dropped on every load, so check states from the previous line or day
        // do not carry over.
        devices.clear();
        if (data.getPollutionProducing() != null) {
            devices.addAll(data.getPollutionProducing());
        }
        if (data.getPollutionControl() != null) {
            devices.addAll(data.getPollutionControl());
        }
        if (data.getWorkshopRunPower() != null) {
            devices.addAll(data.getWorkshopRunPower());
        }
        // 新数据全部显示，每台设备一种颜色
        for (AllDevicePowerTime.DevicePowerTime device : devices) {
            device.setCheck(true);
            // Each load gives every device a new random color, so the same device can change color
            // when the day or line changes.
            device.setColor(ColorUtils.randomColor());
        }
        deviceAdapter.notifyDataSetChanged();
        drawChart();
    }

    /**
     * 每台勾选的设备一条曲线，x 为采样序号，横轴标签取第一台设备的时间
     */
    private void drawChart() {
        List<ILineDataSet> sets = new ArrayList<>();
        List<AllDevicePowerTime.DevicePowerTime> shown = new ArrayList<>();
        for (AllDevicePowerTime.DevicePowerTime device : devices) {
            // Unchecked devices and devices without samples get no curve and are also left out of
            // shown. This means shown.get(0) in the label formatter always has at least one
            // sample.
            if (!device.isCheck() || device.getPowers() == null || device.getPowers().isEmpty()) {
                continue;
            }
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < device.getPowers().size(); i++) {
                // x is the sample index, so curves line up by position rather than by time, and a
                // device with fewer samples simply ends earlier.
                entries.add(new Entry(i, KeyboardUtils.parseFloat(device.getPowers().get(i).getPower())));
            }
            LineDataSet set = new LineDataSet(entries, device.getEquipmentName());
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set.setDrawCircles(false);
            set.setDrawValues(false);
            set.setLineWidth(2f);
            set.setColor(device.getColor());
            sets.add(set);
            shown.add(device);
        }
        // With nothing to draw, the chart is cleared so that it shows its no-data text instead of
        // stale curves.
        if (sets.isEmpty()) {
            chartPower.clear();
            return;
        }
        chartPower.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Labels follow whichever checked device comes first. For example, hiding the
                // first of three devices makes the second device's times the axis labels.
                List<AllHourPower.TimePower> powers = shown.get(0).getPowers();
                int index = (int) value;
                // Values outside that device's samples, such as -0.5 or an index past its last
                // sample, get an empty label.
                return value < 0 || index >= powers.size() ? "" : powers.get(index).getTime();
            }
        });
        chartPower.setData(new LineData(sets));
        chartPower.animateX(1200);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int code) {

    }

    @Override
    public void hideMessage() {
        // Hiding the message only closes the loading dialog.
        dismissLoading();
    }
}
