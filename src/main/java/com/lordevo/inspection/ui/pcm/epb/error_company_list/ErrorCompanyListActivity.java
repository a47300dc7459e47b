/*
 * Shows a paged ranking of companies for the logged-in user within a chosen date range. The
 * default range runs from the first day of the current month to today. Pull-to-refresh, load-more
 * and the date picker all set pageNum and call fetchCompanies, which asks the presenter for that
 * page. The presenter answers through showCompanies for a page of data or showMessageRes for an
 * empty one. pageNum is shared state: it is raised before a load-more request and lowered again
 * when that page fails or comes back empty.
 */
package com.lordevo.inspection.ui.pcm.epb.error_company_list;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.EPBHomeCompanyListAdapter;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.pcm.company.company_home.CompanyHomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ErrorCompanyListActivity extends BaseActivity<ErrorCompanyContract.ErrorCompanyView, ErrorCompanyPresenter> implements ErrorCompanyContract.ErrorCompanyView {


    @BindView(R.id.toolbar )
    Toolbar toolbar;
    @BindView(R.id.rcv_list )
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout )
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_start_day)
    TextView tvStartDay;
    @BindView(R.id.tv_end_day)
    TextView tvEndDay;
    DefaultLoadingLayout loadingLayout;

    EPBHomeCompanyListAdapter adapter;

    /**
     * The page most recently requested, counting from 1; page 1 means the list is replaced rather
     * than appended.
     */
    int pageNum = 1;

    List<CompanyList.Company> companies = new ArrayList<>();
    /**
     * Both dates are kept in the request format; the TextViews show a separate display format.
     */
    String startDate = "";
    String endDate = "";

    @Override
    protected int getToolbarId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_error_company_list;
    }

    @Override
    protected ErrorCompanyPresenter createPresenter() {
        return new ErrorCompanyPresenter(this);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);

        rcvList.setLayoutManager(new LinearLayoutManager(this));

        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(-1);

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes showCompanies clear the old rows before adding new
                // ones.
                pageNum = 1;
                // The presenter copies this flag onto the next request's observer; both pull
                // gestures set true, while a date change sets false.
                presenter.setRefreshMode(true);

                fetchCompanies();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request. showMessage and showMessageRes lower it again if this
                // page fails or is empty.
                pageNum++;
                presenter.setRefreshMode(true);

                fetchCompanies();
            }
        });

    }

    private void fetchCompanies() {
        // The user id comes from the app's current token info, so a user must be logged in before
        // this screen loads.
        presenter.fetchRankList( AppContext.getInstance().getTokenInfo().getId(), startDate, endDate, pageNum);

    }

    @Override
    protected void initData() {
        // Appends "-01" to the current month, so the default range starts on that month's first
        // day.
        startDate = DateUtils.getCurrentMonth() + "-" + "01";
        endDate = DateUtils.getToday();

        tvStartDay.setText(DateUtils.formatDisplayDate(startDate));
        tvEndDay.setText(DateUtils.formatDisplayDate(endDate));

        // The adapter holds the same companies list that showCompanies fills, so
        // notifyDataSetChanged is enough to refresh it.
        rcvList.setAdapter(adapter = new EPBHomeCompanyListAdapter(this, companies));
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                CompanyList.Company company = companies.get(position);
                // Copies companyId into the id field of the stored item itself before handing it
                // on. The change stays on that list entry.
                company.setId(company.getCompanyId());

                Intent intent = new Intent(ErrorCompanyListActivity.this, CompanyHomeActivity.class);
                intent.putExtra("CompanyInfo", company);
                startActivity(intent);
            }
        });

        // Loads page 1 once the dates and adapter are ready.
        fetchCompanies();
    }

    @Override
    public void showCompanies(List<CompanyList.Company> companies) {
        loadingLayout.onShowData();
        // Load-more stays on only after a full page of 20, the page size the presenter requests.
        // For example, 20 rows keep it on, while 13 rows turn it off.
        refreshlayout.setEnableLoadMore(companies.size() == 20);

        if (pageNum == 1) {
            // Page 1 replaces the list; any later page adds to the end of it.
            this.companies.clear();
        }

        this.companies.addAll(companies);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_start_day, R.id.ll_end_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_start_day:
            case R.id.ll_end_day:
                // Both date rows open the same range picker, pre-filled with the current request
                // dates.
                TimePickers.showDateRangePicker(this, startDate, endDate, "", new TimePickers.DateRangeListener() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void onRangeSelected(Date startDate, Date endDate) {
                        //开始时间
                        String beginTime = DateUtils.formatDate(startDate);
                        // Each picked date is formatted once. It is then turned into the request
                        // form for the field and into the display form for the label.
                        ErrorCompanyListActivity.this.startDate = DateUtils.toRequestDate(beginTime);
                        tvStartDay.setText(DateUtils.formatDisplayDate(beginTime));

                        //结束时间
                        String finishTime = DateUtils.formatDate(endDate);
                        ErrorCompanyListActivity.this.endDate = DateUtils.toRequestDate(finishTime);
                        tvEndDay.setText(DateUtils.formatDisplayDate(finishTime));

                        //更新数据
                        pageNum = 1;
                        // A date change starts again from page 1 with the refresh flag off.
                        presenter.setRefreshMode(false);

                        fetchCompanies();
                    }
                });
                break;
        }
    }

    @Override
    public void hideMessage() {
        // Stops whichever indicator matches the request: the refresh spinner for page 1, the
        // load-more footer for later pages.
        if (pageNum == 1) {
            refreshlayout.finishRefresh();

        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageNum > 1 && refreshlayout.isLoading()) {
            pageNum--;
            // Passing false marks the load-more as failed instead of finished.
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void showMessageRes(int res) {
        // 69648: no data returned
        if(res == 69648){
            // An empty first page clears the list and shows the empty state. An empty later page
            // turns off load-more and lowers pageNum back to the last page that had data; for
            // example, an empty page 3 leaves pageNum at 2.
            if(pageNum == 1){
                companies.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无异常企业排行信息");
            }else{
                refreshlayout.setEnableLoadMore(false);
                pageNum--;
            }
        }
    }
}
