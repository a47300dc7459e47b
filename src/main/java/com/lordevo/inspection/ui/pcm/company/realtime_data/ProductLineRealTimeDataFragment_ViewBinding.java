/*
 * Binds the product-line fragment's views from an inflated layout and sends clicks on its two
 * clickable rows to the fragment's `onViewClicked`. The constructor looks up each required view by
 * id and stores it in the matching fragment field. It keeps the two clickable rows in its own
 * fields so that `unbind` can detach their listeners later. `unbind` clears every fragment field
 * and both listeners, and it may run only once.
 */
package com.lordevo.inspection.ui.pcm.company.realtime_data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class ProductLineRealTimeDataFragment_ViewBinding implements Unbinder {
    private ProductLineRealTimeDataFragment target;

    /**
     * Holds the line-name row only so that `unbind` can remove its click listener.
     */
    private View lineNameView;

    /**
     * Holds the time row for the same purpose as `lineNameView`.
     */
    private View timeView;

    @UiThread
    public ProductLineRealTimeDataFragment_ViewBinding(final ProductLineRealTimeDataFragment target, View source) {
        this.target = target;

        View view;
        target.tvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'tvLineName'", TextView.class);
        // A lookup that fails throws, with the quoted description in the message, so a layout
        // without this id stops the binding here.
        view = Utils.findRequiredView(source, R.id.ll_line_name, "field 'llLineName' and method 'onViewClicked'");
        target.llLineName = Utils.castView(view, R.id.ll_line_name, "field 'llLineName'", LinearLayout.class);
        lineNameView = view;
        // The debouncing listener suppresses repeated clicks delivered in quick succession, so a
        // double tap gives at most one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        timeView = view;
        // Both rows share one handler and pass the clicked view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductLineRealTimeDataFragment target = this.target;
        // A null target means `unbind` already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLineName = null;
        target.llLineName = null;
        target.tvTime = null;
        target.llTime = null;
        target.rcvList = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, which
        // capture the fragment, alive after unbinding.
        lineNameView.setOnClickListener(null);
        lineNameView = null;
        timeView.setOnClickListener(null);
        timeView = null;
    }
}
