/*
 * Lists the SMS records sent for one alert, with pull-to-refresh. The warnId comes from the
 * launching intent. Each load and each refresh calls AlertDetailPresenter.loadSmsList. Only two
 * result callbacks do anything here: showSmsList replaces the rows, and showMessageRes with the
 * presenter's empty-result id clears them and shows the no-data panel. hideMessage ends the
 * refresh animation.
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
import com.lordevo.inspection.adapter.AlertSendSMSListAdapter;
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

public class SendSMSDetailActivity extends BaseActivity<AlertDetailContract.View2, AlertDetailPresenter> implements AlertDetailContract.View2 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private String warnId;

    AlertSendSMSListAdapter adapter;
    /**
     * The adapter holds this same list instance, so the list is changed in place and then followed
     * by notifyDataSetChanged.
     */
    List<SendSMSInfo> smsList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_alert_send_sms_detail;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isTopViewEnabled() {
        return true;
    }

    @Override
    protected void initView() {

        initToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // A refresh reissues the request for the warnId stored in initData.
                fetchSmsList();

            }
        });
    }

    @Override
    protected void initData() {
        warnId = getIntent().getStringExtra("warnId");

        // A missing or empty warnId stops setup here, so no adapter is created and no request is
        // sent.
        if (TextUtils.isEmpty(warnId)) {
            ll_no_data.setVisibility(View.VISIBLE);
            return;
        }

        adapter = new AlertSendSMSListAdapter(this, smsList);
        rcvList.setAdapter(adapter);

        fetchSmsList();
    }

    private void fetchSmsList() {
        LogUtils.debug("warnId=" + warnId);
        presenter.loadSmsList(warnId);
    }

    @Override
    protected AlertDetailPresenter createPresenter() {
        return new AlertDetailPresenter(this);
    }

    /**
     * Errors are not shown on this screen.
     */
    @Override
    public void showError(int requestType, String errorMsg) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void hideMessage() {
        refreshlayout.finishRefresh();
    }

    @Override
    public void showAlertDetail(GetAlertDetailData.AlertDetailData data) {

    }

    @Override
    public void showAlertDetailForEdit(GetAlertDetailData.AlertDetailData data) {

    }

    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> list) {

    }

    @Override
    public void showLineChanges(List<AlertLineChangeInfo> list) {

    }

    @Override
    public void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> list) {

    }

    @Override
    public void showTransitStatus(List<GetLineDeviceStatusData.DeviceStatus> dataList) {

    }

    @Override
    public void showReadResult(boolean success, int position) {

    }

    @Override
    public void showSubmitResult(boolean success) {

    }

    @Override
    public void showSmsList(List<SendSMSInfo> list) {

        // The no-data panel and the list swap visibility, because an earlier empty result may have
        // hidden the list.
        ll_no_data.setVisibility(View.GONE);
        rcvList.setVisibility(View.VISIBLE);
        smsList.clear();
        smsList.addAll(list);

        // The list is cleared before the new rows are added, so a refresh replaces the contents
        // rather than appending to them.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessageRes(int messageId) {

        // Only the id loadSmsList sends for a null or empty result is handled; any other id is
        // ignored. Clearing the rows keeps stale entries from an earlier load from showing under
        // the no-data panel.
        if (messageId == 69714) {
            smsList.clear();
            adapter.notifyDataSetChanged();

            ll_no_data.setVisibility(View.VISIBLE);
            rcvList.setVisibility(View.GONE);
        }
    }
}
