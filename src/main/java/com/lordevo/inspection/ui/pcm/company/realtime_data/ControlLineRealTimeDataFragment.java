/*
 * Fragment showing real-time data for one company's control lines. Startup asks the presenter for
 * the line list and for a time step. The time-step reply fills the minute choices, picks the
 * latest step at or before the current minute, and triggers the first data load. Picking a line or
 * a time in a dialog updates the selection fields and reloads the data. Results replace
 * lineDataList in place, so the adapter that holds that list sees each change. A no-data message
 * clears the list and shows an empty state.
 */
package com.lordevo.inspection.ui.pcm.company.realtime_data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.RealtimeDataListAdapter;
import com.lordevo.inspection.bean.GetLineRealTimeData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.ProductLineList;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 公司下的监管线实时数据
 */
public class ControlLineRealTimeDataFragment extends BaseFragment<RealtimeDataContract.RealtimeDataView, RealtimeDataPresenterImpl>
        implements RealtimeDataContract.RealtimeDataView {

    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.ll_line_name)
    LinearLayout llLineName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;

    DefaultLoadingLayout loadingLayout;
    String companyId;
    RealtimeDataListAdapter realtimeAdapter;
    //时间限制
    ArrayList<Integer> timeList = new ArrayList<>();
    /**
     * Holds the time as hour and minute with no seconds. ":00" is appended to it when sending the
     * request.
     */
    String selectedTime;
    String selectedLineId;
    /**
     * Index into lineNames, where 0 is the "all" entry. This index reopens the picker on the last
     * choice.
     */
    int selectedLineIndex = 0;
    /**
     * The adapter is built on this same list object, so the list is only cleared and refilled,
     * never replaced.
     */
    List<GetLineRealTimeData.LineListData> lineDataList = new ArrayList<>();
    List<GetProductLineList.ProductLineData> productLineList = new ArrayList<>();
    List<String> lineNames = new ArrayList<>();

    @Override
    protected RealtimeDataPresenterImpl createPresenter() {
        return new RealtimeDataPresenterImpl(activity);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_control_line_realtime_data;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }


    public static SimpleImmersionFragment newInstance(String companyId) {
        ControlLineRealTimeDataFragment fragment = new ControlLineRealTimeDataFragment();
        Bundle args = new Bundle();
        args.putString("companyId", companyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            companyId = getArguments().getString("companyId");
        }
        realtimeAdapter = new RealtimeDataListAdapter(activity, lineDataList);
        rcvList.setAdapter(realtimeAdapter);
        // The first data load does not happen here. It runs only after the time-limit reply
        // reaches showTimeLimit, which sets selectedTime first.
        loadLineList();
    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
    }

    @OnClick({R.id.ll_line_name, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_line_name:
                // An empty line list means the first request has not returned yet or returned
                // nothing, so the click asks again instead of opening an empty picker.
                if (productLineList.size() == 0) {
                    ToastUtils.show("正在获取监管线列表");
                    LoadingUtils.show(activity, "");
                    loadLineList();
                } else {
                    showLinePicker();
                }
                break;
            case R.id.ll_time:
                // The picker starts at selectedTime, is limited to "2050-01-01 00:00", and offers
                // only the minutes in timeList, which showTimeLimit fills.
                TimePickers.showDateTimePickerWithMinutes(activity, selectedTime, "2050-01-01 00:00", timeList, new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String ymd = DateUtils.formatDateTime(date);
                        LogUtils.debug("----ymdhms=" + ymd);
                        selectedTime = DateUtils.formatToMinute(ymd);
                        tvTime.setText(selectedTime);
                        loadRealTimeData();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    private void showLinePicker() {
        TimePickers.showSingleChoice(activity, "选择监管线", lineNames, selectedLineIndex, new TimePickers.ItemSelectListener() {
            @Override
            public void onItemSelected(int position, String name) {
                selectedLineIndex = position;
                tvLineName.setText(name);
                // Position 0 is the "all lines" entry added before the real lines, so it sends an
                // empty id. Every other position maps to productLineList at position - 1; for
                // example, position 2 picks the second line.
                if (position == 0) {
                    selectedLineId = "";
                } else {
                    selectedLineId = productLineList.get(position - 1).getConfigId();
                }
                loadRealTimeData();
            }
        });
    }

    /**
     * Both requests need a company id. Without one, nothing loads, and the screen stays without
     * data.
     */
    private void loadLineList() {
        if (!TextUtils.isEmpty(companyId)) {
            presenter.loadProductLineData(companyId);
        }
        if (!TextUtils.isEmpty(companyId)) {
            presenter.loadTimeLimit(AppContext.getInstance().getTokenInfo().getId(), companyId);
        }
    }

    private void loadRealTimeData() {
        if (!TextUtils.isEmpty(companyId)) {
            // selectedLineId stays null until the user picks a line, so the first load sends null
            // as the line id.
            presenter.loadLineRealTimeData(AppContext.getInstance().getTokenInfo().getId(), companyId, selectedLineId, selectedTime + ":00");
        }
    }

    @Override
    public void showTimeLimit(int timeLimit) {
        int currentMinute= DateUtils.getCurrentMinute();
        int minuteStep = 0;
        timeList.clear();
        // Builds the minute steps from 0 up to below 60. For example, timeLimit 15 gives len 4 and
        // timeList [0, 15, 30, 45]. A timeLimit above 60 gives an empty list, and 0 throws
        // ArithmeticException here.
        int len = 60 / timeLimit;
        for (int i = 0; i < len; i++) {
            int time = timeLimit 	* i;
            if (time < 60) {
                timeList.add(time);
            }

        }

        // Keeps the last step that is not past the current minute. With [0, 15, 30, 45] at minute
        // 37, minuteStep becomes 30. An empty list leaves it at 0.
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i) <= currentMinute) {
                minuteStep = timeList.get(i);
            }
        }
        // Pads a single-digit minute to two digits, so 5 becomes "05".
        String m = minuteStep < 10 ? "0" + minuteStep : "" + minuteStep;
        LogUtils.debug("-----mTimeList="+timeList.toString());
        selectedTime = DateUtils.getCurrentHour() + ":" + m ;
        tvTime.setText(selectedTime);
        loadRealTimeData();
    }

    @Override
    public void showMessageRes(int msgResId) {
        // 69687: no real-time data
        if (msgResId == 69687) {
            // Only this message id is handled, and every other id is ignored here. The list is
            // cleared so stale rows do not stay under the empty state.
            lineDataList.clear();
            realtimeAdapter.notifyDataSetChanged();
            loadingLayout.onEmpty("暂无实时数据");
        }
    }

    @Override
    public void showLineRealTimeData(List<GetLineRealTimeData.LineListData> list) {
        lineDataList.clear();
        lineDataList.addAll(list);
        realtimeAdapter.notifyDataSetChanged();
        loadingLayout.onShowData();
    }

    @Override
    public void showProductLines(List<ProductLineList.ProductLine2> list) {

    }

    @Override
    public void showProductLineList(List<GetProductLineList.ProductLineData> list) {
        productLineList.clear();
        productLineList.addAll(list);
        lineNames.clear();
        // This entry is always first, which is why showLinePicker offsets positions by one.
        lineNames.add("全部分线");
        for (GetProductLineList.ProductLineData data : productLineList) {
            lineNames.add(data.getConfigName());
        }

    }

    @Override
    public void showLineListData(List<GetLineRealTimeData.LineListData> list) {
    }

    @Override
    public void hideMessage() {

    }
}
