/*
 * Drives a test subclass of ActivityScanerCode through Robolectric and calls its scanHelper
 * directly. This bypasses the camera to check how raw frames are decoded and how often the static
 * scan callback fires. The callback records each result's text, or a fail message, into one list,
 * so the final size counts every delivery of either kind.
 */
package com.norvabex.baselib.scanecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.zxing.Result;
import com.lordevo.inspection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Maintenance started by the equipment QR code: a camera frame holding a code is decoded and its text handed to the
 * callback once; a frame without one gives nothing. There is no camera here, so the frame is made.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityScanerCodeTest {

    /**
     * Supplies what the screen needs to start in a test: an AppCompat theme, no layout (0), and an
     * initView that only initialises the scan helper.
     */
    public static class Scanner extends ActivityScanerCode {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            // setTheme has to precede super.onCreate so the theme is in place when the activity is
            // created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected void initView() {
            scanHelper.init();
        }
    }

    @Test
    public void decodedTextGoesToTheCallbackOnce() {
        List<String> texts = new ArrayList<>();
        ActivityScanerCode.setScanCallback(new ScanCallback() {
            @Override
            public void onSuccess(String tag, Result result) {
                texts.add(result.getText());
            }

            @Override
            public void onFail(String tag, String msg) {
                texts.add("fail:" + msg);
            }
        });
        Scanner scanner = Robolectric.buildActivity(Scanner.class).setup().get();

        // A zeroed buffer of 320 * 240 * 3 / 2 = 115200 bytes (1.5 bytes per pixel for 320 x 240)
        // holds no code, so decode gives null.
        assertNull(scanner.scanHelper.decode(new byte[320 * 240 * 3 / 2], 320, 240));
        Result result = scanner.scanHelper.decode(AppDriver.frame("point-0042", 320, 240), 320, 240);
        // succeed is called twice with the same result; the single entry expected afterwards shows
        // the second call delivers nothing.
        scanner.scanHelper.succeed(result);
        scanner.scanHelper.succeed(result);
        assertEquals(1, texts.size());
        assertEquals("point-0042", texts.get(0));
    }
}
