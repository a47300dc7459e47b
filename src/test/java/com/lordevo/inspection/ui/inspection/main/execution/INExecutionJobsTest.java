package com.lordevo.inspection.ui.inspection.main.execution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.inspection.main.InspectionMainActivity;
import com.lordevo.inspection.ui.inspection.select_plan.INSelectPlanActivity;
import com.lordevo.inspection.ui.inspection.start_inspection.SelectPointToScanCodeActivity;
import com.lordevo.inspection.ui.inspection.start_inspection.StartInspectionActivity;
import com.lordevo.inspection.util.LocationManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The execution tab's jobs, from the app's start as the inspection-only user. */
@RunWith(RobolectricTestRunner.class)
public class INExecutionJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void start() {
        app.login("patrol", InspectionMainActivity.class);
        app.click(R.id.ll_tab3);
        app.awaitText("计划：早班巡检");
    }

    /** The plan picked among the user's current plans becomes the one to execute; the later plans. */
    @Test
    public void choosingAPlanMakesItTheCurrentOne() {
        app.click(R.id.ll_current_plan);
        app.await(INSelectPlanActivity.class);
        app.awaitText("晚班巡检 18:00~22:00");
        // the plans after today: tomorrow's 早班巡检
        app.click(R.id.rb_after);
        app.draw();
        app.awaitText("08:00-12:00");
        assertFalse(app.texts().contains("18:00-22:00"));
        app.click(R.id.rb_current);
        app.draw();
        app.clickRow(R.id.rcv_current, 1);
        app.awaitText("计划：晚班巡检");
        app.awaitText("排班未开始");
    }

    /** 开始巡检 in the shift's time posts the start and opens the shift's floor plans and points. */
    @Test
    public void startingTheRoundOpensTheShiftsPoints() {
        app.awaitText("开始巡检");
        app.click(R.id.ll_start);
        app.await(SelectPointToScanCodeActivity.class);
        JsonObject posted = app.backend.requests("patrol/api/v2/patrol/process/start").get(0).json();
        assertEquals("pl1", posted.get("scheduleId").getAsString());
        assertEquals("u4", posted.get("userId").getAsString());
        app.awaitText("一号车间平面");
    }

    /** A location fix as AMap's client hands it to its listener (LocationManager). */
    private static void locate(double latitude, double longitude) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationManager.getInstance().onLocationChanged(fix);
    }

    private void inspectPoint1(String look) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.awaitText("开始巡检");
        app.click(R.id.ll_start);
        app.await(SelectPointToScanCodeActivity.class);
        app.click(R.id.btn_scan);
        app.scan("pt1");
        app.await(StartInspectionActivity.class);
        app.awaitText("巡检点1");
        locate(30.274085, 120.155070);
        app.find(R.id.et_input); // scrolls the check items into sight
        app.tap(look);
    }

    /**
     * The scanned point's check items answered (one abnormal, with the site described) and its
     * real-scene photo taken where the location fix puts it: the photo goes to the storage, the
     * inspection to patrol/process/submit.
     */
    @Test
    public void inspectingAPointUploadsItsPhotoAndSubmitsTheChecks() {
        inspectPoint1("异常");
        app.type(R.id.et_site_description, "表盘破损");
        app.type(R.id.et_input, "0.6MPa");
        app.click(R.id.ll_image_num);
        app.pick(app.file("meter.jpg", new byte[2048]));
        app.click(R.id.btn_commit);
        app.await(SelectPointToScanCodeActivity.class);
        app.awaitText("1/2");
        assertEquals("提交成功", app.toast());
        JsonObject posted = app.backend.requests("patrol/api/v2/patrol/process/submit").get(0).json();
        assertEquals("pt1", posted.get("pointId").getAsString());
        assertEquals("lp1", posted.get("planId").getAsString());
        assertEquals("3/3", posted.get("progress").getAsString());
        JsonArray controls = posted.getAsJsonArray("controlList");
        assertEquals("异常", controls.get(0).getAsJsonObject().get("value").getAsString());
        assertEquals(1, controls.get(0).getAsJsonObject().get("unusual").getAsInt());
        // an abnormal item makes the point abnormal
        assertEquals(1, posted.get("unusual").getAsInt());
        assertEquals("表盘破损", posted.get("description").getAsString());
        assertEquals("0.6MPa", controls.get(1).getAsJsonObject().get("value").getAsString());
        String shot = posted.getAsJsonArray("imageList").get(0).getAsJsonObject().get("shootUrl").getAsString();
        assertTrue(shot, shot.startsWith(app.backend.storageUrl() + "company/ahead/"));
        assertNotNull(app.backend.stored(shot.substring(app.backend.storageUrl().length())));
        assertEquals(shot, app.backend.requests("patrol/api/v2/patrol/process/image/similarity").get(0).params.get("shootUrl"));
    }

    /** An empty check item → 检查项 压力读数 内容不能为空, and nothing is submitted. */
    @Test
    public void anEmptyCheckItemIsRefused() {
        inspectPoint1("正常");
        app.click(R.id.btn_commit);
        assertEquals("检查项 压力读数 内容不能为空", app.toast());
        assertTrue(app.backend.requests("patrol/api/v2/patrol/process/submit").isEmpty());
    }
}
