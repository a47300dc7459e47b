/*
 * Drives the abnormal-company ranking through a logged-in bureau session and checks both the
 * screen and the rank requests it sends. The test starts the ranking activity itself, waits for
 * its first data, then moves the start date a year back and compares the shown rows with the
 * reply. The first rank request is kept so the later one can be compared with it: only the start
 * date may move, while the end date stays the same.
 */
package com.lordevo.inspection.ui.pcm.epb.error_company_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.company_home.CompanyHomeActivity;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;
import com.lordevo.inspection.ui.pcm.main.home.EpbHomeTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The ranking of abnormal companies. No screen starts it; it reads no extras, so
 * the logged-in bureau home starts it with a plain intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ErrorCompanyListTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void companiesRankedByTheirAbnormalCountOverTheMonthOpenTheCompany() {
        EPBMainActivity main = EpbHomeTest.login(app);
        main.startActivity(new Intent(main, ErrorCompanyListActivity.class));
        app.await(ErrorCompanyListActivity.class);
        app.awaitText("恒通五金加工厂");
        Backend.Recorded month = app.last("user/api/v1/company/rank/exception");
        // The default range begins on the first day of the current month, so the start date sent
        // ends in -01, as in yyyy-MM-01.
        assertTrue(month.params.get("startDate").endsWith("-01"));

        // from a year back every alert of the data counts
        app.click(R.id.ll_start_day);
        app.pickYearBefore();
        // The picked date reaches the backend only after the screen reloads, so the test polls
        // until a rank request carries the date now shown; reading it at once could return the
        // earlier request.
        assertTrue(app.until(() -> app.text(R.id.tv_start_day).equals(app.last("user/api/v1/company/rank/exception").params.get("startDate"))));
        app.settle();
        // Joining every text with | and searching for the joined run checks order as well as
        // content: each row reads rank, name, area and count, and the counts fall 8, 4, 3, 2.
        assertTrue(String.join("|", app.texts()).contains(String.join("|", Arrays.asList(
                "1", "示范化工有限公司", "示范区", "8", "2", "绿源涂料科技公司", "东片区", "4",
                "3", "精工金属制品厂", "示范区", "3", "4", "恒通五金加工厂", "东片区", "2"))));
        Backend.Recorded rank = app.last("user/api/v1/company/rank/exception");
        assertEquals(app.text(R.id.tv_end_day), rank.params.get("endDate"));
        // Moving the start date leaves the end date of the first, monthly request unchanged.
        assertEquals(month.params.get("endDate"), rank.params.get("endDate"));

        app.tap("绿源涂料科技公司");
        app.await(CompanyHomeActivity.class);
        // Tapping a row opens the company home with that company set in AppContext; 绿源涂料科技公司 has
        // id c3 in the data.
        assertEquals("c3", AppContext.getInstance().getCompany().getId());
    }
}
