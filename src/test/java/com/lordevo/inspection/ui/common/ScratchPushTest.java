package com.lordevo.inspection.ui.common;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.select_sys.SelectSysActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;
import com.lordevo.inspection.ui.pcm.company.alert_detail.AlertDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScratchPushTest {
    void dump(View v, String ind) {
        String id = v.getId() > 0 ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(v.getId()) : "";
        if (v instanceof RecyclerView) System.out.println(ind + "RV " + id + " items=" + (((RecyclerView) v).getAdapter() == null ? -1 : ((RecyclerView) v).getAdapter().getItemCount()) + " shown=" + v.isShown());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
    @Test
    public void explore() throws Exception {
        AppDriver app = new AppDriver(0);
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
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.lordevo.inspection").setPackage("com.lordevo.inspection")
            .putExtra("cn.jpush.android.EXTRA", "{\"companyId\":\"c1\",\"companyName\":\"示范化工有限公司\",\"lineName\":\"喷漆废气治理线\",\"warnId\":\"a2\",\"type\":1}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        app.idle();
        app.await(AlertDetailActivity.class);
        app.pass(Duration.ofSeconds(3));
        System.out.println("=== " + app.describe());
        System.out.println("=== " + app.texts());
        dump(app.current().getWindow().getDecorView(), "");
        for (Object r : app.backend.requests()) System.out.println("REQ " + r);
        app.close();
    }
}
