/*
 * Tests the bureau's alert statistics: today's counts per company and level, the history counts
 * over a date range, and one company's alert list leading to an alert's detail. The @Before step
 * logs in and opens today's level-2 statistics from the home tile, so every test starts on that
 * screen with 恒通五金加工厂 shown. History queries carry the range printed on the screen, and opening a
 * company from the history passes that same range on to its list.
 */
package com.lordevo.inspection.ui.pcm.main.alert.epb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.alert_detail.AlertDetailActivity;
import com.lordevo.inspection.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.lordevo.inspection.ui.pcm.main.home.EpbHomeTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The bureau's alert statistics by company, today's (from the home's
 * level tiles) and the history, and one company's alert list with an alert's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EpbAlertTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void start() {
        EpbHomeTest.login(app);
        // the home's 二级告警 tile opens today's level-2 statistics
        app.click(R.id.ll_two_level);
        app.awaitText("恒通五金加工厂");
    }

    @Test
    public void todaysAlertCountsByCompanyPerLevel() {
        // Both companies and the counts 5 and 9 must appear, though containsAll does not tie a
        // count to a particular row.
        assertTrue(app.texts().containsAll(Arrays.asList("精工金属制品厂", "5", "恒通五金加工厂", "9")));
        Backend.Recorded level2 = app.last("user/api/v3/company/warn/countPage");
        assertEquals("2", level2.params.get("warnLevel"));
        assertEquals(EpbHomeTest.INDUSTRY, level2.params.get("industryCode"));

        // No company has a level-1 alert today, so the empty text shows.
        app.click(R.id.rb_level1);
        app.awaitText("暂无实时警报");
        assertEquals("1", app.last("user/api/v3/company/warn/countPage").params.get("warnLevel"));
    }

    @Test
    public void historyCountsByCompanyOpenTheCompanysHistoryOfTheSameDays() {
        app.click(R.id.rb_epb_history);
        app.draw();
        Backend.Recorded counts = app.last("user/api/v3/company/warn/history/countPage");
        // The range sent is the one printed on the screen.
        assertEquals(app.text(R.id.tv_time_start), counts.params.get("startDate"));
        assertEquals(app.text(R.id.tv_time_end), counts.params.get("endDate"));
        assertEquals(EpbHomeTest.INDUSTRY, counts.params.get("industryCode"));
        // the companies with level-2 history alerts in those days: 恒通五金加工厂 has level 1 only
        app.awaitText("精工金属制品厂");
        assertFalse(app.texts().contains("恒通五金加工厂"));

        app.tap("精工金属制品厂");
        app.await(CompanyAlertListActivity.class);
        app.awaitShowing("水喷淋塔停运");
        Backend.Recorded list = app.last("user/api/v3/company/warn/history/page");
        assertEquals("c2", list.params.get("companyId"));
        // The company's list reuses the range of the counts rather than a default of its own, so
        // both dates match.
        assertEquals(counts.params.get("startDate"), list.params.get("startDate"));
        assertEquals(counts.params.get("endDate"), list.params.get("endDate"));
    }

    @Test
    public void aCompanysAlertListOpensAnAlertsDetail() {
        app.tap("恒通五金加工厂");
        app.await(CompanyAlertListActivity.class);
        app.awaitShowing("打磨除尘器与生产设备不同步");
        // The company tapped in today's statistics is c4, and its current alerts are requested by
        // that id.
        assertEquals("c4", app.last("user/api/v3/company/warn/real/page").params.get("companyId"));

        app.tap(Backend.dated("2024-05-12 09:20:00"));
        app.await(AlertDetailActivity.class);
        app.awaitText(Backend.dated("【启停告警】打磨除尘器与生产设备不同步，2024-05-12 09:20:00 起"));
        // The detail is fetched by the alert's id, a16.
        assertEquals("a16", app.last("user/api/v3/company/warn/detail").params.get("id"));
    }
}
