/*
 * Generic serializable response envelope: a typed body plus error text, a message, a numeric
 * status and a nested head that holds a response code and content.
 */
package com.norvabex.baselib.bean;

import java.io.Serializable;

public class BaseBean<T> implements Serializable {
    private T body;
    private String error;
    private HeadInfo head;
    private String message;
    private int status;//status状态，0 表示失败

    public T getBody() {
        return body;
    }

    public String getError() {
        return error;
    }

    public HeadInfo getHead() {
        return head;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any nonzero status counts as success, negatives included: status 1 or -1 gives true, and 0
     * gives false. An unset status is 0, so a freshly built bean reports failure.
     */
    public boolean isSuccess() {
        if (status == 0) {
            return false;
        } else {
            return true;
        }
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setHead(HeadInfo head) {
        this.head = head;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The nested head is Serializable too, so it does not block serializing the outer bean; both
     * of its fields are plain strings.
     */
    public static class HeadInfo implements Serializable {
        private String respCode;
        private String respContent;

        public String getRespCode() {
            return respCode;
        }

        public String getRespContent() {
            return respContent;
        }

        public void setRespCode(String respCode) {
            this.respCode = respCode;
        }

        public void setRespContent(String respContent) {
            this.respContent = respContent;
        }
    }
}
