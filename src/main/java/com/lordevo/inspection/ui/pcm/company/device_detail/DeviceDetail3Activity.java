/*
 * Shows a device's latest readings: its name and run status, a row of selectable data collectors,
 * a table of real-time values for one collector and date, and a line chart of power over a date
 * range. initView sets up the list layouts, the two-way scroll link between the left and right
 * tables, and the chart style. initData reads the "device" extra and sets both dates to today. It
 * then asks the presenter for today's power, the device base and the power history. The presenter
 * answers through the View2 callbacks: showDeviceBase fills the collectors, selects the first and
 * requests real-time data; showRealTime fills the table and showRunTimePowers redraws the chart.
 * The shared state is selectedIndex, dataCollectId, selectedDate and the startDate/endDate range.
 */
package com.lordevo.inspection.ui.pcm.company.device_detail;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.DeviceDetailLeftAdapter;
import com.lordevo.inspection.adapter.DeviceDetailRight2Adapter;
import com.lordevo.inspection.adapter.DeviceDetailRightTopAdapter;
import com.lordevo.inspection.adapter.SelectDataCollectListAdapter;
import com.lordevo.inspection.bean.Device;
import com.lordevo.inspection.bean.DeviceDetailBean;
import com.lordevo.inspection.bean.DeviceFactorKeyValue;
import com.lordevo.inspection.bean.DeviceRealTimeBean;
import com.lordevo.inspection.bean.DeviceRunTimePowerList;
import com.lordevo.inspection.bean.DeviceTime;
import com.lordevo.inspection.bean.KeyValue;
import com.lordevo.inspection.bean.TemplateDetail;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.views.DevicePowerMarkerView;
import com.lordevo.inspection.views.TouchHorizontalScrollView;
import com.lordevo.inspection.views.TouchRelativeLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 最新数据的页面
 */
public class DeviceDetail3Activity extends BaseActivity<DeviceDetailContract.View2, DeviceDetailPresenter> implements DeviceDetailContract.View2 {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcv_right)
    RecyclerView rcvRight;
    @BindView(R.id.horizontal_scrollview)
    TouchHorizontalScrollView horizontalScrollview;
    @BindView(R.id.rcv_data_collect)
    RecyclerView rcv_data_collect;
    @BindView(R.id.rcv_top)
    RecyclerView rcv_top;
    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R.id.rl_left)
    TouchRelativeLayout rlLeft;

    @BindView(R.id.rl_real_content)
    RelativeLayout rl_real_content;
    @BindView(R.id.chart_power_history)
    LineChart chart_power_history;

    @BindView(R.id.tv_power_day)
    TextView tvPowerDay;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_no_real_data)
    LinearLayout ll_no_real_data;
    @BindView(R.id.ll_real_data)
    LinearLayout ll_real_data;

    /**
     * Kept as fields so onDestroy can remove them and onResume can tell from null whether they
     * must be built again.
     */
    RecyclerView.OnScrollListener leftScrollListener, rightScrollListener;

    Device device;
    /**
     * Day used for the real-time query; it starts as today and is changed by the tv_time picker.
     */
    String selectedDate = "";//选中的日期
    String equipId = "";
    /**
     * Stays empty until showDeviceBase picks a collector; while it is empty, loadRealTimeData only
     * shows a toast and tv_time reloads the device detail instead of opening the picker.
     */
    String dataCollectId = "";

    /**
     * Backing list of dataCollectAdapter; it is changed in place and then notified, so the adapter
     * must keep this same instance.
     */
    private ArrayList<TemplateDetail> terminals = new ArrayList<>();

    SelectDataCollectListAdapter dataCollectAdapter;

    /******* 详情数据的RV部分的参数 ****************/
    DeviceDetailLeftAdapter leftAdapter;
    DeviceDetailRightTopAdapter rightTopAdapter;
    DeviceDetailRight2Adapter right2Adapter;


    /**
     * leftRows and rightRows both receive the full getDatas() list: one feeds the fixed left
     * column, the other the right value grid, so their row counts match.
     */
    ArrayList<DeviceRealTimeBean.DeviceRealTime> leftRows = new ArrayList<>();
    ArrayList<String> topTitles = new ArrayList<>();
    ArrayList<DeviceRealTimeBean.DeviceRealTime> rightRows = new ArrayList<>();

    /**
     * Position in terminals of the checked collector; it is reset to 0 whenever a new device base
     * arrives.
     */
    int selectedIndex = 0;


    /**
     * Inclusive range for the power chart, shown as "start~end" in tvPowerDay.
     */
    String startDate = "";
    String endDate = "";

    /****************** 图表参数 *********************/
    ArrayList<Entry> chartEntries = new ArrayList<>();
    /**
     * Changed in place by showRunTimePowers and read by refreshChart, the marker and the x-axis
     * formatter.
     */
    List<DeviceRunTimePowerList.DeviceRunTimePower> powerList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.ac_device_detail3;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);

        rcv_data_collect.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcvLeft.setLayoutManager(new LinearLayoutManager(this));
        // The value grid only scrolls vertically, and setupScrollSync mirrors that scroll to the
        // left column.
        rcvRight.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // The title row cannot scroll by itself in either direction.
        rcv_top.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        setupScrollSync();

        setupChart();
    }


    @Override
    protected void initData() {
        // If the extra is missing, device stays null and none of the loads below run.
        device = (Device) getIntent().getSerializableExtra("device");
        selectedDate = DateUtils.getCurrentDate();
        tvTime.setText(selectedDate);

        // The chart range starts as a single day, for example today~today.
        startDate = endDate = selectedDate;
        String dayDate = startDate + "~" + endDate;
        tvPowerDay.setText(dayDate);

        rcv_data_collect.setAdapter(dataCollectAdapter = new SelectDataCollectListAdapter(this, terminals));
        rcvLeft.setAdapter(leftAdapter = new DeviceDetailLeftAdapter(this, leftRows));
        rcv_top.setAdapter(rightTopAdapter = new DeviceDetailRightTopAdapter(this, topTitles));
        rcvRight.setAdapter(right2Adapter = new DeviceDetailRight2Adapter(this, rightRows));


        dataCollectAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the collector that is already selected does nothing, so the same data is
                // not fetched twice.
                if (selectedIndex == position) return;

                selectedIndex = position;
                dataCollectId = terminals.get(selectedIndex).getAssociateUnitId();

                // Only the tapped collector keeps its check mark; every other one is cleared
                // before the adapter is notified.
                for (int i = 0; i < terminals.size(); i++) {
                    terminals.get(i).setCheck(selectedIndex == i);
                }
                dataCollectAdapter.notifyDataSetChanged();

                loadRealTimeData();
            }
        });


        // Status codes map as follows: 1 or 3 running, 0 or 2 not running, 4 offline, 5 low power,
        // 6 fault, 7 damaged; any other value leaves tvStatus unchanged.
        if (device != null) {
            equipId = device.getEquipId();
            //刷新一次状态
            if (device.getRunStatus() == 1 || device.getRunStatus() == 3)
                tvStatus.setText("正在运行");
            else if (device.getRunStatus() == 0 || device.getRunStatus() == 2)
                tvStatus.setText("未运行");
            else if (device.getRunStatus() == 4)
                tvStatus.setText("离线");
            else if (device.getRunStatus() == 5)
                tvStatus.setText("低功率");
            else if (device.getRunStatus() == 6)
                tvStatus.setText("故障");
            else if (device.getRunStatus() == 7)
                tvStatus.setText("破坏");


            String equipName = device.getEquipName();
            if (equipName != null)
                tvDeviceName.setText(equipName);

            // The three requests run in this order, and the real-time table is loaded only later,
            // from showDeviceBase once a collector id is known.
            presenter.loadTodayPower(device.getEquipId());
            loadDeviceDetail();

            loadPowerHistory();
        }

    }

    /**
     * Nothing is requested when equipId is empty, which is the case when device was null.
     */
    private void loadDeviceDetail() {
        if (!TextUtils.isEmpty(equipId)) {
            presenter.loadDeviceBase(equipId);
        }
    }

    /**
     * Reads the id from device, so device must be non-null; the query uses the current
     * startDate/endDate.
     */
    private void loadPowerHistory() {
        presenter.loadRunTimePowers(device.getEquipId(), startDate, endDate);
    }

    /**
     * Needs a selected collector; without one it only shows a toast.
     */
    private void loadRealTimeData() {
        if (!TextUtils.isEmpty(dataCollectId)) {
            presenter.loadRealTime(equipId, dataCollectId, selectedDate);
        } else
            ToastUtils.show("暂无数采仪信息");
    }

    @Override
    protected com.lordevo.inspection.ui.pcm.company.device_detail.DeviceDetailPresenter createPresenter() {
        return new DeviceDetailPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int messageId) {

    }

    /**
     * Only closes the loading indicator.
     */
    @Override
    public void hideMessage() {
        dismissLoading();
    }


    @OnClick({R.id.tv_time, R.id.tv_power_day})
    public void onViewClicked(View view) {
        // Fast repeat clicks are dropped before either picker can open.
        if(isFastClick())return;
        switch (view.getId()) {
            case R.id.tv_time:
                // Before a collector is known, the tap re-requests the device detail instead of
                // opening the picker.
                if (TextUtils.isEmpty(dataCollectId)) {
                    ToastUtils.show("正在获取设备详情");
                    loadDeviceDetail();
                    return;
                }

                if (terminals.size() == 0) {
                    ToastUtils.show("暂无终端信息");
                    return;
                }


                //选择日期
                TimePickers.showDatePickerWithDefaults(this, selectedDate, "", new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // The picked date is formatted and then normalized before it is stored, so
                        // it matches the string form used for today's default.
                        String tempDate = DateUtils.formatDate(date);
                        selectedDate = DateUtils.normalizeDate(tempDate);
                        tvTime.setText(selectedDate);
                        loadRealTimeData();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_power_day:
                //选择日期
                TimePickers.showDateRangeLimited(this, startDate, endDate,
                        DateUtils.getCurrentDate(), 7, new TimePickers.DateRangeListener() {
                            @Override
                            public void onRangeSelected(Date start, Date end) {
                                String tempDate = DateUtils.formatDate(start);
                                startDate = DateUtils.normalizeDate(tempDate);

                                tempDate = DateUtils.formatDate(end);
                                endDate = DateUtils.normalizeDate(tempDate);

                                // After both ends are normalized, the label is updated and the
                                // chart data is requested again.
                                String selectDate = startDate + "~" + endDate;
                                tvPowerDay.setText(selectDate);

                                loadPowerHistory();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                break;
        }
    }


    //设置两个响应式布局的滑动互动
    @SuppressLint("ClickableViewAccessibility")
    private void setupScrollSync() {
        // 监听左侧滚动事件
        leftScrollListener = new RecyclerView.OnScrollListener() {
            // While the left column is scrolling, this passes true to
            // horizontalScrollview.setIntercept; once the column is idle it passes false.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    horizontalScrollview.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a list that is dragging or settling pushes its offset to the other one.
                // scrollBy does not change the other list's scroll state, so that list stays idle
                // and does not echo the scroll back.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    // 直接滚动右侧RecyclerView
                    rcvRight.scrollBy(dx, dy);
                }
            }
        };
        rcvLeft.addOnScrollListener(leftScrollListener);

        // 监听右侧滚动事件
        rightScrollListener = new RecyclerView.OnScrollListener() {
            // Does the same for the right grid as the left listener does, passing its scrolling
            // state to rlLeft.setIntercept.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    rlLeft.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    // 直接滚动左侧RecyclerView
                    rcvLeft.scrollBy(dx, dy);
                }
            }
        };
        rcvRight.addOnScrollListener(rightScrollListener);

    }

    @Override
    public void onDestroy() {
        try {
            if (rcvLeft != null) {
                rcvLeft.removeOnScrollListener(leftScrollListener);
            }

            if (rcvRight != null) {
                rcvRight.removeOnScrollListener(rightScrollListener);
            }

            leftScrollListener = null;
            rightScrollListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setupScrollSync runs again only when the listeners are null, which prevents a second
        // pair from being added.
        if (leftScrollListener == null) {
            setupScrollSync();
        }
    }


    @Override
    public void showDeviceBase(DeviceDetailBean deviceBase) {
        // The list is cleared first, so a null or empty answer leaves an empty collector row.
        terminals.clear();

        if (deviceBase == null || deviceBase.getTerminalList() == null ||
                deviceBase.getTerminalList().isEmpty()) {
            dataCollectAdapter.notifyDataSetChanged();
            return;
        }
        // With zero or one entry there is nothing to de-duplicate.
        if (deviceBase.getTerminalList().size() < 2)
            terminals.addAll(deviceBase.getTerminalList());
        else {
            List<TemplateDetail> tempList = new ArrayList<>();
            if (deviceBase.getTerminalList() != null)
                tempList.addAll(deviceBase.getTerminalList());

            // 按数采仪id去重
            for (int i = 0; i < tempList.size(); i++) {
                for (int j = i + 1; j < tempList.size(); j++) {
                    if (TextUtils.equals(tempList.get(i).getAssociateUnitId(), tempList.get(j).getAssociateUnitId())) {
                        tempList.remove(j);
                        j--;
                    }
                }
            }

            terminals.addAll(tempList);
        }

        LogUtils.d("------mTerminalList.size=" + terminals.size());

        //设置数采仪
        selectedIndex = 0;
        if (terminals.size() > 0) {
            terminals.get(selectedIndex).setCheck(true);

            //设置数采仪信息
            dataCollectId = terminals.get(selectedIndex).getAssociateUnitId();
            LogUtils.d("------mDataCollectId=" + dataCollectId);

            loadRealTimeData();
        }

        dataCollectAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRealTime(DeviceRealTimeBean deviceRealTimeBean) {
        // All three lists are cleared, so a null bean shows the empty state.
        leftRows.clear();
        topTitles.clear();
        rightRows.clear();

        if (deviceRealTimeBean != null) {
            if (deviceRealTimeBean.getTitles() != null)
                topTitles.addAll(deviceRealTimeBean.getTitles());

            if (deviceRealTimeBean.getDatas() != null)
                leftRows.addAll(deviceRealTimeBean.getDatas());

            if (deviceRealTimeBean.getDatas() != null)
                rightRows.addAll(deviceRealTimeBean.getDatas());
        }

        rightTopAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();
        right2Adapter.notifyDataSetChanged();

        // The no-data panel and the data panel are switched based on whether any rows arrived.
        if(rightRows.size()==0){
            ll_no_real_data.setVisibility(View.VISIBLE);
            ll_real_data.setVisibility(View.GONE);
        }
        else{
            ll_no_real_data.setVisibility(View.GONE);
            ll_real_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showTemplate(TemplateDetail templateDetail) {

    }

    @Override
    public void showDeviceDetail(DeviceDetailBean deviceDetailBean) {

    }

    @Override
    public void showFactorKeyValues(List<KeyValue> factorKeyValues) {

    }

    @Override
    public void showStartStopTimes(List<DeviceTime> deviceTimeList) {

    }

    @Override
    public void showDeviceFactors(List<DeviceFactorKeyValue> deviceFactorKeyValues) {

    }

    @Override
    public void showDevice(Device mDevice) {
        // A null device is ignored; otherwise it uses the same status mapping as initData, but
        // reads getRunningStatus.
        if (mDevice == null) return;

        if (mDevice.getRunningStatus() == 1 || mDevice.getRunningStatus() == 3)
            tvStatus.setText("正在运行");
        else if (mDevice.getRunningStatus() == 0 || mDevice.getRunningStatus() == 2)
            tvStatus.setText("未运行");
        else if (mDevice.getRunningStatus() == 4)
            tvStatus.setText("离线");
        else if (mDevice.getRunningStatus() == 5)
            tvStatus.setText("低功率");
        else if (mDevice.getRunningStatus() == 6)
            tvStatus.setText("故障");
        else if (mDevice.getRunningStatus() == 7)
            tvStatus.setText("破坏");
    }

    private void setupChart() {
        // This text shows until refreshChart either sets data or switches it to the empty message.
        chart_power_history.setNoDataText("加载中...");
        chart_power_history.setBackgroundColor(Color.WHITE);
        chart_power_history.getDescription().setEnabled(false);
        chart_power_history.setTouchEnabled(true);
        chart_power_history.setDrawGridBackground(false);
        // Dragging works along X only, and pinch and double-tap zoom are off.
        chart_power_history.setDragEnabled(true);
        chart_power_history.setDragYEnabled(false);
        chart_power_history.setDragXEnabled(true);
        chart_power_history.setPinchZoom(false);
        chart_power_history.setDoubleTapToZoomEnabled(false);
        chart_power_history.getLegend().setEnabled(false);

        //设置X及Y轴
        XAxis xAxis = chart_power_history.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setGridColor(Color.parseColor("#e5e5e5"));
        xAxis.setLabelCount(7);
        // Granularity 1 keeps labels on whole x values, which are the indices the formatter maps
        // to powerList.
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //右侧y轴隐藏
        chart_power_history.getAxisRight().setEnabled(false);
    }

    /************************** 响应数据*********************************************/
    @Override
    public void showDailyTimes(List<DeviceTime> startStopTimeList) {

    }

    private void refreshChart() {
        // Rebuilds entries from powerList on each call, so the old points are dropped.
        chartEntries.clear();

        for (int i = 0; i < powerList.size(); i++) {
            chartEntries.add(new Entry(i, (float) powerList.get(i).getPower()));
        }

        // With no points, the chart is cleared and shows the empty message instead of an empty
        // line.
        if (chartEntries.size() == 0) {
            chart_power_history.setNoDataText("暂无数据");
            chart_power_history.clear();
            return;
        }

        LineDataSet dataSet = new LineDataSet(chartEntries, "");
        //设置显示类型，CUBIC_BEZIER 是显示圆滑的曲线，LINEAR是显示直线
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setCircleRadius(0.5f);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setDrawFilled(false);
        dataSet.setDrawCircles(false);
        dataSet.setLineWidth(2.0f);
        dataSet.setDrawValues(false);

        dataSet.setColor(Color.parseColor("#3AC9A8"));
        dataSet.setDrawHorizontalHighlightIndicator(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        LineData lineData = new LineData(dataSets);
        chart_power_history.setData(lineData);

        //设置点击标记样式
        MarkerView mv = new DevicePowerMarkerView(this, powerList);
        mv.setChartView(chart_power_history);
        chart_power_history.setMarker(mv);


        //x轴的值样式
        chart_power_history.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Values past the last index get no label.
                if (value >= powerList.size())
                    return "";
                int index = (int) value;
                if (index == powerList.size()) return "";

                // The first point shows only getHM(). A later point shows getHM() when its getMD()
                // equals the previous point's, and getMD_HM() otherwise. For example, if items 3
                // and 4 differ in getMD(), item 4's label carries the getMD() part.
                if (value == 0)
                    return powerList.get(index).getHM();

                if (value >= 1) {
                    if (TextUtils.equals(powerList.get(index - 1).getMD(), powerList.get(index).getMD()))
                        return powerList.get(index).getHM();
                    else
                        return powerList.get(index).getMD_HM();
                }
                // Values between 0 and 1 reach this line and get no label.
                return "";
            }
        });

        // Draws the line from left to right over 1200 ms.
        chart_power_history.animateX(1200);
    }

    @Override
    public void showRunTimePowers(List<DeviceRunTimePowerList.DeviceRunTimePower> powerList) {
        // Replaces the contents of the shared list rather than the reference, so refreshChart, the
        // marker and the formatter all read the new data.
        this.powerList.clear();
        this.powerList.addAll(powerList);
        refreshChart();
    }
}
