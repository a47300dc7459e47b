/*
 * Tests the bureau's maintenance tab: expired and still-valid maintenance per company, one
 * company's maintenance list, and one record list. Both statuses, TIMEOUT and NORMAL, go to the
 * same PATH, so the last helper picks the latest request of each status separately. From the valid
 * list the test opens a company, returns, and taps a device, which opens that maintenance's
 * records.
 */
package com.lordevo.inspection.ui.pcm.main.epb_maintain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail.MaintainRecordDetailListActivity;
import com.lordevo.inspection.ui.pcm.epb.maintain.EPBCompanyMaintainActivity;
import com.lordevo.inspection.ui.pcm.main.home.EpbHomeTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Expired and still-valid maintenance by company, the bureau's 运维 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EpbMaintainTest {
    private static final String PATH = "epsm/api/v1/govern/cockpit/maintain/page";
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Walks every request to PATH and keeps the last one with the given status, so a later request
     * of the other status cannot hide it; returns null when none matched.
     */
    private Backend.Recorded last(String status) {
        Backend.Recorded found = null;
        for (Backend.Recorded r : app.backend.requests(PATH)) {
            if (status.equals(r.params.get("maintainStatus"))) found = r;
        }
        return found;
    }

    @Test
    public void expiredAndValidMaintenanceOpenTheCompanyAndTheRecord() {
        EpbHomeTest.login(app);
        app.click(R.id.ll_tab_e3);
        app.awaitText("布袋除尘器");
        assertTrue(app.texts().containsAll(Arrays.asList("精工金属制品厂", "失效时长:")));
        assertEquals(EpbHomeTest.INDUSTRY, last("TIMEOUT").params.get("industryCode"));

        app.click(R.id.rb_effective);
        app.draw();
        app.awaitText("打磨除尘器");
        assertTrue(app.texts().containsAll(Arrays.asList("恒通五金加工厂", "有效时长:")));
        assertEquals(EpbHomeTest.INDUSTRY, last("NORMAL").params.get("industryCode"));

        app.tap("恒通五金加工厂");
        app.await(EPBCompanyMaintainActivity.class);
        app.awaitText("打磨除尘器");
        assertEquals("c4", app.last("epsm/api/v1/facility/maintain/last/page").params.get("companyId"));
        // Finishing the company screen and idling returns to the tab, where the device row can
        // then be tapped.
        app.current().finish();
        app.idle();

        app.tap("打磨除尘器");
        app.await(MaintainRecordDetailListActivity.class);
        String records = "epsm/api/v1/facility/maintain/record/page";
        // The records screen asks for its page only after it opens, so the test waits for the
        // first request before reading it.
        assertTrue(app.until(() -> !app.backend.requests(records).isEmpty()));
        // m6 is the maintenance of the tapped 打磨除尘器.
        assertEquals("m6", app.last(records).params.get("maintainId"));
    }
}
