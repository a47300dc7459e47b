/*
 * Serializable list of code entries, each with a code, name, comment, id and a delete-permission
 * int. Each entry also holds a check flag that starts false and is toggled with setCheck; nothing
 * else here reads it.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 数据字典列表
 */

public class CommonCodeList implements Serializable{
    /**
     * Entries in the order received; null until set.
     */
    private List<CommonCode>data;

    public List<CommonCode> getData() {
        return data;
    }

    public void setData(List<CommonCode> data) {
        this.data = data;
    }

    public static class CommonCode implements Serializable{
        /**
         * False by default, so every entry starts unchecked.
         */
        private boolean isCheck=false;
        private String code;
        private String name;
        private String comment;
        private String id;
        /**
         * Stored as an int flag, not a boolean; its value is only stored and returned here.
         */
        private int allowDelete;

        public int getAllowDelete() {
            return allowDelete;
        }

        public String getCode() {
            return code;
        }

        public String getComment() {
            return comment;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setAllowDelete(int allowDelete) {
            this.allowDelete = allowDelete;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}
