/*
 * At most one loading dialog is kept in static fields, together with the context it was shown for,
 * so any screen can show or dismiss it without holding a reference. show skips finishing
 * activities and repeated calls for the same context. Otherwise it dismisses the old dialog before
 * making a new one. dismiss clears both fields even when closing the dialog throws. The notice
 * dialogs are built separately and returned unshown.
 */
package com.norvabex.baselib.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.norvabex.baselib.dialog.LoadingDialog;

/**
 * The one loading dialog of the app, and the notice dialogs. While a dialog shows for a context,
 * another show for it keeps that dialog; a show for another context replaces it.
 */
public class LoadingUtils {

    private static LoadingDialog dialog;
    /**
     * show compares this by identity, so only the very same context object counts as the same
     * screen.
     */
    private static Context dialogContext;

    public static void show(Context context, String message) {
        show(context, message, null);
    }

    public static void show(Context context, String message, DialogInterface.OnDismissListener listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing() && dialogContext == context) {
            return;
        }
        if (dialog != null) {
            // The old dialog's listener is removed first, so replacing it through dismiss below
            // does not fire a listener meant for the earlier caller.
            dialog.setOnDismissListener(null);
        }
        dismiss();
        dialog = new LoadingDialog(context, message);
        dialogContext = context;
        dialog.setOnDismissListener(listener);
        dialog.show();
    }

    public static void showLoading(Context context, String message) {
        show(context, message);
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                // A failure to dismiss is only logged; the fields are still cleared below, so the
                // next show builds a new dialog.
                LogUtils.log("dismiss loading: " + e);
            }
            dialog = null;
            dialogContext = null;
        }
    }

    /**
     * A notice with an optional title; with a link it also offers to open the link.
     */
    public static AlertDialog createMessageDialog(Activity activity, String title, String message, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", null);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(url)) {
            builder.setNeutralButton("查看详情", (d, which) -> {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    LogUtils.log("open notice link: " + e);
                }
            });
        }
        return builder.create();
    }

    public static AlertDialog createNoticeDialog(Activity activity, String title, String message, String url) {
        return createMessageDialog(activity, title, message, url);
    }
}
