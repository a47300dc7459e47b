package com.lordevo.inspection.ui.pcm.main;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.select_sys.SelectSysActivity;
import com.lordevo.inspection.ui.pcm.main.alert.company.*;
import com.lordevo.inspection.ui.pcm.main.archives.*;
import com.lordevo.inspection.ui.pcm.main.line_list.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScratchJpaTest {
    AppDriver app;
    void settle() { app.until(() -> false, Duration.ofSeconds(2)); }
    void p(String tag) { System.out.println(tag + ": " + app.describe() + " " + app.texts() + " toast=" + app.toast()); }
    Fragment frag(Class<?> c) {
        java.util.ArrayDeque<Fragment> q = new java.util.ArrayDeque<>(((FragmentActivity) app.current()).getSupportFragmentManager().getFragments());
        while (!q.isEmpty()) { Fragment f = q.poll(); if (c.isInstance(f)) return f; q.addAll(f.getChildFragmentManager().getFragments()); }
        throw new AssertionError("no " + c);
    }
    View v(Class<?> c, int id) { return c == null ? app.current().findViewById(id) : frag(c).getView().findViewById(id); }
    void tap(Class<?> c, int id) { app.pass(Duration.ofMillis(600)); View x = v(c, id); x.requestRectangleOnScreen(new android.graphics.Rect(0,0,x.getWidth(),x.getHeight()), true); app.idle(); x.performClick(); app.idle(); }
    void row(Class<?> c, int id, int i) {
        RecyclerView rv = (RecyclerView) v(c, id);
        System.out.println("rows=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " " + rv.getAdapter().getClass().getSimpleName());
        app.pass(Duration.ofMillis(600));
        rv.getChildAt(i).performClick();
        app.idle();
    }
    void back() { app.current().finish(); app.idle(); }
    void req(String... paths) { for (String s : paths) System.out.println("REQ " + s + " " + app.backend.requests(s)); }
    @Test
    public void walk() throws Exception {
        try (AppDriver a = new AppDriver(0)) {
            app = a;
            app.launch();
            app.click(R.id.tv_agree);
            app.await(LoginActivity.class);
            app.click(R.id.ll_agree);
            app.type(R.id.et_phone, "company");
            app.type(R.id.et_pwd, "demo123456");
            app.click(R.id.btn_login);
            app.await(SelectSysActivity.class);
            app.click(R.id.card_yd);
            app.await(CompanyMainActivity.class);
            settle();
            if (app.dialog() != null && app.dialog().findViewById(android.R.id.button1) != null) app.click(android.R.id.button1); p("D");
            app.click(R.id.rl_tab_3);
            settle();
            p("ALERT");
            Class<?> T = CompanyTodayAlert2Fragment.class, H = CompanyHistoryAlert2Fragment.class;
            row(T, R.id.rcv_list, 0);
            settle();
            p("DETAIL A2");
            back(); settle();
            tap(T, R.id.rb_level1); settle();
            tap(T, R.id.rb_status_2); settle();
            p("L1 READ");
            row(T, R.id.rcv_list, 0);
            settle();
            p("DETAIL");
            req("user/api/v2/company/warn/read");
            tap(null, R.id.rb_image); p("IMG");
            tap(null, R.id.view_image_tag); settle(); p("BIGIMG"); back();
            tap(null, R.id.rb_data); p("DATA");
            tap(null, R.id.view_data); settle(); p("POWER"); back();
            back();
            settle();
            tap(T, R.id.ll_line_name);
            settle();
            p("SELECT");
            row(null, R.id.rcv_list, 0);
            settle();
            p("FILTERED");
            tap(null, R.id.rb_history_1);
            settle();
            p("HIST");
            { View d = app.current().getWindow().getDecorView(); android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(d.getWidth(), d.getHeight(), android.graphics.Bitmap.Config.ARGB_8888); d.draw(new android.graphics.Canvas(b)); settle(); d.draw(new android.graphics.Canvas(b)); app.idle(); }
            p("HIST DRAWN");
            row(H, R.id.rcv_list, 0);
            settle();
            p("HDETAIL");
            back();
            tap(H, R.id.rb_status_4);
            settle();
            p("YS");
            tap(null, R.id.tv_read_msg);
            settle();
            p("READALL");
            req("user/api/v2/company/warn/readAll");
            app.click(R.id.ll_tab_2);
            settle();
            p("ARCH");
            tap(ArchivesFragment.class, R.id.rb_product_line);
            settle();
            p("PL");
            tap(ArchivesFragment.class, R.id.rb_project);
            settle();
            p("PRJ");
            tap(ProjectListFragment.class, R.id.tv_search);
            p("EMPTYSEARCH");
            row(ProjectListFragment.class, R.id.rcv_list, 0);
            settle();
            p("CATALOG");
            row(null, R.id.rcv_list, 0);
            settle();
            p("FILES");
            row(null, R.id.rcv_list, 0);
            settle();
            p("DOC");
        }
    }

    @Test
    public void bureau() throws Exception {
        try (AppDriver a = new AppDriver(0)) {
            app = a;
            app.launch();
            app.click(R.id.tv_agree);
            app.await(LoginActivity.class);
            app.click(R.id.ll_agree);
            app.type(R.id.et_phone, "bureau");
            app.type(R.id.et_pwd, "demo123456");
            app.click(R.id.btn_login);
            app.await(com.lordevo.inspection.ui.common.select_hy.SelectHYActivity.class);
            app.click(R.id.ll_qt);
            app.click(R.id.btn_ok);
            app.await(EPBMainActivity.class);
            settle();
            if (app.dialog() != null && app.dialog().findViewById(android.R.id.button1) != null) app.click(android.R.id.button1); p("D");
            app.click(R.id.ll_tab_e2);
            settle();
            p("EPBALERT");
            row(com.lordevo.inspection.ui.pcm.main.alert.epb.EPBTodayAlertFragment.class, R.id.rcv_list, 1);
            settle();
            p("COMPANYALERTS");
            row(CompanyTodayAlert2Fragment.class, R.id.rcv_list, 0);
            settle();
            p("DETAIL");
            tap(null, R.id.btn_ok);
            p("EMPTY");
            View et = v(null, R.id.et_err_content);
            ((android.widget.EditText) et).setText("已责令企业整改");
            org.robolectric.Shadows.shadowOf(app.current().getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            tap(null, R.id.rl_img_add);
            settle();
            p("PICKER");
        }
    }
}
