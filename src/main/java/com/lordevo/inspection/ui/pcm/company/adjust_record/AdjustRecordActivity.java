/*
 * Shows the adjust records in a vertical list inside a loading layout that switches between the
 * data and an empty message. initView sets up the toolbar, the layout manager and the loading
 * layout, and initData attaches the adapter to the activity's own records list and asks the
 * presenter to load. The presenter answers with showRecords for a non-empty list, or with
 * showMessageRes(69683) for a null or empty one, so both callbacks rely on loadingLayout and
 * recordAdapter already being set.
 */
package com.lordevo.inspection.ui.pcm.company.adjust_record;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.AdjustRecordListAdapter;
import com.lordevo.inspection.bean.AdjustRecord;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 调整记录
 */
public class AdjustRecordActivity extends BaseActivity<AdjustRecordContract.AdjustRecordView, AdjustRecordPresenterImpl> implements AdjustRecordContract.AdjustRecordView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    AdjustRecordListAdapter recordAdapter;
    DefaultLoadingLayout loadingLayout;
    /**
     * The adapter reads this same list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    List<AdjustRecord> records = new ArrayList<>();

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_adjust_record;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rl_content);
        loadingLayout.hideEmptyAgreen();
        // The error state shows no button, since loadRecords is called only once, from initData.
        loadingLayout.hideErrorButton();
    }

    @Override
    protected void initData() {
        // The adapter is attached before loadRecords so that a reply never finds recordAdapter
        // null.
        rcvList.setAdapter(recordAdapter = new AdjustRecordListAdapter(this, records));
        mPresenter.loadRecords();
    }

    @Override
    protected AdjustRecordPresenterImpl createPresenter() {
        return new AdjustRecordPresenterImpl(this);
    }

    @Override
    public void showRecords(List<AdjustRecord> records) {
        loadingLayout.onShowData();
        // The incoming list is copied: if 5 rows were shown and 3 records arrive, the list ends
        // with those 3.
        this.records.clear();
        this.records.addAll(records);
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Codes other than 69683 are ignored and leave the screen as it is.
     */
    @Override
    public void showMessageRes(int code) {
        // 69683: the presenter found no records
        if (code == 69683) {
            loadingLayout.onEmpty("暂无调整记录");
            this.records.clear();
            recordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Has no effect on this screen.
     */
    @Override
    public void hideMessage() {

    }
}
