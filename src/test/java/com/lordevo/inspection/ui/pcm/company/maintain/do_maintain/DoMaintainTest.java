/*
 * Drives the maintenance flow through the UI against the app's test backend. The first test fills
 * in a task on MaintainStartDo2Activity. Submitting is refused until the O&M signature is drawn
 * through MaintainSignActivity, and the test then checks the single execute request's JSON and the
 * bytes its uploads left in storage. The second test starts MaintainToDoActivity directly with a
 * Maintain extra. It checks that a scanned code naming other equipment is refused, while the
 * matching code sends the start request and opens the task screen.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.do_maintain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.ui.pcm.company.maintain.maintain_sign.MaintainSignActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A maintenance task carried out and submitted (weights, start and end video,
 * a bill photo, another one deleted, the O&M person's signature), and a task started by scanning
 * the equipment's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class DoMaintainTest {
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * ossName holds the storage URL followed by the object's key. Dropping that prefix leaves the
     * key the storage keeps the bytes under: for a storage URL followed by "v/start.mp4", the key
     * is "v/start.mp4".
     */
    private byte[] stored(JsonObject file) {
        return app.backend.stored(file.get("ossName").getAsString().substring(app.backend.storageUrl().length()));
    }

    @Test
    public void taskIsSubmittedWithItsVideosPhotoAndSignature() {
        // company2 signs as the O&M person (markType 0); its task is m4
        app.login("company2", CompanyMainActivity.class);
        app.click(R.id.ll_tab_5);
        app.clickRow(R.id.rcv_list, 0);
        app.await(MaintainStartDo2Activity.class);
        assertTrue(app.texts().containsAll(List.of("清理滤袋", "布袋除尘器", "15天/次")));
        // The weights are typed as text, and the request body is later checked for the same
        // strings, 1.2 out and 1.5 in.
        app.type(R.id.et_out, "1.2");
        app.type(R.id.et_in, "1.5");
        byte[] startVideo = "start video".getBytes();
        app.click(R.id.rl_video);
        app.pick(app.file("start.mp4", startVideo));
        app.click(R.id.rl_end_video);
        app.pick(app.file("end.mp4", "end video".getBytes()));
        app.click(R.id.rl_img_add);
        // Two photos are picked in one go, and the counter shows picked against the limit, 2/3.
        app.pick(app.file("bill.jpg", null), app.file("bill2.jpg", null));
        app.awaitText("2/3");
        // a bill photo deleted is not sent
        app.click(R.id.iv_delete);
        app.awaitText("1/3");

        // Committing without the signature gives a toast, and no execute request is made.
        app.click(R.id.btn_commit);
        assertEquals("请养护负责人签名", app.toast());
        assertTrue(app.backend.requests("epsm/api/v1/facility/maintain/execute").isEmpty());

        // The signing pad returns to the same task screen, which still holds the weights, videos
        // and photo entered before, so the next commit sends them all.
        app.click(R.id.rl_yh_sign);
        app.await(MaintainSignActivity.class);
        app.sign(R.id.sign_view);
        app.click(R.id.btn_commit);
        app.await(MaintainStartDo2Activity.class);
        app.click(R.id.btn_commit);

        app.await(CompanyMainActivity.class);
        assertEquals("提交成功", app.toast());
        // done, the task leaves the pending list
        app.awaitText("暂无养护执行任务");
        List<Backend.Recorded> sent = app.backend.requests("epsm/api/v1/facility/maintain/execute");
        assertEquals(1, sent.size());
        // The header carries company2's user id, u2.
        assertEquals("u2", sent.get(0).headers.get("loginUserId"));
        JsonObject body = sent.get(0).json();
        assertEquals("m4", body.get("maintainId").getAsString());
        assertEquals("1.2", body.get("putOutWeight").getAsString());
        assertEquals("1.5", body.get("putInWeight").getAsString());
        JsonArray videos = body.getAsJsonArray("processVideoAttachList");
        // The start video is checked at index 0, which relies on the start video coming before the
        // end video.
        assertEquals(2, videos.size());
        assertArrayEquals(startVideo, stored(videos.get(0).getAsJsonObject()));
        assertTrue(stored(body.getAsJsonObject("maintainSignatureAttach")).length > 0);
        // The list has one bill left after the deletion.
        assertEquals(1, body.getAsJsonArray("billAttachList").size());
        assertTrue(stored(body.getAsJsonArray("billAttachList").get(0).getAsJsonObject()).length > 0);
    }

    /** Holds the code before the scanner's camera. */
    private void scan(String code) {
        // The scanner opens from the start button, so the click must come before the code is fed
        // in.
        app.click(R.id.ll_start);
        app.scan(code);
    }

    @Test
    public void scanningTheEquipmentCodeStartsTheTask() {
        CompanyMainActivity home = app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.ll_tab_5);
        MaintainList.Maintain task = new MaintainList.Maintain();
        task.setEquipId("e3");
        task.setTaskType("T1");
        task.setEquipName("活性炭吸附箱");
        task.setMaintainType("更换活性炭");
        // The screen reads its task from the "maintain" extra, and only the fields set here are
        // filled in.
        home.startActivity(new Intent(home, MaintainToDoActivity.class).putExtra("maintain", task));
        app.await(MaintainToDoActivity.class);
        assertTrue(app.texts().containsAll(List.of("活性炭吸附箱", "更换活性炭")));

        // e4 does not match the task's e3: a toast shows, the screen stays, and no start request
        // is made.
        scan("GGES&e4&T1");
        assertEquals("二维码不匹配", app.toast());
        assertTrue(app.current() instanceof MaintainToDoActivity);
        assertTrue(app.backend.requests("user/api/v1/maintain/process/start").isEmpty());

        // A code with the task's equipment and type, e3 and T1, passes. The start request carries
        // both values, then the task screen opens.
        scan("GGES&e3&T1");
        app.await(MaintainStartDo2Activity.class);
        JsonObject body = app.backend.requests("user/api/v1/maintain/process/start").get(0).json();
        assertEquals("e3", body.get("equipId").getAsString());
        assertEquals("T1", body.get("taskType").getAsString());
        app.awaitText("吸附设施");
    }
}
