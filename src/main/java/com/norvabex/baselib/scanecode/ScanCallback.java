package com.norvabex.baselib.scanecode;

import com.google.zxing.Result;

/**
 * Gets the outcome of a scan; tag names the scanner that reports it.
 */
public interface ScanCallback {

    void onSuccess(String tag, Result result);

    void onFail(String tag, String msg);
}
