package com.lordevo.inspection.ui.pcm.main.alert.epb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.alert_detail.AlertDetailActivity;
import com.lordevo.inspection.ui.pcm.main.BureauStart;
import com.lordevo.inspection.ui.pcm.main.alert.company.CompanyAlertListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

/**
 * J58, J59, J60 (issue 12): the bureau's alert statistics by company, today's (from the home's
 * level tiles) and the history, and one company's alert list with an alert's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EpbAlertTest {
    private AppDriver app;

    @Before
    public void start() throws IOException {
        app = new AppDriver(0);
        BureauStart.login(app);
        // the home's 二级告警 tile opens today's level-2 statistics
        app.click(R.id.ll_two_level);
        BureauStart.awaitText(app, "恒通五金加工厂");
    }

    @After
    public void stop() throws IOException {
        app.close();
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private boolean shows(String part) {
        return app.texts().stream().anyMatch(t -> t.contains(part));
    }

    @Test
    public void todaysAlertCountsByCompanyPerLevel() {
        assertTrue(app.texts().containsAll(Arrays.asList("精工金属制品厂", "5", "恒通五金加工厂", "9")));
        Backend.Recorded level2 = BureauStart.last(app, "user/api/v3/company/warn/countPage");
        assertEquals("2", level2.params.get("warnLevel"));
        assertEquals(BureauStart.INDUSTRY, level2.params.get("industryCode"));

        app.click(R.id.rb_level1);
        BureauStart.awaitText(app, "暂无实时警报");
        assertEquals("1", BureauStart.last(app, "user/api/v3/company/warn/countPage").params.get("warnLevel"));
    }

    @Test
    public void historyCountsByCompanyOpenTheCompanysHistoryOfTheSameDays() {
        app.click(R.id.rb_epb_history);
        BureauStart.settle(app);
        Backend.Recorded counts = BureauStart.last(app, "user/api/v3/company/warn/history/countPage");
        assertEquals(text(R.id.tv_time_start), counts.params.get("startDate"));
        assertEquals(text(R.id.tv_time_end), counts.params.get("endDate"));
        assertEquals(BureauStart.INDUSTRY, counts.params.get("industryCode"));

        BureauStart.tap(app, "精工金属制品厂");
        app.await(CompanyAlertListActivity.class);
        assertTrue(app.until(() -> shows("水喷淋塔停运"), Duration.ofSeconds(20)));
        Backend.Recorded list = BureauStart.last(app, "user/api/v3/company/warn/history/page");
        assertEquals("c2", list.params.get("companyId"));
        assertEquals(counts.params.get("startDate"), list.params.get("startDate"));
        assertEquals(counts.params.get("endDate"), list.params.get("endDate"));
    }

    @Test
    public void aCompanysAlertListOpensAnAlertsDetail() {
        BureauStart.tap(app, "恒通五金加工厂");
        app.await(CompanyAlertListActivity.class);
        assertTrue(app.until(() -> shows("打磨除尘器与生产设备不同步"), Duration.ofSeconds(20)));
        assertEquals("c4", BureauStart.last(app, "user/api/v3/company/warn/real/page").params.get("companyId"));

        BureauStart.tap(app, "2024-05-12 09:20:00");
        app.await(AlertDetailActivity.class);
        BureauStart.awaitText(app, "【启停告警】打磨除尘器与生产设备不同步，2024-05-12 09:20:00 起");
        assertEquals("a16", BureauStart.last(app, "user/api/v3/company/warn/detail").params.get("id"));
    }
}
