/*
 * Places a list view second in a LinearLayout, wraps it with createDefaultLayout, and checks that
 * the wrapper takes the list's old index with the list inside. It then toggles onEmpty and
 * onShowData and compares the visibility of the list with that of the empty message's container.
 */
package com.norvabex.baselib.views.pagestatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvabex.baselib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The list screens: the page-state layout takes the list's place in its parent and shows the
 * list or the empty message, never both.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartLoadingLayoutTest {

    @Test
    public void wrapsTheContentInPlaceAndSwitchesStates() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(activity);
        // The header at index 0 puts the list at index 1, so the check below shows the wrapper
        // takes that same slot rather than being appended.
        View header = new View(activity);
        View list = new View(activity);
        parent.addView(header);
        parent.addView(list);

        DefaultLoadingLayout layout = SmartLoadingLayout.createDefaultLayout(activity, list);
        assertSame(layout, parent.getChildAt(1));
        assertSame(layout, list.getParent());
        assertEquals(View.VISIBLE, list.getVisibility());

        layout.onEmpty("暂无数据");
        assertEquals(View.GONE, list.getVisibility());
        TextView message = layout.findViewById(R.id.tv_page_empty);
        assertEquals("暂无数据", message.getText().toString());
        // Visibility is checked on the message's parent, the container that onEmpty and onShowData
        // switch, not on the TextView itself.
        assertEquals(View.VISIBLE, ((View) message.getParent()).getVisibility());

        layout.onShowData();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, ((View) message.getParent()).getVisibility());
    }
}
