package com.lordevo.inspection.ui.pcm.main.maintain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.main.report.CompanyStart;
import com.norvabex.baselib.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/**
 * J44, J47 (issue 11): the maintenance tab of the company user, from the app's start: the tasks
 * to carry out, searched by device name, and the devices' last maintenance, filtered by status.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintainListsTest {
    private AppDriver app;

    @Before
    public void start() throws IOException {
        app = new AppDriver(0);
        CompanyStart.tab(app, "company", R.id.ll_tab_5);
    }

    @After
    public void stop() throws IOException {
        app.close();
    }

    private Map<String, String> lastQuery(String path) {
        List<Backend.Recorded> sent = app.backend.requests(path);
        return sent.get(sent.size() - 1).params;
    }

    private boolean rowsBecome(int count) {
        return app.until(() -> CompanyStart.rows(app, R.id.rcv_list).getAdapter().getItemCount() == count, Duration.ofSeconds(20));
    }

    @Test
    public void pendingTasksOfTheCompanyAreListedAndSearched() {
        // m1-m3 of c1
        assertTrue(rowsBecome(3));
        assertTrue(app.texts().containsAll(List.of("活性炭吸附箱", "吸附设施", "30天")));
        assertEquals("c1", lastQuery("epsm/api/v1/facility/maintain/task/page").get("companyId"));

        EditText search = (EditText) app.find(R.id.et_search);
        search.setText("引风机");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(rowsBecome(1));
        assertEquals("引风机", lastQuery("epsm/api/v1/facility/maintain/task/page").get("equipName"));
        assertTrue(app.texts().contains("引风机"));
    }

    @Test
    public void maintenanceRecordsAreListedByStatus() {
        CompanyStart.clickAndDraw(app, R.id.rb_record);
        assertTrue(rowsBecome(3));
        Map<String, String> query = lastQuery("epsm/api/v1/facility/maintain/last/page");
        assertEquals(DateUtils.getToday(), query.get("endDate"));
        assertTrue(app.texts().containsAll(List.of("活性炭吸附箱", "更换活性炭")));

        app.click(R.id.tv_status);
        CompanyStart.clickRow(app, R.id.rcv_list, 2);
        assertTrue(CompanyStart.shows(app, "超时"));
        assertEquals("TIMEOUT", lastQuery("epsm/api/v1/facility/maintain/last/page").get("maintainStatus"));
        assertTrue(rowsBecome(1));
        assertTrue(app.texts().contains("引风机"));
    }
}
