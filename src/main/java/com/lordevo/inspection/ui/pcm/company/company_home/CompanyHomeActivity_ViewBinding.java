/*
 * Connects CompanyHomeActivity to its layout: the constructor looks up the pager, two tab icons
 * and two tab labels under a root view, assigns them to the activity's fields, and routes clicks
 * on both tab containers to onViewClicked. unbind reverses this, clearing those fields and
 * detaching the click listeners it kept references to.
 */
package com.lordevo.inspection.ui.pcm.company.company_home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;
import com.norvabex.baselib.views.NoScrollViewPager;

public class CompanyHomeActivity_ViewBinding implements Unbinder {

    /**
     * target：解绑定的目标类
     */
    private CompanyHomeActivity target;

    @UiThread
    public CompanyHomeActivity_ViewBinding(CompanyHomeActivity target) {
        // Without an explicit root, the window decor view is searched, so the activity's content
        // view must already be set.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyHomeActivity_ViewBinding(CompanyHomeActivity target, View source){
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type, rather than leaving the field null.
        target.vpCompanyMain = Utils.findRequiredViewAsType(source, R.id.vp_company_main, "field 'vpCompanyMain'", NoScrollViewPager.class);
        target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_c1, "field 'ivIcon1'", ImageView.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_c1, "field 'tvText1'", TextView.class);
        target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_c2, "field 'ivIcon2'", ImageView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_c2, "field 'tvText2'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_tab_1, "method 'onViewClicked'");
        tabOneView = view;
        // The debouncing listener filters out rapid repeat clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_2, "method 'onViewClicked'");
        // The container is kept in a field only so unbind can remove this listener later.
        tabTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    private View tabOneView;
    private View tabTwoView;

    @CallSuper
    @Override
    public void unbind() {
        CompanyHomeActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vpCompanyMain = null;
        target.ivIcon1 = null;
        target.tvText1 = null;
        target.ivIcon2 = null;
        target.tvText2 = null;
        tabOneView.setOnClickListener(null);
        tabOneView = null;
        tabTwoView.setOnClickListener(null);
        tabTwoView = null;
    }
}
