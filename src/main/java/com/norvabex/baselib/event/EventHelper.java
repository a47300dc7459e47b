/*
 * Static wrapper over the default EventBus: register and unregister consult isRegistered first, so
 * repeated calls do nothing, and the post methods wrap codes in EventBean. postThrottled
 * rate-limits code 4102 through static fields shared by all callers.
 */
package com.norvabex.baselib.event;

import android.os.Handler;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBus;

public class EventHelper {

    private static boolean throttling = false;
    private static long lastImmediatePost = 0;
    private static Handler handler;

    /**
     * 注册监听
     *
     * @param object
     */
    public static void register(Object object) {
        if (!isRegistered(object)) {
            EventBus.getDefault().register(object);
        }
    }

    /**
     * 取消监听
     *
     * @param object
     */
    public static void unregister(Object object) {
        if (isRegistered(object)) {
            EventBus.getDefault().unregister(object);
        }
    }

    public static boolean isRegistered(Object object) {
        return EventBus.getDefault().isRegistered(object);
    }

    /**
     * 发送事件
     *
     * @param event
     * @param obj
     */
    public static void postEvent(int event, Object obj) {
        EventBus.getDefault().post(new EventBean(event, obj));
    }


    /**
     * 事件 4102 节流：首次立即发送，之后的重复请求合并为一次10秒后的延迟发送
     */
    public static void postThrottled(final int eventType) {
        if (eventType == 4102) {
            long now = SystemClock.elapsedRealtime();
            // Example: calls at 0 s, 3 s and 5 s give one post at 0 s and one at 13 s, with the 5
            // s call merged into the later one; the 13 s post clears throttling. With nothing
            // pending, a call 10 s after the last immediate post also goes out at once.
            if (!throttling || (handler == null && now - lastImmediatePost >= 10000)) {
                throttling = true;
                lastImmediatePost = now;
                EventBus.getDefault().post(new EventBean(eventType));
            } else {
                if (handler == null) {
                    // The no-argument Handler uses the calling thread's Looper, and that thread
                    // runs the delayed post.
                    handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new EventBean(eventType));
                            throttling = false;
                            handler = null;
                        }
                    }, 10000);
                }
            }
        } else {
            EventBus.getDefault().post(new EventBean(eventType));
        }
    }

}
