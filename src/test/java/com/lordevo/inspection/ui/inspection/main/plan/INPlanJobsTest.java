package com.lordevo.inspection.ui.inspection.main.plan;

import static com.lordevo.inspection.ui.inspection.InspectionStart.clickItem;
import static com.lordevo.inspection.ui.inspection.InspectionStart.expect;
import static com.lordevo.inspection.ui.inspection.InspectionStart.home;
import static org.junit.Assert.assertEquals;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.inspection.plan.LandScapePlanDetail2Activity;
import com.lordevo.inspection.ui.inspection.plan.PlanDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** J74 (issue 13): the plans tab, the company's plans for token type 4 and the personal plan otherwise. */
@RunWith(RobolectricTestRunner.class)
public class INPlanJobsTest {
    private AppDriver app;

    @Before
    public void start() throws IOException {
        app = new AppDriver(0);
    }

    @After
    public void stop() throws IOException {
        app.close();
    }

    @Test
    public void companyPlansByDepartmentOpenTheShiftTableAndItsLandscapeView() {
        home(app, "company");
        app.click(R.id.ll_tab2);
        expect(app, "企业排班计划");
        expect(app, "安环部");
        clickItem(app, R.id.rcv_list, 0);
        app.await(PlanDetailActivity.class);
        expect(app, "巡检点1");
        assertEquals("d1", app.backend.requests("patrol/api/v3/patrol/scheduling/shift/detail").get(0).params.get("deptId"));
        app.click(R.id.tv_landscape);
        app.await(LandScapePlanDetail2Activity.class);
    }

    @Test
    public void personalPlanDaysOpenTheShiftTable() {
        home(app, "patrol");
        app.click(R.id.ll_tab2);
        expect(app, "个人排班计划");
        expect(app, "2024-05-12");
        clickItem(app, R.id.rcv_list, 0);
        app.await(PlanDetailActivity.class);
        expect(app, "巡检点1");
        assertEquals("u4", app.backend.requests("patrol/api/v3/patrol/scheduling/shift/detail").get(0).params.get("userId"));
    }
}
