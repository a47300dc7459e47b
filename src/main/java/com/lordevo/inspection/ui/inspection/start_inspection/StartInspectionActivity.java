/*
 * Drives the screen where one inspection point is filled in and submitted: it shows the point's
 * marker on a plan image, lets the user answer check items, shoot a photo for each image item,
 * attach up to three site photos and one video, and write a site description. Submission is a
 * chain of asynchronous steps. submitInspection validates and collects answers, then uploads item
 * photos; uploadItemImages asks the presenter for similarity scores; onSimilarityResult starts
 * uploadMedia; the handler counts finished uploads and calls postPointData, whose result arrives
 * in onSubmitResult or onPostFailed. The committing and postingImages flags and the upload
 * counters are shared across these steps and must be reset when a step fails. Timer events can
 * force an automatic submission once the single-point time limit is passed.
 */
package com.lordevo.inspection.ui.inspection.start_inspection;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INDynamicContentAdapter;
import com.lordevo.inspection.adapter.INDynamicImageAdapter;
import com.lordevo.inspection.adapter.INDynamicImageChildAdapter;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.bean.in_bean.GetImageSimilarity;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointCheckControlDetailVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointCheckVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointImageVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogShiftVo;
import com.lordevo.inspection.bean.in_bean.PostPointData;
import com.lordevo.inspection.bean.in_bean.SuccessPoint;
import com.lordevo.inspection.bean.in_bean.UseTime;
import com.lordevo.inspection.dialog.ConfirmDialog;
import com.lordevo.inspection.dialog.MaintainPresenter;
import com.lordevo.inspection.util.CoordinateConverter;
import com.lordevo.inspection.util.FileCompressor;
import com.lordevo.inspection.util.GlideImageEngine;
import com.lordevo.inspection.util.InspectionTimer;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.LocationManager;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.common.play_video.PlayVideoActivity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.dialog.ProgressDialog;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageLoader;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.ThreadPoolUtils;
import com.norvabex.baselib.views.ImageTagLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * MVP view for one point's inspection. The presenter performs network calls and reports back
 * through the onXxxResult callbacks. All mutable state lives in fields, because the upload
 * callbacks and handler messages arrive later and must find the counters set up by the step that
 * started them.
 */
public class StartInspectionActivity extends BaseActivity<StartInspectionContract.StartInspectionView, StartInspectionPresenterImpl>
        implements StartInspectionContract.StartInspectionView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rcv_dynamic_content)
    RecyclerView rcv_dynamic_content;
    /**
     * Renders planPoint's check list. The radio, input and detail listeners installed in initData
     * write the chosen value straight into the first control of the tapped item, so the model and
     * not the adapter holds the answers.
     */
    INDynamicContentAdapter contentAdapter;

    @BindView(R.id.rcv_dynamic_image)
    RecyclerView rcv_dynamic_image;
    /**
     * Renders planPoint's image items. Tapping a slot sets pickType to 10 plus the slot index,
     * which is how onActivityResult knows which item receives the photo.
     */
    INDynamicImageAdapter imageAdapter;

    @BindView(R.id.view_line_bottom)
    View view_line_bottom;
    @BindView(R.id.ll_single_use_time)
    LinearLayout ll_single_use_time;

    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;
    @BindView(R.id.iv_site_show)
    ImageView ivSiteShow;
    /**
     * Overwritten by refreshSiteInfo whenever answers change, so a manual toggle via rl_site lasts
     * only until the next answer.
     */
    boolean siteInfoExpanded = true;

    //图片上传dialog
    ProgressDialog progressDialog;

    //图片选择类型：1 现场图片，2 视频，10+ 子项实景图
    private int pickType = 1;
    /**
     * Remote names of finished site-photo uploads. postPointData reads only the values and renames
     * them image_0, image_1… in map iteration order, so the keys only need to be distinct.
     */
    private Map<String, String> uploadedImages = new HashMap<>();
    private Map<String, String> siteImages = new HashMap<>();

    /**
     * uploadedCount counts finished site media and is compared with siteImages.size(), plus one
     * when a video is present. checkedCount counts answered check items plus image items that have
     * a photo, for the progress string. uploadedImageCount and imageTotal track item-photo
     * uploads.
     */
    private int uploadedCount = 0, checkedCount = 0, uploadedImageCount = 0, imageTotal = 0;
    /**
     * Guards uploadItemImages against a second entry within one submission; submitInspection
     * clears it before each attempt.
     */
    boolean postingImages = false;
    /**
     * videoPath is the local file or remote URL of the chosen video and is empty when none is
     * chosen. videoOssName receives the uploaded name and is what postPointData attaches.
     */
    private String videoPath, videoOssName, videoUrl;
    /**
     * unusualFlag becomes 1 when any submitted control is marked unusual. singleUseSeconds is the
     * latest elapsed time reported by event 4151.
     */
    int unusualFlag = 0, singleUseSeconds = 0;
    /**
     * Total time sent in the last postPointData call, copied onto planPoint only after the server
     * accepts it.
     */
    int postedTimeSeconds = 0;
    /**
     * Point model passed as the "point" extra. It is edited in place by the adapters, pickers and
     * uploads, and is posted back inside the success event.
     */
    PatrolLogPlanPointVo planPoint;
    /**
     * Cleared by event 4160 only after a timeout has fired. After that the commit button shows a
     * dialog and closes the screen instead of submitting.
     */
    boolean inTime=true;

    /**
     * Marker built in initData from the point's x, y and display status. It is re-added both when
     * the tag view reports layout ready and after initView resizes that view.
     */
    ImageTagLayout.IconBean pointIcon = null;

    //权限相关
    RxPermissions rxPermissions;


    @BindView(R.id.iv_tag)
    ImageTagLayout ivTag;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_start_inspection2;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    protected StartInspectionPresenterImpl createPresenter() {
        return new StartInspectionPresenterImpl(this);
    }

    /**
     * Sets up the toolbar and the two lists, then resizes the tag image to fill the space left on
     * screen once layout has run.
     */
    @Override
    protected void initView() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.ic_black_back);
        setSupportActionBar(toolbar);

        // Navigation goes through the same confirmation as the back key, so leaving always asks
        // first.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExit();
            }
        });

        // Vertical scrolling is turned off in each list's layout manager, so the list itself never
        // scrolls.
        rcv_dynamic_content.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rcv_dynamic_image.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        ivSiteShow.setImageResource(siteInfoExpanded?R.mipmap.ic_999_up_jt: R.mipmap.ic_999_down_jt);
        llSiteInfo.setVisibility(siteInfoExpanded?View.VISIBLE:View.GONE);
        //计算图片顶部y距离
        int[] viewLocation = new int[]{0, 0};
        //仅仅是一个相对于屏幕的位置
        int[] layoutLocation = new int[]{0, 0};
        // Posting defers the measurement until after layout, when screen positions and heights are
        // known. The tag height is the gap between the bottom of the time row and
        // view_line_bottom. For example, a line at y=1500, a row at y=300 and a row height of 60
        // give 1500−300−60 = 1140 px.
        ll_single_use_time.post(new Runnable() {
            @Override
            public void run() {
                // The runnable may run after the views have been unbound, hence the null check.
                if(null!=ll_single_use_time){
                    view_line_bottom.getLocationOnScreen(viewLocation);
                    ll_single_use_time.getLocationOnScreen(layoutLocation);
                    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ivTag.getLayoutParams();
                    int tagHeight = viewLocation[1] - layoutLocation[1] - ll_single_use_time.getHeight();
                    param.height = tagHeight;
                    //再给你的控件设置一下
                    ivTag.setLayoutParams(param);
                    // pointIcon is null until initData has run. Redrawing after the size change
                    // keeps the marker positioned for the new height, and any failure is only
                    // logged.
                    if(null!=pointIcon){
                        try {
                            ivTag.removeAllIcon();
                            ivTag.addIcon(pointIcon);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Set first in onDestroy so the handler ignores results that arrive after the screen is gone.
     */
    boolean destroyed = false;
    /**
     * Created on the main thread without an explicit looper, so messages are handled on the UI
     * thread. what 1 is a finished site photo or video, 2 a progress text, 3 shows the upload
     * dialog, 4 dismisses it and clears committing, 5 is a finished item photo carrying its list
     * position.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                case 1:
                    UploadFileInfo info = (UploadFileInfo) msg.obj;
                    // File type 1 is a photo; any other type is taken as the single video.
                    if (info.getFileType() == 1) {
                        uploadedImages.put("image_" + uploadedCount, info.getOssName());
                        uploadedCount++;
                    } else {
                        iv_delete_video.setVisibility(View.VISIBLE);
                        //视频只有一个
                        videoOssName = info.getOssName();
                        iv_video_add_site.setVisibility(View.INVISIBLE);
                        uploadedCount++;
                    }
                    // Posts once every expected site file has arrived. For example, two photos
                    // plus a video post on the third arrival, and two photos alone post on the
                    // second.
                    if (!TextUtils.isEmpty(videoPath)) {
                        if (uploadedCount == (siteImages.size() + 1)) {
                            LogUtils.d("-----------postData6");
                            postPointData();
                        }
                    } else { //只有图片没有视频
                        if (uploadedCount == siteImages.size()) {
                            LogUtils.d("-----------postData5");
                            postPointData();
                        }
                    }
                    break;
                case 2:
                    String percentage = (String) msg.obj;
                    if (progressDialog != null) {
                        progressDialog.setProgress(percentage);
                    }
                    break;
                // The dialog is created lazily and reused across uploads.
                case 3://开始显示dialog
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(StartInspectionActivity.this, "文件上传中...", "1%");
                    }
                    progressDialog.setMessage("文件上传中...");
                    if (!progressDialog.isShowing() && !isFinishing()) {
                        if (destroyed) {
                            return;
                        }
                        progressDialog.show();
                    }
                    break;
                // Clearing committing here lets the user press submit again after the dialog goes
                // away.
                case 4:
                    if (progressDialog != null && !isFinishing()) {
                        progressDialog.dismissSafely();
                        progressDialog = null;
                    }
                    committing = false;
                    break;
                case 5:
                    // Stores the uploaded name as the item's shootUrl and locks its delete state.
                    // When the last of imageTotal photos arrives, the chain moves on to the
                    // similarity step.
                    UploadFileInfo itemInfo = (UploadFileInfo) msg.obj;
                    planPoint.getPatrolLogPlanPointImageList().get(itemInfo.getPosition()).setShootUrl(itemInfo.getOssName());
                    planPoint.getPatrolLogPlanPointImageList().get(itemInfo.getPosition()).setClickDelete(false);
                    uploadedImageCount++;
                    if (uploadedImageCount == imageTotal) {
                        LogUtils.d("-----------postItemImageFinish4");
                        uploadItemImages();
                    }
                    break;
            }
        }
    };

    /**
     * Uploads the site photos and video, then posts the point. Remote entries are counted at once,
     * local photos go through uploadFile and come back as handler message 1, and whichever path
     * reaches the expected count calls postPointData. The counters are reset first because a
     * failed earlier attempt may have left them part way.
     */
    private void uploadMedia() {
        uploadedImages.clear();
        videoOssName = "";
        uploadedCount = 0;
        // With no photos and no video there is nothing to wait for, so the point is posted
        // immediately.
        if (siteImages.size() > 0 || !TextUtils.isEmpty(videoPath)) {
            for (Map.Entry<String, String> entry : siteImages.entrySet()) {
                String path = entry.getValue();
                // Photos loaded from the attachment list are URLs and are reused as they are. With
                // all photos remote and no video, postPointData is called from inside this loop on
                // the last entry.
                if (path.contains("http://")) {
                    uploadedImages.put("image_" + entry.getKey(), path);
                    uploadedCount++;
                    if (!TextUtils.isEmpty(videoPath)) {
                        if (uploadedCount == (siteImages.size() + 1)) {
                            LogUtils.d("-----------postData4");
                            postPointData();
                        }
                    } else { //只有图片没有视频
                        if (uploadedCount == siteImages.size()) {
                            LogUtils.d("-----------postData3");
                            postPointData();
                        }
                    }
                } else {
                    uploadFile(path, 1);
                }
            }
            videoOssName = "";
            // A remote video counts as uploaded, and its URL is sent as the name.
            if (!TextUtils.isEmpty(videoPath)) {
                if (videoPath.contains("http://")) {
                    videoOssName = videoPath;
                    uploadedCount++;
                    if (uploadedCount == (siteImages.size() + 1)) {
                        LogUtils.d("-----------postData2");
                        postPointData();
                    }
                } else {
                    File f = new File(videoPath);
                    LogUtils.d("f-length=" + f.length());
                    // Files over 50 MiB (52,428,800 bytes) are compressed first through
                    // uploadVideo behind a progress dialog; smaller ones are uploaded directly as
                    // type 2.
                    if (f.length() > 50 * 1024 * 1024) {
                        if (progressDialog == null) {
                            progressDialog = new ProgressDialog(this, "处理视频中", "");
                        }
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        uploadVideo(videoPath);
                    } else {
                        uploadFile(videoPath, 2);
                    }
                }
            }
        } else {
            LogUtils.d("-----------postData1");
            postPointData();
        }
    }

    //同一个点定位两次 保证定位成功
    private int locationCount = 1;
    /**
     * Zero until the first location callback. submitInspection reads a zero latitude as no fix
     * when the point has image items.
     */
    double latitude;//纬度
    double longitude;//经度

    /**
     * Registers a callback that records each fix. Because locationCount starts at 1, the first
     * callback already brings it to 2, so updates stop after one fix and the counter returns to 1.
     */
    private void startLocation() {
        LocationManager.getInstance().setCallback((result, info, lat, lng, location) -> {
            locationCount++;
            latitude = lat;
            longitude = lng;
            if (locationCount >= 2) {
                LocationManager.getInstance().stopLocation();
                locationCount = 1;
            }
        });
        LocationManager.getInstance().startLocation();
    }

    @Override
    protected void initData() {
        EventHelper.register(this);
        String path = getIntent().getStringExtra("ImageUrl");
        planId = getIntent().getStringExtra("planId");
        ivTag.setImage(path);
        planPoint = (PatrolLogPlanPointVo) getIntent().getSerializableExtra("point");
        tv_title.setText(planPoint.getPointName());
        // An unusual point is drawn with status 2; otherwise its own status decides the marker.
        int status = planPoint.getUnusual() == 1 ? 2: planPoint.getStatus();
        pointIcon = new ImageTagLayout.IconBean(this, 0, planPoint.getX(), planPoint.getY(),
                status, true);
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.removeAllIcon();
            ivTag.addIcon(pointIcon);
        });

        // An item is shown expanded only when its first control exists and has no value yet. Items
        // without controls, and items already answered, start collapsed.
        if (null != planPoint.getPatrolLogPlanPointCheckList()) {
            for (PatrolLogPlanPointCheckVo vo : planPoint.getPatrolLogPlanPointCheckList()) {
                if (null == vo.getPatrolLogPlanPointCheckControlList()) {
                    vo.setShowChild(false);
                } else if (vo.getPatrolLogPlanPointCheckControlList().size() == 0) {
                    vo.setShowChild(false);
                } else if (TextUtils.isEmpty(vo.getPatrolLogPlanPointCheckControlList().get(0).getValue())) {
                    vo.setShowChild(true);
                } else {
                    vo.setShowChild(false);
                }
            }
        }

        rcv_dynamic_content.setAdapter(contentAdapter = new INDynamicContentAdapter(this,
                planPoint.getPatrolLogPlanPointCheckList()));
        // Marks only the tapped option as checked, copies its label and unusual flag into the
        // group's first control, and recomputes whether the site section must show.
        contentAdapter.setOnRadioCheckListener(new INDynamicContentAdapter.OnRadioCheckListener() {
            @Override
            public void onRadioCheck(int groupPosition, int childPosition) {
                List<PatrolLogPlanPointCheckControlDetailVo> typeGroups = planPoint.getPatrolLogPlanPointCheckList().get(groupPosition).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList();
                for (int i = 0; i < typeGroups.size(); i++) {
                    typeGroups.get(i).setCheck(i == childPosition);
                }
                planPoint.getPatrolLogPlanPointCheckList().get(groupPosition).getPatrolLogPlanPointCheckControlList().get(0).setValue(typeGroups.get(childPosition).getLabel());
                planPoint.getPatrolLogPlanPointCheckList().get(groupPosition).getPatrolLogPlanPointCheckControlList().get(0).setUnusual(typeGroups.get(childPosition).getUnusual());
                contentAdapter.notifyDataSetChanged();
                refreshSiteInfo();
            }
        });

        // Typed text is stored without refreshing, so input items never change the unusual state.
        contentAdapter.setOnInputListener(new INDynamicContentAdapter.OnInputListener() {
            @Override
            public void onInput(int groupPosition, String input) {
                planPoint.getPatrolLogPlanPointCheckList().get(groupPosition).getPatrolLogPlanPointCheckControlList().get(0).setValue(input);
            }
        });

        // The refresh here runs before the user picks anything; the picker's own callback
        // refreshes again after a choice.
        contentAdapter.setOnDetailClickListener(new INDynamicContentAdapter.OnDetailClickListener() {
            @Override
            public void onDetailClick(int groupPosition) {
                showPicker(groupPosition);
                refreshSiteInfo();
            }
        });

        //子项图片
        if (null != planPoint.getPatrolLogPlanPointImageList()) {
            for (PatrolLogPlanPointImageVo vo : planPoint.getPatrolLogPlanPointImageList()) {
                if (vo.getShootUrl() == null) {
                    vo.setShowChild(true);
                } else {
                    vo.setShowChild(!TextUtils.isEmpty(vo.getShootUrl()));
                }
            }
        }
        rcv_dynamic_image.setAdapter(imageAdapter = new INDynamicImageAdapter(this,
                planPoint.getPatrolLogPlanPointImageList()));
        imageAdapter.setImageActionListener(new INDynamicImageChildAdapter.ImageActionListener() {
            @Override
            public void onImageNumClick(int position) {
                // For example, slot 2 gives pickType 12, and onActivityResult then writes the
                // photo into index 12−10 = 2.
                pickType = 10 + position;
                openCamera();
            }

            @Override
            public void onDeleteClick(int position) {
                // Clearing the path, shootUrl and similarity makes the next submission demand,
                // upload and compare a new photo for this slot.
                committing = false;
                planPoint.getPatrolLogPlanPointImageList().get(position).setImagePath("");
                planPoint.getPatrolLogPlanPointImageList().get(position).setShootUrl("");
                planPoint.getPatrolLogPlanPointImageList().get(position).setSimilarity("");
                planPoint.getPatrolLogPlanPointImageList().get(position).setClickDelete(true);
                imageAdapter.notifyDataSetChanged();
            }
        });

        refreshSiteInfo();
        et_site_description.setText(planPoint.getDescription());
        if (!TextUtils.isEmpty(planPoint.getRemark())) {
            tv_point_bz.setText(planPoint.getRemark());
        } else {
            tv_point_bz.setHint("暂无备注信息");
            tv_point_bz.setText("");
        }
        // The list is iterated without a null check, so the extra must carry a non-null attachment
        // list. Image names become thumbnails keyed in siteImages; any other entry becomes the
        // single video, with all three video fields set to its remote value, so uploadMedia reuses
        // it.
        for (UploadFileInfo info : planPoint.getAttachmentList()) {
            if (KeyboardUtils.isImage(info.getOssName())) {
                addImageThumb("", info.getOssName(), "");
            } else {
                videoPath = info.getOssName();
                videoUrl = info.getOssName();
                videoOssName = info.getOssName();
                iv_video_play.setVisibility(View.VISIBLE);
                llVideoNumSite.setVisibility(View.INVISIBLE);
                iv_delete_video.setVisibility(View.VISIBLE);
                ImageLoader.with(this).load(videoOssName)
                        .isVideo(true)
                        .into(iv_video_add_site);
            }
        }

        //重置计算单点时间
        InspectionTimer.getInstance().setSingleTime(0);

        // Created lazily here and in each click path, since any of them may run first.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // RxPermissions emits a single true only when both location permissions are granted.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            startLocation();
                        } else {
                            ToastUtils.show("未授权使用定位权限");
                        }
                    }
                });
    }

    /**
     * Only result 1 closes the screen; any other result keeps the inspection open.
     */
    private void confirmExit() {
        ConfirmDialog dialog = new ConfirmDialog(this, "是否停止巡检此巡检点？");
        dialog.setOnResultListener(new ConfirmDialog.OnResultListener() {
            @Override
            public void onResult(int result) {
                if (result == 1) {
                    finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Set when submission starts and cleared on every exit that lets the user retry: validation
     * failures, a failed or rejected post, a similarity failure, a photo deletion and handler
     * message 4.
     */
    boolean committing = false;
    /**
     * Answers collected by submitInspection and sent by postPointData; rebuilt on each attempt.
     */
    List<PostPointData.PostPatrolPointControl> controlList = new ArrayList<>();

    @OnClick({R.id.btn_commit, R.id.rl_site, R.id.rl_video_site, R.id.iv_delete_video, R.id.rl_img_site})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_delete_video:
                // Only the path and URL are cleared. uploadMedia resets videoOssName at its start,
                // so an old uploaded name is not sent again.
                videoPath = "";
                videoUrl = "";
                iv_video_play.setVisibility(View.GONE);
                iv_delete_video.setVisibility(View.GONE);
                iv_video_add_site.setImageResource(R.mipmap.ic_add_img_line_bg);
                llVideoNumSite.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_commit:
                // Pressing commit is a manual submission, so autoSubmit is cleared before the
                // shared submit path runs.
                if(inTime) {
                    autoSubmit = false;
                    submitInspection();
                }else{
                    MaintainPresenter maintainDialog=new MaintainPresenter(this,"排班时间已过，无法提交此次巡检");
                    maintainDialog.setOnConfirmListener(new MaintainPresenter.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    maintainDialog.show();
                }
                break;
            case R.id.rl_site:
                siteInfoExpanded = !siteInfoExpanded;
                llSiteInfo.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
                ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
                break;

            case R.id.rl_img_site:
                //选择图片
                if (siteImages.size() >= 3) {
                    ToastUtils.show("最多拍摄3张图片");
                    return;
                }
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    pickType = 1;
                                    PictureSelector.create(StartInspectionActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .loadImageEngine(GlideImageEngine.getInstance())
                                            .maxSelectNum(3 - siteImages.size())
                                            .imageSpanCount(3)
                                            .compress(true)
                                            .isCamera(true)
                                            .minimumCompressSize(400)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    ToastUtils.show("未授权使用相机和读取相册权限");
                                }
                            }
                        });
                break;
            case R.id.rl_video_site:
                //播放
                if (!TextUtils.isEmpty(videoPath)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", videoPath);
                    startActivity(intent);
                    return;
                }

                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    pickType = 2;
                                    PictureSelector.create(StartInspectionActivity.this)
                                            .openGallery(PictureMimeType.ofVideo())
                                            .loadImageEngine(GlideImageEngine.getInstance())
                                            .maxSelectNum(1)
                                            .isCamera(true)
                                            .imageSpanCount(2)
                                            .previewVideo(true)
                                            .videoMaxSecond(30 + 1)
                                            .recordVideoSecond(30)
                                            .forResult(PictureConfig.CHOOSE_REQUEST);
                                } else {
                                    ToastUtils.show("未授权使用相机和读取相册权限");
                                }
                            }
                        });
                break;
        }
    }


    private void submitInspection() {
        // Validates and collects the answers, then starts the upload chain. Each early return
        // clears committing so a later tap can retry. Every check item must have at least one
        // control, because the first control is read without a check.
        if (committing) {
            return;
        }
        committing = true;
        if (null == planPoint) {
            committing = false;
            return;
        }
        checkedCount = 0;
        unusualFlag = 0;
        controlList.clear();
        if (planPoint.getPatrolLogPlanPointImageList() != null) {
            //收集图片数据
            imageTotal = planPoint.getPatrolLogPlanPointImageList().size();
            //检查是否可以定位到
            if (latitude == 0) {
                committing = false;
                ToastUtils.show("定位失败，上传实景图失败");
                return;
            }
        }
        // Index of the first unanswered check item, or −1 when all are answered.
        int highIndex = -1;
        for (int i = 0; i < planPoint.getPatrolLogPlanPointCheckList().size(); i++) {
            if (TextUtils.isEmpty(planPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue())) {
                highIndex = i;
                break;
            }
        }
        // On a timeout nobody can complete the form, so a missing answer ends the inspection
        // through a dialog instead of a toast.
        if(autoSubmit){
            if (highIndex != -1) {
                committing=false;
                MaintainPresenter maintainDialog=new MaintainPresenter(this,"单点巡检时间已超时，有检查项未处理，无法自动提交");
                maintainDialog.setOnConfirmListener(new MaintainPresenter.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                maintainDialog.show();
                return;
            }
        }else {
            if (highIndex != -1) {
                committing = false;
                String title = planPoint.getPatrolLogPlanPointCheckList().get(highIndex).getName();
                if (TextUtils.equals(planPoint.getPatrolLogPlanPointCheckList().get(highIndex).getPatrolLogPlanPointCheckControlList().get(0).getControlType(), "input")) {
                    ToastUtils.show("检查项 " + title + " 内容不能为空");
                } else {
                    ToastUtils.show("请选择检查项 " + title + " 选项");
                }
                return;
            }

        }
        // Any answered item flagged unusual makes the site description mandatory.
        boolean unusualPoint = false;
        for (int i = 0; i < planPoint.getPatrolLogPlanPointCheckList().size(); i++) {
            if (!TextUtils.isEmpty(planPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue())) {
                if (planPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getUnusual() == 1) {
                    unusualPoint = true;
                }
            }
        }
        if (null != et_site_description) {
            if (null != et_site_description.getText()) {
                //非正常必须填写描述
                if (TextUtils.isEmpty(et_site_description.getText().toString()) && unusualPoint) {
                    committing = false;
                    ToastUtils.show("请填写现场描述");
                    return;
                }
            }
        }
        //收集检查项数据
        for (int i = 0; i < planPoint.getPatrolLogPlanPointCheckList().size(); i++) {
            if (!TextUtils.isEmpty(planPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue())) {
                // checkedCount here counts answered items; image items with a photo are added
                // below, and postPointData uses the total for the progress string.
                checkedCount++;
                PostPointData.PostPatrolPointControl control = new PostPointData.PostPatrolPointControl();
                control.setControlId(planPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getControlId());
                control.setId(planPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getId());
                control.setTitle(planPoint.getPatrolLogPlanPointCheckList().get(i).getName());
                control.setValue(planPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue());
                int unusual = planPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getUnusual();
                if (unusual == 1) {
                    unusualFlag = 1;
                }
                control.setUnusual(unusual);
                controlList.add(control);
            }
        }
        postingImages = false;
        // imageTotal was set to the list size above only for the location check; here it is
        // recounted as the number of items that have a photo.
        imageTotal = 0;
        if (planPoint.getPatrolLogPlanPointImageList() != null) {
            //收集图片数据
            int imageIndex = -1;
            // Counts items with a photo and remembers the first one without a photo, so the prompt
            // can name it.
            for (int i = 0; i < planPoint.getPatrolLogPlanPointImageList().size(); i++) {
                if (!TextUtils.isEmpty(planPoint.getPatrolLogPlanPointImageList().get(i).getImagePath())) {
                    checkedCount++;
                    imageTotal++;
                } else {
                    if (imageIndex == -1) {
                        imageIndex = i;
                    }
                }
            }
            if(autoSubmit){
                if (imageIndex != -1) {
                    committing=false;
                    MaintainPresenter maintainDialog=new MaintainPresenter(this,"单点巡检时间已超时，有实景图未拍摄，无法自动提交");
                    maintainDialog.setOnConfirmListener(new MaintainPresenter.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    maintainDialog.show();
                    return;
                }
            }else{
                if (imageIndex != -1) {
                    committing = false;
                    ToastUtils.show("请拍摄 " + planPoint.getPatrolLogPlanPointImageList().get(imageIndex).getName());
                    return;
                }
            }

            // Remote photos are counted at once. Local ones are sent through uploadSiteImage and
            // counted by handler message 5, which continues the chain when the count reaches
            // imageTotal.
            uploadedImageCount = 0;
            if (imageTotal != 0) {
                for (int i = 0; i < planPoint.getPatrolLogPlanPointImageList().size(); i++) {
                    if (!TextUtils.isEmpty(planPoint.getPatrolLogPlanPointImageList().get(i).getImagePath())) {
                        if (planPoint.getPatrolLogPlanPointImageList().get(i).getImagePath().contains("http://")) {
                            planPoint.getPatrolLogPlanPointImageList().get(i).setClickDelete(false);
                            uploadedImageCount++;
                            if (uploadedImageCount == imageTotal) {
                                LogUtils.d("-----------postItemImageFinish3");
                                uploadItemImages();
                            }
                        } else {
                            uploadSiteImage(planPoint.getPatrolLogPlanPointImageList().get(i).getImagePath(), i);
                        }
                    }
                }
                // Covers the case where every photo was already remote. If the loop has already
                // called uploadItemImages, the postingImages guard makes this second call return.
                if (uploadedImageCount == imageTotal) {
                    LogUtils.d("-----------postItemImageFinish2");
                    uploadItemImages();
                }
            } else {
                // Only reached for an empty image list, because any slot without a photo has
                // already stopped the submission.
                LogUtils.d("-----------postItemImageFinish1");
                uploadItemImages();
            }
        } else {
            uploadItemImages();
        }
    }

    /**
     * Opens the camera directly for a single compressed photo. The caller must set pickType
     * beforehand so onActivityResult routes the result to the right slot.
     */
    private void openCamera() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            PictureSelector.create(StartInspectionActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideImageEngine.getInstance())
                                    .maxSelectNum(1)
                                    .imageSpanCount(3)
                                    .compress(true)
                                    .minimumCompressSize(400)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else {
                            ToastUtils.show("未授权使用相机和读取相册权限");
                        }
                    }
                });
    }

    /**
     * Derives the site section's state from the answers, so the description area and its marker
     * appear exactly when an answered item is unusual.
     */
    private void refreshSiteInfo() {
        if (null == planPoint) {
            return;
        }
        // Any answered item marked unusual sets the flag. It also replaces any manual expand state
        // set by tapping rl_site.
        boolean hasUnusualCheckItem = false;
        for (int i = 0; i < planPoint.getPatrolLogPlanPointCheckList().size(); i++) {
            if (!TextUtils.isEmpty(planPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue())) {
                if (planPoint.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getUnusual() == 1) {
                    hasUnusualCheckItem = true;
                }
            }
        }
        siteInfoExpanded = hasUnusualCheckItem;
        tv_site_bt.setVisibility(hasUnusualCheckItem ? View.VISIBLE : View.GONE);
        llSiteInfo.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
        ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
    }


    /**
     * Shows a wheel picker of the first control's options. A selection at index options1 copies
     * that option's label and unusual flag into the control, then redraws.
     */
    private void showPicker(int index) {
        List<PatrolLogPlanPointCheckControlDetailVo> options = planPoint.getPatrolLogPlanPointCheckList().get(index).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList();
        if (null == options) {
            return;
        }

        // Outside taps do not cancel, so the picker closes only through its buttons.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                planPoint.getPatrolLogPlanPointCheckList().get(index).getPatrolLogPlanPointCheckControlList().get(0).setValue(options.get(options1).getLabel());
                planPoint.getPatrolLogPlanPointCheckList().get(index).getPatrolLogPlanPointCheckControlList().get(0).setUnusual(options.get(options1).getUnusual());
                contentAdapter.notifyDataSetChanged();
                refreshSiteInfo();
            }
        }).setCancelText("取消").setSubmitText("确定").setContentTextSize(16).setTitleSize(18).setOutSideCancelable(false).setTitleColor(0xff333333).setSubmitColor(0xff409eff).setCancelColor(0xff409eff).setTitleBgColor(0xffffffff).setBgColor(0xffffffff).isDialog(false).build();

        pickerView.setPicker(options);
        pickerView.show();
    }

    @Override
    public void onSubmitResult(boolean success) {
        if (success) {
            PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
            planPoint.setUnusual(unusualFlag);
            planPoint.setTimeSeconds(postedTimeSeconds);
            planPoint.setPatrolUserName(AppContext.getInstance().getTokenInfo().getName());
            EventHelper.postEvent(4153, new SuccessPoint(singleUseSeconds, planPoint));
            ToastUtils.show("提交成功");
            finish();
        } else {
            ToastUtils.show("提交失败");
            committing = false;
        }
    }

    @Override
    public void onShiftResult(PatrolLogShiftVo vo) {

    }

    @Override
    public void onStatusResult(int index) {

    }

    @Override
    public void onRequestComplete() {

    }

    //单点获取子项使用时间
    @Subscribe
    public void SINAEvent(EventBean event) {
        if (event.getEvent() == 4151) {
            UseTime time = ((UseTime) event.getObj());
            singleUseSeconds = time.getSingleUseSecond();
            if (singleMaxSeconds == 0) {
                singleMaxSeconds = time.getSingleMaxTimeSecond();
            }
            tv_single_use_time.setText(DateUtils.formatSeconds(singleUseSeconds));
            //显示超时退出
            if(timeoutTriggered){
                return;
            }
            if(singleUseSeconds>singleMaxSeconds){
                timeoutTriggered=true;
                ToastUtils.show("巡检已超时,正在尝试自动提交");
                autoSubmit=true;
                submitInspection();
            }
        }
        // Event 4160 marks the screen out of time only if the timeout has already fired.
        if (event.getEvent() == 4160) {
            if(timeoutTriggered){
                inTime=false;
            }else {
                inTime = true;
            }
        }
    }


    /**
     * Adds a site-photo thumbnail. The stored path is inputPath, or url when that is empty, while
     * localPath, when given, is used only for display. The key is the timestamp text with the
     * current count appended; with two photos present it ends in "2". Deleting uses that key to
     * remove the entry.
     */
    private void addImageThumb(String inputPath, String url, String localPath) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);
        String path = inputPath;
        if (TextUtils.isEmpty(path)) {
            path = url;
        }
        if (!TextUtils.isEmpty(localPath)) {
            ImageLoader.with(StartInspectionActivity.this).load(localPath).into(iv_pic);
        } else {
            ImageLoader.with(StartInspectionActivity.this).load(path).into(iv_pic);
        }

        String finalPath = path;
        iv_pic.setOnClickListener((v) -> {
            SeeBigImgActivity.startWithPath(StartInspectionActivity.this, 0, finalPath);
        });
        String date = DateUtils.getTimestamp() + siteImages.size();
        iv_delete.setTag(date);
        siteImages.put(date, path);
        tv_image_num.setText(siteImages.size() + "/3");
        // At three photos the add tile is hidden; deleting any thumbnail shows it again.
        if (siteImages.size() >= 3) {
            rlImgSite.setVisibility(View.GONE);
        }

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tag = (String) v.getTag();
                siteImages.remove(tag);
                llAddImageSite.removeView(view);
                rlImgSite.setVisibility(View.VISIBLE);
                if (siteImages.size() == 0) {
                    tv_image_num.setText("选择照片");
                } else {
                    tv_image_num.setText(siteImages.size() + "/3");
                }
            }
        });
        // Inserted before the row's last child, so the last child stays at the end.
        llAddImageSite.addView(view, llAddImageSite.getChildCount() - 1);

    }

    /**
     * Plan id from the intent, sent with the point data.
     */
    private String planId;
    /**
     * Time limit in seconds, taken from the first timer event that supplies a non-zero value.
     */
    int singleMaxSeconds = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : result) {
                LogUtils.d("path=" + localMedia.getPath());
                if (pickType == 1) {
                    if (localMedia.isCompressed()) {
                        addImageThumb(localMedia.getCompressPath(), "", "");
                    } else if (localMedia.isCut()) {
                        addImageThumb(localMedia.getCutPath(), "", "");
                    } else {
                        addImageThumb(localMedia.getPath(), "", "");
                    }

                } else if (pickType == 2) {
                    iv_video_play.setVisibility(View.VISIBLE);
                    iv_delete_video.setVisibility(View.VISIBLE);
                    llVideoNumSite.setVisibility(View.INVISIBLE);
                    videoPath = localMedia.getPath();
                    // A content URI is turned into a file path because uploadMedia measures the
                    // video with File.length.
                    if (localMedia.getPath().startsWith("content://")) {
                        videoPath = PictureFileUtils.getPath(this, Uri.parse(localMedia.getPath()));
                    } else {
                        videoPath = localMedia.getPath();
                    }
                    ImageLoader.with(StartInspectionActivity.this)
                            .load(videoPath)
                            .isVideo(true)
                            .into(iv_video_add_site);
                } else if (pickType >= 10) {
                    String path = localMedia.getPath();
                    if (localMedia.isCompressed()) {
                        path = localMedia.getCompressPath();
                    } else if (localMedia.isCut()) {
                        path = localMedia.getCutPath();
                    }
                    planPoint.getPatrolLogPlanPointImageList().get(pickType - 10).setImagePath(path);
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }


    }


    /**
     * Uploads one item photo on a worker thread with a coordinate stamp "(N…,E…)" built from the
     * current fix. The result returns through SiteImageUploadCallback with the item's position.
     * The loading tip is shown only the first time this method runs, since uploadTipShown is only
     * ever set here.
     */
    private void uploadSiteImage(String url, int position) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!uploadTipShown) {
            uploadTipShown = true;
            LoadingUtils.show(this, "上传实景图");
        }
        ThreadPoolUtils.getInstance().execute(() ->
                MediaUploader.getInstance().uploadImageWithLocation(
                        url, "company/ahead/",
                        "(N" + CoordinateConverter.toDmsString(latitude) + ",E" +
                                CoordinateConverter.toDmsString(longitude) + ")",
                        new SiteImageUploadCallback(this, url, position)));
    }

    @Override
    public void onSimilarityResult(GetImageSimilarity.ImageSimilarity similarity, int index) {
        if (null != similarity) {
            planPoint.getPatrolLogPlanPointImageList().get(index).setSimilarity(similarity.getSimilarity());
            similarityDone++;
            if (similarityDone == similarityTotal) {
                uploadMedia();
            }
        } else {
            ToastUtils.show("获取图片相似度失败");
            committing = false;
        }
    }

    //获取相似度数量
    int similarityTotal = 0, similarityDone = 0;
    //开始自动上传
    boolean autoSubmit = false;
    /**
     * Set by the first item-photo upload in uploadSiteImage.
     */
    boolean uploadTipShown = false;

    /**
     * Requests a similarity score for each item that has an uploaded photo but no score yet,
     * passing the item's URL, the shot URL and the index back to onSimilarityResult. When none
     * need scoring, it goes straight to uploadMedia.
     */
    private void uploadItemImages() {
        if (postingImages) {
            return;
        }
        postingImages = true;
        showLoading();
        if (null != planPoint.getPatrolLogPlanPointImageList()) {
            similarityTotal = 0;
            similarityDone = 0;
            //统计需要获取相似度的图片
            for (int i = 0; i < planPoint.getPatrolLogPlanPointImageList().size(); i++) {
                if (!TextUtils.isEmpty(planPoint.getPatrolLogPlanPointImageList().get(i).getShootUrl()) && TextUtils.isEmpty(planPoint.getPatrolLogPlanPointImageList().get(i).getSimilarity())) {
                    similarityTotal++;
                }
            }
            if (similarityTotal != 0) {
                //获取相似度
                for (int i = 0; i < planPoint.getPatrolLogPlanPointImageList().size(); i++) {
                    if (!TextUtils.isEmpty(planPoint.getPatrolLogPlanPointImageList().get(i).getShootUrl()) && TextUtils.isEmpty(planPoint.getPatrolLogPlanPointImageList().get(i).getSimilarity())) {
                        presenter.compareImages(planPoint.getPatrolLogPlanPointImageList().get(i).getUrl(), planPoint.getPatrolLogPlanPointImageList().get(i).getShootUrl(), i);
                    }
                }
            } else {
                uploadMedia();
            }
        } else {
            uploadMedia();
        }
    }

    /**
     * Uploads one site file on a worker thread. For a video, message 3 is queued first so the
     * progress dialog shows before uploading starts. Type 1 results return through
     * ImageUploadCallback, others through VideoUploadCallback.
     */
    private void uploadFile(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (type == 2) {
            Message message = handler.obtainMessage(3);
            handler.sendMessage(message);
        }
        ThreadPoolUtils.getInstance().execute(() -> {
            if (type == 1) {
                MediaUploader.getInstance().uploadFile(url, "company/ahead/", new ImageUploadCallback(this, url, type));
            } else {
                MediaUploader.getInstance().uploadFile(url, "company/ahead/", new VideoUploadCallback(this, url, type));
            }
        });
    }

    @Override
    public void onPostFailed(String msg) {
        if(autoSubmit){
            ToastUtils.show("巡检超时,提交失败");
            finish();
        }else{
            committing = false;
            ToastUtils.show(msg);
        }
    }

    private void postPointData() {
        // Builds the request from planPoint, the collected controls and the uploaded files, and
        // writes the description, status and attachments back onto planPoint so the success event
        // carries them.
        PostPointData data = new PostPointData();
        data.setId(planPoint.getId());
        data.setPlanId(planId);
        data.setPointId(planPoint.getPointId());
        data.setPatrolUser(AppContext.getInstance().getTokenInfo().getId());
        data.setPatrolUserName(AppContext.getInstance().getTokenInfo().getName());
        data.setPointName(planPoint.getPointName());
        data.setControlList(controlList);
        data.setUnusual(unusualFlag);
        data.setImageList(planPoint.getPatrolLogPlanPointImageList());
        String description = "";
        if (null != et_site_description) {
            if (null != et_site_description.getText()) {
                if (!TextUtils.isEmpty(et_site_description.getText().toString())) {
                    description = et_site_description.getText().toString().trim();
                    // Trimmed text is cut to 200 characters; a 250-character description keeps its
                    // first 200.
                    if (description.length() > 200) {
                        description = description.substring(0, 200);
                    }
                    planPoint.setDescription(description);
                    data.setDescription(description);
                } else {
                    planPoint.setDescription("");
                    data.setDescription("");
                }
            } else {
                planPoint.setDescription("");
                data.setDescription("");
            }
        } else {
            planPoint.setDescription("");
            data.setDescription("");
        }
        //完成计数时候添加一秒
        int timeSeconds = planPoint.getTimeSeconds() + singleUseSeconds + 1;
        postedTimeSeconds = timeSeconds;
        data.setTimeSeconds(timeSeconds);
        int totalCount = 0;
        totalCount = planPoint.getPatrolLogPlanPointCheckList().size();
        if (null != planPoint.getPatrolLogPlanPointImageList()) {
            totalCount += planPoint.getPatrolLogPlanPointImageList().size();
        }
        // For example, four check items and two image items, all done, give "6/6" and status 1;
        // anything less keeps status 0.
        data.setProgress(checkedCount + "/" + totalCount);
        int status = 0;
        if (checkedCount == totalCount) {
            status = 1;
        }
        planPoint.setStatus(status);
        // With no photos and no video the attachment list is left unset, and planPoint keeps its
        // previous list.
        if (uploadedImages.size() > 0 || !TextUtils.isEmpty(videoOssName)) {
            List<UploadFileInfo> list = new ArrayList<>();
            if (uploadedImages.size() > 0) {
                int index = 0;
                for (Map.Entry<String, String> entry : uploadedImages.entrySet()) {
                    UploadFileInfo info = new UploadFileInfo();
                    info.setName("image_" + index);
                    info.setOssName(entry.getValue());
                    list.add(info);
                    index++;
                }
            }
            if (!TextUtils.isEmpty(videoOssName)) {
                UploadFileInfo info = new UploadFileInfo();
                info.setName("video");
                info.setOssName(videoOssName);
                list.add(info);
            }
            data.setAttachmentList(list);
            planPoint.setAttachmentList(list);
        }
        presenter.submitPoint(data);
    }

    /**
     * Set once when the time limit is first exceeded; it prevents repeated automatic submissions
     * and feeds the inTime check.
     */
    boolean timeoutTriggered = false;
    /**
     * Row holding the site-photo thumbnails; its last child stays at the end because new
     * thumbnails are inserted before it.
     */
    @BindView(R.id.ll_add_image_site)
    LinearLayout llAddImageSite;
    @BindView(R.id.iv_video_add_site)
    ImageView iv_video_add_site;
    @BindView(R.id.ll_video_num_site)
    LinearLayout llVideoNumSite;
    @BindView(R.id.ll_add_video_site)
    LinearLayout llAddVideoSite;
    @BindView(R.id.iv_video_play)
    ImageView iv_video_play;
    @BindView(R.id.iv_delete_video)
    ImageView iv_delete_video;
    @BindView(R.id.rl_img_site)
    RelativeLayout rlImgSite;
    @BindView(R.id.ll_image_num_site)
    LinearLayout llImageNumSite;
    @BindView(R.id.tv_image_num)
    TextView tv_image_num;

    @BindView(R.id.tv_single_use_time)
    TextView tv_single_use_time;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.et_site_description)
    EditText et_site_description;
    @BindView(R.id.tv_site_bt)
    TextView tv_site_bt;

    @BindView(R.id.tv_point_bz)
    TextView tv_point_bz;

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.rl_video_site)
    RelativeLayout rlVideoSite;

    @BindView(R.id.img_add_site)
    ImageView imgAddSite;

    @Override
    public void onBackPressed() {
        confirmExit();
    }


    @Override
    protected void onDestroy() {
        LogUtils.d("------onDestroy");
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        InspectionTimer.getInstance().stop();
        LocationManager.getInstance().stopLocation();
        super.onDestroy();
        PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
    }

    /**
     * Compresses the video and retries on the output while it is still over 50 MiB, uploading as
     * soon as it fits. If compression fails, the original file is uploaded instead.
     */
    private void uploadVideo(final String originVideo) {
        FileCompressor.compress(this, originVideo, new FileCompressor.CompressCallback() {
            @Override
            public void onSuccess(String videoPath) {
                LogUtils.d("-----onSuccess,path=" + videoPath);
                File of = new File(videoPath);
                LogUtils.d("cf-length=" + of.length());
                if (of.length() > 50 * 1024 * 1024) {
                    uploadVideo(videoPath);
                } else {
                    uploadFile(videoPath, 2);
                }
            }

            @Override
            public void onFailure(String error, String msg) {
                LogUtils.d("-----onFail");
                uploadFile(originVideo, 2);
            }
        });
    }
}
