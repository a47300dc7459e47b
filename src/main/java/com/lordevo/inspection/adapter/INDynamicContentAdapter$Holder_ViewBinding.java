/*
 * Finds the title bar, the name, value and status texts, the foldable content, the options list,
 * the edit box, the select text and the bottom divider of an INDynamicContentAdapter.Holder, and
 * stores them in it. unbind sets them back to null. ButterKnife.bind in the Holder's constructor
 * creates it, and a second unbind throws.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

/**
 * Finds each view of a INDynamicContentAdapter.Holder by id and drops the references on unbind.
 */
public class INDynamicContentAdapter$Holder_ViewBinding implements Unbinder {
  private INDynamicContentAdapter.Holder target;

  @UiThread
  public INDynamicContentAdapter$Holder_ViewBinding(INDynamicContentAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name if the id is missing or
    // the view has a different type, so the row layout must hold all nine ids.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // The type checked is AndroidX's RecyclerView, the class that the holder field declares.
    target.rcv_radio = Utils.findRequiredViewAsType(source, R.id.rcv_radio, "field 'rcv_radio'", RecyclerView.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    // The divider is needed only as a plain View, so it is looked up without a type check.
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    INDynamicContentAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tv_name = null;
    target.tv_value = null;
    target.tv_status = null;
    target.ll_content = null;
    target.rcv_radio = null;
    target.et_input = null;
    target.tv_select = null;
    target.view_line_bottom = null;
  }
}
