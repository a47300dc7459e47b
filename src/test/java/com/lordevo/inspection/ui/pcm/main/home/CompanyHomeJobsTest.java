package com.lordevo.inspection.ui.pcm.main.home;

import static com.lordevo.inspection.AppDriver.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.landscape_company_image.LandscapeCompanyImageActivity;
import com.lordevo.inspection.ui.pcm.company.landscape_run_line.LandscapeRunLineActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The company home tab of company2 (精工金属制品厂, one line 冲压生产线配置 with
 * seven devices), from the app's start against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyHomeJobsTest {
    @Rule
    public final AppDriver app = new AppDriver();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** company2 (工况监测 only) logs in; the home tab once the company has loaded. */
    public static CompanyMainActivity openHome(AppDriver app) {
        CompanyMainActivity main = app.login("company2", CompanyMainActivity.class);
        assertTrue(app.until(() -> "精工金属制品厂".equals(text(app, R.id.tv_name))
                && !app.backend.requests("user/api/v2/equipment/histogram/runningDataAnalysis").isEmpty()));
        app.settle();
        return main;
    }

    /** Closes the dialogs the home pops up (notice, risk) with their buttons; their texts. */
    public static List<String> closeDialogs(AppDriver app) {
        List<String> texts = new ArrayList<>();
        while (app.dialog() != null) {
            texts.addAll(app.texts());
            View ok = app.dialog().findViewById(R.id.tv_ok);
            app.click(ok != null ? R.id.tv_ok : android.R.id.button1);
        }
        return texts;
    }

    /** A view of the home tab (the other tabs have views of the same ids). */
    public static <V extends View> V home(AppDriver app, int id) {
        for (Fragment f : ((CompanyMainActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyHome2Fragment && f.getView() != null) return f.getView().findViewById(id);
        }
        throw new AssertionError("no home tab on " + app.describe());
    }

    static String text(AppDriver app, int id) {
        return ((TextView) home(app, id)).getText().toString();
    }

    /** Scrolls the home's view of the id into sight, as a swipe does, and taps it. */
    public static void tap(AppDriver app, int id) {
        View view = home(app, id);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        app.idle();
        app.click(id);
    }

    /** The data sets a chart draws (its data, as the chart keeps it). */
    public static int sets(View chart) {
        try {
            java.lang.reflect.Field data = Chart.class.getDeclaredField("data");
            data.setAccessible(true);
            ChartData<?> d = (ChartData<?>) data.get(chart);
            return d == null ? 0 : d.getDataSets().size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The labels of a chart's first n x positions (a status bar chart names its devices there). */
    public static List<String> labels(View chart, int n) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(((Chart<?>) chart).getXAxis().getValueFormatter().getFormattedValue(i));
        return out;
    }

    /** Company info, counts, the notice and the risk state, the status bars and power curves, a tile. */
    @Test
    public void dashboardShowsTheCompanyItsCountsNoticeRiskAndCharts() {
        openHome(app);
        List<String> popped = closeDialogs(app);
        assertTrue(popped.toString(), popped.contains("已是最新版本"));
        assertTrue(popped.toString(), popped.contains("高风险") && popped.contains("1.今日告警较多，请及时处理"));

        assertEquals("限产", text(app, R.id.tv_status));
        assertEquals("C33", text(app, R.id.tv_industry));
        assertEquals("李工", text(app, R.id.tv_people));
        assertEquals("0571-88000002", text(app, R.id.tv_phone));
        assertTrue(text(app, R.id.tv_address).startsWith("示范区工业大道6号"));
        assertEquals("已是最新版本", text(app, R.id.tv_gg_content));
        int[] counts = {R.id.tv_now_err_num, R.id.tv_today_err_num, R.id.tv_control_line_count,
                R.id.tv_product_line_count, R.id.tv_product_device_count, R.id.tv_zw_device_count};
        String[] expected = {"2", "6", "1", "5", "4", "3"};
        for (int i = 0; i < counts.length; i++) assertEquals(expected[i], text(app, counts[i]));
        Backend.Recorded topNum = app.backend.requests("user/api/v3/homepage/basics/companyEquipsStatistic").get(0);
        assertEquals("c2", topNum.params.get("companyId"));

        // run chart tab: a status bar per device, control (C) and producing (Z) apart
        tap(app, R.id.tv_run_chart);
        assertEquals(List.of("冲压机<异常>", "折弯机", "剪板机", "焊接机<异常>", "打磨机<异常>"), labels(home(app, R.id.chart_hbar_c), 5));
        assertEquals(List.of("布袋除尘器<异常>", "喷淋塔"), labels(home(app, R.id.chart_hbar_z), 2));
        assertEquals("冲压生产线配置", text(app, R.id.tv_line_name));
        assertEquals(View.VISIBLE, home(app, R.id.tv_see_more_hbr).getVisibility());
        // data chart tab: a power curve per device
        tap(app, R.id.tv_data_chart);
        assertEquals(7, sets(home(app, R.id.chart_line_power)));

        tap(app, R.id.iv_top_fx_bg);
        assertTrue(app.texts().contains("高风险"));
        closeDialogs(app);

        // the current-alerts tile opens the alert tab
        CompanyMainActivity main = (CompanyMainActivity) app.current();
        tap(app, R.id.ll_now_err);
        assertTrue(app.until(() -> ((ViewPager) main.findViewById(R.id.vp_company_main)).getCurrentItem() == 2));
    }

    /** A device with no status samples ahead of the others leaves their bars drawn. */
    @Test
    public void aDeviceWithoutStatusesLeavesTheOthersBars() throws Exception {
        Path data = AppDriver.copyOfData(tmp.getRoot().toPath());
        Path statuses = data.resolve("tables/deviceStatus.json");
        String rows = Files.readString(statuses);
        // 冲压机, the first bar of the run chart
        int first = rows.indexOf("\"equipId\": \"e6\"");
        Files.writeString(statuses, rows.substring(0, first) + rows.substring(first).replaceFirst("\"runningStatuses\": \\[[^\\]]*\\]", "\"runningStatuses\": []"));
        app.useData(data);
        openHome(app);
        closeDialogs(app);
        tap(app, R.id.tv_run_chart);
        assertEquals("打磨机<异常>", labels(home(app, R.id.chart_hbar_c), 5).get(4));
    }

    /** The phone tile dials the company's number; the address opens the chosen map app. */
    @Test
    public void callTheCompanyAndNavigateToItsAddress() {
        openHome(app);
        closeDialogs(app);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);

        home(app, R.id.ll_call_phone).requestRectangleOnScreen(new Rect(), true);
        app.pass(Duration.ofMillis(600));
        home(app, R.id.ll_call_phone).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000002", dial.getDataString());

        tap(app, R.id.tv_address);
        assertTrue(app.texts().contains("高德地图"));
        app.pass(Duration.ofMillis(600));
        ((RecyclerView) app.find(R.id.rcv_list)).getChildAt(0).performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        assertTrue(map.getDataString(), map.getDataString().contains("dlat=30.1452&dlon=120.2411"));
    }

    /** A mistake the phone tile checks: a company without a phone number has nothing to dial. */
    @Test
    public void callingACompanyWithoutAPhoneNumberSaysSo() throws Exception {
        Path data = AppDriver.copyOfData(tmp.getRoot().toPath());
        Path companies = data.resolve("tables/companies.json");
        Files.writeString(companies, Files.readString(companies).replace("\"phone\": \"0571-88000002\"", "\"phone\": \"\""));
        app.useData(data);

        openHome(app);
        closeDialogs(app);
        assertEquals("-", text(app, R.id.tv_phone));
        tap(app, R.id.ll_call_phone);
        assertEquals("暂无手机号", app.toast());
    }

    /** The plant images with their device tags, one picked from the list, and all of them full screen. */
    @Test
    public void plantImagesShowTheirDeviceTags() {
        openHome(app);
        closeDialogs(app);
        ViewGroup tags = home(app, R.id.image_tag);
        assertTrue(byText(tags, "冲压机") != null && byText(tags, "布袋除尘器") != null);
        // the second image, picked from the list, has its own tags
        app.pass(Duration.ofMillis(600));
        ((RecyclerView) home(app, R.id.rcv_image)).getChildAt(1).performClick();
        app.idle();
        assertTrue(byText(tags, "折弯机") != null && byText(tags, "布袋除尘器") == null);

        tap(app, R.id.tv_see_landscape_more_image);
        LandscapeCompanyImageActivity all = app.await(LandscapeCompanyImageActivity.class);
        assertTrue(app.texts().containsAll(List.of("厂区平面图1", "厂区平面图2")));
        // it opens at the image picked
        assertTrue(byText(all.findViewById(R.id.iv_tag), "折弯机") != null);
    }

    /** The run line's power curves for today, then for a day picked, here and landscape. */
    @Test
    public void runLineChartFollowsThePickedDate() {
        openHome(app);
        closeDialogs(app);
        assertEquals(2, sets(home(app, R.id.chart_line)));
        assertEquals(5, sets(home(app, R.id.chart_line_c)));
        String today = text(app, R.id.tv_run_select_time);

        tap(app, R.id.tv_run_select_time);
        app.pickYearBefore();
        String picked = text(app, R.id.tv_run_select_time);
        assertNotEquals(today, picked);
        assertTrue(app.until(() -> {
            List<Backend.Recorded> asked = app.backend.requests("user/api/v2/equipment/histogram/runningDataAnalysis");
            return picked.equals(asked.get(asked.size() - 1).params.get("date"));
        }));
        // the loading dialog the pick opened closes with the reply; the line ran on no day back then
        app.settle();
        assertNull(app.dialog());
        assertEquals(0, sets(home(app, R.id.chart_line)));

        tap(app, R.id.tv_run_landscape_see_more);
        Activity landscape = app.await(LandscapeRunLineActivity.class);
        app.settle();
        assertEquals(picked, ((TextView) landscape.findViewById(R.id.tv_run_select_time)).getText().toString());
        assertEquals(picked, app.last("user/api/v2/equipment/histogram/runningDataAnalysis").params.get("date"));
        assertEquals(0, sets(landscape.findViewById(R.id.chart_line)));
    }
}
