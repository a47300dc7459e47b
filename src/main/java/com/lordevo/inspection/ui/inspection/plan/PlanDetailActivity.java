/*
 * Shows an inspection plan for one day as a grid: a horizontal header of shifts, and a left and a
 * right list both built from the same point rows. The table always comes from the presenter
 * through refreshPlanData, by user id or by department. Results arrive in showPlanTable, which
 * refills the shared lists in place. The left and right lists copy each other's vertical
 * scrolling. The landscape button passes the currently held table and the query settings to the
 * landscape screen, so that screen can draw it without loading it again.
 */
package com.lordevo.inspection.ui.inspection.plan;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INLeftPointListAdapter;
import com.lordevo.inspection.adapter.INPlanRightTopTimeListAdapter;
import com.lordevo.inspection.adapter.INRightContentListAdapter;
import com.lordevo.inspection.adapter.INRightPersonNameListAdapter;
import com.lordevo.inspection.bean.in_bean.InspectionTableDetail;
import com.lordevo.inspection.bean.in_bean.PlanTableDetailList;
import com.lordevo.inspection.dialog.MessageDialog;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.views.TouchHorizontalScrollView;
import com.lordevo.inspection.views.TouchRelativeLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlanDetailActivity extends BaseActivity<PlanContract.PlanView, PlanPresenterImpl> implements PlanContract.PlanView {
    /*
     * 巡检计划详情
     * */
    @BindView (R.id.tv_title)
    TextView                               tvTitle;
    @BindView (R.id.toolbar)
    Toolbar                                toolbar;

    @BindView (R.id.horizontal_scrollview)
    TouchHorizontalScrollView              horizontalScrollview;
    @BindView (R.id.rcv_top)
    RecyclerView                           rcvTop;
    @BindView (R.id.rcv_left)
    RecyclerView                           rcvLeft;
    @BindView (R.id.rcv_right)
    RecyclerView                           rcvRight;
    @BindView (R.id.rl_left)
    TouchRelativeLayout                    rlLeft;
    @BindView (R.id.rl_content)
    RelativeLayout                         rlContent;
    @BindView (R.id.ll_time)
    LinearLayout       ll_time;
    @BindView (R.id.tv_time)
    TextView        tv_time;
    @BindView (R.id.tv_landscape)
    TextView        tvLandscape;
    /**
     * Kept so the landscape screen can receive the department name along with deptId.
     */
    String deptName;

    DefaultLoadingLayout              loadingLayout;
    INPlanRightTopTimeListAdapter     topAdapter;
    INLeftPointListAdapter            leftAdapter;
    INRightPersonNameListAdapter      rightAdapter;
    /**
     * Holds the last table received. The landscape screen gets it, and it is set back to null when
     * the error code clears the grid.
     */
    PlanTableDetailList planTableDetail;
    int     errorCode = 0;
    boolean isCompany = false;
    String  selectDay = "";
    String  deptId    = "";
    /**
     * Both row adapters are built on this one list and refreshed by refilling it in place. The
     * child-name dialog also reads it by row position.
     */
    List<InspectionTableDetail.PointTable> data = new ArrayList<>();
    List<String>                               top  = new ArrayList<>();

    // 保存滚动监听器引用，销毁时移除
    RecyclerView.OnScrollListener rcvLeftScrollListener;
    RecyclerView.OnScrollListener rcvRightScrollListener;

    /**
     * The right list only scrolls vertically. The loading layout starts in the empty state, and
     * scroll listeners tie the two lists together.
     */
    @Override
    protected void initView() {
        initToolbar(toolbar);
        rcvTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvLeft.setLayoutManager(new LinearLayoutManager(this));
        rcvRight.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rlContent);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(Color.WHITE);
        loadingLayout.onEmpty("暂无数据");
        // 左右两个列表同步纵向滚动
        rcvLeftScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Passes true while the left list is dragging or settling and false once it is
                    // idle.
                    horizontalScrollview.setIntercept((newState != RecyclerView.SCROLL_STATE_IDLE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is copied only while this list itself is scrolling. The mirrored
                // scrollBy leaves the other list idle, so its listener does not send the movement
                // back.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rcvRight.scrollBy(dx, dy);
                }
            }
        };
        rcvLeft.addOnScrollListener(rcvLeftScrollListener);
        rcvRightScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    rlLeft.setIntercept((newState != RecyclerView.SCROLL_STATE_IDLE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    // The same rule applies in the other direction: a mirrored movement is never
                    // passed on again.
                    rcvLeft.scrollBy(dx, dy);
                }
            }
        };
        rcvRight.addOnScrollListener(rcvRightScrollListener);
    }

    @Override
    protected void initData() {
        isCompany = getIntent().getBooleanExtra("isCompany", false);
        selectDay = getIntent().getStringExtra("selectDay");

        if (isCompany) {
            ll_time.setVisibility(View.VISIBLE);
            // In company mode an empty or missing day falls back to today, so the date row and the
            // request always have a day. Outside company mode the incoming value is used as is.
            if (TextUtils.isEmpty(selectDay)) {
                selectDay = DateUtils.getToday();
            }
            deptId = getIntent().getStringExtra("deptId");
            deptName = getIntent().getStringExtra("deptName");
            tvTitle.setText(deptName);
            tv_time.setText(selectDay);
        } else {
            tvTitle.setText(selectDay);
        }

        rcvTop.setAdapter(topAdapter = new INPlanRightTopTimeListAdapter(this, top));
        rcvLeft.setAdapter(leftAdapter = new INLeftPointListAdapter(this, data));
        rcvRight.setAdapter(rightAdapter = new INRightPersonNameListAdapter(this, data));
        // Tapping a name in the right list opens a dialog. pointPosition must index data, and
        // index must index that row's getPatrolExecutors list.
        rightAdapter.setChildClickListener(new INRightContentListAdapter.OnChildNameClickListener() {
            @Override
            public void onChildNameClick(int pointPosition, int index) {
                MessageDialog dialog = new MessageDialog(PlanDetailActivity.this, "全部巡检人", data.get(pointPosition)
                        .getPatrolExecutors()
                        .get(index), "确定");
                dialog.show();
            }
        });

        // The table is always requested here, even when one could have been passed in.
        refreshPlanData();
    }

    /**
     * Sends the request in one of two forms: a company view sends a blank user id with deptId, and
     * any other view sends the logged-in user's id with a blank department. Both forms use
     * selectDay.
     */
    private void refreshPlanData() {
        if (isCompany) {
            presenter.loadPlanTable("", deptId, selectDay);
        } else {
            presenter.loadPlanTable(AppContext.getInstance().getTokenInfo().getId(), "", selectDay);
        }
    }

    @Override
    public void onDestroy() {
        // 移除滚动监听器
        try {
            // Listeners are removed before super.onDestroy. The null checks cover view fields that
            // the binding's unbind has already cleared.
            if (rcvLeft != null) {
                rcvLeft.removeOnScrollListener(rcvLeftScrollListener);
            }
            if (rcvRight != null) {
                rcvRight.removeOnScrollListener(rcvRightScrollListener);
            }
            rcvLeftScrollListener = null;
            rcvRightScrollListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @OnClick ({R.id.ll_time, R.id.tv_landscape})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                TimePickers.showDatePickerWithDefaults(this, selectDay, "2050-01-01", new TimePickers.DateSelectListener() {

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onDateSelected(Date date) {
                        // The picked Date becomes a date string, then display form. That value is
                        // stored, shown, and used for the reload.
                        String s = DateUtils.toDateString(date);
                        selectDay = DateUtils.toDisplayDate(s);
                        tv_time.setText(selectDay);
                        refreshPlanData();
                    }
                });

                break;
            case R.id.tv_landscape:
                // planTableDetail goes along as a Serializable extra. When it is null, before the
                // first load or after a cleared error, the landscape screen requests the table
                // itself.
                Intent intent = new Intent(this, LandScapePlanDetail2Activity.class);
                intent.putExtra("isCompany", isCompany);
                intent.putExtra("deptId", deptId); //公司查看时，已选部门的ID
                intent.putExtra("deptName", deptName); //公司查看时，已选部门的名称
                intent.putExtra("selectDay", selectDay); //公司查看时，当前选中的时间
                intent.putExtra("mTableDetailData", planTableDetail);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showPlanTable(PlanTableDetailList list) {
        // Replaces both backing lists in place and notifies all three adapters. An empty row list
        // shows the empty state even if shifts exist.
        this.planTableDetail = list;
        top.clear();
        top.addAll(planTableDetail.getShifts());
        data.clear();
        data.addAll(planTableDetail.getExecutors());
        topAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
        if (data.size() == 0) {
            loadingLayout.onEmpty("暂无数据");
        } else {
            loadingLayout.onShowData();
        }
    }

    @Override
    protected PlanPresenterImpl createPresenter() {
        return new PlanPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_plan_detail;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int redId) {
        // Only this code is handled; other resource ids are ignored. Dropping planTableDetail
        // keeps the landscape screen from being handed the table that was just cleared.
        if (redId == 69699) {
            // 该错误码时清空数据并显示空状态
            this.planTableDetail = null;
            errorCode = 0;
            top.clear();
            data.clear();
            topAdapter.notifyDataSetChanged();
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
            loadingLayout.onEmpty("暂无数据");
        }
    }

    @Override
    public void hideMessage() {

    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

}
