/*
 * Shows the expired maintenance list as a searchable RecyclerView with pull-to-refresh and
 * load-more. Each request passes the current keyword and a 1-based pageIndex to
 * MaintainListPresenter.loadExpiredMaintains. Data returns through showExpiredList, errors through
 * showMessage, and the empty status through showMessageRes. All of these read or adjust pageIndex:
 * page 1 replaces the shown items, later pages add to them, and a failed or empty later page moves
 * the index back one. A row tap opens the company maintenance screen or the record detail list.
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
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpiredFragment extends BaseFragment<MaintainContract.View2, MaintainListPresenter>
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
     * Page most recently requested, starting at 1. It tells the callbacks whether a response
     * belongs to a first load or to a load-more.
     */
    private int pageIndex = 1;
    /**
     * Survives between requests, so refresh and load-more keep filtering by the last search until
     * another search runs.
     */
    private String keyword = "";

    /**
     * Shared with the adapter as the same instance. It is changed in place with
     * notifyDataSetChanged after each change, and the click handler indexes into it by position.
     */
    private List<MaintainList.Maintain> maintains = new ArrayList<>();


    /**
     * 获取养护列表
     */
    private void requestMaintains() {
        presenter.loadExpiredMaintains(keyword, pageIndex);

    }


    /**
     * 养护列表
     */
    @Override
    public void showExpiredList(List<MaintainList.Maintain> maintainList) {
        // Load-more remains enabled only for a page of exactly 30 items. For example, 30 items
        // leave it on for page 2, while 7 items mark the end and turn it off.
        loadingLayout.onShowData();
        refreshlayout.setEnableLoadMore(maintainList.size() == 30);

        // A first page from initial load, refresh or search replaces the items; later pages are
        // appended after them.
        if (pageIndex == 1) {
            maintains.clear();
        }
        maintains.addAll(maintainList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty, because this page only receives expired results.
     */
    @Override
    public void showEffectiveList(List<MaintainList.Maintain> maintains) {

    }

    @Override
    public void setupAdapter() {
        // The true passed here, against false in EffectiveFragment, is the only difference in how
        // the two pages build their adapter.
        rcvList.setAdapter(adapter = new EPBMaintainListAdapter(context, maintains, true));
        adapter.setListener(new EPBMaintainListAdapter.OnMaintainClickListener() {
            @Override
            public void onMaintainClick(int position, boolean isCompany) {
                // A company tap builds a Company from the row, with companyId used for both id and
                // companyId plus the name. It saves it as the app's current company, then opens
                // EPBCompanyMaintainActivity. Other taps send the row itself as the Maintain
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
        // The initial request is sent as soon as the adapter is set, with pageIndex 1 and no
        // keyword.
        requestMaintains();//已过期隐患
    }

    @Override
    public void setupListeners() {
        rcvList.setLayoutManager(new LinearLayoutManager(baseContext));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 while keeping whatever keyword was last searched.
                pageIndex = 1;
                presenter.setCancelable(true);
                requestMaintains();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request. For example, after page 1 this asks for page 2,
                // and a failure or empty result moves it back to 1.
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
                // Search requests are marked not cancelable, whereas refresh and load-more
                // requests are marked cancelable.
                presenter.setCancelable(false);

                handled = true;
                pageIndex = 1;//初始页

                requestMaintains();

            }

            return handled;
        });
        // Created here but used by showExpiredList and showMessageRes, so it must be in place
        // before any response comes back.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(context, rcvList);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
    }

    @Override
    public void hideMessage() {
        // pageIndex decides the indicator: on page 1 the refresh is finished, and on any later
        // page the load-more is finished.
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
            // false closes the load-more footer as a failed load.
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void showMessageRes(int statusCode) {

        //暂无养护信息
        if (statusCode==69720){

            // Acts only on status 69720; other codes fall through unchanged. Load-more is
            // disabled. On page 1 the items are cleared and the empty message appears. On a later
            // page, pageIndex moves back so it again names the last page that returned data.
            refreshlayout.setEnableLoadMore(false);
            if (pageIndex==1){
                maintains.clear();
                adapter.notifyDataSetChanged();
                LogUtils.log("*** 暂无养护信息" );
                loadingLayout.onEmpty("暂无养护信息");

            }else {
                pageIndex--;
            }

        }
    }
}
