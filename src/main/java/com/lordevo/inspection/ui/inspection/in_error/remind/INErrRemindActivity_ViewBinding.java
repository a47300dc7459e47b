/*
 * Binds INErrRemindActivity's toolbar, two lists with their containers, the scroll view and the
 * search box to the activity's fields. It then routes debounced taps on the commit button and the
 * search label to target.onViewClicked. unbind clears those fields and listeners, and throws if
 * called twice.
 */
package com.lordevo.inspection.ui.inspection.in_error.remind;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lordevo.inspection.R;

/**
 * Binds INErrRemindActivity's views and click targets.
 */
public class INErrRemindActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked there to reject a repeat call.
   */
  private INErrRemindActivity target;

  private View btnCommitClickView;
  private View tvSearchClickView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public INErrRemindActivity_ViewBinding(INErrRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public INErrRemindActivity_ViewBinding(final INErrRemindActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcv_list = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcv_list'", RecyclerView.class);
    target.rcv_list_all = Utils.findRequiredViewAsType(source, R.id.rcv_list_all, "field 'rcv_list_all'", RecyclerView.class);
    target.ll_dep_user = Utils.findRequiredViewAsType(source, R.id.ll_dep_user, "field 'll_dep_user'", LinearLayout.class);
    target.ll_all_user = Utils.findRequiredViewAsType(source, R.id.ll_all_user, "field 'll_all_user'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_search is looked up twice: once here as a field and again below as a click target.
    // btn_commit is only a click target and has no field.
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitClickView = view;
    // Repeat taps arriving before the previous tap's re-enable has run are ignored, so a double
    // tap commits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    INErrRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no views after unbind.
    target.toolbar = null;
    target.rcv_list = null;
    target.rcv_list_all = null;
    target.ll_dep_user = null;
    target.ll_all_user = null;
    target.scrollView = null;
    target.etSearch = null;
    target.tv_search = null;

    // Listeners are removed before the holders are nulled, so the views keep no reference to the
    // activity.
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
  }
}
