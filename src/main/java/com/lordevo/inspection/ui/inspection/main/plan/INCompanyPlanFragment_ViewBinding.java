/*
 * Binds the company-plan fragment's list, refresh layout and department input from an inflated
 * view, and wires the search button's click to onViewClicked. The search button is not stored on
 * the fragment. Only this binder holds it, so that unbind, which must run once, can detach its
 * listener.
 */
package com.lordevo.inspection.ui.inspection.main.plan;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class INCompanyPlanFragment_ViewBinding implements Unbinder {
    private INCompanyPlanFragment target;

    private View searchView;

    @UiThread
    public INCompanyPlanFragment_ViewBinding(final INCompanyPlanFragment target, View source) {
        this.target = target;

        View view;
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.et_dept = Utils.findRequiredViewAsType(source, R.id.et_dept, "field 'et_dept'", EditText.class);
        // Looked up only for its click; the debouncing listener drops repeated clicks that arrive
        // in quick succession.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        INCompanyPlanFragment target = this.target;
        // A second unbind throws rather than clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcvList = null;
        target.refreshlayout = null;
        target.et_dept = null;

        // Removing the listener drops the anonymous class that captures the fragment.
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
