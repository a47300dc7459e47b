/*
 * Loads today's detail for the point id from the mPointId extra, in the current company, then
 * fills the counters and the record list in showPointDetail. records is the same list object the
 * adapter holds, so it is cleared and refilled in place before notifyDataSetChanged. Tapping a
 * record that has a time opens checkDetailClass with the point name, the record and the point id.
 * pointName stays empty until a detail arrives.
 */
package com.lordevo.inspection.ui.inspection.home_point_detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INInspectionRecordListAdapter;
import com.lordevo.inspection.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.inspection.bean.in_bean.GetINPointDetail;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检点详情：今天的正常、异常、漏检次数与巡检记录，点击有巡检时间的记录查看那次巡检。
 * extra: mPointId
 */
public class INHomePointDetailActivity extends BaseActivity<HomePointDetailContract.PointDetailView, PointDetailPresenterImpl>
        implements HomePointDetailContract.PointDetailView {

    TextView tvPointName;
    TextView tvNormalCount;
    TextView tvAbnormalCount;
    TextView tvMissCount;
    RecyclerView rcvList;
    DefaultLoadingLayout loadingLayout;
    INInspectionRecordListAdapter adapter;
    /**
     * Shared with the adapter. Change its contents, never replace the list itself, or the adapter
     * stops seeing updates.
     */
    List<GetINPointDetail.PointINRecord> records = new ArrayList<>();
    String pointId;
    String pointName = "";
    /**
     * 点击记录打开的巡检详情；横屏的点位详情打开横屏的
     */
    Class<?> checkDetailClass = INPointCheckDetailActivity.class;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_home_point_detail;
    }

    @Override
    protected PointDetailPresenterImpl createPresenter() {
        return new PointDetailPresenterImpl(this);
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected void initView() {
        initToolbar(findViewById(R.id.toolbar));
        tvPointName = findViewById(R.id.tv_point_name);
        tvNormalCount = findViewById(R.id.tv_normal_count);
        tvAbnormalCount = findViewById(R.id.tv_abnormal_count);
        tvMissCount = findViewById(R.id.tv_miss_count);
        rcvList = findViewById(R.id.rcv_list);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        // Wraps rcvList so it can be swapped for an empty-state view on a white background.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rcvList);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(Color.WHITE);
    }

    @Override
    protected void initData() {
        pointId = getIntent().getStringExtra("mPointId");
        // The adapter is created here, after initView, around the shared records list.
        rcvList.setAdapter(adapter = new INInspectionRecordListAdapter(this, records));
        adapter.setItemClickListener((view, position) -> {
            GetINPointDetail.PointINRecord record = records.get(position);
            // 没有巡检时间（空或“-”）的记录没有可看的巡检
            if (TextUtils.isEmpty(record.getTime()) || TextUtils.equals("-", record.getTime())) {
                return;
            }
            Intent intent = new Intent(this, checkDetailClass);
            intent.putExtra("pointName", pointName);
            // The record is passed whole as an extra, so its bean type must stay storable in an
            // Intent.
            intent.putExtra("PointINRecord", record);
            intent.putExtra("mPointId", pointId);
            startActivity(intent);
        });
        // Requires a company to be set in AppContext. The date comes from DateUtils.getToday(), so
        // all counts and records are for today only.
        presenter.loadPointDetail(AppContext.getInstance().getCompany().getId(), pointId, DateUtils.getToday());
    }

    @Override
    public void showPointDetail(GetINPointDetail.INPointDetail pointDetail) {
        // Cleared first, so a null detail or a null record list ends with an empty list and the
        // empty state instead of stale rows. The counter texts keep their previous values in that
        // case.
        records.clear();
        if (pointDetail != null) {
            pointName = pointDetail.getPointName();
            tvPointName.setText(pointName);
            // Each count is concatenated with an empty string to make it text. An int passed to
            // setText would be treated as a string resource id.
            tvNormalCount.setText("" + pointDetail.getNormalCount());
            tvAbnormalCount.setText("" + pointDetail.getAbnormalCount());
            tvMissCount.setText("" + pointDetail.getMissCount());
            if (pointDetail.getRecordList() != null) {
                records.addAll(pointDetail.getRecordList());
            }
        }
        adapter.notifyDataSetChanged();
        // The empty state depends only on the record list, so a point with non-zero counts but no
        // records still shows it.
        if (records.size() == 0) {
            loadingLayout.onEmpty("暂无巡检记录");
        } else {
            loadingLayout.onShowData();
        }
    }

    @Override
    public void showPointImages(GetINCompanyImageDetail.INCompanyImagePoint pointImage) {

    }

    @Override
    public void showMessage(String message) {
        // Presenter messages appear as toasts on this screen.
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int resId) {

    }

    @Override
    public void hideMessage() {

    }
}
