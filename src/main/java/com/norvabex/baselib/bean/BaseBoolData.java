/*
 * Serializable holder of eight boolean result flags under several spellings, each with a plain
 * getter and setter and no logic linking them.
 */
package com.norvabex.baselib.bean;

import java.io.Serializable;

public class BaseBoolData implements Serializable {

    /**
     * Every field is a primitive boolean, so any flag never set reads false, never null.
     */
    private boolean data;
    private boolean is_bind;
    private boolean is_success;
    private boolean is_true;
    private boolean isexist;
    private boolean issuccess;
    private boolean istrue;
    private boolean result;

    /**
     * Getters keep the field spelling after an is prefix, which gives names such as isIs_bind.
     */
    public boolean isData() {
        return data;
    }

    public boolean isIs_bind() {
        return is_bind;
    }

    public boolean isIs_success() {
        return is_success;
    }

    public boolean isIs_true() {
        return is_true;
    }

    public boolean isIsexist() {
        return isexist;
    }

    public boolean isIssuccess() {
        return issuccess;
    }

    public boolean isIstrue() {
        return istrue;
    }

    public boolean isResult() {
        return result;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public void setIs_bind(boolean is_bind) {
        this.is_bind = is_bind;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public void setIs_true(boolean is_true) {
        this.is_true = is_true;
    }

    public void setIsexist(boolean isexist) {
        this.isexist = isexist;
    }

    public void setIssuccess(boolean issuccess) {
        this.issuccess = issuccess;
    }

    public void setIstrue(boolean istrue) {
        this.istrue = istrue;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Only five flags appear in this text: data and result are left out, so two instances that
     * differ only in those two print alike.
     */
    @Override
    public String toString() {
        return "BaseBoolData{" +
                "issuccess=" + issuccess +
                ", is_success=" + is_success +
                ", isexist=" + isexist +
                ", istrue=" + istrue +
                ", is_bind=" + is_bind +
                '}';
    }
}
