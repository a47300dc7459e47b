/*
 * Opens the run-time list of adsorption equipment from the bureau home. The first test checks the
 * day's rows and the dates and industry code sent. It then moves the start day a year back, which
 * brings an older value, and searches by company name. The second test checks that an end day
 * before the start day is refused, and that neither the shown day nor the request count changes.
 * Both tests share start(), which waits for the first row, and the request path PATH.
 */
package com.lordevo.inspection.ui.pcm.epb.adsorption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.main.home.EpbHomeTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** Adsorption-equipment run time, from the bureau home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AdsorptionTimeTest {
    private static final String PATH = "epsm/api/v1/govern/equip/stat/run/time/page";
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void start() {
        EpbHomeTest.login(app);
        app.click(R.id.tv_see_sfsc);
        app.await(AdsorptionTimeActivity.class);
        app.awaitText("布袋除尘器");
    }

    @Test
    public void runTimesOfTheDayAndOfACompanySearchedFor() {
        // The day's rows pair each company with its run time.
        assertTrue(app.texts().containsAll(Arrays.asList("精工金属制品厂", "180", "恒通五金加工厂", "96")));
        Backend.Recorded first = app.last(PATH);
        assertEquals(app.text(R.id.tv_err_start_day), first.params.get("startDate"));
        assertEquals(app.text(R.id.tv_err_end_day), first.params.get("endDate"));
        assertEquals(EpbHomeTest.INDUSTRY, first.params.get("industryCode"));
        // 170 belongs to the day before, so it must not show until the start day is moved back.
        assertFalse(app.texts().contains("170"));

        // from a year back: 布袋除尘器's run time of the day before as well
        app.click(R.id.tv_err_start_day);
        app.pickYearBefore();
        app.awaitText("170");
        assertEquals(app.text(R.id.tv_err_start_day), app.last(PATH).params.get("startDate"));

        app.type(R.id.et_search, "恒通");
        ((EditText) app.find(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting until the other company's device is gone shows the filtered list has arrived.
        assertTrue(app.until(() -> !app.texts().contains("布袋除尘器")));
        assertEquals("恒通", app.last(PATH).params.get("companyName"));
        assertTrue(app.texts().contains("打磨除尘器"));
    }

    @Test
    public void anEndDayBeforeTheStartDayIsRefused() {
        // The request count before the bad pick, to show afterwards that nothing new was asked.
        int made = app.backend.requests(PATH).size();
        String end = app.text(R.id.tv_err_end_day);
        app.click(R.id.tv_err_end_day);
        // a year back on the year wheel: before the start day
        app.pickYearBefore();
        assertEquals("时间选择不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(end, app.text(R.id.tv_err_end_day));
        // Letting a second pass gives any delayed request time to be recorded before the count is
        // compared.
        app.pass(Duration.ofSeconds(1));
        assertEquals(made, app.backend.requests(PATH).size());
    }
}
