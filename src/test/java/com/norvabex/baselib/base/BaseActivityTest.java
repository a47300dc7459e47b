/*
 * Checks the base activity and base fragment by subclasses that record each hook in a shared list.
 * The activity test builds a screen through Robolectric, checks the hook order, that the presenter
 * is attached during initView, the event bus registration and the activity count, then destroys it
 * and checks the presenter detached and the bus registration removed. The fragment test adds a
 * page to a plain host activity, checks its hook order and context, then removes it and checks the
 * presenter detached. Each test clears the list first, since the list is static and shared by
 * both.
 */
package com.norvabex.baselib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norvabex.baselib.R;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.AppManager;
import com.norvabex.baselib.utils.BaseLibInitializer;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every screen: the base runs the setup hooks the screen overrides, in order, with its presenter
 * attached; leaving the screen detaches the presenter and unregisters it from the event bus. The
 * activity count that the launch screens read follows the open activities.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Filled by the hooks of both Screen and Page; each test clears it before building its own.
     */
    static final List<String> calls = new ArrayList<>();

    public static class Screen extends BaseActivity<MessageView, BasePresenter<MessageView>> {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            // An AppCompat theme must be set before super.onCreate, which inflates the layout.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.baselib_page_error;
        }

        @Override
        protected BasePresenter<MessageView> createPresenter() {
            return new BasePresenter<>(this);
        }

        @Override
        protected int getTopViewId() {
            return R.id.tv_page_error;
        }

        @Override
        protected void readIntentData() {
            calls.add("readIntentData");
        }

        @Override
        protected void registerEventBus() {
            // Registers through the helper the test queries; EventBus needs the @Subscribe method
            // below for the registration to succeed.
            EventHelper.register(this);
            calls.add("registerEventBus");
        }

        @Override
        protected void checkLogin() {
            calls.add("checkLogin");
        }

        @Override
        protected void initView() {
            // Records whether the presenter's view is attached when initView runs, as
            // "initViewtrue" or "initViewfalse".
            calls.add("initView" + presenter.isViewAttached());
        }

        @Override
        protected void setListeners() {
            calls.add("setListeners");
        }

        @Override
        protected void initData() {
            calls.add("initData");
        }

        @Override
        protected void restoreState(Bundle savedInstanceState) {
            calls.add("restoreState");
        }

        @Subscribe
        public void onEvent(EventBean event) {
        }
    }

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    public static class Page extends BaseFragment<MessageView, BasePresenter<MessageView>> {
        @Override
        protected BasePresenter<MessageView> createPresenter() {
            // The presenter is built with the fragment's activity field.
            return new BasePresenter<>(activity);
        }

        @Override
        protected int getLayoutResId() {
            return R.layout.baselib_page_empty;
        }

        @Override
        public void initView() {
            // Records the presenter's attachment at initView, as Screen does.
            calls.add("initView" + presenter.isViewAttached());
        }

        @Override
        public void setupViews() {
            calls.add("setupViews");
        }

        @Override
        public void initMap(Bundle savedInstanceState) {
            calls.add("initMap");
        }

        @Override
        public void setupListeners() {
            calls.add("setupListeners");
        }

        @Override
        public void setupAdapter() {
            calls.add("setupAdapter");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void setupData() {
            calls.add("setupData");
        }

        @Override
        public void onDataReady() {
            calls.add("onDataReady");
        }
    }

    @Test
    public void activityRunsItsHooksAndCleansUp() {
        calls.clear();
        BaseLibInitializer.getInstance().init(RuntimeEnvironment.getApplication());
        // Read before building, so the count check is relative to any activities left open.
        int open = AppManager.getInstance().activityCount();
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        // Setup runs the hooks in this order, with the presenter already attached at initView.
        assertEquals(Arrays.asList("readIntentData", "registerEventBus", "checkLogin", "initViewtrue", "setListeners", "initData", "restoreState"), calls);
        assertTrue(EventHelper.isRegistered(screen));
        assertEquals(open + 1, AppManager.getInstance().activityCount());
        // The new screen is the one AppManager reports as current.
        assertSame(screen, AppManager.getInstance().currentActivity());

        // Kept before destroy, so it can still be checked afterwards.
        BasePresenter<MessageView> presenter = screen.presenter;
        // Runs the screen's lifecycle through pause, stop and destroy.
        controller.pause().stop().destroy();
        assertFalse(presenter.isViewAttached());
        assertFalse(EventHelper.isRegistered(screen));
        assertEquals(open, AppManager.getInstance().activityCount());
    }

    @Test
    public void fragmentRunsItsHooksWithTheHostAsContext() {
        calls.clear();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Page page = new Page();
        // commitNow adds the page at once, so its hooks have run when the next line checks them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(Arrays.asList("initViewtrue", "setupViews", "initMap", "setupListeners", "setupAdapter", "initData", "setupData", "onDataReady"), calls);
        // The fragment's context is its host activity.
        assertSame(host, page.context);
        assertTrue(page.rootView.findViewById(R.id.tv_page_empty) instanceof View);

        BasePresenter<MessageView> presenter = page.presenter;
        // Removing the fragment detaches its presenter.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertFalse(presenter.isViewAttached());
    }
}
