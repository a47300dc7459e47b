/*
 * Shows a paged list of adsorption-time records for the current user, filtered by an optional
 * company name and a start and end day. Every trigger (the first load, pull to refresh, load more,
 * the search key and both date pickers) first updates the filter fields and pageNum, then calls
 * fetchAdsorptionTimes, which hands them to the presenter. The presenter replies through
 * showAdsorptionTimes, showMessageRes with the no-data code, showMessage and hideMessage, and
 * these keep pageNum, the shared dataList and the refresh layout in step. Page size is 20 on both
 * sides, and load more stays enabled only while a full page comes back.
 */
package com.lordevo.inspection.ui.pcm.epb.adsorption;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.AdsorptionTimeListAdapter;
import com.lordevo.inspection.bean.GetAdsorptionTimeList;
import com.lordevo.inspection.util.KeyboardUtils;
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

public class AdsorptionTimeActivity extends BaseActivity<AdsorptionTimeContract.AdsorptionTimeView, AdsorptionTimePresenterImpl> implements AdsorptionTimeContract.AdsorptionTimeView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_err_start_day)
    TextView tv_err_start_day;
    @BindView(R.id.tv_err_end_day)
    TextView tv_err_end_day;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Backing list shared with the adapter, which reads it directly, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    List<GetAdsorptionTimeList.AdsorptionTime> dataList = new ArrayList<>();
    private AdsorptionTimeListAdapter adapter;
    /**
     * One-based page to request next; load more raises it before the call, and a failed or empty
     * later page lowers it again.
     */
    private int pageNum = 1;
    /**
     * Filter values sent with each request; an empty companyName means no company filter, and the
     * dates are day strings made by DateUtils.formatDay.
     */
    private String companyName = "";
    private String startDate = "";
    private String endDate = "";
    DefaultLoadingLayout loadingLayout;

    /**
     * Reads every filter field at call time, so callers must set them before calling.
     */
    private void fetchAdsorptionTimes() {
        presenter.loadAdsorptionTimes(AppContext.getInstance().getTokenInfo().getId(), companyName, startDate, endDate, pageNum);
    }

    @Override
    protected void initView() {
        setupToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));

        // Wraps the refresh layout so the empty and data states can be shown over it;
        // showAdsorptionTimes and showMessageRes switch between them later.
        loadingLayout =  SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so showAdsorptionTimes will clear the old rows.
                pageNum = 1;
                presenter.setRefreshing(true);
                fetchAdsorptionTimes();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; if it fails or comes back empty, showMessage or
                // showMessageRes step pageNum back.
                pageNum++;
                presenter.setRefreshing(true);
                fetchAdsorptionTimes();
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean flag = false;
            // Only the search action is handled and consumed; other editor actions return false so
            // their default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etSearch);
                companyName = etSearch.getText().toString().trim();
                pageNum = 1;
                // Search passes false where the pull gestures pass true; the presenter copies this
                // flag into its request observer, and date picks leave it at its last value.
                presenter.setRefreshing(false);
                fetchAdsorptionTimes();
                flag = true;
            }
            return flag;
        });
    }

    @Override
    protected void initData() {
        // Both days default to yesterday, so the first load covers a single day.
        startDate = DateUtils.formatDay(DateUtils.getDaysAgo(1));
        endDate = DateUtils.formatDay(DateUtils.getDaysAgo(1));
        tv_err_start_day.setText(startDate);
        tv_err_end_day.setText(endDate);
        // The adapter must exist before the first reply arrives, because showAdsorptionTimes calls
        // notifyDataSetChanged on it.
        rcvList.setAdapter(adapter = new AdsorptionTimeListAdapter(this, dataList));
        fetchAdsorptionTimes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_adsorption_time;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @OnClick({R.id.tv_err_start_day, R.id.tv_err_end_day})
    public void onViewClicked(View view) {
        // Returns early when BaseActivity.isFastClick reports a repeat tap, so a quick double tap
        // opens one picker.
        if (BaseActivity.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_err_start_day:
                // Start picker opens at the current start day, with the current end day passed as
                // the other bound.
                TimePickers.showDatePickerWithDefaults(this, startDate, endDate, new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(final Date date) {
                        String time = DateUtils.formatDay(DateUtils.formatDate(date));
                        // Rejects the pick and keeps the old start day when comparing it at
                        // midnight against the end day gives -1; an accepted pick resets to page 1
                        // and reloads.
                        if (DateUtils.compareDate(time + " 00:00:00", endDate + " 00:00:00") == -1) {
                            ToastUtils.show("时间选择不正确");
                            return;
                        }
                        startDate = time;
                        tv_err_start_day.setText(startDate);
                        pageNum = 1;
                        fetchAdsorptionTimes();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.tv_err_end_day: {
                // End picker opens at the current end day, bounded by yesterday.
                TimePickers.showDatePickerWithDefaults(this, endDate, DateUtils.getDaysAgo(1), new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(final Date date) {
                        String time = DateUtils.formatDay(DateUtils.formatDate(date));
                        // Same check with the operands swapped: the stored start day against the
                        // new end day.
                        if (DateUtils.compareDate(startDate + " 00:00:00", time + " 00:00:00") == -1) {
                            ToastUtils.show("时间选择不正确");
                            return;
                        }
                        endDate = time;
                        tv_err_end_day.setText(endDate);
                        pageNum = 1;
                        fetchAdsorptionTimes();
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
            break;
        }
    }

    @Override
    public void showAdsorptionTimes(List<GetAdsorptionTimeList.AdsorptionTime> list) {
        loadingLayout.onShowData();
        // 20 matches the presenter's fixed pageSize: a full page of 20 leaves load more on, while
        // for example 13 rows means the last page was reached.
        refreshlayout.setEnableLoadMore(list.size() == 20);
        // Page 1 replaces the list, and later pages append to it.
        if (pageNum == 1) {
            dataList.clear();
        }
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected AdsorptionTimePresenterImpl createPresenter() {
        return new AdsorptionTimePresenterImpl(this);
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
        // Ends whichever gesture the current page implies: the refresh header for page 1, the
        // load-more footer for later pages.
        if (pageNum == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void showMessageRes(int message) {
        // 69717: the request returned no data
        if (message == 69717) {
            // An empty first page clears old rows and shows the empty state; an empty later page
            // turns off load more and steps back, so pageNum 3 returns to 2, the last page that
            // had rows.
            if (pageNum == 1) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无吸附时长信息");
            } else {
                refreshlayout.setEnableLoadMore(false);
                pageNum--;
            }
        }
    }
}
