package com.lordevo.inspection.ui.pcm.main.report;

import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.closeDialogs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * The company user's two declaration lists on the reports tab, reached from
 * the app's start: the alerts to declare, by alert category, and the advance declarations, by
 * review result.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportListsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void start() {
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.ll_tab_4);
    }

    /** The row's content shows after the room its type badge takes. */
    private boolean shown(String content) {
        return app.texts().stream().anyMatch(t -> t.endsWith(content));
    }

    @Test
    public void declarationListShowsTheCompanysAlertsOfTheCategory() {
        // 异常告警 (category 1): a1, a3, a5, a7 of c1, none declared yet
        assertEquals(4, app.rows(R.id.rcv_list).getAdapter().getItemCount());
        Map<String, String> query = app.last("user/api/v2/company/warn/company/declare/page").params;
        assertEquals("c1", query.get("companyId"));
        assertEquals("1", query.get("category"));
        assertEquals("20", query.get("pageSize"));
        assertTrue(app.texts().containsAll(List.of("涂装生产线", "未申报")));
        assertTrue(shown(Backend.dated("活性炭吸附箱停运，2024-05-12 00:10:00 起")));

        // the line 喷漆废气治理线 (L2) has alerts of the other category only
        app.click(R.id.ll_line_name);
        app.tap("喷漆废气治理线配置");
        app.awaitText("暂无申报信息");
        assertEquals("cfg2", app.last("user/api/v2/company/warn/company/declare/page").params.get("lineId"));

        app.click(R.id.rb_status_2);
        assertTrue(app.until(() -> shown(Backend.dated("RTO焚烧炉温度偏低，2024-05-11 01:10:00 起"))));
        assertEquals("2", app.last("user/api/v2/company/warn/company/declare/page").params.get("category"));
        assertEquals(4, app.rows(R.id.rcv_list).getAdapter().getItemCount());
    }

    @Test
    public void advanceListShowsTheDeclarationsOfTheReviewResult() {
        app.click(R.id.rb_advance_report);
        app.draw();
        app.awaitText("设备检修，提前申报停运");
        assertEquals("0", app.last("user/api/v1/declare/ahead/company").params.get("result"));

        // the line 喷漆废气治理线 (L2): its one declaration is reviewed already
        closeDialogs(app);
        app.click(R.id.ll_line_name);
        app.turn(0, 2);
        app.tap("确定");
        app.awaitText("暂无申报信息");
        assertEquals("cfg2", app.last("user/api/v1/declare/ahead/company").params.get("lineId"));

        app.click(R.id.rb_status_2);
        app.awaitText("更换风机皮带，提前申报停运");
        assertEquals("1", app.last("user/api/v1/declare/ahead/company").params.get("result"));
        assertEquals(1, app.rows(R.id.rcv_list).getAdapter().getItemCount());
    }
}
