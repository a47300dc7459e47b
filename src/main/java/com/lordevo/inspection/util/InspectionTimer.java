package com.lordevo.inspection.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 巡检计时：每秒在主线程回调一次当前时间（以服务器时间为准）、总用时与单点用时
 */
public class InspectionTimer {

    private static final InspectionTimer instance = new InspectionTimer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeListener listener;
    private long nowTime;
    private int allUseSecond;
    private int singleUseSecond;
    private int singleMaxTimeSecond;
    private boolean singleRunning;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            nowTime += 1000;
            allUseSecond++;
            if (singleRunning) {
                singleUseSecond++;
            }
            if (listener != null) {
                listener.onTime(nowTime, allUseSecond, singleUseSecond, singleMaxTimeSecond);
            }
            handler.postDelayed(this, 1000);
        }
    };

    public static InspectionTimer getInstance() {
        return instance;
    }

    /**
     * 从 time（毫秒）开始计时，总用时清零
     */
    public void start(long time) {
        handler.removeCallbacks(tick);
        nowTime = time;
        allUseSecond = 0;
        singleRunning = true;
        handler.postDelayed(tick, 1000);
    }

    /**
     * 结束单点计时（离开一个点位时）；总计时由执行页的 start 开始，一直走
     */
    public void stop() {
        singleRunning = false;
    }

    /**
     * 用服务器时间校准当前时间
     */
    public void setSystemTime(long time) {
        nowTime = time;
    }

    /**
     * 单点巡检的时限（秒）
     */
    public void setTimeLimit(int seconds) {
        singleMaxTimeSecond = seconds;
    }

    /**
     * 重置单点用时（秒）
     */
    public void setSingleTime(int seconds) {
        singleUseSecond = seconds;
        singleRunning = true;
    }

    public void setOnTimeListener(OnTimeListener listener) {
        this.listener = listener;
    }

    public interface OnTimeListener {
        void onTime(long nowTime, int allUseSecond, int singleUseSecond, int singleMaxTimeSecond);
    }
}
