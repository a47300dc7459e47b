/*
 * Wires the home fragment's layout to its fields and its click handling. The constructor looks up
 * each view in the source view by resource id and stores it in the matching field of the target
 * fragment. For tappable views it also installs a debouncing listener that passes the tapped view
 * to the fragment's single onViewClicked method. Views that carry a listener are also held in this
 * object's own fields. That lets unbind strip every listener and null every field it set, so no
 * reference leads from the views back to the fragment; unbind works only once.
 */
package com.lordevo.inspection.ui.pcm.main.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lordevo.inspection.R;
import com.lordevo.inspection.views.MapRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * An instance serves one fragment and one view tree: the constructor binds them, and the Unbinder
 * interface gives the owner a single call to release everything.
 */
public class EPBHomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until unbind, and unbind treats
     * null here as proof that it already ran.
     */
    private EPBHomeFragment target;

    /**
     * Holders for the clickable views, kept only so unbind can remove their listeners; each is set
     * once in the constructor and nulled in unbind. The holders from ivGgCloseView down are not
     * assigned to any fragment field, so for those views this is the binding's only reference.
     */
    private View rlGgView;
    private View llAllCompanyView;
    private View tvSeeCompanyView;
    private View tvSingleErrDecView;
    private View tvErrStartDayView;
    private View tvErrEndDayView;
    private View tvSeeMoreErrInfoView;
    private View tvSsbbView;
    private View tvRbbView;
    private View tvDrbbView;
    private View tvDayErrTimeView;
    private View ivGgCloseView;
    private View ivMemberInfoView;
    private View llGfxContentView;
    private View llZfxContentView;
    private View llDfxContentView;
    private View llWfxContentView;
    private View llOneLevelView;
    private View llTwoLevelView;
    private View tvSeeSfscView;

    /**
     * Must run on the main thread because it reads views and sets listeners. Every lookup is
     * required: a missing id, or a view whose class does not fit the field, makes the library
     * throw with the quoted description naming the field. The layout behind source and the
     * fragment's fields must therefore agree before this runs.
     */
    @UiThread
    public EPBHomeFragment_ViewBinding(final EPBHomeFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGgContent = Utils.findRequiredViewAsType(source, R.id.tv_gg_content, "field 'tvGgContent'", TextView.class);
        // The view is fetched untyped first so the same reference can be cast into the fragment
        // field and also kept in rlGgView for unbinding. The local variable view is reused for
        // each clickable view that follows.
        View view = Utils.findRequiredView(source, R.id.rl_gg, "field 'rlGg' and method 'onViewClicked'");
        target.rlGg = Utils.castView(view, R.id.rl_gg, "field 'rlGg'", RelativeLayout.class);
        rlGgView = view;
        // Every listener forwards to the same onViewClicked, so the fragment must tell taps apart
        // by the view passed in, for example by its id. The debouncing base class ignores clicks
        // that arrive before the main thread has finished with the previous one, so a fast double
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures target, so the view tree holds a reference to
                // the fragment until unbind clears the listener.
                target.onViewClicked(p0);
            }
        });
        target.tvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tvCompanyNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_all_company, "field 'llAllCompany' and method 'onViewClicked'");
        target.llAllCompany = Utils.castView(view, R.id.ll_all_company, "field 'llAllCompany'", LinearLayout.class);
        llAllCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The map and refresh layouts are bound by type only and get no listener here.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_see_company, "field 'tvSeeCompany' and method 'onViewClicked'");
        target.tvSeeCompany = Utils.castView(view, R.id.tv_see_company, "field 'tvSeeCompany'", TextView.class);
        tvSeeCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // map_rl is bound as the custom MapRelativeLayout, so the fragment field must be declared
        // as that type or a supertype, and the layout must hold that class at this id.
        target.map_rl = Utils.findRequiredViewAsType(source, R.id.map_rl, "field 'map_rl'", MapRelativeLayout.class);
        // These count and summary text views are display-only; none of them gets a listener.
        target.tvGfxCount = Utils.findRequiredViewAsType(source, R.id.tv_gfx_count, "field 'tvGfxCount'", TextView.class);
        target.tvZfxCount = Utils.findRequiredViewAsType(source, R.id.tv_zfx_count, "field 'tvZfxCount'", TextView.class);
        target.tvDfxCount = Utils.findRequiredViewAsType(source, R.id.tv_dfx_count, "field 'tvDfxCount'", TextView.class);
        target.tvWfxCount = Utils.findRequiredViewAsType(source, R.id.tv_wfx_count, "field 'tvWfxCount'", TextView.class);
        target.tvProductDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_product_device_count, "field 'tvProductDeviceCount'", TextView.class);
        target.tvZwDeviceCount = Utils.findRequiredViewAsType(source, R.id.tv_zw_device_count, "field 'tvZwDeviceCount'", TextView.class);
        target.tv_division_name = Utils.findRequiredViewAsType(source, R.id.tv_division_name, "field 'tv_division_name'", TextView.class);
        target.tv_total_equips_num = Utils.findRequiredViewAsType(source, R.id.tv_total_equips_num, "field 'tv_total_equips_num'", TextView.class);
        target.tv_terminal_num = Utils.findRequiredViewAsType(source, R.id.tv_terminal_num, "field 'tv_terminal_num'", TextView.class);
        target.tv_first_warn_num = Utils.findRequiredViewAsType(source, R.id.tv_first_warn_num, "field 'tv_first_warn_num'", TextView.class);
        target.tv_second_warn_num = Utils.findRequiredViewAsType(source, R.id.tv_second_warn_num, "field 'tv_second_warn_num'", TextView.class);
        target.tv_pending_warn_num = Utils.findRequiredViewAsType(source, R.id.tv_pending_warn_num, "field 'tv_pending_warn_num'", TextView.class);
        target.tv_processed_warn_num = Utils.findRequiredViewAsType(source, R.id.tv_processed_warn_num, "field 'tv_processed_warn_num'", TextView.class);
        // The same three steps repeat for each clickable field from here on: look up the view
        // untyped, cast it into the fragment field, and keep it in a holder before attaching the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_single_err_dec, "field 'tv_single_err_dec' and method 'onViewClicked'");
        target.tv_single_err_dec = Utils.castView(view, R.id.tv_single_err_dec, "field 'tv_single_err_dec'", TextView.class);
        tvSingleErrDecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_err_info is bound without a listener, unlike its neighbours tv_single_err_dec and
        // tv_err_start_day.
        target.ll_err_info = Utils.findRequiredViewAsType(source, R.id.ll_err_info, "field 'll_err_info'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_err_start_day, "field 'tv_err_start_day' and method 'onViewClicked'");
        target.tv_err_start_day = Utils.castView(view, R.id.tv_err_start_day, "field 'tv_err_start_day'", TextView.class);
        tvErrStartDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_err_end_day, "field 'tv_err_end_day' and method 'onViewClicked'");
        target.tv_err_end_day = Utils.castView(view, R.id.tv_err_end_day, "field 'tv_err_end_day'", TextView.class);
        tvErrEndDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_see_more_err_info, "field 'tv_see_more_err_info' and method 'onViewClicked'");
        target.tv_see_more_err_info = Utils.castView(view, R.id.tv_see_more_err_info, "field 'tv_see_more_err_info'", TextView.class);
        tvSeeMoreErrInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ssbb, "field 'tv_ssbb' and method 'onViewClicked'");
        target.tv_ssbb = Utils.castView(view, R.id.tv_ssbb, "field 'tv_ssbb'", TextView.class);
        tvSsbbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rbb, "field 'tv_rbb' and method 'onViewClicked'");
        target.tv_rbb = Utils.castView(view, R.id.tv_rbb, "field 'tv_rbb'", TextView.class);
        tvRbbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_drbb, "field 'tv_drbb' and method 'onViewClicked'");
        target.tv_drbb = Utils.castView(view, R.id.tv_drbb, "field 'tv_drbb'", TextView.class);
        tvDrbbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five layouts are bound for direct access only; taps on them are not routed
        // anywhere by this binding.
        target.ll_rbb_time = Utils.findRequiredViewAsType(source, R.id.ll_rbb_time, "field 'll_rbb_time'", LinearLayout.class);
        target.ll_ssbb_content = Utils.findRequiredViewAsType(source, R.id.ll_ssbb_content, "field 'll_ssbb_content'", LinearLayout.class);
        target.ll_rbb_content = Utils.findRequiredViewAsType(source, R.id.ll_rbb_content, "field 'll_rbb_content'", LinearLayout.class);
        target.ll_drbb_content = Utils.findRequiredViewAsType(source, R.id.ll_drbb_content, "field 'll_drbb_content'", LinearLayout.class);
        target.ll_drbb_time = Utils.findRequiredViewAsType(source, R.id.ll_drbb_time, "field 'll_drbb_time'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_day_err_time, "field 'tv_day_err_time' and method 'onViewClicked'");
        target.tv_day_err_time = Utils.castView(view, R.id.tv_day_err_time, "field 'tv_day_err_time'", TextView.class);
        tvDayErrTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The recycler view is bound by type only; its adapter and item clicks are not set up
        // here.
        target.rcv_err_company_list = Utils.findRequiredViewAsType(source, R.id.rcv_err_company_list, "field 'rcv_err_company_list'", RecyclerView.class);
        // The description now names only the method. These views get a listener but no fragment
        // field, so the cast step is skipped and the holder is the only thing this binding keeps.
        view = Utils.findRequiredView(source, R.id.iv_gg_close, "method 'onViewClicked'");
        ivGgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_member_info, "method 'onViewClicked'");
        ivMemberInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four content rows and the two level rows that follow get identical listeners, so the
        // fragment's onViewClicked must list each of their ids to react to them.
        view = Utils.findRequiredView(source, R.id.ll_gfx_content, "method 'onViewClicked'");
        llGfxContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zfx_content, "method 'onViewClicked'");
        llZfxContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dfx_content, "method 'onViewClicked'");
        llDfxContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wfx_content, "method 'onViewClicked'");
        llWfxContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_one_level, "method 'onViewClicked'");
        llOneLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_two_level, "method 'onViewClicked'");
        llTwoLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the last listener installed. A new clickable view needs a holder field, a lookup
        // here and a matching clear-and-null pair in unbind, or its listener would outlive the
        // binding.
        view = Utils.findRequiredView(source, R.id.tv_see_sfsc, "method 'onViewClicked'");
        tvSeeSfscView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Overrides must call this method. It reads target into a local before clearing this.target,
     * so the fragment's fields can still be nulled afterwards. A second call finds null and throws
     * IllegalStateException instead of touching the views again.
     */
    @Override
    @CallSuper
    public void unbind() {
        EPBHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fragment's fields releases its hold on the old view tree; fragment code that
        // reads these fields after unbind gets null.
        target.tvTitle = null;
        target.tvGgContent = null;
        target.rlGg = null;
        target.tvCompanyNum = null;
        target.llAllCompany = null;
        // The map view is only dereferenced here; any lifecycle calls it needs are not made by
        // this binding.
        target.mMapView = null;
        target.refreshlayout = null;
        target.tvSeeCompany = null;
        target.scrollView = null;
        target.map_rl = null;
        target.tvGfxCount = null;
        target.tvZfxCount = null;
        target.tvDfxCount = null;
        target.tvWfxCount = null;
        target.tvProductDeviceCount = null;
        target.tvZwDeviceCount = null;
        target.tv_division_name = null;
        target.tv_total_equips_num = null;
        target.tv_terminal_num = null;
        target.tv_first_warn_num = null;
        target.tv_second_warn_num = null;
        target.tv_pending_warn_num = null;
        target.tv_processed_warn_num = null;
        target.tv_single_err_dec = null;
        target.ll_err_info = null;
        target.tv_err_start_day = null;
        target.tv_err_end_day = null;
        target.tv_see_more_err_info = null;
        target.tv_ssbb = null;
        target.tv_rbb = null;
        target.tv_drbb = null;
        target.ll_rbb_time = null;
        target.ll_ssbb_content = null;
        target.ll_rbb_content = null;
        target.ll_drbb_content = null;
        target.ll_drbb_time = null;
        target.tv_day_err_time = null;
        target.rcv_err_company_list = null;

        // Clearing each listener drops the reference from the view back to the fragment, and
        // nulling the holder drops this binding's reference to the view. Every holder is non-null
        // at this point, because the constructor either sets all of them or throws before an
        // instance exists.
        rlGgView.setOnClickListener(null);
        rlGgView = null;
        llAllCompanyView.setOnClickListener(null);
        llAllCompanyView = null;
        tvSeeCompanyView.setOnClickListener(null);
        tvSeeCompanyView = null;
        tvSingleErrDecView.setOnClickListener(null);
        tvSingleErrDecView = null;
        tvErrStartDayView.setOnClickListener(null);
        tvErrStartDayView = null;
        tvErrEndDayView.setOnClickListener(null);
        tvErrEndDayView = null;
        tvSeeMoreErrInfoView.setOnClickListener(null);
        tvSeeMoreErrInfoView = null;
        tvSsbbView.setOnClickListener(null);
        tvSsbbView = null;
        tvRbbView.setOnClickListener(null);
        tvRbbView = null;
        tvDrbbView.setOnClickListener(null);
        tvDrbbView = null;
        tvDayErrTimeView.setOnClickListener(null);
        tvDayErrTimeView = null;
        ivGgCloseView.setOnClickListener(null);
        ivGgCloseView = null;
        ivMemberInfoView.setOnClickListener(null);
        ivMemberInfoView = null;
        llGfxContentView.setOnClickListener(null);
        llGfxContentView = null;
        llZfxContentView.setOnClickListener(null);
        llZfxContentView = null;
        llDfxContentView.setOnClickListener(null);
        llDfxContentView = null;
        llWfxContentView.setOnClickListener(null);
        llWfxContentView = null;
        llOneLevelView.setOnClickListener(null);
        llOneLevelView = null;
        llTwoLevelView.setOnClickListener(null);
        llTwoLevelView = null;
        // The release order mirrors the binding order in the constructor, which makes it easy to
        // check that every holder is cleared.
        tvSeeSfscView.setOnClickListener(null);
        tvSeeSfscView = null;
    }
}
