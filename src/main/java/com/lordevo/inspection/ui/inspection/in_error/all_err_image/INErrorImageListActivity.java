/*
 * Lists the company's inspection error images page by page, with pull-to-refresh, load-more and
 * keyword search, and opens a detail screen for a tapped item. Every path resets or moves
 * pageIndex and then calls loadData. The presenter answers through showErrorImages, showMessageRes
 * or showMessage, and pageIndex decides whether results replace or extend the list and which
 * refresh animation to finish. The errorImages list is shared with the adapter, so it is changed
 * in place and never reassigned.
 */
package com.lordevo.inspection.ui.inspection.in_error.all_err_image;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INAllErrorImageListAdapter;
import com.lordevo.inspection.bean.in_bean.ErrorImageList;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.inspection.bean.in_bean.PointErrorContentList;
import com.lordevo.inspection.errorpoint.ErrorPointContract;
import com.lordevo.inspection.errorpoint.ErrorPointPresenter;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.inspection.in_error.detail.INErrorImageDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class INErrorImageListActivity extends BaseActivity<ErrorPointContract.View2, ErrorPointPresenter> implements ErrorPointContract.View2 {
    
    /**
     * Same list instance the adapter holds; changing it here and then notifying the adapter is how
     * the screen updates.
     */
    List<ErrorImageList.ErrorImage> errorImages = new ArrayList<>();
    
    /**
     * One-based page requested by the next loadData call; 1 means a fresh first page.
     */
    int pageIndex = 1;
    INAllErrorImageListAdapter imageAdapter;
    DefaultLoadingLayout loadingLayout;
    /**
     * Null until a search or a cleared box sets it; it is passed as-is to the presenter.
     */
    String searchKeyword;
    int selectedIndex = -1;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.et_search)
    EditText et_search;
    
    /**
     * Always requests for the current company with the current keyword and page, so callers must
     * set those first.
     */
    private void loadData() {
        presenter.loadErrorImages(AppContext.getInstance().getCompany().getId(), searchKeyword, pageIndex);
    }
    
    @Subscribe
    public void INELAEvent(EventBean eventBean) {
        // Event code 4161 triggers a reload from the first page, keeping the current keyword.
        if (eventBean.getEvent() == 4161) {
            pageIndex = 1;
            loadData();
        }
    }
    
    @Override
    public void showPointDetail(PatrolLogPlanPointVo detail) {
    
    }
    
    @Override
    public void showErrorImages(List<ErrorImageList.ErrorImage> eqlst) {
        loadingLayout.onShowData();
        // A full page of 20 keeps load-more on and a shorter page marks the end: 20 items let page
        // 2 be requested, while 7 items disable it.
        refreshlayout.setEnableLoadMore(eqlst.size() == 20);
        // Page 1 replaces the list and later pages append to it, so page 2 with 20 items grows a
        // 20-item list to 40.
        if (pageIndex == 1) {
            errorImages.clear();
        }
        errorImages.addAll(eqlst);
        imageAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void showPointErrorContents(List<PointErrorContentList.PointErrorInfo> err) {
    
    }
    
    @Override
    public void showHasError(boolean isPass) {
    }
    
    @Override
    public void hideMessage() {
        // The page number tells which gesture started the request: page 1 came from refresh,
        // search or the first load, and higher pages from load-more.
        if (pageIndex == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }
    
    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }
    
    @OnClick({R.id.tv_search})
    public void onViewClicked() {
        // The button needs a non-empty keyword; blank input only shows a toast and leaves the
        // current results in place.
        searchKeyword = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(searchKeyword)) {
            ToastUtils.show("请输入平面图名称");
            return;
        }
        pageIndex = 1;
        loadData();
    }
    
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    
    @Override
    protected void initView() {
        setupToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and marks the presenter as refreshing before
                // requesting.
                INErrorImageListActivity.this.pageIndex = 1;
                INErrorImageListActivity.this.presenter.setRefreshing(true);
                INErrorImageListActivity.this.loadData();
            }
            
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting; the failure paths in showMessage
                // and showMessageRes step it back.
                INErrorImageListActivity.this.pageIndex += 1;
                INErrorImageListActivity.this.presenter.setRefreshing(true);
                INErrorImageListActivity.this.loadData();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the search box clears the keyword and reloads the unfiltered first page
                // without a tap.
                if (TextUtils.isEmpty(s.toString())) {
                    searchKeyword = "";
                    pageIndex = 1;
                    loadData();
                }
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
        });
        // The keyboard search action, unlike the button, accepts an empty keyword and shows a
        // loading dialog first.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et_search);
                searchKeyword = et_search.getText().toString().trim();
                LoadingUtils.showLoading(this, "");
                pageIndex = 1;
                loadData();
                return true;
            }
            return false;
        });
        // The loading layout wraps the refresh layout and switches between the data and empty
        // states.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(Color.WHITE);
    }
    
    @Override
    protected void initData() {
        EventHelper.register(this);
        rcvList.setAdapter(imageAdapter = new INAllErrorImageListAdapter(this, errorImages));
        // The tapped item is taken from the shared list by position and passed under the key
        // "error".
        imageAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                Intent detail = new Intent(INErrorImageListActivity.this, INErrorImageDetailActivity.class);
                detail.putExtra("error", errorImages.get(positon));
                INErrorImageListActivity.this.startActivity(detail);
            }
        });
        loadData();
    }
    
    @Override
    protected void onDestroy() {
        // The null check skips hiding the keyboard when the field has already been cleared.
        if (et_search != null) {
            KeyboardUtils.hideSoftInput(et_search);
        }
        super.onDestroy();
    }
    
    @Override
    public void showMessageRes(int msg) {
        // Message code 69668 on page 1 empties the list and shows the empty state. On a later page
        // it undoes the advance and stops further load-more: a load-more of page 3 leaves
        // pageIndex at 2.
        if (msg == 69668) {
            if (pageIndex == 1) {
                errorImages.clear();
                imageAdapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无巡检异常");
            } else {
                pageIndex -= 1;
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }
    
    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageIndex > 1 && refreshlayout.isLoading()) {
            pageIndex -= 1;
            refreshlayout.finishLoadMore(false);
        }
    }
    
    @Override
    protected boolean isTopViewImmersive() {
        return true;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_error_image_list;
    }
    
    @Override
    protected ErrorPointPresenter createPresenter() {
        return new ErrorPointPresenter(this);
    }
}
