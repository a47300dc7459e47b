package com.lordevo.inspection;

import android.app.Activity;

import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.select_hy.SelectHYActivity;
import com.lordevo.inspection.ui.common.select_sys.SelectSysActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command (not a test: CI's test run skips this name):
 * {@code mvn -q test -Dtest=AppStart [-Daccount=company] [-Dpassword=demo123456] [-Dsystem=company|inspection]}.
 * Runs the backend stand-in on the port R.string.rootUrl names, starts the app from the launch
 * intent of its manifest, agrees to the privacy dialog, logs in, picks the system or industry
 * where asked and shows the home screen; it prints each screen it reaches and saves a picture of
 * it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Rule
    public final AppDriver app = new AppDriver(Backend.DEFAULT_PORT);
    private File screens;
    private int shots;
    private Activity shown;

    @Test
    public void run() throws Exception {
        String account = System.getProperty("account", "company");
        String password = System.getProperty("password", "demo123456");
        boolean inspection = System.getProperty("system", "company").equals("inspection");
        screens = new File(System.getProperty("buildDir", "target"), "screens");
        System.out.println("backend stand-in at " + app.backend.url());
        app.launch();
        show();
        if (app.dialog() != null) {
            app.click(R.id.tv_agree);
        }
        next();
        if (app.current() instanceof LoginActivity) {
            app.click(R.id.ll_agree);
            app.type(R.id.et_phone, account);
            app.type(R.id.et_pwd, password);
            app.click(R.id.btn_login);
            next();
        }
        if (app.current() instanceof SelectSysActivity) {
            app.click(inspection ? R.id.card_xj : R.id.card_yd);
            next();
        } else if (app.current() instanceof SelectHYActivity) {
            app.click(R.id.ll_my);
            app.click(R.id.btn_ok);
            next();
        }
    }

    /** Waits for another screen than the one shown last, lets it fill in from the replies, then shows it. */
    private void next() throws Exception {
        if (!app.until(() -> app.current() != shown)) {
            System.out.println("stays on " + app.describe());
            return;
        }
        app.settle();
        show();
    }

    private void show() throws Exception {
        if (app.current() == null) {
            System.out.println("the app has closed");
            return;
        }
        app.idle();
        shown = app.current();
        File png = new File(screens, String.format("%02d-%s.png", ++shots, app.current().getClass().getSimpleName()));
        app.screenshot(png);
        System.out.println("screen " + shots + ": " + app.describe() + " -> " + png.getPath());
    }
}
