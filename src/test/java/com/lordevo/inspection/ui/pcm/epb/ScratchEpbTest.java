package com.lordevo.inspection.ui.pcm.epb;

import android.app.Dialog;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.select_hy.SelectHYActivity;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ScratchEpbTest {
    long t0 = System.currentTimeMillis();
    AppDriver app;
    int seen = 0;
    void dump(String what) {
        app.until(() -> false, Duration.ofSeconds(2));
        System.out.println("T+" + (System.currentTimeMillis() - t0) + " " + what + " SCREEN " + app.describe());
        System.out.println("TEXTS " + app.texts());
        java.util.List<Backend.Recorded> rs = app.backend.requests();
        for (int i = seen; i < rs.size(); i++) { Backend.Recorded r = rs.get(i); System.out.println("REQ " + r.method + " " + r.path + " " + r.params); }
        seen = rs.size();
    }
    void closeDialog() { Dialog d = app.dialog(); if (d != null) { d.dismiss(); app.idle(); } }
    void row(int id, int pos) { androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) app.find(id); rv.findViewHolderForAdapterPosition(pos).itemView.performClick(); app.idle(); }
    void settle() { android.view.View d = app.current().getWindow().getDecorView(); android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(1,d.getWidth()), Math.max(1,d.getHeight()), android.graphics.Bitmap.Config.ARGB_8888); for (int i = 0; i < 40; i++) { d.draw(new android.graphics.Canvas(b)); app.pass(Duration.ofMillis(20)); } }
    void back() { app.current().finish(); app.idle(); }

    @Test
    public void explore() throws Exception {
        try (AppDriver a = new AppDriver(0)) {
            app = a;
            System.out.println("T+" + (System.currentTimeMillis() - t0) + " start");
            app.launch();
            app.click(R.id.tv_agree);
            app.await(LoginActivity.class);
            app.click(R.id.ll_agree);
            app.type(R.id.et_phone, "bureau");
            app.type(R.id.et_pwd, "demo123456");
            app.click(R.id.btn_login);
            app.await(SelectHYActivity.class);
            app.click(R.id.ll_qt);
            app.click(R.id.btn_ok);
            app.await(EPBMainActivity.class);
            dump("home");
            closeDialog(); closeDialog();
            app.click(R.id.ll_tab_e3); dump("maintain");
            app.click(R.id.rb_effective); settle(); dump("effective"); row(R.id.rcv_list, 0); dump("effective record"); back();
            app.click(R.id.ll_tab_e4); dump("companies");
            app.click(R.id.tv_search); dump("empty search " + app.toast());
            app.type(R.id.et_search, "精工"); app.click(R.id.tv_search); dump("search");
            row(R.id.rcv_list, 0); dump("company"); back();
            app.current().startActivity(new android.content.Intent(app.current(), com.lordevo.inspection.ui.pcm.epb.error_company_list.ErrorCompanyListActivity.class)); app.idle(); dump("J63");
            back();
            app.current().startActivity(new android.content.Intent(app.current(), com.lordevo.inspection.ui.pcm.epb.alert_count.AlertCountCompanyActivity.class)); app.idle(); dump("J64");
        }
    }
}
