/*
 * Declares an alert from the company's declaration list. In start(), the company user opens alert
 * a3 and waits until the detail shows its start time and undeclared state. One test adds a photo,
 * a video and text, then confirms. It checks the one declare request's body, the two attachments
 * and their stored bytes, and that the list is reloaded and shows the alert as declared. The other
 * shows that empty text gives a toast and opens no confirm dialog.
 */
package com.lordevo.inspection.ui.pcm.company.report_detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The company user declares an alert from the declaration list: text, a photo and
 * a video go up to the storage, then the declaration to the backend; an empty text sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PostReport2ActivityTest {
    /**
     * Path of the declare request, used to count the requests sent.
     */
    private static final String DECLARE = "user/api/v2/company/warn/company/declare";
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void start() {
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.ll_tab_4);
        // a3, the second alert of the list, is not declared yet
        app.clickRow(R.id.rcv_list, 1);
        PostReport2Activity detail = app.await(PostReport2Activity.class);
        // Waiting on the start time shows the alert's detail has loaded. contentEquals compares
        // the text whatever CharSequence type the view holds.
        assertTrue(app.until(() -> Backend.dated("2024-05-10 02:10:00").contentEquals(detail.tv_start_time.getText())));
        assertTrue(app.texts().contains("未申报"));
    }

    /** The object the storage keeps under the URL the app got back. */
    private byte[] stored(JsonObject file) {
        return app.backend.stored(file.get("ossName").getAsString().substring(app.backend.storageUrl().length()));
    }

    @Test
    public void declarationGoesWithItsPhotoAndVideo() {
        app.click(R.id.rl_img_add);
        app.pick(app.file("site.jpg", null));
        // The counter shows photos picked against the limit of three.
        app.awaitText("1/3");
        byte[] video = "mp4 video".getBytes();
        app.click(R.id.rl_video_add);
        app.pick(app.file("site.mp4", video));
        app.type(R.id.et_err_content, "停电检修，已恢复运行");
        // The first button opens the confirm dialog, and the dialog's confirm sends the
        // declaration.
        app.click(R.id.btn_ok);
        app.click(R.id.tv_confirm);

        app.await(CompanyMainActivity.class);
        assertEquals("申报已提交", app.toast());
        List<Backend.Recorded> sent = app.backend.requests(DECLARE);
        assertEquals(1, sent.size());
        JsonObject body = sent.get(0).json();
        assertEquals("a3", body.get("warningId").getAsString());
        assertEquals("c1", body.get("companyId").getAsString());
        assertEquals("u1", body.get("declareUserId").getAsString());
        assertEquals("停电检修，已恢复运行", body.get("declareContent").getAsString());
        JsonArray files = body.getAsJsonArray("attachment");
        // Two attachments, the photo first as image_0 and then the video.
        assertEquals(2, files.size());
        assertEquals("image_0", files.get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(stored(files.get(0).getAsJsonObject()).length > 0);
        assertEquals("video", files.get(1).getAsJsonObject().get("name").getAsString());
        // The video's key sits under company/declare/ in the storage.
        assertTrue(files.get(1).getAsJsonObject().get("ossName").getAsString().startsWith(app.backend.storageUrl() + "company/declare/"));
        assertArrayEquals(video, stored(files.get(1).getAsJsonObject()));
        // the list is loaded again and shows the alert declared
        assertTrue(app.until(() -> app.backend.requests("user/api/v2/company/warn/company/declare/page").size() > 1
                && app.texts().contains("已申报")));
    }

    @Test
    public void emptyDeclarationIsNotSent() {
        // With no text, a toast shows, the confirm dialog never opens, and no declare request is
        // made.
        app.click(R.id.btn_ok);
        assertEquals("请输入申报内容", app.toast());
        assertFalse(app.texts().contains("是否提交申报信息？"));
        assertTrue(app.backend.requests(DECLARE).isEmpty());
    }
}
