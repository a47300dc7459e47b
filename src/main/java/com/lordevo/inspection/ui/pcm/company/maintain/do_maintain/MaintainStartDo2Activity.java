/*
 * Runs one maintenance task on screen. It shows the task's details and collects the
 * activated-carbon put-in and put-out amounts, a start video, an end video, one signature and up
 * to three bill photos, then uploads the files and submits the record through the presenter.
 * initData reads the task from the intent and the user's markType, which decides whether the yh or
 * the hb signature is the required one. On commit, onViewClicked validates the form, counts the
 * files into uploadTotal and starts one background upload per file, compressing videos over 50 MB
 * first. Handler messages on the UI thread store each upload result and call submitMaintain once
 * uploadedCount reaches uploadTotal; onSubmitDone closes the screen on success.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.do_maintain;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.bean.MaintainSubmitModel;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.bean.ViewToImage;
import com.lordevo.inspection.util.GlideImageEngine;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.util.FileCompressor;
import com.lordevo.inspection.ui.common.play_video.PlayVideoActivity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.inspection.ui.pcm.company.maintain.maintain_sign.MaintainSignActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.dialog.ProgressDialog;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.ImageLoader;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ThreadPoolUtils;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintainStartDo2Activity extends BaseActivity<MaintainContract.MaintainView, MaintainPresenterImpl> implements MaintainContract.MaintainView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_task_name)
    TextView tvTaskName;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_frequency)
    TextView tvFrequency;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_in)
    EditText et_in;
    @BindView(R.id.et_out)
    EditText et_out;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.iv_hb_sign)
    ImageView ivHbSign;
    @BindView(R.id.iv_yh_sign)
    ImageView ivYhSign;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_yh_sign)
    RelativeLayout rlYhSign;
    @BindView(R.id.rl_hb_sign)
    RelativeLayout rlHbSign;
    @BindView(R.id.rl_img_add)
    RelativeLayout rlImgAdd;
    @BindView(R.id.ll_video_content)
    LinearLayout ll_video_content;
    @BindView(R.id.ll_yh_sign_content)
    LinearLayout ll_yh_sign_content;
    @BindView(R.id.ll_hb_sign_content)
    LinearLayout ll_hb_sign_content;
    @BindView(R.id.ll_video_hint)
    LinearLayout ll_video_hint;
    @BindView(R.id.ll_end_video_hint)
    LinearLayout ll_end_video_hint;
    @BindView(R.id.ll_yh_sign_hint)
    LinearLayout ll_yh_sign_hint;
    @BindView(R.id.ll_hb_sign_hint)
    LinearLayout ll_hb_sign_hint;
    @BindView(R.id.iv_image_add)
    ImageView ivImageAdd;
    @BindView(R.id.iv_play_video)
    ImageView iv_play_video;
    @BindView(R.id.iv_end_play_video)
    ImageView iv_end_play_video;
    @BindView(R.id.iv_delete_end_video)
    ImageView iv_delete_end_video;
    @BindView(R.id.iv_delete_video)
    ImageView iv_delete_video;
    @BindView(R.id.iv_delete_yh)
    ImageView iv_delete_yh;
    @BindView(R.id.iv_delete_hb)
    ImageView iv_delete_hb;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.iv_end_video)
    ImageView iv_end_video;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.rl_yh_bg)
    RelativeLayout rl_yh_bg;
    @BindView(R.id.rl_hb_bg)
    RelativeLayout rl_hb_bg;
    /**
     * Chooses which slot the next signature event fills: 1 (set by tapping rl_hb_sign) fills the
     * hb slot, and any other value, such as the 2 set by rl_yh_sign, fills the yh slot.
     */
    int signType = 1;
    MaintainList.Maintain maintain;
    ProgressDialog progressDialog;
    RxPermissions permissions;
    String startVideoPath;
    String endVideoPath;
    String yhSignPath;
    String hbSignPath;
    /**
     * Counts successful uploads of types 1, 2, 4 and 5 reported to the handler; the record is
     * submitted when this equals uploadTotal, and both counters are reset on every commit tap.
     */
    int uploadedCount = 0;
    int uploadTotal = 0;
    /**
     * Uploaded bill photos, added by handler message 5 and removed when their thumbnail is
     * deleted; submitMaintain sends them only when the list is not empty.
     */
    List<UploadFileInfo> billFiles = new ArrayList<>();
    /**
     * Upload results for the start video, the end video, the hb signature (type 4) and the yh
     * signature (type 5), set by handler message 1 and read by submitMaintain.
     */
    UploadFileInfo startVideoFile;
    UploadFileInfo endVideoFile;
    UploadFileInfo epSignatureFile;
    UploadFileInfo maintainSignatureFile;
    /**
     * Maps each shown bill thumbnail's key to its image path; its size drives the 3-photo limit,
     * the picker's remaining count and the n/3 label.
     */
    private Map<String, String> imagePaths = new HashMap<>();
    /**
     * Stays -1 until initData reads the user's markType; 0 makes the yh signature the required and
     * only enabled slot, and any other value does the same for hb.
     */
    private int markType = -1;

    @OnClick({ R.id.rl_video,R.id.rl_end_video,R.id.rl_hb_sign,R.id.rl_yh_sign,R.id.rl_img_add,
            R.id.btn_commit,R.id.iv_delete_video,R.id.iv_delete_end_video,R.id.iv_delete_yh,R.id.iv_delete_hb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // With endVideoPath cleared, the next tap on rl_end_video records again instead of
            // playing, and commit refuses until a new end video exists.
            case R.id.iv_delete_end_video:
                //重拍
                endVideoPath = "";
                ll_end_video_hint.setVisibility(View.VISIBLE);
                iv_delete_end_video.setVisibility(View.GONE);
                iv_end_play_video.setVisibility(View.GONE);
                iv_end_video.setImageDrawable(null);
                break;
            case R.id.iv_delete_video:
                //重拍
                startVideoPath = "";
                ll_video_hint.setVisibility(View.VISIBLE);
                iv_delete_video.setVisibility(View.GONE);
                iv_play_video.setVisibility(View.GONE);
                iv_video.setImageDrawable(null);
                break;
            case R.id.btn_commit:
                // Checks run in order and the first failure shows a toast and returns before any
                // counter is reset or any upload starts.
                if (TextUtils.isEmpty(et_out.getText().toString())) {
                    ToastUtils.show("请输入活性炭置出量");
                    return;
                }
                if (TextUtils.isEmpty(et_in.getText().toString())) {
                    ToastUtils.show("请输入活性炭置入量");
                    return;
                }
                if (TextUtils.isEmpty(startVideoPath)) {
                    ToastUtils.show("请拍摄养护开始视频");
                    return;
                }
                if (TextUtils.isEmpty(endVideoPath)) {
                    ToastUtils.show("请拍摄养护后视频");
                    return;
                }
                // Only the signature slot that matches markType is required at commit.
                if(markType ==0 && TextUtils.isEmpty(yhSignPath)){
                    ToastUtils.show("请养护负责人签名");
                    return;
                }
                if(markType ==1 && TextUtils.isEmpty(hbSignPath)){
                    ToastUtils.show("请环保负责人签名");
                    return;
                }
                // Counts the files that will be uploaded; for example, both videos plus an hb
                // signature give 3, so submitMaintain runs on the third success.
                uploadTotal = 0;
                if (!TextUtils.isEmpty(startVideoPath)) {
                    uploadTotal++;
                }
                if (!TextUtils.isEmpty(endVideoPath)) {
                    uploadTotal++;
                }
                if (!TextUtils.isEmpty(hbSignPath)) {
                    uploadTotal++;
                }
                if (!TextUtils.isEmpty(yhSignPath)) {
                    uploadTotal++;
                }
                uploadedCount=0;
                // 50 * 1024 * 1024 is 52,428,800 bytes; a larger start video first shows the 处理视频中
                // dialog and goes through compression, while a smaller one uploads as it is with
                // type 1.
                if (!TextUtils.isEmpty(startVideoPath)) {
                    File f = new File(startVideoPath);
                    LogUtils.d("f-length=" + f.length());
                    if(f.length() > 50 * 1024 * 1024){
                        if(progressDialog ==null){
                            progressDialog = new ProgressDialog(this,"处理视频中","");
                        }
                        if(!progressDialog.isShowing())
                            progressDialog.show();
                        compressAndUpload(startVideoPath,1);
                    }else {
                        uploadFile(startVideoPath,1);
                    }
                }
                // Same size rule as the start video, with type 2 so the result becomes
                // endVideoFile.
                if (!TextUtils.isEmpty(endVideoPath)) {
                    File f = new File(endVideoPath);
                    LogUtils.d("f-length=" + f.length());
                    if(f.length() > 50 * 1024 * 1024){
                        if(progressDialog ==null){
                            progressDialog = new ProgressDialog(this,"处理视频中","");
                        }
                        if(!progressDialog.isShowing())
                            progressDialog.show();
                        compressAndUpload(endVideoPath,2);
                    }else {
                        uploadFile(endVideoPath,2);
                    }
                }
                // The hb signature uploads as type 4 and ends up in epSignatureFile; the yh
                // signature uploads as type 5 and ends up in maintainSignatureFile.
                if (!TextUtils.isEmpty(hbSignPath)) {
                    uploadFile(hbSignPath, 4);
                }
                if (!TextUtils.isEmpty(yhSignPath)) {
                    uploadFile(yhSignPath, 5);
                }
                break;
            case R.id.rl_img_add:
                // The 3-photo limit counts thumbnails already shown, so a full row refuses before
                // asking for permissions.
                if (imagePaths.size() >= 3) {
                    ToastUtils.show("最多拍摄3张图片");
                    return;
                }
                if (permissions == null) {
                    permissions = new RxPermissions(this);
                }
                // Camera and storage must both be granted before the picker opens; a denial only
                // shows a toast.
                permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // The picker allows at most 3 minus the photos already shown, so
                                // with 1 shown up to 2 more can be picked; photos of 400 KB or
                                // less skip compression, and ImageResultCallback receives the
                                // result.
                                PictureSelector.create(MaintainStartDo2Activity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .isCamera(true)
                                        .loadImageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(3 - imagePaths.size())
                                        .imageSpanCount(3)// 每行显示个数 int
                                        .compress(true)// 是否压缩 true or false
                                        .minimumCompressSize(400)// 小于多少kb的图片不压缩
                                        .forResult(new ImageResultCallback(this));
                            } else {
                                ToastUtils.show("未授权使用相机或读取相册权限");
                            }
                        });
                break;
            // signType has to be set before the signature screen opens, because the 4194 event
            // handler reads it to decide which slot the returned image fills.
            case R.id.rl_yh_sign:
                signType = 2;
                openActivity(MaintainSignActivity.class);
                break;
            case R.id.rl_hb_sign:
                signType = 1;
                openActivity(MaintainSignActivity.class);
                break;
            // An existing start video is played rather than re-recorded; the delete icon has to
            // clear it first.
            case R.id.rl_video:
                if (!TextUtils.isEmpty(startVideoPath)) {
                    Intent i = new Intent(this, PlayVideoActivity.class);
                    i.putExtra("url", startVideoPath);
                    startActivity(i);
                    return;
                }
                if (permissions == null) {
                    permissions = new RxPermissions(this);
                }
                permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // Records a single video of at most 30 seconds and hands it to
                                // VideoSelectCallback.
                                PictureSelector.create(MaintainStartDo2Activity.this)
                                        .openCamera(PictureMimeType.ofVideo())
                                        .imageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(1)
                                        .imageSpanCount(2)
                                        .isPreviewVideo(true)// 是否可预览视频 true or false
                                        .videoMaxSecond(30)// 显示多少秒以内的视频or音频也可适用 int
                                        .forResult(new VideoSelectCallback(this));
                            } else {
                                ToastUtils.show("未授权使用相机和读取相册权限");
                            }
                        });
                break;
            case R.id.rl_end_video:
                // Mirrors the start-video case, but uses endVideoPath and hands the recording to
                // EndVideoSelectCallback.
                if (!TextUtils.isEmpty(endVideoPath)) {
                    Intent i = new Intent(this, PlayVideoActivity.class);
                    i.putExtra("url", endVideoPath);
                    startActivity(i);
                    return;
                }
                if (permissions == null) {
                    permissions = new RxPermissions(this);
                }
                permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                PictureSelector.create(MaintainStartDo2Activity.this)
                                        .openCamera(PictureMimeType.ofVideo())
                                        .imageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(1)
                                        .imageSpanCount(2)
                                        .isPreviewVideo(true)// 是否可预览视频 true or false
                                        .videoMaxSecond(30)// 显示多少秒以内的视频or音频也可适用 int
                                        .forResult(new EndVideoSelectCallback(this));
                            } else {
                                ToastUtils.show("未授权使用相机和读取相册权限");
                            }
                        });
                break;
        }
    }

    /**
     * Builds the submission from the form and the stored upload results: the remark only when
     * typed, the weights as raw text, the videos in start-then-end order with any missing one left
     * out, and each signature or the bill list only when present.
     */
    private void submitMaintain() {
        MaintainSubmitModel model = new MaintainSubmitModel();
        model.setMaintainId(maintain.getMaintainId());
        if(!TextUtils.isEmpty(et_mark.getText().toString())){
            model.setRemark(et_mark.getText().toString());
        }
        model.setPutInWeight(et_in.getText().toString());
        model.setPutOutWeight(et_out.getText().toString());
        List<UploadFileInfo> videoFiles = new ArrayList<>();
        if(startVideoFile !=null)
            videoFiles.add(startVideoFile);
        if(endVideoFile !=null)
            videoFiles.add(endVideoFile);
        model.setProcessVideoAttachList(videoFiles);
        if(epSignatureFile!=null){
            model.setEpSignatureAttach(epSignatureFile);
        }
        if(maintainSignatureFile!=null){
            model.setMaintainSignatureAttach(maintainSignatureFile);
        }
        if(!billFiles.isEmpty())
            model.setBillAttachList(billFiles);
        mPresenter.submitMaintain(model);
    }

    /**
     * Fills the header from the task; an empty last maintenance date shows "-", and the frequency
     * gets the /次 suffix, so a frequency of 30 shows as 30/次.
     */
    private void showMaintainInfo() {
        tvDeviceName.setText(maintain.getEquipName());
        if (!TextUtils.isEmpty(maintain.getLastMaintainDate())) {
            tvLastTime.setText(maintain.getLastMaintainDate());
        } else {
            tvLastTime.setText("-");
        }
        tvDeviceType.setText(maintain.getEquipType());
        tvFrequency.setText(maintain.getMaintainFrequency() + "/次");
        tvTaskName.setText(maintain.getMaintainType());
    }

    @Override
    protected void initView() {
        setupToolbar(toolbar);
    }

    /**
     * The task-loading and start-detail callbacks of the view contract do nothing on this screen.
     */
    @Override
    public void showMaintain(MaintainList.Maintain maintain) {

    }

    @Override
    public void showStartDetail(MaintainList.Maintain maintainStartDetail) {

    }

    /**
     * On success it shows a toast, posts the 4197 event through EventHelper's throttled path and
     * closes; on failure it only shows a toast, so the form stays as filled.
     */
    @Override
    public void onSubmitDone(boolean b) {
        if(b){
            ToastUtils.show("提交成功");
            EventHelper.postThrottled(4197);
            finish();
        }else {
            ToastUtils.show("提交失败");
        }
    }

    /**
     * Handles EventHelper events; code 4194 carries a ViewToImage whose file is the signature
     * image. That file's path becomes hbSignPath or yhSignPath according to signType, the slot's
     * hint is hidden and the image is shown.
     */
    @Subscribe
    public void maintainStartdo2Event(EventBean bean) {
        if (bean.getEvent() == 4194) {
            ViewToImage signImage = (ViewToImage) bean.getObj();
            if (signType == 1) {
                ll_hb_sign_hint.setVisibility(View.GONE);
                hbSignPath = signImage.getFile().getPath();
                File file = signImage.getFile();
                ImageLoader.with(this).load(file).into(ivHbSign);
            } else {
                ll_yh_sign_hint.setVisibility(View.GONE);
                yhSignPath = signImage.getFile().getPath();
                File file = signImage.getFile();
                ImageLoader.with(this).load(file).into(ivYhSign);
            }
        }
    }

    /**
     * Registers for events first, then reads the task and the user's markType. If either is
     * unavailable it stops after a toast, which leaves the header unfilled and the signature slots
     * in their layout state. Otherwise it enables only the slot that matches markType and fills
     * the header.
     */
    @Override
    protected void initData() {
        initToolbar(toolbar);
        EventHelper.register(this);
        maintain = (MaintainList.Maintain) getIntent().getSerializableExtra("Maintain");
        if (maintain == null) {
            ToastUtils.show("获取养护信息失败，请稍后再试");
            return;
        }
        if(AppContext.getInstance().getTokenInfo() ==null){
            ToastUtils.show("获取人员信息失败，请重新登录");
            return;
        }
        // markType comes from the token info and is checked for -1 before the signature slots are
        // arranged.
        markType = AppContext.getInstance().getTokenInfo().getMarkType();
        if(markType ==-1){
            ToastUtils.show("获取人员信息失败，请重新登录");
            return;
        }
        if(markType == 0){
            rl_yh_bg.setBackgroundResource(R.drawable.shape_xx_dc_5r);
            rl_hb_bg.setBackgroundResource(R.drawable.shape_xx_cant_dc_5r);
            rlYhSign.setEnabled(true);
            rlHbSign.setEnabled(false);
            ll_hb_sign_content.setVisibility(View.GONE);
            ll_yh_sign_content.setVisibility(View.VISIBLE);

        }else {
            rl_yh_bg.setBackgroundResource(R.drawable.shape_xx_cant_dc_5r);
            rl_hb_bg.setBackgroundResource(R.drawable.shape_xx_dc_5r);
            rlYhSign.setEnabled(false);
            rlHbSign.setEnabled(true);
            ll_hb_sign_content.setVisibility(View.VISIBLE);
            ll_yh_sign_content.setVisibility(View.GONE);
        }
        showMaintainInfo();
    }

    /**
     * Removes the picture picker's cache directory files when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_maintain_start_do2;
    }

    @Override
    protected MaintainPresenterImpl createPresenter() {
        return new MaintainPresenterImpl(this);
    }

    @Override
    protected boolean shouldShowBackButton() {
        return true;
    }



    // 压缩后仍超过50MB则继续压缩，否则上传
    private void compressAndUpload(String path,int type){
        // Each successful pass is checked again, so a 120 MB video that compresses to 60 MB goes
        // through another pass, and only a result at or under 50 MB is uploaded. A failed pass
        // uploads the originalPath the compressor reports, keeping the same type; an empty path
        // goes to uploadFile, which ignores it.
        if(!TextUtils.isEmpty(path)){
            FileCompressor.compress(this, path, new FileCompressor.CompressCallback() {
                @Override
                public void onSuccess(String compressedPath) {
                    File f = new File(compressedPath);
                    LogUtils.d("cf-length="+f.length());
                    if(f.length() > 50 * 1024 * 1024){
                        compressAndUpload(compressedPath,type);
                    }else {
                        uploadFile(compressedPath,type);
                    }

                }

                @Override
                public void onFailure(String message, String originalPath) {
                    uploadFile(originalPath, type);
                }
            });
        }else {
            uploadFile(path,type);
        }

    }

    /**
     * Ignores empty paths. For types 1, 2, 4, 5 and 6, message 3 is queued first so the upload
     * dialog appears. The transfer then runs on the thread pool with the epsm/maintain/ prefix,
     * and FileUploadCallback gets the path and type to report back with.
     */
    final void uploadFile(String filePath,int type){
        if(TextUtils.isEmpty(filePath)){
            return;
        }
        if(type ==1 || type==2 || type ==4 || type ==5 || type ==6) {
            Message message = handler.obtainMessage(3);
            handler.sendMessage(message);
        }
        ThreadPoolUtils.getInstance().execute(() -> MediaUploader.getInstance().uploadFile(filePath, "epsm/maintain/", new FileUploadCallback(this,filePath,type)));

    }

    /**
     * Built during activity construction with the no-argument constructor, so it uses the UI
     * thread's looper and its cases can touch views and the upload fields without locking. Message
     * 5 carries an uploaded bill photo's UploadFileInfo.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1://上传成功
                    UploadFileInfo uploadFileInfo = (UploadFileInfo)msg.obj;
                    // Only types 1, 2, 4 and 5 are stored and counted; an UploadFileInfo of any
                    // other type neither changes uploadedCount nor fills a field.
                    if(uploadFileInfo.getFileType() ==1){
                        uploadedCount ++;
                        startVideoFile = uploadFileInfo;
                    }
                    if(uploadFileInfo.getFileType() ==2){
                        uploadedCount ++;
                        endVideoFile = uploadFileInfo;
                    }
                    if(uploadFileInfo.getFileType() ==4){
                        uploadedCount ++;
                        epSignatureFile = uploadFileInfo;
                    }
                    if(uploadFileInfo.getFileType() ==5){
                        uploadedCount ++;
                        maintainSignatureFile = uploadFileInfo;
                    }
                    // Submission needs an exact match, so a failed upload leaves the count short
                    // and nothing is sent until commit is tapped again, which resets both counters
                    // and uploads every file again.
                    if (uploadedCount == uploadTotal) {
                        submitMaintain();
                    }
                    break;
                case 2://上传进度
                    String progress = (String)msg.obj;
                    if(progressDialog!=null)
                        progressDialog.setProgress(progress);
                    break;
                case 3://开始上传
                    // Any open dialog, such as the 处理视频中 one, is dismissed, and the same instance
                    // is reused with the upload text and shown again.
                    if(progressDialog !=null)
                        progressDialog.dismissSafely();
                    if(progressDialog ==null){
                        progressDialog = new ProgressDialog(MaintainStartDo2Activity.this,"文件上传中...","1%");
                    }
                    progressDialog.setMessage("文件上传中...");
                    if(!progressDialog.isShowing())
                        progressDialog.show();
                    break;
                // A failure only closes the dialog; the counters and stored results keep their
                // values.
                case 4://上传失败
                    if(progressDialog!=null)
                        progressDialog.dismissSafely();
                    break;
                case 5:
                    // The thumbnail is added with an empty local path, so addImageView loads it
                    // from the ossName.
                    UploadFileInfo fileInfo = (UploadFileInfo)msg.obj;
                    billFiles.add(fileInfo);
                    addImageView("",fileInfo.getOssName());
                    break;
            }
        }

    };

    /**
     * Adds one bill thumbnail before the current last child of llAddImage, so the row's trailing
     * view stays at the end. Its key is the timestamp text followed by the current count, so a
     * third photo gets the timestamp plus "2". The key is kept on the delete icon's tag so a click
     * removes the matching imagePaths entry.
     */
    private void addImageView(String paths, String filename){
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh_all, null);
        ImageView imageView = view.findViewById(R.id.iv_pic);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);

        // paths wins when it is not empty; otherwise filename is both loaded and opened in the
        // full-size viewer on tap.
        String path = TextUtils.isEmpty(paths) ? filename : paths;
        ImageLoader.with(this).load(path).into(imageView);
        imageView.setOnClickListener(v -> SeeBigImgActivity.startWithPath(MaintainStartDo2Activity.this, 0, path));
        String key = DateUtils.getTimeStamp()+imagePaths.size();
        iv_delete.setTag(key);
        imagePaths.put(key, path);
        String num = imagePaths.size() + "/3";
        tvImageNum.setText(num);
        // Reaching 3 photos hides the add button, which matches the limit checked before the
        // picker opens.
        if (imagePaths.size() >= 3) {
            rlImgAdd.setVisibility(View.GONE);
        }
        iv_delete.setOnClickListener(v -> {
            String tagKey = (String) v.getTag();
            imagePaths.remove(tagKey);
            // The deleted bill's upload leaves the list that submitMaintain sends.
            for (UploadFileInfo info : billFiles) {
                // Only the first bill with this filename is removed, and breaking right after the
                // removal stops the for-each loop before it can throw
                // ConcurrentModificationException.
                if (TextUtils.equals(info.getOssName(), filename)) {
                    billFiles.remove(info);
                    break;
                }
            }
            llAddImage.removeView(view);
            // Any deletion leaves fewer than 3 photos, so the add button is shown again; with none
            // left the label returns to 拍照上传, otherwise it shows n/3.
            rlImgAdd.setVisibility(View.VISIBLE);
            if (imagePaths.size() == 0) {
                tvImageNum.setText("拍照上传");
            } else {
                String num1 = imagePaths.size() + "/3";
                tvImageNum.setText(num1);
            }
        });
        llAddImage.addView(view, llAddImage.getChildCount() - 1);
    }

    /**
     * Text messages from the presenter are shown as toasts; resource-id messages and hideMessage
     * do nothing on this screen.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showMessageRes(int msg) {

    }

    @Override
    public void hideMessage() {

    }
}
