/*
 * Shows one maintenance record loaded by `recordId` and, when opened with the `isFromHBConfirm`
 * extra, lets the user draw an hb signature and submit it. `initData` reads the extras and asks
 * the presenter for the record. The presenter answers through `showMaintain`, which fills the
 * views and stores `maintain`; every click branch waits for that field. Tapping `iv_hb_sign` opens
 * the signing screen, and its event 4194 leaves the image path in `signPath`. Commit uploads that
 * file on a pool thread, and handler message 6 then builds the submit request; `onSubmitResult`
 * closes the screen on success.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.ReportYWShowImageVideoAdapter;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.bean.MaintainSubmitModel;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.bean.ViewToImage;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.common.play_video.PlayVideoActivity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.inspection.ui.pcm.company.maintain.maintain_sign.MaintainSignActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.dialog.ProgressDialog;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageLoader;
import com.norvabex.baselib.utils.ThreadPoolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view side of `MaintainDetailContract`, and `createPresenter` supplies its presenter.
 */
public class MaintainRecordDetailActivity
        extends BaseActivity<MaintainDetailContract.MaintainDetailView, MaintainDetailPresenter>
        implements MaintainDetailContract.MaintainDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_last_time)
    TextView tv_last_time;
    @BindView(R.id.tv_now_time)
    TextView tv_now_time;
    @BindView(R.id.tv_user)
    TextView tv_user;
    @BindView(R.id.tv_cycle)
    TextView tv_cycle;
    @BindView(R.id.tv_run_time)
    TextView tv_run_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_in)
    TextView tv_in;
    @BindView(R.id.tv_out)
    TextView tv_out;
    @BindView(R.id.tv_mark)
    TextView tv_mark;

    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_end_video)
    ImageView iv_end_video;

    @BindView(R.id.iv_hb_sign)
    ImageView iv_hb_sign;
    @BindView(R.id.iv_yh_sign)
    ImageView iv_yh_sign;
    @BindView(R.id.rcv_fp)
    RecyclerView rcv_fp;

    @BindView(R.id.ll_video_content)
    LinearLayout ll_video_content;

    @BindView(R.id.ll_hb_sign)
    LinearLayout ll_hb_sign;
    @BindView(R.id.ll_hb_sign_hint)
    LinearLayout ll_hb_sign_hint;
    @BindView(R.id.ll_yh_sign)
    LinearLayout ll_yh_sign;
    @BindView(R.id.rl_end_video)
    RelativeLayout rl_end_video;

    @BindView(R.id.tv_hb_red_x)
    TextView tv_hb_red_x;
    @BindView(R.id.tv_no_fp)
    TextView tv_no_fp;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * Shares the `billFiles` list instance, so `showMaintain` must refill that same list and
     * notify rather than replace it.
     */
    ReportYWShowImageVideoAdapter adapter;
    private List<UploadFileInfo> billFiles = new ArrayList<>();

    /**
     * Read once in `initData`. It decides whether the bottom bar shows, whether the hb signature
     * can be drawn, and whether commit does anything.
     */
    private boolean fromHbConfirm = false;//是否来自环保局确认签名
    /**
     * Only value 1 is acted on by the event subscriber, and it is set to 1 just before the signing
     * screen opens.
     */
    private int signTarget = 1;

    //上传签名、提交
    ProgressDialog progressDialog;
    /**
     * Filled by handler message 6 and then sent by `submitRecord` as it stands.
     */
    private UploadFileInfo signatureFile;

    /**
     * Stays empty until a 4194 event arrives while `signTarget` is 1, and commit refuses to upload
     * while it is empty.
     */
    private String signPath = "";

    /**
     * Bound to the main looper, so messages sent from the upload worker touch the dialog and views
     * on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Closes any dialog already shown, creates one only on first use, then shows it,
                // so one instance is reused across uploads.
                case 3:
                    //文件上传开始
                    if (progressDialog != null) {
                        progressDialog.dismissSafely();
                    }
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(MaintainRecordDetailActivity.this, "文件上传中...", "1%");
                    }
                    progressDialog.setMessage("文件上传中...");
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    break;
                // Only closes the dialog and changes no state.
                case 4:
                    //文件上传结束 一个文件上传完成
                    if (progressDialog != null) {
                        progressDialog.dismissSafely();
                    }

                    break;
                // `msg.obj` must be an `UploadFileInfo` or the cast throws, and the submit follows
                // at once, so each message 6 leads to one submit.
                case 6:
                    //签名上传完成
                    if (progressDialog != null) {
                        progressDialog.dismissSafely();
                    }
                    signatureFile = (UploadFileInfo) msg.obj;
                    submitRecord();
                    break;
            }
        }
    };

    /**
     * The request carries only the signature and the record id taken from the intent, and a null
     * `signatureFile` goes through as null.
     */
    private void submitRecord() {
        MaintainSubmitModel submitData = new MaintainSubmitModel();
        submitData.setEpSignatureAttach(signatureFile);
        submitData.setRecordId(recordId);
        presenter.submitMaintain(submitData);
    }

    /**
     * Success posts event 4201 through the throttled helper before finishing, so subscribers hear
     * of it. Failure leaves the screen open so commit can be pressed again.
     */
    @Override
    public void onSubmitResult(boolean result) {
        if (result) {
            ToastUtils.show("提交成功");
            EventHelper.postThrottled(4201);
            finish();
        } else {
            ToastUtils.show("提交失败");
        }
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        rcv_fp.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * An EventBus subscriber registered in `initData`. For event 4194, `getObj` is cast to
     * `ViewToImage`.
     */
    @Subscribe
    public void maintainDetailEvent(EventBean event) {
        if (event.getEvent() == 4194) {
            ViewToImage image = (ViewToImage) event.getObj();

            // Hides the hint, keeps the file path for the later upload, and shows the drawn image
            // in place.
            if (signTarget == 1) {
                ll_hb_sign_hint.setVisibility(View.GONE);
                signPath = image.getFile().getPath();
                File file = image.getFile();
                ImageLoader.with(this).load(file).into(iv_hb_sign);
            }
        }
    }

    /**
     * With an empty `recordId` nothing is fetched, `maintain` stays null, and every click branch
     * returns early.
     */
    @Override
    protected void initData() {
        EventHelper.register(this);
        recordId = getIntent().getStringExtra("recordId");
        fromHbConfirm = getIntent().getBooleanExtra("isFromHBConfirm", false);
        // The adapter is attached before the fetch, so `showMaintain` can call
        // `notifyDataSetChanged` on it.
        rcv_fp.setAdapter(adapter = new ReportYWShowImageVideoAdapter(this, billFiles, true));
        if (!TextUtils.isEmpty(recordId)) {
            presenter.fetchMaintainDetail(recordId);
        }
        if (fromHbConfirm) {
            rl_bottom.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_commit, R.id.rl_video, R.id.iv_hb_sign, R.id.iv_yh_sign, R.id.rl_end_video,})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_commit:
                //提交电子签名
                if (maintain == null) {
                    return;
                }
                // Outside confirm mode the commit button does nothing.
                if (fromHbConfirm) {
                    if (TextUtils.isEmpty(signPath)) {
                        ToastUtils.show("请环保负责人签名");
                        return;
                    }
                    // Passes file type 6 to the upload callback. Handler case 6 is the branch that
                    // reads the uploaded file and submits it.
                    uploadSignature(signPath, 6);
                }

                break;
            case R.id.iv_hb_sign:
                //环保局负责人签名
                if (maintain == null) {
                    return;
                }
                // In confirm mode, a tap opens the signing screen. Otherwise it opens the stored
                // hb signature full size, if there is one.
                if (fromHbConfirm) {
                    signTarget = 1;
                    startActivity(MaintainSignActivity.class);
                } else {
                    if (maintain.getEpSignatureAttach() == null) {
                        return;
                    }
                    SeeBigImgActivity.startWithPath(this, 0, maintain.getEpSignatureAttach().getOssName());
                }
                break;
            case R.id.iv_yh_sign:
                //运维人员签名
                if (maintain == null) {
                    return;
                }
                if (maintain.getMaintainSignatureAttach() == null) {
                    return;
                }
                SeeBigImgActivity.startWithPath(this, 0, maintain.getMaintainSignatureAttach().getOssName());
                break;
            case R.id.rl_video:
                //播放第一个视频
                if (maintain == null) {
                    return;
                }
                // Both a null list and an empty list stop playback. Index 0 is the first video.
                if (maintain.getProcessVideoAttachList() == null || maintain.getProcessVideoAttachList().isEmpty()) {
                    return;
                }
                Intent intent = new Intent(this, PlayVideoActivity.class);
                intent.putExtra("url", maintain.getProcessVideoAttachList().get(0).getOssName());
                startActivity(intent);
                break;
            case R.id.rl_end_video:
                //播放第二个视频
                if (maintain == null) {
                    return;
                }
                // Needs at least two entries, because index 1 is played. For example, a list of
                // one returns here.
                if (maintain.getProcessVideoAttachList() == null || maintain.getProcessVideoAttachList().size() < 2) {
                    return;
                }

                Intent endVideoIntent = new Intent(this, PlayVideoActivity.class);
                endVideoIntent.putExtra("url", maintain.getProcessVideoAttachList().get(1).getOssName());
                startActivity(endVideoIntent);
                break;
        }
    }

    @Override
    protected MaintainDetailPresenter createPresenter() {
        return new MaintainDetailPresenter(this);
    }

    /**
     * This field is null if the intent had no `recordId` extra.
     */
    private String recordId;
    /**
     * Null until `showMaintain` sets it.
     */
    MaintainList.Maintain maintain;

    @Override
    public void showMaintain(MaintainList.Maintain maintain) {
        //保养记录详情
        this.maintain = maintain;
        // If a null record arrives, the field is cleared but the views keep whatever they showed
        // before.
        if (this.maintain == null) {
            return;
        }
        tv_in.setText(this.maintain.getPutInWeight() + getString(R.string.m3));
        tv_out.setText(this.maintain.getPutOutWeight() + getString(R.string.m3));
        tv_user.setText(this.maintain.getMaintainUser());
        tv_last_time.setText(DateUtils.formatDate(maintain.getLastMaintainTime()));
        tv_now_time.setText(DateUtils.formatDate(maintain.getMaintainTime()));
        tv_cycle.setText(maintain.getMaintainFrequency() + "/次");
        tv_run_time.setText(maintain.getAfterRunningTime());
        // An empty remark leaves `tv_mark` with the text it already had.
        if (!TextUtils.isEmpty(maintain.getRemark())) {
            tv_mark.setText(maintain.getRemark());
        }
        tv_status.setText(maintain.getMaintainStatus());
        // Only the exact string `"正常"` gets the first style. Any other value, null included, gets
        // the second.
        if (TextUtils.equals("正常", maintain.getMaintainStatus())) {
            tv_status.setBackgroundResource(R.drawable.shape_yh_zc);
            tv_status.setTextColor(ColorUtils.getColor(R.color.color_yh_zc));
        } else {
            tv_status.setBackgroundResource(R.drawable.shape_yh_yq);
            tv_status.setTextColor(ColorUtils.getColor(R.color.color_yh_yq));
        }

        if (this.maintain.getProcessVideoAttachList() == null || this.maintain.getProcessVideoAttachList().isEmpty()) {
            ll_video_content.setVisibility(View.GONE);
        } else {
            ll_video_content.setVisibility(View.VISIBLE);
            //首次视频
            ImageLoader.with(this).load(maintain.getProcessVideoAttachList().get(0).getOssName()).setVideo(true).into(iv_video);
            //尾端视频
            if (this.maintain.getProcessVideoAttachList().size() >= 2) {
                rl_end_video.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(maintain.getProcessVideoAttachList().get(1).getOssName()).setVideo(true).into(iv_end_video);
            }
        }
        //填充照片视频
        billFiles.clear();
        if (this.maintain.getBillAttachList() == null || this.maintain.getBillAttachList().isEmpty()) {
            //没照片
            tv_no_fp.setVisibility(View.VISIBLE);
            rcv_fp.setVisibility(View.GONE);
        } else {
            //有照片
            tv_no_fp.setVisibility(View.GONE);
            rcv_fp.setVisibility(View.VISIBLE);
            billFiles.addAll(this.maintain.getBillAttachList());
        }
        adapter.notifyDataSetChanged();
        //签名情况

        if (this.maintain.getEpSignatureAttach() == null) {
            if (fromHbConfirm) {//从环保局确认进来
                ll_hb_sign.setVisibility(View.VISIBLE);
                ll_hb_sign_hint.setVisibility(View.VISIBLE);
                tv_hb_red_x.setVisibility(View.VISIBLE);
                iv_hb_sign.setEnabled(true);
            } else {
                ll_hb_sign.setVisibility(View.GONE);
                iv_hb_sign.setEnabled(false);
            }
        } else {
            //签名显示出来
            ll_hb_sign.setVisibility(View.VISIBLE);
            tv_hb_red_x.setVisibility(View.GONE);
            ll_hb_sign_hint.setVisibility(View.GONE);
            ImageLoader.with(this).load(maintain.getEpSignatureAttach().getOssName()).into(iv_hb_sign);
        }

        // The maintenance signature row shows only when an attachment exists.
        if (this.maintain.getMaintainSignatureAttach() == null) {
            ll_yh_sign.setVisibility(View.GONE);
        } else {
            ll_yh_sign.setVisibility(View.VISIBLE);
            ImageLoader.with(this).load(maintain.getMaintainSignatureAttach().getOssName()).into(iv_yh_sign);
        }
    }

    @Override
    public void showRecords(List<MaintainList.Maintain> record) {

    }

    @Override
    public void showProcessRecords(List<MaintainList.Maintain> records) {

    }

    @Override
    public void showMessage(String msg) {
        // Messages from the presenter are shown as a toast.
        ToastUtils.show(msg);
    }

    @Override
    public void showMessageRes(int msg) {

    }

    @Override
    public void hideMessage() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_maintain_recored_detail;
    }


    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Message 3 is queued before the worker starts, so the dialog is up before any upload callback
     * arrives. An empty path returns without showing anything. The upload runs on the ThreadPoolUtils
     * pool into the "epsm/maintain/" folder.
     */
    private void uploadSignature(final String path, final int fileType) {
        // An empty path returns without showing anything.
        if (TextUtils.isEmpty(path)) {
            //没有签名文件
            return;
        }
        Message msg = handler.obtainMessage(3);//开始上传
        handler.sendMessage(msg);
        // The callback is given the activity, the path and the file type.
        Runnable r = () -> {
            MediaUploader.getInstance().uploadFile(path, "epsm/maintain/", new MaintainRecordUploadCallback(this, path, fileType));
        };
        ThreadPoolUtils.getInstance().execute(r);
    }
}
