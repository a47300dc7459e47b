/*
 * Connects PWDLoginFragment to its inflated layout through ButterKnife. The constructor looks up
 * the three annotated fields by id and wires both clickable rows to onViewClicked through
 * DebouncingOnClickListener. It keeps those two views so unbind can remove their listeners. unbind
 * must run only once; a second call throws because target is already cleared.
 */
package com.lordevo.inspection.ui.common.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class PWDLoginFragment_ViewBinding implements Unbinder {
  private PWDLoginFragment target;

  private View viewRememberPwd;

  private View viewFindPwd;

  @UiThread
  public PWDLoginFragment_ViewBinding(final PWDLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a mismatched layout fails at binding time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.ivRememberPwd = Utils.findRequiredViewAsType(source, R.id.iv_remember_pwd, "field 'ivRememberPwd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_remember_pwd, "method 'onViewClicked'");
    viewRememberPwd = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap toggles remember-password only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_pwd, "method 'onViewClicked'");
    viewFindPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PWDLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else so a repeated unbind hits the check above. The fields
    // are then nulled so the fragment keeps no views after unbinding.
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.ivRememberPwd = null;

    viewRememberPwd.setOnClickListener(null);
    viewRememberPwd = null;
    viewFindPwd.setOnClickListener(null);
    viewFindPwd = null;
  }
}
