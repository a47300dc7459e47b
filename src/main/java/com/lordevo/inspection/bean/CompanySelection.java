/*
 * Options for filtering company lists: a tree of divisions and a flat list of company status
 * types, both reached through data. DivisionArea doubles as a picker item by returning its name as
 * the picker text. Both nested types have setters, so code can build or rename entries.
 */
package com.lordevo.inspection.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * Filter options for company lists: the division tree and the company status types.
 */
public class CompanySelection implements Serializable {
    private SelectionData data;

    public SelectionData getData() {
        return data;
    }

    public static class SelectionData implements Serializable {
        /**
         * Roots of the division tree; each node holds its own children.
         */
        private List<DivisionArea> division;
        private List<TypeDesc> companyStatus;

        public List<DivisionArea> getDivision() {
            return division;
        }

        public List<TypeDesc> getCompanyStatus() {
            return companyStatus;
        }

        /**
         * One node of the division tree. The region picker shows its name.
         */
        public static class DivisionArea implements Serializable, IPickerViewData {
            private String code;
            private String name;
            private int maxLevel;
            /**
             * Same type as the parent, so the tree can nest to any depth; a node with no children
             * list returns null here.
             */
            private List<DivisionArea> children;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public int getMaxLevel() {
                return maxLevel;
            }

            public List<DivisionArea> getChildren() {
                return children;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setChildren(List<DivisionArea> children) {
                this.children = children;
            }

            /**
             * The picker shows name as-is, so a node renamed through setName shows the new name,
             * and a null name gives null text.
             */
            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }

    public static class TypeDesc implements Serializable {
        /**
         * Status type codes are kept as strings here, not ints.
         */
        private String type;
        private String desc;

        public String getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
