/*
 * Fragment showing real-time data for a company's production lines. It works like the control-line
 * screen, but it calls different presenter methods and uses different line types. Startup requests
 * the production lines and the time step. showTimeLimit derives the default time and triggers the
 * first load, and each later pick in the line or time dialog reloads. Results arrive through
 * showLineListData and refill dataList, the list the adapter was built on. A matching message id
 * empties the list and shows the empty state.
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

public class ProductLineRealTimeDataFragment extends BaseFragment<RealtimeDataContract.RealtimeDataView, RealtimeDataPresenterImpl> implements RealtimeDataContract.RealtimeDataView {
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
    /**
     * The adapter keeps this list object, so updates clear and refill it instead of replacing it.
     */
    List<GetLineRealTimeData.LineListData> dataList = new ArrayList<>();
    //生产线列表
    List<ProductLineList.ProductLine2> productLines = new ArrayList<>();
    List<String> productLineNames = new ArrayList<>();
    //时间限制
    ArrayList<Integer> timeList = new ArrayList<>();
    /**
     * Holds the time as hour and minute, and ":00" is appended when sending the request. It is
     * first set in showTimeLimit.
     */
    String selectedTime;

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
        return R.layout.fragment_product_line_realtime_data;
    }

    @Override
    protected int getMenuId() {
        return 0;
    }


    public static SimpleImmersionFragment newInstance(String companyId) {
        ProductLineRealTimeDataFragment fragment = new ProductLineRealTimeDataFragment();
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
        // The extra true argument sets this adapter up differently from the control-line screen,
        // which passes only the context and the list.
        realtimeAdapter = new RealtimeDataListAdapter(activity, dataList, true);
        rcvList.setAdapter(realtimeAdapter);
        loadProductLines();
    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
    }

    @OnClick({R.id.ll_line_name,R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_line_name:
                // No production lines yet means the first request is still pending or came back
                // empty, so the click asks again instead of opening an empty picker.
                if (productLines.size() == 0) {
                    ToastUtils.show("正在获取生产线列表");
                    LoadingUtils.show(activity, "");
                    loadProductLines();
                } else {
                    showProductLinePicker();
                }
                break;
            case R.id.ll_time:
                TimePickers.showDateTimePickerWithMinutes(activity, selectedTime, "2050-01-01 00:00", timeList, new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String ymd = DateUtils.formatDateTime(date);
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

    /**
     * selectedProductLineId is null until a line is picked. selectedIndex is a position in
     * productLineNames, where 0 is the "all" entry.
     */
    String selectedProductLineId;
    int selectedIndex = 0;

    private void showProductLinePicker() {
        TimePickers.showSingleChoice(activity, "选择生产线", productLineNames, selectedIndex, new TimePickers.ItemSelectListener() {
            @Override
            public void onItemSelected(int position, String name) {
                selectedIndex = position;
                tvLineName.setText(name);
                // Position 0 is the "all production lines" entry and sends an empty id. Any other
                // position maps to productLines at position - 1, because showProductLines puts
                // that entry first.
                if (position == 0) {
                    selectedProductLineId = "";
                } else {
                    ProductLineList.ProductLine2 productLine = productLines.get(position - 1);
                    selectedProductLineId = productLine.getId();
                }
                loadRealTimeData();
            }
        });


    }

    /**
     * Unlike the control-line screen, a missing company id shows a toast here instead of silently
     * skipping the request.
     */
    private void loadRealTimeData() {
        if (!TextUtils.isEmpty(companyId)) {
            presenter.loadLineDataList(AppContext.getInstance().getTokenInfo().getId(), companyId, selectedProductLineId, selectedTime + ":00");
        } else {
            ToastUtils.show("companyId为空");
        }
    }

    /**
     * Both requests need the company id. The data load itself waits for the time-limit reply,
     * because selectedTime is null until then.
     */
    private void loadProductLines() {
        if (!TextUtils.isEmpty(companyId)) {
            presenter.loadProductLines(companyId);
        }
        if (!TextUtils.isEmpty(companyId)) {
            presenter.loadTimeLimit(AppContext.getInstance().getTokenInfo().getId(), companyId);
        }
    }

    @Override
    public void showTimeLimit(int timeLimit) {
        int currentMinute = DateUtils.getCurrentMinute();
        int minuteStep = 0;
        timeList.clear();
        // Builds the minute steps below 60. With timeLimit 20, len is 3 and timeList is [0, 20,
        // 40]; at minute 50 the chosen step is 40. A timeLimit above 60 leaves the list empty and
        // the step 0, and 0 throws ArithmeticException.
        int len = 60 / timeLimit;
        for (int i = 0; i < len; i++) {
            int time = timeLimit * i;
            if (time < 60) {//总时间是60以内的整数倍
                timeList.add(time);
            }

        }

        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i) <= currentMinute) {
                minuteStep = timeList.get(i);
            }
        }
        // Pads a single-digit step, so 0 becomes "00" and the result always has two digits, as in
        // "08:00".
        String m = minuteStep < 10 ? "0" + minuteStep : "" + minuteStep;
        LogUtils.debug("-----mTimeList=" + timeList.toString());
        selectedTime = DateUtils.getCurrentHour() + ":" + m;
        tvTime.setText(selectedTime);
        loadRealTimeData();
    }

    @Override
    public void showProductLines(List<ProductLineList.ProductLine2> list) {
        productLines.clear();
        productLines.addAll(list);
        productLineNames.clear();
        productLineNames.add("全部生产线");
        for (ProductLineList.ProductLine2 productLine : productLines) {
            productLineNames.add(productLine.getName());
        }

    }

    @Override
    public void showMessageRes(int msgResId) {
        // 69688: no line real-time data
        if (msgResId == 69688) {
            // Only this message id is handled, and other ids are ignored. Clearing the list keeps
            // old rows from showing under the empty state.
            dataList.clear();
            realtimeAdapter.notifyDataSetChanged();
            loadingLayout.onEmpty("暂无实时数据");
        }
    }

    @Override
    public void showLineRealTimeData(List<GetLineRealTimeData.LineListData> list) {

    }

    @Override
    public void showProductLineList(List<GetProductLineList.ProductLineData> list) {

    }

    @Override
    public void showLineListData(List<GetLineRealTimeData.LineListData> list) {
        // The content view is shown before the refill, so an empty list arriving here still shows
        // an empty list instead of the empty-state view.
        loadingLayout.onShowData();
        dataList.clear();
        dataList.addAll(list);
        realtimeAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideMessage() {

    }
}
