package com.lordevo.inspection.ui.pcm.company.device_detail;

import static com.lordevo.inspection.ui.pcm.main.home.CompanyHomeJobsTest.byText;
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

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

/** J27 (issue 10): a device's detail, opened from its tag on the home's plant image. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailJobsTest {
    private AppDriver app;

    @Before
    public void start() throws IOException {
        app = new AppDriver(0);
    }

    @After
    public void stop() throws IOException {
        app.close();
    }

    @Test
    public void deviceStatusCollectorsRealTimeTableAndPowerHistory() {
        openHome(app);
        closeDialogs(app);
        ViewGroup tag = (ViewGroup) byText(home(app, R.id.image_tag), "冲压机").getParent().getParent();
        tag.requestRectangleOnScreen(new Rect(0, 0, tag.getWidth(), tag.getHeight()), true);
        app.pass(Duration.ofMillis(600));
        tag.getChildAt(1).performClick();
        app.idle();
        View detail = ((ViewGroup) tag.getChildAt(0)).getChildAt(1);
        assertEquals("查看详情", ((TextView) detail).getText().toString());
        detail.performClick();
        DeviceDetail3Activity device = app.await(DeviceDetail3Activity.class);
        assertTrue(app.until(() -> sets(device.findViewById(R.id.chart_power_history)) == 1
                && "正在运行".equals(((TextView) device.findViewById(R.id.tv_status)).getText().toString()), Duration.ofSeconds(20)));
        assertEquals("冲压机", ((TextView) device.findViewById(R.id.tv_device_name)).getText().toString());
        for (String collector : List.of("1号数采仪", "2号数采仪")) assertNotNull(byText(device.findViewById(R.id.rcv_data_collect), collector));
        for (String title : List.of("电流(A)", "功率(kW)")) assertNotNull(byText(device.findViewById(R.id.rcv_top), title));
        assertNotNull(byText(device.findViewById(R.id.rcv_left), "2024-05-12 21:00"));
        assertEquals("e6", app.backend.requests("user/api/v1/equip/associate/real/data").get(0).params.get("equipId"));
    }
}
