package com.lordevo.inspection.ui.pcm.main.report;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.pcm.company.advance_report.AdvanceReport2Activity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScratchJprTest {
    @Test
    public void explore() throws Exception {
        try (AppDriver app = new AppDriver(0)) {
            CompanyStart.tab(app, "company", R.id.ll_tab_4);
            app.click(R.id.rb_advance_report);
            app.until(() -> false, Duration.ofSeconds(1));
            System.out.println("ADV LIST: " + app.texts());
            app.click(R.id.tv_to_report);
            app.await(AdvanceReport2Activity.class);
            app.until(() -> false, Duration.ofSeconds(1));
            System.out.println("NEW: " + app.texts());
            CompanyStart.tap(app, R.id.btn_ok);
            System.out.println("TOAST: " + app.toast());
            app.click(R.id.tv_line_name);
            System.out.println("LINES: " + app.describe());
            CompanyStart.clickRow(app, R.id.rcv_list, 1);
            app.click(R.id.tv_report_time);
            System.out.println("TIME: " + app.texts());
            CompanyStart.clickText(app, "确定");
            app.type(R.id.et_err_content, "喷漆线检修停运两天");
            CompanyStart.tap(app, R.id.btn_ok);
            app.until(() -> app.dialog() != null, Duration.ofSeconds(10));
            System.out.println("DIALOG: " + app.describe());
            app.click(R.id.tv_confirm);
            app.await(CompanyMainActivity.class);
            app.until(() -> false, Duration.ofSeconds(2));
            System.out.println("BACK: " + app.texts() + " toast=" + app.toast());
            System.out.println("REQ: " + app.backend.requests("user/api/v1/declare/ahead") + app.backend.requests("user/api/v1/declare/ahead/check/beginTime"));
            CompanyStart.clickRow(app, R.id.rcv_list, 1);
            app.await(AdvanceReport2Activity.class);
            app.until(() -> false, Duration.ofSeconds(1));
            System.out.println("VIEW: " + app.texts());
        }
    }
}
