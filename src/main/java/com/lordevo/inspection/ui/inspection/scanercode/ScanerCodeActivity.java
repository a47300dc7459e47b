/*
 * Runs a code scan and hands the decoded text back to the screen that opened it through the event
 * bus, not through an activity result. initView starts the scan helper, and initData registers the
 * callback that reports either outcome.
 */
package com.lordevo.inspection.ui.inspection.scanercode;

import com.lordevo.inspection.util.ToastUtils;
import com.google.zxing.Result;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.scanecode.ActivityScanerCode;
import com.norvabex.baselib.scanecode.ScanCallback;
import com.norvabex.baselib.utils.LogUtils;

public class ScanerCodeActivity extends ActivityScanerCode {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        scanHelper.init();
    }

    @Override
    protected void initData() {
        // The caller picks which event code receives the text with the "eventCode" extra, and 4100
        // is used when the intent has none.
        int eventCode = getIntent().getIntExtra("eventCode", 4100);
        ActivityScanerCode.setScanCallback(new ScanCallback() {
            @Override
            public void onSuccess(String tag, Result result) {
                LogUtils.debug("onSuccess--result.getText=" + result.getText());
                // Posts the decoded text under the caller's event code and then finishes, while
                // onFail shows the message as a toast and also finishes, so both outcomes close
                // the screen.
                EventHelper.postEvent(eventCode, result.getText());
                finish();
            }

            @Override
            public void onFail(String tag, String msg) {
                LogUtils.debug("onFail--" + msg);
                ToastUtils.show(msg);
                finish();
            }
        });
    }

    @Override
    protected int getToolbarId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
