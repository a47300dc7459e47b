/*
 * Opens the real-time data screen from the company home and checks both of its pages. The
 * control-line page is read from the screen's texts and its request parameters. The
 * production-line page is found among the activity's fragments, because the pager's switch to it
 * is not drawn under Robolectric.
 */
package com.lordevo.inspection.ui.pcm.company.realtime_data;

import static com.lordevo.inspection.AppDriver.byText;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.closeDialogs;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.openHome;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The latest key-factor values of the company's control and production lines. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeDataJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * The current activity must be RealtimeDataActivity, or the cast fails. The view of the first
     * fragment of the given type is returned, and if none is attached an AssertionError names the
     * type.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : ((RealtimeDataActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void controlAndProductionLinesAtTheLatestStep() {
        openHome(app);
        closeDialogs(app);
        tap(app, R.id.rl_see_real_time_data);
        app.await(RealtimeDataActivity.class);
        // One value appearing shows the control-line data has loaded before the other texts are
        // checked.
        app.awaitText("电流(A):15.5");
        assertTrue(app.texts().containsAll(List.of("冲压生产线配置", "冲压机", "布袋除尘器", "功率(kW):26.2")));
        Backend.Recorded asked = app.backend.requests("user/api/v1/product/line/lineEquipKeyFactorData").get(0);
        assertEquals("c2", asked.params.get("companyId"));
        // the time steps by the company's query frequency (30 minutes)
        String minute = asked.params.get("dateTime").substring(14, 16);
        assertTrue(minute, minute.equals("00") || minute.equals("30"));

        // This button switches to the production-line page, whose data comes from a separate v3
        // request.
        app.click(R.id.rb_status_2);
        // the production-line page (the pager's scroll to it is drawn by frames Robolectric does not draw)
        assertTrue(app.until(() -> byText(page(ProductLineRealTimeDataFragment.class), "冲压生产线") != null));
        assertNotNull(byText(page(ProductLineRealTimeDataFragment.class), "功率(kW):25.2"));
        assertEquals("c2", app.backend.requests("user/api/v3/envProtectLine/lineEquipKeyFactorData").get(0).params.get("companyId"));
    }
}
