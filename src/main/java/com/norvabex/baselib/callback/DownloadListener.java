/*
 * Listener for a download: its start, its failure, or the saved file.
 */
package com.norvabex.baselib.callback;

import java.io.File;

/**
 * 下载监听
 */

public interface DownloadListener {

    void start();

    void onDownloadComplete(File saveFile);

    void fail();

}
