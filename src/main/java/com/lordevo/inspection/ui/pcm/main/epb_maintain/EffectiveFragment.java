/*
 * Shows the effective maintenance list as a searchable RecyclerView with pull-to-refresh and
 * load-more. Requests go to MaintainListPresenter with the current keyword and a 1-based
 * pageIndex. Results come back through showEffectiveList, failures through showMessage, and the
 * empty-data status through showMessageRes. pageIndex is shared state across all of these: page 1
 * replaces the list, later pages append, and a failed or empty later page steps it back by one.
 * Tapping a row opens either the company's maintenance screen or the record detail list.
 */
package com.lordevo.inspection.ui.pcm.main.epb_maintain;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.EPBMaintainListAdapter;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail.MaintainRecordDetailListActivity;
import com.lordevo.inspection.ui.pcm.epb.maintain.EPBCompanyMaintainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public  class EffectiveFragment extends BaseFragment<MaintainContract.View2, MaintainListPresenter>
        implements MaintainContract.View2 {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    EPBMaintainListAdapter adapter;
    DefaultLoadingLayout loadingLayout;
    /**
     * Last page requested, starting at 1. hideMessage and the show methods read it to tell a first
     * page from a load-more.
     */
    private int pageIndex = 1;
    /**
     * Kept between requests, so refresh and load-more reuse the last searched keyword until a new
     * search replaces it.
     */
    private String keyword = "";

    /**
     * The adapter is handed this same list. It is cleared and appended in place, each change is
     * followed by notifyDataSetChanged, and the click handler looks items up in it by position.
     */
    private List<MaintainList.Maintain> maintains = new ArrayList<>();

    /**
     * 获取养护列表
     */
    private void requestMaintains() {
        presenter.loadEffectiveMaintains(keyword, pageIndex);

    }

    //养护列表
    @Override
    public void showEffectiveList(List<MaintainList.Maintain> maintainList) {
        // Load-more stays on only when exactly 30 items came back. For example, a page of 12 is
        // taken as the last and switches it off, while a page of 30 allows one more request.
        loadingLayout.onShowData();
        refreshlayout.setEnableLoadMore(maintainList.size() == 30);

        // Page 1 (first load, refresh or new search) replaces the list; any later page is
        // appended.
        if (pageIndex == 1) {
            maintains.clear();
        }
        maintains.addAll(maintainList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty, because this page only receives effective results.
     */
    @Override
    public void showExpiredList(List<MaintainList.Maintain> maintains) {

    }

    @Override
    public void setupAdapter() {
        // The false passed here, against true in ExpiredFragment, is the only difference in how
        // the two pages build their adapter.
        rcvList.setAdapter(adapter = new EPBMaintainListAdapter(context, maintains, false));
        adapter.setListener(new EPBMaintainListAdapter.OnMaintainClickListener() {
            @Override
            public void onMaintainClick(int position, boolean isCompany) {
                // For a company tap, a Company is built from the row: its companyId fills both id
                // and companyId, plus the name. It is stored as the app's current company before
                // EPBCompanyMaintainActivity opens. Any other tap passes the row as the Maintain
                // extra, with isFromEPB set to true.
                if (isCompany) {
                    CompanyList.Company company = new CompanyList.Company();
                    company.setId(maintains.get(position).getCompanyId());//设置id
                    company.setCompanyId(maintains.get(position).getCompanyId());
                    company.setCompanyName(maintains.get(position).getCompanyName());
                    AppContext.getInstance().setCompany(company);
                    openActivity(EPBCompanyMaintainActivity.class);
                } else {
                    Intent intent = new Intent(context, MaintainRecordDetailListActivity.class);
                    intent.putExtra("Maintain", maintains.get(position));
                    intent.putExtra("isFromEPB",true);
                    startActivity(intent);
                }
            }
        });
        // The first request goes out once the adapter exists, using the initial pageIndex 1 and an
        // empty keyword.
        requestMaintains();//有效隐患
    }

    @Override
    public void setupListeners() {

        rcvList.setLayoutManager(new LinearLayoutManager(baseContext));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 but keeps the current keyword.
                pageIndex = 1;
                presenter.setCancelable(true);
                requestMaintains();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before requesting. For example, after pages 1 and 2 this asks for page
                // 3, and showMessage or showMessageRes step it back to 2 if that page fails or is
                // empty.
                pageIndex++;

                presenter.setCancelable(true);
                requestMaintains();
            }
        });

        etSearch.setOnEditorActionListener((view, actionId, keyEvent) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etSearch);

                keyword = etSearch.getText().toString().trim();
                // Searches are marked not cancelable on the presenter, unlike refresh and
                // load-more.
                presenter.setCancelable(false);

                handled = true;
                pageIndex = 1;//初始页

                requestMaintains();

            }

            return handled;
        });
        // showEffectiveList and showMessageRes use loadingLayout, so it must exist before the
        // first response arrives.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(context, rcvList);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
    }

    @Override
    public void hideMessage() {
        // Picks which indicator to close from pageIndex: page 1 ends the refresh, and any later
        // page ends load-more.
        if (pageIndex == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_epb_maintain_expired;
    }

    @Override
    protected MaintainListPresenter createPresenter() {
        return new MaintainListPresenter(context);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageIndex > 1 && refreshlayout.isLoading()) {
            pageIndex--;
            // Passing false ends the load-more as failed.
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void showMessageRes(int statusCode) {
        //暂无养护信息
        if (statusCode == 69721) {

            // Only status 69721 is handled; any other code is ignored. Load-more is switched off
            // first. On page 1 the list is emptied and the empty message is shown. On a later
            // page, pageIndex steps back so it again names the last page that had data.
            refreshlayout.setEnableLoadMore(false);
            if (pageIndex == 1) {
                maintains.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无养护信息");
            } else {
                pageIndex--;
            }

        }
    }
}
