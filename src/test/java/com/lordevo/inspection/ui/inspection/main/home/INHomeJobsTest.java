/*
 * Drives the inspection home tab as the company user, who picks the inspection system after login.
 * Each test starts on that home and taps through one path. The paths cover the counts and floor
 * plans, a point's detail, the full-screen plans, messages, the abnormal plans with their handling
 * and reminders, and the missed inspections by department. After each path the test checks the
 * text on screen and the parameters of the backend request that fed it. point() finds a plan point
 * by its label and taps its dot. openAbnormalPlan() is the shared path into the first abnormal
 * plan's detail, used by three tests.
 */
package com.lordevo.inspection.ui.inspection.main.home;

import static com.lordevo.inspection.AppDriver.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.inspection.home_point_detail.INHomePointDetailActivity;
import com.lordevo.inspection.ui.inspection.home_point_detail.INHomePointDetailLandscapeActivity;
import com.lordevo.inspection.ui.inspection.home_point_detail.INPointCheckDetailActivity;
import com.lordevo.inspection.ui.inspection.in_error.all_err_image.INErrorImageListActivity;
import com.lordevo.inspection.ui.inspection.in_error.detail.INErrorDetail2Activity;
import com.lordevo.inspection.ui.inspection.in_error.detail.INErrorImageDetailActivity;
import com.lordevo.inspection.ui.inspection.in_error.remind.INErrRemindActivity;
import com.lordevo.inspection.ui.inspection.in_error.to_do.INToDoErrorActivity;
import com.lordevo.inspection.ui.inspection.landscape_company_image_point.INLandscapeCompanyImagePointActivity;
import com.lordevo.inspection.ui.inspection.main.InspectionMainActivity;
import com.lordevo.inspection.ui.inspection.msg.INMsgActivity;
import com.lordevo.inspection.ui.inspection.progress_state.INProgressStateActivity;
import com.lordevo.inspection.ui.inspection.progress_state.detail.INStateTableActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The inspection home tab's jobs, from the app's start as the company user. */
@RunWith(RobolectricTestRunner.class)
public class INHomeJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void start() {
        // card_xj is the system-picker card that opens the inspection home for an account with
        // both systems.
        app.login("company", InspectionMainActivity.class, R.id.card_xj);
    }

    /** Taps the dot of the floor plan's point of this name, which unfolds its name and 查看详情. */
    private void point(String name) {
        // A one-element array lets the polling lambda hand the found view back, since the lambda
        // cannot assign a local variable.
        View[] label = new View[1];
        // Searches the whole window, so it finds the label anywhere on the current screen; it
        // polls because the plan's points appear only after loading.
        assertTrue(app.until(() -> (label[0] = byText(app.current().getWindow().getDecorView(), name)) != null));
        // Lets 600 ms of app time pass before the click, as the tap helper in the push tests does.
        app.pass(Duration.ofMillis(600));
        ((ViewGroup) label[0].getParent().getParent()).getChildAt(1).performClick();
        // Runs the click's effects so the unfolded name and 查看详情 can be found next.
        app.idle();
    }

    private void openAbnormalPlan() {
        // ll_yhdw opens the list of abnormal plans; the first row is the morning plan 早班巡检, whose
        // detail lists 巡检点1.
        app.click(R.id.ll_yhdw);
        app.await(INErrorImageListActivity.class);
        app.awaitText("早班巡检");
        app.clickRow(R.id.rcv_list, 0);
        app.await(INErrorImageDetailActivity.class);
        app.awaitText("巡检点1");
    }

    /** Today's counts and progress, the floor plans, a point's detail and one inspection of it. */
    @Test
    public void homeShowsTodaysProgressAndFloorPlansWhosePointsOpenTheirDetail() {
        app.awaitText("示范化工有限公司");
        // The header's rate, the missed count 2 and the abnormal count 1 all come from today's
        // statistics.
        assertTrue(app.texts().containsAll(List.of("67.0%", "漏检情况", "2", "异常情况", "1")));
        app.click(R.id.tv_company_image);
        app.awaitText("仓库平面");
        // The floor plan request carries the plan id f1 as its id parameter.
        assertEquals("f1", app.backend.requests("patrol/api/v1/patrol/f1").get(0).params.get("id"));
        point("巡检点1");
        app.tap("查看详情");
        app.await(INHomePointDetailActivity.class);
        app.awaitText("漏检");
        // Opening the detail asks for the statistics of point pt1, the id behind 巡检点1.
        assertEquals("pt1", app.backend.requests("patrol/api/v2/patrol/point/pointStatisticsDetail").get(0).params.get("pointId"));
        app.clickRow(R.id.rcv_list, 0);
        app.await(INPointCheckDetailActivity.class);
        app.awaitText("0.6MPa");
        // A row of the point's history opens one inspection by its day-report id, rd1 for the
        // first row.
        assertEquals("rd1", app.backend.requests("patrol/api/v2/patrol/point/pointDetail").get(0).params.get("reportDayId"));
    }

    /** The floor plans full screen; another plan's point opens its detail there too. */
    @Test
    public void floorPlansOpenFullScreen() {
        app.click(R.id.ll_point_count);
        app.await(INLandscapeCompanyImagePointActivity.class);
        app.awaitText("仓库平面");
        // Row index 1 switches to the second floor plan, the one holding 巡检点5.
        app.clickRow(R.id.rcv_image, 1);
        point("巡检点5");
        app.tap("查看详情");
        app.await(INHomePointDetailLandscapeActivity.class);
        app.awaitText("巡检点5");
    }

    /** The user's messages, all marked read when the screen opens; a message opens its abnormal plan. */
    @Test
    public void messagesAreMarkedReadAndOpenTheirPlan() {
        app.click(R.id.rl_home_msg);
        app.await(INMsgActivity.class);
        app.awaitText("晚班巡检漏检提醒");
        // Opening the screen marks every message read for the logged-in user, u1.
        assertEquals("u1", app.backend.requests("patrol/api/v1/msg/markAllRead").get(0).json().get("loginUserId").getAsString());
        for (JsonElement message : app.backend.table("messages")) {
            JsonObject row = message.getAsJsonObject();
            // Only u1's rows gain an isRead field; rows of other users stay untouched.
            assertEquals(row.get("userId").getAsString().equals("u1"), row.has("isRead"));
        }
        app.clickRow(R.id.rcv_list, 0);
        app.await(INErrorImageDetailActivity.class);
        app.awaitText("异常内容：压力表读数偏高");
    }

    /** The abnormal plans, a plan's abnormal points, and one abnormal record. */
    @Test
    public void abnormalPlansShowTheirPointsAndRecords() {
        openAbnormalPlan();
        // The plan shows 2 abnormal points before any handling.
        app.awaitText("2个");
        app.clickRow(R.id.rcv_time_error, 0);
        app.await(INErrorDetail2Activity.class);
        // The record's time is shown in the form Backend.dated gives it.
        app.awaitText(Backend.dated("2024-05-12 09:10:00"));
        app.awaitText("0.6MPa");
        // The record is fetched by the log point id, not the plan point id.
        assertEquals("log-pt1", app.backend.requests("patrol/api/v2/patrol/process/abnormal/plan/point").get(0).params.get("logPointId"));
    }

    /** Handling an abnormal point posts the handling and the plan shows the point normal. */
    @Test
    public void handlingAnAbnormalPointPostsItAndReloadsThePlan() {
        openAbnormalPlan();
        app.click(R.id.btn_to_do);
        app.await(INToDoErrorActivity.class);
        app.type(R.id.et_do_content, "已紧固压力表接头");
        app.click(R.id.btn_commit);
        app.await(INErrorImageDetailActivity.class);
        assertEquals("处理内容已提交", app.toast());
        JsonObject posted = app.backend.requests("patrol/api/v2/patrol/process/abnormal/abnormal").get(0).json();
        // The handling is posted against the point id pt1, together with the typed content.
        assertEquals("pt1", posted.get("id").getAsString());
        assertEquals("已紧固压力表接头", posted.get("solveContent").getAsString());
        app.awaitText("正常");
        // After the reload the handled point shows as normal and the abnormal count drops from 2
        // to 1.
        app.awaitText("1个");
    }

    /** Reminding people about an abnormal plan; none picked → 请选择要提醒的人员. */
    @Test
    public void remindingSendsTheNoticeToThePickedPeople() {
        openAbnormalPlan();
        app.click(R.id.tv_remind);
        app.await(INErrRemindActivity.class);
        app.awaitText("孙工");
        // Committing with nobody picked shows the toast and stays on the screen.
        app.click(R.id.btn_commit);
        assertEquals("请选择要提醒的人员", app.toast());
        app.clickRow(R.id.rcv_list, 0);
        app.click(R.id.btn_commit);
        // tv_confirm answers the confirmation shown after the commit.
        app.click(R.id.tv_confirm);
        app.await(INErrorImageDetailActivity.class);
        assertEquals("提醒成功", app.toast());
        JsonObject notice = app.backend.requests("patrol/api/v2/patrol/process/abnormal/notice").get(0).json();
        assertEquals("pl1", notice.get("relevanceId").getAsString());
        assertEquals(2, notice.get("count").getAsInt());
        // The first row of the people list is user u4.
        assertEquals("u4", notice.getAsJsonArray("noticeUsers").get(0).getAsJsonObject().get("id").getAsString());
        // The backend also keeps the notice, tied to plan pl1.
        assertEquals("pl1", app.backend.table("notices").get(0).getAsJsonObject().get("relevanceId").getAsString());
    }

    /**
     * Today's missed inspections by department (安环部 missed none) and a department's status
     * table, then the table of another plan of the day.
     */
    @Test
    public void progressByDepartmentOpensTheStatusTable() {
        app.click(R.id.rl_ljqk);
        app.await(INProgressStateActivity.class);
        app.awaitText("漏检情况");
        app.awaitText("70.0%");
        // 安环部 missed nothing today, so it has no row in the list.
        assertFalse(app.texts().contains("安环部"));
        assertEquals("1", app.backend.requests("patrol/api/v1/patrol/reportDay/deptDayStatistic").get(0).params.get("target"));
        app.clickRow(R.id.rcv_list, 0);
        app.await(INStateTableActivity.class);
        app.awaitText("巡检点3");
        assertTrue(app.texts().contains("赵师傅"));
        app.click(R.id.ll_plan);
        app.tap("晚班巡检");
        app.awaitText("钱师傅");
        // Switching plans sends a new request, so the last one is read; rd2 is the evening plan's
        // day report.
        assertEquals("rd2", app.last("patrol/api/v1/patrol/reportDay/planPointDetail").params.get("reportDayId"));
        // The result cell opens the same check detail that the point history opens.
        app.click(R.id.tv_result);
        app.await(INPointCheckDetailActivity.class);
        app.awaitText("0.6MPa");
    }
}
