/*
 * Shows the current user's messages as a paged list with pull-to-refresh and load-more, and opens
 * an error-image detail screen for a tapped message. pageNum is the shared state. Refresh resets
 * it to 1, load-more increments it, and each presenter callback reads it to decide whether to
 * replace the list, append to it, or step back after a later page fails or comes back empty. On
 * start, the screen asks the presenter to mark all messages read and then requests page one.
 */
package com.lordevo.inspection.ui.inspection.msg;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INMsgListAdapter;
import com.lordevo.inspection.bean.in_bean.ErrorImageList;
import com.lordevo.inspection.bean.in_bean.GetINMsgList;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.inspection.in_error.detail.INErrorImageDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class INMsgActivity extends BaseActivity<MessageContract.MessageView,MessagePresenterImpl>
        implements MessageContract.MessageView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    /**
     * Page number of the most recent request, starting at 1. It must match the request in flight,
     * because hideMessage, showMessage, showMessageRes and showMessages all branch on it.
     */
    int pageNum = 1;
    /**
     * This is the same list instance the adapter is built with, so it is changed in place and each
     * change is followed by notifyDataSetChanged.
     */
    List<GetINMsgList.INMsg> messages = new ArrayList<>();
    DefaultLoadingLayout loadingLayout;
    INMsgListAdapter adapter;
    /**
     * Always uses the logged-in user's id and whatever pageNum holds at call time.
     */
    private void requestMessages(){
        presenter.loadMessages(AppContext.getInstance().getTokenInfo().getId(),pageNum);
    }
    @Override
    public void hideMessage() {
        // Page 1 comes from pull-to-refresh or the first load and later pages come from load-more,
        // so this stops whichever indicator is running.
        if (pageNum==1){
            refreshlayout.finishRefresh();
        }else {
            refreshlayout.finishLoadMore();
        }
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
    protected void initView() {
        initToolbar(toolbar);
        rcv_list.setLayoutManager(new LinearLayoutManager(this));
        // The wrapper around rcv_list lets showMessageRes show an empty state in place of the
        // list, and showMessages switch back to the data.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this,rcv_list);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.setCancelable(true);
                requestMessages();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is incremented before the request, so it asks for the next page; after
                // page 2 has loaded, load-more requests page 3.
                pageNum++;
                presenter.setCancelable(true);
                requestMessages();
            }
        });
    }

    @Override
    protected void initData() {
        adapter = new INMsgListAdapter(this,messages);
        rcv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Builds an ErrorImage from the tapped message, mapping url to flatImage,
                // relevanceId to planId and name to planName, and passes it as the "error" extra.
                ErrorImageList.ErrorImage image = new ErrorImageList.ErrorImage();
                image.setCount(messages.get(position).getCount());
                image.setFlatImage(messages.get(position).getUrl());
                image.setPlanId(messages.get(position).getRelevanceId());
                image.setPlanName(messages.get(position).getName());
                Intent intent = new Intent(INMsgActivity.this,INErrorImageDetailActivity.class);
                intent.putExtra("error",image);
                startActivity(intent);
            }
        });
        // The mark-read request and the first page request are sent back to back, and their
        // results arrive independently of each other.
        presenter.markMessageRead(AppContext.getInstance().getTokenInfo().getId());
    requestMessages();
    }

    @Override
    protected MessagePresenterImpl createPresenter() {
        return new MessagePresenterImpl(this);
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_msg;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    public void showMessageRes(int MessageRes) {
        switch (MessageRes){
            // 69712: the message list came back empty
            case 69712:
                // An empty first page clears earlier rows and shows the empty-state text. An empty
                // later page disables load-more and steps pageNum back to the last page that held
                // data.
                if (pageNum==1){
                    messages.clear();
                    adapter.notifyDataSetChanged();
                    loadingLayout.onEmpty("暂无消息");
                }else {
                    refreshlayout.setEnableLoadMore(false);
                    pageNum--;
                }
                break;
        }
    }

    @Override
    public void showMessages(List<GetINMsgList.INMsg> murmurs) {
        loadingLayout.onShowData();
        // Only a full page of 30 keeps load-more enabled: 30 items leave it on and 12 turn it off.
        // The number matches the pageSize that MessagePresenterImpl sends.
        refreshlayout.setEnableLoadMore(murmurs.size() == 30);
        // A first page replaces the list, and later pages are appended to it.
        if (pageNum==1){
            messages.clear();
        }
        messages.addAll(murmurs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMarkReadResult(boolean success) {

    }
}
