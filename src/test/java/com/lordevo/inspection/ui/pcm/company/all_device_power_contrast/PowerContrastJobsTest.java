/*
 * Checks the all-device power comparison screen from two entry points, using home helpers shared
 * from the company home tests. Opened from the home's data chart, it should show two curves for
 * line cfg3 and both device rows, and tapping a row should leave one curve. Started directly with
 * an alert's extras, it should show the same devices over the given time span, requested as
 * startDate and endDate.
 */
package com.lordevo.inspection.ui.pcm.company.all_device_power_contrast;

import static com.lordevo.inspection.AppDriver.byText;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.closeDialogs;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.openHome;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.sets;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The power of every device of a line, for a day and for an alert's time. */
@RunWith(RobolectricTestRunner.class)
public class PowerContrastJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    /** The device list has a row of the name. */
    private static boolean shows(AllDevicePowerContrastActivity power, String name) {
        // byText returns null when no view in the list carries the name, so a non-null result
        // means the row is shown.
        return byText(power.findViewById(R.id.rcv_device), name) != null;
    }

    /** From the home's data chart: the line's devices for the day, each curve switched by its row. */
    @Test
    public void devicesOfTheLineForTheDayFromTheHome() {
        openHome(app);
        closeDialogs(app);
        tap(app, R.id.tv_data_chart);
        tap(app, R.id.view_data);
        AllDevicePowerContrastActivity power = app.await(AllDevicePowerContrastActivity.class);
        app.settle();
        // Two data sets match the two device rows checked below; the row tap later takes one away.
        assertEquals(2, sets(power.findViewById(R.id.chart_power)));
        assertTrue(app.texts().containsAll(List.of("精工金属制品厂", "冲压生产线配置")));
        assertTrue(shows(power, "冲压机") && shows(power, "布袋除尘器"));
        Backend.Recorded asked = app.backend.requests("user/api/v2/equipment/lineChart/lineWarnEquipPower").get(0);
        // The home entry asks for the line by id cfg3.
        assertEquals("cfg3", asked.params.get("lineId"));

        // The clock moves on 600 ms before the first row is tapped; that tap switches off the
        // first device's curve, leaving one set.
        app.pass(Duration.ofMillis(600));
        ((RecyclerView) app.find(R.id.rcv_device)).getChildAt(0).performClick();
        app.idle();
        assertEquals(1, sets(power.findViewById(R.id.chart_power)));
    }

    /** As an alert's detail opens it: the alert's line from its start to its end. */
    @Test
    public void devicesOfTheAlertsLineOverTheAlertsTime() {
        openHome(app);
        closeDialogs(app);
        // The screen is started directly with the extras an alert's detail passes, so no alert has
        // to be opened first.
        Intent intent = new Intent(app.current(), FromDetailAllDevicePowerContrastActivity.class);
        intent.putExtra("companyId", "c2");
        intent.putExtra("lineId", "L3");
        intent.putExtra("lineName", "冲压生产线");
        intent.putExtra("startTime", "2024-05-12 06:00:00");
        intent.putExtra("endTime", "2024-05-12 12:00:00");
        app.current().startActivity(intent);
        FromDetailAllDevicePowerContrastActivity power = app.await(FromDetailAllDevicePowerContrastActivity.class);
        app.settle();
        assertEquals(2, sets(power.findViewById(R.id.chart_power)));
        // The header shows the line name and the time span joined by a tilde, both taken from the
        // startTime and endTime extras.
        assertTrue(app.texts().containsAll(List.of("冲压生产线", "2024-05-12 06:00:00~2024-05-12 12:00:00")));
        assertTrue(shows(power, "冲压机") && shows(power, "布袋除尘器"));
        Backend.Recorded asked = app.backend.requests("user/api/v2/equipment/lineChart/lineEquipPower").get(0);
        // Both extras reach the backend unchanged, as startDate and endDate.
        assertEquals("2024-05-12 06:00:00", asked.params.get("startDate"));
        assertEquals("2024-05-12 12:00:00", asked.params.get("endDate"));
    }
}
