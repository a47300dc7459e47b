package com.lordevo.inspection.ui.pcm.company.alert_detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.github.mikephil.charting.charts.Chart;
import com.google.gson.JsonObject;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.all_device_power_contrast.FromDetailAllDevicePowerContrastActivity;
import com.lordevo.inspection.ui.pcm.company.device_image.DeviceImageActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;
import com.lordevo.inspection.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.lordevo.inspection.ui.pcm.main.home.EpbHomeTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * An alert's detail, opened from the company user's alert list (and for the handling from the
 * bureau's), its SMS notices and threshold log, and the bureau's administrative handling.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertDetailJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    /** The device a status bar chart names at a position. */
    private String device(int chart, int position) {
        return ((Chart<?>) app.find(chart)).getXAxis().getValueFormatter().getFormattedValue(position);
    }

    /** A first warning under four characters, and a device with no status samples. */
    @Test
    public void shortWarningAndADeviceWithoutStatuses() throws Exception {
        Path data = AppDriver.copyOfData(tmp.getRoot().toPath());
        Path details = data.resolve("tables/alertDetails.json");
        Files.writeString(details, Files.readString(details).replace("【启停预警】活性炭吸附箱停运，2024-05-12 00:10:00 起", "停运"));
        Path statuses = data.resolve("tables/deviceStatus.json");
        // the first device of a1, 喷涂机, is drawn before 烘干炉
        Files.writeString(statuses, Files.readString(statuses).replaceFirst("\"runningStatuses\": \\[[^\\]]*\\]", "\"runningStatuses\": []"));
        app.useData(data);
        openAlertA1();
        assertEquals("停运", app.text(R.id.tv_err_content));
        assertTrue(app.until(() -> device(R.id.chart_hbar_c, 1).startsWith("烘干炉")));
    }

    /** The company user opens the first alert of the alert tab (the latest level-2 one, a2). */
    private AlertDetailActivity openLatestAlert() {
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.rl_tab_3);
        app.awaitShowing("RTO焚烧炉温度偏低");
        app.clickRow(R.id.rcv_list, 0);
        AlertDetailActivity detail = app.await(AlertDetailActivity.class);
        app.awaitText("喷漆废气治理线");
        return detail;
    }

    /** The company user opens the read level-1 alert a1 from the alert tab. */
    private void openAlertA1() {
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.rl_tab_3);
        app.awaitShowing("RTO焚烧炉温度偏低");
        app.click(R.id.rb_level1);
        app.awaitShowing("引风机与生产设备不同步");
        app.click(R.id.rb_status_2);
        app.awaitShowing("活性炭吸附箱停运");
        app.clickRow(R.id.rcv_list, 0);
        app.await(AlertDetailActivity.class);
        app.awaitText("涂装生产线");
    }

    /** A read level-1 alert: company, content, status bars, plant image, power comparison. */
    @Test
    public void detailWithItsMediaStatusBarsAndPowerComparison() {
        openAlertA1();
        assertTrue(app.texts().containsAll(List.of("示范化工有限公司", Backend.dated("2024-05-12 00:10:00"), Backend.dated("2024-05-12 00:40:00"))));
        assertEquals(Backend.dated("【启停预警】活性炭吸附箱停运，2024-05-12 00:10:00 起"), app.text(R.id.tv_err_content));
        assertTrue(app.until(() -> device(R.id.chart_hbar_z, 0).startsWith("活性炭吸附箱")));
        assertEquals("烘干炉<异常>", device(R.id.chart_hbar_c, 1));
        assertEquals("a1", app.backend.requests("user/api/v2/equipment/histogram/warningRunningData").get(0).params.get("warnId"));

        app.click(R.id.rb_image);
        app.click(R.id.view_image_tag);
        app.await(DeviceImageActivity.class);
        app.awaitText("厂区平面图1");
        app.current().onBackPressed();
        app.await(AlertDetailActivity.class);

        app.click(R.id.rb_data);
        app.click(R.id.view_data);
        Intent power = app.await(FromDetailAllDevicePowerContrastActivity.class).getIntent();
        assertEquals("L1", power.getStringExtra("lineId"));
        assertEquals(Backend.dated("2024-05-12 00:10:00"), power.getStringExtra("startTime"));
        app.awaitText("涂装生产线");
    }

    /** The SMS notices the stand-in sent for the alert. */
    @Test
    public void smsNoticesOfTheAlert() {
        openLatestAlert();
        app.click(R.id.tv_send_sms_detail);
        app.await(SendSMSDetailActivity.class);
        app.awaitText("【示范区环保】示范化工有限公司：RTO焚烧炉温度偏低");
        assertTrue(app.texts().containsAll(List.of("13800000011", "发送成功")));
        assertEquals(1, app.backend.requests("epsm/api/v1/warn/send/ms/a2").size());
    }

    /** The threshold changes of the alert's line. */
    @Test
    public void thresholdChangeLogOfTheLine() {
        openLatestAlert();
        app.click(R.id.tv_change_detail);
        app.await(AlertLineChangeDetailActivity.class);
        app.awaitText("运行阈值由5kW调整为7kW");
        Backend.Recorded asked = app.backend.requests("epsm/api/v1/base/operation/log/config/change").get(0);
        assertEquals("L2", asked.params.get("configId"));
        assertEquals(Backend.dated("2024-05-11 01:10:00"), asked.params.get("warnStartTime"));
    }

    /**
     * The bureau user's handling of a level-2 alert: no text is refused (请输入行政处理内容);
     * with text and a photo from the picker, the photo goes to the storage and the handling is posted.
     */
    @Test
    public void bureauHandlesALevel2AlertWithTextAndPhoto() throws IOException {
        EpbHomeTest.login(app);
        app.click(R.id.ll_tab_e2);
        app.tap("恒通五金加工厂");
        app.await(CompanyAlertListActivity.class);
        app.awaitShowing("打磨除尘器与生产设备不同步");
        app.clickRow(R.id.rcv_list, 0);
        app.await(AlertDetailActivity.class);
        app.awaitText("五金加工线");

        app.click(R.id.btn_ok);
        assertEquals("请输入行政处理内容", app.toast());
        app.type(R.id.et_err_content, "已责令企业限期整改");

        app.click(R.id.rl_img_add);
        File photo = app.file("site.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        app.pick(photo);
        app.awaitText("1/3");

        app.click(R.id.btn_ok);
        app.tap("提交");
        app.awaitToast("提交成功");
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
