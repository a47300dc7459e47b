/*
 * Shows a paged list of maintenance records for the current company, filtered by a date range, a
 * status and a search keyword, with pull-to-refresh and load-more. Each filter change stores its
 * value in a field, resets page to 1 and calls loadRecords, which sends every current filter with
 * that page. Refresh and load-more reuse the same fields, so paging never changes the filters.
 * Rows arrive through showMaintainList. showMessageRes handles the empty result and showMessage
 * handles errors, and both step page back when a later page fails. Rows open
 * MaintainRecordDetailListActivity, and event code 4197 forces a refresh.
 */
package com.lordevo.inspection.ui.pcm.main.maintain;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.MaintainRecordListAdapter;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail.MaintainRecordDetailListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MaintainRecordFragment extends BaseFragment<MaintainContract.MaintainView, MaintainPresenterImpl> implements MaintainContract.MaintainView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_status)
    TextView tv_status;

    MaintainRecordListAdapter adapter;
    DefaultLoadingLayout loadingLayout;
    String keyword = "";
    int page = 1;
    List<MaintainList.Maintain> maintains = new ArrayList<>();

    /**
     * Start of the date range sent with each request. initData seeds it, and picking a new range
     * replaces it.
     */
    String startDate = "";
    /**
     * End of the date range; initData sets it to today.
     */
    String endDate = "";
    boolean filterEnabled = false;

    /**
     * Filled on the first status click with three labels (all, normal, timed out), so index 0
     * means no status filter.
     */
    List<String> statusOptions = new ArrayList<>();
    int statusIndex=0;
    /**
     * Status sent to the presenter. It always equals the chosen option index: 0 for all, 1 for
     * normal, 2 for timed out.
     */
    int statusCode=0;

    /**
     * Read from the isFromEPB argument in initView and passed to the record adapter.
     */
    private boolean fromEpb=false;


    private void loadRecords() {
        // Every filter goes out with every page, so load-more pages match the filters used for
        // page 1.
        presenter.loadMaintainList(AppContext.getInstance().getCompany().getId(),startDate, endDate, statusCode,keyword, page);
    }

    @Subscribe
    public void mrfEvent(EventBean event) {
        if (event.getEvent() == 4197) {
            refreshlayout.autoRefresh();
        }
    }

    @OnClick({R.id.ll_time,R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // The picker opens on the current range, with today's date also passed in. cancel
                // leaves the range and the list unchanged.
                TimePickers.showDateRangePicker(activity, startDate, endDate, DateUtils.getToday(), new TimePickers.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date ds, Date de) {
                        String startText = DateUtils.formatDate(ds);
                        String endText = DateUtils.formatDate(de);
                        // Each picked date is formatted and then converted with toDateString, so
                        // the field and its label hold the same text.
                        startDate = DateUtils.toDateString(startText);
                        tvTimeStart.setText(startDate);
                        endDate = DateUtils.toDateString(endText);
                        tvTimeEnd.setText(endDate);
                        presenter.setRefreshing(false);
                        page = 1;
                        loadRecords();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_status:
                // The options are added only once. Later clicks reuse the list, and statusIndex
                // preselects the last choice.
                if(statusOptions.size()==0){
                    statusOptions.add("全部");
                    statusOptions.add("正常");
                    statusOptions.add("超时");
                }
                TimePickers.showSingleChoice(activity, "选择养护状态", statusOptions,statusIndex, new TimePickers.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index, String item) {
                        statusCode=index;
                        statusIndex=index;
                        // Index 0 shows a combined "all maintenance statuses" label instead of the
                        // bare option text.
                        if(statusIndex==0){
                            tv_status.setText("全部养护状态");
                        }else{
                            tv_status.setText(item);
                        }
                        presenter.setRefreshing(false);
                        // Restarting at page 1 makes the new result replace the old rows.
                        page = 1;
                        loadRecords();
                    }
                });
                break;

        }
    }

    @Override
    public void showMaintainList(List<MaintainList.Maintain> mdfs) {
        loadingLayout.onShowData();
        // a full page of 30 means more may follow
        refreshlayout.setEnableLoadMore(mdfs.size() == 30);
        // Page 1 replaces the list and later pages append, e.g. a second full page of 30 gives 60
        // rows.
        if (page == 1) {
            maintains.clear();
        }
        maintains.addAll(mdfs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEquipMaintainList(List<MaintainList.Maintain> mdfs) {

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
    public void showMessageRes(int msgId) {
        // Only code 69703 is handled. On page 1 the list is emptied and the empty state is shown.
        // On a later page, page steps back (for example from 4 to 3) so it again names the last
        // page that had rows.
        if (msgId == 69703) {
            refreshlayout.setEnableLoadMore(false);
            if (page == 1) {
                maintains.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无养护记录");
            } else {
                page--;
            }
        }
    }

    @Override
    public void initData() {
        EventHelper.register(this);
        // The default range runs from getDateBefore(1) to today, and both labels are set to match
        // so the first load and the display agree.
        startDate = DateUtils.toDateString(DateUtils.getDateBefore(1));
        endDate = DateUtils.getToday();
        tvTimeStart.setText(startDate);
        tvTimeEnd.setText(endDate);
        // maintains is shared with the adapter, which is why later changes only need
        // notifyDataSetChanged.
        rcvList.setAdapter(adapter = new MaintainRecordListAdapter(context, maintains,fromEpb));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(activity, MaintainRecordDetailListActivity.class);
                intent.putExtra("Maintain", maintains.get(position));
                startActivity(intent);
            }
        });
        loadRecords();
    }

    @Override
    public void initView() {
        // Without arguments fromEpb stays false; newInstance always supplies the flag.
        fromEpb=getArguments()!=null&&getArguments().getBoolean("isFromEPB");
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.setRefreshing(true);//已经下拉刷新
                loadRecords();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.setRefreshing(true);//已经下拉刷新
                loadRecords();
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etSearch);
                keyword = etSearch.getText().toString().trim();
                presenter.setRefreshing(false);
                page = 1;
                loadRecords();
                return true;
            }
            return false;
        });

        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
    }

    /**
     * The flag is stored in the fragment's arguments, so it survives when the system recreates the
     * fragment, which a constructor parameter would not.
     */
    public static MaintainRecordFragment  newInstance(boolean isFromEPB){
        MaintainRecordFragment fragment=new MaintainRecordFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isFromEPB",isFromEPB);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void hideMessage() {
        // page decides which spinner to stop: 1 covers refresh, search and filter loads.
        if (page == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintain_record;
    }

    @Override
    protected MaintainPresenterImpl createPresenter() {
        return new MaintainPresenterImpl(activity);
    }
}
