/*
 * Holds a show flag, three description strings and a list of CompanyList.Company items. Every
 * member is a plain getter or setter.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;
import java.util.List;

public class EPBHomeErrInfo implements Serializable {
    /**
     * A primitive int that reads 0 when unset. Its values are not interpreted here.
     */
    private int show;
    private String statDesc;
    private String statDescTitle;
    private String patrolDesc;
    private List<CompanyList.Company> list;

    public List<CompanyList.Company> getList() {
        return list;
    }

    public String getPatrolDesc() {
        return patrolDesc;
    }

    public int getShow() {
        return show;
    }

    public String getStatDesc() {
        return statDesc;
    }

    public String getStatDescTitle() {
        return statDescTitle;
    }

    public void setList(List<CompanyList.Company> list) {
        this.list = list;
    }

    public void setPatrolDesc(String patrolDesc) {
        this.patrolDesc = patrolDesc;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setStatDesc(String statDesc) {
        this.statDesc = statDesc;
    }

    public void setStatDescTitle(String statDescTitle) {
        this.statDescTitle = statDescTitle;
    }
}
