package com.lordevo.inspection.ui.pcm.company.select_time_alert_detail.contract;

import com.lordevo.inspection.bean.GetAlertDetailData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.norvabex.baselib.base.MessageView;

/**
 * 告警详情（按时间段）页面的回调：实时告警走 Loaded，历史告警走 Received
 */
public interface AlertDetailView extends MessageView {

    void onAlertDetailLoaded(GetAlertDetailData.AlertDetailData data);

    void onAlertDetailReceived(GetAlertDetailData.AlertDetailData data);

    void onLineStatusLoaded(GetLineDeviceStatusData.LineDeviceStatusData data);

    void onLineStatusReceived(GetLineDeviceStatusData.LineDeviceStatusData data);

    void onRequestError(int type, String msg);

    /**
     * 标记已读完成；line 为列表中的位置
     */
    void onRequestFinished(boolean isFinish, int line);

    void onRequestFailed(int code);

    void stopRefresh();
}
