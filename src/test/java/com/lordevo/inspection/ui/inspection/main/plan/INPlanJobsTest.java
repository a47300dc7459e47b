/*
 * Covers the plans tab for two logins. The company user sees department plans: the first row opens
 * the shift table, which is moved a year back and then into its landscape view. The patrol user
 * sees personal plan days, newest first, which open the same table. Each step is checked against
 * the requests recorded for the shift-detail path, reading their deptId, userId and planDate
 * parameters.
 */
package com.lordevo.inspection.ui.inspection.main.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.inspection.main.InspectionMainActivity;
import com.lordevo.inspection.ui.inspection.plan.LandScapePlanDetail2Activity;
import com.lordevo.inspection.ui.inspection.plan.PlanDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The plans tab, the company's plans for token type 4 and the personal plan otherwise. */
@RunWith(RobolectricTestRunner.class)
public class INPlanJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void companyPlansByDepartmentOpenTheShiftTableAndItsLandscapeView() {
        app.login("company", InspectionMainActivity.class, R.id.card_xj);
        app.click(R.id.ll_tab2);
        app.awaitText("企业排班计划");
        app.awaitText("安环部");
        app.clickRow(R.id.rcv_list, 0);
        app.await(PlanDetailActivity.class);
        app.awaitText("巡检点1");
        // get(0) is the request made when the detail opened, before any date change, so it carries
        // the clicked department's id.
        assertEquals("d1", app.backend.requests("patrol/api/v3/patrol/scheduling/shift/detail").get(0).params.get("deptId"));
        // the department had no shifts a year back
        app.click(R.id.ll_time);
        app.pickYearBefore();
        app.awaitText("暂无数据");
        // last() is the request sent after the year change, and its planDate must equal the date
        // the screen now shows.
        assertEquals(app.text(R.id.tv_time), app.last("patrol/api/v3/patrol/scheduling/shift/detail").params.get("planDate"));
        app.click(R.id.tv_landscape);
        app.await(LandScapePlanDetail2Activity.class);
        // 确定 with no wheel turned asks for the day shown
        String day = app.text(R.id.tv_time);
        // Counting first lets the next assertion prove that confirming an untouched picker still
        // sends exactly one new request.
        int asked = app.backend.requests("patrol/api/v3/patrol/scheduling/shift/detail").size();
        app.click(R.id.ll_time);
        app.tap("确定");
        assertEquals(asked + 1, app.backend.requests("patrol/api/v3/patrol/scheduling/shift/detail").size());
        assertEquals(day, app.last("patrol/api/v3/patrol/scheduling/shift/detail").params.get("planDate"));
    }

    @Test
    public void personalPlanDaysOpenTheShiftTable() {
        app.login("patrol", InspectionMainActivity.class);
        app.click(R.id.ll_tab2);
        app.awaitText("个人排班计划");
        // the days of the past week with a shift of the user's, newest first
        app.awaitText(Backend.dated("2024-05-12"));
        List<String> texts = app.texts();
        // Row order is read from each date's position in the screen's text list: a lower index
        // means shown higher.
        assertTrue(texts.indexOf(Backend.dated("2024-05-12")) < texts.indexOf(Backend.dated("2024-05-10")));
        app.clickRow(R.id.rcv_list, 0);
        app.await(PlanDetailActivity.class);
        app.awaitText("巡检点1");
        // The personal plan's detail request carries the userId u4.
        assertEquals("u4", app.backend.requests("patrol/api/v3/patrol/scheduling/shift/detail").get(0).params.get("userId"));
    }
}
