/*
 * Gives every screen one onCreate sequence: read the intent, set the layout, bind views, create
 * and attach the presenter, set up the status bar and title, then call the subclass hooks in a
 * fixed order. Most members are overridable hooks or aliases with empty or zero defaults, so a
 * subclass turns a feature on by overriding any one of several equivalent names. The presenter and
 * ButterKnife binding made in onCreate are released in onDestroy, and the MessageView callbacks
 * fan out to the alias hooks.
 */
package com.norvabex.baselib.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.LoadingUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views, creates the presenter and attaches the
 * screen to it, lays the status bar over the title view, then runs the screen's setup hooks.
 * Leaving the screen detaches the presenter and unregisters it from the event bus.
 */
public abstract class BaseActivity<V extends MessageView, P extends BasePresenter> extends AppCompatActivity implements MessageView {

    /**
     * Static, so the fast-click window is shared by all screens and by BaseFragment, which
     * delegates here.
     */
    private static long lastClickTime;

    protected P presenter;
    /**
     * Same object as presenter, kept under a second name.
     */
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so intent data is in place before the layout and any hook uses it.
        readIntentData();
        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView; binding then runs on whatever content the window
        // has.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        mPresenter = presenter;
        if (presenter != null) {
            // Attached before any setup hook, so initView and initData can already use the
            // presenter.
            presenter.attachView(this);
        }
        // Needs the content view, since it looks up the title bar by id.
        initImmersionBar();
        // getTitleResId wins over getTitleId when both are set.
        int titleId = getTitleResId() != 0 ? getTitleResId() : getTitleId();
        if (titleId != 0) {
            setTitle(titleId);
        }
        registerEventBus();
        checkLogin();
        initView();
        setListeners();
        initData();
        // Runs last, so saved state is applied over what initData loaded.
        restoreState(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected P createPresenter() {
        return null;
    }

    protected P getPresenter() {
        return presenter;
    }

    protected void initData() {
    }

    protected void readIntentData() {
    }

    protected void checkLogin() {
    }

    protected void setListeners() {
    }

    protected void registerEventBus() {
    }

    protected void restoreState(Bundle savedInstanceState) {
    }

    // The view laid under the status bar: the first of these ids that is not 0.

    protected int getToolbarId() {
        return 0;
    }

    protected int getTopViewId() {
        return 0;
    }

    protected int getTitleBarId() {
        return 0;
    }

    protected int getTitleBarViewId() {
        return 0;
    }

    protected int getStatusBarViewId() {
        return 0;
    }

    // A screen without such a view asks for the immersive status bar with one of these (or with
    // Activity's public isImmersive()).

    protected boolean isToolbarEnabled() {
        return false;
    }

    protected boolean hasToolbar() {
        return false;
    }

    protected boolean isToolbarVisible() {
        return false;
    }

    protected boolean useTitleBar() {
        return false;
    }

    protected boolean isTitleBarEnabled() {
        return false;
    }

    protected boolean isTopViewEnabled() {
        return false;
    }

    protected boolean hasTopView() {
        return false;
    }

    protected boolean isTopBarEnabled() {
        return false;
    }

    protected boolean isImmersiveEnabled() {
        return false;
    }

    protected boolean isImmersionBarEnabled() {
        return false;
    }

    protected boolean useImmersionBar() {
        return false;
    }

    protected boolean isImmersiveStatusBar() {
        return false;
    }

    protected boolean isTranslucent() {
        return false;
    }

    protected boolean isStatusBarTranslucent() {
        return false;
    }

    protected boolean isTopViewImmersive() {
        return false;
    }

    protected boolean isStatusBarEnabled() {
        return false;
    }

    // The toolbar shows the up arrow when one of these is true.

    protected boolean showBackButton() {
        return false;
    }

    protected boolean isShowBack() {
        return false;
    }

    protected boolean shouldShowBackButton() {
        return false;
    }

    protected int getTitleResId() {
        return 0;
    }

    protected int getTitleId() {
        return 0;
    }

    protected int getMenuId() {
        return 0;
    }

    protected int getMenuResId() {
        return 0;
    }

    private void initImmersionBar() {
        View titleBar = null;
        // Takes the first non-zero id in this order even if findViewById finds no view for it;
        // later ids are then not tried.
        for (int id : new int[]{getToolbarId(), getTopViewId(), getTitleBarId(), getTitleBarViewId(), getStatusBarViewId()}) {
            if (id != 0) {
                titleBar = findViewById(id);
                break;
            }
        }
        // Any one true flag asks for the immersive bar even without a title view.
        boolean immersive = isToolbarEnabled() || hasToolbar() || isToolbarVisible() || useTitleBar()
                || isTitleBarEnabled() || isTopViewEnabled() || hasTopView() || isTopBarEnabled()
                || isImmersive() || isImmersiveEnabled() || isImmersionBarEnabled() || useImmersionBar()
                || isImmersiveStatusBar() || isTranslucent() || isStatusBarTranslucent()
                || isTopViewImmersive() || isStatusBarEnabled();
        // With no title view and no flag, the status bar is left as the theme sets it.
        if (titleBar == null && !immersive) {
            return;
        }
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(true);
        if (titleBar != null) {
            // ImmersionBar pads the title view by the status bar height so its content is not
            // covered.
            bar.titleBar(titleBar);
        }
        bar.init();
    }

    /**
     * The toolbar becomes the action bar without its title; its navigation button goes back.
     */
    protected void initToolbar(Toolbar toolbar) {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The up arrow appears only if a subclass turns one of the three flags on; the navigation
        // listener below is set either way.
        if (getSupportActionBar() != null && (showBackButton() || isShowBack() || shouldShowBackButton())) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    protected void setupToolbar(Toolbar toolbar) {
        initToolbar(toolbar);
    }

    protected void setToolbar(Toolbar toolbar) {
        initToolbar(toolbar);
    }

    protected void bindToolbar(Toolbar toolbar) {
        initToolbar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // getMenuId wins over getMenuResId; with neither, the default menu handling runs.
        int menuId = getMenuId() != 0 ? getMenuId() : getMenuResId();
        if (menuId != 0) {
            getMenuInflater().inflate(menuId, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the up arrow shown by initToolbar the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls) {
        openActivity(cls);
    }

    public void launchActivity(Class<?> cls) {
        openActivity(cls);
    }

    public void navigateTo(Class<?> cls) {
        openActivity(cls);
    }

    public void navigateToNew(Class<?> cls) {
        openActivity(cls);
    }

    public void callPhone(String phone) {
        // ACTION_CALL places the call at once and needs the CALL_PHONE permission granted; without
        // it startActivity throws a SecurityException.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    public void showLoading() {
        LoadingUtils.show(this, "");
    }

    public void dismissLoading() {
        LoadingUtils.dismiss();
    }

    /**
     * True when the previous call came less than 500 ms ago, so a quick second tap is dropped.
     */
    public static boolean isFastClick() {
        // elapsedRealtime counts from boot and is not moved by wall clock changes.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        // Only an accepted tap moves the window: taps at 1000, 1300 and 1600 ms give false, true,
        // false, since 1600 - 1000 is 600.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    // Screens that scale their resources to a fixed design width set the metrics through these.

    protected void setDensity(Resources resources, float density, int densityDpi, float scaledDensity) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Writes straight into the metrics held by these Resources, so every later dp and sp
        // lookup through them uses the new values: density 3 makes 10 dp 30 px.
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }

    protected void adaptDensity(Resources resources, float density, int densityDpi, float scaledDensity) {
        setDensity(resources, density, densityDpi, scaledDensity);
    }

    protected void applyDensity(Resources resources, float density, int densityDpi, float scaledDensity) {
        setDensity(resources, density, densityDpi, scaledDensity);
    }

    protected void setScreenSize(Resources resources, int widthDp, int heightDp) {
        Configuration configuration = resources.getConfiguration();
        // Edits the Configuration these Resources hold in place; code reading screenWidthDp from
        // it sees the new size.
        configuration.screenWidthDp = widthDp;
        configuration.screenHeightDp = heightDp;
    }

    protected void setScreenSizeDp(Resources resources, int widthDp, int heightDp) {
        setScreenSize(resources, widthDp, heightDp);
    }

    protected void applyScreenSize(Resources resources, int widthDp, int heightDp) {
        setScreenSize(resources, widthDp, heightDp);
    }

    @Override
    public void showMessage(String message) {
        // Null or empty text shows no toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Screens take a message code under this name or under onRequestFailed, onCode or onError.
     */
    @Override
    public void showMessageRes(int resId) {
        // All three hooks run for every code, in this order.
        onRequestFailed(resId);
        onCode(resId);
        onError(resId);
    }

    public void onRequestFailed(int code) {
    }

    public void onCode(int code) {
    }

    public void onError(int code) {
    }

    /**
     * The end of a request: the loading dialog goes, and screens stop their refresh under this
     * name or under finishRefresh, onRequestFinished, stopRefresh, onComplete or onFinish.
     */
    @Override
    public void hideMessage() {
        // Dismissed first, then each stop-refresh alias runs; a screen overrides the one it uses.
        LoadingUtils.dismiss();
        finishRefresh();
        onRequestFinished();
        stopRefresh();
        onComplete();
        onFinish();
    }

    public void finishRefresh() {
    }

    public void onRequestFinished() {
    }

    public void stopRefresh() {
    }

    public void onComplete() {
    }

    public void onFinish() {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // Detached first, so the presenter no longer refers to this screen once its views are
            // unbound.
            presenter.detachView();
        }
        // Unregistered here for every screen, whether or not its registerEventBus hook registered
        // it.
        EventHelper.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
