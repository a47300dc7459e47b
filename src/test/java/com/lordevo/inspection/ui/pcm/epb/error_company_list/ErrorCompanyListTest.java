package com.lordevo.inspection.ui.pcm.epb.error_company_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.company_home.CompanyHomeActivity;
import com.lordevo.inspection.ui.pcm.main.BureauStart;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Arrays;

/**
 * J63 (issue 12): the ranking of abnormal companies. No screen starts it; it reads no extras, so
 * the logged-in bureau home starts it with a plain intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ErrorCompanyListTest {
    private AppDriver app;

    @Before
    public void start() throws IOException {
        app = new AppDriver(0);
    }

    @After
    public void stop() throws IOException {
        app.close();
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void companiesRankedByTheirAbnormalCountOverTheMonthOpenTheCompany() {
        EPBMainActivity main = BureauStart.login(app);
        main.startActivity(new Intent(main, ErrorCompanyListActivity.class));
        app.await(ErrorCompanyListActivity.class);
        BureauStart.awaitText(app, "恒通五金加工厂");
        assertTrue(String.join("|", app.texts()).contains(String.join("|", Arrays.asList(
                "1", "绿源涂料科技公司", "东片区", "4", "2", "示范化工有限公司", "示范区", "2",
                "3", "精工金属制品厂", "示范区", "1", "4", "恒通五金加工厂", "东片区", "0"))));
        Backend.Recorded rank = BureauStart.last(app, "user/api/v1/company/rank/exception");
        assertEquals(text(R.id.tv_start_day), rank.params.get("startDate"));
        assertTrue(rank.params.get("startDate").endsWith("-01"));
        assertEquals(text(R.id.tv_end_day), rank.params.get("endDate"));

        BureauStart.tap(app, "绿源涂料科技公司");
        app.await(CompanyHomeActivity.class);
        assertEquals("c3", AppContext.getInstance().getCompany().getId());
    }
}
