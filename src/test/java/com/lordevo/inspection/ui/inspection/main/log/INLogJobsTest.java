package com.lordevo.inspection.ui.inspection.main.log;

import static com.lordevo.inspection.ui.inspection.InspectionStart.clickItem;
import static com.lordevo.inspection.ui.inspection.InspectionStart.expect;
import static com.lordevo.inspection.ui.inspection.InspectionStart.home;
import static org.junit.Assert.assertEquals;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.inspection.log_detail.LandscapeMonthLogDetailActivity;
import com.lordevo.inspection.ui.inspection.log_detail.MonthLogDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** J79 (issue 13): the logs tab, a department's month report and its landscape table. */
@RunWith(RobolectricTestRunner.class)
public class INLogJobsTest {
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
    public void monthReportsOpenTheDepartmentTableAndItsLandscapeView() {
        home(app, "company");
        app.click(R.id.ll_tab4);
        expect(app, "生产部");
        clickItem(app, R.id.rcv_list, 0);
        app.await(MonthLogDetailActivity.class);
        expect(app, "巡检点1");
        assertEquals("d1", app.backend.requests("patrol/api/v1/patrol/reportMonth/monthReportDetail").get(0).params.get("departmentId"));
        app.click(R.id.tv_landscape);
        app.await(LandscapeMonthLogDetailActivity.class);
    }
}
