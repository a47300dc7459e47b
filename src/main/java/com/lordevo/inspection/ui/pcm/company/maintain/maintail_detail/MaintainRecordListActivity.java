/*
 * Pages through the process records of one maintain ID in a SmartRefreshLayout list, filtered by a
 * SUBMIT or CONFIRM tab. The ID and the starting tab come from the "mMaintainId" and
 * "processStatus" extras, and loadRecords sends the current page to MaintainDetailPresenter.
 * Pull-to-refresh, tab clicks and event 4201 reset page to 1, while load-more adds one.
 * showProcessRecords, showMessage, hideMessage and showMessageRes all read page to decide whether
 * to replace or append rows, which refresh state to end, and whether to step page back after a
 * failure.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.MaintainRecordDetailListAdapter;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 养护记录
 */
public class MaintainRecordListActivity extends BaseActivity<MaintainDetailContract.MaintainDetailView, MaintainDetailPresenter> implements MaintainDetailContract.MaintainDetailView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Created in initView around rcv_list; it switches between the empty view and the data, so it
     * must exist before showProcessRecords or showMessageRes runs.
     */
    DefaultLoadingLayout loadingLayout;
    private String maintainId;
    private MaintainRecordDetailListAdapter recordAdapter;
    /**
     * One-based page number sent with each request; it is set before the request is made, so the
     * response handlers read the page that was asked for.
     */
    int page = 1;
    /**
     * Shared by reference with recordAdapter; page 1 results replace its contents and later pages
     * are appended in place.
     */
    List<MaintainList.Maintain> records = new ArrayList<>();
    /**
     * This default is replaced in initData by the "processStatus" extra, which is null when the
     * extra is absent.
     */
    private String processStatus = "SUBMIT";
    private int markType = 0;

    /**
     * Sends the current page and processStatus; without a maintain ID no request is made.
     */
    private void loadRecords() {
        if (TextUtils.isEmpty(maintainId))
            return;
        presenter.fetchProcessRecords(maintainId, processStatus, page);
    }


    @Override
    public void showMaintain(MaintainList.Maintain maintain) {

    }

    @Override
    public void onSubmitResult(boolean success) {

    }

    @Override
    public void showRecords(List<MaintainList.Maintain> records) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_maintain_recored_detail_record_list;
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);

        rcv_list.setLayoutManager(new LinearLayoutManager(this));
        // Refresh and load-more both set page before loading and pass true to setRefreshing,
        // unlike the tab clicks, which pass false.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.setRefreshing(true);
                loadRecords();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, page 2 becomes 3; if that load fails, showMessage or showMessageRes
                // steps it back to 2.
                page += 1; // 显示更多数据
                presenter.setRefreshing(true);
                loadRecords();
            }
        });
        // The loading layout wraps rcv_list, and hideEmptyAgreen and hideErrorButton remove its
        // buttons, so the empty and error states offer no button.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rcv_list);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
    }

    /**
     * Event 4201 restarts from page 1 only on the SUBMIT tab, so the new result replaces the list
     * instead of being appended to it.
     */
    @Subscribe
    public void maintainRecordListEvent(EventBean eventBean) {
        if (eventBean.getEvent() == 4201) {
            if (TextUtils.equals("SUBMIT", processStatus)) {
                page = 1;
                loadRecords();
            }
        }
    }

    @Override
    protected void initData() {
        EventHelper.register(this);
        maintainId = getIntent().getStringExtra("mMaintainId");
        // A missing extra leaves processStatus null, which matches neither status, so the CONFIRM
        // styling below is applied and null is sent with the request.
        processStatus = getIntent().getStringExtra("processStatus");
        markType = AppContext.getInstance().getTokenInfo().getMarkType();
        rcv_list.setAdapter(recordAdapter = new MaintainRecordDetailListAdapter(this, records, true));
        recordAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MaintainRecordListActivity.this, MaintainRecordDetailActivity.class);
                intent.putExtra("recordId", records.get(position).getId());
                // isFromHBConfirm follows the same rule as in the detail list: it is true only for
                // markType 1 and a SUBMIT row.
                intent.putExtra("isFromHBConfirm", markType == 1 && TextUtils.equals("SUBMIT", records.get(position).getProcessStatus()));
                startActivity(intent);
            }
        });

        if (TextUtils.equals(processStatus, "SUBMIT")) {
            tv_submit.setTextColor(Color.parseColor("#1890FF"));
            tv_submit.setBackgroundResource(R.drawable.shape_click_blue_bg_2r);
            tv_confirm.setTextColor(Color.parseColor("#666666"));
            tv_confirm.setBackgroundResource(R.drawable.shape_no_click_f5_bg_2r);
        } else {
            tv_confirm.setTextColor(Color.parseColor("#1890FF"));
            tv_confirm.setBackgroundResource(R.drawable.shape_click_blue_bg_2r);
            tv_submit.setTextColor(Color.parseColor("#666666"));
            tv_submit.setBackgroundResource(R.drawable.shape_no_click_f5_bg_2r);
        }

        loadRecords();
    }

    /**
     * Each tab sets processStatus and its styling, then requests page 1 with setRefreshing(false),
     * so the first page of the new tab replaces the old rows.
     */
    @OnClick({R.id.tv_submit, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                processStatus = "SUBMIT";
                tv_submit.setTextColor(Color.parseColor("#1890FF"));
                tv_submit.setBackgroundResource(R.drawable.shape_click_blue_bg_2r);
                tv_confirm.setTextColor(Color.parseColor("#666666"));
                tv_confirm.setBackgroundResource(R.drawable.shape_no_click_f5_bg_2r);
                presenter.setRefreshing(false);
                page = 1;
                loadRecords();
                break;
            case R.id.tv_confirm:
                processStatus = "CONFIRM";
                tv_confirm.setTextColor(Color.parseColor("#1890FF"));
                tv_confirm.setBackgroundResource(R.drawable.shape_click_blue_bg_2r);
                tv_submit.setTextColor(Color.parseColor("#666666"));
                tv_submit.setBackgroundResource(R.drawable.shape_no_click_f5_bg_2r);
                presenter.setRefreshing(false);
                page = 1;
                loadRecords();
                break;
        }
    }

    @Override
    public void showMessage(String text) {
        ToastUtils.show(text);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (page > 1 && refreshlayout.isLoading()) {
            // finishLoadMore(false) ends the footer's loading state as a failure.
            page -= 1;
            refreshlayout.finishLoadMore(false);
        }
    }

    /**
     * The page number picks the call: page 1 ends with finishRefresh(), any later page with
     * finishLoadMore().
     */
    @Override
    public void hideMessage() {
        if (page == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    protected MaintainDetailPresenter createPresenter() {
        return new MaintainDetailPresenter(this);
    }

    @Override
    public void showMessageRes(int code) {
        // Code 69719 passes false to setEnableLoadMore(). On page 1 the list is cleared and the empty text is
        // shown. On a later page the counter steps back, so if page 3 fails, page returns to 2 and
        // the next load-more asks for 3 again.
        if (code == 69719) {
            refreshlayout.setEnableLoadMore(false);
            if (page == 1) {
                records.clear();
                recordAdapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无养护记录");
            }else {
                page -= 1;
            }
        }
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * A result for page 1 replaces the list, and any later page is appended. setEnableLoadMore()
     * gets true only for exactly 30 rows, so 29 rows give false.
     */
    @Override
    public void showProcessRecords(List<MaintainList.Maintain> records) {
        // onShowData switches the loading layout back to its data view, which an earlier onEmpty
        // from showMessageRes may have replaced.
        loadingLayout.onShowData();
        refreshlayout.setEnableLoadMore(records.size() == 30);
        if (page == 1) {
            this.records.clear();
        }
        this.records.addAll(records);
        recordAdapter.notifyDataSetChanged();
    }
}
