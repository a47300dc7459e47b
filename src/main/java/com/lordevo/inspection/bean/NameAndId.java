/*
 * Pairs an id with a Name and a check flag, and bases equality and hashing on id alone.
 */
package com.lordevo.inspection.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class NameAndId implements Serializable {

    private String id;
    private String Name;

    public String getId() {
        return id;
    }

    public String getName() {
        return Name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        Name = name;
    }

    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj){
            return true;
        }
        if (obj == null)
            return false;

        if (obj instanceof NameAndId){
            NameAndId other = (NameAndId) obj;
            // An empty or null id on the other side never matches, so two objects whose ids are
            // both null are equal only when they are the same reference.
            if (TextUtils.isEmpty(other.id)){
                return false;
            }
            // Name and isCheck are ignored: two objects with id "7" and names A and B compare
            // equal, so List.contains and HashSet lookups match by id alone.
            return TextUtils.equals(id,other.id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since equal objects share an id and therefore this hash; a null
        // id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return "NameAndId{" +
                "id='" + id + '\'' +
                ", Name='" + Name + '\'' +
                ", isCheck=" + isCheck +
                '}';
    }
}
