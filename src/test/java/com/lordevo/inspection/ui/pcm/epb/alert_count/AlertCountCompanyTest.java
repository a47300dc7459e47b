/*
 * Starts the per-company alert count screen from the logged-in bureau home and checks the order of
 * companies and the rankWay sent. The default order is high to low, sent as rankWay 2. Choosing
 * low to high sends rankWay 1 and reverses the two companies. firstAbove compares the positions of
 * two texts on the screen.
 */
package com.lordevo.inspection.ui.pcm.epb.alert_count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;
import com.lordevo.inspection.ui.pcm.main.home.EpbHomeTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Alert counts per company. No screen starts it; it reads no extras, so the
 * logged-in bureau home starts it with a plain intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AlertCountCompanyTest {
    private static final String PATH = "user/api/v2/company/warn/government/warnCount";
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * True only when first is shown and its first position comes before second's. If second is
     * missing, its index is -1, so the result is false: for texts A, B the result is 0 < 1, true,
     * and for B, A it is false.
     */
    private boolean firstAbove(String first, String second) {
        List<String> texts = app.texts();
        return texts.indexOf(first) >= 0 && texts.indexOf(first) < texts.indexOf(second);
    }

    @Test
    public void companiesByAlertIndexHighToLowThenLowToHigh() {
        EPBMainActivity main = EpbHomeTest.login(app);
        main.startActivity(new Intent(main, AlertCountCompanyActivity.class));
        app.await(AlertCountCompanyActivity.class);
        app.awaitText("恒通五金加工厂");
        assertTrue(firstAbove("绿源涂料科技公司", "恒通五金加工厂"));
        Backend.Recorded first = app.last(PATH);
        // The screen starts in the high-to-low order, which the request sends as rankWay 2.
        assertEquals("2", first.params.get("rankWay"));
        assertEquals(app.text(R.id.tv_time_start), first.params.get("startDate"));
        assertEquals(app.text(R.id.tv_time_end), first.params.get("endDate"));

        app.click(R.id.ll_up_low);
        app.tap("告警指数从低到高");
        assertTrue(app.until(() -> firstAbove("恒通五金加工厂", "绿源涂料科技公司")));
        // Choosing low to high sends rankWay 1, and the chooser shows that choice.
        assertEquals("1", app.last(PATH).params.get("rankWay"));
        assertEquals("告警指数从低到高", app.text(R.id.tv_up_low));
    }
}
