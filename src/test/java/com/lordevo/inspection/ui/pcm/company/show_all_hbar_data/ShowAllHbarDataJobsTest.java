/*
 * Picks a line on the company home's run chart, then opens the screen listing the status bar of
 * every device on that line. The test checks the line name, the seven bar labels in order and the
 * configId sent. Picking a day one year back makes a new request whose date differs only in the
 * year. The helper asked() returns every recorded request for the bars, and the latest is always
 * the last one.
 */
package com.lordevo.inspection.ui.pcm.company.show_all_hbar_data;

import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.closeDialogs;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.labels;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.openHome;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Every device's status bar of a line, from the home's run chart. */
@RunWith(RobolectricTestRunner.class)
public class ShowAllHbarDataJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    private List<Backend.Recorded> asked() {
        return app.backend.requests("user/api/v2/equipment/histogram/runningDataAnalysis");
    }

    @Test
    public void allStatusBarsOfTheLineForThePickedDay() {
        openHome(app);
        closeDialogs(app);
        tap(app, R.id.tv_run_chart);
        // the line picked in the home's chooser reloads its bars, and its loading dialog closes
        int before = app.backend.requests("user/api/v1/equipment/lineChat/config/power").size();
        tap(app, R.id.tv_line_name);
        app.tap("冲压生产线配置");
        assertTrue(app.until(() -> app.backend.requests("user/api/v1/equipment/lineChat/config/power").size() > before));
        assertEquals("cfg3", app.last("user/api/v1/equipment/lineChat/config/power").params.get("configId"));
        // Once pending work has run, the loading dialog is expected to be gone.
        app.settle();
        assertNull(app.dialog());
        tap(app, R.id.tv_see_more_hbr);
        ShowAllHbarDataActivity bars = app.await(ShowAllHbarDataActivity.class);
        assertEquals("冲压生产线配置", ((TextView) bars.findViewById(R.id.tv_line_name)).getText().toString());
        // The wait is for the last label, so all seven bars have been drawn before their order is
        // compared.
        assertTrue(app.until(() -> labels(bars.findViewById(R.id.chart_hbar), 7).contains("喷淋塔(治)")));
        assertEquals(List.of("冲压机(产)<异常>", "布袋除尘器(治)<异常>", "折弯机(产)", "剪板机(产)", "焊接机(产)<异常>", "打磨机(产)<异常>", "喷淋塔(治)"),
                labels(bars.findViewById(R.id.chart_hbar), 7));
        // The latest bars request is the one made for the picked line, cfg3.
        Backend.Recorded first = asked().get(asked().size() - 1);
        assertEquals("cfg3", first.params.get("configId"));

        // Counting requests first lets the wait see the request caused by the new day.
        int days = asked().size();
        app.click(R.id.ll_day);
        app.pickYearBefore();
        assertTrue(app.until(() -> asked().size() > days));
        String day = asked().get(asked().size() - 1).params.get("date");
        assertNotEquals(first.params.get("date"), day);
        // substring(4) drops the four year digits of a yyyy-MM-dd date, so the two dates differ
        // only in their year.
        assertEquals(first.params.get("date").substring(4), day.substring(4));
    }
}
