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
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.util.MediaUploader;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.scanecode.ActivityScanerCode;
import com.norvabex.baselib.utils.AppManager;
import com.norvabex.baselib.utils.LoadingUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Stream;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Runs the app in Robolectric as a phone would, against the backend stand-in: starts it from the
 * launch intent of the manifest, follows the activities it starts and finishes, taps and types as
 * a person does once the screen shows what is tapped, reads what the screen shows, and draws it
 * into a PNG. As a JUnit rule it starts the stand-in (and a fresh process) before each test and
 * closes every screen and the stand-in after it.
 */
public class AppDriver extends ExternalResource implements Closeable {
    public static final String PACKAGE = "com.lordevo.inspection";
    /** How long a step may take at most (real time: replies come from other threads). */
    public static final Duration WAIT = Duration.ofSeconds(30);

    /** Tasks on RxJava's io threads (the app's requests) not yet run or dropped, this test's. */
    private static AtomicInteger busy = new AtomicInteger();

    public Backend backend;
    private final int port;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();

    public AppDriver() {
        this(0);
    }

    /** The stand-in on this port (0 takes a free one). */
    public AppDriver(int port) {
        this.port = port;
    }

    /**
     * A new process: the app's and its libraries' own statics (which Robolectric does not reset)
     * start as they do when the app starts, and the stand-in serves the shipped data.
     */
    @Override
    protected void before() throws IOException {
        // the screens keep the last tap time and the open activities in statics
        setStatic(BaseActivity.class, "lastClickTime", 0L);
        ((List<?>) get(AppManager.getInstance(), AppManager.class, "activities")).clear();
        LoadingUtils.dismiss();
        // the picker drops an opening within 800 ms of the last on the wall clock, not the app's
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        // a fresh device has no push alias
        setStatic(JPushInterface.class, "alias", null);
        busy = new AtomicInteger();
        RxJavaPlugins.setIoSchedulerHandler(AppDriver::counted);
        backend = new Backend().start(port);
    }

    @Override
    protected void after() {
        try {
            close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of the shipped data set in the folder, for a test to change and then serve by useData. */
    public static Path copyOfData(Path folder) throws Exception {
        Path shipped = Paths.get(AppDriver.class.getResource("/backend/users.json").toURI()).getParent();
        try (Stream<Path> files = Files.walk(shipped)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (Files.isRegularFile(file)) {
                    Path copy = folder.resolve(shipped.relativize(file).toString());
                    Files.createDirectories(copy.getParent());
                    Files.copy(file, copy);
                }
            }
        }
        return folder;
    }

    /** Serves the data set of this folder instead (no screen open yet). */
    public void useData(Path data) throws IOException {
        backend.shutdown();
        backend = new Backend(data).start(port);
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

    /** From a first launch: the privacy dialog agreed, the login page with its policy box ticked. */
    public void loginPage() {
        launch();
        click(R.id.tv_agree);
        await(LoginActivity.class);
        click(R.id.ll_agree);
    }

    /**
     * Logs in with a demo account (password demo123456), who has allowed the camera and the
     * storage, taps the choices the next screens ask for (system, industry) and lands on the home.
     */
    public <A extends Activity> A login(String account, Class<A> home, int... choices) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        loginPage();
        type(R.id.et_phone, account);
        type(R.id.et_pwd, "demo123456");
        click(R.id.btn_login);
        for (int id : choices) {
            click(id);
        }
        return await(home);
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

    /** The last request to the path; fails when there is none. */
    public Backend.Recorded last(String path) {
        List<Backend.Recorded> made = backend.requests(path);
        if (made.isEmpty()) throw new AssertionError("no request to " + path);
        return made.get(made.size() - 1);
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

    public boolean until(BooleanSupplier condition) {
        return until(condition, WAIT);
    }

    /** Waits until the condition holds; fails, naming what was expected, after WAIT. */
    private void expect(BooleanSupplier condition, String what) {
        if (!until(condition)) throw new AssertionError("expected " + what + " on " + describe());
    }

    /** Waits until the app has every reply it asked for and has shown it. */
    public void settle() {
        expect(AppDriver::settled, "the replies to " + busy + " requests");
    }

    /** Waits for the activity of the class to be on top. */
    public <A extends Activity> A await(Class<A> screen) {
        expect(() -> screen.isInstance(current()), screen.getSimpleName());
        return screen.cast(current());
    }

    /** Waits for the text to show. */
    public void awaitText(String text) {
        expect(() -> texts().contains(text), text);
    }

    /** Waits for a text holding the part to show. */
    public void awaitShowing(String part) {
        expect(() -> texts().stream().anyMatch(t -> t.contains(part)), part);
    }

    /** Waits for the toast of the text. */
    public void awaitToast(String text) {
        expect(() -> text.equals(toast()), "toast " + text);
    }

    /** Taps the visible, enabled view of the id on the showing dialog, or else on the top screen. */
    public void click(int id) {
        pause();
        tap(ready(() -> seek(id), name(id)));
    }

    /** Taps what shows the text: the nearest view holding it that takes taps (a row, a button). */
    public void tap(String text) {
        pause();
        View view = ready(() -> withText(text), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the row at the position of the list of the id, scrolled into sight first. */
    public void clickRow(int listId, int position) {
        pause();
        RecyclerView list = rows(listId);
        expect(() -> list.getAdapter().getItemCount() > position, "row " + position);
        list.scrollToPosition(position);
        idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        idle();
        tap(row);
    }

    /** The list of the id on screen, once it shows rows. */
    public RecyclerView rows(int listId) {
        return (RecyclerView) ready(() -> {
            View list = seek(listId);
            return list instanceof RecyclerView && ((RecyclerView) list).getChildCount() > 0 ? list : null;
        }, "rows of " + name(listId));
    }

    private void tap(View view) {
        if (!view.isEnabled()) throw new AssertionError("not enabled: " + view + " on " + describe());
        view.performClick();
        idle();
    }

    /** A person takes a moment between taps (the screens drop taps closer than 500 ms). */
    private void pause() {
        pass(Duration.ofMillis(600));
    }

    /** The view, once the app has the replies it asked for and shows it. */
    private View ready(Supplier<View> view, String what) {
        View[] found = new View[1];
        if (!until(() -> settled() && (found[0] = view.get()) != null)) {
            throw new AssertionError("no visible " + what + " on " + describe());
        }
        return found[0];
    }

    /** The text of the visible view of the id. */
    public String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    /** Types the text into the visible edit field of the id. */
    public void type(int id, String text) {
        View view = ready(() -> seek(id), name(id));
        if (!(view instanceof EditText)) throw new AssertionError("not an edit field: " + name(id));
        ((EditText) view).setText(text);
        idle();
    }

    /** Draws the screen for a while, as a display does: a pager's page change moves only on frames. */
    public void draw() {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        for (int frame = 0; frame < 50; frame++) {
            pass(Duration.ofMillis(16));
            decor.draw(new Canvas(bitmap));
        }
        idle();
    }

    /** A file the camera leaves in the app's cache: the bytes given, or a photo. */
    public File file(String name, byte[] bytes) {
        File file = new File(current().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bytes != null) {
                out.write(bytes);
            } else {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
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
        setStatic(DoubleUtils.class, "lastClickTime", 0L);
        idle();
    }

    /**
     * Holds the QR code of the text before the camera of the scanner on top: its preview surface
     * comes up and the camera delivers a frame showing the code; the scanner closes.
     */
    public void scan(String text) {
        ActivityScanerCode scanner = await(ActivityScanerCode.class);
        SurfaceView preview = scanner.findViewById(com.norvabex.baselib.R.id.sv_scan_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        Object helper = get(scanner, ActivityScanerCode.class, "scanHelper");
        Camera camera = (Camera) get(helper, helper.getClass(), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height));
        expect(() -> current() != scanner, "the scanner closed by " + text);
    }

    /** A camera frame (NV21, its luminance plane first) showing the text as a QR code. */
    public static byte[] frame(String text, int width, int height) {
        try {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
            byte[] frame = new byte[width * height * 3 / 2];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) frame[y * width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
            return frame;
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One stroke of a finger across the signature pad of the id. */
    public void sign(int padId) {
        View pad = find(padId);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 40, 0));
        idle();
    }

    /**
     * In the date picker shown: its first wheel turned a year back, as a swipe turns it (a range
     * picker moves the date of its active row, the start at first), then 确定.
     */
    public void pickYearBefore() {
        turn(0, -1);
        tap("确定");
    }

    /** The wheels of the picker shown, first to last. */
    public List<NumberPicker> wheels() {
        List<NumberPicker> out = new ArrayList<>();
        collectWheels(current().getWindow().getDecorView(), out);
        return out;
    }

    private static void collectWheels(View root, List<NumberPicker> out) {
        if (root instanceof NumberPicker) out.add((NumberPicker) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) collectWheels(((ViewGroup) root).getChildAt(i), out);
        }
    }

    /** Turns a wheel of the picker shown by some steps, as swipes turn it. */
    public void turn(int wheel, int steps) {
        NumberPicker picker = wheels().get(wheel);
        int old = picker.getValue();
        picker.setValue(old + steps);
        NumberPicker.OnValueChangeListener turned = shadowOf(picker).getOnValueChangeListener();
        if (turned != null) turned.onValueChange(picker, old, picker.getValue());
        idle();
    }

    /**
     * The visible view of the id: on the showing dialog first, then on the top screen; one out
     * of sight in a scrolling list or page is scrolled to, as a person would.
     */
    public View find(int id) {
        View found = seek(id);
        if (found == null) throw new AssertionError("no visible " + name(id) + " on " + describe());
        return found;
    }

    private View seek(int id) {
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
        return found;
    }

    /** The text view on screen that shows exactly the text: on the showing dialog first. */
    private View withText(String text) {
        Dialog dialog = dialog();
        View found = dialog == null ? null : withText(dialog.getWindow().getDecorView(), text);
        return found != null || current() == null ? found : withText(current().getWindow().getDecorView(), text);
    }

    private static View withText(View root, String text) {
        if (!onScreen(root)) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text view showing exactly this text under the view (shown or not), or null. */
    public static TextView byText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
        return sb.append(texts.size() > 8 ? " | …]" : "]").append(toast() == null ? "" : ", toast " + toast()).toString();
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

    // ---- requests ----

    /** No request in flight and nothing due on the main thread. */
    private static boolean settled() {
        return busy.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** The io scheduler, counting its tasks until each has run or its worker is dropped. */
    private static Scheduler counted(Scheduler io) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                CompositeDisposable pending = new CompositeDisposable();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        AtomicInteger count = busy;
                        count.incrementAndGet();
                        Disposable done = Disposables.fromAction(count::decrementAndGet);
                        pending.add(done);
                        return worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                pending.delete(done);
                                done.dispose();
                            }
                        }, delay, unit);
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                        pending.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        };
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

    private static Object get(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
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
