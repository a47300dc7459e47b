/*
 * Scans a code with the old Camera API. A subclass calls scanHelper.init(), which shows the
 * preview layout and opens the camera either now or after the permission reply. The camera and the
 * preview surface can come in either order, so openCamera and surfaceCreated each start the
 * preview once both exist. Frames are asked for one at a time and decoded on a pool thread; when a
 * frame holds no code, the next one is asked for on the main thread. The first success or failure
 * sets done, releases the camera and reports once to the static callback.
 */
package com.norvabex.baselib.scanecode;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.norvabex.baselib.R;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.ThreadPoolUtils;

/**
 * A camera scanner: scanHelper.init() shows the camera preview, and each preview frame is decoded
 * with ZXing until one holds a code, whose result goes to the callback set on the class.
 */
public abstract class ActivityScanerCode extends BaseActivity {

    private static final String TAG = "ActivityScanerCode";
    private static final int REQUEST_CAMERA = 0x2001;

    /**
     * Static, so it can be set before the activity starts, and every scanner shares it; while it
     * is null, the outcome reaches no one.
     */
    private static ScanCallback scanCallback;

    protected ScanHelper scanHelper;

    public static void setScanCallback(ScanCallback callback) {
        scanCallback = callback;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Made before super.onCreate, so scanHelper is already set while the base class's onCreate
        // runs.
        scanHelper = new ScanHelper();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty grantResults counts as a denial and ends the scan with a failure.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scanHelper.openCamera();
            } else {
                scanHelper.fail("没有相机权限，无法扫码");
            }
        }
    }

    @Override
    protected void onDestroy() {
        scanHelper.release();
        super.onDestroy();
    }

    public class ScanHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {

        private final MultiFormatReader reader = new MultiFormatReader();
        private SurfaceHolder holder;
        private Camera camera;
        /**
         * Set by the first success or failure. After that, nothing is reported again and
         * surfaceCreated does not reopen the camera.
         */
        private boolean done;

        /**
         * Shows the preview and starts the camera, asking for its permission first if needed.
         */
        public void init() {
            setContentView(R.layout.baselib_activity_scan);
            SurfaceView preview = findViewById(R.id.sv_scan_preview);
            preview.getHolder().addCallback(this);
            if (ContextCompat.checkSelfPermission(ActivityScanerCode.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ActivityCompat.requestPermissions(ActivityScanerCode.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
        }

        void openCamera() {
            try {
                camera = Camera.open();
                // Rotates only the shown preview; the frame bytes given to onPreviewFrame keep the
                // sensor's orientation.
                camera.setDisplayOrientation(90);
                startPreview();
            } catch (RuntimeException e) {
                fail("打开相机失败");
            }
        }

        private void startPreview() {
            if (camera == null || holder == null) {
                return;
            }
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
                // A one-shot callback delivers a single frame and then clears itself, so frames
                // never pile up; onPreviewFrame sets it again after each miss.
                camera.setOneShotPreviewCallback(this);
            } catch (Exception e) {
                fail("打开相机失败");
            }
        }

        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            this.holder = holder;
            // Opens the camera here when permission is granted but no camera is open yet.
            // Otherwise it starts the preview with a camera opened before the surface existed, and
            // does nothing if there is none.
            if (camera == null && !done && ContextCompat.checkSelfPermission(ActivityScanerCode.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                startPreview();
            }
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            // The camera is released without setting done, so a surface that is created again
            // reopens it.
            this.holder = null;
            release();
        }

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // Read on the callback's thread, before the task runs, because the camera may already
            // be released by the time the decode finishes.
            Camera.Size size = camera.getParameters().getPreviewSize();
            ThreadPoolUtils.getInstance().execute(() -> {
                Result result = decode(data, size.width, size.height);
                runOnUiThread(() -> {
                    if (result != null) {
                        succeed(result);
                    } else if (this.camera != null && !done) {
                        // Asked for again only while the camera is open and nothing has been
                        // reported yet.
                        this.camera.setOneShotPreviewCallback(this);
                    }
                });
            });
        }

        /**
         * The code in a camera frame (its luminance plane first, as NV21 has it), or null.
         */
        Result decode(byte[] data, int width, int height) {
            // Only the first width*height bytes, the Y plane, are read: a 1280x720 frame gives a
            // 1280x720 grey image and the chroma bytes after it are ignored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            try {
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                return null;
            } finally {
                // Reset after every attempt, whether or not a code was found, so no state carries
                // into the next frame.
                reader.reset();
            }
        }

        void succeed(Result result) {
            if (done) {
                return;
            }
            done = true;
            release();
            if (scanCallback != null) {
                scanCallback.onSuccess(TAG, result);
            }
        }

        void fail(String msg) {
            if (done) {
                return;
            }
            done = true;
            release();
            if (scanCallback != null) {
                scanCallback.onFail(TAG, msg);
            }
        }

        void release() {
            if (camera != null) {
                // Cleared before stopping so that no frame arrives for a released camera; setting
                // camera to null makes the later calls from surfaceDestroyed and onDestroy do
                // nothing.
                camera.setOneShotPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }
}
