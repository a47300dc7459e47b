/*
 * Shows one day's inspection progress as a table with frozen headers: time slots across the top,
 * point names in a left column, and result cells on the right. initData reads the intent extras
 * and builds three adapters over lists the activity owns, then loadTable asks the presenter for
 * data. The presenter replies through showInspectionTable, which refills those same lists in place
 * and notifies every adapter. Paired scroll listeners keep the left column and the right cells
 * vertically aligned. The plan picker swaps reportDayId and reloads, and tapping a submitted cell
 * opens the point check detail screen.
 */
package com.lordevo.inspection.ui.inspection.progress_state.detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INLeftPointListAdapter;
import com.lordevo.inspection.adapter.INRightContentListAdapter;
import com.lordevo.inspection.adapter.INRightTopTimeListAdapter;
import com.lordevo.inspection.bean.in_bean.GetINPointDetail;
import com.lordevo.inspection.bean.in_bean.InspectionTableDetail;
import com.lordevo.inspection.bean.in_bean.PlanList;
import com.lordevo.inspection.dialog.MessageDialog;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.inspection.home_point_detail.INPointCheckDetailActivity;
import com.lordevo.inspection.views.TouchHorizontalScrollView;
import com.lordevo.inspection.views.TouchRelativeLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作进度状态表
 */
public class INStateTableActivity extends BaseActivity<InStateTableContract.View2, InStateTablePresenter>
        implements InStateTableContract.View2 {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_landscape)
    TextView tvLandscape;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.ll_x_t)
    LinearLayout llXT;

    @BindView(R.id.rcv_top)
    RecyclerView rcvTop;
    @BindView(R.id.rcv_right)
    RecyclerView rcvRight;
    @BindView(R.id.horizontal_scrollview)
    TouchHorizontalScrollView horizontalScrollview;
    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R.id.rl_left)
    TouchRelativeLayout rlLeft;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Filled from the last loaded table; when it is empty, tapping the plan selector triggers a
     * reload instead of opening the picker.
     */
    List<PlanList.INPlan> planList = new ArrayList<>();//点击选择计划
    /**
     * The adapters keep references to these lists, so they are cleared and refilled in place and
     * never reassigned.
     */
    List<String> timeList = new ArrayList<>();//时间得集合
    INRightTopTimeListAdapter topAdapter;//时间集合适配器
    /**
     * Shared by the left and right adapters, so row i in both lists is always the same point.
     */
    List<InspectionTableDetail.PointTable> tableDataList = new ArrayList<>();//表格数据集合
    INLeftPointListAdapter leftAdapter;//左侧得的集合
    INRightContentListAdapter rightAdapter;//右侧得的集合

    /**
     * Plan key sent to the server; replaced when a plan is picked, and matched against planList
     * after each load.
     */
    String reportDayId;
    String selectDay;
    String deptName;//目标科室

    List<String> planNameList = new ArrayList<>();//名称的集合
    /**
     * Index into planList that the picker preselects.
     */
    int selectedPlanIndex = 0;
    /**
     * Last table loaded, or null after an empty response; cell taps read the department and report
     * day from it, and the landscape button passes it on.
     */
    InspectionTableDetail.InspectionTable inspectionTable;
    DefaultLoadingLayout loadingLayout;
    /**
     * -1 means no target extra was given, and the presenter then leaves the "target" parameter
     * out.
     */
    int target = -1;
    /**
     * The screen a submitted cell opens; the landscape table opens the landscape one.
     */
    Class<?> pointCheckDetailClass = INPointCheckDetailActivity.class;

    /**
     * Always reuses the current reportDayId and target; the result arrives later in
     * showInspectionTable.
     */
    private void loadTable() {
        presenter.loadInspectionTable(reportDayId, target);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_state_table;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initView() {
        setupToolbar(toolbar);

        // The time header scrolls horizontally, and the left column stacks rows vertically.
        rcvTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvLeft.setLayoutManager(new LinearLayoutManager(this));
        // The right list refuses horizontal scrolling, so on its own it moves only vertically.
        rcvRight.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // Wraps rlContent and starts in the empty state until showInspectionTable reports rows.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rlContent);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(Color.WHITE);
        loadingLayout.onEmpty("暂无数据");

        initScrollListeners();
    }

    RecyclerView.OnScrollListener rightScrollListener, leftScrollListener;

    // Keeps the left column and the right table scrolled in step
    private void initScrollListeners() {

        // While the left column is moving, setIntercept(true) is set on horizontalScrollview; it
        // goes back to false once the column is idle.
        leftScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Errors here are printed and ignored so that scrolling is not interrupted.
                try {
                    horizontalScrollview.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dX, int dY) {
                super.onScrolled(recyclerView, dX, dY);
                // Forwards movement only while this list is scrolling itself. The other list stays
                // idle while it is moved by scrollBy, so its listener does not echo the movement
                // back.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rcvRight.scrollBy(dX, dY);
                }
            }
        };
        rcvLeft.addOnScrollListener(leftScrollListener);

        rightScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Mirrors the left listener: while the right cells move, rlLeft is told to
                    // intercept.
                    rlLeft.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dX, int dY) {
                super.onScrolled(recyclerView, dX, dY);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rcvLeft.scrollBy(dX, dY);
                }
            }
        };

        rcvRight.addOnScrollListener(rightScrollListener);
    }

    @Override
    protected void initData() {
        // Missing string extras come back null; a missing target defaults to -1.
        reportDayId = getIntent().getStringExtra("reportDayId");
        selectDay = getIntent().getStringExtra("selectDay");
        deptName = getIntent().getStringExtra("deptName");
        target = getIntent().getIntExtra("target", -1);

        // For example, a formatted day plus "-" plus the department name; without a department,
        // only the day is shown.
        if (!TextUtils.isEmpty(deptName)) {
            tvTitle.setText(DateUtils.formatDay(selectDay) + "-" + deptName);
        } else {
            tvTitle.setText(DateUtils.formatDay(selectDay));
        }

        // Each adapter is built over the shared lists, and showInspectionTable only mutates those
        // lists.
        rcvTop.setAdapter(topAdapter = new INRightTopTimeListAdapter(this, timeList));
        rcvLeft.setAdapter(leftAdapter = new INLeftPointListAdapter(this, tableDataList));
        rcvRight.setAdapter(rightAdapter = new INRightContentListAdapter(this, tableDataList));

        rightAdapter.setOnChildNameClickListener(new INRightContentListAdapter.OnChildNameClickListener() {
            @Override
            public void onChildNameClick(int position, int childPosition) {
                // Shows the full username of the tapped cell; position is the row (point) and
                // childPosition the cell within it.
                new MessageDialog(INStateTableActivity.this, "全部巡检人",
                        tableDataList.get(position).getData().get(childPosition).getUsername(), "确定").show();
            }
        });

        rightAdapter.setOnChildResultClickListener(new INRightContentListAdapter.OnChildResultClickListener() {
            @Override
            public void onChildResultClick(int position, int childPosition) {
                // Only cells whose submit time is non-empty and not "-" open a detail screen; taps
                // on any other cell do nothing.
                if (!TextUtils.isEmpty(tableDataList.get(position).getData().get(childPosition).getSubmitTime())
                        && !TextUtils.equals("-", tableDataList.get(position).getData().get(childPosition).getSubmitTime())) {

                    GetINPointDetail.PointINRecord mPointINRecord = new GetINPointDetail.PointINRecord();
                    mPointINRecord.setReportDayId(reportDayId);
                    // Reads inspectionTable, which was set by the load that produced these rows.
                    mPointINRecord.setDeptName(inspectionTable.getDepartmentName());
                    mPointINRecord.setPatrolUserName(tableDataList.get(position).getData().get(childPosition).getUsername());
                    // Joins the report day, a space and the cell's submit time into one timestamp.
                    mPointINRecord.setTime(inspectionTable.getReportDay() + " " + tableDataList.get(position).getData().get(childPosition).getSubmitTime());
                    String time = tableDataList.get(position).getData().get(childPosition).getTime();
                    if (!TextUtils.isEmpty(time)) {
                        // The cell time is a range such as "08:00~10:00", which yields a start of
                        // reportDay plus " 08:00" and an end of reportDay plus " 10:00".
                        String[] st = time.split("~");
                        LogUtils.debug("-----st=" + st.toString());
                        mPointINRecord.setStartTime(inspectionTable.getReportDay() + " " + st[0]);
                        mPointINRecord.setEndTime(inspectionTable.getReportDay() + " " + st[1]);
                    }

                    // The destination comes from pointCheckDetailClass rather than a fixed class.
                    Intent intent = new Intent(INStateTableActivity.this, pointCheckDetailClass);
                    intent.putExtra("pointName", tableDataList.get(position).getPointName());
                    intent.putExtra("PointINRecord", mPointINRecord);
                    intent.putExtra("mPointId", tableDataList.get(position).getPointKey());
                    startActivity(intent);
                }
            }
        });

        loadTable();


    }

    @Override
    public void onDestroy() {
        // Detaches both scroll listeners before the base teardown; any failure is only printed.
        try {
            if (rcvLeft != null) {
                rcvLeft.removeOnScrollListener(leftScrollListener);
            }
            if (rcvRight != null) {
                rcvRight.removeOnScrollListener(rightScrollListener);
            }
            leftScrollListener = null;
            rightScrollListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_landscape, R.id.ll_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_landscape:
                // Passes the same extras plus the loaded table, which is null if nothing has
                // loaded yet.
                Intent intent = new Intent(this, INLandScapeStateTableActivity.class);
                intent.putExtra("reportDayId", reportDayId);
                intent.putExtra("mTableData", inspectionTable);
                intent.putExtra("selectDay", selectDay);
                intent.putExtra("target", target);
                intent.putExtra("deptName", deptName);
                startActivity(intent);
                break;
            case R.id.ll_plan:
                // With no plans loaded, shows a toast and reloads without the loading dialog
                // instead of opening the picker.
                if (planList.size() == 0) {
                    ToastUtils.show("正在获取计划列表");
                    presenter.setShowLoading(false);
                    loadTable();
                    return;
                }
                // Names are rebuilt on every open, so they match the plans of the last load.
                planNameList.clear();
                if (planNameList.size() == 0) {
                    for (PlanList.INPlan inPlan : planList) {
                        planNameList.add(inPlan.getPlanName());
                    }
                }

                // Choosing an entry stores its index, switches reportDayId to that plan's id,
                // updates the label and reloads the table.
                TimePickers.showSingleChoice(this, "选择计划", planNameList, selectedPlanIndex, new TimePickers.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index, String name) {
                        selectedPlanIndex = index;
                        reportDayId = planList.get(selectedPlanIndex).getReportDayId();
                        tvPlan.setText(name);
                        loadTable();
                    }
                });
                break;
        }
    }

    @Override
    public void showInspectionTable(InspectionTableDetail.InspectionTable mTableData) {
        // A non-null table replaces all three lists wholesale, and any null sub-list leaves its
        // list empty.
        if (mTableData != null) {
            inspectionTable = mTableData;

            planList.clear();
            timeList.clear();
            tableDataList.clear();

            if (mTableData.getPlanList() != null) {
                planList.addAll(mTableData.getPlanList());
            }
            if (mTableData.getTimeList() != null) {
                timeList.addAll(mTableData.getTimeList());
            }
            if (mTableData.getTableData() != null) {
                tableDataList.addAll(mTableData.getTableData());
            }

            // Selects the plan whose id equals reportDayId; if none matches, selectedPlanIndex and
            // the label keep their earlier values.
            for (int i = 0; i < planList.size(); i++) {
                if (TextUtils.equals(reportDayId, planList.get(i).getReportDayId())) {
                    selectedPlanIndex = i;
                    tvPlan.setText(planList.get(i).getPlanName());
                    break;
                }
            }

            topAdapter.notifyDataSetChanged();
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();

            // The empty state depends only on the rows, even when times or plans are present.
            if (tableDataList.size() == 0) {
                loadingLayout.onEmpty("暂无数据");
            } else {
                loadingLayout.onShowData();
            }

        } else {
            // Only the empty state is shown here; the lists keep whatever they held before.
            inspectionTable = null;
            loadingLayout.onEmpty("暂无数据");
        }
    }

    @Override
    public void showMessage(String message) {
        // Server and request messages surface as toasts.
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int messageRes) {

    }

    @Override
    public void hideMessage() {

    }

    @Override
    protected InStateTablePresenter createPresenter() {
        // The presenter is built with this activity, which is the view it reports to.
        return new InStateTablePresenter(this);
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }
}
