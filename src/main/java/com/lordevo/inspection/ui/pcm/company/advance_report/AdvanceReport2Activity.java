/*
 * Photos upload as soon as they are taken and their names collect in imageOssNames, while
 * pendingImages counts those still in flight so the three-photo limit covers both. The submit
 * button only validates the form and asks the presenter to check the start time;
 * onBeginTimeChecked then confirms and either uploads the local video, whose success in the
 * handler calls submitReport, or calls submitReport at once. Upload callbacks run on a pool thread
 * and pass their results to handler, which ignores them once the activity is finishing. In
 * read-only mode showReport rebuilds the attachment strip on every load and refresh.
 */
package com.lordevo.inspection.ui.pcm.company.advance_report;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.GetAdvanceReportList;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.dialog.ConfirmDialog;
import com.lordevo.inspection.ui.common.play_video.PlayVideoActivity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.inspection.util.GlideImageEngine;
import com.lordevo.inspection.util.MapNavigator;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.dialog.ProgressDialog;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageLoader;
import com.norvabex.baselib.utils.ThreadPoolUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 提前申报。不带 id 时新建一条：选择监管线和开始时间、填写申报内容、拍照（即时上传）和录像（提交时上传），
 * 开始时间经后台检查可申报后确认提交。带 id 且 isSeeDetail 为 true 时只读查看这一条申报及其审查结果。
 * 视图由 AdvanceReport2Activity_ViewBinding 绑定，点击都进 onViewClicked。
 */
public class AdvanceReport2Activity extends BaseActivity<AdvanceReportContract.View2, AdvanceReportPresenter> implements AdvanceReportContract.View2 {
    /**
     * These view fields are never assigned in this class; the code here reads them as already
     * bound.
     */
    Toolbar toolbar;
    TextView tvType;
    LinearLayout llTopType;
    TextView tvStatus;
    TextView tvIndustry;
    TextView tvPeople;
    TextView tvPhone;
    TextView tvAddress;
    TextView tvFileTitle;
    TextView tvFileTitle2;
    ImageView ivImageAdd;
    TextView tvImageNum;
    LinearLayout llImageNum;
    RelativeLayout rlImgAdd;
    LinearLayout llAddImage;
    ImageView ivVideoAdd;
    TextView tvVideoNum;
    LinearLayout llVideoNum;
    ImageView ivVideoPlay;
    ImageView ivDeleteVideo;
    RelativeLayout rlVideoAdd;
    LinearLayout llAddVideo;
    NestedScrollView scrollView;
    SmartRefreshLayout refreshlayout;
    Button btnOk;
    RelativeLayout rlBottom;
    TextView tv_line_name;
    TextView tv_report_time;
    EditText et_err_content;
    TextView tvSubmitTime;
    TextView tvScTime;
    TextView tvLineBt;
    TextView tvTimeBt;
    TextView tvContentBt;
    TextView tvEbpContent;
    LinearLayout llEpbContent;
    LinearLayout ll_two_time;
    TextView tv_no_file;
    LinearLayout ll_sc_time;
    HorizontalScrollView scroll_file;

    /**
     * Null or empty when creating; while viewing it is loaded again on every pull to refresh.
     */
    private String reportId;
    private boolean seeDetail;
    private final List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    /**
     * -1 means no line chosen yet; it is passed to the picker as the preselected row and reset
     * whenever the line list is replaced.
     */
    private int lineIndex = -1;
    /**
     * Empty until a line is picked, and btn_ok refuses to go on while it is empty.
     */
    private String lineId = "";
    private String lineName = "";
    /**
     * Holds the picker's date as formatted by DateUtils.format and is sent unchanged to the time
     * check and to the report.
     */
    private String beginTime = "";
    /**
     * Uploaded photos by thumbnail key, in the order taken; at most 3.
     */
    private final Map<String, String> imageOssNames = new LinkedHashMap<>();
    /**
     * Photos taken whose upload has not finished yet; they count toward the limit of 3.
     */
    private int pendingImages = 0;
    /**
     * Local path of the recorded clip, empty when there is none; a non-empty path with an empty
     * videoOssName means it still has to be uploaded at submit.
     */
    private String videoPath = "";
    /**
     * Set from the upload result when creating, or from the loaded report while viewing.
     */
    private String videoOssName = "";
    /**
     * 1 photo, 2 video: set before the picker opens, read in onActivityResult (request 188).
     */
    private int mediaType = 1;
    /**
     * Created on the first camera request and reused afterwards.
     */
    private RxPermissions permissions;
    /**
     * Created on the first what 3 and shown again for later video uploads.
     */
    ProgressDialog progressDialog;

    /**
     * Upload results reach the views here: 1 a finished upload (UploadFileInfo, type 1 photo or 2
     * video), 2 progress text, 3 show the upload dialog, 4 an upload failed.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Uploads can finish after the user leaves; dropping messages then keeps a closing
            // activity's views untouched.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 1:
                    UploadFileInfo info = (UploadFileInfo) msg.obj;
                    // A photo result moves one photo from pending to uploaded, so the limit count
                    // is unchanged: 1 uploaded plus 1 pending becomes 2 plus 0.
                    if (info.getFileType() == 1) {
                        pendingImages--;
                        addImageThumb(info.getOssName(), true);
                    } else {
                        // The video goes up last, right before the declaration is posted.
                        if (progressDialog != null) {
                            progressDialog.dismissSafely();
                        }
                        videoOssName = info.getOssName();
                        // submitReport is called only here and from onBeginTimeChecked, so the
                        // report never goes out before an unsent video has its uploaded name.
                        submitReport();
                    }
                    break;
                case 2:
                    if (progressDialog != null) {
                        progressDialog.setProgress((String) msg.obj);
                    }
                    break;
                case 3:
                    // Built once and shown again for later uploads rather than created each time.
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(AdvanceReport2Activity.this, "文件上传中...", "1%");
                    }
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    break;
                case 4:
                    // arg1 carries the file type from onFailure; only a failed photo frees its
                    // reserved slot, so the user can take another.
                    if (msg.arg1 == 1) {
                        pendingImages--;
                    }
                    if (progressDialog != null) {
                        progressDialog.dismissSafely();
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.ac_advance_report2;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected AdvanceReportPresenter createPresenter() {
        return new AdvanceReportPresenter(this);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        // Reloads the same report; refresh is switched off for a new declaration in initData, so
        // this runs only while viewing.
        refreshlayout.setOnRefreshListener(refreshLayout -> {
            presenter.setRefreshing(true);
            presenter.loadReport(reportId);
        });
    }

    @Override
    protected void initData() {
        reportId = getIntent().getStringExtra("id");
        seeDetail = getIntent().getBooleanExtra("isSeeDetail", false);
        CompanyList.Company company = AppContext.getInstance().getCompany();
        // The company header is filled in both modes; a status other than 0, 1 or 2 leaves
        // tvStatus with its layout text.
        if (company != null) {
            if (company.getStatus() == 0)
                tvStatus.setText("正常");
            if (company.getStatus() == 1)
                tvStatus.setText("限产");
            if (company.getStatus() == 2)
                tvStatus.setText("停产");
            tvIndustry.setText(company.getIndustryClass());
            tvPeople.setText(company.getChargePerson());
            tvPhone.setText(company.getPhone());
            tvAddress.setText(company.getAddressDetail());
        }
        if (seeDetail) {
            // 只读：不能改内容、不能加附件，也没有提交按钮
            et_err_content.setEnabled(false);
            rlBottom.setVisibility(View.GONE);
            tvLineBt.setVisibility(View.GONE);
            tvTimeBt.setVisibility(View.GONE);
            tvContentBt.setVisibility(View.GONE);
            tvFileTitle2.setVisibility(View.GONE);
            rlImgAdd.setVisibility(View.GONE);
            ivDeleteVideo.setVisibility(View.GONE);
            tvVideoNum.setText("暂无视频");
            llTopType.setVisibility(View.VISIBLE);
            ll_two_time.setVisibility(View.VISIBLE);
            // Without an id there is nothing to load, so only the company header is filled.
            if (!TextUtils.isEmpty(reportId)) {
                presenter.loadReport(reportId);
            } else {
                ToastUtils.show("暂无申报详情");
            }
        } else {
            refreshlayout.setEnableRefresh(false);
            llTopType.setVisibility(View.GONE);
            ll_two_time.setVisibility(View.GONE);
            llEpbContent.setVisibility(View.GONE);
            tv_no_file.setVisibility(View.GONE);
            ivVideoPlay.setVisibility(View.GONE);
            ivDeleteVideo.setVisibility(View.GONE);
            // The line list is fetched up front so the picker can open at once; if it has not
            // arrived, a tap on tv_line_name asks for it again.
            if (company != null) {
                presenter.loadProductLines(company.getCompanyId());
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                CompanyList.Company company = AppContext.getInstance().getCompany();
                // The map chooser opens only when the company has an address text to show.
                if (company != null && !TextUtils.isEmpty(company.getAddressDetail())) {
                    MapNavigator.showMapChooser(this, company.getLatitude(), company.getLongitude(), company.getAddressDetail());
                }
                break;
            case R.id.tv_line_name:
                if (seeDetail) {
                    return;
                }
                // An empty list means the load has not arrived or failed; the tap reloads it and
                // the user taps again once it is there.
                if (productLines.isEmpty()) {
                    ToastUtils.show("正在获取监管线列表");
                    CompanyList.Company c = AppContext.getInstance().getCompany();
                    if (c != null) {
                        presenter.loadProductLines(c.getCompanyId());
                    }
                    return;
                }
                List<String> names = new ArrayList<>();
                for (GetProductLineList.ProductLineData line : productLines) {
                    names.add(line.getLineName());
                }
                // The chosen row index is used directly on productLines, which is why names is
                // built from that list in the same order.
                TimePickers.showSingleChoice(this, "选择监管线", names, lineIndex, (index, name) -> {
                    lineIndex = index;
                    lineId = productLines.get(index).getLineId();
                    lineName = name;
                    tv_line_name.setText(name);
                });
                break;
            case R.id.tv_report_time:
                if (seeDetail) {
                    return;
                }
                TimePickers.showDateTimeUntil2050(this, beginTime, new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        beginTime = DateUtils.format(date);
                        tv_report_time.setText(beginTime);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.rl_img_add:
                if (seeDetail) {
                    return;
                }
                // Uploaded and pending photos both count: 2 uploaded and 1 pending already make 3
                // and block a fourth.
                if (imageOssNames.size() + pendingImages >= 3) {
                    ToastUtils.show("最多拍摄3张图片");
                    return;
                }
                requestCamera(() -> {
                    mediaType = 1;
                    // maxSelectNum is the number of slots left, e.g. 3 minus 1 uploaded minus 1
                    // pending gives 1; mediaType is set first so onActivityResult knows what came
                    // back.
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideImageEngine.getInstance())
                            .maxSelectNum(3 - imageOssNames.size() - pendingImages)
                            .imageSpanCount(3)
                            .compress(true)
                            .minimumCompressSize(400)// 小于400kb的图片不压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });
                break;
            case R.id.rl_video_add:
                // 已有视频时点击播放，本地未上传的优先
                if (!TextUtils.isEmpty(videoPath) || !TextUtils.isEmpty(videoOssName)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", TextUtils.isEmpty(videoPath) ? videoOssName : videoPath);
                    startActivity(intent);
                    return;
                }
                // While viewing, only the playing branch above is open; recording a new clip is
                // not.
                if (seeDetail) {
                    return;
                }
                // mediaType 2 tells onActivityResult to keep the clip's path instead of uploading
                // it.
                requestCamera(() -> {
                    mediaType = 2;
                    PictureSelector.create(this)
                            .openCamera(PictureMimeType.ofVideo())
                            .loadImageEngine(GlideImageEngine.getInstance())
                            .maxSelectNum(1)
                            .imageSpanCount(2)
                            .compress(true)
                            .previewVideo(true)
                            .videoMaxSecond(31)
                            .recordVideoSecond(30)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                });
                break;
            case R.id.iv_delete_video:
                // Clearing both fields drops the clip from the report: with videoPath empty
                // nothing is uploaded at submit, and with videoOssName empty no video attachment
                // is added.
                videoPath = "";
                videoOssName = "";
                llVideoNum.setVisibility(View.VISIBLE);
                ivVideoPlay.setVisibility(View.GONE);
                ivDeleteVideo.setVisibility(View.GONE);
                ivVideoAdd.setImageResource(R.mipmap.ic_add_img_line_bg);
                break;
            case R.id.btn_ok:
                // The checks stop at the first gap, so only one message shows at a time.
                if (TextUtils.isEmpty(beginTime)) {
                    ToastUtils.show("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(lineId)) {
                    ToastUtils.show("请选择监管线");
                    return;
                }
                if (TextUtils.isEmpty(et_err_content.getText().toString().trim())) {
                    ToastUtils.show("请输入申报内容");
                    return;
                }
                CompanyList.Company reportCompany = AppContext.getInstance().getCompany();
                // Nothing is posted yet; onBeginTimeChecked carries on when the presenter answers.
                // With no company the id is sent as an empty string.
                presenter.checkBeginTime(reportCompany == null ? "" : reportCompany.getCompanyId(), lineId, beginTime);
                break;
        }
    }

    /**
     * Camera and storage must both be granted for open to run; a refusal only shows a toast.
     */
    private void requestCamera(Runnable open) {
        if (permissions == null) {
            permissions = new RxPermissions(this);
        }
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        open.run();
                    } else {
                        ToastUtils.show("未授权使用相机或读取相册权限");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this picker request with a positive result is handled; a cancelled capture leaves
        // everything as it was.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        // mediaType still holds the value set when the picker opened, so each returned item is
        // either uploaded as a photo or kept as the clip.
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            if (mediaType == 1) {
                // 照片即拍即传，压缩图优先，其次裁剪图，再次原图
                String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
                upload(path, 1);
            } else {
                // A content URI is turned into a file path so the uploader and player get a path;
                // any other value is used as it is.
                videoPath = media.getPath().startsWith("content://") ? PictureFileUtils.getPath(this, Uri.parse(media.getPath())) : media.getPath();
                // A new recording discards any earlier uploaded name, so submit uploads this clip.
                videoOssName = "";
                llVideoNum.setVisibility(View.INVISIBLE);
                ivVideoPlay.setVisibility(View.VISIBLE);
                ivDeleteVideo.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(videoPath).video(true).into(ivVideoAdd);
            }
        }
    }

    /**
     * Photos are stamped with the time; only the video upload shows the progress dialog.
     */
    private void upload(String path, int fileType) {
        // An empty path is skipped before pendingImages is raised, so no slot is reserved for it.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (fileType == 2) {
            handler.sendEmptyMessage(3);
        } else {
            // The slot reserved here is released by what 1 on success or by what 4 with arg1 1 on
            // failure.
            pendingImages++;
        }
        // These methods run off the main thread, so each result goes to handler with its fileType,
        // which lets handler tell a photo from the video.
        MediaUploader.UploadCallback callback = new MediaUploader.UploadCallback() {
            @Override
            public void onSuccess(String ossName) {
                UploadFileInfo info = new UploadFileInfo();
                info.setPath(path);
                info.setFileType(fileType);
                info.setOssName(ossName);
                info.setName(path);
                handler.obtainMessage(1, info).sendToTarget();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(fileType == 1 ? "图片上传失败" : "视频上传失败");
                handler.obtainMessage(4, fileType, 0).sendToTarget();
            }

            @Override
            public void onProgress(long current, long total) {
                if (fileType == 2) {
                    // Photo progress is ignored; for video the percent is computed in long before
                    // the cast, e.g. 5,000,000 of 20,000,000 bytes gives "25%".
                    handler.obtainMessage(2, (int) (current * 100 / total) + "%").sendToTarget();
                }
            }
        };
        // Photos go through the watermarking upload and the video as a plain file, both under the
        // same folder prefix, on a pool thread.
        ThreadPoolUtils.getInstance().execute(() -> {
            if (fileType == 1) {
                MediaUploader.getInstance().uploadWatermarkedImage(path, "company/ahead/", callback);
            } else {
                MediaUploader.getInstance().uploadFile(path, "company/ahead/", callback);
            }
        });
    }

    /**
     * Adds one thumbnail for an uploaded name and records it; deletable is true for photos taken
     * here and false for those shown from a loaded report.
     */
    private void addImageThumb(String ossName, boolean deletable) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh_all, null);
        ImageView ivThumb = view.findViewById(R.id.iv_pic);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ImageLoader.with(this).load(ossName).into(ivThumb);
        ivThumb.setOnClickListener(v -> SeeBigImgActivity.startWithPath(this, 0, ossName));
        // The key joins a timestamp and the current count so two thumbnails added at the same
        // moment still differ; the delete button removes by this key.
        String key = DateUtils.getTimestamp() + imageOssNames.size();
        imageOssNames.put(key, ossName);
        tvImageNum.setText(imageOssNames.size() + "/3");
        if (deletable) {
            // At three photos the add button is hidden, and deleting any photo shows it again.
            if (imageOssNames.size() >= 3) {
                rlImgAdd.setVisibility(View.GONE);
            }
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(v -> {
                imageOssNames.remove(key);
                llAddImage.removeView(view);
                rlImgAdd.setVisibility(View.VISIBLE);
                tvImageNum.setText(imageOssNames.isEmpty() ? "拍照上传" : imageOssNames.size() + "/3");
            });
        } else {
            ivDelete.setVisibility(View.GONE);
        }
        // 插在添加按钮之前，添加按钮始终在最后
        llAddImage.addView(view, llAddImage.getChildCount() - 1);
    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> lines) {
        // The whole list is replaced and the selection reset, so an old row index cannot point
        // into a new list.
        productLines.clear();
        productLines.addAll(lines);
        lineIndex = -1;
    }

    @Override
    public void onBeginTimeChecked(boolean canDeclare) {
        // A refused time stops here, so nothing is uploaded until the time is accepted.
        if (!canDeclare) {
            ToastUtils.show("所选开始时间不能提前申报");
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "是否提交提前申报？", "取消", "提交");
        confirmDialog.setOnResultListener(result -> {
            // Any other result closes the dialog without uploading or submitting.
            if (result == 1) {
                // 有未上传的视频先上传，上传完成后由 handler 提交
                if (!TextUtils.isEmpty(videoPath) && TextUtils.isEmpty(videoOssName)) {
                    upload(videoPath, 2);
                } else {
                    submitReport();
                }
            }
        });
        confirmDialog.show();
    }

    /**
     * Photos go as image_0, image_1 … in the order taken, the video last as "video".
     */
    private void submitReport() {
        // Everything is read from the fields when this runs, so after a video upload it sends the
        // form as it stands at that moment.
        GetAdvanceReportList.AdvanceReport report = new GetAdvanceReportList.AdvanceReport();
        CompanyList.Company company = AppContext.getInstance().getCompany();
        if (company != null) {
            report.setCompanyId(company.getCompanyId());
        }
        // The same user id fills both the user and the declaring user.
        String userId = AppContext.getInstance().getTokenInfo().getId();
        report.setUserId(userId);
        report.setDeclareUserId(userId);
        report.setLineId(lineId);
        report.setLineName(lineName);
        report.setBeginTime(beginTime);
        report.setDeclareContent(et_err_content.getText().toString().trim());
        List<UploadFileInfo> attachment = new ArrayList<>();
        int index = 0;
        for (String ossName : imageOssNames.values()) {
            UploadFileInfo file = new UploadFileInfo();
            // showReport recognises photos by the image_ prefix and the video by the exact name,
            // so these names must match what it looks for.
            file.setName("image_" + index++);
            file.setOssName(ossName);
            attachment.add(file);
        }
        if (!TextUtils.isEmpty(videoOssName)) {
            UploadFileInfo file = new UploadFileInfo();
            file.setName("video");
            file.setOssName(videoOssName);
            attachment.add(file);
        }
        report.setAttachment(attachment);
        presenter.submitReport(report);
    }

    @Override
    public void onSubmitResult(boolean success) {
        if (success) {
            // The button is disabled before finish so a further tap cannot post the report again.
            btnOk.setEnabled(false);
            ToastUtils.show("申报已提交");
            // 提前申报列表收到 4136 后从第一页重新加载
            EventHelper.postThrottled(4136);
            finish();
        } else {
            // The form and uploaded names stay, and an uploaded video keeps its name, so a retry
            // submits without uploading it again.
            ToastUtils.show("申报提交失败，请稍后再试");
        }
    }

    @Override
    public void showReport(GetAdvanceReportList.AdvanceReport report) {
        // A null report only shows a toast; the screen keeps what it showed before.
        if (report == null) {
            ToastUtils.show("获取详情失败");
            return;
        }
        tv_line_name.setText(report.getLineName());
        // With no end time only the start shows, otherwise both as "start ~ end".
        tv_report_time.setText(TextUtils.isEmpty(report.getEndTime()) ? report.getBeginTime() : report.getBeginTime() + " ~ " + report.getEndTime());
        et_err_content.setText(report.getDeclareContent());
        tvSubmitTime.setText(report.getCreateTime());
        // 审查结果：0 未审查，1 已通过，2 未通过；审查后才有审查时间和意见
        if (report.getResult() == 0) {
            tvType.setText("未审查");
            ll_sc_time.setVisibility(View.GONE);
            llEpbContent.setVisibility(View.GONE);
        } else {
            // Any result other than 0 and 1 shows as not passed.
            tvType.setText(report.getResult() == 1 ? "已通过" : "未通过");
            ll_sc_time.setVisibility(View.VISIBLE);
            tvScTime.setText(report.getResultTime());
            llEpbContent.setVisibility(View.VISIBLE);
            tvEbpContent.setText(report.getResultContent());
        }
        // 刷新时先清掉上次的附件，只留下最后的添加按钮
        imageOssNames.clear();
        while (llAddImage.getChildCount() > 1) {
            llAddImage.removeViewAt(0);
        }
        // Clearing the old video name first means a report without a video shows the empty
        // placeholder after a refresh.
        videoOssName = "";
        llVideoNum.setVisibility(View.VISIBLE);
        ivVideoPlay.setVisibility(View.GONE);
        ivVideoAdd.setImageResource(R.mipmap.ic_add_img_line_bg);
        if (report.getAttachment() != null) {
            for (UploadFileInfo file : report.getAttachment()) {
                // Photos match by containing image_ and the video only by the exact name video;
                // other attachments are ignored.
                if (file.getName() != null && file.getName().contains("image_")) {
                    // Loaded photos get no delete button, so the viewer cannot change them.
                    addImageThumb(file.getOssName(), false);
                } else if (TextUtils.equals("video", file.getName())) {
                    videoOssName = file.getOssName();
                    llVideoNum.setVisibility(View.INVISIBLE);
                    ivVideoPlay.setVisibility(View.VISIBLE);
                    ImageLoader.with(this).load(videoOssName).video(true).into(ivVideoAdd);
                }
            }
        }
        // The file strip shows only when at least one photo or the video came back; otherwise the
        // no-file text replaces it.
        boolean noFile = imageOssNames.isEmpty() && TextUtils.isEmpty(videoOssName);
        tv_no_file.setVisibility(noFile ? View.VISIBLE : View.GONE);
        scroll_file.setVisibility(noFile ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int resId) {

    }

    @Override
    public void hideMessage() {
        // Ends a pull-to-refresh that may still be running.
        refreshlayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        // Pending upload messages are dropped first so none is handled after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Deletes the picture selector's cache directory through the application context, since
        // the activity is being destroyed.
        PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
    }
}
