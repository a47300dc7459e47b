/*
 * Opens MaintainRecordActivity directly from the logged-in company home with the four extras it
 * reads: equipment id and name, task type and task-type name. It then checks the list size, the
 * query parameters and the texts shown. Opening the second row then leads to
 * MaintainRecordDetailActivity and one detail request for that record.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintain_record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail.MaintainRecordDetailActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * One device's maintenance records for a task type (a screen no class starts,
 * opened with the extras it reads from the company user's home), and a record's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintainRecordActivityTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void deviceRecordsOfTheTaskTypeOpenTheirDetail() {
        CompanyMainActivity home = app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.ll_tab_5);
        home.startActivity(new Intent(home, MaintainRecordActivity.class).putExtra("equipId", "e3")
                .putExtra("taskType", "T1").putExtra("equipName", "活性炭吸附箱").putExtra("taskTypeName", "更换活性炭"));
        app.await(MaintainRecordActivity.class);
        // e3 with task type T1 has three records.
        assertEquals(3, app.rows(R.id.rcv_list).getAdapter().getItemCount());
        Backend.Recorded query = app.backend.requests("basis/api/v1/base/maintain/company/record/equipment/detail").get(0);
        assertEquals("e3", query.params.get("equipId"));
        assertEquals("T1", query.params.get("taskType"));
        assertTrue(app.texts().containsAll(List.of("活性炭吸附箱", "30天", Backend.dated("2024-05-10 08:00:00"))));

        // the second record: r2, maintained on 2024-04-10
        app.clickRow(R.id.rcv_list, 1);
        app.await(MaintainRecordDetailActivity.class);
        app.awaitText(Backend.dated("2024-03-11"));
        // The record id sits in the path, so exactly one request to r2's detail path proves the
        // second row opened r2.
        assertEquals(1, app.backend.requests("epsm/api/v1/facility/maintain/record/detail/r2").size());
    }
}
