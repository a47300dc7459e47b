/*
 * Exercises the company user's alert tab: the unread badge, current alerts by level, the seven-day
 * history with a detail and the suspected faults, marking all read, and filtering by a control
 * line. Each test logs in as the company user and drives the tab by clicks. The assertions compare
 * the screen with the backend's alerts table and with the parameters of the requests the screens
 * sent. The alert helper reads the table after the screen has acted, so it sees changes such as
 * isRead going from 0 to 1.
 */
package com.lordevo.inspection.ui.pcm.main.alert.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.pcm.company.alert_detail.AlertDetailActivity;
import com.lordevo.inspection.ui.pcm.company.select_line.SelectLineActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The company user's alert tab of CompanyMainActivity against the
 * stand-in's alerts of 示范化工有限公司 (c1).
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyAlertJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Returns one field of the alert row with the given id from the backend's alerts table; an
     * unknown id fails the test with an AssertionError instead of returning null.
     */
    private JsonElement alert(String id, String field) {
        for (JsonElement row : app.backend.table("alerts")) {
            if (id.equals(row.getAsJsonObject().get("id").getAsString())) return row.getAsJsonObject().get(field);
        }
        throw new AssertionError("no alert " + id);
    }

    /** The badge on the alert tab counts the company's unread alerts. */
    @Test
    public void badgeCountsTheUnreadAlerts() {
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.ll_tab_1);
        // The count comes from the table rather than a fixed number: only rows of c1 with isRead 0
        // are counted.
        int unread = 0;
        for (JsonElement row : app.backend.table("alerts")) {
            if ("c1".equals(row.getAsJsonObject().get("companyId").getAsString())
                    && row.getAsJsonObject().get("isRead").getAsInt() == 0) unread++;
        }
        // With no unread alert the badge would have nothing to show, so the data must hold at
        // least one.
        assertTrue(unread > 0);
        String count = String.valueOf(unread);
        TextView badge = app.current().findViewById(R.id.tv_mas_num);
        // The badge fills in after its count request answers, so the test polls until it is
        // visible with exactly that number.
        assertTrue(app.until(() -> badge.getVisibility() == View.VISIBLE && count.contentEquals(badge.getText())));
    }

    /** The latest level-2 alerts, then level 1; opening an unread one marks it read. */
    @Test
    public void currentAlertsByLevelOpenAndMarkRead() {
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.rl_tab_3);
        app.awaitShowing("RTO焚烧炉温度偏低");
        // The current list opens on level 2, with category 1.
        assertEquals("2", app.last("user/api/v3/company/warn/real/page").params.get("warnLevel"));
        assertEquals("1", app.last("user/api/v3/company/warn/real/page").params.get("category"));

        app.click(R.id.rb_level1);
        app.awaitShowing("引风机与生产设备不同步");
        assertEquals("1", app.last("user/api/v3/company/warn/real/page").params.get("warnLevel"));
        // a3 starts unread, so its later change to 1 can only come from opening it.
        assertEquals(0, alert("a3", "isRead").getAsInt());
        app.clickRow(R.id.rcv_list, 0);
        app.await(AlertDetailActivity.class);
        // Opening the detail sends the read request that updates the table row; polling covers a
        // reply that arrives after the detail activity has started.
        assertTrue(app.until(() -> alert("a3", "isRead").getAsInt() == 1));
        // A current alert is marked read with type 1, while the history detail below sends type 2.
        assertEquals("1", app.last("user/api/v2/company/warn/read").params.get("type"));
    }

    /** The history of the last seven days, a history alert's detail, the suspected faults. */
    @Test
    public void historyAndSuspectedFaults() {
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.rl_tab_3);
        app.click(R.id.rb_history_1);
        app.draw();
        app.awaitShowing("活性炭吸附箱停运");
        Map<String, String> asked = app.last("user/api/v3/company/warn/history/page").params;
        assertEquals("2", asked.get("warnLevel"));
        // The range sent must be the one printed on the page as its start and end texts.
        assertTrue(app.texts().contains(asked.get("startDate")) && app.texts().contains(asked.get("endDate")));

        app.clickRow(R.id.rcv_list, 0);
        app.await(AlertDetailActivity.class);
        app.awaitShowing("结束时间：");
        // The first history row is a6, and the detail screen fetches it by that id.
        assertEquals("a6", app.last("user/api/v3/company/warn/history/detail").params.get("id"));
        assertEquals("2", app.last("user/api/v2/company/warn/read").params.get("type"));
        // Going back returns to the main screen, so the next tab of the same page can be picked.
        app.current().onBackPressed();
        app.await(CompanyMainActivity.class);

        app.click(R.id.rb_status_4);
        app.draw();
        app.awaitShowing("疑似滤袋堵塞");
        // The suspected-fault list holds two rows for c1.
        assertEquals(2, ((RecyclerView) app.find(R.id.rcv_list_ys)).getAdapter().getItemCount());
        assertEquals("c1", app.last("user/api/v1/faultAnalysis/company/pageOfResult").params.get("companyId"));
    }

    /** 全部已读 on the history page marks every alert of the company read; the badge goes. */
    @Test
    public void markAllRead() {
        CompanyMainActivity home = app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.rl_tab_3);
        View badge = home.findViewById(R.id.tv_mas_num);
        // The badge must be shown first; otherwise its disappearing afterwards would prove
        // nothing.
        assertTrue(app.until(() -> badge.getVisibility() == View.VISIBLE));
        app.click(R.id.rb_history_1);
        app.draw();
        app.click(R.id.tv_read_msg);
        assertTrue(app.until(() -> badge.getVisibility() != View.VISIBLE));
        Map<String, String> asked = app.last("user/api/v2/company/warn/readAll").params;
        assertEquals("c1", asked.get("companyId"));
        assertEquals("u1", asked.get("userId"));
        // readAll writes isRead 1 into the table, here checked on a8.
        assertEquals(1, alert("a8", "isRead").getAsInt());
    }

    /** A control line picked as filter; picking it again cancels it (已取消选择该分线). */
    @Test
    public void pickALineAsFilterAndCancelIt() {
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.rl_tab_3);
        app.awaitShowing("RTO焚烧炉温度偏低");
        app.click(R.id.ll_line_name);
        app.await(SelectLineActivity.class);
        app.tap("涂装生产线配置");
        app.await(CompanyMainActivity.class);
        // With only that line picked, the current list is empty.
        app.awaitShowing("暂无实时警报");
        assertEquals("cfg1", app.last("user/api/v3/company/warn/real/page").params.get("lineId"));
        assertTrue(app.texts().contains("涂装生产线配置"));

        app.click(R.id.ll_line_name);
        app.await(SelectLineActivity.class);
        app.tap("涂装生产线配置");
        app.await(CompanyMainActivity.class);
        // Picking the line that is already picked cancels the filter instead, and the toast says
        // so.
        assertEquals("已取消选择该分线", app.toast());
        app.awaitShowing("RTO焚烧炉温度偏低");
        assertTrue(app.texts().contains("全部分线"));
        // Once the filter is cancelled, the request carries no lineId at all.
        assertEquals(null, app.last("user/api/v3/company/warn/real/page").params.get("lineId"));
    }
}
