/*
 * Shows the run-time records of one piece of equipment for a chosen date range as a paged,
 * pull-to-refresh list. initData reads the equipment id, attaches the adapter to the records list,
 * sets a default range and requests page 1. Pull gestures, load-more and date picks change pageNum
 * or the range and then call loadRecords. MaintainDetailPresenter answers through showRecords,
 * through showMessageRes for an empty page, through showMessage for errors and through hideMessage
 * to end the gesture. An empty load-more page steps pageNum back and turns load-more off.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.MaintainDeviceRunTimeListAdapter;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MaintainRunTimeListActivity extends BaseActivity<MaintainDetailContract.MaintainDetailView, MaintainDetailPresenter> implements
    MaintainDetailContract.MaintainDetailView {

    private String equipId;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * This field is not bound by Butterknife. initView creates it around rcv_list, and showRecords
     * and showMessageRes both use it, so it must exist before any result arrives.
     */
    DefaultLoadingLayout loadingLayout;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.tv_run_start_day)
    TextView tv_run_start_day;
    @BindView(R.id.tv_run_end_day)
    TextView tv_run_end_day;

    private MaintainDeviceRunTimeListAdapter adapter;

    private String startDate = "";
    private String endDate = "";
    /**
     * This is the page last requested, starting at 1. Page 1 replaces the records, while higher
     * pages append to them.
     */
    int pageNum = 1;
    /**
     * initData passes this list to the adapter. showRecords and showMessageRes clear it or append
     * to it in place and then call notifyDataSetChanged.
     */
    List<MaintainList.Maintain> records = new ArrayList<>();

    private void loadRecords() {
        // When the intent carries no equipment id, no request is sent and the list stays as it is.
        if (!TextUtils.isEmpty(equipId)) {
            presenter.fetchRecords(equipId, startDate, endDate, pageNum);
        }
    }

    @Override
    public void showRecords(List<MaintainList.Maintain> data) {
        loadingLayout.onShowData();
        // Only a full page of 30, the presenter's page size, can be followed by more. For example,
        // 30 rows keep load-more on, while 12 rows turn it off.
        refreshlayout.setEnableLoadMore(data.size() == 30);
        if (pageNum == 1) {
            records.clear();
        }
        records.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMaintain(MaintainList.Maintain maintain) {//维保详情
    }

    @Override
    public void showProcessRecords(List<MaintainList.Maintain> processRecords) {//维保过程数据
    }

    @Override
    public void onSubmitResult(boolean isDraft) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_maintain_recored_detail_run_time_list;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);

        rcv_list.setLayoutManager(new LinearLayoutManager(this));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Pull gestures pass true and date changes pass false, which decides whether the
                // presenter's observer shows its own loading indicator.
                presenter.setHideLoading(true);
                loadRecords();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum moves ahead before the request. showMessageRes or showMessage step it
                // back if that page comes back empty or fails.
                ++pageNum;
                presenter.setHideLoading(true);
                loadRecords();
            }
        });

        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rcv_list);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();

    }

    @Override
    protected MaintainDetailPresenter createPresenter() {
        return new MaintainDetailPresenter(this);
    }

    @Override
    protected void initData() {
        equipId = getIntent().getStringExtra("mEquipId");


        rcv_list.setAdapter(adapter = new MaintainDeviceRunTimeListAdapter(this, records, true));

        // The default range runs from DateUtils.getBeforeDate(today, 1) to today. toDayString
        // reduces both to the day strings that the picker handlers compare and the presenter
        // sends.
        String today = DateUtils.getCurrentDate(1);
        String earlierDay = DateUtils.getBeforeDate(today, 1);
        startDate = DateUtils.toDayString(earlierDay);
        endDate = DateUtils.toDayString(today);

        tv_run_start_day.setText(startDate);
        tv_run_end_day.setText(endDate);

        loadRecords();
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void showMessageRes(int resId) {
        // 69718 is the code that fetchRecords sends for a null or empty page; other codes are
        // ignored here.
        if (resId == 69718) {
            refreshlayout.setEnableLoadMore(false);
            if (pageNum == 1) {
                records.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无运行记录");
            } else {
                pageNum--;
            }
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageNum > 1 && refreshlayout.isLoading()) {
            pageNum--;
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void hideMessage() {
        // pageNum tells which gesture to finish: page 1 means a refresh, and any higher page means
        // a load-more.
        if (pageNum == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @OnClick({R.id.tv_run_start_day, R.id.tv_run_end_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_run_start_day:
                TimePickers.showDatePicker(this, startDate, endDate, new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String sel = DateUtils.toDayString(DateUtils.format(date));
                        // A result of -1 from compareDate rejects the pick. Any other result
                        // accepts the new range, restarts the list at page 1 and reloads with the
                        // loading indicator shown.
                        int cm = DateUtils.compareDate(sel + " 00:00:00", endDate + " 00:00:00");
                        if (cm == -1) {
                            ToastUtils.show("时间选择不正确");
                        } else {
                            startDate = sel;
                            tv_run_start_day.setText(startDate);

                            pageNum = 1;
                            presenter.setHideLoading(false);
                            loadRecords();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_run_end_day:
                // The end picker receives endDate and today from DateUtils.getCurrentDate(1),
                // while the start picker receives startDate and endDate.
                TimePickers.showDatePicker(this, endDate, DateUtils.getCurrentDate(1), new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String sel = DateUtils.toDayString(DateUtils.format(date));
                        // The arguments run start first, then the picked end, the same order as
                        // the start-date check, so both handlers test the (start, end) pair the
                        // same way.
                        int cm = DateUtils.compareDate(startDate + " 00:00:00", sel + " 00:00:00");
                        if (cm == -1) {
                            ToastUtils.show("时间选择不正确");
                        } else {
                            endDate = sel;
                            tv_run_end_day.setText(endDate);

                            pageNum = 1;
                            presenter.setHideLoading(false);
                            loadRecords();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }
}
