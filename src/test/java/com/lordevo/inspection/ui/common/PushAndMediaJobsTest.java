/*
 * Drives alert pushes and alert media through the running app, starting from login. openPush fakes
 * the JPush notification-opened broadcast carrying ALERT. What the app opens depends on the
 * logged-in user: the alert detail for a company user, the company's alert list for a bureau user.
 * Later tests tap the detail's pictures, video and recordings and check the URL each player
 * receives. A final test registers Caller on the event bus to catch the industry the tree screen
 * posts back.
 */
package com.lordevo.inspection.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.Industry;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.play_audio.PlayAudioActivity;
import com.lordevo.inspection.ui.common.play_video.PlayVideoActivity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.inspection.ui.common.select_industry.SelectIndustryActivity;
import com.lordevo.inspection.ui.pcm.company.alert_detail.AlertDetailActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;
import com.lordevo.inspection.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * An alert push opened by a company or a bureau user, the alert's pictures,
 * video and recordings, and the industry tree, from the app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndMediaJobsTest {
    /**
     * The push payload. warnId a2 and type 1 reappear as the detail and read request parameters
     * and in the video's file name, and lineName is the text that marks the detail as loaded.
     */
    private static final String ALERT = "{\"companyId\":\"c1\",\"companyName\":\"示范化工有限公司\","
            + "\"lineName\":\"喷漆废气治理线\",\"warnId\":\"a2\",\"type\":1}";
    @Rule
    public final AppDriver app = new AppDriver();

    private void toBureauHome() {
        // Logs in as the bureau user; the extra view ids are clicked through after the password
        // login to reach the bureau home.
        app.login("bureau", EPBMainActivity.class, R.id.ll_my, R.id.btn_ok);
    }

    /** The user taps the alert's notification: JPush hands it to the app's receiver. */
    private void openPush() {
        // The action, category and package are all set so that the app's own receiver matches the
        // broadcast, and the payload goes under the key that receiver reads.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(AppDriver.PACKAGE).setPackage(AppDriver.PACKAGE)
                .putExtra("cn.jpush.android.EXTRA", ALERT));
        // Runs the receiver and any activity it starts before the caller checks where the app
        // ended up.
        app.idle();
    }

    private void toPushedAlert() {
        openPush();
        app.await(AlertDetailActivity.class);
        app.awaitText("喷漆废气治理线");
    }

    private void tap(View view) {
        // Lets 600 ms of app time pass before the click, as the point helper in the home tests
        // also does.
        app.pass(Duration.ofMillis(600));
        view.performClick();
        app.idle();
    }

    @Test
    public void pushOpensTheAlertForACompanyUser() {
        app.loginPage();
        // logged out, a push opens nothing
        openPush();
        // With nobody logged in the broadcast is received but the login page stays current.
        assertTrue(app.current() instanceof LoginActivity);
        app.type(R.id.et_phone, "company");
        app.type(R.id.et_pwd, "demo123456");
        app.click(R.id.btn_login);
        app.click(R.id.card_yd);
        app.await(CompanyMainActivity.class);
        toPushedAlert();
        // The read mark and the detail request both carry values taken from ALERT (type 1 and
        // warnId a2), so they show the payload reached the backend.
        assertEquals("1", app.backend.requests("user/api/v2/company/warn/read").get(0).params.get("type"));
        assertEquals("a2", app.backend.requests("user/api/v3/company/warn/detail").get(0).params.get("id"));
    }

    @Test
    public void pushOpensTheCompanysAlertsForABureauUser() {
        toBureauHome();
        openPush();
        app.await(CompanyAlertListActivity.class);
        app.awaitText("示范化工有限公司");
    }

    @Test
    public void alertPictureOpensFullScreen() {
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        toPushedAlert();
        tap(app.rows(R.id.rcv_report_image).getChildAt(0).findViewById(R.id.iv_image));
        SeeBigImgActivity big = app.await(SeeBigImgActivity.class);
        // The pager counter reads 1/1, so the alert has exactly one picture.
        assertTrue(app.texts().contains("1/1"));
        ViewGroup pager = big.findViewById(R.id.vp_pic);
        // The picture loads asynchronously, so this polls until the first page's ImageView has a
        // drawable.
        assertTrue(app.until(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null));
    }

    @Test
    public void alertVideoAndRecordingPlay() {
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        toPushedAlert();
        // Media addresses are served from the backend's base URL, so the expected URIs are built
        // from it.
        String base = app.backend.url();
        app.click(R.id.rb_video);
        ViewGroup videos = app.current().findViewById(R.id.vp_video);
        assertTrue(app.until(() -> videos.getChildCount() > 0));
        tap(videos.getChildAt(0).findViewById(R.id.iv_image));
        PlayVideoActivity video = app.await(PlayVideoActivity.class);
        VideoView view = (VideoView) ((ViewGroup) video.findViewById(R.id.video_player)).getChildAt(0);
        // The video's file is named after the alert id a2.
        assertEquals(base + "oss/demo/a2.mp4", shadowOf(view).getVideoURIString());
        video.onBackPressed();
        app.await(AlertDetailActivity.class);

        // the player knows only the recording's address: any other would fail to prepare
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "oss/demo/voice2.mp3"),
                new ShadowMediaPlayer.MediaInfo(83000, 0));
        // Row index 1 is the second recording, which matches voice2.mp3 and the 现场录音2 title.
        app.clickRow(R.id.rcv_yw_audio, 1);
        app.await(PlayAudioActivity.class);
        assertTrue(app.texts().contains("现场录音2"));
        // 83000 ms is 83 s, which shows as 01:23 total next to a 00:00 position.
        app.awaitText("00:00/01:23");
        assertTrue(app.texts().contains("暂停"));
    }

    /** The screen that would start the industry tree (an EPB filter) waits for its event. */
    public static class Caller {
        /**
         * Stays null until an event with the screen's contract code arrives.
         */
        Industry picked;

        @Subscribe
        public void onEvent(EventBean event) {
            // 4300 is the same number passed as the Event_Contract extra, so only the tree's
            // answer is kept.
            if (event.getEvent() == 4300) picked = (Industry) event.getObj();
        }
    }

    @Test
    public void industryTreeDrillsDownToALeaf() {
        toBureauHome();
        Caller caller = new Caller();
        EventHelper.register(caller);
        // isFirst and Event_Contract are the extras the tree screen reads; the contract code
        // becomes the event code of the pick it posts.
        app.current().startActivity(new Intent(app.current(), SelectIndustryActivity.class)
                .putExtra("isFirst", true).putExtra("Event_Contract", 4300));
        app.await(SelectIndustryActivity.class);
        app.awaitText("制造业");
        assertTrue(app.texts().contains("全部行业"));
        app.clickRow(R.id.rcv_list, 1);
        app.awaitText("金属制品业");
        app.clickRow(R.id.rcv_list, 1);
        // Picking a leaf closes the tree and returns to the bureau home.
        app.await(EPBMainActivity.class);
        // Unregistering before the asserts means a failed assert cannot leave the subscriber on
        // the bus.
        EventHelper.unregister(caller);
        assertNotNull(caller.picked);
        assertEquals("金属制品业", caller.picked.getName());
    }
}
