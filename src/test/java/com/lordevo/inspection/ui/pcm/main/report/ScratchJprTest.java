package com.lordevo.inspection.ui.pcm.main.report;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.pcm.company.adjust_record.AdjustRecordActivity;
import com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail.MaintainRecordDetailActivity;
import com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail.MaintainRecordDetailListActivity;
import com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail.MaintainRecordListActivity;
import com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail.MaintainRunTimeListActivity;
import com.lordevo.inspection.ui.pcm.company.maintain.maintain_record.MaintainRecordActivity;
import com.lordevo.inspection.ui.pcm.company.maintain.maintain_sign.MaintainSignActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScratchJprTest {
    static void draw(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 40, 0));
    }
    @Test
    public void explore() throws Exception {
        try (AppDriver app = new AppDriver(0)) {
            CompanyMainActivity home = CompanyStart.tab(app, "company", R.id.ll_tab_5);
            CompanyStart.clickAndDraw(app, R.id.rb_record);
            CompanyStart.rows(app, R.id.rcv_list);
            System.out.println("RECORDS: " + app.texts());
            CompanyStart.clickRow(app, R.id.rcv_list, 0);
            app.await(MaintainRecordDetailListActivity.class);
            CompanyStart.rows(app, R.id.rcv_recored);
            System.out.println("DEVICE: " + app.texts());
            CompanyStart.tap(app, R.id.tv_confirm);
            app.until(() -> false, Duration.ofSeconds(1));
            System.out.println("CONFIRMED: " + app.texts());
            CompanyStart.tap(app, R.id.tv_run_more);
            app.await(MaintainRunTimeListActivity.class);
            CompanyStart.rows(app, R.id.rcv_list);
            System.out.println("RUNTIMES: " + app.texts());
            app.current().finish();
            app.await(MaintainRecordDetailListActivity.class);
            CompanyStart.tap(app, R.id.tv_submit);
            app.until(() -> false, Duration.ofSeconds(1));
            CompanyStart.tap(app, R.id.tv_recored_more);
            app.await(MaintainRecordListActivity.class);
            CompanyStart.rows(app, R.id.rcv_list);
            System.out.println("ALLREC: " + app.texts());
            app.current().finish();
            app.await(MaintainRecordDetailListActivity.class);
            CompanyStart.clickRow(app, R.id.rcv_recored, 0);
            app.await(MaintainRecordDetailActivity.class);
            app.until(() -> false, Duration.ofSeconds(1));
            System.out.println("RECORD: " + app.texts());
            CompanyStart.tap(app, R.id.btn_commit);
            System.out.println("TOAST: " + app.toast());
            CompanyStart.tap(app, R.id.iv_hb_sign);
            MaintainSignActivity sign = app.await(MaintainSignActivity.class);
            draw(sign.findViewById(R.id.sign_view));
            app.idle();
            app.click(R.id.btn_commit);
            app.await(MaintainRecordDetailActivity.class);
            CompanyStart.tap(app, R.id.btn_commit);
            app.await(MaintainRecordDetailListActivity.class);
            app.until(() -> false, Duration.ofSeconds(2));
            System.out.println("AFTER: " + app.texts() + " toast=" + app.toast());
            System.out.println("REQ: " + app.backend.requests("epsm/api/v1/facility/maintain/ep/confirm"));
            app.current().startActivity(new Intent(app.current(), MaintainRecordActivity.class).putExtra("equipId", "e3").putExtra("taskType", "T1").putExtra("equipName", "活性炭吸附箱").putExtra("taskTypeName", "更换活性炭"));
            app.await(MaintainRecordActivity.class);
            CompanyStart.rows(app, R.id.rcv_list);
            System.out.println("J51: " + app.texts());
            CompanyStart.clickRow(app, R.id.rcv_list, 1);
            app.await(MaintainRecordDetailActivity.class);
            app.until(() -> false, Duration.ofSeconds(1));
            System.out.println("J51 DETAIL: " + app.texts());
            app.current().startActivity(new Intent(app.current(), AdjustRecordActivity.class));
            app.await(AdjustRecordActivity.class);
            CompanyStart.rows(app, R.id.rcv_list);
            System.out.println("J52: " + app.texts());
        }
    }
}
