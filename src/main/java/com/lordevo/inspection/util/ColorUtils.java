package com.lordevo.inspection.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import com.norvabex.baselib.utils.BaseLibInitializer;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * 颜色、尺寸换算与屏幕尺寸
 */
public class ColorUtils {

    private static final Random random = new Random();
    /**
     * 由 initScreen 指定的页面，在它存活期间屏幕尺寸按它的显示取
     */
    private static WeakReference<Activity> screenActivity;

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(BaseLibInitializer.getInstance().getContext(), colorRes);
    }

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 随机的不透明颜色，用于区分图表中的多条曲线
     */
    public static int randomColor() {
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    public static void initScreen(Activity activity) {
        screenActivity = new WeakReference<>(activity);
    }

    private static DisplayMetrics metrics() {
        Activity activity = screenActivity == null ? null : screenActivity.get();
        if (activity != null && !activity.isFinishing()) {
            return activity.getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
