/*
 * Shows a paged list of the company's reports, filtered by declare status, feedback status, line,
 * date range, alert duration and alert type, with two tabs that each keep their own alert-type
 * choice. Each filter picker writes its field, resets pageNumber to 1 and calls loadReports or
 * reloadAll, which pass every current filter field to the presenter. The presenter answers through
 * showReportList, showAlertTypes, showProductLines, showMessage, showMessageRes and hideMessage.
 * pageNumber is shared by requests and answers: it decides whether results replace or extend the
 * list and which refresh gesture to finish. Picker name lists are filled lazily, and tapping a
 * picker whose data has not arrived yet starts the load instead of opening it.
 */
package com.lordevo.inspection.ui.pcm.main.report;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.CompanyReportListAdapter;
import com.lordevo.inspection.bean.GetAdvanceReportList;
import com.lordevo.inspection.bean.GetAlertType;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.GetReportList;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.pcm.company.report_detail.PostReport2Activity;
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
 * Acts as the presenter's view: presenter callbacks and UI listeners all read and write the same
 * filter and paging fields below.
 */
public class ErrorReport3Fragment extends BaseFragment<ReportContract.ReportView, ReportPresenterImpl> implements ReportContract.ReportView {
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_yw_type)
    TextView tv_yw_type;
    @BindView(R.id.tv_alert_type)
    TextView tv_alert_type;
    @BindView(R.id.rg_status)
    RadioGroup rg_status;
    @BindView(R.id.rb_status_1)
    RadioButton rb_status_1;
    @BindView(R.id.rb_status_2)
    RadioButton rb_status_2;
    @BindView(R.id.tv_time_duration)
    TextView tv_time_duration;

    /**
     * Kept one entry behind lineNames, whose first entry is the unfiltered choice, so picker index
     * i maps to productLines.get(i - 1).
     */
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    List<GetReportList.Report> reports = new ArrayList<>();
    CompanyReportListAdapter adapter;
    List<String> lineNames = new ArrayList<>();
    List<String> feedbackStatusNames = new ArrayList<>();
    /**
     * -1 sends no declare filter; the picker maps index 0 to -1, 1 to 0, 2 to 1 and 3 to 4.
     */
    int declareStatus = -1;
    /**
     * Picker index minus one, so -1 means no filter and 0 or 1 select a feedback state.
     */
    int feedbackStatus = -1;
    /**
     * An empty id means all lines; set from the chosen product line's config id.
     */
    String lineConfigId = "";
    String startTime = "";
    String endTime = "";
    /**
     * One-based page sent to the presenter; callbacks compare it with 1 to choose between
     * replacing and appending, and between finishing a refresh or a load-more.
     */
    int pageNumber = 1;
    /**
     * -1 means that bound is unset; after a pick, a single set bound is copied into the other one.
     */
    int minDuration = -1;
    int maxDuration = -1;
    DefaultLoadingLayout loadingLayout;
    private int feedbackPickerIndex = 0;
    private int declarePickerIndex = 0;
    private int linePickerIndex = 0;
    /**
     * 1 selects the category-1 alert types (alertTypes), 2 the category-2 ones
     * (facilityAlertTypes); it is also sent with each report request.
     */
    int tabType = 1;
    List<GetAlertType.AlertTypeValue> alertTypes = new ArrayList<>();
    List<GetAlertType.AlertTypeValue> facilityAlertTypes = new ArrayList<>();
    List<String> alertTypeNames = new ArrayList<>();
    List<String> facilityAlertTypeNames = new ArrayList<>();
    int alertPickerIndex = 0;
    int facilityPickerIndex = 0;
    /**
     * Each tab remembers its own id and label, so switching tabs restores that tab's choice;
     * selectedAlertTypeId holds the one actually sent.
     */
    int alertTypeId = -1;
    String alertTypeName = "全部告警类型";
    int facilityAlertTypeId = -1;
    String facilityAlertTypeName = "全部告警类型";
    int selectedAlertTypeId = -1;

    private void loadReports() {
        // The company id comes from the current token info; every filter field is read at call
        // time, so callers set fields before calling.
        presenter.loadReportList(AppContext.getInstance().getTokenInfo().getCompanyId(), declareStatus, feedbackStatus, lineConfigId, startTime, endTime, pageNumber, minDuration, maxDuration,tabType,selectedAlertTypeId);
    }

    /**
     * Lines are requested only while none are held, so after one successful answer later reloads
     * skip this request.
     */
    private void loadProductLinesIfEmpty() {
        if (productLines.size() == 0) {
            presenter.loadProductLines(AppContext.getInstance().getTokenInfo().getCompanyId());
        }
    }

    /**
     * Index 0 clears the line filter; index 2, for example, selects productLines.get(1) and uses
     * its config id.
     */
    private void showLinePicker() {
        TimePickers.showSingleChoice(activity, "选择分线", lineNames, linePickerIndex, (index, item) -> {
            linePickerIndex = index;
            tvLineName.setText(item);
            if (index == 0) {
                lineConfigId = "";
            } else {
                lineConfigId = productLines.get(index - 1).getConfigId();
            }
            pageNumber = 1;
            presenter.setShowLoading(false);
            reloadAll();
        });
    }

    private void loadAlertTypes() {
        // Passes the token info's id, not the company id used by the other requests.
        presenter.loadAlertTypes(AppContext.getInstance().getTokenInfo().getId());
    }

    /**
     * Alert types are re-requested on each reload while either category list is still empty;
     * reports are always requested, then lines if missing.
     */
    private void reloadAll() {

        if (facilityAlertTypes.size() == 0 || alertTypes.size() == 0) {
            loadAlertTypes();
        }
        loadReports();
        loadProductLinesIfEmpty();
    }

    @Override
    public void showReportList(List<GetReportList.Report> reps) {
        loadingLayout.onShowData();
        // A full page of 20 keeps load-more enabled; 13 items, for instance, marks the last page
        // and disables it.
        refreshlayout.setEnableLoadMore(reps.size() == 20);
        // A first page replaces the list, while later pages append to it.
        if (pageNumber == 1) {
            reports.clear();
        }
        reports.addAll(reps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> types) {
        alertTypes.clear();
        facilityAlertTypes.clear();
        alertTypeNames.clear();
        facilityAlertTypeNames.clear();
        alertTypeNames.add("全部告警类型");
        facilityAlertTypeNames.add("全部告警类型");
        for (GetAlertType.AlertType type : types){
            if(type.getCategory()==1){
                alertTypes.addAll(type.getWarnTypes());
            }
        }
        for (GetAlertType.AlertType type : types){
            if(type.getCategory()==2){
                facilityAlertTypes.addAll(type.getWarnTypes());
            }
        }
        for (GetAlertType.AlertTypeValue alertTypeValue : alertTypes) {
            alertTypeNames.add(alertTypeValue.getName());
        }
        for (GetAlertType.AlertTypeValue alertTypeValue : facilityAlertTypes) {
            facilityAlertTypeNames.add(alertTypeValue.getName());
        }
    }

    @OnClick({R.id.ll_sc_type, R.id.ll_yw_type, R.id.ll_line_name, R.id.ll_time, R.id.ll_alert_type, R.id.ll_time_duration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alert_type:
                if(tabType ==1){
                    // With no types loaded yet this shows a loading dialog, requests them and
                    // returns without a picker, so the user has to tap again once they arrive.
                    if (alertTypes.size() == 0) {
                        ToastUtils.show("正在获取异常告警类型");
                        LoadingUtils.show(activity, "");
                        loadAlertTypes();
                        return;
                    }
                    TimePickers.showSingleChoice(activity, "选择告警类型", alertTypeNames, alertPickerIndex, new TimePickers.ItemSelectListener() {
                        @Override
                        public void onItemSelected(int index, String item) {
                            alertPickerIndex = index;
                            tv_alert_type.setText(item);
                            if (alertPickerIndex == 0) {
                                alertTypeId = -1;
                                alertTypeName = "全部告警类型";
                            } else {
                                alertTypeName = alertTypes.get(index - 1).getName();
                                alertTypeId = alertTypes.get(index - 1).getType();
                            }
                            // Copies the tab's choice into the id that is actually sent, while
                            // alertTypeId stays stored for restoring on a tab switch.
                            selectedAlertTypeId = alertTypeId;
                            pageNumber = 1;
                            presenter.setShowLoading(false);
                            // Only the report list is reloaded here, not lines or alert types.
                            loadReports();
                        }
                    });
                }else{
                    if (facilityAlertTypes.size() == 0) {
                        ToastUtils.show("正在获取设施告警类型");
                        LoadingUtils.show(activity, "");
                        loadAlertTypes();
                        return;
                    }
                    TimePickers.showSingleChoice(activity, "选择告警类型", facilityAlertTypeNames, facilityPickerIndex, new TimePickers.ItemSelectListener() {
                        @Override
                        public void onItemSelected(int index, String item) {
                            facilityPickerIndex = index;
                            tv_alert_type.setText(item);
                            if (index == 0) {
                                facilityAlertTypeId = -1;
                                facilityAlertTypeName = "全部告警类型";
                            } else {
                                facilityAlertTypeName = facilityAlertTypes.get(index - 1).getName();
                                facilityAlertTypeId = facilityAlertTypes.get(index - 1).getType();
                            }
                            selectedAlertTypeId = facilityAlertTypeId;
                            pageNumber = 1;
                            presenter.setShowLoading(false);
                            loadReports();
                        }
                    });
                }
                break;
            case R.id.ll_time_duration:
                TimePickers.showTwoNumberPicker(activity, minDuration, maxDuration, new TimePickers.TwoIntSelectListener() {
                    @Override
                    public void onTwoIntSelected(int minValue, int maxValue) {
                        minDuration = minValue;
                        maxDuration = maxValue;
                        // Both bounds at -1 clear the duration filter.
                        if (minDuration == maxDuration && minDuration == -1) {
                            tv_time_duration.setText("全部告警时长");
                        } else {
                            // A single bound becomes both bounds: min 3 with max -1 is shown as 3
                            // and sent as 3 to 3.
                            if (maxDuration == -1) {
                                tv_time_duration.setText(minDuration + "小时");
                                maxDuration = minDuration;
                            } else if (minDuration == -1) {
                                tv_time_duration.setText(maxDuration + "小时");
                                minDuration = maxDuration;
                            } else {
                                tv_time_duration.setText(minDuration + " - " + maxDuration + "小时");
                            }
                        }
                        pageNumber = 1;

                        presenter.setShowLoading(false);
                        loadReports();
                    }
                });
                break;
            case R.id.ll_line_name:
                // With no lines loaded, this shows a loading dialog and reloads everything,
                // including the lines, instead of opening the picker.
                if (productLines.size() == 0) {
                    ToastUtils.show("正在获取监管线列表");
                    LoadingUtils.show(activity, "");
                    reloadAll();
                    return;
                }
                showLinePicker();
                break;
            case R.id.ll_sc_type:
                // The names are built on first use only, so repeated taps do not add duplicates.
                if (declareStatusNames.size() == 0) {
                    declareStatusNames.add("全部申报状态");
                    declareStatusNames.add("未申报");
                    declareStatusNames.add("已申报");
                    declareStatusNames.add("已提前申报");
                }
                TimePickers.showSingleChoice(activity, "选择申报状态", declareStatusNames, declarePickerIndex, (index, item) -> {
                    declarePickerIndex = index;
                    // Index 3 maps to status 4, skipping 2, which is the same value initData tests
                    // to flag an advance report; indices 0 to 2 map to -1, 0 and 1.
                    if (index == 3) {
                        declareStatus = 4;
                    } else {
                        declareStatus = index - 1;
                    }
                    tvType.setText(item);
                    pageNumber = 1;
                    reloadAll();
                });
                break;
            case R.id.ll_time:
                TimePickers.showDateRangePicker(activity, startTime, endTime, "", new TimePickers.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        // Each date is formatted and then converted to display form; the same
                        // string is shown and sent as the range bound.
                        startTime = DateUtils.formatDate(start);
                        startTime = DateUtils.toDisplayDate(startTime);
                        tvTimeStart.setText(startTime);
                        endTime = DateUtils.formatDate(end);
                        endTime = DateUtils.toDisplayDate(endTime);
                        tvTimeEnd.setText(endTime);
                        presenter.setShowLoading(false);
                        pageNumber = 1;
                        reloadAll();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_yw_type:
                if (feedbackStatusNames.size() == 0) {
                    feedbackStatusNames.add("全部运维反馈");
                    feedbackStatusNames.add("未反馈");
                    feedbackStatusNames.add("已反馈");
                }
                TimePickers.showSingleChoice(activity, "选择运维反馈", feedbackStatusNames, feedbackPickerIndex, (index, item) -> {
                    feedbackPickerIndex = index;
                    // Index 0 gives -1 for no filter, index 1 gives 0 and index 2 gives 1.
                    feedbackStatus = index - 1;
                    tv_yw_type.setText(item);
                    pageNumber = 1;
                    reloadAll();
                });
                break;
        }
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_company_err_report_top;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_report_company3;
    }

    @Subscribe
    public void rEvent(EventBean event) {
        // event 4121 asks for the report list to be reloaded
        if (event.getEvent() == 4121) {
            pageNumber = 1;
            // Unlike the picker-triggered reloads, this one asks the presenter to show its loading
            // indicator.
            presenter.setShowLoading(true);
            reloadAll();
        }
    }

    @Override
    public void initData() {
        EventHelper.register(this);

        startTime = DateUtils.toDisplayDate(DateUtils.daysAgo(30));
        endTime = DateUtils.today();
        tvTimeStart.setText(startTime);
        tvTimeEnd.setText(endTime);
        // The adapter is built over the same reports list that showReportList changes in place, so
        // notifyDataSetChanged is enough to show new rows.
        rcvList.setAdapter(adapter = new CompanyReportListAdapter(activity, reports));
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(activity, PostReport2Activity.class);
            intent.putExtra("id", reports.get(position).getId());
            intent.putExtra("lineName", reports.get(position).getLineName());
            intent.putExtra("endDate", reports.get(position).getEndDate());
            intent.putExtra("type", reports.get(position).getType());
            intent.putExtra("declareStatus", reports.get(position).getDeclareStatus());
            // Marked as an advance report when the declare status is 4, the value the declare
            // picker maps from its last entry.
            intent.putExtra("isAdvanceReport", reports.get(position).getDeclareStatus() == 4);
            startActivity(intent);
        });

        reloadAll();
    }

    @Override
    public void initViews() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                presenter.setShowLoading(true);
                reloadAll();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more goes through reloadAll, so it may also re-request alert types or lines
                // that are still missing.
                pageNumber += 1;
                presenter.setShowLoading(true);
                reloadAll();
            }
        });
        // Wraps the list so the empty state can be shown in its place when page 1 has no data.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(-1);

        rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs swaps in that tab's stored alert-type id and label, then reloads
                // page 1 of reports only.
                switch (checkedId){
                    case R.id.rb_status_1:
                        tabType = 1;
                        selectedAlertTypeId = alertTypeId;
                        tv_alert_type.setText(alertTypeName);
                        LoadingUtils.show(activity, "");
                        pageNumber = 1;
                        loadReports();
                        break;
                    case R.id.rb_status_2:
                        tabType = 2;
                        selectedAlertTypeId = facilityAlertTypeId;
                        tv_alert_type.setText(facilityAlertTypeName);
                        LoadingUtils.show(activity, "");
                        pageNumber = 1;
                        loadReports();
                        break;
                }
            }
        });
    }

    @Override
    public void hideMessage() {
        // Finishes the gesture that matches the request: a refresh for page 1, otherwise a
        // load-more.
        if (pageNumber == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    protected ReportPresenterImpl createPresenter() {
        return new ReportPresenterImpl(activity);
    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> lines) {
        // Replaces the held lines and rebuilds lineNames with the unfiltered entry first, keeping
        // the index offset used by showLinePicker.
        productLines.clear();
        productLines.addAll(lines);

        lineNames.clear();
        lineNames.add("全部分线");
        for (GetProductLineList.ProductLineData line : productLines) {
            lineNames.add(line.getConfigName());
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageNumber > 1 && refreshlayout.isLoading()) {
            pageNumber -= 1;
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void showMessageRes(int msgRes) {
        // 69650 signals that no more data was returned
        if (msgRes == 69650) {
            // An empty first page shows the empty state; an empty later page steps pageNumber back
            // and stops further load-more.
            if (pageNumber == 1) {
                loadingLayout.onEmpty("暂无申报信息");
            } else {
                pageNumber -= 1;
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showAdvanceReports(List<GetAdvanceReportList.AdvanceReport> reps) {

    }

    /**
     * Filled lazily by the declare-status picker; its order defines the index-to-status mapping
     * there.
     */
    List<String> declareStatusNames=new ArrayList<>();
}
