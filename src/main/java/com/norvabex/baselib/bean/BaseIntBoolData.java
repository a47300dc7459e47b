/*
 * Serializable holder mixing integer flags with the text fields cause and msg, plus employeeid and
 * status, all exposed through bare getters and setters.
 */
package com.norvabex.baselib.bean;

import java.io.Serializable;

public class BaseIntBoolData implements Serializable {

    /**
     * String fields stay null until set.
     */
    private String cause;
    private int employeeid;
    /**
     * Flags are ints, not booleans: unset they read 0, and the class itself gives no meaning to
     * any value.
     */
    private int is_exist;
    private int issuccess;
    private int istrue;
    private String msg;
    /**
     * status is a plain int here with no success check, unlike BaseBean.
     */
    private int status;

    public String getCause() {
        return cause;
    }

    public int getEmployeeid() {
        return employeeid;
    }

    public int getIs_exist() {
        return is_exist;
    }

    public int getIssuccess() {
        return issuccess;
    }

    public int getIstrue() {
        return istrue;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setEmployeeid(int employeeid) {
        this.employeeid = employeeid;
    }

    public void setIs_exist(int is_exist) {
        this.is_exist = is_exist;
    }

    public void setIssuccess(int issuccess) {
        this.issuccess = issuccess;
    }

    public void setIstrue(int istrue) {
        this.istrue = istrue;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
