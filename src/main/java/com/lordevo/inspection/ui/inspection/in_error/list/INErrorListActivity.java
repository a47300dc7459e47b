/*
 * Displays a paged list of inspection error points with pull-to-refresh and load-more, limited by
 * a date range and a solve-status choice. Refresh, load-more, the range picker, the status picker
 * and an event with code 4161 all set page and then call loadData. The presenter created here
 * reports back through finishRefresh, showMessage and onRequestFailed. Page is the shared state:
 * finishRefresh reads it to end either the refresh or the load-more gesture, and onRequestFailed
 * reads it to choose between an empty screen and undoing the page step. onRequestFailed uses
 * loadingLayout from initView and the adapter from initData, so both must have run before a
 * failure arrives.
 */
package com.lordevo.inspection.ui.inspection.in_error.list;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INAllErrorListAdapter;
import com.lordevo.inspection.bean.in_bean.ErrorImageList;
import com.lordevo.inspection.bean.in_bean.ErrorPointList;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.inspection.bean.in_bean.PointErrorContentList;
import com.lordevo.inspection.errorpoint.ErrorPointContract;
import com.lordevo.inspection.errorpoint.ErrorPointPresenter;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.inspection.in_error.detail.INErrorDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ErrorPointContract.View2 so that the ErrorPointPresenter from createPresenter can
 * call back into this screen.
 */
public class INErrorListActivity extends BaseActivity<ErrorPointContract.View2, ErrorPointPresenter> implements ErrorPointContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    DefaultLoadingLayout loadingLayout;
    INAllErrorListAdapter adapter;
    /**
     * Rows given to the adapter in initData; onRequestFailed clears this list and notifies the
     * adapter when the first page has no results.
     */
    List<ErrorPointList.ErrorPoint> errorPoints=new ArrayList<>();
    List<String> statusOptions=new ArrayList<>();
    /**
     * Page number starting at 1; refresh and every filter change reset it to 1, and load-more adds
     * one. finishRefresh and onRequestFailed compare it with 1 to tell a first-page result from a
     * later page.
     */
    int page=1;
    /**
     * Both are empty until initData sets the default range, and they are overwritten whenever a
     * range is picked.
     */
    String startDate="",endDate="";
    // -1: all, otherwise the index of the chosen option minus one
    int solveStatusFilter=-1;
    /**
     * Position of the current choice in statusOptions, handed back to the picker so it opens on
     * the last selection; 0 is the first option.
     */
    private int statusIndex=0;
    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_error_list;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.view_top;
    }


    @Override
    protected void initView() {
        setupToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        // Both gestures pass true to setPullRefresh, while the two pickers pass false before
        // reloading.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                presenter.setPullRefresh(true);
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this page turns out to have no results, onRequestFailed takes this step back.
                page++;
                presenter.setPullRefresh(true);
                loadData();
            }
        });
        // The loading layout wraps refreshlayout, so its empty state covers the list area.
        loadingLayout= SmartLoadingLayout.createDefaultLayout(this,refreshlayout);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(-1);
    }

    @Override
    protected ErrorPointPresenter createPresenter() {
        return new ErrorPointPresenter(this);
    }

    @Override
    protected void initData() {
        // Registers this activity for events so that INELAEvent receives them.
        EventHelper.register(this);
        rcvList.setAdapter(adapter=new INAllErrorListAdapter(this,errorPoints));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every point opens the detail screen with its id under "id".
                if(errorPoints.get(position).getSolveStatus()==1){
                    Intent intent=new Intent(INErrorListActivity.this,INErrorDetailActivity.class);
                    intent.putExtra("id",errorPoints.get(position).getId());
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(INErrorListActivity.this,INErrorDetailActivity.class);
                    intent.putExtra("id",errorPoints.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        // The default range runs from the day before today through today, and both fields show it
        // before the first load.
        startDate= DateUtils.toDayString(DateUtils.getDateBefore(1));
        endDate=DateUtils.getToday();
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        loadData();
    }

    /**
     * Only an event with code 4161 restarts from page 1; any other event is ignored.
     * setPullRefresh is not called, so the presenter keeps the last flag it was given.
     */
    @Subscribe
    public void INELAEvent(EventBean eventBean){
        if (eventBean.getEvent()==4161){
            page=1;
            loadData();
        }
    }

    private void loadData() {

    }

    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.tv_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
            // Both date fields open the same range picker, seeded with the current start and end
            // strings.
            case R.id.tv_end_time:
                TimePickers.showDateRangePicker(INErrorListActivity.this, startDate, endDate, "", new TimePickers.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        String startStr = DateUtils.formatDate(start);
                        String endStr = DateUtils.formatDate(end);
                        // Each picked Date is formatted and then converted to the day string that
                        // the fields display and loadData's range uses.
                        startDate = DateUtils.toDayString(startStr);
                        tvStartTime.setText(startDate);
                        endDate=DateUtils.toDayString( endStr);
                        tvEndTime.setText(endDate);
                        presenter.setPullRefresh(false);
                        page=1;
                        loadData();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_status:
                // The three options are added only on the first open, because the size check stops
                // later opens from adding them again. Their order matters, since a position minus
                // one becomes solveStatusFilter.
                if(statusOptions.size()==0){
                    statusOptions.add("全部处理情况");
                    statusOptions.add("未处理");
                    statusOptions.add("已处理");
                }
                TimePickers.showSingleChoice(INErrorListActivity.this, "选择处理情况", statusOptions, statusIndex, new TimePickers.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index, String item) {
                        statusIndex=index;
                        // With three options, position 0 gives -1, position 1 gives 0 and position
                        // 2 gives 1.
                        solveStatusFilter=index-1;
                        tvStatus.setText(item);
                        presenter.setPullRefresh(false);
                        page=1;
                        loadData();
                    }
                });
                break;
        }
    }

    @Override
    public void finishRefresh() {
        // Page 1 means a refresh or filter reload was in progress, so the refresh ends; any higher
        // page came from load-more.
        if(page==1){
            refreshlayout.finishRefresh();
        }else{
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void showErrorImages(List<ErrorImageList.ErrorImage> errorImages) {

    }


    @Override
    public void showPointDetail(PatrolLogPlanPointVo pointDetail) {

    }

    @Override
    public void showHasError(boolean hasError) {

    }

    @Override
    public void showPointErrorContents(List<PointErrorContentList.PointErrorInfo> errorContents) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onRequestFailed(int code) {
        // 69668: no results; show the empty state on the first page, otherwise step the page back
        if(code==69668){
            // On page 1 the list is cleared so rows from an earlier range or status do not stay
            // under the empty message.
            if(page==1){
                errorPoints.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无巡检异常");
            }else{
                // For example, a load-more to page 3 with no results sets page back to 2 and turns
                // off further load-more.
                page--;
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }


}
