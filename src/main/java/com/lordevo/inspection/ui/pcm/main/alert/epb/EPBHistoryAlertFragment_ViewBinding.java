/*
 * Connects EPBHistoryAlertFragment to its inflated layout. The constructor fetches each required
 * view from the root by id and assigns it to the fragment's field. It gives six rows or buttons a
 * click listener that forwards to the fragment's onViewClicked. unbind nulls every view field,
 * removes those six listeners and clears the target, after which a further call throws. A missing
 * id or a view of the wrong type makes construction throw, naming the field it was looking for.
 */
package com.lordevo.inspection.ui.pcm.main.alert.epb;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lordevo.inspection.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EPBHistoryAlertFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private EPBHistoryAlertFragment target;

    /**
     * References to the six clickable views, held so unbind can remove their listeners. Only the
     * area row also has a fragment field, and that field is nulled before the listeners are
     * cleared.
     */
    private View viewLlTime;
    private View viewTvSearchHistory;
    private View viewLlArea;
    private View viewLlOperate;
    private View viewLlSbStatus;
    private View viewLlGjhsStatus;

    @UiThread
    public EPBHistoryAlertFragment_ViewBinding(final EPBHistoryAlertFragment target, View source) {
        this.target = target;

        View view;
        // Plain fields use a typed lookup that checks the view's class against the declared type
        // before assigning it.
        target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        // The area row is both stored in ll_area and made clickable, so it is fetched untyped
        // once, then cast for the field and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onViewClicked'");
        target.ll_area = Utils.castView(view, R.id.ll_area, "field 'll_area'", LinearLayout.class);
        viewLlArea = view;
        // Debouncing lets the first click through and drops further ones until the main thread has
        // run its next posted task, so a double tap runs onViewClicked once. Each listener passes
        // its own view so the fragment can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_down1 = Utils.findRequiredViewAsType(source, R.id.iv_down1, "field 'iv_down1'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_history_search, "field 'etSearch'", EditText.class);
        target.rb_level1 = Utils.findRequiredViewAsType(source, R.id.rb_level1, "field 'rb_level1'", RadioButton.class);
        target.rb_level2 = Utils.findRequiredViewAsType(source, R.id.rb_level2, "field 'rb_level2'", RadioButton.class);
        target.rg_level = Utils.findRequiredViewAsType(source, R.id.rg_level, "field 'rg_level'", RadioGroup.class);
        target.tv_operate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'tv_operate'", TextView.class);
        target.tv_sb_status = Utils.findRequiredViewAsType(source, R.id.tv_sb_status, "field 'tv_sb_status'", TextView.class);
        target.tv_gjhs_status = Utils.findRequiredViewAsType(source, R.id.tv_gjhs_status, "field 'tv_gjhs_status'", TextView.class);
        // The time row, the search button and the operate, sb-status and gjhs-status rows have no
        // fragment field; they are bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
        viewLlTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_history, "method 'onViewClicked'");
        viewTvSearchHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_operate, "method 'onViewClicked'");
        viewLlOperate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sb_status, "method 'onViewClicked'");
        viewLlSbStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gjhs_status, "method 'onViewClicked'");
        viewLlGjhsStatus = view;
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
        EPBHistoryAlertFragment target = this.target;
        // The target is read and cleared first, so unbind succeeds once; a second call finds null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the view tree be collected even if the fragment instance
        // outlives its view.
        target.rcvList = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.refreshlayout = null;
        target.tv_area = null;
        target.ll_area = null;
        target.iv_down1 = null;
        target.etSearch = null;
        target.rb_level1 = null;
        target.rb_level2 = null;
        target.rg_level = null;
        target.tv_operate = null;
        target.tv_sb_status = null;
        target.tv_gjhs_status = null;

        // The listeners are removed as well, because each anonymous listener captures the
        // fragment.
        viewLlTime.setOnClickListener(null);
        viewLlTime = null;
        viewTvSearchHistory.setOnClickListener(null);
        viewTvSearchHistory = null;
        viewLlArea.setOnClickListener(null);
        viewLlArea = null;
        viewLlOperate.setOnClickListener(null);
        viewLlOperate = null;
        viewLlSbStatus.setOnClickListener(null);
        viewLlSbStatus = null;
        viewLlGjhsStatus.setOnClickListener(null);
        viewLlGjhsStatus = null;
    }
}
