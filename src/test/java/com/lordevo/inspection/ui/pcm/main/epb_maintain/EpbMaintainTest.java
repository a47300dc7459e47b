package com.lordevo.inspection.ui.pcm.main.epb_maintain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail.MaintainRecordDetailListActivity;
import com.lordevo.inspection.ui.pcm.epb.maintain.EPBCompanyMaintainActivity;
import com.lordevo.inspection.ui.pcm.main.BureauStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

/** J61 (issue 12): expired and still-valid maintenance by company, the bureau's 运维 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EpbMaintainTest {
    private static final String PATH = "epsm/api/v1/govern/cockpit/maintain/page";
    private AppDriver app;

    @Before
    public void start() throws IOException {
        app = new AppDriver(0);
    }

    @After
    public void stop() throws IOException {
        app.close();
    }

    private Backend.Recorded last(String status) {
        Backend.Recorded found = null;
        for (Backend.Recorded r : app.backend.requests(PATH)) {
            if (status.equals(r.params.get("maintainStatus"))) found = r;
        }
        return found;
    }

    @Test
    public void expiredAndValidMaintenanceOpenTheCompanyAndTheRecord() {
        BureauStart.login(app);
        app.click(R.id.ll_tab_e3);
        BureauStart.awaitText(app, "布袋除尘器");
        assertTrue(app.texts().containsAll(Arrays.asList("精工金属制品厂", "失效时长:")));
        assertEquals(BureauStart.INDUSTRY, last("TIMEOUT").params.get("industryCode"));

        app.click(R.id.rb_effective);
        BureauStart.settle(app);
        BureauStart.awaitText(app, "打磨除尘器");
        assertTrue(app.texts().containsAll(Arrays.asList("恒通五金加工厂", "有效时长:")));
        assertEquals(BureauStart.INDUSTRY, last("NORMAL").params.get("industryCode"));

        BureauStart.tap(app, "恒通五金加工厂");
        app.await(EPBCompanyMaintainActivity.class);
        BureauStart.awaitText(app, "打磨除尘器");
        assertEquals("c4", BureauStart.last(app, "epsm/api/v1/facility/maintain/last/page").params.get("companyId"));
        app.current().finish();
        app.idle();

        BureauStart.tap(app, "打磨除尘器");
        app.await(MaintainRecordDetailListActivity.class);
        String records = "epsm/api/v1/facility/maintain/record/page";
        assertTrue(app.until(() -> !app.backend.requests(records).isEmpty(), Duration.ofSeconds(20)));
        assertEquals("m6", BureauStart.last(app, records).params.get("maintainId"));
    }
}
