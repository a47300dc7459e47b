/*
 * Starts a maintenance task once the matching equipment code is scanned. Tapping the start area
 * requests camera and storage permission and opens ScanerCodeActivity with event code 4196. The
 * scanned text returns through MTDAEvent and checkScanCode checks it against the task's equipment
 * id and task type. It is then handed to the presenter, whose non-null showStartDetail result
 * opens the next screen. Event 4197 closes this screen, and a self-rescheduling handler keeps the
 * clock text current.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.do_maintain;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.inspection.scanercode.ScanerCodeActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.ShadowLayout;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the task and a live clock. Scanning the matching equipment QR code loads the start detail
 * and opens MaintainStartDo2Activity.
 */
public class MaintainToDoActivity extends BaseActivity<MaintainContract.MaintainView, MaintainPresenterImpl> implements MaintainContract.MaintainView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.shadowlayout)
    ShadowLayout shadowlayout;
    /**
     * Created on the first tap and reused for later permission requests.
     */
    RxPermissions permissions;
    /**
     * Read from the "maintain" intent extra in initData; checkScanCode compares scanned codes
     * against it only when it is non-null.
     */
    MaintainList.Maintain maintain;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_maintain_to_do;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    /**
     * Each message of type 1 refreshes tvCurrentTime and schedules the next one a second later, so
     * the clock keeps itself running. onDestroy removes pending messages and nulls the field, and
     * the null checks stop a message already being handled from touching cleared views or
     * rescheduling.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                String cuTime = DateUtils.getCurrentTime();
                if (tvCurrentTime != null) {
                    tvCurrentTime.setText(cuTime);
                }
                if (timeHandler != null) {
                    timeHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    /**
     * 扫码检测是不是当前的保养任务
     *
     * @param qrCode 二维码内容，用&分割
     */
    private void checkScanCode(String qrCode) {
        // Example: "GGES&E01&T2" splits into three parts, giving equipment id E01 and task type
        // T2; the first part is not checked here. Fewer than three parts is rejected with a toast.
        String[] params = qrCode.split("&");
        if (params.length < 3) {
            ToastUtils.show("无效的二维码");
            return;
        }
        String equipId = params[1];
        String maintainType = params[2];
        // 已经初始化了数据
        if (maintain != null) {
            if (!TextUtils.equals(equipId, maintain.getEquipId())) {
                ToastUtils.show("二维码不匹配");
                return;
            }
            if (!TextUtils.equals(maintainType, maintain.getTaskType())) {
                ToastUtils.show("二维码不匹配");
                return;
            }
        }
        // The user id is passed as the first argument, but MaintainPresenterImpl does not put it
        // into the request.
        presenter.loadStartDetail(AppContext.getInstance().getTokenInfo().getId(), equipId, maintainType);
    }

    @Subscribe
    public void MTDAEvent(EventBean bean) {
        // 4196 matches the eventCode given to ScanerCodeActivity in onViewClicked, so this branch
        // receives the scan result. The object is cast to String, and empty text or text without
        // "GGES" is rejected before checkScanCode.
        if (bean.getEvent() == 4196) {
            String qrCode = (String) bean.getObj();
            if (!TextUtils.isEmpty(qrCode)) {
                if (qrCode.contains("GGES")) {
                    checkScanCode(qrCode);
                } else {
                    ToastUtils.show("无效的二维码");
                }
            } else {
                ToastUtils.show("无效的二维码");
            }
        }
        // Event 4197 closes this screen; both checks run independently for every event received.
        if (bean.getEvent() == 4197) {
            this.finish();
        }
    }

    @Override
    public void showMaintain(MaintainList.Maintain maintain) {

    }

    @Override
    public void showStartDetail(MaintainList.Maintain maintain) {
        // The record is passed on under the key "Maintain" with a capital M, which differs from
        // the "maintain" key this screen reads in initData.
        if (maintain != null) {
            Intent intent = new Intent(this, MaintainStartDo2Activity.class);
            intent.putExtra("Maintain", maintain);
            startActivity(intent);
        } else {
            ToastUtils.show("获取任务详情失败");
        }
    }

    @Override
    public void onSubmitDone(boolean isFinished) {

    }

    @Override
    protected MaintainPresenterImpl createPresenter() {
        return new MaintainPresenterImpl(this);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
    }

    @Override
    protected void initData() {
        // Registered before any scan starts so that results posted back reach MTDAEvent.
        EventHelper.register(this);
        // The extra must be present, since the next lines read from it without a null check.
        maintain = (MaintainList.Maintain) getIntent().getSerializableExtra("maintain");
        tv_device_name.setText(maintain.getEquipName());
        tv_type.setText(maintain.getMaintainType());
        String dateTime = DateUtils.getCurrentDate();
        tvTime.setText(dateTime);
        String cuTime = DateUtils.getCurrentTime();
        tvCurrentTime.setText(cuTime);
        // Starts the one-second refresh loop handled by timeHandler.
        timeHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeHandler != null) {
            // Removing all pending messages stops the loop, and nulling the field makes a message
            // already in progress skip its reschedule.
            timeHandler.removeCallbacksAndMessages(null);
            timeHandler = null;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showMessageRes(int resId) {

    }

    @Override
    public void hideMessage() {

    }

    @OnClick(R.id.ll_start)
    public void onViewClicked() {
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        // The scanner opens only if both camera and write-storage permissions are granted;
        // otherwise a toast reports the refusal.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(this, ScanerCodeActivity.class);
                        // Tells the scanner to report back with event 4196, the code MTDAEvent
                        // listens for.
                        intent.putExtra("eventCode", 4196);
                        this.startActivity(intent);
                    } else {
                        ToastUtils.show("未授权使用相机和储存权限");
                    }
                });
    }
}
