package com.norvabex.baselib.scanecode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J50 (maintenance started by the equipment QR code): a camera frame holding a code is decoded and its text handed to the
 * callback once; a frame without one gives nothing. There is no camera here, so the frame is made.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityScanerCodeTest {

    public static class Scanner extends ActivityScanerCode {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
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

    /**
     * The luminance plane of a width x height frame showing the text as a QR code.
     */
    private static byte[] frame(String text, int width, int height) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        byte[] y = new byte[width * height * 3 / 2];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                y[row * width + col] = (byte) (matrix.get(col, row) ? 0 : 255);
            }
        }
        return y;
    }

    @Test
    public void decodedTextGoesToTheCallbackOnce() throws Exception {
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

        assertNull(scanner.scanHelper.decode(new byte[320 * 240 * 3 / 2], 320, 240));
        Result result = scanner.scanHelper.decode(frame("point-0042", 320, 240), 320, 240);
        scanner.scanHelper.succeed(result);
        scanner.scanHelper.succeed(result);
        assertEquals(1, texts.size());
        assertEquals("point-0042", texts.get(0));
    }
}
