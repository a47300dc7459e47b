/*
 * Connects the picker fragment's search field, search button and list to their views in the given
 * root view, routes button clicks to onViewClicked, and undoes all of this in unbind. The button
 * view is kept in its own field so that its click listener can be removed when unbinding.
 */
package com.lordevo.inspection.ui.inspection.select_plan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INCurrentPlanFragment_ViewBinding implements Unbinder {
  private INCurrentPlanFragment target;

  private View viewTvSearch;

  @UiThread
  public INCurrentPlanFragment_ViewBinding(final INCurrentPlanFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Throws if tv_search is missing, and the error message names both the field and the click
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // The debouncing listener ignores quick repeat taps, so a double tap does not start two
    // searches at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rcvCurrent = Utils.findRequiredViewAsType(source, R.id.rcv_current, "field 'rcvCurrent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    INCurrentPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearch = null;
    target.rcvCurrent = null;

    // Removing the listener stops a late click from calling onViewClicked on a fragment whose view
    // fields are already null.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
