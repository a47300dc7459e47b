/*
 * Shows a company's alert history in two lists that share one pull-to-refresh container. The first
 * list is driven by the first three status tabs and filtered by alert level, sub-line, a status
 * choice and a date range. The fourth tab's list has its own date range and page counter. Clicks,
 * radio groups and EventBus events reset a page counter and ask the presenter to load. The
 * presenter answers through the view callbacks, which merge each page into the backing list,
 * settle the refresh layout or show the empty state. currentTab decides which list and which page
 * counter every shared refresh, load-more and finish step acts on.
 */
package com.lordevo.inspection.ui.pcm.main.alert.company;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.CompanyAlertListAdapter;
import com.lordevo.inspection.adapter.CompanyYSAlertListAdapter;
import com.lordevo.inspection.bean.NameAndId;
import com.lordevo.inspection.bean.AlertComanyList;
import com.lordevo.inspection.bean.AlertMessageList;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.lordevo.inspection.bean.GetAlertType;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.OperateUnit;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.pcm.company.alert_detail.AlertDetailActivity;
import com.lordevo.inspection.ui.pcm.company.select_line.SelectLineActivity;
import com.lordevo.inspection.ui.pcm.main.mvp.AlertContract;
import com.lordevo.inspection.ui.pcm.main.mvp.AlertPresenterImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * View side of the alert contract; initData must run after the views are bound, because it writes
 * to them and builds both adapters before the first load.
 */
public class CompanyHistoryAlert2Fragment extends BaseFragment<AlertContract.View2, AlertPresenterImpl> implements AlertContract.View2 {


    @BindView(R.id.rb_level1)
    RadioButton rb_level1;
    @BindView(R.id.rb_level2)
    RadioButton rb_level2;
    @BindView(R.id.rg_level)
    RadioGroup rg_level;
    @BindView(R.id.rb_status_1)
    RadioButton rb_status_1;
    @BindView(R.id.rb_status_2)
    RadioButton rb_status_2;
    @BindView(R.id.rb_status_4)
    RadioButton rb_status_4;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    CompanyAlertListAdapter alertAdapter;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.rcv_list_ys)
    RecyclerView rcvListYS;
    CompanyYSAlertListAdapter ysAlertAdapter;
    @BindView(R.id.rg_status)
    RadioGroup rg_status;
    List<String> productLineNames = new ArrayList<>();
    @BindView(R.id.ll_line_name)
    LinearLayout ll_line_name;
    @BindView(R.id.ll_3_select)
    LinearLayout ll_3_select;
    @BindView(R.id.ll_ys_time)
    LinearLayout ll_ys_time;

    DefaultLoadingLayout loadingLayout;

    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.tv_time_start_ys)
    TextView tvTimeStartYs;
    @BindView(R.id.view_line_name)
    View view_line_name;
    @BindView(R.id.tv_state)
    TextView tv_state;

    String companyId = "";
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    String lineId = "";
    int alertPage = 1;
    List<AlertMessageList.AlertMessage> alerts = new ArrayList<>();
    /**
     * Alerts whose read mark is in flight, keyed by the adapter position at click time, because
     * the presenter hands back only that position to showReadResult.
     */
    private final SparseArray<AlertMessageList.AlertMessage> pendingReads = new SparseArray<>();
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_time_end_ys)
    TextView tvTimeEndYs;
    boolean isFromEpb = false;
    String startDate = "";
    String endDate = "";
    /**
     * Status sent with each first-list request and passed to the detail screen as topAlertType;
     * set to 1, 2 or 3 by the matching tab.
     */
    int alertStatus = 1;
    String ysStartDate = "";
    String ysEndDate = "";
    int ysPage = 1;
    /**
     * Tabs 1 to 3 use rcvList, alertPage and loadAlerts; tab 4 uses rcvListYS, ysPage and
     * loadYsAlerts.
     */
    int currentTab = 1;
    List<AlertMessageList.AlertMessage> ysAlerts = new ArrayList<>();
    /**
     * Always copied from statusIndex, so the status filter sent is the picker position and 0 means
     * the first, all-status entry.
     */
    int statusFilter = 0;
    int statusIndex = 0;
    /**
     * Built lazily by the status picker and rebuilt on every level change; level 2 has five
     * entries and level 1 has four.
     */
    List<String> statusOptions = new ArrayList<>();
    /**
     * Starts at level 2, so the status list first built has five entries unless a level is chosen
     * first.
     */
    private int alertLevel = 2;

    @OnClick({R.id.ll_line_name, R.id.ll_time, R.id.ll_state, R.id.ll_ys_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_line_name:
                Intent intent = new Intent(activity, SelectLineActivity.class);
                intent.putExtra("id", lineId);
                intent.putExtra("companyId", companyId);
                // This code comes back as the EventBean code that hEvent matches to apply the
                // chosen line.
                intent.putExtra("evenCode", 4180);
                startActivity(intent);
                break;
            case R.id.ll_state:
                // Built only when empty, so once filled it keeps the level it was built for until
                // the level listener clears and refills it.
                if (statusOptions.isEmpty()) {
                    statusOptions.add("全部状态");
                    if (alertLevel == 2) {
                        statusOptions.add("未申报");
                        statusOptions.add("已申报");
                        statusOptions.add("已反馈");
                        statusOptions.add("已行政处理");
                    }
                    if (alertLevel == 1) {
                        statusOptions.add("未申报");
                        statusOptions.add("已申报");
                        statusOptions.add("已反馈");
                    }
                }
                // Keeps the picker's preselected index inside the list; for example, index 4 from
                // the five-entry level-2 list is out of range for the four-entry level-1 list, so
                // the choice falls back to all statuses.
                if (statusIndex >= statusOptions.size()) {
                    statusIndex = 0;
                    tv_state.setText("全部状态");
                    statusFilter = 0;
                }
                TimePickers.showSingleChoice(activity, "选择状态", statusOptions, statusIndex, new TimePickers.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int pos, String text) {
                        statusIndex = pos;
                        tv_state.setText(text);
                        statusFilter = statusIndex;
                        // A new filter always restarts from page 1, so showCompanyAlerts replaces
                        // the list instead of appending to it.
                        alertPage = 1;
                        presenter.setRefreshing(false);
                        loadAlerts();
                    }
                });
                break;
            case R.id.ll_time:
                // The fourth tab's picker passes DateUtils.today() in this slot; this one passes
                // an empty string.
                TimePickers.showDateRangePicker(activity, startDate, endDate, "", new TimePickers.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        String ss = DateUtils.format(start);
                        // The picked Date is formatted and then cut down to a date string, which
                        // is both shown and sent as the range bound.
                        startDate = DateUtils.toDateString(ss);
                        tvTimeStart.setText(startDate);

                        String es = DateUtils.format(end);
                        endDate = DateUtils.toDateString(es);
                        tvTimeEnd.setText(endDate);
                        alertPage = 1;
                        loadAlerts();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_ys_time:
                TimePickers.showDateRangePicker(activity, ysStartDate, ysEndDate, DateUtils.today(), new TimePickers.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        String ss = DateUtils.format(start);
                        String es = DateUtils.format(end);
                        ysStartDate = DateUtils.toDateString(ss);
                        tvTimeStartYs.setText(ysStartDate);
                        ysEndDate = DateUtils.toDateString(es);
                        tvTimeEndYs.setText(ysEndDate);
                        // Only the fourth list's counter is reset, so the first list keeps its
                        // page and filters.
                        presenter.setRefreshing(false);
                        ysPage = 1;
                        loadYsAlerts();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // Keys match those written by newInstance.
            companyId = getArguments().getString("companyId");
            isFromEpb = getArguments().getBoolean("isFromEPB");
            //如果已经选择了时间 那么让时间去选择时间填充上去
            String mStartDate = getArguments().getString("mStartDate");
            String mEndDate = getArguments().getString("mEndDate");
            // Only the start date is checked; when it is present the end date is taken as given,
            // otherwise the range is the last seven days up to today.
            if (!TextUtils.isEmpty(mStartDate)) {
                startDate = mStartDate;
                endDate = mEndDate;
            } else {
                startDate = DateUtils.toDateString(DateUtils.daysBefore(7));
                endDate = DateUtils.today();
            }
            if (isFromEpb) {
                // Screens opened with isFromEPB never show the fourth tab.
                rb_status_4.setVisibility(View.GONE);
            }
        } else {
            startDate = DateUtils.toDateString(DateUtils.daysBefore(7));
            endDate = DateUtils.today();
        }
        tvTimeStart.setText(startDate);
        tvTimeEnd.setText(endDate);
        // Registers for the EventBus codes handled in hEvent.
        EventHelper.register(this);
        // The fourth tab always starts at the last seven days and ignores any dates passed in the
        // arguments.
        ysStartDate = DateUtils.toDateString(DateUtils.daysBefore(7));
        ysEndDate = DateUtils.today();
        tvTimeStartYs.setText(ysStartDate);
        tvTimeEndYs.setText(ysEndDate);
        // The adapter is given the alerts list itself, so showCompanyAlerts only has to change
        // that list and notify.
        rcvList.setAdapter(alertAdapter = new CompanyAlertListAdapter(activity, alerts, isFromEpb));
        alertAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(activity, AlertDetailActivity.class);
            intent.putExtra("id", alerts.get(position).getId());
            intent.putExtra("type", alerts.get(position).getType());
            intent.putExtra("lineId", alerts.get(position).getLineId());
            intent.putExtra("topAlertType", alertStatus);
            intent.putExtra("isHistory", true);
            intent.putExtra("isFromEPB", isFromEpb);
            intent.putExtra("level", alertLevel);
            intent.putExtra("endDate", alerts.get(position).getEndDate());
            startActivity(intent);
            // Read marks are sent only outside the isFromEpb mode and only for unread items; the
            // alert is stored first so the result can find it even if the list is reloaded in
            // between.
            if (!isFromEpb && alerts.get(position).getIsRead() == 0) {
                pendingReads.put(position, alerts.get(position));
                presenter.markAlertRead(alerts.get(position).getId(), 2, position);
            }
        });
        rcvListYS.setAdapter(ysAlertAdapter = new CompanyYSAlertListAdapter(context, ysAlerts));
        // The loading dialog is shown once before the first combined load.
        LoadingUtils.show(activity, "");
        loadAll();
    }

    @Override
    public void initListeners() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        rcvListYS.setLayoutManager(new LinearLayoutManager(context));

        // Refresh resets and load-more advances the page counter of the visible tab. For example,
        // on tab 2 with alertPage 3, load-more asks for page 4 and pull-to-refresh asks for page
        // 1.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.setRefreshing(true);
                if (currentTab == 4) {
                    ysPage = 1;
                    loadYsAlerts();
                } else {
                    alertPage = 1;
                    loadAlerts();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.setRefreshing(true);
                if (currentTab == 4) {
                    ysPage = ysPage + 1;
                    loadYsAlerts();
                } else {
                    alertPage = alertPage + 1;
                    loadAlerts();
                }
            }
        });
        // Empty and error states are drawn over rl_list, which holds both lists, so one empty view
        // serves every tab.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rl_list);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(Color.WHITE);
        // Tabs 1 to 3 share rcvList and differ only in alertStatus. Tab 3 also clears the line
        // filter and hides the line picker. Tab 4 swaps in the other list.
        rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_status_1:
                        currentTab = 1;
                        ll_3_select.setVisibility(View.VISIBLE);
                        ll_ys_time.setVisibility(View.GONE);
                        rcvList.setVisibility(View.VISIBLE);
                        rcvListYS.setVisibility(View.GONE);
                        alertStatus = 1;
                        alertPage = 1;
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        loadAlerts();
                        break;
                    case R.id.rb_status_2:
                        currentTab = 2;
                        ll_3_select.setVisibility(View.VISIBLE);
                        ll_ys_time.setVisibility(View.GONE);
                        rcvList.setVisibility(View.VISIBLE);
                        rcvListYS.setVisibility(View.GONE);
                        alertStatus = 2;
                        alertPage = 1;
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        loadAlerts();
                        break;
                    case R.id.rb_status_3:
                        currentTab = 3;
                        ll_3_select.setVisibility(View.VISIBLE);
                        ll_ys_time.setVisibility(View.GONE);
                        rcvList.setVisibility(View.VISIBLE);
                        rcvListYS.setVisibility(View.GONE);
                        alertStatus = 3;
                        LoadingUtils.show(activity, "");
                        alertPage = 1;
                        // Leaving the line filter empty in lineId asks for every line, matching
                        // the label set here.
                        tvLineName.setText("全部分线");
                        lineId = "";
                        ll_line_name.setVisibility(View.GONE);
                        view_line_name.setVisibility(View.GONE);
                        loadAlerts();
                        break;
                    case R.id.rb_status_4:
                        currentTab = 4;
                        ysPage = 1;
                        ll_3_select.setVisibility(View.GONE);
                        ll_ys_time.setVisibility(View.VISIBLE);
                        // Clears any empty state left by the first list before the fourth list's
                        // own load reports.
                        loadingLayout.onShowData();
                        rcvList.setVisibility(View.GONE);
                        rcvListYS.setVisibility(View.VISIBLE);
                        loadYsAlerts();
                        break;
                    default:
                        break;
                }
            }
        });

        // A level change clears and rebuilds the status options for that level, clamps the chosen
        // index the same way the picker does, and reloads both the product lines and the first
        // list.
        rg_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_level1:
                        alertPage = 1;
                        alertLevel = 1;
                        statusOptions.clear();
                        if (statusOptions.isEmpty()) {
                            statusOptions.add("全部状态");
                            statusOptions.add("未申报");
                            statusOptions.add("已申报");
                            statusOptions.add("已反馈");
                        }
                        if (statusIndex >= statusOptions.size()) {
                            statusIndex = 0;
                            tv_state.setText("全部状态");
                            statusFilter = 0;
                        }
                        presenter.setRefreshing(false);
                        loadAll();
                        break;
                    case R.id.rb_level2:
                        alertPage = 1;
                        alertLevel = 2;
                        statusOptions.clear();
                        if (statusOptions.isEmpty()) {
                            statusOptions.add("全部状态");
                            statusOptions.add("未申报");
                            statusOptions.add("已申报");
                            statusOptions.add("已反馈");
                            statusOptions.add("已行政处理");
                        }
                        if (statusIndex >= statusOptions.size()) {
                            statusIndex = 0;
                            tv_state.setText("全部状态");
                            statusFilter = 0;
                        }
                        presenter.setRefreshing(false);
                        loadAll();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Reloads the product lines before the alerts. The results feed productLines through
     * showProductLines.
     */
    private void loadAll() {
        loadProductLines();
        loadAlerts();
    }

    /**
     * Uses the company held by AppContext, not the companyId argument that the first list uses.
     */
    private void loadYsAlerts() {
        presenter.loadAlertsByTime(AppContext.getInstance().getTokenInfo().getId(), AppContext.getInstance().getCompany().getId(), ysStartDate, ysEndDate, ysPage);
    }

    private void loadAlerts() {
        // Sends every first-list filter at once, so any change to a field must be made before this
        // call.
        presenter.loadCompanyAlertsByDate(AppContext.getInstance().getTokenInfo().getId(), alertStatus, statusFilter, alertLevel, lineId, startDate, endDate, alertPage, companyId);
    }

    private void loadProductLines() {
        presenter.loadProductLines(companyId);
    }


    /**
     * Each code is tested separately, so one event triggers at most one branch.
     */
    @Subscribe
    public void hEvent(EventBean event) {
        if (event.getEvent() == 4113) {
            alertPage = 1;
            loadAlerts();
        }
        if (event.getEvent() == 4169) {
            presenter.setRefreshing(true);
            // If another tab was checked, check() fires the tab listener above, which itself
            // switches to the tab 1 views and loads; this branch then sets today's date range and
            // loads again.
            rg_status.check(R.id.rb_status_1);
            alertStatus = 1;
            startDate = DateUtils.today();
            endDate = DateUtils.today();
            tvTimeStart.setText(startDate);
            tvTimeEnd.setText(endDate);
            alertPage = 1;
            loadAlerts();
        }
        if (event.getEvent() == 4180) {
            // The object is cast without a check, so this code must only be posted with a
            // NameAndId, as done for the line picker started with this code.
            NameAndId selectedLine = (NameAndId) event.getObj();
            lineId = selectedLine.getId();
            tvLineName.setText(selectedLine.getName());
            alertPage = 1;
            loadAlerts();
        }
        if (event.getEvent() == 4200) {
            presenter.setRefreshing(false);
            alertPage = 1;
            loadAlerts();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_alert_history_list2;
    }

    @Override
    protected AlertPresenterImpl createPresenter() {
        return new AlertPresenterImpl(activity);
    }

    /**
     * Arguments are read back by initData under the same keys.
     */
    public static Fragment newInstance(String companyId, String startDate, String endDate, boolean isFromEPB) {
        Bundle args = new Bundle();
        Fragment fragment = new CompanyHistoryAlert2Fragment();
        args.putString("companyId", companyId);
        args.putString("mStartDate", startDate);
        args.putString("mEndDate", endDate);
        args.putBoolean("isFromEPB", isFromEPB);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showCompanyAlerts(int type, List<AlertMessageList.AlertMessage> data) {
        loadingLayout.onShowData();
        // A page of fewer than 30 items is taken as the last one; for example, 30 items keep
        // load-more on, 12 items turn it off.
        if (data.size() < 30) {
            refreshlayout.setEnableLoadMore(false);
        } else {
            refreshlayout.setEnableLoadMore(true);
        }
        // Page 1 replaces the list and later pages append, so the page counter must be set before
        // the load that fills it.
        if (alertPage == 1) {
            alerts.clear();
        }
        alerts.addAll(data);
        alertAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAlertPage(int type, List<AlertMessageList.AlertMessage> data) {

    }

    @Override
    public void showReadResult(boolean res, int position) {
        //更新状态
        AlertMessageList.AlertMessage alert = pendingReads.get(position);
        pendingReads.remove(position);
        if (res && alert != null && alert.getIsRead() != 1) {
            alert.setIsRead(1);
            // The alert is looked up again because the list may have been reloaded since the
            // click; if it is gone, no row is refreshed.
            int index = alerts.indexOf(alert);
            if (index >= 0) {
                alertAdapter.notifyItemChanged(index);
            }
            // Posted only when the state really changed from unread to read.
            EventHelper.postThrottled(4103);
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
        // A failed load-more steps back the counter of the tab that is showing, so the next one
        // asks for the same page again.
        if ((currentTab == 4 ? ysPage : alertPage) > 1 && refreshlayout.isLoading()) {
            if (currentTab == 4) {
                ysPage--;
            } else {
                alertPage--;
            }
            // Ends the load-more animation as failed after the page counter has been stepped back.
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void showMessageRes(int res) {
        // On this code the first list shows its empty view on page 1; on a later page load-more is
        // turned off and alertPage is stepped back, so the counter keeps naming the last page
        // actually loaded.
        if (res == 69635) {
            refreshlayout.setEnableLoadMore(false);
            if (alertPage == 1) {
                loadingLayout.onEmpty("暂无历史警报");
            } else {
                alertPage--;
            }
        }
        // The same rule applied to the fourth list and its counter.
        if (res == 69704) {
            refreshlayout.setEnableLoadMore(false);
            if (ysPage == 1) {
                loadingLayout.onEmpty("暂无疑似警报");
            } else {
                ysPage--;
            }
        }
    }

    @Override
    public void hideMessage() {
        // The choice between the two refresh-layout calls is based on the page counter of the tab
        // that is showing.
        if ((currentTab == 4 ? ysPage : alertPage) == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> data) {
        productLines.clear();
        productLines.addAll(data);
        productLineNames.clear();
        // The names list starts with the all-lines entry, so name i + 1 belongs to productLines
        // entry i.
        productLineNames.add("全部分线");
        for (GetProductLineList.ProductLineData lineData : productLines) {
            productLineNames.add(lineData.getConfigName());
        }
    }

    /**
     * These contract callbacks are not used by this screen and are left empty.
     */
    @Override
    public void showCompanySelection(CompanySelection.SelectionData data) {

    }

    @Override
    public void showCompany(CompanyList.Company company) {

    }

    @Override
    public void showAlertCompanies(List<AlertComanyList.AlertComany> data) {

    }

    @Override
    public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> data) {

    }

    @Override
    public void showFlagUpdated(boolean res) {

    }

    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> data) {

    }

    @Override
    public void showAlertsByDate(int type, List<AlertMessageList.AlertMessage> data) {
        loadingLayout.onShowData();
        // Unlike the first list, load-more is always turned back on here; the end of this list is
        // found only through showMessageRes.
        refreshlayout.setEnableLoadMore(true);
        if (ysPage == 1) {
            ysAlerts.clear();
        }
        ysAlerts.addAll(data);
        ysAlertAdapter.notifyDataSetChanged();
    }

    @Override
    public void showOperateUnits(List<OperateUnit> data) {

    }
}
