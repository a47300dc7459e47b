package com.lordevo.inspection.ui.pcm.company.alert_detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.google.gson.JsonObject;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.all_device_power_contrast.FromDetailAllDevicePowerContrastActivity;
import com.lordevo.inspection.ui.pcm.company.device_image.DeviceImageActivity;
import com.lordevo.inspection.ui.pcm.main.BureauStart;
import com.lordevo.inspection.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.lordevo.inspection.ui.pcm.main.report.CompanyStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * J35–J38 (issue 10): an alert's detail, opened from the company user's alert list (and for J38
 * from the bureau's), its SMS notices and threshold log, and the bureau's administrative handling.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertDetailJobsTest {
    private AppDriver app;

    @Before
    public void start() throws IOException {
        app = new AppDriver(0);
    }

    @After
    public void stop() throws IOException {
        app.close();
    }

    private void awaitShowing(String part) {
        assertTrue("expected " + part + " on " + app.describe(),
                app.until(() -> app.texts().stream().anyMatch(t -> t.contains(part)), Duration.ofSeconds(20)));
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The device a status bar chart names at a position. */
    private String device(int chart, int position) {
        return ((Chart<?>) app.find(chart)).getXAxis().getValueFormatter().getFormattedValue(position);
    }

    /** The company user opens the first alert of the alert tab (the latest level-2 one, a2). */
    private AlertDetailActivity openLatestAlert() {
        CompanyStart.tab(app, "company", R.id.rl_tab_3);
        awaitShowing("RTO焚烧炉温度偏低");
        CompanyStart.clickRow(app, R.id.rcv_list, 0);
        AlertDetailActivity detail = app.await(AlertDetailActivity.class);
        BureauStart.awaitText(app, "喷漆废气治理线");
        return detail;
    }

    /** J35: a read level-1 alert: company, content, status bars, plant image, power comparison. */
    @Test
    public void detailWithItsMediaStatusBarsAndPowerComparison() {
        CompanyStart.tab(app, "company", R.id.rl_tab_3);
        awaitShowing("RTO焚烧炉温度偏低");
        app.click(R.id.rb_level1);
        awaitShowing("引风机与生产设备不同步");
        app.click(R.id.rb_status_2);
        awaitShowing("活性炭吸附箱停运");
        CompanyStart.clickRow(app, R.id.rcv_list, 0);
        app.await(AlertDetailActivity.class);
        BureauStart.awaitText(app, "涂装生产线");
        assertTrue(app.texts().containsAll(List.of("示范化工有限公司", "2024-05-12 00:10:00", "2024-05-12 00:40:00")));
        assertEquals("【启停预警】活性炭吸附箱停运，2024-05-12 00:10:00 起", text(R.id.tv_err_content));
        assertTrue(app.until(() -> device(R.id.chart_hbar_z, 0).startsWith("活性炭吸附箱"), Duration.ofSeconds(20)));
        assertEquals("烘干炉<异常>", device(R.id.chart_hbar_c, 1));
        assertEquals("a1", app.backend.requests("user/api/v2/equipment/histogram/warningRunningData").get(0).params.get("warnId"));

        app.click(R.id.rb_image);
        app.click(R.id.view_image_tag);
        app.await(DeviceImageActivity.class);
        BureauStart.awaitText(app, "厂区平面图1");
        app.current().onBackPressed();
        app.await(AlertDetailActivity.class);

        app.click(R.id.rb_data);
        app.click(R.id.view_data);
        Intent power = app.await(FromDetailAllDevicePowerContrastActivity.class).getIntent();
        assertEquals("L1", power.getStringExtra("lineId"));
        assertEquals("2024-05-12 00:10:00", power.getStringExtra("startTime"));
        BureauStart.awaitText(app, "涂装生产线");
    }

    /** J36: the SMS notices the stand-in sent for the alert. */
    @Test
    public void smsNoticesOfTheAlert() {
        openLatestAlert();
        app.click(R.id.tv_send_sms_detail);
        app.await(SendSMSDetailActivity.class);
        BureauStart.awaitText(app, "【示范区环保】示范化工有限公司：RTO焚烧炉温度偏低");
        assertTrue(app.texts().containsAll(List.of("13800000011", "发送成功")));
        assertEquals(1, app.backend.requests("epsm/api/v1/warn/send/ms/a2").size());
    }

    /** J37: the threshold changes of the alert's line. */
    @Test
    public void thresholdChangeLogOfTheLine() {
        openLatestAlert();
        app.click(R.id.tv_change_detail);
        app.await(AlertLineChangeDetailActivity.class);
        BureauStart.awaitText(app, "运行阈值由5kW调整为7kW");
        Backend.Recorded asked = app.backend.requests("epsm/api/v1/base/operation/log/config/change").get(0);
        assertEquals("L2", asked.params.get("configId"));
        assertEquals("2024-05-11 01:10:00", asked.params.get("warnStartTime"));
    }

    /**
     * J38: the bureau user's handling of a level-2 alert: no text is refused (请输入行政处理内容);
     * with text and a photo from the picker, the photo goes to the storage and the handling is posted.
     */
    @Test
    public void bureauHandlesALevel2AlertWithTextAndPhoto() throws IOException {
        BureauStart.login(app);
        app.click(R.id.ll_tab_e2);
        BureauStart.tap(app, "恒通五金加工厂");
        app.await(CompanyAlertListActivity.class);
        awaitShowing("打磨除尘器与生产设备不同步");
        CompanyStart.clickRow(app, R.id.rcv_list, 0);
        AlertDetailActivity detail = app.await(AlertDetailActivity.class);
        BureauStart.awaitText(app, "五金加工线");

        app.click(R.id.btn_ok);
        assertEquals("请输入行政处理内容", app.toast());
        app.type(R.id.et_err_content, "已责令企业限期整改");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.click(R.id.rl_img_add);
        File photo = new File(detail.getCacheDir(), "site.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        app.pick(photo);
        BureauStart.awaitText(app, "1/3");

        app.click(R.id.btn_ok);
        BureauStart.tap(app, "提交");
        assertTrue(app.until(() -> "提交成功".equals(app.toast()), Duration.ofSeconds(20)));
        assertTrue(app.current() instanceof CompanyAlertListActivity);
        JsonObject posted = app.backend.requests("user/api/v1/company/warn/review/execute/submit").get(0).json();
        assertEquals("c4", posted.get("companyId").getAsString());
        assertEquals("a16", posted.get("warnId").getAsString());
        assertEquals("u3", posted.get("reviewUserId").getAsString());
        assertEquals("已责令企业限期整改", posted.get("reviewContent").getAsString());
        String url = posted.getAsJsonArray("attachments").get(0).getAsJsonObject().get("ossName").getAsString();
        assertTrue(url, url.startsWith(app.backend.storageUrl() + "company/declare/"));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), app.backend.stored(url.substring(app.backend.storageUrl().length())));
    }
}
