package com.lordevo.inspection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.util.MediaUploader;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.norvabex.baselib.base.BaseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric as a phone would, against the backend stand-in: starts it from the
 * launch intent of the manifest, follows the activities it starts and finishes, taps and types by
 * view id, reads what the screen shows, and draws it into a PNG.
 */
public class AppDriver implements Closeable {
    public static final String PACKAGE = "com.lordevo.inspection";

    public final Backend backend;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();

    /** Starts the stand-in on the port (0 takes a free one). */
    public AppDriver(int port) throws IOException {
        this(port, null);
    }

    /** Starts the stand-in on the port with the data set of a folder (null: the shipped one). */
    public AppDriver(int port, java.nio.file.Path data) throws IOException {
        backend = new Backend(data).start(port);
        // BaseActivity.isFastClick keeps the last tap time in a static, and the clock starts
        // again with each test.
        setStatic(BaseActivity.class, "lastClickTime", 0L);
    }

    /**
     * A cold start from the launcher: the screens still open are closed as when the process ends,
     * the app is pointed at the stand-in as AppContext.onCreate points it at R.string.rootUrl, and
     * the launch intent of the package starts its activity.
     */
    public Activity launch() {
        closeAll();
        AppContext app = AppContext.getInstance();
        app.setRootUrl(backend.url());
        app.setChildUrl(backend.url());
        // uploads go to the stand-in's storage, as R.string.storageUrl names it on port 18080
        try {
            Constructor<MediaUploader> uploader = MediaUploader.class.getDeclaredConstructor(Context.class, String.class);
            uploader.setAccessible(true);
            setStatic(MediaUploader.class, "instance", uploader.newInstance(app, backend.storageUrl()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        if (intent == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        start(intent);
        idle();
        return current();
    }

    /** The activity on top, or null when every screen is closed. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The dialog the top screen shows last, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == current()) return dialog;
        }
        return null;
    }

    /** The text of the last toast, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs what is due on the main thread and follows the activities started and finished. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Lets time pass on the app's clock (timers, delayed jumps). */
    public void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        follow();
    }

    /**
     * Waits until the condition holds: runs the main thread while replies come in on other
     * threads, letting the app's clock run on meanwhile. False after the timeout.
     */
    public boolean until(BooleanSupplier condition, Duration timeout) {
        long end = System.nanoTime() + timeout.toNanos();
        while (true) {
            idle();
            if (condition.getAsBoolean()) return true;
            if (System.nanoTime() > end) return false;
            pass(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Waits for the activity of the class to be on top (up to 20 s). */
    public <A extends Activity> A await(Class<A> screen) {
        if (!until(() -> screen.isInstance(current()), Duration.ofSeconds(20))) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", on " + describe());
        }
        return screen.cast(current());
    }

    /** Taps the visible, enabled view of the id on the showing dialog, or else on the top screen. */
    public void click(int id) {
        // a person takes a moment between taps (the screens drop taps closer than 500 ms)
        pass(Duration.ofMillis(600));
        View view = find(id);
        if (!view.isEnabled()) throw new AssertionError("not enabled: " + name(id) + " on " + describe());
        view.performClick();
        idle();
    }

    /** Types the text into the visible edit field of the id. */
    public void type(int id, String text) {
        View view = find(id);
        if (!(view instanceof EditText)) throw new AssertionError("not an edit field: " + name(id));
        ((EditText) view).setText(text);
        idle();
    }

    /**
     * Picks the files in the picture picker on top (PictureSelector, which finds no pictures
     * here), as its 确定 hands them back: to the caller's result callback, or as the caller's
     * activity result.
     */
    public void pick(File... files) {
        Activity picker = current();
        if (!(picker instanceof PictureBaseActivity)) throw new AssertionError("no picture picker on " + describe());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setSize(file.length());
            picked.add(media);
        }
        if (PictureSelectionConfig.getInstance().isCallbackMode) {
            PictureSelectionConfig.listener.onResult(picked);
            picker.finish();
            idle();
        } else {
            Intent data = PictureSelector.putIntentResult(picked);
            picker.setResult(Activity.RESULT_OK, data);
            picker.finish();
            idle();
            shadowOf(current()).receiveResult(picker.getIntent(), Activity.RESULT_OK, data);
        }
        // the picker drops an opening within 800 ms of the last on the wall clock, not the app's
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        idle();
    }

    /**
     * The visible view of the id: on the showing dialog first, then on the top screen; one out
     * of sight in a scrolling list or page is scrolled to, as a person would.
     */
    public View find(int id) {
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : current() == null ? null : current().getWindow().getDecorView();
        View found = root == null ? null : visible(root, id, true);
        if (found == null && dialog != null && current() != null) {
            root = current().getWindow().getDecorView();
            found = visible(root, id, true);
        }
        if (found == null && root != null) {
            View hidden = visible(root, id, false);
            if (hidden != null) {
                hidden.requestRectangleOnScreen(new Rect(0, 0, hidden.getWidth(), hidden.getHeight()), true);
                idle();
                if (onScreen(hidden)) found = hidden;
            }
        }
        if (found == null) throw new AssertionError("no visible " + name(id) + " on " + describe());
        return found;
    }

    /** The texts the screen shows (the showing dialog's last), top to bottom. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (current() != null) collect(current().getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null) collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    /** The top screen's class and a few of the texts it shows. */
    public String describe() {
        if (current() == null) return "(no screen)";
        List<String> texts = texts();
        StringBuilder sb = new StringBuilder(current().getClass().getSimpleName());
        if (dialog() != null) sb.append(" + dialog");
        sb.append(" [");
        for (int i = 0; i < texts.size() && i < 8; i++) {
            String t = texts.get(i).replace('\n', ' ');
            sb.append(i == 0 ? "" : " | ").append(t.length() > 30 ? t.substring(0, 30) + "…" : t);
        }
        return sb.append(texts.size() > 8 ? " | …]" : "]").toString();
    }

    /**
     * Draws the top screen, with the showing dialog over it, into a PNG (real pixels need
     * Robolectric's native graphics, @GraphicsMode(NATIVE)).
     */
    public void screenshot(File png) throws IOException {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Closes every screen and stops the stand-in. */
    @Override
    public void close() throws IOException {
        closeAll();
        backend.shutdown();
    }

    // ---- activities ----

    private void start(Intent intent) {
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null || !PACKAGE.equals(info.activityInfo.packageName)) {
                System.out.println("(leaves the app: " + intent + ")");
                return;
            }
            intent.setClassName(PACKAGE, info.activityInfo.name);
        }
        if (!PACKAGE.equals(intent.getComponent().getPackageName())) {
            System.out.println("(leaves the app: " + intent + ")");
            return;
        }
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no activity class " + intent.getComponent().getClassName());
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !stopped.contains(below)) below.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent);
        stack.add(controller);
        controller.setup();
        if (below != null && !stopped.contains(below)) {
            below.stop();
            stopped.add(below);
        }
    }

    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                start(next);
                changed = true;
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    destroy(c);
                    changed = true;
                }
            }
            ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (top != null && stopped.remove(top)) {
                top.restart().resume().visible();
                changed = true;
            }
        }
    }

    private void destroy(ActivityController<? extends Activity> c) {
        if (!stopped.remove(c)) c.pause().stop();
        c.destroy();
        stack.remove(c);
    }

    private void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            destroy(stack.get(i));
        }
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // intents of screens already closed
        }
    }

    private static void setStatic(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- views ----

    /**
     * Shown and inside its window and every view around it, as a page of a pager out of sight is
     * not (an empty text may have no height under Robolectric).
     */
    private static boolean onScreen(View view) {
        if (!view.isShown()) return false;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int left = at[0], top = at[1];
        int right = left + Math.max(1, view.getWidth()), bottom = top + Math.max(1, view.getHeight());
        for (View around = view; around != null;
                around = around.getParent() instanceof View ? (View) around.getParent() : null) {
            around.getLocationInWindow(at);
            left = Math.max(left, at[0]);
            top = Math.max(top, at[1]);
            right = Math.min(right, at[0] + Math.max(1, around.getWidth()));
            bottom = Math.min(bottom, at[1] + Math.max(1, around.getHeight()));
            if (left >= right || top >= bottom) return false;
        }
        return true;
    }

    /** The first view of the id under root that is shown (and on screen, if asked). */
    private static View visible(View root, int id, boolean onScreen) {
        if (!root.isShown()) return null;
        if (root.getId() == id && (!onScreen || onScreen(root))) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = visible(group.getChildAt(i), id, onScreen);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View root, List<String> out) {
        if (!onScreen(root)) return;
        if (root instanceof TextView) {
            TextView text = (TextView) root;
            CharSequence s = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (s != null && s.toString().trim().length() > 0) out.add(s.toString().trim());
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static String name(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(id);
        }
    }
}
