/*
 * Drives the patrol execution tab: it fetches the user's current plans, shows one of them, and on
 * each InspectionTimer tick decides whether that shift is upcoming, running or ended, enabling the
 * start button only while it runs. checkId tracks the chosen plan so that reloads keep it. When no
 * plan can be shown, or a shift has ended, a one-minute Handler task keeps polling. Tapping start
 * sends a PatrolStartQo built from the current plan, and the returned shift detail opens the scan
 * screen. Pause and resume flags and EventBus events trigger reloads after the user leaves the
 * screen or picks another plan.
 */
package com.lordevo.inspection.ui.inspection.main.execution;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.in_bean.GetAllPlanList;
import com.lordevo.inspection.bean.in_bean.PatrolLogShiftVo;
import com.lordevo.inspection.bean.in_bean.PatrolStartQo;
import com.lordevo.inspection.bean.in_bean.PlanList;
import com.lordevo.inspection.bean.in_bean.UseTime;
import com.lordevo.inspection.util.InspectionTimer;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.inspection.select_plan.INSelectPlanActivity;
import com.lordevo.inspection.ui.inspection.start_inspection.SelectPointToScanCodeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.ShadowLayout;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import org.greenrobot.eventbus.Subscribe;

public class INExecution2Fragment extends BaseFragment<ExecutionContract.ExecutionView, ExecutionPresenterImpl> implements ExecutionContract.ExecutionView {
    @BindView(R.id.iv_in_member_info)
    ImageView ivInMemberInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_plan_time)
    TextView tv_plan_time;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_plan_dep)
    TextView tv_plan_dep;
    @BindView(R.id.ll_start)
    LinearLayout llStart;

    @BindView(R.id.shadowlayout)
    ShadowLayout shadowlayout;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_current_plan)
    TextView tv_current_plan;
    @BindView(R.id.tv_plan_num)
    TextView tv_plan_num;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;// 下拉刷新

    /**
     * Plan shown on the card; null means none, and a start tap then only shows a toast.
     */
    PlanList.INPlan currentPlan;

    PatrolLogShiftVo shiftLog;
    GetAllPlanList.AllPlanList allPlanList;
    /**
     * Id of the plan being viewed; empty means the next load picks the first current plan.
     */
    String checkId;
    /**
     * An empty startTime tells the timer tick that no plan is shown, so it sets planStatus to -1.
     */
    String startTime = "";
    /**
     * Config date and start time joined by a space; the tick appends ":00" before comparing.
     */
    String startDateTime = "";
    String endTime = "";
    String endDateTime = "";
    int planStatus = 0;// -1.无计划 0.未开始 1.执行中 2.已结束
    /**
     * Because this starts at -1, the first tick that has a plan always repaints the button, while
     * a first tick with no plan (also -1) changes nothing.
     */
    int lastPlanStatus = -1;// 上一次的状态，取值同planStatus
    DefaultLoadingLayout loadingLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_executuon2;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_in_e2_top;
    }

    @Override
    public void initView() {
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, ll_content);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(Color.WHITE);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_data_xjrw);
        loadingLayout.onEmpty("无巡检任务");
        // Stays disabled until a tick computes status 1.
        llStart.setEnabled(false);

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Marks the request as a pull-to-refresh before fetching; event 4152 sets the mode
                // back to false.
                presenter.setRefreshMode(true);
                fetchAllPlans();
            }
        });
    }

    /**
     * Multiplied by 60 at each use, this gives 60,000 ms, so polling runs once a minute.
     */
    private static final int MAX_FRESH_DELAY_TIME = 1 * 1000; // 1秒
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    Handler handler = new Handler();
    /**
     * Shared by scheduleRefresh and the ended-shift branch of the tick; a non-null value means a
     * poll loop is running, which stops either path from starting a second one.
     */
    Runnable refreshTask = null;
    /**
     * Used when no plan can be shown: it shows the empty state, clears checkId and startTime so
     * the next load picks the first plan and the tick reports -1, and starts the minute poll if
     * none is running.
     */
    private void scheduleRefresh() {
        loadingLayout.onEmpty("无巡检任务");
        checkId = "";
        startTime = "";
        if (refreshTask == null) {//每分钟拉一次数据
            refreshTask = () -> {
                fetchAllPlans();
                // The task reposts itself, so polling continues until cancelScheduledRefresh
                // removes it and nulls the field.
                handler.postDelayed(refreshTask, MAX_FRESH_DELAY_TIME*60);
            };
            handler.postDelayed(refreshTask, MAX_FRESH_DELAY_TIME*60);
        }
    }
    /**
     * Falls back to scheduleRefresh when there is no plan; otherwise it fills the card and sets
     * the start and end fields that the timer tick reads.
     */
    private void showCurrentPlan() {
        if (currentPlan==null) {
            scheduleRefresh();
        } else {
            loadingLayout.onShowData();
            tv_day.setText(currentPlan.getConfigDate());
            startTime = currentPlan.getStartTime();
            // For a start time of 08:00 this becomes "<configDate> 08:00", which the tick compares
            // as "<configDate> 08:00:00".
            startDateTime = currentPlan.getConfigDate() + " " + currentPlan.getStartTime();
            endTime = currentPlan.getEndTime();
            endDateTime = currentPlan.getConfigDate() + " " + currentPlan.getEndTime();
            tv_plan_time.setText("班次：" + startTime + "-" + endTime);
            tv_current_plan.setText("计划：" + currentPlan.getPlanName());
            if (!TextUtils.isEmpty(currentPlan.getDeptName())) {
                tv_plan_dep.setText(currentPlan.getDeptName());
            } else {
                tv_plan_dep.setText("-");
            }
            // The plan's limit is multiplied by 60 before it reaches the timer, so a limit of 30
            // is passed as 1800.
            InspectionTimer.getInstance().setTimeLimit(currentPlan.getTimeLimit() * 60);
            // The plan's systemDate, parsed to milliseconds, is handed to the shared timer whose
            // ticks drive planStatus.
            long time = DateUtils.toMillis(currentPlan.getSystemDate(), null);
            InspectionTimer.getInstance().setSystemTime(time);
        }
    }

    /**
     * Without token info the user cannot be identified, so polling stops, the push alias is reset,
     * event 4098 is posted and the login screen opens; an exception there is only logged.
     * Otherwise the presenter loads plans for the token's user id.
     */
    private void fetchAllPlans() {
        if (AppContext.getInstance().getTokenInfo() == null) {
            try {
                cancelScheduledRefresh();
                ToastUtils.show("获取用户信息失败，请重新登录");
                AppContext.getInstance().setJPushAlias(1116, "");
                EventHelper.postThrottled(4098);
                startActivity(LoginActivity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        if (presenter != null) {
            presenter.loadAllPlans(AppContext.getInstance().getTokenInfo().getId());
        }
    }

    /**
     * Removing the callbacks and nulling refreshTask together lets scheduleRefresh or the
     * ended-shift branch start a fresh loop later.
     */
    private void cancelScheduledRefresh() {
        if (refreshTask != null) {
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
            }
            refreshTask = null;
        }
    }

    @Override
    public void initData() {
        EventHelper.register(this);
        tvTitle.setText(AppContext.getInstance().getCompany().getCompanyName());
        // Runs on every timer tick. It updates the clock text, recomputes planStatus from
        // startTime and the shift range, repaints the start button only when the status changed,
        // and posts the usage seconds.
        InspectionTimer.getInstance().setOnTimeListener((nowTime, allUseSecond, singleUseSecond, singleMaxTimeSecond) -> {
            String time = DateUtils.formatMillis(nowTime + "", null);
            if (tvTime != null)
                tvTime.setText(DateUtils.toTimeText(time));
            // startTime is set by showCurrentPlan and cleared by scheduleRefresh. While a plan is
            // shown, status follows that plan's shift.
            if (TextUtils.isEmpty(startTime)) {
                planStatus = -1;
            } else {
                // The result is read as 0, 1 or 2 by the branches below, matching the upcoming,
                // running and ended states in planStatus.
                planStatus = DateUtils.compareToRange(time, startDateTime + ":00", endDateTime + ":00");
            }
            try {
                // Only a change of status repaints, so the button is not reset on every tick;
                // status -1 falls through the else branch and only posts 4160.
                if (lastPlanStatus != planStatus) {
                    if (planStatus == 1) {//执行中
                        // Running and upcoming shifts stop any poll; only the ended branch and
                        // scheduleRefresh start one.
                        cancelScheduledRefresh();
                        llStart.setBackgroundResource(R.drawable.blue_button_circle_shape);
                        tvStart.setText("开始巡检");
                        llStart.setEnabled(true);
                        shadowlayout.updateBackground(Color.parseColor("#A6409EFF"));
                    } else {
                        if (planStatus == 0) {//未开始
                            cancelScheduledRefresh();
                            llStart.setBackgroundResource(R.drawable.ccc_button_circle_shape);
                            tvStart.setText("排班未开始");
                            llStart.setEnabled(false);
                            shadowlayout.updateBackground(Color.parseColor("#A6dcdcdc"));
                        } else if (planStatus == 2) {//结束
                            llStart.setBackgroundResource(R.drawable.ccc_button_circle_shape);
                            tvStart.setText("排班已结束");
                            llStart.setEnabled(false);
                            shadowlayout.updateBackground(Color.parseColor("#A6dcdcdc"));
                            // After a shift ends, fetchAllPlans keeps running each minute; the
                            // null check keeps the loop single.
                            if (refreshTask == null) {//结束状态之后继续请求接口
                                refreshTask = () -> {
                                    fetchAllPlans();
                                    handler.postDelayed(refreshTask, MAX_FRESH_DELAY_TIME * 60);
                                };
                                handler.postDelayed(refreshTask, MAX_FRESH_DELAY_TIME * 60);
                            }
                        }
                        // Posted when the status changes to 0, 2 or -1, but not to 1.
                        EventHelper.postThrottled(4160);
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Updated even after an exception, so a failed repaint is not retried for the same
            // status.
            lastPlanStatus = planStatus;
            UseTime useTime = new UseTime();
            useTime.setAllUseSecond(allUseSecond);
            useTime.setSingleUseSecond(singleUseSecond);
            useTime.setSingleMaxTimeSecond(singleMaxTimeSecond);
            // Carries the timer's total, single and single-maximum seconds on every tick, whatever
            // the status.
            EventHelper.postEvent(4151, useTime);
        });
        // The timer starts from the device clock; showCurrentPlan later passes it the plan's
        // system date.
        long time = DateUtils.currentMillis();
        InspectionTimer.getInstance().start(time);
        fetchAllPlans();
    }

    @Override
    protected ExecutionPresenterImpl createPresenter() {
        return new ExecutionPresenterImpl(activity);
    }

    /**
     * Clears currentPlan and chooses again: with no checkId it takes the first current plan, and
     * with a checkId it takes the matching plan, falling back to the first. A null or empty list
     * leads to scheduleRefresh, and tv_plan_num shows the list size.
     */
    @Override
    public void showAllPlans(GetAllPlanList.AllPlanList planList) {
        allPlanList = planList;
        currentPlan = null;
        if (allPlanList != null) {
            if (TextUtils.isEmpty(checkId)) {
                int size = 0;
                if (allPlanList.getCurrentPlanList() != null && allPlanList.getCurrentPlanList().size() > 0) {
                    currentPlan = allPlanList.getCurrentPlanList().get(0);
                    checkId = currentPlan.getId();
                    size = allPlanList.getCurrentPlanList().size();
                }
                tv_plan_num.setText("" + size);
                if (currentPlan == null) {
                    scheduleRefresh();
                } else {
                    showCurrentPlan();
                }
            } else {//根据checkId获取数据
                int size = 0;
                if (allPlanList.getCurrentPlanList() != null) {
                    // The loop does not break, so if ids repeat the last match wins.
                    for (int i = 0; i < allPlanList.getCurrentPlanList().size(); i++) {
                        if (TextUtils.equals(checkId, allPlanList.getCurrentPlanList().get(i).getId())) {
                            currentPlan = allPlanList.getCurrentPlanList().get(i);
                        }
                    }
                }
                // For example, checkId "B" with the list [A, C] selects A and resets checkId to
                // A's id.
                if (currentPlan == null) {//找不到则默认读取第一个
                    if (allPlanList.getCurrentPlanList() != null && allPlanList.getCurrentPlanList().size() > 0) {
                        currentPlan = allPlanList.getCurrentPlanList().get(0);
                        checkId = currentPlan.getId();
                    }
                }
                if (allPlanList.getCurrentPlanList() != null && allPlanList.getCurrentPlanList().size() > 0)
                    size = allPlanList.getCurrentPlanList().size();
                tv_plan_num.setText("" + size);
                // With an empty list currentPlan stays null, and showCurrentPlan falls back to
                // scheduleRefresh, which clears checkId.
                showCurrentPlan();
            }
        } else {
            scheduleRefresh();
        }
    }

    @Override
    public void showShiftDetail(PatrolLogShiftVo detail) {
        // A non-null detail opens the scan screen with both the shift and the current plan as
        // extras.
        shiftLog = detail;
        if (this.shiftLog != null) {
            Intent intent = new Intent(activity, SelectPointToScanCodeActivity.class);
            intent.putExtra("PatrolLogShift", this.shiftLog);
            intent.putExtra("plan", currentPlan);
            startActivity(intent);
        } else {
            ToastUtils.show("获取巡检详情失败");
        }
    }

    @Override
    public void onDestroy() {
        // Stops the minute poll before teardown so the Handler no longer calls fetchAllPlans.
        cancelScheduledRefresh();
        super.onDestroy();
    }

    @Override
    public void showMessageRes(int resId) {

    }

    @Override
    public void hideMessage() {
        // Ends any pull-to-refresh animation when the view is told to hide its message.
        refreshlayout.finishRefresh();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving for any screen other than plan selection queues a reload for the next onResume;
        // opening plan selection sets awaitingSelectResult first, so no reload is queued.
        if (!awaitingSelectResult) {//如果onPause不是打开选择计划页面引起的，设置refreshOnResume标识
            refreshOnResume = true;
        }
    }

    /**
     * Set just before plan selection opens; cleared in onResume and on event 4193.
     */
    boolean awaitingSelectResult = false;

    @OnClick({R.id.iv_in_member_info, R.id.ll_start, R.id.ll_current_plan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_in_member_info:
                EventHelper.postThrottled(4150);
                break;
            case R.id.ll_current_plan://选择计划
                awaitingSelectResult = true;
                Intent intent = new Intent(activity, INSelectPlanActivity.class);
                // Passes the full plan list and the current checkId so the selection screen can
                // mark the current plan.
                intent.putExtra("mAllPlanList", allPlanList);
                intent.putExtra("mCheckId", checkId);
                startActivity(intent);
                break;
            case R.id.ll_start:
                // Guards the start tap when no plan is shown, though the button is only enabled at
                // status 1.
                if (currentPlan == null) {
                    ToastUtils.show("获取巡检任务失败");
                    return;
                }
                // Built from currentPlan plus the company and user held by AppContext; the
                // response arrives in showShiftDetail.
                PatrolStartQo patrolStartQo = new PatrolStartQo();
                patrolStartQo.setCompanyId(AppContext.getInstance().getCompany().getId());
                patrolStartQo.setPointId(currentPlan.getPointId());
                patrolStartQo.setDate(currentPlan.getConfigDate());
                patrolStartQo.setEndTime(currentPlan.getEndTime());
                patrolStartQo.setStartTime(currentPlan.getStartTime());
                patrolStartQo.setScheduleId(currentPlan.getPlanId());
                patrolStartQo.setUserId(AppContext.getInstance().getTokenInfo().getId());
                patrolStartQo.setScheduleName(currentPlan.getPlanName());
                presenter.startPatrol(patrolStartQo);
                break;
        }
    }

    /**
     * Set in onPause and consumed once in onResume.
     */
    boolean refreshOnResume = false;

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume) {//如果onResume是onPause造成的才刷新数据
            // autoRefresh fires the pull-to-refresh listener, which reloads in refresh mode.
            refreshlayout.autoRefresh();
            refreshOnResume = false;
        }
        // Cleared after every resume, so a later pause queues a reload again.
        awaitingSelectResult = false;
    }

    @Subscribe
    public void INEx2Event(EventBean eventBean) {

        // Event 4152 clears checkId and reloads without refresh mode, so the first current plan is
        // chosen.
        if (eventBean.getEvent() == 4152) {
            checkId = "";
            presenter.setRefreshMode(false);
            fetchAllPlans();
        }
        if (eventBean.getEvent() == 4193) {
            // Event 4193 carries a plan chosen elsewhere; its id becomes checkId before the auto
            // refresh, so the reload keeps that plan.
            currentPlan = (PlanList.INPlan) eventBean.getObj();
            checkId = currentPlan.getId();
            refreshlayout.autoRefresh();
            awaitingSelectResult = false;
        }
    }
}
