/*
 * Turns a failed request into the message shown to the user. It tests the error's type in a fixed
 * order: HTTP status, timeout, refused connection or unknown host, unparsable JSON, and then a
 * general message.
 */
package com.norvabex.baselib.net;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * The message shown for a failed request.
 */
public class ExceptionHandler {

    public static String handleException(Throwable e) {
        if (e instanceof HttpException) {
            // The status code goes in parentheses, so a 404 reply shows the server-error text
            // followed by (404).
            return "服务器异常(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof SocketTimeoutException) {
            return "连接超时，请稍后重试";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "连接服务器失败，请检查网络";
        }
        if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败，请稍后重试";
    }
}
