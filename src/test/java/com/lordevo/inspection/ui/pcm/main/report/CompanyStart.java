package com.lordevo.inspection.ui.pcm.main.report;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.select_sys.SelectSysActivity;
import com.lordevo.inspection.ui.pcm.main.CompanyMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The company user's way in from the app's start (privacy dialog, password login, 工况监测 for the
 * user with both systems) to a tab of CompanyMainActivity, and what a person does on the screens
 * behind it: taps on lists and texts, a drawn signature, a file the camera leaves.
 */
public final class CompanyStart {
    private CompanyStart() {
    }

    /**
     * Logs in as "company" (markType 1, both systems) or "company2" (markType 0, 工况监测 only),
     * who has granted the camera and storage, and opens the tab (ll_tab_4 reports, ll_tab_5
     * maintenance).
     */
    public static CompanyMainActivity tab(AppDriver app, String account, int tabId) {
        app.launch();
        shadowOf(app.current().getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.click(R.id.tv_agree);
        app.await(LoginActivity.class);
        app.click(R.id.ll_agree);
        app.type(R.id.et_phone, account);
        app.type(R.id.et_pwd, "demo123456");
        app.click(R.id.btn_login);
        if (app.until(() -> app.current() instanceof SelectSysActivity, Duration.ofSeconds(5))) {
            app.click(R.id.card_yd);
        }
        CompanyMainActivity home = app.await(CompanyMainActivity.class);
        app.click(tabId);
        return home;
    }

    /** The list of the id on screen, once it shows rows. */
    public static RecyclerView rows(AppDriver app, int listId) {
        RecyclerView[] list = new RecyclerView[1];
        if (!app.until(() -> {
            list[0] = (RecyclerView) app.find(listId);
            return list[0].getChildCount() > 0;
        }, Duration.ofSeconds(20))) {
            throw new AssertionError("no rows on " + app.describe());
        }
        return list[0];
    }

    /** Taps the row at the position of the list of the id. */
    public static void clickRow(AppDriver app, int listId, int position) {
        app.pass(Duration.ofMillis(600));
        RecyclerView list = rows(app, listId);
        list.scrollToPosition(position);
        app.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        app.idle();
    }

    /** Scrolls the view of the id into sight, as a person's swipe does. */
    public static void reveal(AppDriver app, int id) {
        View view = app.current().findViewById(id);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        app.idle();
    }

    /**
     * Taps the view of the id, then lets the screen draw its frames for a second, as a display
     * does: a pager's smooth scroll to the tab's page advances only while it is drawn.
     */
    public static void clickAndDraw(AppDriver app, int id) {
        app.click(id);
        View decor = app.current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        for (int frame = 0; frame < 60; frame++) {
            app.pass(Duration.ofMillis(16));
            decor.draw(new Canvas(bitmap));
        }
        app.idle();
    }

    /** Taps the shown text on the top screen, such as a picker's 确定. */
    public static void clickText(AppDriver app, String text) {
        app.pass(Duration.ofMillis(600));
        View view = withText(app.current().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no " + text + " on " + app.describe());
        view.performClick();
        app.idle();
    }

    private static View withText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** One stroke of a finger across the signature pad of the id. */
    public static void sign(AppDriver app, int padId) {
        View pad = app.current().findViewById(padId);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 40, 0));
        app.idle();
    }

    /** A file the camera leaves in the app's cache: a photo, or the bytes given as a video. */
    public static File file(AppDriver app, String name, byte[] video) throws IOException {
        File file = new File(app.current().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (video != null) {
                out.write(video);
            } else {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return file;
    }

    /** Waits until the screen shows the text. */
    public static boolean shows(AppDriver app, String text) {
        return app.until(() -> app.texts().contains(text), Duration.ofSeconds(20));
    }
}
