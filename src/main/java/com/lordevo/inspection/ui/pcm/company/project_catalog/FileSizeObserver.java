/*
 * Receives the byte size of a remote attachment, which is read off the main thread, and picks how
 * to open the file. Files under 10 MB open in an in-app web page that loads them through an online
 * office viewer; larger files get a confirm dialog that can hand the link to a browser. The
 * observer shares the activity's disposable field: it stores the subscription on subscribe and
 * releases it on completion. A loading indicator stays up from subscribe until the first result or
 * an error.
 */
package com.lordevo.inspection.ui.pcm.company.project_catalog;

import android.content.Intent;

import com.lordevo.inspection.dialog.ConfirmDialog;
import com.lordevo.inspection.ui.common.h5.URLH5Activity;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.utils.LoadingUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Description:根据附件大小决定打开方式：
 * 如果文件在10MB以内，打开 Office 在线预览页面，否则弹出对话框提示用户，
 * 确认后跳转手机浏览器打开。
 */

class FileSizeObserver implements Observer<Long> {
    final ProjectCatalogChildItemActivity activity;
    final String ossName;
    final String fileName;

    FileSizeObserver(ProjectCatalogChildItemActivity activity, String ossName, String fileName) {
        this.activity = activity;
        this.ossName = ossName;
        this.fileName = fileName;
    }

    @Override
    public void onNext(Long fileSize) {
        LoadingUtils.dismiss();
        // The limit is 1024*1024*10 = 10,485,760 bytes. A size of -1 (length unknown) or 0 (lookup
        // failed) also takes this branch.
        if (fileSize < 1024 * 1024 * 10) {
            Intent intent = new Intent(activity, URLH5Activity.class);
            intent.putExtra("url", "https://view.officeapps.live.com/op/view.aspx?src=" + ossName);
            intent.putExtra("title", fileName);
            activity.startActivity(intent);
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, "文件太大，请到浏览器下载或预览");
            confirmDialog.setOnResultListener(new ConfirmDialog.OnResultListener() {
                @Override
                public void onResult(int i) {
                    // Only result 1 opens the browser; any other result does nothing here.
                    if (i == 1) {
                        ProjectCatalogChildItemActivity.openInBrowser(activity, ossName);
                    }
                }
            });
            confirmDialog.show();
        }
    }

    @Override
    public void onComplete() {
        // Clears the activity's reference so that onDestroy does not dispose a finished stream a
        // second time.
        if (activity.disposable != null && !activity.disposable.isDisposed()) {
            activity.disposable.dispose();
            activity.disposable = null;
        }
    }

    @Override
    public void onError(Throwable e) {
        LoadingUtils.dismiss();
        ToastUtils.show("获取文件信息失败");
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored on the activity so that its onDestroy can cancel a lookup that is still running.
        activity.disposable = d;
        LoadingUtils.show(activity, "加载中");
    }
}
