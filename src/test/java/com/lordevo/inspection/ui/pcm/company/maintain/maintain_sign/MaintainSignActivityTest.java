/*
 * Follows the O&M signature from the task screen through the portrait pad and the landscape pad.
 * Committing an empty pad gives a toast and stays put. A drawing saved on the landscape pad comes
 * back as an image on the portrait pad, which hides its drawing view. Committing then returns to
 * the task, which hides its signature hint and holds one saved PNG.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintain_sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.pcm.company.maintain.do_maintain.MaintainStartDo2Activity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The O&M person signs for a task on the landscape pad; the signature comes back
 * to the portrait pad and, confirmed, to the task as a saved image. An empty pad is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintainSignActivityTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void signatureDrawnOnTheLandscapePadReturnsToTheTask() {
        app.login("company2", CompanyMainActivity.class);
        app.click(R.id.ll_tab_5);
        app.clickRow(R.id.rcv_list, 0);
        app.await(MaintainStartDo2Activity.class);
        app.click(R.id.rl_yh_sign);
        MaintainSignActivity pad = app.await(MaintainSignActivity.class);
        app.click(R.id.btn_commit);
        assertEquals("请先签名", app.toast());
        // Comparing by identity shows the same pad is still in front, not a new one.
        assertTrue(app.current() == pad);

        app.click(R.id.tv_landscape);
        app.await(LandscapeMaintainSignActivity.class);
        app.sign(R.id.sign_view);
        // Saving on the landscape pad returns to the portrait pad, which shows the drawing as an
        // image instead of its own drawing view.
        app.click(R.id.iv_save);
        app.await(MaintainSignActivity.class);
        assertEquals(View.VISIBLE, pad.findViewById(R.id.iv_sign).getVisibility());
        assertEquals(View.GONE, pad.findViewById(R.id.sign_view).getVisibility());
        app.click(R.id.btn_commit);

        MaintainStartDo2Activity task = app.await(MaintainStartDo2Activity.class);
        assertEquals(View.GONE, task.findViewById(R.id.ll_yh_sign_hint).getVisibility());
        // Exactly one file is expected, so the sign folder must hold only this signature at this
        // point.
        File[] saved = task.getExternalFilesDir("sign").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png") && saved[0].length() > 0);
    }
}
