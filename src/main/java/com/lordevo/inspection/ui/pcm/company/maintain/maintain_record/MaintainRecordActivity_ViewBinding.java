/*
 * Binds each annotated field of MaintainRecordActivity to the view with the matching id, searched
 * under either the activity's decor view or a supplied source view, and clears the fields again in
 * unbind. Every lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type there, fails during construction with an error naming the field.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintain_record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class MaintainRecordActivity_ViewBinding implements Unbinder {
  private MaintainRecordActivity target;

  @UiThread
  public MaintainRecordActivity_ViewBinding(MaintainRecordActivity target) {
    // The one-argument form searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainRecordActivity_ViewBinding(MaintainRecordActivity target,
      View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    target.tvFrequency = Utils.findRequiredViewAsType(source, R.id.tv_frequency, "field 'tvFrequency'", TextView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_taskType, "field 'tvTaskType'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_real_image = Utils.findRequiredViewAsType(source, R.id.ll_real_image, "field 'll_real_image'", LinearLayout.class);
    target.ivRealImage = Utils.findRequiredViewAsType(source, R.id.iv_real_image, "field 'ivRealImage'", ImageView.class);
    target.ll_no_image = Utils.findRequiredViewAsType(source, R.id.ll_no_image, "field 'll_no_image'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainRecordActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind fails fast instead of nulling
    // fields again.
    this.target = null;

    target.viewTop = null;
    target.toolbar = null;
    target.rcvList = null;
    target.tvFrequency = null;
    target.tvTaskType = null;
    target.tv_name = null;
    target.ll_real_image = null;
    target.ivRealImage = null;
    target.ll_no_image = null;

  }
}
