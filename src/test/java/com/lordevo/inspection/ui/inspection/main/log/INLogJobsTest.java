/*
 * Drives the inspection logs tab as the company user. The test moves the month picker a year back,
 * sees the list empty, moves it forward again and sees the list refill. It then opens the first
 * department's month detail and its landscape view, checking the month and the department id that
 * reached the backend.
 */
package com.lordevo.inspection.ui.inspection.main.log;

import static org.junit.Assert.assertEquals;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.inspection.log_detail.LandscapeMonthLogDetailActivity;
import com.lordevo.inspection.ui.inspection.log_detail.MonthLogDetailActivity;
import com.lordevo.inspection.ui.inspection.main.InspectionMainActivity;
import com.norvabex.baselib.utils.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logs tab, a department's month report and its landscape table. */
@RunWith(RobolectricTestRunner.class)
public class INLogJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void monthReportsOpenTheDepartmentTableAndItsLandscapeView() {
        app.login("company", InspectionMainActivity.class, R.id.card_xj);
        app.click(R.id.ll_tab4);
        // Waiting for the department name makes sure the month list has loaded before the picker
        // is touched.
        app.awaitText("生产部");
        // the same month a year back has no reports; this month's again
        app.click(R.id.tv_time);
        app.pickYearBefore();
        app.awaitText("暂无数据");
        app.click(R.id.tv_time);
        // Turning the first wheel one step forward brings the picker back to this month, as the
        // refilled list and the reportMonth assertion below confirm.
        app.turn(0, 1);
        app.tap("确定");
        app.awaitText("生产部");
        assertEquals(DateUtils.getCurrentMonth(), app.last("patrol/api/v1/patrol/reportMonth/pageList").params.get("reportMonth"));
        app.clickRow(R.id.rcv_list, 0);
        app.await(MonthLogDetailActivity.class);
        app.awaitText("巡检点1");
        // get(0) is the request sent when the detail opened, so it ties department id d1 to the
        // row just clicked.
        assertEquals("d1", app.backend.requests("patrol/api/v1/patrol/reportMonth/monthReportDetail").get(0).params.get("departmentId"));
        app.click(R.id.tv_landscape);
        app.await(LandscapeMonthLogDetailActivity.class);
    }
}
