/*
 * Checks, under Robolectric, that a presenter built on a real activity reports the view it was
 * given and, after detachView, forgets it and disposes the subscriptions tied to it through
 * LifecycleTransformer.bind. A PublishSubject acts as the pending reply, and its hasObservers
 * shows whether the bound subscription is still live.
 */
package com.norvabex.baselib.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norvabex.baselib.net.LifecycleTransformer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Every presenter: replies reach the view only while it is attached, and leaving the screen
 * cancels the requests started through LifecycleTransformer.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /**
     * Resets the scheduler hooks after each test so the trampoline schedulers set below do not
     * carry over into later tests in the same JVM.
     */
    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void detachDropsTheViewAndCancelsRequests() {
        // With io and main-thread scheduling replaced by the trampoline, any scheduling inside the
        // bound chain runs at once on the test thread, so the assertions see the subscription
        // without waiting.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BasePresenter<MessageView> presenter = new BasePresenter<>(activity);
        // The view's methods do nothing; only its identity is checked.
        MessageView view = new MessageView() {
            public void showMessageRes(int resId) {
            }

            public void showMessage(String message) {
            }

            public void hideMessage() {
            }
        };
        presenter.attachView(view);
        assertTrue(presenter.isViewAttached());
        assertSame(view, presenter.getView());

        PublishSubject<String> reply = PublishSubject.create();
        // Passing the presenter to bind ties the subscription to it; subscribe() with no consumer
        // is enough because only the subscription's lifetime is checked.
        reply.compose(LifecycleTransformer.bind(presenter)).subscribe();
        assertTrue(reply.hasObservers());

        presenter.detachView();
        assertFalse(presenter.isViewAttached());
        assertNull(presenter.getView());
        // The subject losing its observer shows detachView disposed the bound subscription, and
        // isDisposed shows the presenter itself counts as disposed.
        assertFalse(reply.hasObservers());
        assertTrue(presenter.isDisposed());
    }
}
