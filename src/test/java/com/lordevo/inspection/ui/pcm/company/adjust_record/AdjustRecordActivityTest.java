package com.lordevo.inspection.ui.pcm.company.adjust_record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;
import com.lordevo.inspection.ui.pcm.main.report.CompanyStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

/**
 * J52 (issue 11): the company user's alarm-threshold adjustment records (a screen no class
 * starts, opened from the home screen as it takes no extras).
 */
@RunWith(RobolectricTestRunner.class)
public class AdjustRecordActivityTest {
    private AppDriver app;

    @After
    public void stop() throws IOException {
        app.close();
    }

    @Test
    public void adjustmentRecordsOfTheUserAreListed() throws IOException {
        app = new AppDriver(0);
        CompanyMainActivity home = CompanyStart.tab(app, "company", R.id.ll_tab_1);
        home.startActivity(new Intent(home, AdjustRecordActivity.class));
        app.await(AdjustRecordActivity.class);
        assertEquals(4, CompanyStart.rows(app, R.id.rcv_list).getAdapter().getItemCount());
        assertEquals("u1", app.backend.requests("user/api/v3/alterDataList").get(0).params.get("loginUserId"));
        assertTrue(app.texts().containsAll(List.of("2024-05-01", "涂装生产线 报警阈值调整为 5 kW")));
    }
}
