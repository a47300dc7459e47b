/*
 * Stand-in for ExpandableTextView (ctetin): shows its content cut to four lines; a tap on it is the
 * expand/contract click, which reports the current status and, if asked, toggles it.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends AppCompatTextView {
    private static final int CONTRACT_LINES = 4;

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private StatusType status = StatusType.STATUS_CONTRACT;
    private OnExpandOrContractClickListener listener;
    private boolean needChangeStatus = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(CONTRACT_LINES);
        // The whole view takes the tap and no expand or contract label is drawn, unlike the
        // library, where the tap lands on the label text it appends.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(status);
            }
            if (needChangeStatus) {
                status = status == StatusType.STATUS_CONTRACT ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT;
                setMaxLines(status == StatusType.STATUS_CONTRACT ? CONTRACT_LINES : Integer.MAX_VALUE);
            }
        });
    }

    public void setContent(String content) {
        setText(content);
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean needChangeStatus) {
        this.listener = listener;
        this.needChangeStatus = needChangeStatus;
    }
}
