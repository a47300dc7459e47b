/*
 * Opens a device's detail screen from its tag on the company home's plant image and checks what
 * the screen shows and what it asks the backend for. Both tests first open the home and close its
 * dialogs, because openTag looks the tag up on the home. The second test first switches the plant
 * image so that a different device's tag is on it. openTag scrolls to the tag, opens its popup and
 * clicks the detail link, then waits for the detail activity.
 */
package com.lordevo.inspection.ui.pcm.company.device_detail;

import static com.lordevo.inspection.AppDriver.byText;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.closeDialogs;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.home;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.openHome;
import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.sets;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** A device's detail, opened from its tag on the home's plant image. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    /** Opens the device of the tag of this name on the home's plant image, as its 查看详情 does. */
    private DeviceDetail3Activity openTag(String name) {
        // The tag's root is two parents above the text view holding its name. The child indexes
        // used below depend on that layout: child 1 opens the popup, and child 0 is a group whose
        // second child is the detail link.
        ViewGroup tag = (ViewGroup) byText(home(app, R.id.image_tag), name).getParent().getParent();
        // Passing true asks for the scroll to happen at once. The 600 ms that follow let it settle
        // before the click.
        tag.requestRectangleOnScreen(new Rect(0, 0, tag.getWidth(), tag.getHeight()), true);
        app.pass(Duration.ofMillis(600));
        // Running the pending work after the click lets the popup's detail link exist before it is
        // read.
        tag.getChildAt(1).performClick();
        app.idle();
        View detail = ((ViewGroup) tag.getChildAt(0)).getChildAt(1);
        // Checking the text guards the index-based lookup, so a changed layout fails here instead
        // of clicking the wrong view.
        assertEquals("查看详情", ((TextView) detail).getText().toString());
        detail.performClick();
        return app.await(DeviceDetail3Activity.class);
    }

    @Test
    public void deviceStatusCollectorsRealTimeTableAndPowerHistory() {
        openHome(app);
        closeDialogs(app);
        DeviceDetail3Activity device = openTag("冲压机");
        // the real-time table comes last: after the device's collectors
        assertTrue(app.until(() -> byText(device.findViewById(R.id.rcv_left), Backend.dated("2024-05-12 21:00")) != null
                && sets(device.findViewById(R.id.chart_power_history)) == 1));
        assertEquals("正在运行", ((TextView) device.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("冲压机", ((TextView) device.findViewById(R.id.tv_device_name)).getText().toString());
        for (String collector : List.of("1号数采仪", "2号数采仪")) assertNotNull(byText(device.findViewById(R.id.rcv_data_collect), collector));
        for (String title : List.of("电流(A)", "功率(kW)")) assertNotNull(byText(device.findViewById(R.id.rcv_top), title));
        // The device opened from the 冲压机 tag is e6, and its first real-time request carries that
        // id.
        assertEquals("e6", app.backend.requests("user/api/v1/equip/associate/real/data").get(0).params.get("equipId"));
    }

    /** A mistake the screen checks: the real-time date of a device with no data collector asks for its detail again. */
    @Test
    public void realTimeDateOfADeviceWithoutCollectorSaysItIsLoading() {
        openHome(app);
        closeDialogs(app);
        // Row 1 of the image list switches the plant image to the one carrying the 折弯机 tag.
        CompanyHomeJobsTest.tap(app, R.id.tv_company_image);
        app.pass(Duration.ofMillis(600));
        ((RecyclerView) home(app, R.id.rcv_image)).getChildAt(1).performClick();
        app.idle();
        openTag("折弯机");
        // Waiting for the first detail request puts the click after loading has started. The click
        // then causes a second request, so the count goes from 1 to 2, and index 1 is that repeat,
        // made for e10.
        assertTrue(app.until(() -> app.backend.requests("basis/api/v1/facility/usePower/detail").size() == 1));
        app.click(R.id.tv_time);
        assertEquals("正在获取设备详情", app.toast());
        assertTrue(app.until(() -> app.backend.requests("basis/api/v1/facility/usePower/detail").size() == 2));
        assertEquals("e10", app.backend.requests("basis/api/v1/facility/usePower/detail").get(1).params.get("equipId"));
    }
}
