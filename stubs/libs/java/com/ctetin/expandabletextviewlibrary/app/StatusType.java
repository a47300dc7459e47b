package com.ctetin.expandabletextviewlibrary.app;

/** Stand-in for ExpandableTextView's StatusType: the text is shown whole or cut short. */
public enum StatusType {
    STATUS_EXPAND, STATUS_CONTRACT
}
