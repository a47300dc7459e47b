/*
 * Logs in as the company user and launches the adjustment-record screen with a plain intent from
 * the home activity. It then checks that four rows are listed, that the list was requested with
 * loginUserId u1, and that a record's date and text are shown.
 */
package com.lordevo.inspection.ui.pcm.company.adjust_record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The company user's alarm-threshold adjustment records (a screen no class
 * starts, opened from the home screen as it takes no extras).
 */
@RunWith(RobolectricTestRunner.class)
public class AdjustRecordActivityTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void adjustmentRecordsOfTheUserAreListed() {
        CompanyMainActivity home = app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.ll_tab_1);
        // A plain intent is enough because the screen reads no extras; the home activity from
        // login serves as its context.
        home.startActivity(new Intent(home, AdjustRecordActivity.class));
        app.await(AdjustRecordActivity.class);
        // Counting adapter items, not laid-out children, covers all four records even if some are
        // off screen.
        assertEquals(4, app.rows(R.id.rcv_list).getAdapter().getItemCount());
        assertEquals("u1", app.backend.requests("user/api/v3/alterDataList").get(0).params.get("loginUserId"));
        assertTrue(app.texts().containsAll(List.of(Backend.dated("2024-05-01"), "涂装生产线 报警阈值调整为 5 kW")));
    }
}
