/*
 * Turns a tapped push notification into navigation to an alert screen, and logs the results of
 * alias, tag and command operations. onNotifyMessageOpened parses the notification extras into the
 * static pendingAlert. openAlertPage then reads pendingAlert to choose a target by the user's
 * role, and clears it once a page has been started. Because pendingAlert is static, every receiver
 * instance shares it between those two calls. The other callbacks only delegate to the base class,
 * and some add a log line.
 */
package com.lordevo.inspection.receiver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.bean.AlertMessageList;
import com.lordevo.inspection.ui.common.splash.SplashActivity;
import com.lordevo.inspection.ui.pcm.company.alert_detail.AlertDetailActivity;
import com.lordevo.inspection.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.AppManager;
import com.norvabex.baselib.utils.LogUtils;

import java.util.Iterator;

import org.json.JSONObject;

public class AlertJPushReceiver extends JPushMessageReceiver {
    /**
     * Holds the alert parsed from the last opened notification. It is set in onNotifyMessageOpened
     * and read, then reset to null, in openAlertPage; null means no alert is waiting.
     */
    private static AlertMessageList.AlertMessage pendingAlert;

    /**
     * Picks where to go based on the top activity kept by AppManager. With no activity it starts
     * SplashActivity from the receiver context; otherwise the role from the stored token decides.
     * Role 0, which also covers a missing token, returns at once, so the reset of pendingAlert at
     * the end is skipped. Example: role 2 with an alert opens CompanyAlertListActivity for that
     * company, role 5 opens AlertDetailActivity, and with no alert the current activity's own
     * class is started again.
     */
    private void openAlertPage(Context context) {
        Activity activity = AppManager.getInstance().currentActivity();
        if (activity != null) {
            LogUtils.log("AlertJPushReceiver---activity != null");
            int role = 0;
            if (!(AppContext.getInstance().getTokenInfo() == null))
                role = AppContext.getInstance().getTokenInfo().getType();
            switch (role) {
                case 0:
                    return;
            }


            EventHelper.postThrottled(4104);
            Intent intent;
            if (pendingAlert != null) {
                LogUtils.log("AlertJPushReceiver---mAlert != null");
                LogUtils.log("AlertJPushReceiver---mAlert=" + pendingAlert.toString());
                // Any role below 4 goes to the company's alert list, and 4 and above go to the
                // single alert's detail page, which is flagged as coming from a push.
                if (role < 4) {
                    intent = new Intent(activity, CompanyAlertListActivity.class);
                    intent.putExtra("companyId", pendingAlert.getCompanyId());
                    intent.putExtra("companyName", pendingAlert.getCompanyName());
                } else {
                    intent = new Intent(activity, AlertDetailActivity.class);
                    intent.putExtra("isFromJPush", true);
                    intent.putExtra("alert", pendingAlert);
                }
            } else {
                LogUtils.log("AlertJPushReceiver----mAlert=null");
                intent = new Intent(activity, activity.getClass());
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            //如果上一个页面不存在，直接跳到启动页面
            Intent intent = new Intent(context, SplashActivity.class);
            // A receiver context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        pendingAlert = null;
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        LogUtils.log("-----onAliasOperatorResult,jPushMessage=" + jPushMessage.toString());
        // Code 6002 only adds a second log line marking an alias timeout; no retry happens here.
        if (jPushMessage.getErrorCode() == 6002) {
            LogUtils.log("-----onAliasOperatorResult,设置Alias超时");
        }


    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        LogUtils.log("-----onCheckTagOperatorResult,jPushMessage=" + jPushMessage.toString());
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        super.onCommandResult(context, cmdMessage);
        LogUtils.log("-----onCommandResult,cmdMessage=" + cmdMessage.toString());
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);

    }

    @Override
    public void onMobileNumberOperatorResult(Context context,
                                             JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context,
                                       NotificationMessage notifyMessage) {
        super.onNotifyMessageArrived(context, notifyMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context,
                                       NotificationMessage notifyMessage) {
        super.onNotifyMessageDismiss(context, notifyMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context,
                                      NotificationMessage notifyMessage) {
        // Parse failures, such as extras that are not valid JSON, are caught and printed, and
        // openAlertPage still runs with whatever pendingAlert held before.
        try {
            JSONObject jsonObject = new JSONObject(notifyMessage.notificationExtras);
            LogUtils.log("json =" + jsonObject.toString());
            Iterator<String> it = jsonObject.keys();
            // Each pass rebuilds pendingAlert from the same fixed keys companyId, companyName,
            // lineName, warnId and type, so the result is the same however many keys the object
            // has. With an empty object the loop never runs and pendingAlert keeps its earlier
            // value. Missing keys give empty strings, and type 0, through the opt getters.
            while (it.hasNext()) {
                String key = it.next();
                String value = jsonObject.optString(key);
                int type = jsonObject.optInt("type");
                String lineName = jsonObject.optString("lineName");
                String companyName = jsonObject.optString("companyName");
                String alertId = jsonObject.optString("warnId");

                pendingAlert = new AlertMessageList.AlertMessage();
                pendingAlert.setCompanyId(jsonObject.optString("companyId"));
                pendingAlert.setCompanyName(companyName);
                pendingAlert.setLineName(lineName);
                pendingAlert.setId(alertId);
                pendingAlert.setType(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        openAlertPage(context);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        LogUtils.log("-----onTagOperatorResult,jPushMessage=" + jPushMessage.toString());
    }
}
