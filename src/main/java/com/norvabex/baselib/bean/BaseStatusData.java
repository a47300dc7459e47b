/*
 * Serializable holder of result fields in which is_success is text while issuccess, isexist and
 * istrue are ints.
 */
package com.norvabex.baselib.bean;

import java.io.Serializable;

public class BaseStatusData implements Serializable {

    /**
     * This string flag starts null, whereas its integer counterparts start at 0; nothing here
     * converts between the two forms.
     */
    private String is_success;
    private int isexist;
    private int issuccess;
    private int istrue;
    /**
     * msg is null until set.
     */
    private String msg;

    public String getIs_success() {
        return is_success;
    }

    public int getIsexist() {
        return isexist;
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

    public void setIs_success(String is_success) {
        this.is_success = is_success;
    }

    public void setIsexist(int isexist) {
        this.isexist = isexist;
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
}
