/*
 * Lists advance reports for the current company with filters for status, line and date range, and
 * pages by pageNum through ReportPresenterImpl. Every filter change, pull-to-refresh and the bus
 * event reset pageNum to 1 and call loadReports, which sends all current filters at once;
 * load-more increments the page instead. Results come back through the ReportView callbacks: page
 * 1 replaces the list, later pages append, and a failed or empty later page steps pageNum back.
 * The line list is fetched while it is empty and fills the picker, with an all-lines entry at
 * position 0.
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
import com.lordevo.inspection.adapter.CompanyAdvanceReportListAdapter;
import com.lordevo.inspection.bean.GetAdvanceReportList;
import com.lordevo.inspection.bean.GetAlertType;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.GetReportList;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.pcm.company.advance_report.AdvanceReport2Activity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AdvanceReportFragment extends BaseFragment<ReportContract.ReportView, ReportPresenterImpl> implements ReportContract.ReportView {

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.rb_status_1)
    RadioButton rb_status_1;
    @BindView(R.id.rb_status_2)
    RadioButton rb_status_2;
    @BindView(R.id.rb_status_3)
    RadioButton rb_status_3;
    @BindView(R.id.rg_status)
    RadioGroup rg_status;
    /**
     * adapter is created in initData and loadingLayout in initView; the result callbacks below use
     * both.
     */
    CompanyAdvanceReportListAdapter adapter;
    DefaultLoadingLayout loadingLayout;
    /**
     * productLines and lineNames stay offset by one: lineNames[0] is the all-lines label, so
     * lineNames[i] names productLines[i - 1].
     */
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    /**
     * The adapter is given this same list, so changes here appear after notifyDataSetChanged.
     */
    List<GetAdvanceReportList.AdvanceReport> reports = new ArrayList<>();
    List<String> lineNames = new ArrayList<>();
    /**
     * statusType is 0, 1 or 2, set by the status radio buttons. An empty lineId means no line
     * filter.
     */
    int statusType = 0;
    String lineId = "";
    String startDate = "";
    String endDate = "";
    /**
     * 1-based page number, stepped back when a later page fails or comes back empty.
     */
    int pageNum = 1;

    private void showProductLinePicker() {
        TimePickers.showOptionPicker(activity, lineNames, new TimePickers.ItemSelectListener() {
            @Override
            public void onItemSelected(int pos, String name) {
                tvLineName.setText(name);
                // Position 0 is the all-lines entry, so for example pos 2 picks the config id of
                // productLines[1].
                if (pos == 0) {
                    lineId = "";
                } else {
                    lineId = productLines.get(pos - 1).getConfigId();
                }
                ((ReportPresenterImpl) presenter).setLoading(false);
                // A new line filter starts over from the first page.
                pageNum = 1;
                loadReports();
            }
        });
    }

    private void loadReports() {
        // Each call sends the full current filter set, so callers only change fields and then call
        // this.
        presenter.loadAdvanceReportList(AppContext.getInstance().getCompany().getId(),
                statusType,
                lineId,
                startDate,
                endDate,
                pageNum);
    }

    private void loadProductLines() {
        // Skips the request once lines are loaded, so the initData call and repeated taps fetch
        // only while the list is still empty.
        if (productLines.size() == 0) {
            presenter.loadProductLines(AppContext.getInstance().getCompany().getCompanyId());
        }
    }

    @Subscribe
    public void aREvent(EventBean event) {
        // On event 4136 the list reloads from page 1 with the current filters.
        if (event.getEvent() == 4136) {
            pageNum = 1;
            ((ReportPresenterImpl) presenter).setLoading(true);
            loadReports();
        }
    }

    @OnClick({R.id.ll_line_name, R.id.ll_time,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                //选择时间
                TimePickers.showDateRangePicker(activity, startDate, endDate, "", new TimePickers.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date startDate, Date endDate) {
                        // Each Date is formatted and then converted to display form; that one
                        // string is both shown and sent as the filter.
                        String date = DateUtils.format(startDate);
                        AdvanceReportFragment.this.startDate = DateUtils.toDisplayDate(date);
                        tvTimeStart.setText(AdvanceReportFragment.this.startDate);
                        date = DateUtils.format(endDate);
                        AdvanceReportFragment.this.endDate = DateUtils.toDisplayDate(date);
                        tvTimeEnd.setText(AdvanceReportFragment.this.endDate);
                        ((ReportPresenterImpl) presenter).setLoading(false);
                        pageNum = 1;
                        loadReports();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_line_name:
                //选择生产线
                if (productLines.size() == 0) {
                    ToastUtils.show("正在获取监管线列表");
                    LoadingUtils.show(activity, "");
                    loadProductLines();
                } else {
                    showProductLinePicker();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advance_report_company;
    }

    @Override
    protected ReportPresenterImpl createPresenter() {
        return new ReportPresenterImpl(activity);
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
    public void showReportList(List<GetReportList.Report> reports) {

    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productLines) {
        // Both lists are rebuilt from scratch so a repeat delivery doesn't duplicate entries. The
        // all-lines label goes in first to keep the one-position offset.
        this.productLines.clear();
        this.productLines.addAll(productLines);
        lineNames.clear();
        lineNames.add("全部分线");
        for (GetProductLineList.ProductLineData data : this.productLines) {
            lineNames.add(data.getConfigName());
        }
    }

    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> alertTypes) {

    }

    @Override
    public void showAdvanceReports(List<GetAdvanceReportList.AdvanceReport> reports) {
        loadingLayout.onShowData();
        // Load-more stays on only for a full page of 20; for example, 13 items marks the last
        // page.
        refreshlayout.setEnableLoadMore(reports.size() == 20);
        // Page 1 replaces the rows and later pages append to them.
        if (pageNum == 1) {
            this.reports.clear();
        }
        this.reports.addAll(reports);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessageRes(int res) {
        switch (res) {
            // For this code, page 1 shows the empty state. A later page steps pageNum back and
            // turns load-more off, keeping the rows already shown.
            case 69651:
                if (pageNum == 1) {
                    loadingLayout.onEmpty("暂无申报信息");
                } else {
                    pageNum--;
                    refreshlayout.setEnableLoadMore(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void hideMessage() {
        // Ends whichever gesture matches the current page: refresh for page 1, load-more
        // otherwise.
        if (pageNum == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void initData() {
        EventHelper.register(this);
        // Defaults to the last 30 days up to today, set before the first load so that request
        // carries the range.
        startDate = DateUtils.toDisplayDate(DateUtils.getDateBefore(30));
        endDate = DateUtils.getToday();
        tvTimeStart.setText(startDate);
        tvTimeEnd.setText(endDate);
        // The adapter is built over reports itself, so showAdvanceReports only changes the list
        // and notifies.
        rcvList.setAdapter(adapter = new CompanyAdvanceReportListAdapter(activity, reports));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(activity, AdvanceReport2Activity.class);
                // Opens the tapped report by its id with isSeeDetail set to true.
                intent.putExtra("id", reports.get(position).getId());
                intent.putExtra("isSeeDetail", true);
                startActivity(intent);
            }
        });
        // Requests the first report page and the line list here.
        loadReports();
        loadProductLines();
    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(hostContext));
        refreshlayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                ((ReportPresenterImpl) presenter).setLoading(true);
                loadReports();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                ((ReportPresenterImpl) presenter).setLoading(true);
                loadReports();
            }
        });
        // Wraps the list in a state layout that showAdvanceReports switches to data and
        // showMessageRes switches to empty.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(-1);
        // Load-more stays off until a full page arrives.
        refreshlayout.setEnableLoadMore(false);
        rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int id) {
                // Each status button resets paging and reloads. setLoading isn't called here, so
                // the previous loading setting stays in effect.
                switch (id) {
                    case R.id.rb_status_1:
                        pageNum = 1;
                        statusType = 0;
                        loadReports();
                        break;
                    case R.id.rb_status_2:
                        pageNum = 1;
                        statusType = 1;
                        loadReports();
                        break;
                    case R.id.rb_status_3:
                        pageNum = 1;
                        statusType = 2;
                        loadReports();
                        break;
                }
            }
        });
    }
}
