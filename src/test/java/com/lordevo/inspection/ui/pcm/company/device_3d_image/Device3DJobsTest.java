/*
 * Covers a line's 3D diagram and a device's health page, logged in as the company user through the
 * shared home helpers. The first test opens the diagram from the home's 3D tab and checks the
 * status-bar labels and the image. It then picks yesterday in the calendar and expects a new
 * status request for that day, followed by an empty chart. The second test starts the detail
 * screen with device extras, reads the health texts and then the factor curve, and checks the ids
 * sent to the backend.
 */
package com.lordevo.inspection.ui.pcm.company.device_3d_image;

import static com.lordevo.inspection.AppDriver.byText;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.closeDialogs;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.home;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.labels;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.openHome;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.sets;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.device_3d_image.detail.Device3DDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/** The 3D diagram of a line with its devices' states, and a device's health. */
@RunWith(RobolectricTestRunner.class)
public class Device3DJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Returns every recorded status request; comparing its size before and after a day pick shows
     * whether a new request was sent.
     */
    private List<Backend.Recorded> statuses() {
        return app.backend.requests("user/api/v2/equipment/histogram/runningDataAnalysis");
    }

    /**
     * Reads a text view from the given screen rather than from the foreground one.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** From the home's 3D tab: the diagram, the status bars and a warning day picked. */
    @Test
    public void lineDiagramWithTheStatesOfAPickedDay() {
        openHome(app);
        closeDialogs(app);
        tap(app, R.id.tv_3d_image);
        // The home's 3D list must name the line before its body is tapped.
        assertNotNull(byText(home(app, R.id.rcv_3d_line), "冲压生产线配置"));
        tap(app, R.id.ll_3d_body);
        Device3DImage2Activity diagram = app.await(Device3DImage2Activity.class);
        // Waits until the chart has drawn; the next line then checks the exact first two labels,
        // with the abnormal device marked.
        assertTrue(app.until(() -> labels(diagram.findViewById(R.id.chart_hbar_z), 2).contains("喷淋塔")));
        assertEquals(List.of("布袋除尘器<异常>", "喷淋塔"), labels(diagram.findViewById(R.id.chart_hbar_z), 2));
        assertEquals(View.VISIBLE, diagram.findViewById(R.id.ss3iv_view).getVisibility());
        // The second recorded picture-configuration request must carry line cfg3.
        assertEquals("cfg3", app.backend.requests("user/api/v3/picConfiguration/detail").get(1).params.get("lineId"));

        // Counting before the pick lets the wait below detect the request that the new day
        // triggers.
        int before = statuses().size();
        app.click(R.id.tv_day);
        LocalDate yesterday = LocalDate.now().minusDays(1);
        ((CalendarView) app.find(R.id.calendarView)).scrollToCalendar(yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        app.click(R.id.tv_finish);
        assertTrue(app.until(() -> statuses().size() > before));
        // LocalDate.toString gives yyyy-MM-dd, the form that both the request's date and the day
        // label must match.
        assertEquals(yesterday.toString(), statuses().get(statuses().size() - 1).params.get("date"));
        assertEquals(yesterday.toString(), ((TextView) diagram.findViewById(R.id.tv_day)).getText().toString());
        // the line recorded no states that day
        assertTrue(app.until(() -> sets(diagram.findViewById(R.id.chart_hbar_z)) == 0));
    }

    /** A device's health (started by no screen: opened with the extras it reads), then its factor curve. */
    @Test
    public void deviceHealthAndFactorCurve() {
        openHome(app);
        closeDialogs(app);
        // The detail is started directly with the two extras it reads.
        Intent intent = new Intent(app.current(), Device3DDetailActivity.class);
        intent.putExtra("equipId", "e6");
        intent.putExtra("equipName", "冲压机");
        app.current().startActivity(intent);
        Device3DDetailActivity detail = app.await(Device3DDetailActivity.class);
        // Waiting for the device type ensures the health data has arrived before the other texts
        // are compared.
        assertTrue(app.until(() -> "冲压设备".equals(text(detail, R.id.tv_type))));
        assertEquals("异常率 5.0%", text(detail, R.id.tv_ycl));
        assertEquals("近7天发生过异常", text(detail, R.id.tv_7day_info));
        assertEquals("按期维护", text(detail, R.id.tv_jqwh_info));
        assertEquals("异常及时申报", text(detail, R.id.tv_yccl_info));

        app.click(R.id.rb_factor);
        // The factor tab should load exactly one curve, for factorKey1, whose name is shown as 电流.
        assertTrue(app.until(() -> sets(detail.findViewById(R.id.chart_factor)) == 1));
        assertEquals("电流", text(detail, R.id.tv_factor_name));
        Backend.Recorded factor = app.backend.requests("user/api/v1/equipHealthy/factorInfoDetail").get(0);
        assertEquals("factorKey1", factor.params.get("factorKey"));
        assertEquals("e6", factor.params.get("equipId"));
    }
}
