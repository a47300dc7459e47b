/*
 * Shows a real ConfirmDialog in a Robolectric activity and clicks one of its two buttons by id.
 */
package com.lordevo.inspection.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.lordevo.inspection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Logging out, submitting and leaving an inspection go on only when the user confirms
 * (result 1); cancelling reports 0. Either closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Each call makes a new dialog and result list. The helper asserts that the dialog closed and
     * reported exactly one result before returning it, so a double report or a dialog left open
     * fails either case.
     */
    private int clickAndGetResult(int buttonId) {
        List<Integer> results = new ArrayList<>();
        ConfirmDialog dialog = new ConfirmDialog(activity, "确定退出此账号？", "取消", "提交");
        dialog.setOnResultListener(results::add);
        dialog.show();
        dialog.findViewById(buttonId).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void confirmReportsOneAndCancelZero() {
        assertEquals(1, clickAndGetResult(R.id.tv_confirm));
        assertEquals(0, clickAndGetResult(R.id.tv_cancel));
    }
}
