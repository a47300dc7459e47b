/*
 * Holds one CompantTodayPower under a field named list, even though it is a single object and not
 * a collection. CompantTodayPower keeps three doubles, total, producePower and repairPower, each
 * 0.0 until set. Nothing here adds the two parts into total, so total can differ from their sum.
 */
package com.lordevo.inspection.bean;

import java.io.Serializable;

public class GetTodayPower implements Serializable {

    private CompantTodayPower list;


    public CompantTodayPower getList() {
        return list;
    }

    public void setList(CompantTodayPower list) {
        this.list = list;
    }

    public static class CompantTodayPower implements Serializable{

        private double total;
        private double producePower;
        private double repairPower;

        public double getProducePower() {
            return producePower;
        }

        public double getRepairPower() {
            return repairPower;
        }

        public double getTotal() {
            return total;
        }

        public void setProducePower(double producePower) {
            this.producePower = producePower;
        }

        public void setRepairPower(double repairPower) {
            this.repairPower = repairPower;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }

}
