/*
 * Stand-in for JPush's JPushMessageReceiver: the callbacks an app overrides. A broadcast of
 * cn.jpush.android.intent.NOTIFICATION_OPENED / NOTIFICATION_RECEIVED / MESSAGE_RECEIVED with the
 * extras cn.jpush.android.TITLE, ALERT (or MESSAGE) and EXTRA is handed to the matching callback.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Other actions, including a missing one (String.valueOf turns null into "null"), reach no
 * callback, and each callback body here is empty, so a subclass sees only the callbacks it
 * overrides, and nothing ever calls the alias, tag, command or dismiss callbacks.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String PREFIX = "cn.jpush.android.";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        if (action.equals(PREFIX + "intent.MESSAGE_RECEIVED")) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra(PREFIX + "MESSAGE");
            message.extra = intent.getStringExtra(PREFIX + "EXTRA");
            onMessage(context, message);
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = intent.getStringExtra(PREFIX + "TITLE");
        message.notificationContent = intent.getStringExtra(PREFIX + "ALERT");
        message.notificationExtras = intent.getStringExtra(PREFIX + "EXTRA");
        if (action.equals(PREFIX + "intent.NOTIFICATION_OPENED")) {
            onNotifyMessageOpened(context, message);
        } else if (action.equals(PREFIX + "intent.NOTIFICATION_RECEIVED")) {
            onNotifyMessageArrived(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
