/*
 * Both tests begin in start(), which logs in as the company, opens the maintenance records and
 * opens the first device, e3. The first test follows the device's run-time and record lists and
 * the query parameters each page sends. The second confirms a submitted record. Without the EP
 * signature it is refused; after signing through MaintainSignActivity, one confirm request goes
 * out with the record id and a stored signature. The test then waits for the device to show that
 * no submitted record is left.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.maintain.maintain_sign.MaintainSignActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * From the company's maintenance records, one device's run times and
 * maintenance records (submitted / confirmed, and the full lists), and a submitted record
 * confirmed with the EP person's signature (company: markType 1).
 */
@RunWith(RobolectricTestRunner.class)
public class MaintainRecordDetailTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void start() {
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.ll_tab_5);
        app.click(R.id.rb_record);
        app.draw();
        // 活性炭吸附箱 (e3, task m1)
        app.clickRow(R.id.rcv_list, 0);
        app.await(MaintainRecordDetailListActivity.class);
    }

    @Test
    public void deviceShowsItsRunTimesAndRecords() {
        app.awaitText("最早开启时间: 07:58:00");
        // The run-time page is asked for the device opened, e3.
        assertEquals("e3", app.last("epsm/api/v1/equip/stat/run/time/page").params.get("equipId"));
        // r1, submitted on 2024-05-10
        app.rows(R.id.rcv_recored);
        assertTrue(app.texts().containsAll(List.of(Backend.dated("2024-05-10"), "王师傅", "1.4m³")));
        // The records list first shows submitted ones, so the query carries processStatus SUBMIT.
        assertEquals("SUBMIT", app.last("epsm/api/v1/facility/maintain/record/page").params.get("processStatus"));
        // Switching to confirmed records makes the next query carry processStatus CONFIRM.
        app.click(R.id.tv_confirm);
        // r2, confirmed, maintained on 2024-04-10 after 2024-03-11
        app.awaitText(Backend.dated("2024-03-11"));
        assertEquals("CONFIRM", app.last("epsm/api/v1/facility/maintain/record/page").params.get("processStatus"));

        // The full record list is asked for by the device's task, m1, rather than by the equipment
        // id.
        app.click(R.id.tv_recored_more);
        app.await(MaintainRecordListActivity.class);
        app.awaitText(Backend.dated("2024-03-11"));
        assertEquals("m1", app.last("epsm/api/v1/facility/maintain/record/page").params.get("maintainId"));
        // Going back returns to the device's page, from which the run-time list opens.
        app.current().onBackPressed();
        app.await(MaintainRecordDetailListActivity.class);
        app.click(R.id.tv_run_more);
        app.await(MaintainRunTimeListActivity.class);
        app.awaitText("最晚关闭时间: 17:55:00");
    }

    @Test
    public void submittedRecordIsConfirmedWithTheEpSignature() {
        // Row 0 is r1, the record still waiting for confirmation.
        app.clickRow(R.id.rcv_recored, 0);
        app.await(MaintainRecordDetailActivity.class);
        app.awaitText("王师傅");
        // Committing before signing gives a toast.
        app.click(R.id.btn_commit);
        assertEquals("请环保负责人签名", app.toast());

        app.click(R.id.iv_hb_sign);
        app.await(MaintainSignActivity.class);
        app.sign(R.id.sign_view);
        app.click(R.id.btn_commit);
        app.await(MaintainRecordDetailActivity.class);
        app.click(R.id.btn_commit);

        app.await(MaintainRecordDetailListActivity.class);
        assertEquals("提交成功", app.toast());
        Backend.Recorded confirm = app.last("epsm/api/v1/facility/maintain/ep/confirm");
        // The header carries the company user's id, u1.
        assertEquals("u1", confirm.headers.get("loginUserId"));
        JsonObject body = confirm.json();
        assertEquals("r1", body.get("recordId").getAsString());
        // The storage URL prefix is cut from ossName to get the key the signature was stored
        // under.
        String signature = body.getAsJsonObject("epSignatureAttach").get("ossName").getAsString();
        assertTrue(app.backend.stored(signature.substring(app.backend.storageUrl().length())).length > 0);
        // no submitted record is left on the device
        assertTrue(app.until(() -> app.current().findViewById(R.id.tv_no_record).getVisibility() == View.VISIBLE));
    }
}
