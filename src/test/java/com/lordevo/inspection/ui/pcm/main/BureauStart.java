package com.lordevo.inspection.ui.pcm.main;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.dialog.PatrolDescDialog;
import com.lordevo.inspection.dialog.StatDescDialog;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.select_hy.SelectHYActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start of the bureau (EPB) job tests: the demo bureau user logs in from the launcher, picks
 * the industry 金属制品业 (C33) and reaches EPBMainActivity; plus the taps those tests make that
 * AppDriver has no call for (a row by the text it shows, a picker wheel).
 */
public final class BureauStart {
    public static final String INDUSTRY = "C33";

    private BureauStart() {
    }

    /** Launch, privacy dialog, password login as "bureau", industry C33, the bureau home loaded. */
    public static EPBMainActivity login(AppDriver app) {
        app.launch();
        app.click(R.id.tv_agree);
        app.await(LoginActivity.class);
        app.click(R.id.ll_agree);
        app.type(R.id.et_phone, "bureau");
        app.type(R.id.et_pwd, "demo123456");
        app.click(R.id.btn_login);
        app.await(SelectHYActivity.class);
        app.click(R.id.ll_qt);
        app.click(R.id.btn_ok);
        EPBMainActivity main = app.await(EPBMainActivity.class);
        // the home opens the patrol and report descriptions over itself; a user closes them
        assertTrue(app.until(() -> notes().size() == 2, Duration.ofSeconds(20)));
        closeNotes(app);
        return main;
    }

    /** The description dialogs shown so far (巡查说明, 统计说明). */
    public static List<Dialog> notes() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof PatrolDescDialog || d instanceof StatDescDialog) out.add(d);
        }
        return out;
    }

    /** Closes the description dialogs showing, by their 我知道了 (the top one first). */
    public static void closeNotes(AppDriver app) {
        for (int i = 0; i < 4 && notes().stream().anyMatch(Dialog::isShowing); i++) {
            tap(app, "我知道了");
        }
    }

    public static void awaitText(AppDriver app, String text) {
        assertTrue("expected " + text + " on " + app.describe(),
                app.until(() -> app.texts().contains(text), Duration.ofSeconds(20)));
    }

    /** The last request to the path; fails when there is none. */
    public static Backend.Recorded last(AppDriver app, String path) {
        List<Backend.Recorded> made = app.backend.requests(path);
        assertTrue("no request to " + path, !made.isEmpty());
        return made.get(made.size() - 1);
    }

    /** Taps what shows the text: the nearest view holding it that takes taps (a row, a button). */
    public static void tap(AppDriver app, String text) {
        app.pass(Duration.ofMillis(600));
        View view = find(app, text);
        if (view == null) throw new AssertionError("no visible " + text + " on " + app.describe());
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        app.idle();
    }

    /** Runs what moves on the screen's frames (ViewPager page changes) by drawing it. */
    public static void settle(AppDriver app) {
        View decor = app.current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            decor.draw(new Canvas(bitmap));
            app.pass(Duration.ofMillis(20));
        }
    }

    /** Whether the text shows inside the screen's views (clipped by every view around it). */
    public static boolean shows(AppDriver app, String text) {
        return find(app, text) != null;
    }

    /** The wheels of the picker on the screen, left to right. */
    public static List<NumberPicker> wheels(AppDriver app) {
        List<NumberPicker> out = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), NumberPicker.class, out);
        return out;
    }

    private static View find(AppDriver app, String text) {
        Dialog dialog = app.dialog();
        View found = dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
        return found != null ? found : find(app.current().getWindow().getDecorView(), text);
    }

    private static View find(View root, String text) {
        if (!root.isShown() || !root.getGlobalVisibleRect(new Rect())) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> void collect(View root, Class<T> type, List<T> out) {
        if (!root.isShown()) return;
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), type, out);
            }
        }
    }
}
