/*
 * Holds a data envelope with two NameAndId lists, one for department users and one for all users;
 * each is returned by reference and is null when unset.
 */
package com.lordevo.inspection.bean.in_bean;

import com.lordevo.inspection.bean.NameAndId;

import java.io.Serializable;
import java.util.List;

public class GetINUserList implements Serializable {
    private INUserList data;

    public INUserList getData() {
        return data;
    }

    public static class INUserList implements Serializable {
        private List<NameAndId> deptUsers;
        private List<NameAndId> allUsers;

        public List<NameAndId> getDeptUsers() {
            return deptUsers;
        }

        public List<NameAndId> getAllUsers() {
            return allUsers;
        }
    }
}
