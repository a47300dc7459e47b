package com.lordevo.inspection.ui.pcm.epb.alert_count;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.main.BureauStart;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

/**
 * J64 (issue 12): alert counts per company. No screen starts it; it reads no extras, so the
 * logged-in bureau home starts it with a plain intent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AlertCountCompanyTest {
    private static final String PATH = "user/api/v2/company/warn/government/warnCount";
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

    private boolean firstAbove(String first, String second) {
        List<String> texts = app.texts();
        return texts.indexOf(first) >= 0 && texts.indexOf(first) < texts.indexOf(second);
    }

    @Test
    public void companiesByAlertIndexHighToLowThenLowToHigh() {
        EPBMainActivity main = BureauStart.login(app);
        main.startActivity(new Intent(main, AlertCountCompanyActivity.class));
        app.await(AlertCountCompanyActivity.class);
        BureauStart.awaitText(app, "恒通五金加工厂");
        assertTrue(firstAbove("绿源涂料科技公司", "恒通五金加工厂"));
        Backend.Recorded first = BureauStart.last(app, PATH);
        assertEquals("2", first.params.get("rankWay"));
        assertEquals(text(R.id.tv_time_start), first.params.get("startDate"));
        assertEquals(text(R.id.tv_time_end), first.params.get("endDate"));

        app.click(R.id.ll_up_low);
        BureauStart.tap(app, "告警指数从低到高");
        assertTrue(app.until(() -> firstAbove("恒通五金加工厂", "绿源涂料科技公司"), Duration.ofSeconds(20)));
        assertEquals("1", BureauStart.last(app, PATH).params.get("rankWay"));
        assertEquals("告警指数从低到高", text(R.id.tv_up_low));
    }
}
