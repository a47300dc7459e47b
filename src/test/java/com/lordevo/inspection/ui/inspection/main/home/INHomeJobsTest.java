package com.lordevo.inspection.ui.inspection.main.home;

import static com.lordevo.inspection.ui.inspection.InspectionStart.clickItem;
import static com.lordevo.inspection.ui.inspection.InspectionStart.clickText;
import static com.lordevo.inspection.ui.inspection.InspectionStart.home;
import static com.lordevo.inspection.ui.inspection.InspectionStart.scrollTo;
import static com.lordevo.inspection.ui.inspection.InspectionStart.expect;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.inspection.home_point_detail.INHomePointDetailActivity;
import com.lordevo.inspection.ui.inspection.home_point_detail.INHomePointDetailLandscapeActivity;
import com.lordevo.inspection.ui.inspection.home_point_detail.INPointCheckDetailActivity;
import com.lordevo.inspection.ui.inspection.in_error.all_err_image.INErrorImageListActivity;
import com.lordevo.inspection.ui.inspection.in_error.detail.INErrorDetail2Activity;
import com.lordevo.inspection.ui.inspection.in_error.detail.INErrorImageDetailActivity;
import com.lordevo.inspection.ui.inspection.in_error.remind.INErrRemindActivity;
import com.lordevo.inspection.ui.inspection.in_error.to_do.INToDoErrorActivity;
import com.lordevo.inspection.ui.inspection.landscape_company_image_point.INLandscapeCompanyImagePointActivity;
import com.lordevo.inspection.ui.inspection.msg.INMsgActivity;
import com.lordevo.inspection.ui.inspection.progress_state.INProgressStateActivity;
import com.lordevo.inspection.ui.inspection.progress_state.detail.INStateTableActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

/** The inspection home tab's jobs (issue 13, J65–J73), from the app's start as the company user. */
@RunWith(RobolectricTestRunner.class)
public class INHomeJobsTest {
    private AppDriver app;

    @Before
    public void start() throws IOException {
        app = new AppDriver(0);
        home(app, "company");
    }

    @After
    public void stop() throws IOException {
        app.close();
    }

    void p(String s) { System.out.println("### " + s + ": " + app.describe() + " toast=" + app.toast() + "\n   " + app.texts()); }

    /** J65 (today's counts and progress, the floor plans) and J66 (a point's detail and one inspection of it). */
    @Test
    public void homeShowsTodaysProgressAndFloorPlansWhosePointsOpenTheirDetail() {
        app.until(() -> false, Duration.ofSeconds(2));
        com.lordevo.inspection.ui.inspection.InspectionStart.dump(app);
        expect(app, "示范化工有限公司");
        p("home");
        app.click(R.id.tv_company_image);
        expect(app, "一号车间平面");
        p("images");
        clickText(app, "巡检点1");
        clickText(app, "查看详情");
        app.await(INHomePointDetailActivity.class);
        expect(app, "巡检点1");
        p("point");
        clickItem(app, R.id.rcv_list, 0);
        app.await(INPointCheckDetailActivity.class);
        expect(app, "0.6MPa");
        p("check");
    }

    /** J67: the floor plans full screen; a point opens its detail there too. */
    @Test
    public void floorPlansOpenFullScreen() {
        app.click(R.id.ll_point_count);
        app.await(INLandscapeCompanyImagePointActivity.class);
        expect(app, "仓库平面");
        p("landscape");
        clickItem(app, R.id.rcv_image, 1);
        app.until(() -> false, Duration.ofSeconds(1));
        p("landscape2");
        clickText(app, "巡检点5");
        clickText(app, "查看详情");
        app.await(INHomePointDetailLandscapeActivity.class);
        p("lpoint");
    }

    /** J68: the user's messages, all marked read when the screen opens; a message opens its abnormal plan. */
    @Test
    public void messagesAreMarkedReadAndOpenTheirPlan() {
        app.click(R.id.rl_home_msg);
        app.await(INMsgActivity.class);
        expect(app, "早班巡检发现异常");
        p("msgs");
        assertEquals("u1", app.backend.requests("patrol/api/v1/msg/markAllRead").get(0).json().get("loginUserId").getAsString());
        clickItem(app, R.id.rcv_list, 0);
        app.await(INErrorImageDetailActivity.class);
        p("detail");
    }

    /** J69, J70: the abnormal plans, a plan's abnormal points, and one abnormal record. */
    @Test
    public void abnormalPlansShowTheirPointsAndRecords() {
        app.click(R.id.ll_yhdw);
        app.await(INErrorImageListActivity.class);
        expect(app, "晚班巡检");
        p("list");
        clickItem(app, R.id.rcv_list, 0);
        app.await(INErrorImageDetailActivity.class);
        expect(app, "巡检点1");
        p("detail");
        app.until(() -> false, Duration.ofSeconds(1));
        com.lordevo.inspection.ui.inspection.InspectionStart.dump(app);
        clickItem(app, R.id.rcv_time_error, 0);
        app.await(INErrorDetail2Activity.class);
        expect(app, "赵师傅");
        p("record");
    }

    /** J71: handling an abnormal point posts the handling and the plan shows the point normal. */
    @Test
    public void handlingAnAbnormalPointPostsItAndReloadsThePlan() {
        app.click(R.id.ll_yhdw);
        app.await(INErrorImageListActivity.class);
        expect(app, "早班巡检");
        clickItem(app, R.id.rcv_list, 0);
        app.await(INErrorImageDetailActivity.class);
        expect(app, "异常");
        app.click(R.id.btn_to_do);
        app.await(INToDoErrorActivity.class);
        p("todo");
        app.type(R.id.et_do_content, "已紧固压力表接头");
        app.click(R.id.btn_commit);
        app.await(INErrorImageDetailActivity.class);
        JsonObject posted = app.backend.requests("patrol/api/v2/patrol/process/abnormal/abnormal").get(0).json();
        assertEquals("pt1", posted.get("id").getAsString());
        assertEquals("已紧固压力表接头", posted.get("solveContent").getAsString());
        expect(app, "正常");
        p("after");
    }

    /** J72: reminding people about an abnormal plan; none picked → 请选择要提醒的人员. */
    @Test
    public void remindingSendsTheNoticeToThePickedPeople() {
        app.click(R.id.ll_yhdw);
        app.await(INErrorImageListActivity.class);
        expect(app, "早班巡检");
        clickItem(app, R.id.rcv_list, 0);
        app.await(INErrorImageDetailActivity.class);
        app.click(R.id.tv_remind);
        app.await(INErrRemindActivity.class);
        expect(app, "张工");
        p("remind");
        app.click(R.id.btn_commit);
        assertEquals("请选择要提醒的人员", app.toast());
        clickItem(app, R.id.rcv_list, 0);
        app.click(R.id.btn_commit);
        p("confirm");
        app.click(R.id.tv_confirm);
        expect(app, "巡检点1");
        assertEquals("提醒成功", app.toast());
        JsonObject notice = app.backend.requests("patrol/api/v2/patrol/process/abnormal/notice").get(0).json();
        assertEquals("pl1", notice.get("relevanceId").getAsString());
        assertEquals(2, notice.get("count").getAsInt());
        assertEquals("u4", notice.getAsJsonArray("noticeUsers").get(0).getAsJsonObject().get("id").getAsString());
    }

    /** J73: today's progress by department and a department's status table. */
    @Test
    public void progressByDepartmentOpensTheStatusTable() {
        app.click(R.id.rl_ljqk);
        app.await(INProgressStateActivity.class);
        expect(app, "生产部");
        p("progress");
        clickItem(app, R.id.rcv_list, 0);
        app.await(INStateTableActivity.class);
        expect(app, "巡检点1");
        p("table");
        com.lordevo.inspection.ui.inspection.InspectionStart.dump(app);
        app.click(R.id.tv_result);
        app.await(INPointCheckDetailActivity.class);
        p("check");
    }
}
