/*
 * Serializable tree of coded entries for pickers: a root list of CodeTree nodes, each holding its
 * own children. Every node implements IPickerViewData, so a picker wheel given these nodes shows
 * each node's text field. Nodes also carry a code, label, data, state and numeric id and parentId,
 * stored as received with no linking or checks between them.
 */
package com.lordevo.inspection.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CodeTreeList implements Serializable{
    /**
     * Top-level nodes; null until set.
     */
    private List<CodeTree>tree;

    public List<CodeTree> getTree() {
        return tree;
    }

    public void setTree(List<CodeTree> tree) {
        this.tree = tree;
    }

    /**
     * A node in the tree; nesting comes only from the children list, not from matching parentId to
     * id.
     */
    public static class CodeTree implements Serializable, IPickerViewData{
        private String code;
        /**
         * Child nodes of this node; stays null when never set, so leaf handling must allow null as
         * well as an empty list.
         */
        private List<CodeTree> children;
        private String data;
        private int id;
        private String label;
        /**
         * Kept as received; the code does not check that it matches any node's id.
         */
        private int parentId;
        private String state;
        private String text;

        public List<CodeTree> getChildren() {
            return children;
        }

        public String getCode() {
            return code;
        }

        public String getData() {
            return data;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getParentId() {
            return parentId;
        }

        /**
         * The picker shows text, not label, so a node with null text appears without a caption.
         */
        @Override
        public String getPickerViewText() {
            return text;
        }

        public String getState() {
            return state;
        }

        public String getText() {
            return text;
        }

        public void setChildren(List<CodeTree> children) {
            this.children = children;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setText(String text) {
            this.text = text;
        }

    }
}
