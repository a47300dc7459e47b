package com.lordevo.inspection.ui.pcm.company.maintain.do_maintain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.ui.inspection.scanercode.ScanerCodeActivity;
import com.lordevo.inspection.ui.pcm.company.maintain.maintain_sign.MaintainSignActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;
import com.lordevo.inspection.ui.pcm.main.report.CompanyStart;
import com.norvabex.baselib.scanecode.ActivityScanerCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J45, J50 (issue 11): a maintenance task carried out and submitted (weights, start and end video,
 * a bill photo, the O&M person's signature), and a task started by scanning the equipment's QR
 * code.
 */
@RunWith(RobolectricTestRunner.class)
public class DoMaintainTest {
    private AppDriver app;

    @Before
    public void start() throws IOException {
        app = new AppDriver(0);
    }

    @After
    public void stop() throws IOException {
        app.close();
    }

    private byte[] stored(JsonObject file) {
        return app.backend.stored(file.get("ossName").getAsString().substring(app.backend.storageUrl().length()));
    }

    @Test
    public void taskIsSubmittedWithItsVideosPhotoAndSignature() throws IOException {
        // company2 signs as the O&M person (markType 0); its task is m4
        CompanyStart.tab(app, "company2", R.id.ll_tab_5);
        CompanyStart.clickRow(app, R.id.rcv_list, 0);
        app.await(MaintainStartDo2Activity.class);
        assertTrue(app.texts().containsAll(List.of("清理滤袋", "布袋除尘器", "15天/次")));
        app.type(R.id.et_out, "1.2");
        app.type(R.id.et_in, "1.5");
        byte[] startVideo = "start video".getBytes();
        app.click(R.id.rl_video);
        app.pick(CompanyStart.file(app, "start.mp4", startVideo));
        app.click(R.id.rl_end_video);
        app.pick(CompanyStart.file(app, "end.mp4", "end video".getBytes()));
        app.click(R.id.rl_img_add);
        app.pick(CompanyStart.file(app, "bill.jpg", null));
        assertTrue(CompanyStart.shows(app, "1/3"));

        app.click(R.id.btn_commit);
        assertEquals("请养护负责人签名", app.toast());
        assertTrue(app.backend.requests("epsm/api/v1/facility/maintain/execute").isEmpty());

        app.click(R.id.rl_yh_sign);
        app.await(MaintainSignActivity.class);
        CompanyStart.sign(app, R.id.sign_view);
        app.click(R.id.btn_commit);
        app.await(MaintainStartDo2Activity.class);
        app.click(R.id.btn_commit);

        app.await(CompanyMainActivity.class);
        assertEquals("提交成功", app.toast());
        List<Backend.Recorded> sent = app.backend.requests("epsm/api/v1/facility/maintain/execute");
        assertEquals(1, sent.size());
        assertEquals("u2", sent.get(0).headers.get("loginUserId"));
        JsonObject body = sent.get(0).json();
        assertEquals("m4", body.get("maintainId").getAsString());
        assertEquals("1.2", body.get("putOutWeight").getAsString());
        assertEquals("1.5", body.get("putInWeight").getAsString());
        JsonArray videos = body.getAsJsonArray("processVideoAttachList");
        assertEquals(2, videos.size());
        assertArrayEquals(startVideo, stored(videos.get(0).getAsJsonObject()));
        assertTrue(stored(body.getAsJsonObject("maintainSignatureAttach")).length > 0);
        assertTrue(stored(body.getAsJsonArray("billAttachList").get(0).getAsJsonObject()).length > 0);
    }

    /** The camera's frame showing the text as a QR code (its luminance plane, as NV21 has it first). */
    private static byte[] frame(String text, Camera.Size size) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    /** Holds the code before the scanner's camera: its preview surface comes up and shows a frame. */
    private void scan(String code) throws Exception {
        app.click(R.id.ll_start);
        ActivityScanerCode scanner = app.await(ScanerCodeActivity.class);
        SurfaceView preview = scanner.findViewById(com.norvabex.baselib.R.id.sv_scan_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        Field helper = ActivityScanerCode.class.getDeclaredField("scanHelper");
        helper.setAccessible(true);
        Object scanHelper = helper.get(scanner);
        Field cameraField = scanHelper.getClass().getDeclaredField("camera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(scanHelper);
        shadowOf(camera).invokePreviewCallback(frame(code, camera.getParameters().getPreviewSize()));
        assertTrue(app.until(() -> !(app.current() instanceof ScanerCodeActivity), Duration.ofSeconds(20)));
    }

    @Test
    public void scanningTheEquipmentCodeStartsTheTask() throws Exception {
        CompanyMainActivity home = CompanyStart.tab(app, "company", R.id.ll_tab_5);
        MaintainList.Maintain task = new MaintainList.Maintain();
        task.setEquipId("e3");
        task.setTaskType("T1");
        task.setEquipName("活性炭吸附箱");
        task.setMaintainType("更换活性炭");
        home.startActivity(new Intent(home, MaintainToDoActivity.class).putExtra("maintain", task));
        app.await(MaintainToDoActivity.class);
        assertTrue(app.texts().containsAll(List.of("活性炭吸附箱", "更换活性炭")));

        scan("GGES&e4&T1");
        assertEquals("二维码不匹配", app.toast());
        assertTrue(app.current() instanceof MaintainToDoActivity);
        assertTrue(app.backend.requests("user/api/v1/maintain/process/start").isEmpty());

        scan("GGES&e3&T1");
        app.await(MaintainStartDo2Activity.class);
        JsonObject body = app.backend.requests("user/api/v1/maintain/process/start").get(0).json();
        assertEquals("e3", body.get("equipId").getAsString());
        assertEquals("T1", body.get("taskType").getAsString());
        assertTrue(CompanyStart.shows(app, "吸附设施"));
    }
}
