/*
 * Shows the line changes recorded for one alert in a pull-to-refresh list. initData reads the
 * config id and the alert start and end times from the launching intent, builds the adapter and
 * asks the presenter to load. The presenter answers through showLineChanges with rows, through
 * showMessageRes with the code 69713 to empty the list, through showMessage with toast text, and
 * through hideMessage to end the refresh.
 */
package com.lordevo.inspection.ui.pcm.company.alert_detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.AlertLineChangeListAdapter;
import com.lordevo.inspection.bean.AlertLineChangeInfo;
import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.GetAlertDetailData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.SendSMSInfo;
import com.lordevo.inspection.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * PCM 告警线路变更详情
 */
public class AlertLineChangeDetailActivity extends BaseActivity<AlertDetailContract.View2, AlertDetailPresenter> implements AlertDetailContract.View2 {

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Created in initData, after initView, and only when the intent supplies a config id or a
     * start time; it shares lineChangeList by reference.
     */
    AlertLineChangeListAdapter adapter;
    /**
     * Backing list handed to the adapter; it is updated in place and never reassigned, so the
     * adapter keeps seeing the current rows.
     */
    List<AlertLineChangeInfo> lineChangeList = new ArrayList<>();
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private String configId;       // 线路配置id
    private String warnStartTime;   // 告警开启时间
    private String warnEndTime;     // 告警结束时间

    @Override
    public void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatusList) {

    }

    @Override
    public void showTransitStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatusList) {

    }

    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> imageList) {

    }

    @Override
    public void showSmsList(List<SendSMSInfo> smsInfoList) {

    }

    @Override
    public void showLineChanges(List<AlertLineChangeInfo> lineChangeList) {
        // Switches from the empty placeholder back to the list before the new rows are drawn.
        ll_no_data.setVisibility(View.GONE);
        rcvList.setVisibility(View.VISIBLE);
        // Replaces the contents rather than the list object, then a full notifyDataSetChanged
        // redraws every row; an empty incoming list leaves the RecyclerView visible with no rows.
        this.lineChangeList.clear();
        this.lineChangeList.addAll(lineChangeList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(int code, String msg) {

    }

    @Override
    public void showAlertDetail(GetAlertDetailData.AlertDetailData data) {

    }

    @Override
    public void showAlertDetailForEdit(GetAlertDetailData.AlertDetailData data) {

    }

    @Override
    public void showSubmitResult(boolean success) {

    }

    @Override
    public void showReadResult(boolean success, int alertConfigId) {

    }

    @Override
    public void hideMessage() {
        // Ends the pull-to-refresh indicator that the refresh listener set in initView started.
        refreshlayout.finishRefresh();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showMessageRes(int msgRes) {
        // Only the code 69713 is handled: it clears the shown rows and swaps the list for the
        // placeholder; every other code is ignored, with no toast.
        if (msgRes == 69713) {
            lineChangeList.clear();
            adapter.notifyDataSetChanged();
            ll_no_data.setVisibility(View.VISIBLE);
            rcvList.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_alert_line_change_detail;
    }

    @Override
    protected AlertDetailPresenter createPresenter() {
        return new AlertDetailPresenter(this);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        // Pulling down reissues the same query with the intent values read in initData.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadLineChanges();
            }
        });
    }

    @Override
    protected void initData() {
        configId = getIntent().getStringExtra("configId");
        warnStartTime = getIntent().getStringExtra("warnStartTime");
        warnEndTime = getIntent().getStringExtra("warnEndTime");
        // With neither a config id nor a start time, the screen shows the placeholder, disables
        // pulling and skips adapter creation and loading; an end time alone does not count.
        if (TextUtils.isEmpty(configId) && TextUtils.isEmpty(warnStartTime)) {
            ll_no_data.setVisibility(View.VISIBLE);
            refreshlayout.setEnableRefresh(false);
            return;
        }
        adapter = new AlertLineChangeListAdapter(this, lineChangeList);
        rcvList.setAdapter(adapter);
        loadLineChanges();
    }


    @Override
    protected boolean isTranslucent() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    private void loadLineChanges() {
        // Logs the three query values before passing them unchanged to the presenter; any of them
        // may be null when its extra is absent.
        LogUtils.debug("configId="+configId+",warnStartTime="+warnStartTime+",warnEndTime="+warnEndTime);
        presenter.loadLineChanges(configId, warnStartTime, warnEndTime);
    }
}
