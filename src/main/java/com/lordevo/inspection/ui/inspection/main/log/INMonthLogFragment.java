/*
 * Shows a paged list of department month reports for one chosen month and, optionally, one
 * department, and opens the detail screen for a tapped row. pageNum is the shared cursor: refresh
 * and filter changes reset it to 1, load-more raises it first, and showMessageRes or showMessage
 * step it back when a later page is empty or fails. Page 1 results replace the rows in logs and
 * later pages are appended. Departments are fetched once at start, and fetched again from the
 * department tap while the list is still empty.
 */
package com.lordevo.inspection.ui.inspection.main.log;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INProgressStateListAdapter;
import com.lordevo.inspection.bean.in_bean.DepartmentList;
import com.lordevo.inspection.bean.in_bean.LogFromList;
import com.lordevo.inspection.ui.inspection.log_detail.MonthLogDetailActivity;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 巡检日志：按月份和部门分页显示各部门的月报，点击进入月报表格
 */
public class INMonthLogFragment extends BaseFragment<LogContract.LogView, LogPresenterImpl> implements LogContract.LogView {

    RecyclerView rcv_list;
    SmartRefreshLayout refreshlayout;
    TextView tv_time;
    TextView tv_dept_name;

    /**
     * Page to request; it starts at 1, and only the load-more path raises it.
     */
    int pageNum = 1;
    /**
     * 月份，如 2024-05
     */
    String reportMonth;
    /**
     * An empty string asks for every department; the department picker sets it.
     */
    String departmentId = "";
    List<LogFromList.LogFrom> logs = new ArrayList<>();
    INProgressStateListAdapter adapter;
    DefaultLoadingLayout loadingLayout;
    List<DepartmentList.Department> departments = new ArrayList<>();
    // 第 0 项是“全部部门”，departments 比它少一位
    List<String> departmentNames = new ArrayList<>();
    /**
     * Index into departmentNames, so 0 means all departments.
     */
    int selectedDeptIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_month_log;
    }

    @Override
    protected LogPresenterImpl createPresenter() {
        return new LogPresenterImpl(activity);
    }

    private void loadMonthLogs() {
        presenter.loadMonthLogs(AppContext.getInstance().getCompany().getId(), reportMonth, departmentId, pageNum);
    }

    private void loadDepartments() {
        presenter.loadDepartments(AppContext.getInstance().getCompany().getId());
    }

    @Override
    public void initView() {
        rcv_list.setLayoutManager(new LinearLayoutManager(activity));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Pull gestures call setCancelable(true), while the picker-driven reloads below
                // use false.
                presenter.setCancelable(true);
                loadMonthLogs();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 先翻页再请求，该页为空时 showMessageRes 退回
                pageNum++;
                presenter.setCancelable(true);
                loadMonthLogs();
            }
        });
        // Wraps the refresh layout so the empty and data states replace the list area; the empty
        // view is restyled and its error button hidden.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, refreshlayout);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(Color.WHITE);
    }

    @Override
    public void initData() {
        reportMonth = DateUtils.getCurrentMonth();
        tv_time.setText(DateUtils.formatMonth(reportMonth) + "月");
        rcv_list.setAdapter(adapter = new INProgressStateListAdapter(activity, logs, 0));
        // Passes the tapped row's department id and name with the month currently held in
        // reportMonth.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(activity, MonthLogDetailActivity.class);
            intent.putExtra("departmentId", logs.get(position).getDepartmentId());
            intent.putExtra("reportMonth", reportMonth);
            intent.putExtra("deptName", logs.get(position).getDepartmentName());
            startActivity(intent);
        });
        // The two requests start independently; the list does not wait for the departments.
        loadMonthLogs();
        loadDepartments();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                TimePickers.showMonthPicker(activity, new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // Keeps the first seven characters of the formatted date as the month key,
                        // then reloads from page 1.
                        reportMonth = DateUtils.formatDate(date).substring(0, 7);
                        tv_time.setText(DateUtils.formatMonth(reportMonth) + "月");
                        pageNum = 1;
                        presenter.setCancelable(false);
                        loadMonthLogs();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_dept_name:
                // 部门列表还没有取到时重新获取，不打开选择框
                if (departments.size() == 0) {
                    ToastUtils.show("正在获取部门列表");
                    presenter.setCancelable(false);
                    loadDepartments();
                    return;
                }
                TimePickers.showSingleChoice(activity, "选择部门", departmentNames, selectedDeptIndex, (index, item) -> {
                    selectedDeptIndex = index;
                    tv_dept_name.setText(item);
                    // Index 0 is the all-departments entry, so picker index n maps to
                    // departments[n - 1]: index 3 selects the third department, and index 0 sends
                    // an empty id.
                    departmentId = index == 0 ? "" : departments.get(index - 1).getDepartmentId();
                    pageNum = 1;
                    presenter.setCancelable(false);
                    loadMonthLogs();
                });
                break;
        }
    }

    @Override
    public void showLogs(List<LogFromList.LogFrom> logs) {

    }

    @Override
    public void showMonthLogs(List<LogFromList.LogFrom> data) {
        loadingLayout.onShowData();
        // 满 20 条才可能有下一页
        refreshlayout.setEnableLoadMore(data.size() == 20);
        // Page 1 replaces the rows, as after a filter change; later pages append to them.
        if (pageNum == 1) {
            logs.clear();
        }
        logs.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDepartments(List<DepartmentList.Department> departmentList) {
        // A null list keeps the departments loaded before; a non-null one rebuilds both lists
        // together so they stay offset by exactly one.
        if (departmentList != null) {
            departments.clear();
            departments.addAll(departmentList);
            departmentNames.clear();
            departmentNames.add("全部部门");
            for (DepartmentList.Department item : departments) {
                departmentNames.add(item.getDepartmentName());
            }
        } else {
            ToastUtils.show("暂无部门列表");
        }
    }

    @Override
    public void showMessageRes(int resId) {
        // For resId 69705, page 1 clears the rows and shows the empty view, while a later page
        // undoes the increment from onLoadMore and turns load-more off; other ids are ignored.
        if (resId == 69705) {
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
        // Ends the gesture that matches the current page: page 1 finishes the refresh, later pages
        // finish load-more.
        if (pageNum == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }
}
