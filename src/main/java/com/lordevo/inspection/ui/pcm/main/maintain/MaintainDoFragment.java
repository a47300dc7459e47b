/*
 * Shows a searchable, paged list of maintenance tasks for the current company, with
 * pull-to-refresh and load-more. Every load goes through loadMaintains, which sends the shared
 * keyword and page fields to the presenter. Results arrive through the MaintainView callbacks
 * below: showEquipMaintainList for rows, showMessageRes for the empty-result code, showMessage for
 * errors and hideMessage to stop the spinner. page ties these steps together: refresh or search
 * sets it to 1, load-more raises it, and a failed or empty later page lowers it again. Tapping a
 * row opens that task in MaintainStartDo2Activity, and event code 4197 forces a refresh.
 */
package com.lordevo.inspection.ui.pcm.main.maintain;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.MaintainDoListAdapter;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.pcm.company.maintain.do_maintain.MaintainStartDo2Activity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MaintainDoFragment extends BaseFragment<MaintainContract.MaintainView, MaintainPresenterImpl>
        implements MaintainContract.MaintainView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    MaintainDoListAdapter adapter;
    DefaultLoadingLayout loadingLayout;
    /**
     * Trimmed search text from the last search action. It is empty until the user searches and is
     * then reused by every later refresh and load-more.
     */
    String keyword = "";
    /**
     * One-based page of the current request. The callbacks read it to choose between replacing and
     * appending rows and to pick which spinner to stop.
     */
    int page = 1;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so each change
     * must be followed by notifyDataSetChanged.
     */
    List<MaintainList.Maintain> maintains = new ArrayList<>();

    @Override
    protected MaintainPresenterImpl createPresenter() {
        return new MaintainPresenterImpl(activity);
    }

    @Override
    public void showMaintainList(List<MaintainList.Maintain> mdfs) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (page > 1 && refreshlayout.isLoading()) {
            page--;
            // Passing false ends the load-more footer as unsuccessful.
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void showMessageRes(int msgId) {
        // Only this code is handled. On page 1 it means there are no rows, so the list is emptied
        // and the empty state is shown. On a later page it means the previous page was the last,
        // so page steps back (for example from 3 to 2) and load-more stays disabled.
        if (msgId == 69702) {
            refreshlayout.setEnableLoadMore(false);
            if (page == 1) {
                maintains.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无养护执行任务");
            } else {
                page--;
            }
        }
    }

    private void loadMaintains() {
        // The company id is read on every call, so a company change takes effect on the next load.
        presenter.loadEquipMaintainList(AppContext.getInstance().getCompany().getId(),keyword, page);
    }

    @Override
    public void showEquipMaintainList(List<MaintainList.Maintain> mdfs) {
        loadingLayout.onShowData();
        // a full page of 30 means more may follow
        refreshlayout.setEnableLoadMore(mdfs.size() == 30);
        // Page 1 replaces the list and later pages append, e.g. a second full page of 30 brings
        // the list to 60 rows.
        if (page == 1) {
            maintains.clear();
        }
        maintains.addAll(mdfs);
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void mdfEvent(EventBean event) {
        // Other event codes are ignored. autoRefresh runs the onRefresh listener below, which
        // resets page to 1.
        if (event.getEvent() == 4197) {
            refreshlayout.autoRefresh();
        }
    }

    @Override
    public void initData() {
        EventHelper.register(this);
        // The adapter is built over maintains itself, so rows added to that list show after a
        // notify.
        rcvList.setAdapter(adapter = new MaintainDoListAdapter(context, maintains));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, MaintainStartDo2Activity.class);
                // position indexes maintains directly, which matches the adapter because both use
                // the same list.
                intent.putExtra("Maintain", maintains.get(position));
                startActivity(intent);
            }
        });
        loadMaintains();
    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before loading so the result replaces the list instead of being appended
                // to it.
                page = 1;
                presenter.setRefreshing(true);//已经下拉刷新
                loadMaintains();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; showMessage or showMessageRes lowers it again if this
                // page fails or comes back empty.
                page++;
                presenter.setRefreshing(true);//已经下拉刷新
                loadMaintains();
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etSearch);
                keyword = etSearch.getText().toString().trim();
                presenter.setRefreshing(false);
                page = 1;
                loadMaintains();
                return true;
            }
            return false;
        });

        // The loading layout wraps rcvList and provides the data and empty states that the
        // callbacks switch between.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
    }

    @Override
    public void hideMessage() {
        // page shows which spinner is running: 1 for a refresh or search, higher for load-more.
        if (page == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintain_do;
    }
}
