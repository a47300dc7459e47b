package com.lordevo.inspection.util;

/**
 * 全局提示，由 AppContext 以 ToastStyle 初始化的 Toast 库显示，任意线程可调用
 */
public class ToastUtils {

    public static void show(String text) {
        com.hjq.toast.ToastUtils.show(text);
    }
}
