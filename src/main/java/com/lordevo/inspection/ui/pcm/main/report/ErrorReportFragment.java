/*
 * Shows a paged list of the logged-in company's reports, filtered by declare status, production
 * line and a start and end date, and opens a report's detail screen on tap. Every request goes
 * through the presenter with the company id from the token info, and the results come back through
 * the view callbacks. showReports fills the list, showProductLines fills the line picker,
 * showError and showMessage handle failures, and onRequestFinished stops the refresh indicators.
 * The fields page, declareStatus, lineId, startDate and endDate hold the shared query state. Each
 * filter change resets page to 1 before calling loadReports, while load-more advances it.
 */
package com.lordevo.inspection.ui.pcm.main.report;

import android.content.Intent;
import android.view.View;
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

public class ErrorReportFragment extends BaseFragment<ErrorReportContract.ErrorReportView, ErrorReportPresenter> implements ErrorReportContract.ErrorReportView{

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

    /**
     * The adapter is built over the reports list itself, so showReports edits that list in place
     * and then notifies the adapter rather than handing over a new list.
     */
    CompanyReportListAdapter adapter;
    DefaultLoadingLayout loadingLayout;

    /**
     * An empty productLines list means the lines have not been loaded, and both loadProductLines
     * and the line picker test for that. lineNames mirrors this list with one extra leading entry.
     */
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    List<GetReportList.Report> reports = new ArrayList<>();

    // Event 4121 reloads the list from the first page
    @Subscribe
    public void rEvent(EventBean event) {
        if (event.getEvent() == 4121) {
            page = 1;
            presenter.setRefreshing(true);
            loadReports();
        }
    }

    @Override
    public void initData() {
      EventHelper.register(this);

      // The default range runs from 30 days ago to today. Both ends are stored as date-only
      // strings, which later get " 00:00:00" appended for comparisons.
      startDate = DateUtils.getDatePart(DateUtils.getDateBefore(30));
      endDate = DateUtils.getToday();
      tvTimeStart.setText(startDate);
      tvTimeEnd.setText(endDate);

      rcvList.setAdapter(adapter = new CompanyReportListAdapter(context, reports));
      adapter.setOnItemClickListener((view, position) ->{

        Intent intent;
        // Status 4 opens the detail in its advance-report mode, and every other status in the
        // normal one. Both receive the report id and line name.
        if(reports.get(position).getDeclareStatus() == 4){
          intent = new Intent(context, PostReport2Activity.class);
          intent.putExtra("id",reports.get(position).getId());
          intent.putExtra("lineName",reports.get(position).getLineName());
          if(reports.get(position).getDeclareStatus() == 4){
            intent.putExtra("isAdvanceReport",true);
          }
        }
        else {
          intent = new Intent(context, PostReport2Activity.class);
          intent.putExtra("id",reports.get(position).getId());
          intent.putExtra("lineName",reports.get(position).getLineName());
        }
        startActivity(intent);
      });

      // The first load also asks for production lines, because loadReports always calls
      // loadProductLines.
      loadReports();
    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(activity));
        // Refresh restarts at page 1, and load-more moves to the next page before requesting. The
        // page value when the response arrives decides whether the list is replaced or appended
        // and which indicator is finished.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.setRefreshing(true);
                loadReports();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.setRefreshing(true);
                loadReports();
            }
        });

        // The loading layout wraps the list, so showError can swap it for an empty-state message
        // and showReports can bring the list back.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(context, rcvList);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();


    }

    /**
     * With the defaults, declareStatus -1 and an empty lineId apply no status or line filter,
     * matching index 0 of each picker. Pages count from 1.
     */
    int declareStatus = -1;
    String lineId = "";
    String startDate = "";
    String endDate = "";
    int page = 1;

    private void loadReports(){
        presenter.getReportList(AppContext.getInstance().getTokenInfo().getCompanyId(), declareStatus, lineId, startDate, endDate, page);

        loadProductLines();
    }

    private void loadProductLines(){
        // Lines are requested only while none are held, so after one non-empty response they are
        // never fetched again. A response with no lines leaves the list empty, and the request is
        // repeated on the next loadReports call.
        if(productLines.size() == 0){
            presenter.getProductLineList(AppContext.getInstance().getTokenInfo().getCompanyId());
        }
    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> data) {
        // The held lines are replaced, and lineNames is rebuilt with a catch-all entry first, so
        // picker index i maps to productLines index i - 1.
        productLines.clear();
        productLines.addAll(data);

        lineNames.clear();
        lineNames.add("全部");
        for(GetProductLineList.ProductLineData l : productLines){
            lineNames.add(l.getConfigName());
        }
    }

    @OnClick({R.id.rl_sc_type, R.id.rl_line_name, R.id.rl_time_start, R.id.rl_time_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sc_type:
                // The status names are added on the first tap only, and later taps reuse the same
                // five entries.
                if(typeNames.size() == 0){
                    typeNames.add("全部");
                    typeNames.add("未申报");
                    typeNames.add("未审查");
                    typeNames.add("已审查");
                    typeNames.add("已提前申报");
                }
                TimePickers.showOptionPicker(context, typeNames, (index, content) -> {
                    // Picker indexes 0 to 3 map to declareStatus index - 1, giving -1, 0, 1 and 2,
                    // while index 4 maps straight to 4 and skips 3. Picking the third entry (index
                    // 2) therefore filters on status 1.
                    if(index == 4){
                        declareStatus = 4;
                    }
                    else {
                        declareStatus = index - 1;
                    }
                    tvType.setText(content);
                    page = 1;
                    loadReports();
                });
                break;
            case R.id.rl_line_name:
                if(productLines.size() == 0){
                    ToastUtils.show("正在获取治理线列表");
                    LoadingUtils.showLoading(context,"");
                    // The picker does not open by itself once the lines arrive, so the user has to
                    // tap again.
                    loadProductLines();
                }else {
                    showLinePicker();
                }
                break;
            case R.id.rl_time_start:
                TimePickers.showDatePicker(context, startDate, DateUtils.getDatePart(DateUtils.getDateBefore(1)), new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // endDate holds only a date part, so it gets " 00:00:00" appended before
                        // compareDate runs against the formatted pick. Only a result of 1 is
                        // accepted; anything else shows a toast and leaves the filters unchanged.
                        String _d = DateUtils.formatDateTime(date);
                        if(DateUtils.compareDate(_d, endDate + " 00:00:00") == 1){
                            startDate = DateUtils.getDatePart(_d);
                            tvTimeStart.setText(startDate);
                            presenter.setRefreshing(false);
                            page = 1;
                            loadReports();
                        }else {
                            ToastUtils.show("请选择正确的起始时间");
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.rl_time_end:
                TimePickers.showDatePicker(context, endDate, "", new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String _d = DateUtils.formatDateTime(date);
                        // Here the stored start date is the first argument and the picked date the
                        // second, the reverse of the start-date check. Again, only a result of 1
                        // accepts the choice.
                        if(DateUtils.compareDate(startDate + " 00:00:00", _d) == 1){
                            endDate = DateUtils.getDatePart(_d);
                            tvTimeEnd.setText(endDate);
                            presenter.setRefreshing(false);
                            page = 1;
                            loadReports();
                        }else {
                            ToastUtils.show("请选择正确的起始时间");
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    /**
     * Display names for the line picker, kept in step with productLines by showProductLines.
     */
    List<String> lineNames = new ArrayList<>();
    private void showLinePicker(){

        TimePickers.showOptionPicker(context, lineNames, (index, content) -> {
            tvLineName.setText(content);
            // Index 0 is the catch-all entry and clears the line filter. Any other index looks up
            // the line one position earlier, so index 3 sends the id of productLines[2].
            if(index == 0){
                lineId = "";
            }
            else {
                lineId = productLines.get(index - 1).getConfigId();
            }
            presenter.setRefreshing(false);
            page = 1;
            loadReports();
        });
    }

    @Override
    public void onRequestFinished(){
        // A response on page 1 came from a refresh or a filter change, so the refresh indicator is
        // stopped; any later page came from load-more.
        if(page == 1){
            refreshlayout.finishRefresh();
        }else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_report_company;
    }

    @Override
    protected ErrorReportPresenter createPresenter() {
        return new ErrorReportPresenter(context);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (page > 1 && refreshlayout.isLoading()) {
            page--;
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void showError(int code) {
        // 69650: no data for the requested page
        if(code == 69650){
            // An empty first page shows the empty-state message. An empty later page means the
            // previous page was the last, so page steps back (3 to 2, for example) and load-more
            // is turned off.
            if(page == 1) {
                loadingLayout.onEmpty("暂无申报信息");
            } else {
                page--;
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showReports(List<GetReportList.Report> data) {
        loadingLayout.onShowData();
        // A full page of 20 suggests more may follow, so load-more stays on. A shorter page, say
        // 13 items, turns it off.
        refreshlayout.setEnableLoadMore(data.size() == 20);
        // Page 1 replaces the list, and later pages append to it.
        if(page == 1){
            reports.clear();
        }
        reports.addAll(data);
        adapter.notifyDataSetChanged();
    }

    List<String> typeNames = new ArrayList<>();

    @Override
    public void showAdvanceReports(List<GetAdvanceReportList.AdvanceReport> data) {

    }


}
