/*
 * Butter Knife binding for SelectHYActivity. The constructor looks up the toolbar, the two
 * selection icons, the two labels and the OK button in the source view and assigns them to the
 * activity's fields. It then gives the OK button and the two rows a debouncing click listener that
 * forwards each click to onViewClicked. unbind reverses all of this and can run only once.
 */
package com.lordevo.inspection.ui.common.select_hy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class SelectHYActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private SelectHYActivity target;

  /**
   * The three clicked views are kept only so unbind can detach their listeners; the two rows have
   * no field on the activity.
   */
  private View llMyView;
  private View llQtView;
  private View btnOkView;

  @UiThread
  public SelectHYActivity_ViewBinding(SelectHYActivity target) {
    // Uses the window's decor view as the search root, so the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHYActivity_ViewBinding(final SelectHYActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_select_my = Utils.findRequiredViewAsType(source, R.id.iv_select_my, "field 'iv_select_my'", ImageView.class);
    target.iv_select_qt = Utils.findRequiredViewAsType(source, R.id.iv_select_qt, "field 'iv_select_qt'", ImageView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    View view;
    // findRequiredView throws when the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    btnOkView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity, on top of
    // the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my, "method 'onViewClicked'");
    llMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qt, "method 'onViewClicked'");
    llQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHYActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.iv_select_my = null;
    target.iv_select_qt = null;
    target.tv_name1 = null;
    target.tv_name2 = null;
    target.btn_ok = null;

    // Clearing the listeners releases the views' references to the anonymous listeners, and
    // through them to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    llMyView.setOnClickListener(null);
    llMyView = null;
    llQtView.setOnClickListener(null);
    llQtView = null;
  }
}
