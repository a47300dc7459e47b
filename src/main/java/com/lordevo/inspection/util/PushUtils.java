/*
 * Wrappers around the Bugly Beta upgrade API: init runs a check with caller-chosen flags, while
 * checkUpdate installs a listener that reports the outcome in toasts and on a TextView before
 * starting a manual, non-silent check. The listener lives in a static field of Beta, so release
 * must be called to drop it together with the TextView it holds.
 */
package com.lordevo.inspection.util;

import android.widget.TextView;

import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

/**
 * 应用升级检查（Bugly 升级，弹窗布局由 AppContext 设定）
 */
public class PushUtils {

    /**
     * @param isManual  用户主动检查
     * @param isSilence 静默检查：不弹提示
     */
    public static void init(boolean isManual, boolean isSilence) {
        Beta.checkUpgrade(isManual, isSilence);
    }

    /**
     * 手动检查更新，结果显示在 versionView 上
     */
    public static void checkUpdate(TextView versionView) {
        // Assigning replaces any earlier listener, so only the most recently passed versionView is
        // updated.
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeFailed(boolean isManual) {
                ToastUtils.show("检查更新失败");
            }

            @Override
            public void onUpgradeSuccess(boolean isManual) {
                versionView.setText("发现新版本");
            }

            @Override
            public void onUpgradeNoVersion(boolean isManual) {
                ToastUtils.show("已是最新版本");
            }

            @Override
            public void onUpgrading(boolean isManual) {
                ToastUtils.show("正在检查更新");
            }

            @Override
            public void onDownloadCompleted(boolean isManual) {
            }
        };
        // The listener is assigned before the check starts so the states of this check are
        // delivered to it.
        Beta.checkUpgrade(true, false);
    }

    /**
     * 页面销毁时解除对界面的引用
     */
    public static void release() {
        Beta.upgradeStateListener = null;
    }
}
