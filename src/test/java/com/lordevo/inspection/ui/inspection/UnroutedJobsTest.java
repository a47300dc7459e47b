package com.lordevo.inspection.ui.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogShiftVo;
import com.lordevo.inspection.ui.inspection.in_error.detail.INErrorDetailActivity;
import com.lordevo.inspection.ui.inspection.in_error.list.INErrorListActivity;
import com.lordevo.inspection.ui.inspection.main.InspectionMainActivity;
import com.lordevo.inspection.ui.inspection.start_inspection.feedback_err.FeedBackErrorActivity;
import com.lordevo.inspection.ui.inspection.start_inspection.single_point_detail.SinglePointDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The inspection screens no class in the tree starts, started from the
 * inspection user's home with the extras their code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class UnroutedJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void start() {
        app.login("patrol", InspectionMainActivity.class);
    }

    /** A row of the stand-in's data as the bean the app reads, its addresses on the stand-in. */
    private <T> T row(String table, int index, Class<T> type) {
        return new Gson().fromJson(app.backend.table(table).get(index).toString().replace("$base/", app.backend.url()), type);
    }

    private void open(Intent intent) {
        app.current().startActivity(intent);
        app.idle();
    }

    /** Feedback on an abnormal point; no option picked → 请选择异常反馈选项; a second one replaces it. */
    @Test
    public void feedbackOnAnAbnormalPointPostsThePickedOption() {
        PatrolLogPlanPointVo point = row("abnormalRecords", 0, PatrolLogPlanPointVo.class);
        Intent intent = new Intent(app.current(), FeedBackErrorActivity.class);
        intent.putExtra("PointData", point);
        intent.putExtra("ImageData", row("shiftLogs", 0, PatrolLogShiftVo.class).getPatrolLogPlanList().get(0));
        intent.putExtra("date", "2024-05-12");
        intent.putExtra("depName", "生产部");
        open(intent);
        app.await(FeedBackErrorActivity.class);
        app.awaitText("巡检点1");
        app.awaitText("设备故障");
        app.click(R.id.btn_commit);
        assertEquals("请选择异常反馈选项", app.toast());
        app.tap("设备故障");
        app.type(R.id.et_detail_err, "压力表已校准，读数正常");
        app.click(R.id.btn_commit);
        app.await(InspectionMainActivity.class);
        assertEquals("异常反馈已提交", app.toast());
        JsonObject posted = app.backend.requests("patrol/api/v1/patrol/feedback").get(0).json();
        assertEquals("cc1", posted.get("feedbackId").getAsString());
        assertEquals("log-pt1", posted.get("pointId").getAsString());
        assertEquals("u4", posted.get("feedbackUser").getAsString());
        assertEquals("压力表已校准，读数正常", posted.get("content").getAsString());

        // opened again, it shows the feedback given, and a change replaces it
        open(intent);
        app.await(FeedBackErrorActivity.class);
        assertTrue(app.until(() -> "压力表已校准，读数正常".equals(app.text(R.id.et_detail_err))));
        app.tap("误报");
        app.click(R.id.btn_commit);
        app.await(InspectionMainActivity.class);
        JsonArray feedbacks = app.backend.table("feedbacks");
        assertEquals(1, feedbacks.size());
        assertEquals("cc2", feedbacks.get(0).getAsJsonObject().get("feedbackId").getAsString());
    }

    /** The single point's detail, a screen with no presenter: it opens and its taps do nothing. */
    @Test
    public void singlePointDetailOpensAndItsTapsDoNothing() {
        open(new Intent(app.current(), SinglePointDetailActivity.class));
        app.await(SinglePointDetailActivity.class);
        app.settle();
        int requests = app.backend.requests().size();
        app.click(R.id.tv_feedback_err);
        assertTrue(app.current() instanceof SinglePointDetailActivity);
        // The home behind it may run its minute poll of the plans meanwhile; nothing else is asked.
        for (Backend.Recorded made : app.backend.requests().subList(requests, app.backend.requests().size())) {
            assertEquals("patrol/api/v3/patrol/scheduling/userExecutorPlan", made.path);
        }
    }

    /** The older abnormal list (its load is empty in the first commit) and an abnormal record's detail. */
    @Test
    public void olderAbnormalListAndRecordDetail() {
        open(new Intent(app.current(), INErrorListActivity.class));
        app.await(INErrorListActivity.class);
        app.awaitText("全部处理情况");
        Intent detail = new Intent(app.current(), INErrorDetailActivity.class);
        detail.putExtra("id", "ab1");
        open(detail);
        app.await(INErrorDetailActivity.class);
        app.awaitText("压力表读数偏高");
        app.find(R.id.tv_point_time);
        app.awaitText("00:01:35");
        assertEquals("ab1", app.backend.requests("patrol/api/v2/patrol/process/abnormal/plan/point").get(0).params.get("id"));
    }
}
