/*
 * Shows the loading dialog on a Robolectric activity through two entry points and reads the shown
 * dialog back with ShadowDialog. It checks the dialog's message text, that a second show reuses
 * the same dialog, and that dismiss hides it and runs the listener passed to the first show.
 */
package com.norvabex.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.norvabex.baselib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Every request with a loading dialog: one dialog shows the message while requests run, and
 * dismiss closes it (running the dismiss listener a request may have set).
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingUtilsTest {

    @Test
    public void showKeepsOneDialogAndDismissClosesIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> dismissed = new ArrayList<>();
        LoadingUtils.show(activity, "上传实景图", dialog -> dismissed.add("request"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("上传实景图", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());

        // Calling showLoading while the dialog is up must not create another one; the latest
        // dialog stays the same object.
        LoadingUtils.showLoading(activity, "");
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        LoadingUtils.dismiss();
        // Work posted to the main looper runs only when the looper is idled; without this the
        // dialog could still be showing and the listener count still 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissed.size());
    }
}
