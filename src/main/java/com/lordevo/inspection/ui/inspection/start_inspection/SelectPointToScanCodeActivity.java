/*
 * Runs one inspection shift: it holds the shift's floor plans, shows the current plan image with
 * point icons and overall progress, and lets the user switch plans or highlight a point. plans,
 * planIndex and pointIndex are the shared state, and every change to them ends in showPlan, which
 * rebuilds the icons and labels. The scan button opens the scanner with SCAN_EVENT; the EventBus
 * handler matches the scanned code to a point's pointId across all plans to start inspecting it,
 * shows the total time, and swaps in a submitted point before redrawing.
 */
package com.lordevo.inspection.ui.inspection.start_inspection;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.in_bean.GetImageSimilarity;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogShiftVo;
import com.lordevo.inspection.bean.in_bean.PlanList;
import com.lordevo.inspection.bean.in_bean.SuccessPoint;
import com.lordevo.inspection.bean.in_bean.UseTime;
import com.lordevo.inspection.ui.inspection.scanercode.ScanerCodeActivity;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.ImageTagLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检执行：显示本班次的平面图与巡检点，扫巡检点的二维码开始巡检该点；可选一个点查看位置。
 * extras: PatrolLogShift（PatrolLogShiftVo，开始巡检返回的班次），plan（PlanList.INPlan）
 */
public class SelectPointToScanCodeActivity extends BaseActivity<StartInspectionContract.StartInspectionView, StartInspectionPresenterImpl>
        implements StartInspectionContract.StartInspectionView {

    /**
     * 扫码结果的事件码，交给 ScanerCodeActivity
     */
    static final int SCAN_EVENT = 4154;

    TextView tvPlanName;
    TextView tvPointName;
    TextView tvProgress;
    TextView tvUseTime;
    ImageTagLayout ivTag;

    /**
     * Last shift received, from the intent extra or from onShiftResult.
     */
    PatrolLogShiftVo shiftLog;
    PlanList.INPlan plan;
    List<PatrolLogPlanVo> plans = new ArrayList<>();
    /**
     * Index in plans of the plan on screen; reset to 0 when a new shift has fewer plans.
     */
    int planIndex = 0;
    /**
     * Index in the current plan's points, or -1 when none is highlighted; any plan or shift change
     * resets it.
     */
    int pointIndex = -1;
    /**
     * Icons of the current plan, kept so the layout-ready listener can place them again once the
     * view has a size.
     */
    List<ImageTagLayout.IconBean> icons = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_select_point_scan_code;
    }

    @Override
    protected StartInspectionPresenterImpl createPresenter() {
        return new StartInspectionPresenterImpl(this);
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected void initView() {
        initToolbar(findViewById(R.id.toolbar));
        tvPlanName = findViewById(R.id.tv_plan_name);
        tvPointName = findViewById(R.id.tv_point_name);
        tvProgress = findViewById(R.id.tv_progress);
        tvUseTime = findViewById(R.id.tv_use_time);
        ivTag = findViewById(R.id.iv_tag);
        ivTag.setCanClickSmallIcon(false);
        // 布局完成后按当前点位重新放图标
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.removeAllIcon();
            ivTag.addIcons(icons);
        });
        tvPlanName.setOnClickListener(v -> selectPlan());
        tvPointName.setOnClickListener(v -> selectPoint());
        // Passes SCAN_EVENT so the scan result comes back through SPTSCEvent.
        findViewById(R.id.btn_scan).setOnClickListener(v -> {
            Intent intent = new Intent(this, ScanerCodeActivity.class);
            intent.putExtra("eventCode", SCAN_EVENT);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        // Registration happens before any scan can start, so a SCAN_EVENT result reaches
        // SPTSCEvent.
        EventHelper.register(this);
        plan = (PlanList.INPlan) getIntent().getSerializableExtra("plan");
        if (plan != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(plan.getPlanName());
            ((TextView) findViewById(R.id.tv_time)).setText("班次：" + plan.getStartTime() + "-" + plan.getEndTime());
        }
        // The shift extra goes through the same path as a presenter result, so a missing extra
        // shows the empty state.
        onShiftResult((PatrolLogShiftVo) getIntent().getSerializableExtra("PatrolLogShift"));
    }

    @Override
    public void onShiftResult(PatrolLogShiftVo vo) {
        shiftLog = vo;
        plans.clear();
        if (shiftLog != null && shiftLog.getPatrolLogPlanList() != null) {
            plans.addAll(shiftLog.getPatrolLogPlanList());
        }
        // With planIndex 2 and a new shift of two plans, the index falls back to 0, so the get in
        // showPlan stays in range.
        if (planIndex >= plans.size()) {
            planIndex = 0;
        }
        pointIndex = -1;
        showPlan();
    }

    private List<PatrolLogPlanPointVo> points() {
        // Returns a new empty list when there are no plans or the current plan has no point list,
        // so callers can iterate without null checks; otherwise it returns the plan's own list.
        if (plans.size() == 0 || plans.get(planIndex).getPatrolLogPlanPointList() == null) {
            return new ArrayList<>();
        }
        return plans.get(planIndex).getPatrolLogPlanPointList();
    }

    /**
     * 显示当前平面图、它的点位图标（异常点画作状态 2）和全部平面图的巡检进度
     */
    private void showPlan() {
        if (plans.size() == 0) {
            tvPlanName.setText("暂无平面图");
            tvProgress.setText("0/0");
            return;
        }
        PatrolLogPlanVo current = plans.get(planIndex);
        tvPlanName.setText(current.getName());
        ivTag.setImage(current.getFlatImage());
        icons.clear();
        List<PatrolLogPlanPointVo> points = points();
        for (int i = 0; i < points.size(); i++) {
            PatrolLogPlanPointVo point = points.get(i);
            // Each icon's tag is its index in the point list; a point with unusual 1 is drawn with
            // status 2 whatever its own status, and the one at pointIndex is marked selected.
            icons.add(new ImageTagLayout.IconBean(this, i, point.getX(), point.getY(),
                    point.getUnusual() == 1 ? 2 : point.getStatus(), i == pointIndex));
        }
        // Old icons are removed before the new ones are added, so switching plans leaves none of
        // the previous plan's icons.
        ivTag.removeAllIcon();
        ivTag.addIcons(icons);
        // Progress counts the points of every plan, not just the current one, and status 1 counts
        // as done: plans with three and two points, two of them at status 1, show 2/5.
        int done = 0, total = 0;
        for (PatrolLogPlanVo planVo : plans) {
            if (planVo.getPatrolLogPlanPointList() != null) {
                for (PatrolLogPlanPointVo point : planVo.getPatrolLogPlanPointList()) {
                    total++;
                    if (point.getStatus() == 1) {
                        done++;
                    }
                }
            }
        }
        tvProgress.setText(done + "/" + total);
        // pointIndex is only ever set from the current points, so it indexes this list; -1 shows
        // the select prompt.
        PatrolLogPlanPointVo selected = pointIndex == -1 ? null : points.get(pointIndex);
        tvPointName.setText(selected == null ? "选择巡检点" : selected.getPointName());
    }

    private void selectPlan() {
        // With zero or one plan there is nothing to switch to, so the tap is ignored.
        if (plans.size() < 2) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (PatrolLogPlanVo planVo : plans) {
            names.add(planVo.getName());
        }
        TimePickers.showSingleChoice(this, "选择平面图", names, planIndex, (index, item) -> {
            planIndex = index;
            pointIndex = -1;
            showPlan();
        });
    }

    private void selectPoint() {
        List<PatrolLogPlanPointVo> points = points();
        if (points.size() == 0) {
            ToastUtils.show("暂无巡检点");
            return;
        }
        List<String> names = new ArrayList<>();
        for (PatrolLogPlanPointVo point : points) {
            names.add(point.getPointName());
        }
        // With no highlighted point, the dialog preselects the first entry.
        TimePickers.showSingleChoice(this, "选择巡检点", names, Math.max(pointIndex, 0), (index, item) -> {
            pointIndex = index;
            showPlan();
        });
    }

    /**
     * 4154 扫码结果：按 pointId 在本班次各平面图中找点并开始巡检；4151 总用时；4153 巡检点提交成功，更新该点
     */
    @Subscribe
    public void SPTSCEvent(EventBean event) {
        // Plans are searched in order and the first point whose pointId equals the scanned text
        // wins; the toast shows only when no plan has a match.
        if (event.getEvent() == SCAN_EVENT) {
            String code = (String) event.getObj();
            for (PatrolLogPlanVo planVo : plans) {
                if (planVo.getPatrolLogPlanPointList() == null) {
                    continue;
                }
                for (PatrolLogPlanPointVo point : planVo.getPatrolLogPlanPointList()) {
                    if (TextUtils.equals(code, point.getPointId())) {
                        // The point object itself is passed along with its plan's image and id.
                        Intent intent = new Intent(this, StartInspectionActivity.class);
                        intent.putExtra("ImageUrl", planVo.getFlatImage());
                        intent.putExtra("planId", planVo.getId());
                        intent.putExtra("point", point);
                        startActivity(intent);
                        return;
                    }
                }
            }
            ToastUtils.show("未找到该二维码的巡检点");
        }
        if (event.getEvent() == 4151) {
            // The event object is cast to UseTime, so event 4151 must carry one; its total seconds
            // are formatted for display.
            tvUseTime.setText(DateUtils.formatSeconds(((UseTime) event.getObj()).getAllUseSecond()));
        }
        if (event.getEvent() == 4153) {
            PatrolLogPlanPointVo done = ((SuccessPoint) event.getObj()).getPoint();
            for (PatrolLogPlanVo planVo : plans) {
                List<PatrolLogPlanPointVo> points = planVo.getPatrolLogPlanPointList();
                for (int i = 0; points != null && i < points.size(); i++) {
                    // Points are matched by id, not pointId; each matching slot in any plan takes
                    // the submitted object, so its new status shows in the icons and the progress
                    // once showPlan runs.
                    if (TextUtils.equals(done.getId(), points.get(i).getId())) {
                        points.set(i, done);
                    }
                }
            }
            showPlan();
        }
    }

    @Override
    public void onSimilarityResult(GetImageSimilarity.ImageSimilarity similarity, int index) {

    }

    @Override
    public void onSubmitResult(boolean success) {

    }

    @Override
    public void onStatusResult(int index) {

    }

    @Override
    public void onPostFailed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int resId) {

    }

    @Override
    public void hideMessage() {

    }
}
