package com.lordevo.inspection.util;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The execution page's clock runs on the server time it was synced to, and the time
 * spent on one point, counted from its reset, is what the point's time limit is checked against.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionTimerTest {

    @Test
    public void ticksEverySecondFromTheSyncedTime() {
        long[] last = new long[4];
        InspectionTimer timer = new InspectionTimer();
        timer.setOnTimeListener((now, all, single, max) -> {
            last[0] = now;
            last[1] = all;
            last[2] = single;
            last[3] = max;
        });
        timer.start(1_000_000L);
        timer.setTimeLimit(1800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertArrayEquals(new long[]{1_005_000L, 5, 5, 1800}, last);

        // A new point resets its own count; a resync moves the clock without touching the counts.
        timer.setSingleTime(0);
        timer.setSystemTime(2_000_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertArrayEquals(new long[]{2_002_000L, 7, 2, 1800}, last);

        // Leaving the point ends its count; the page's clock goes on.
        timer.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertArrayEquals(new long[]{2_005_000L, 10, 2, 1800}, last);
    }
}
