/*
 * Drives the app as the bureau user from login to the bureau home, then checks the dashboard
 * counts, the industry code each home request carries, the map's company markers and info window,
 * the abnormal report in day and period modes with its full list, and a company's home reached
 * from that report. The static login helper does the shared start. It waits until both description
 * dialogs have been shown, closes the version notice first if one is showing, then closes the
 * descriptions. Every test except the notice test begins with it. Requests are checked through the
 * parameters of the latest call recorded for a path.
 */
package com.lordevo.inspection.ui.pcm.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.dialog.PatrolDescDialog;
import com.lordevo.inspection.dialog.StatDescDialog;
import com.lordevo.inspection.ui.pcm.company.company_home.CompanyHomeActivity;
import com.lordevo.inspection.ui.pcm.epb.err_info.HomeErrInfoListActivity;
import com.lordevo.inspection.ui.pcm.main.EPBMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The bureau home from the app's start — its counts and company map,
 * the abnormal report in its three modes, and one company's home and archives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class EpbHomeTest {
    /**
     * Expected industryCode of the home requests, matching the industry the login helper picks.
     */
    public static final String INDUSTRY = "C33";
    /**
     * Driver for each test's app run; the tests read screen texts and recorded backend requests
     * through it.
     */
    @Rule
    public final AppDriver app = new AppDriver();
    /**
     * Scratch folder that JUnit deletes after each test; the notice test copies the data here and
     * edits it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The demo bureau user logs in from the launcher, picks the industry 金属制品业 (C33) and
     * reaches the bureau home, which opens the patrol and report descriptions and the notice of the
     * app's version over itself: a user closes them.
     */
    public static EPBMainActivity login(AppDriver app) {
        EPBMainActivity main = app.login("bureau", EPBMainActivity.class, R.id.ll_qt, R.id.btn_ok);
        // Counts dialogs ever shown, not only those still showing, so the wait ends once both
        // descriptions have appeared; fewer than two fails the assertion.
        assertTrue(app.until(() -> notes().size() == 2));
        app.settle();
        // the notice may come over the descriptions or under them: closed first, wherever it is
        AlertDialog notice = notice();
        // A null result means no notice is up, and nothing is tapped.
        if (notice != null) notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dismissal before the descriptions are tapped, so the first 我知道了 goes to a
        // description.
        app.idle();
        closeNotes(app);
        return main;
    }

    /**
     * Returns the first shown AlertDialog still on screen, or null; shown dialogs include
     * dismissed ones, hence the isShowing check.
     */
    private static AlertDialog notice() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) return (AlertDialog) d;
        }
        return null;
    }

    /** The description dialogs shown so far (巡查说明, 统计说明). */
    private static List<Dialog> notes() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PatrolDescDialog || d instanceof StatDescDialog) out.add(d);
        }
        return out;
    }

    /** Closes the description dialogs showing, by their 我知道了 (the top one first). */
    public static void closeNotes(AppDriver app) {
        // Taps again only while a description still shows, and at most four times, so a tap that
        // closes nothing cannot loop without end.
        for (int i = 0; i < 4 && notes().stream().anyMatch(Dialog::isShowing); i++) {
            app.tap("我知道了");
        }
    }

    /** The notice of the app's version shows as a banner, each T a space, and once as a dialog. */
    @Test
    public void noticeOfThisVersionShowsItsBannerAndDialog() throws Exception {
        // The copy is resolved to its notice table so that only this table is edited.
        Path notice = AppDriver.copyOfData(tmp.getRoot().toPath()).resolve("tables/notice.json");
        Files.writeString(notice, Files.readString(notice).replace("已是最新版本", "新版本上线T请及时更新"));
        // Points the app at the edited copy's root, two levels up from the table, before login so
        // the start reads it.
        app.useData(notice.getParent().getParent());
        EPBMainActivity main = app.login("bureau", EPBMainActivity.class, R.id.ll_qt, R.id.btn_ok);
        assertTrue(app.until(() -> notice() != null));
        assertEquals("新版本上线\n请及时更新", ((TextView) notice().findViewById(android.R.id.message)).getText().toString());
        assertTrue(main.findViewById(R.id.rl_gg).isShown());
        assertEquals("新版本上线 请及时更新", app.text(R.id.tv_gg_content));
    }

    @Test
    public void dashboardCountsAndMapMarkersOfTheChosenIndustry() {
        EPBMainActivity main = login(app);
        assertEquals("示范区环保监管平台", app.text(R.id.tv_title));
        assertEquals("2", app.text(R.id.tv_company_num));
        assertEquals("3", app.text(R.id.tv_first_warn_num));
        assertEquals("2", app.text(R.id.tv_second_warn_num));
        assertEquals("1", app.text(R.id.tv_wfx_count));
        for (String path : new String[]{"user/api/v3/homepage/basics/govern/companyEquipsStatistic",
                "user/api/v3/companyExctTrendCount", "user/api/v1/company/list",
                "epsm/api/v3/company/stat/produce/patrol/cockpit"}) {
            // The path doubles as the assertion message, so a failure names the request that
            // lacked the code.
            assertEquals(path, INDUSTRY, app.last(path).params.get("industryCode"));
        }

        // one marker per company of industry C33 that has a position
        MapView map = main.findViewById(R.id.map_view);
        List<String> names = new ArrayList<>();
        ImageView c2 = null;
        for (int i = 0; i < map.getChildCount(); i++) {
            // Each map child's tag is a Marker whose object is the company it stands for.
            CompanyList.Company company = (CompanyList.Company) ((Marker) map.getChildAt(i).getTag()).getObject();
            names.add(company.getCompanyName());
            // Keeps the marker view of company c2 for the click below.
            if ("c2".equals(company.getId())) c2 = (ImageView) map.getChildAt(i);
        }
        // Two companies are listed in this order, so only they are drawn for C33.
        assertEquals(Arrays.asList("精工金属制品厂", "恒通五金加工厂"), names);

        c2.performClick();
        app.idle();
        View window = null;
        for (int i = 0; i < map.getChildCount(); i++) {
            // After the marker click, the info window is the only child that isn't an ImageView;
            // the last such child is taken.
            if (!(map.getChildAt(i) instanceof ImageView)) window = map.getChildAt(i);
        }
        assertEquals("精工金属制品厂", ((TextView) window.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals("异常", ((TextView) window.findViewById(R.id.tv_status)).getText().toString());

        // Clicking the window opens the company's home; the phone number shows once its detail has
        // loaded.
        window.performClick();
        app.await(CompanyHomeActivity.class);
        app.awaitText("0571-88000002");
        assertEquals("c2", app.last("user/api/v1/company/detail").params.get("companyId"));
    }

    @Test
    public void abnormalReportInItsThreeModesAndItsFullList() {
        login(app);
        assertTrue(app.texts().containsAll(Arrays.asList("精工金属制品厂", "恒通五金加工厂")));

        app.click(R.id.tv_rbb);
        app.awaitText("日报异常企业1家");
        Backend.Recorded day = app.last("epsm/api/v3/company/stat/produce/patrol/cockpit");
        assertEquals("DAY_REPORT", day.params.get("reportType"));
        // The day report asks for the date the screen displays.
        assertEquals(app.text(R.id.tv_day_err_time), day.params.get("statDate"));
        assertTrue(app.texts().contains("生产中"));
        // Closes any description showing so it doesn't cover the next mode's button.
        closeNotes(app);

        // the period of yesterday alone, then from a year back: 恒通五金加工厂 had its alert before
        app.click(R.id.tv_drbb);
        app.awaitText("时段异常企业1家");
        closeNotes(app);
        app.click(R.id.tv_err_start_day);
        // Moving the start a year back widens the period and adds the company with the older
        // alert, from 1 to 2.
        app.pickYearBefore();
        app.awaitText("时段异常企业2家");
        Backend.Recorded period = app.last("epsm/api/v3/company/stat/produce/patrol/cockpit");
        assertEquals("PERIOD_REPORT", period.params.get("reportType"));
        assertEquals(app.text(R.id.tv_err_start_day), period.params.get("startStatDate"));
        assertEquals(app.text(R.id.tv_err_end_day), period.params.get("endStatDate"));
        closeNotes(app);

        app.click(R.id.tv_see_more_err_info);
        app.await(HomeErrInfoListActivity.class);
        // Header cells first, then area, name and the two counts of each row, in list order.
        assertEquals(Arrays.asList("区域", "企业名称", "完全未开启", "未完全开启", "东片区", "恒通五金加工厂", "9", "9",
                "示范区", "精工金属制品厂", "5", "5"), app.texts());
    }

    @Test
    public void aCompanyOfTheReportOpensItsHomeAndArchives() {
        login(app);
        // The company's name is tapped in the report list on the home screen.
        app.tap("精工金属制品厂");
        app.await(CompanyHomeActivity.class);
        app.awaitText("0571-88000002");
        assertEquals("c2", app.last("user/api/v1/company/detail").params.get("companyId"));

        app.click(R.id.ll_tab_2);
        // Draws the new tab so its list is laid out before its text is awaited.
        app.draw();
        app.awaitText("冲压生产线");
        assertEquals("c2", app.last("user/api/v1/product/line/allLineDetail").params.get("companyId"));

        app.click(R.id.rb_project);
        app.draw();
        String projects = "patrol/api/v1/government/env/archive/page";
        // Only the request is awaited here, since no row text is checked.
        assertTrue(app.until(() -> !app.backend.requests(projects).isEmpty()));
        assertEquals("c2", app.last(projects).params.get("companyId"));
    }
}
