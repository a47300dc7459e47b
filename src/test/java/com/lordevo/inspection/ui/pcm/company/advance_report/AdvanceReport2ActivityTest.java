/*
 * Both tests start in the advance-declaration form, reached in the set-up through the fourth home
 * tab. The first fills in the line, start time, text and a photo, and checks that the start time
 * goes to the begin-time check before the confirm dialog appears. It then reads the posted
 * declaration body and reopens the declaration from the refreshed list. The second checks that a
 * missing start time stops at a toast with no request, and that a past time passes through the
 * check request but sends no declaration.
 */
package com.lordevo.inspection.ui.pcm.company.advance_report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
 * The company user declares a stop ahead from the advance-declaration tab (line,
 * start time, text, a photo), the start time checked by the backend first, then opens it from the
 * list; without a start time, or with one gone by, nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvanceReport2ActivityTest {
    /**
     * Path of the declaration post, used by both tests to count what was sent.
     */
    private static final String AHEAD = "user/api/v1/declare/ahead";
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void start() {
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.ll_tab_4);
        app.click(R.id.rb_advance_report);
        app.draw();
        app.click(R.id.tv_to_report);
        app.await(AdvanceReport2Activity.class);
    }

    @Test
    public void declarationAheadIsSentThenShownFromTheList() {
        app.click(R.id.tv_line_name);
        // Row 1 is the second line, which the body assertions below expect as L2 with its name.
        app.clickRow(R.id.rcv_list, 1);
        app.click(R.id.tv_report_time);
        // Confirming without turning a wheel keeps the picker's current value, so the text shown
        // afterwards is the expected beginTime.
        app.tap("确定");
        String begin = ((TextView) app.find(R.id.tv_report_time)).getText().toString();
        app.type(R.id.et_err_content, "喷漆线检修停运两天");
        app.click(R.id.rl_img_add);
        app.pick(app.file("line.jpg", null));
        app.awaitText("1/3");
        app.click(R.id.btn_ok);
        app.awaitText("是否提交提前申报？");
        // The check request goes out before the confirm dialog, so it is already recorded once the
        // dialog text appears.
        assertEquals(begin, app.backend.requests("user/api/v1/declare/ahead/check/beginTime").get(0).params.get("beginTime"));
        app.click(R.id.tv_confirm);

        app.await(CompanyMainActivity.class);
        List<Backend.Recorded> sent = app.backend.requests(AHEAD);
        assertEquals(1, sent.size());
        JsonObject body = sent.get(0).json();
        assertEquals("c1", body.get("companyId").getAsString());
        assertEquals("L2", body.get("lineId").getAsString());
        assertEquals("喷漆废气治理线", body.get("lineName").getAsString());
        assertEquals(begin, body.get("beginTime").getAsString());
        assertEquals("喷漆线检修停运两天", body.get("declareContent").getAsString());
        JsonArray files = body.getAsJsonArray("attachment");
        assertEquals("image_0", files.get(0).getAsJsonObject().get("name").getAsString());
        // The photo's ossName must sit under the storage URL's company/ahead/ folder, which shows
        // it was uploaded before the post.
        assertTrue(files.get(0).getAsJsonObject().get("ossName").getAsString().startsWith(app.backend.storageUrl() + "company/ahead/"));

        // the 未审查 list is loaded again with the new declaration after ad1
        app.awaitText("喷漆废气治理线");
        assertTrue(app.texts().contains(begin));
        // The new declaration, at index 1, must open in the unreviewed state with the values that
        // were sent.
        app.clickRow(R.id.rcv_list, 1);
        app.await(AdvanceReport2Activity.class);
        app.awaitText("未审查");
        assertTrue(app.texts().containsAll(List.of("喷漆废气治理线", begin, "喷漆线检修停运两天")));
    }

    @Test
    public void noStartTimeOrOneGoneBySendsNothing() {
        app.click(R.id.tv_line_name);
        app.clickRow(R.id.rcv_list, 0);
        app.type(R.id.et_err_content, "检修");
        app.click(R.id.btn_ok);
        assertEquals("请选择开始时间", app.toast());
        // The missing-time toast comes before any network call, so the check path has no request.
        assertTrue(app.backend.requests("user/api/v1/declare/ahead/check/beginTime").isEmpty());

        // an hour back (the day back, in the first hour of a day): the backend refuses it
        app.click(R.id.tv_report_time);
        // If the fourth wheel can still go one lower, that wheel is turned back one step;
        // otherwise the third wheel is turned back instead. At the first hour of a day, for
        // example, the fourth wheel sits at its minimum, so the third wheel is used and the picked
        // time still lies in the past.
        int hour = app.wheels().get(3).getValue() > app.wheels().get(3).getMinValue() ? 3 : 2;
        app.turn(hour, -1);
        app.tap("确定");
        app.click(R.id.btn_ok);
        app.awaitToast("所选开始时间不能提前申报");
        // One check request and no post show that the backend's refusal stops the submission.
        assertEquals(1, app.backend.requests("user/api/v1/declare/ahead/check/beginTime").size());
        assertTrue(app.backend.requests(AHEAD).isEmpty());
    }
}
