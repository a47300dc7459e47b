/*
 * Draws on a signature pad with synthetic touch events, checks the line count callbacks, and saves
 * the pad as a PNG whose size matches the pad's layout. The pad is measured and laid out at 300 ×
 * 150 first, so it has a size to draw and save.
 */
package com.lordevo.inspection.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lordevo.inspection.bean.ViewToImage;
import com.lordevo.inspection.util.KeyboardUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes drawn on the signature pad are counted, and the pad is saved as the PNG file the
 * maintenance record uploads.
 */
@RunWith(RobolectricTestRunner.class)
public class SignViewTest {

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event times are the same instant; the final 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Events come from a pool and go back to it once dispatched.
        event.recycle();
    }

    private static void stroke(View view) {
        // One down, move and up sequence makes one stroke.
        touch(view, MotionEvent.ACTION_DOWN, 20, 20);
        touch(view, MotionEvent.ACTION_MOVE, 80, 40);
        touch(view, MotionEvent.ACTION_UP, 120, 60);
    }

    @Test
    public void strokesAreCountedAndThePadIsSavedAsPng() {
        SignView signView = new SignView(RuntimeEnvironment.getApplication());
        signView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        // Without layout the pad would have no size, and the saved image none either.
        signView.layout(0, 0, 300, 150);
        List<String> calls = new ArrayList<>();
        signView.setOnLineChangeListener(new SignView.OnLineChangeListener() {
            @Override
            public void onLineAdded(int sum) {
                calls.add("added " + sum);
            }

            @Override
            public void onLineCountChanged(int sum) {
                calls.add("count " + sum);
            }
        });

        // Outside draw mode the pad ignores touches.
        stroke(signView);
        signView.setDrawMode(true);
        stroke(signView);
        stroke(signView);

        ViewToImage image = KeyboardUtils.viewToImage(signView);
        assertNotNull(image.getFile());
        // The file holds data and decodes as a bitmap the size of the laid-out pad.
        assertTrue(image.getFile().length() > 0);
        Bitmap saved = BitmapFactory.decodeFile(image.getFile().getPath());
        assertEquals(300, saved.getWidth());
        assertEquals(150, saved.getHeight());

        signView.clear();
        // Two strokes report sums 1 and 2; clear reports a count of 0, and nothing is recorded for
        // the stroke outside draw mode.
        assertEquals(List.of("added 1", "added 2", "count 0"), calls);
    }
}
