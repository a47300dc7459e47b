package com.lordevo.inspection.ui.inspection.main.execution;

import static com.lordevo.inspection.ui.inspection.InspectionStart.clickItem;
import static com.lordevo.inspection.ui.inspection.InspectionStart.expect;
import static com.lordevo.inspection.ui.inspection.InspectionStart.home;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.inspection.select_plan.INSelectPlanActivity;
import com.lordevo.inspection.ui.inspection.start_inspection.SelectPointToScanCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The execution tab's jobs (issue 13, J75–J77), from the app's start as the inspection-only user. */
@RunWith(RobolectricTestRunner.class)
public class INExecutionJobsTest {
    private AppDriver app;

    @Before
    public void start() throws IOException {
        app = new AppDriver(0);
        home(app, "patrol");
        app.click(R.id.ll_tab3);
        expect(app, "计划：早班巡检");
    }

    @After
    public void stop() throws IOException {
        app.close();
    }

    void p(String s) { System.out.println("### " + s + ": " + app.describe() + " toast=" + app.toast() + "\n   " + app.texts()); }

    /** J75: the plan picked among the user's current plans becomes the one to execute. */
    @Test
    public void choosingAPlanMakesItTheCurrentOne() {
        p("exec");
        app.click(R.id.ll_current_plan);
        app.await(INSelectPlanActivity.class);
        expect(app, "晚班巡检 18:00~22:00");
        p("select");
        clickItem(app, R.id.rcv_current, 1);
        expect(app, "计划：晚班巡检");
        expect(app, "排班未开始");
        p("after");
    }

    /** J76: 开始巡检 in the shift's time posts the start and opens the shift's floor plans and points. */
    @Test
    public void startingTheRoundOpensTheShiftsPoints() {
        expect(app, "开始巡检");
        app.click(R.id.ll_start);
        app.await(SelectPointToScanCodeActivity.class);
        p("scan");
        JsonObject posted = app.backend.requests("patrol/api/v2/patrol/process/start").get(0).json();
        assertEquals("pl1", posted.get("scheduleId").getAsString());
        assertEquals("u4", posted.get("userId").getAsString());
        expect(app, "一号车间平面");
    }
}
