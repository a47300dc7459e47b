/*
 * Screen listing per-department daily inspection statistics for one day, paged 20 at a time with
 * pull-to-refresh, load-more and a department filter. initView wires the refresh layout and
 * empty-state layout; initData reads the status extra, sets the title, creates the adapter and
 * starts the first log and department loads. Results come back through showLogs, showDepartments,
 * showMessageRes and showMessage, which all read and adjust the shared pageNum. Selecting a
 * department resets to page 1 and reloads; tapping a row opens the table screen for that day's
 * report.
 */
package com.lordevo.inspection.ui.inspection.progress_state;

import android.content.Intent;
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
import com.lordevo.inspection.adapter.INProgressStateListAdapter;
import com.lordevo.inspection.bean.in_bean.DepartmentList;
import com.lordevo.inspection.bean.in_bean.LogFromList;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.inspection.progress_state.detail.INStateTableActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class INProgressStateActivity extends BaseActivity<InProgressContract.InProgressView,InProgressPresenterImpl> implements InProgressContract.InProgressView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_dept_name)
    TextView tvDeptName;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Overwritten in initData from the "status" extra, where a missing extra becomes -1; this
     * default only holds before that.
     */
    int status = 1;
    /**
     * One-based page number sent with every log request; it is incremented before a load-more and
     * rolled back when that page fails or comes back empty.
     */
    int pageNum = 1;
    INProgressStateListAdapter adapter;
    DefaultLoadingLayout loadingLayout;
    List<LogFromList.LogFrom> logs = new ArrayList<>();
    /**
     * Set to today in initData; also passed on to the detail screen when a row is tapped.
     */
    String selectDay = "";
    /**
     * An empty id means no department filter, which the presenter then leaves out of the request.
     */
    String departmentId = "";
    List<DepartmentList.Department> departments = new ArrayList<>();
    /**
     * Parallel to departments but shifted by one, since index 0 holds the all-departments label;
     * names[i] belongs to departments[i - 1].
     */
    List<String> departmentNames = new ArrayList<>();
    int selectedDeptIndex = 0;

    private void loadDepartments() {
        presenter.loadDepartments(AppContext.getInstance().getCompany().getId());
    }

    private void loadLogs() {
        presenter.loadLogs(AppContext.getInstance().getCompany().getId(), selectDay, departmentId, status, pageNum);
    }

    @Override
    public void showLogs(List<LogFromList.LogFrom> data) {
        loadingLayout.onShowData();
        // a full page of 20 means more pages may follow
        refreshlayout.setEnableLoadMore(data.size() == 20);
        // Page 1 replaces the list, so a refresh or a new department does not stack on stale rows;
        // later pages append.
        if (pageNum == 1) {
            logs.clear();
        }
        logs.addAll(data);
        adapter.notifyDataSetChanged();

    }


    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_progress_state;
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        // Refresh restarts at page 1; load-more increments first, so a request for page 3 is sent
        // with pageNum already 3.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.setCancelable(true);
                loadLogs();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                presenter.setCancelable(true);
                loadLogs();
            }
        });
        // The empty/error layout wraps the refresh layout and is what showLogs and the empty case
        // switch between.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(-1);
    }

    @Override
    protected InProgressPresenterImpl createPresenter() {
        return new InProgressPresenterImpl(this);
    }


    @Override
    protected void initData() {
        // The status also picks the title: -1 for today's progress (the presenter then omits
        // target), 1 for missed inspections, anything else for anomalies.
        status = getIntent().getIntExtra("status", -1);
        if (status == -1) {
            tvTitle.setText("今日进展");
        } else if (status == 1) {
            tvTitle.setText("漏检情况");
        } else {
            tvTitle.setText("异常情况");
        }
        selectDay = DateUtils.getToday();
        // The adapter shares the logs list itself, so changing logs and calling
        // notifyDataSetChanged is enough to redraw.
        rcvList.setAdapter(adapter = new INProgressStateListAdapter(this, logs, status));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(INProgressStateActivity.this, INStateTableActivity.class);
                // The tapped row's report id, the selected day, the status (as "target") and the
                // department name are what the table screen receives.
                intent.putExtra("reportDayId", logs.get(position).getReportDayId());
                intent.putExtra("selectDay", selectDay);
                intent.putExtra("target", status);
                intent.putExtra("deptName", logs.get(position).getDepartmentName());
                startActivity(intent);
            }
        });
        // Logs and departments load together at startup; the department picker only works once the
        // second call has filled departments.
        loadLogs();
        loadDepartments();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageNum > 1 && refreshlayout.isLoading()) {
            pageNum -= 1;
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void hideMessage() {
        // The request finished, so whichever indicator matches the current page is closed: refresh
        // for page 1, load-more otherwise.
        if (pageNum == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void showMessageRes(int resId) {
        // 69696 is what the presenter sends for a null body, null data or an empty list. On page 1
        // the list is emptied and the empty state shown; on a later page the counter steps back
        // (e.g. 3 to 2) and load-more is turned off because nothing more came.
        if (resId == 69696) {
            if (pageNum == 1) {
                logs.clear();
                adapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无数据");
            } else {
                pageNum -= 1;
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }


    @OnClick(R.id.rl_dept)
    public void onViewClicked() {
        // Until departments have arrived, a tap only starts a new fetch and returns; the user must
        // tap again to get the picker.
        if (departments.size() == 0) {
            ToastUtils.show("正在获取部门列表");
            presenter.setCancelable(false);
            loadDepartments();
            return;
        }
        TimePickers.showSingleChoice(this, "选择部门", departmentNames, selectedDeptIndex, new TimePickers.ItemSelectListener() {
            @Override
            public void onItemSelected(int index, String item) {
                selectedDeptIndex = index;
                tvDeptName.setText(item);
                // index 0 is the "all departments" entry
                if (selectedDeptIndex == 0) {
                    departmentId = "";
                } else {
                    // Picker index 3, for example, maps to departments.get(2) because of the extra
                    // first entry.
                    departmentId = departments.get(selectedDeptIndex - 1).getDepartmentId();
                }
                // A new filter restarts paging so showLogs replaces the list instead of appending.
                pageNum = 1;
                presenter.setCancelable(false);
                loadLogs();
            }
        });
    }

    @Override
    public void showDepartments(List<DepartmentList.Department> departmentList) {
        // A null list keeps any previously loaded departments and only shows a toast; otherwise
        // both lists are rebuilt together so their offset-by-one pairing holds.
        if (departmentList != null) {
            departments.clear();
            departments.addAll(departmentList);
            departmentNames.clear();
            departmentNames.add("全部部门");
            for (DepartmentList.Department item : departments
            ) {
                departmentNames.add(item.getDepartmentName());
            }
        } else {
            ToastUtils.show("暂无部门列表");
        }
    }
}
