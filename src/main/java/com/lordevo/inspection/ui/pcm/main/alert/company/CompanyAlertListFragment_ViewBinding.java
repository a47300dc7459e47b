/*
 * Connects CompanyAlertListFragment to its inflated layout. The constructor looks up every
 * annotated view by id, casts each one to its field type, and gives the read button and the
 * member-info icon debounced click listeners that call onViewClicked. unbind reverses this by
 * clearing the fields and listeners, and a second call fails.
 */
package com.lordevo.inspection.ui.pcm.main.alert.company;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.norvabex.baselib.views.NoOffscreenViewPager;

public class CompanyAlertListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CompanyAlertListFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View tvReadMsgView;
    private View ivMemberInfoView;

    @UiThread
    public CompanyAlertListFragment_ViewBinding(final CompanyAlertListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and it names the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // The view is fetched once and used for both the field and the click listener, so the
        // description names both.
        view = Utils.findRequiredView(source, R.id.tv_read_msg, "field 'tv_read_msg' and method 'onViewClicked'");
        target.tv_read_msg = Utils.castView(view, R.id.tv_read_msg, "field 'tv_read_msg'", TextView.class);
        tvReadMsgView = view;
        // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_member_info, "field 'iv_member_info' and method 'onViewClicked'");
        target.iv_member_info = Utils.castView(view, R.id.iv_member_info, "field 'iv_member_info'", ImageView.class);
        ivMemberInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbToday1 = Utils.findRequiredViewAsType(source, R.id.rb_today_1, "field 'rbToday1'", RadioButton.class);
        target.rbToday2 = Utils.findRequiredViewAsType(source, R.id.rb_today_2, "field 'rbToday2'", RadioButton.class);
        target.rbHistory1 = Utils.findRequiredViewAsType(source, R.id.rb_history_1, "field 'rbHistory1'", RadioButton.class);
        target.rbHistory2 = Utils.findRequiredViewAsType(source, R.id.rb_history_2, "field 'rbHistory2'", RadioButton.class);
        target.rgCompanyTH1 = Utils.findRequiredViewAsType(source, R.id.rg_t_h_1, "field 'rgCompanyTH1'", RadioGroup.class);
        target.rgCompanyTH2 = Utils.findRequiredViewAsType(source, R.id.rg_company_t_h_2, "field 'rgCompanyTH2'", RadioGroup.class);
        target.vpCompanyTH = Utils.findRequiredViewAsType(source, R.id.vp_company_t_h, "field 'vpCompanyTH'", NoOffscreenViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyAlertListFragment target = this.target;
        // A second call fails here instead of acting on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_read_msg = null;
        target.tv_title = null;
        target.iv_member_info = null;
        target.rbToday1 = null;
        target.rbToday2 = null;
        target.rbHistory1 = null;
        target.rbHistory2 = null;
        target.rgCompanyTH1 = null;
        target.rgCompanyTH2 = null;
        target.vpCompanyTH = null;

        // Removing the listeners drops the anonymous classes, which still hold a reference to the
        // fragment.
        tvReadMsgView.setOnClickListener(null);
        tvReadMsgView = null;
        ivMemberInfoView.setOnClickListener(null);
        ivMemberInfoView = null;
    }
}
