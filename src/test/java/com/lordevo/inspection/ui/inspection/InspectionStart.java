package com.lordevo.inspection.ui.inspection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.select_sys.SelectSysActivity;
import com.lordevo.inspection.ui.inspection.main.InspectionMainActivity;
import com.lordevo.inspection.ui.inspection.scanercode.ScanerCodeActivity;
import com.lordevo.inspection.util.LocationManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvabex.baselib.scanecode.ActivityScanerCode;

import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The inspection user's way in from the app's start (privacy dialog, password login, 巡检管理 for
 * the company user with both systems), and the taps a person makes on lists and on views below the
 * fold.
 */
public final class InspectionStart {
    public static final String PASSWORD = "demo123456";

    private InspectionStart() {
    }

    /** "company" (token type 4, both systems) or "patrol" (type 5, inspection only). */
    public static InspectionMainActivity home(AppDriver app, String account) {
        app.launch();
        app.click(R.id.tv_agree);
        app.await(LoginActivity.class);
        app.click(R.id.ll_agree);
        app.type(R.id.et_phone, account);
        app.type(R.id.et_pwd, PASSWORD);
        app.click(R.id.btn_login);
        if (app.until(() -> app.current() instanceof SelectSysActivity, Duration.ofSeconds(5))) {
            app.click(R.id.card_xj);
        }
        return app.await(InspectionMainActivity.class);
    }

    /** Scrolls the view of the id on the top screen into sight, as a person's swipe does. */
    public static View scrollTo(AppDriver app, int id) {
        View view = app.current().findViewById(id);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        app.idle();
        return view;
    }

    /** Taps the row at the position of the list of the id, scrolled into sight first. */
    public static void clickItem(AppDriver app, int listId, int position) {
        app.pass(Duration.ofMillis(600));
        RecyclerView list = app.current().findViewById(listId);
        list.scrollToPosition(position);
        app.idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        app.idle();
        row.performClick();
        app.idle();
    }

    /** Taps the visible text (a tag on a floor plan is tapped on its dot first, which shows its name). */
    public static void clickText(AppDriver app, String text) {
        app.pass(Duration.ofMillis(600));
        View view = findText(app.current().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no text " + text + " on " + app.describe());
        if (!view.isShown() && view.getParent().getParent() instanceof ViewGroup) {
            // the name in a point tag's folded bubble: the tag's dot unfolds it
            ((ViewGroup) view.getParent().getParent()).getChildAt(1).performClick();
        } else {
            // a row's text: the row takes the tap
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        }
        app.idle();
    }

    /**
     * Scans the QR code of the text with the scanner screen's camera: the system creates the
     * preview surface and the camera delivers a preview frame (NV21) that shows the code.
     */
    public static void scan(AppDriver app, String text) throws Exception {
        app.click(R.id.btn_scan);
        ScanerCodeActivity scanner = app.await(ScanerCodeActivity.class);
        SurfaceView preview = scanner.findViewById(R.id.sv_scan_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        Field helper = ActivityScanerCode.class.getDeclaredField("scanHelper");
        helper.setAccessible(true);
        Object scanHelper = helper.get(scanner);
        Field cameraField = scanHelper.getClass().getDeclaredField("camera");
        cameraField.setAccessible(true);
        Camera camera = (Camera) cameraField.get(scanHelper);
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
        }
        shadowOf(camera).invokePreviewCallback(frame);
        app.until(() -> app.current() != scanner, Duration.ofSeconds(20));
    }

    /**
     * Hands a photo back from PictureSelector's screen on top (there is no camera here) as it does
     * when it closes: as the caller's activity result.
     */
    public static void takePhoto(AppDriver app, Activity caller, String name) throws IOException {
        Activity picker = app.current();
        if (!picker.getClass().getName().startsWith("com.luck.picture")) throw new AssertionError("no picker on " + app.describe());
        File photo = new File(caller.getCacheDir(), name);
        Files.write(photo.toPath(), new byte[2048]);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        Intent data = PictureSelector.putIntentResult(picked);
        picker.setResult(Activity.RESULT_OK, data);
        picker.finish();
        shadowOf(caller).receiveResult(picker.getIntent(), Activity.RESULT_OK, data);
        app.idle();
    }

    /** A location fix as AMap's client hands it to its listener (LocationManager). */
    public static void locate(double latitude, double longitude) {
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationManager.getInstance().onLocationChanged(fix);
    }

    private static View findText(View root, String text) {
        View hidden = null;
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                if (v.isShown()) return v;
                if (hidden == null) hidden = v;
            }
        }
        return hidden;
    }

    private static void collect(View root, List<View> out) {
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collect(((ViewGroup) root).getChildAt(i), out);
        }
    }

    /** Waits until the screen shows the text. */
    public static void expect(AppDriver app, String text) {
        if (!app.until(() -> app.texts().contains(text), Duration.ofSeconds(20))) {
            throw new AssertionError("expected " + text + " on " + app.texts());
        }
    }
}
