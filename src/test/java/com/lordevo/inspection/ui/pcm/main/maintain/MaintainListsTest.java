/*
 * Logs in as the company user and opens the maintenance tab before each test, then checks the
 * pending task list, its search by device name, and the last-maintenance records with their status
 * filter. Both tests read the shared list view's adapter count through rowsBecome and the query of
 * the latest list request.
 */
package com.lordevo.inspection.ui.pcm.main.maintain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;
import com.norvabex.baselib.utils.DateUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/**
 * The maintenance tab of the company user, from the app's start: the tasks
 * to carry out, searched by device name, and the devices' last maintenance, filtered by status.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintainListsTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void start() {
        // The id passed after the activity is what login taps to reach the company main screen.
        app.login("company", CompanyMainActivity.class, R.id.card_yd);
        app.click(R.id.ll_tab_5);
    }

    /**
     * Waits, within until's limit, for the list's adapter to hold exactly count rows; false if it
     * never does.
     */
    private boolean rowsBecome(int count) {
        return app.until(() -> app.rows(R.id.rcv_list).getAdapter().getItemCount() == count);
    }

    @Test
    public void pendingTasksOfTheCompanyAreListedAndSearched() {
        // m1-m3 of c1
        assertTrue(rowsBecome(3));
        assertTrue(app.texts().containsAll(List.of("活性炭吸附箱", "吸附设施", "30天")));
        // the task's status in the list's own words: m1 on time
        assertTrue(app.texts().contains("正常"));
        assertEquals("c1", app.last("epsm/api/v1/facility/maintain/task/page").params.get("companyId"));

        EditText search = (EditText) app.find(R.id.et_search);
        search.setText("引风机");
        // Fires the keyboard's search action directly, as a user's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(rowsBecome(1));
        assertEquals("引风机", app.last("epsm/api/v1/facility/maintain/task/page").params.get("equipName"));
        assertTrue(app.texts().contains("引风机"));
    }

    @Test
    public void maintenanceRecordsAreListedByStatus() {
        // The record list shares the same list view id, so rowsBecome applies to it too.
        app.click(R.id.rb_record);
        app.draw();
        assertTrue(rowsBecome(3));
        Map<String, String> query = app.last("epsm/api/v1/facility/maintain/last/page").params;
        // The record query ends on today's date.
        assertEquals(DateUtils.getToday(), query.get("endDate"));
        assertTrue(app.texts().containsAll(List.of("活性炭吸附箱", "更换活性炭")));

        app.click(R.id.tv_status);
        // The third row of the status picker sends maintainStatus TIMEOUT, leaving one record.
        app.clickRow(R.id.rcv_list, 2);
        assertTrue(app.until(() -> "TIMEOUT".equals(app.last("epsm/api/v1/facility/maintain/last/page").params.get("maintainStatus"))));
        assertTrue(rowsBecome(1));
        assertTrue(app.texts().contains("引风机"));
    }
}
