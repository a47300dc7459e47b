package com.lordevo.inspection.ui.pcm.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lordevo.inspection.R;
import com.norvabex.baselib.views.NoOffscreenViewPager;

public class CompanyMainActivity_ViewBinding implements Unbinder {
    private CompanyMainActivity target;

    private View viewLlTab1;
    private View viewLlTab2;
    private View viewRlTab3;
    private View viewLlTab4;
    private View viewLlTab5;

    @UiThread
    public CompanyMainActivity_ViewBinding(CompanyMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyMainActivity_ViewBinding(final CompanyMainActivity target, View source) {
        this.target = target;

        View view;
        target.vp_company_main = Utils.findRequiredViewAsType(source, R.id.vp_company_main, "field 'vp_company_main'", NoOffscreenViewPager.class);
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_c1, "field 'tvText1'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_c2, "field 'tvText2'", TextView.class);
        target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text_c3, "field 'tvText3'", TextView.class);
        target.tvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text_c4, "field 'tvText4'", TextView.class);
        target.tvText5 = Utils.findRequiredViewAsType(source, R.id.tv_text_c5, "field 'tvText5'", TextView.class);
        target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_c1, "field 'ivIcon1'", ImageView.class);
        target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_c2, "field 'ivIcon2'", ImageView.class);
        target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon_c3, "field 'ivIcon3'", ImageView.class);
        target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon_c4, "field 'ivIcon4'", ImageView.class);
        target.ivIcon5 = Utils.findRequiredViewAsType(source, R.id.iv_icon_c5, "field 'ivIcon5'", ImageView.class);
        target.tv_mas_num = Utils.findRequiredViewAsType(source, R.id.tv_mas_num, "field 'tv_mas_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tab_1, "method 'onViewClicked'");
        viewLlTab1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_2, "method 'onViewClicked'");
        viewLlTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_3, "method 'onViewClicked'");
        viewRlTab3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_4, "method 'onViewClicked'");
        viewLlTab4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tab_5, "method 'onViewClicked'");
        viewLlTab5 = view;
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
        CompanyMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_company_main = null;
        target.tvText1 = null;
        target.tvText2 = null;
        target.tvText3 = null;
        target.tvText4 = null;
        target.tvText5 = null;
        target.ivIcon1 = null;
        target.ivIcon2 = null;
        target.ivIcon3 = null;
        target.ivIcon4 = null;
        target.ivIcon5 = null;
        target.tv_mas_num = null;

        viewLlTab1.setOnClickListener(null);
        viewLlTab1 = null;
        viewLlTab2.setOnClickListener(null);
        viewLlTab2 = null;
        viewRlTab3.setOnClickListener(null);
        viewRlTab3 = null;
        viewLlTab4.setOnClickListener(null);
        viewLlTab4 = null;
        viewLlTab5.setOnClickListener(null);
        viewLlTab5 = null;
    }
}
