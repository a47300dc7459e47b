/*
 * Binds the fourteen views of one dynamic-image row into the fields of
 * INDynamicImageChildAdapter.Holder, and clears them again. The constructor runs when Holder calls
 * ButterKnife.bind. It looks up each id under the row's root view and casts the view to the
 * field's type. unbind nulls the same fields so the holder no longer points at its views. Both
 * methods must stay in step with the @BindView fields in Holder: a field added there needs a
 * lookup here and a matching null in unbind.
 */
package com.lordevo.inspection.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class INDynamicImageChildAdapter$Holder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is set to null by unbind, and that null is how a second unbind
     * is detected.
     */
    private INDynamicImageChildAdapter.Holder target;

    @UiThread
    public INDynamicImageChildAdapter$Holder_ViewBinding(INDynamicImageChildAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the given
        // class. The quoted string names the field in that error message.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
        target.tv_is = Utils.findRequiredViewAsType(source, R.id.tv_is, "field 'tv_is'", TextView.class);
        target.iv_image_old = Utils.findRequiredViewAsType(source, R.id.iv_image_old, "field 'iv_image_old'", ImageView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        target.ll_image_content = Utils.findRequiredViewAsType(source, R.id.ll_image_content, "field 'll_image_content'", LinearLayout.class);
        target.ll_image_num = Utils.findRequiredViewAsType(source, R.id.ll_image_num, "field 'll_image_num'", LinearLayout.class);
        target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        // These two fields are plain View, so findRequiredView is used and no cast is needed.
        target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
        target.view_is_line = Utils.findRequiredView(source, R.id.view_is_line, "field 'view_is_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        INDynamicImageChildAdapter.Holder target = this.target;
        // Clearing target before the fields makes unbind one-shot: a second call finds null here
        // and throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_name = null;
        target.tv_status = null;
        target.tv_num = null;
        target.tv_txt = null;
        target.tv_is = null;
        target.iv_image_old = null;
        target.iv_image = null;
        target.iv_delete = null;
        target.ll_image_content = null;
        target.ll_image_num = null;
        target.rl_img = null;
        target.rl_title = null;
        target.view_line_bottom = null;
        target.view_is_line = null;
    }
}
