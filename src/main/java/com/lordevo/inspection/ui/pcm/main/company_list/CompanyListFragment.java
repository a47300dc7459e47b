/*
 * Shows the bureau's paged list of companies and lets the user narrow it by name keyword, area,
 * company status and risk level. Each filter change resets to page 1 and calls loadCompanies,
 * which sends the current filter fields to the presenter. The presenter answers through
 * showCompanies, showError, showMessage and onRequestFinished, which use the page counter to tell
 * a first page from a load-more. Area and status choices come from showCompanySelection and are
 * kept in lists that the pickers read by index.
 */
package com.lordevo.inspection.ui.pcm.main.company_list;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.RiskCompanyListAdapter;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.lordevo.inspection.ui.pcm.company.company_home.CompanyHomeActivity;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 环保局“企业”页：按名称、区域、企业状态、风险等级筛选所辖企业，分页（每页 30 条），点击进入企业首页。
 */
public class CompanyListFragment extends BaseFragment<CompanyListContract.View2, CompanyListPresenter> implements CompanyListContract.View2 {

    EditText etSearch;
    TextView tvArea;
    TextView tvStatus;
    TextView tvRisk;
    SmartRefreshLayout refreshlayout;
    RecyclerView rcvList;
    DefaultLoadingLayout loadingLayout;
    RiskCompanyListAdapter adapter;

    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    List<CompanyList.Company> companies = new ArrayList<>();
    List<CompanySelection.SelectionData.DivisionArea> divisions = new ArrayList<>();
    List<CompanySelection.TypeDesc> companyStatuses = new ArrayList<>();
    List<String> riskNames = new ArrayList<>();

    /**
     * 1-based page of the last request. A failed load-more steps it back so the same page is asked
     * for again.
     */
    int page = 1;
    /**
     * Filter values sent with every request; an empty string means no filter.
     */
    String keyword = "";
    String division = "";
    String companyStatus = "";
    /**
     * 0 全部，1~4 高、中、低、无风险
     */
    int riskStatus = 0;
    /**
     * Picker positions where 0 is the added "all" entry, so a position maps to list element index
     * - 1.
     */
    int divisionIndex = 0, statusIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_list;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_company_list_top;
    }

    @Override
    protected CompanyListPresenter createPresenter() {
        return new CompanyListPresenter(activity);
    }

    @Override
    public void initView() {
        etSearch = rootView.findViewById(R.id.et_search);
        tvArea = rootView.findViewById(R.id.tv_area);
        tvStatus = rootView.findViewById(R.id.tv_status);
        tvRisk = rootView.findViewById(R.id.tv_risk);
        refreshlayout = rootView.findViewById(R.id.refreshlayout);
        rcvList = rootView.findViewById(R.id.rcv_list);

        rootView.findViewById(R.id.iv_member_info).setOnClickListener(v -> EventHelper.postThrottled(4147));
        // The search button refuses an empty keyword, but the keyboard's search action does not
        // check, so an empty keyboard search clears the keyword filter.
        rootView.findViewById(R.id.tv_search).setOnClickListener(v -> {
            if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                ToastUtils.show("请输入要搜索的企业名称");
                return;
            }
            search();
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etSearch);
                search();
                return true;
            }
            return false;
        });
        rootView.findViewById(R.id.ll_area).setOnClickListener(v -> showDivisionPicker());
        rootView.findViewById(R.id.ll_status).setOnClickListener(v -> showStatusPicker());
        rootView.findViewById(R.id.ll_risk).setOnClickListener(v -> showRiskPicker());

        rcvList.setLayoutManager(new LinearLayoutManager(activity));
        rcvList.setAdapter(adapter = new RiskCompanyListAdapter(activity, companies));
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(activity, CompanyHomeActivity.class);
            intent.putExtra("CompanyInfo", companies.get(position));
            startActivity(intent);
        });
        // Pull-to-refresh restarts at page 1 and load-more advances the page before loading. Both
        // pass true to setRefreshing, whereas filter changes go through reload with false.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.setRefreshing(true);
                loadCompanies();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.setRefreshing(true);
                loadCompanies();
            }
        });
        // The loading layout wraps the list so an empty first page can show a message in its
        // place.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
    }

    @Override
    public void initData() {
        // The first page loads with no filters, then the filter lists are requested so the pickers
        // have data.
        loadCompanies();
        presenter.loadCompanySelection(AppContext.getInstance().getTokenInfo().getId());
    }

    private void search() {
        keyword = etSearch.getText().toString().trim();
        reload();
    }

    /**
     * Every filter change lands here: back to page 1, then a load with the current filters.
     */
    private void reload() {
        page = 1;
        presenter.setRefreshing(false);
        loadCompanies();
    }

    private void loadCompanies() {
        // Industry is always sent empty, so it never filters.
        presenter.loadCompanies(AppContext.getInstance().getTokenInfo().getId(), riskStatus, page, keyword, "", companyStatus, division);
    }

    private void showDivisionPicker() {
        // Until the area list has arrived the picker is not shown; the list is requested again and
        // the user has to tap once more.
        if (divisions.isEmpty()) {
            ToastUtils.show("正在获取行政区划");
            presenter.loadCompanySelection(AppContext.getInstance().getTokenInfo().getId());
            return;
        }
        List<String> names = new ArrayList<>();
        names.add("全部区域");
        for (CompanySelection.SelectionData.DivisionArea area : divisions) {
            names.add(area.getName());
        }
        TimePickers.showSingleChoice(activity, "选择区域", names, divisionIndex, (index, item) -> {
            divisionIndex = index;
            // Example: with areas [A, B], choosing index 2 takes B's code, and index 0 clears the
            // filter.
            division = index == 0 ? "" : divisions.get(index - 1).getCode();
            tvArea.setText(item);
            reload();
        });
    }

    private void showStatusPicker() {
        // Same rule as the area picker: with no list yet, a new request goes out and no dialog
        // opens.
        if (companyStatuses.isEmpty()) {
            ToastUtils.show("正在获取企业状态");
            presenter.loadCompanySelection(AppContext.getInstance().getTokenInfo().getId());
            return;
        }
        List<String> names = new ArrayList<>();
        names.add("全部状态");
        for (CompanySelection.TypeDesc status : companyStatuses) {
            names.add(status.getDesc());
        }
        TimePickers.showSingleChoice(activity, "选择企业状态", names, statusIndex, (index, item) -> {
            statusIndex = index;
            companyStatus = index == 0 ? "" : companyStatuses.get(index - 1).getType();
            tvStatus.setText(item);
            reload();
        });
    }

    private void showRiskPicker() {
        // The risk names are built once, and their order matches riskStatus, so the chosen index
        // is sent as is; for example, index 2 sends 2.
        if (riskNames.isEmpty()) {
            riskNames.add("全部风险");
            riskNames.add("高风险");
            riskNames.add("中风险");
            riskNames.add("低风险");
            riskNames.add("无风险");
        }
        TimePickers.showSingleChoice(activity, "选择风险等级", riskNames, riskStatus, (index, item) -> {
            riskStatus = index;
            tvRisk.setText(item);
            reload();
        });
    }

    @Override
    public void showCompanies(List<CompanyList.Company> data) {
        loadingLayout.onShowData();
        // A full page of 30 may have more after it, so load-more stays on; a shorter page, such as
        // 12 rows, turns it off and ends paging.
        refreshlayout.setEnableLoadMore(data.size() == 30);
        // Page 1 replaces the list; later pages append to it.
        if (page == 1) {
            companies.clear();
        }
        companies.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCompanySelection(CompanySelection.SelectionData data) {
        // A null sub-list leaves that list empty, so its picker asks again instead of showing only
        // the "all" entry.
        if (data == null) return;
        divisions.clear();
        if (data.getDivision() != null) divisions.addAll(data.getDivision());
        companyStatuses.clear();
        if (data.getCompanyStatus() != null) companyStatuses.addAll(data.getCompanyStatus());
    }

    @Override
    public void showError(int code) {
        // For code 69633, load-more is switched off. On page 1 the list is emptied and the empty
        // message is shown; on a later page the counter steps back, so a later load-more repeats
        // that page.
        if (code == 69633) {
            refreshlayout.setEnableLoadMore(false);
            if (page == 1) {
                companies.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无企业");
            } else {
                page--;
            }
        }
    }

    @Override
    public void onRequestFinished() {
        // The page counter decides which indicator to stop: page 1 ends a refresh, and any later
        // page ends a load-more.
        if (page == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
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
}
