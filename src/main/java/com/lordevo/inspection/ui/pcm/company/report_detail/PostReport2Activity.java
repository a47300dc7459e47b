/*
 * Shows the detail screen for one alert report and lets the user submit a declaration for it, with
 * up to three photos and one video. initData reads the intent extras, and reloadData asks the
 * presenter for the alert detail (or the warning detail in advance mode) and for the line's device
 * statuses. showAlertDetail and bindAlertDetail fill the company, warning and attachment views,
 * then request the company images, which come back through showCompanyImages. showDeviceStatuses
 * splits the devices between two stacked horizontal bar charts and also feeds one power line
 * chart. Uploads run on a thread pool and report back through the Handler's message codes; a
 * finished video upload is what finally calls submitReport. The attachment state (uploadedImages,
 * pendingImages, videoOssName, localVideoPath) is shared by the click handlers, the upload path
 * and bindAlertDetail.
 */
package com.lordevo.inspection.ui.pcm.company.report_detail;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.AlertAudioListAdapter;
import com.lordevo.inspection.adapter.ReportYWShowImageVideoAdapter;
import com.lordevo.inspection.adapter.VideoPagerAdapter;
import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.GetAlertDetailData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.dialog.ConfirmDialog;
import com.lordevo.inspection.dialog.WarningContentDialog;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.FileCompressor;
import com.lordevo.inspection.util.GlideImageEngine;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.MediaUploader;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.common.play_audio.PlayAudioActivity;
import com.lordevo.inspection.ui.common.play_video.PlayVideoActivity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.inspection.ui.pcm.company.all_device_power_contrast.FromDetailAllDevicePowerContrastActivity;
import com.lordevo.inspection.ui.pcm.company.device_image.DeviceImageActivity;
import com.lordevo.inspection.ui.pcm.company.show_all_hbar_data.ShowAllHbarDataActivity;
import com.lordevo.inspection.views.DeviceImageTagLayout;
import com.lordevo.inspection.views.HBarClickMarkerView;
import com.lordevo.inspection.views.HomeLineAllDevicePowerMarkerView;
import com.lordevo.inspection.views.InterceptScrollRelativeLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.dialog.ProgressDialog;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageLoader;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.ThreadPoolUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ReportDetailContract.View2, so the presenter created in createPresenter drives this
 * screen through the show*, hideMessage and error callbacks below. Every view field is bound by
 * ButterKnife from the layout returned by getLayoutId.
 */
public class PostReport2Activity extends BaseActivity<ReportDetailContract.View2, ReportDetailPresenter> implements ReportDetailContract.View2 {
    /**
     * Disabled once showPostResult reports success, so the same declaration cannot be submitted
     * twice while the screen waits to close.
     */
    @BindView(R.id.btn_ok)
    Button btn_ok;
    /**
     * Visible while there is a video the user may remove: a freshly recorded local one, or one
     * from the declaration's own attachments. It stays hidden for the alert-level attachment
     * video.
     */
    @BindView(R.id.iv_delete_video)
    ImageView iv_delete_video;

    /**
     * Shows the warning declaration's reason name, or "-" when there is no declaration or the
     * reason is empty.
     */
    @BindView(R.id.tv_alert_reason)
    TextView tv_alert_reason;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_end_time_txt)
    TextView tv_end_time_txt;
    @BindView(R.id.tv_err_content)
    TextView tv_err_content;
    @BindView(R.id.tv_see_all_content)
    TextView tv_see_all_content;
    @BindView(R.id.tv_see_more_hbr)
    TextView tv_see_more_hbr;
    @BindView(R.id.tv_file_title)
    TextView tv_file_title;
    @BindView(R.id.tv_file_title2)
    TextView tv_file_title2;
    @BindView(R.id.tv_yw_time)
    TextView tvYwTime;
    @BindView(R.id.tv_yw_member)
    TextView tvYwMember;
    @BindView(R.id.tv_yw_content)
    TextView tvYwContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.et_err_content)
    EditText et_err_content;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.chart_all_power)
    LineChart chartAllPower;
    @BindView(R.id.chart_hbar_z)
    HorizontalBarChart chart_hbar_z;
    @BindView(R.id.chart_hbar_c)
    HorizontalBarChart chart_hbar_c;
    /**
     * Given the outer scroll view only when a bar chart holds more than 10 devices, and null
     * otherwise; see bindHbarCChart and bindHbarZChart.
     */
    @BindView(R.id.isrl_hbar)
    InterceptScrollRelativeLayout isrl_hbar;
    @BindView(R.id.iv_tag)
    DeviceImageTagLayout ivTag;
    @BindView(R.id.rcv_yw_image)
    RecyclerView rcvYwImage;
    @BindView(R.id.rcv_yw_audio)
    RecyclerView rcv_yw_audio;
    @BindView(R.id.tv_yw_no_audio)
    TextView tv_yw_no_audio;
    /**
     * Holds the photo thumbnails followed by rlImgAdd, which is kept as the last child.
     * addImageThumb inserts each new thumbnail just before it.
     */
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.rl_image_tag)
    RelativeLayout rl_image_tag;
    @BindView(R.id.view_image_tag)
    View view_image_tag;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.vp_video)
    ViewPager vp_video;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_img_add)
    RelativeLayout rlImgAdd;
    @BindView(R.id.rl_yw)
    RelativeLayout rl_yw;
    @BindView(R.id.rl_video_add)
    RelativeLayout rlVideoAdd;
    @BindView(R.id.ll_sc)
    LinearLayout ll_sc;
    @BindView(R.id.tv_sc_content)
    TextView tv_sc_content;
    @BindView(R.id.tv_sc_type)
    TextView tv_sc_type;
    @BindView(R.id.ll_video_num)
    LinearLayout ll_video_num;
    @BindView(R.id.tv_video_num)
    TextView tv_video_num;
    @BindView(R.id.tv_image_num)
    TextView tv_image_num;
    @BindView(R.id.ll_err_times)
    LinearLayout ll_err_times;
    @BindView(R.id.tv_time_s_e)
    TextView tv_time_s_e;
    @BindView(R.id.tv_err_content_title)
    TextView tv_err_content_title;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;
    @BindView(R.id.view_data)
    View view_data;
    @BindView(R.id.rb_image)
    RadioButton rbImage;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    /**
     * rl_status1_7 and rl_status8 are alternative legend panels. Each bar chart binding shows
     * exactly one of them, depending on whether any sample had status 8.
     */
    @BindView(R.id.rl_status1_7)
    RelativeLayout rl_status1_7;
    @BindView(R.id.rl_status8)
    RelativeLayout rl_status8;
    @BindView(R.id.rb_hbar)
    RadioButton rbHbar;
    @BindView(R.id.rb_data)
    RadioButton rbData;
    @BindView(R.id.rg_report)
    RadioGroup rgReport;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_video_play)
    ImageView iv_video_play;

    @BindView(R.id.iv_video_add)
    ImageView iv_video_add;
    /**
     * Passed as the second argument of loadDeviceStatus; nothing in this class assigns it another
     * value.
     */
    String pageKey = "";
    @BindView(R.id.ll_hbar)
    LinearLayout llHbar;
    /**
     * Backed by videoList, which bindAlertDetail fills with at most one entry built from the
     * alert's video URL.
     */
    VideoPagerAdapter videoPagerAdapter;

    /**
     * 获得企业影像
     */
    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> list) {
        // Expects a non-empty list, because element 0 is read directly. Only the first image and
        // its warned device points are drawn inline; the whole list is kept in companyImages so
        // view_image_tag can pass it to DeviceImageActivity.
        ll_no_image.setVisibility(View.INVISIBLE);
        rl_image_tag.setVisibility(View.VISIBLE);
        companyImages.clear();
        companyImages.addAll(list);
        ivTag.setImage(companyImages.get(0).getUrl());
        bindDevicePoints(companyImages.get(0).getPositions());
    }

    /**
     * Configures the three charts before any data arrives, so later binding only has to set data,
     * axis limits and formatters. Also wires pull-to-refresh, the four-tab switcher and the tag
     * layout options.
     */
    @Override
    protected void initView() {
        setupToolbar(toolbar);
        setupHbarCChart();
        setupHbarZChart();
        setupPowerChart();
        // Marks the presenter as refreshing before reloading; hideMessage later ends the refresh
        // animation.
        refreshlayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            presenter.setRefreshing(true);
            reloadData();
        });
        rcvYwImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcv_yw_audio.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each tab bolds its own label at 16 sp, sets the other three to 14 sp unbolded, and makes
        // only its own panel visible, so exactly one of llHbar, rlData, rlImage and rlVideo is
        // shown at a time.
        rgReport.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_hbar:
                    rbHbar.getPaint().setFakeBoldText(true);
                    rbData.getPaint().setFakeBoldText(false);
                    rbImage.getPaint().setFakeBoldText(false);
                    rbVideo.getPaint().setFakeBoldText(false);
                    rbHbar.setTextSize(16);
                    rbData.setTextSize(14);
                    rbImage.setTextSize(14);
                    rbVideo.setTextSize(14);
                    llHbar.setVisibility(View.VISIBLE);
                    rlData.setVisibility(View.GONE);
                    rlImage.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    break;
                case R.id.rb_data:
                    rbHbar.getPaint().setFakeBoldText(false);
                    rbData.getPaint().setFakeBoldText(true);
                    rbImage.getPaint().setFakeBoldText(false);
                    rbVideo.getPaint().setFakeBoldText(false);
                    rbHbar.setTextSize(14);
                    rbData.setTextSize(16);
                    rbImage.setTextSize(14);
                    rbVideo.setTextSize(14);
                    llHbar.setVisibility(View.GONE);
                    rlData.setVisibility(View.VISIBLE);
                    rlImage.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    break;
                case R.id.rb_image:
                    rbHbar.getPaint().setFakeBoldText(false);
                    rbData.getPaint().setFakeBoldText(false);
                    rbImage.getPaint().setFakeBoldText(true);
                    rbVideo.getPaint().setFakeBoldText(false);
                    rbHbar.setTextSize(14);
                    rbData.setTextSize(14);
                    rbImage.setTextSize(16);
                    rbVideo.setTextSize(14);
                    llHbar.setVisibility(View.GONE);
                    rlData.setVisibility(View.GONE);
                    rlImage.setVisibility(View.VISIBLE);
                    rlVideo.setVisibility(View.GONE);
                    break;
                case R.id.rb_video:
                    rbHbar.getPaint().setFakeBoldText(false);
                    rbData.getPaint().setFakeBoldText(false);
                    rbImage.getPaint().setFakeBoldText(false);
                    rbVideo.getPaint().setFakeBoldText(true);
                    rbHbar.setTextSize(14);
                    rbData.setTextSize(14);
                    rbImage.setTextSize(14);
                    rbVideo.setTextSize(16);
                    llHbar.setVisibility(View.GONE);
                    rlData.setVisibility(View.GONE);
                    rlImage.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    break;
            }
        });
        // Checking the tab here fires the listener above, so the bar-chart panel is the one
        // visible when the screen opens.
        rgReport.check(R.id.rb_hbar);

        // Does nothing until an alert detail with a company has been bound. The end time falls
        // back to the current time while the warning has no end date, matching what
        // bindAlertDetail shows in tv_end_time.
        view_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (alertDetail != null && alertDetail.getCompany() != null) {
                    Intent intent = new Intent(PostReport2Activity.this, FromDetailAllDevicePowerContrastActivity.class);
                    intent.putExtra("companyId", alertDetail.getCompany().getId());
                    intent.putExtra("lineId", alertDetail.getLineId());
                    intent.putExtra("lineName", tvLineName.getText().toString().trim());
                    intent.putExtra("startTime", alertDetail.getWarningStartDate());
                    intent.putExtra("endTime", TextUtils.isEmpty(alertDetail.getWarningEndDate()) ? DateUtils.getCurrentTime() : alertDetail.getWarningEndDate());
                    startActivity(intent);
                }
            }
        });
        rbHbar.getPaint().setFakeBoldText(true);
        // Each time the tag layout reports it is ready, it re-applies the current tagPoints.
        // Points built by bindDevicePoints before the layout was measured are therefore still
        // drawn.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearTags();
            ivTag.addTags(tagPoints);
        });
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearTags();
            ivTag.addTags(tagPoints);
        });
        // The inline tag image shows bare markers with no names, no tap-to-enlarge and no extra
        // button; full viewing goes through view_image_tag instead.
        ivTag.setShowName(false);
        ivTag.setClickCanChangeBig(false);
        ivTag.setShowDWButton(false);

    }

    @Override
    protected void initData() {
        // Extras read: "id" (the alert id used in every presenter call), "type" (sent as text to
        // loadCompanyImages), "declareStatus", "isAdvanceReport" and "lineName".
        alertId = getIntent().getStringExtra("id");
        reportType = getIntent().getIntExtra("type", 0);
        declareStatus = getIntent().getIntExtra("declareStatus", 0);
        advanceReport = getIntent().getBooleanExtra("isAdvanceReport", false);
        String lineName = getIntent().getStringExtra("lineName");
        tvLineName.setText(lineName);
        // In advance mode the screen is read-only. The content box is disabled, the review and
        // time rows are shown, the maintenance section and submit bar are hidden, and the titles
        // and empty labels change to their declaration wording.
        if (advanceReport) {
            et_err_content.setEnabled(false);
            ll_sc.setVisibility(View.VISIBLE);
            ll_err_times.setVisibility(View.VISIBLE);
            tv_file_title2.setVisibility(View.GONE);
            rl_yw.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            tv_err_content_title.setText("申报内容");
            tv_file_title.setText("申报附件");
            tv_image_num.setText("暂无图片");
            tv_video_num.setText("暂无视频");
        }
        // The adapters wrap the activity's own lists. Later binding refreshes them by clearing and
        // refilling those same list objects, then calling notifyDataSetChanged, so the lists must
        // not be reassigned.
        videoPagerAdapter = new VideoPagerAdapter(this, videoList);
        vp_video.setAdapter(videoPagerAdapter);
        imageAdapter = new ReportYWShowImageVideoAdapter(this, maintainAttachments);
        rcvYwImage.setAdapter(imageAdapter);


        audioAdapter = new AlertAudioListAdapter(this, audioAttachments);
        rcv_yw_audio.setAdapter(audioAdapter);
        // The guard stops a click from reading an audio list that was cleared by a later
        // bindAlertDetail. The stored ossName is passed to PlayAudioActivity as its url extra.
        audioAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (!audioAttachments.isEmpty()) {
                    Intent intent = new Intent(PostReport2Activity.this, PlayAudioActivity.class);
                    intent.putExtra("url", audioAttachments.get(position).getOssName());
                    intent.putExtra("name", audioAttachments.get(position).getName());
                    startActivity(intent);

                }
            }
        });
        // With no alert id nothing is requested and only a toast is shown, so all sections stay in
        // their empty state.
        if (!TextUtils.isEmpty(alertId)) {
            reloadData();
        } else {
            ToastUtils.show("暂无申报详情");
        }
        // A declareStatus of 0 shows the not-declared label, and any other value shows the
        // declared label. bindAlertDetail replaces this text when the detail carries an advance
        // declaration.
        tv_type.setText(declareStatus == 0 ? "未申报" : "已申报");
    }


    /**
     * Created lazily, either by handler message 3 or by the video-size check in btn_ok. It is then
     * reused: message 2 sets its progress and message 4 dismisses it.
     */
    ProgressDialog loadingDialog;
    /**
     * The last detail passed to bindAlertDetail; null until the first one arrives, which the
     * view_data click checks for.
     */
    GetAlertDetailData.AlertDetailData alertDetail;

    /**
     * Handles camera results for both media kinds, using the mediaType set just before the camera
     * was opened. Each photo is uploaded at once, preferring the compressed path, then the cropped
     * path, then the original. A video is only stored in localVideoPath and previewed; it is
     * uploaded later, when the user confirms submission.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectList) {
                    if (mediaType == 1) {
                        if (localMedia.isCompressed()) {// 是否是压缩图
                            uploadMedia(localMedia.getCompressPath(), 1);
                        } else if (localMedia.isCut()) {// 是否裁剪
                            uploadMedia(localMedia.getCutPath(), 1);
                        } else { // 原图
                            uploadMedia(localMedia.getPath(), 1);
                        }
                    } else {
                        if (localMedia.getPath().startsWith("content://")) {
                            localVideoPath = PictureFileUtils.getPath(this, Uri.parse(localMedia.getPath()));
                        } else {
                            localVideoPath = localMedia.getPath();
                        }
                        iv_video_play.setVisibility(View.VISIBLE);
                        ll_video_num.setVisibility(View.INVISIBLE);
                        iv_delete_video.setVisibility(View.VISIBLE);
                        ImageLoader.with(this)
                                .load(localVideoPath)
                                .video(true)
                                .into(iv_video_add);
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread and serialises the upload work back onto the UI. Message 1 carries
     * an UploadFileInfo, 2 a progress string, 3 shows the loading dialog, and 4 dismisses it; when
     * message 4 has arg1 set to 1, it also releases a reserved photo slot.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // onDestroy sets this flag and clears the queue. A message already being dispatched,
            // or sent by a late upload callback, therefore cannot touch views after the activity
            // is gone.
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                case 1:
                    UploadFileInfo info = (UploadFileInfo) msg.obj;
                    // For a photo, the slot reserved in uploadMedia is released and the thumbnail
                    // is added with the uploaded name. addImageThumb also records that name in
                    // uploadedImages, so the photo counter stays the same overall.
                    if (info.getFileType() == 1) {
                        pendingImages--;
                        addImageThumb("", info.getOssName());
                    } else {
                        if (iv_delete_video != null)
                            iv_delete_video.setVisibility(View.VISIBLE);
                        // For a video, the uploaded name replaces the local path as the thing to
                        // submit, and submitReport runs immediately. This is the step that
                        // completes a submission that involved a video.
                        videoOssName = info.getOssName();
                        submitReport();
                    }
                    break;
                case 2:
                    String pr = (String) msg.obj;
                    if (loadingDialog != null) {
                        loadingDialog.setProgress(pr);
                    }
                    break;
                case 3:
                    // 显示loading
                    if (loadingDialog == null) {
                        loadingDialog = new ProgressDialog(PostReport2Activity.this, "文件上传中...", "1%");
                    }
                    // The message is reset because the compression path may have created this
                    // dialog with a different title.
                    loadingDialog.setMessage("文件上传中...");
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                    break;
                case 4:
                    // arg1 is 1 only for the photo-failure message sent from uploadMedia. Without
                    // this decrement, a failed photo would keep its slot and lower the three-photo
                    // limit for the rest of the session.
                    if (msg.arg1 == 1) {
                        pendingImages--;
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismissSafely();
                    }
                    break;
            }
        }
    };
    /**
     * The vertical zoom added per device when a bar chart has more than 10 devices; for example,
     * 15 devices give a scale of 0.1 × 15 = 1.5.
     */
    private float scalePerItem = 0.1f;
    boolean destroyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_post_err_report2;
    }

    @OnClick({R.id.tv_see_all_content, R.id.iv_delete_video,R.id.rl_img_add, R.id.rl_video_add, R.id.btn_ok,R.id.tv_see_more_hbr,R.id.view_image_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_see_all_content:
                // Opens the full list of warning contents; only the first one is shown inline in
                // tv_err_content.
                WarningContentDialog warningContentDialog = new WarningContentDialog(this, warningContents);
                warningContentDialog.show();
                break;
            case R.id.tv_see_more_hbr:
                Intent intent = new Intent(this, ShowAllHbarDataActivity.class);
                intent.putExtra("isFromDetail", true);
                // Passes every device, not just one chart's group, as a Serializable extra. The
                // cast relies on allDevices being an ArrayList.
                intent.putExtra("DeviceStatusList", (Serializable) allDevices);
                startActivity(intent);
                break;
            case R.id.view_image_tag: {
                Intent imageIntent = new Intent(this, DeviceImageActivity.class);
                imageIntent.putExtra("list", (Serializable) companyImages);
                imageIntent.putExtra("position", 0);
                startActivity(imageIntent);
                break;
            }
            // Clears both the uploaded name and the local path, so the next submission sends no
            // video and the next tap on rl_video_add opens the camera again.
            case R.id.iv_delete_video:
                ll_video_num.setVisibility(View.VISIBLE);
                iv_video_play.setVisibility(View.GONE);
                iv_delete_video.setVisibility(View.GONE);
                iv_video_add.setImageResource(R.mipmap.ic_add_img_line_bg);
                videoOssName = "";
                localVideoPath = "";
               break;
            // Advance reports are read-only. The limit counts finished and in-flight uploads
            // together: with 1 photo stored and 1 still uploading, the camera is allowed 3 − 1 − 1
            // = 1 more.
            case R.id.rl_img_add:
                if (advanceReport) {
                    return;
                }

                if (uploadedImages.size() + pendingImages >= 3) {
                    ToastUtils.show("最多拍摄3张图片");
                    return;
                }

                if (permissionRequester == null) {
                    permissionRequester = new RxPermissions(PostReport2Activity.this);
                }
                // The permission result arrives asynchronously, so the counts in maxSelectNum are
                // read at the time of the grant, not the time of the tap.
                permissionRequester.request(
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                mediaType = 1;
                                PictureSelector.create(this)

                                        .openCamera(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(3 - uploadedImages.size() - pendingImages)
                                        .imageSpanCount(3)
                                        .compress(true)
                                        .minimumCompressSize(400)// 小于400kb的图片不压缩
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else ToastUtils.show("未授权使用相机或读取相册权限");
                        });
                break;
            // Tapping the video tile plays what exists before it offers recording: the local
            // recording first, then the uploaded video. The camera opens only when neither exists
            // and the report is not in advance mode, and recording is capped at 30 seconds.
            case R.id.rl_video_add:
                if (!TextUtils.isEmpty(localVideoPath)) {
                    Intent intent1 = new Intent(this, PlayVideoActivity.class);
                    intent1.putExtra("url", localVideoPath);
                    startActivity(intent1);

                    return;
                }
                if (!TextUtils.isEmpty(videoOssName)) {
                    Intent intent1 = new Intent(this, PlayVideoActivity.class);
                    intent1.putExtra("url", videoOssName);
                    startActivity(intent1);
                    return;
                }
                if (advanceReport) {
                    return;
                }

                if (permissionRequester == null) {
                    permissionRequester = new RxPermissions(PostReport2Activity.this);
                }
                permissionRequester.request(
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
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
                            } else ToastUtils.show("未授权使用相机或读取相册权限");
                        });
                break;
            // Submission needs non-empty trimmed content and a confirming tap (which == 1). With a
            // local video, the video is uploaded first and handler message 1 submits afterwards.
            // Without one, the report is submitted immediately with whatever is in uploadedImages
            // at that moment.
            case R.id.btn_ok:
                if (TextUtils.isEmpty(et_err_content.getText().toString().trim())) {
                    ToastUtils.show("请输入申报内容");
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(PostReport2Activity.this, "是否提交申报信息？", "取消", "提交");
                confirmDialog.setOnResultListener(which -> {
                    if (which == 1) {
                        // 提交申报

                        if (!TextUtils.isEmpty(localVideoPath)) {
                            if (!TextUtils.isEmpty(localVideoPath)) {

                                File file = new File(localVideoPath);
                                // The threshold is 50 × 1024 × 1024 = 52,428,800 bytes. A larger
                                // file goes through compressVideo, which keeps compressing until
                                // the result fits, before uploading.
                                if (file.length() > 50 * 1024 * 1024) {
                                    // 超过50m先压缩
                                    if (loadingDialog == null) {
                                        loadingDialog = new ProgressDialog(PostReport2Activity.this, "处理视频中", "");
                                    }
                                    if (!loadingDialog.isShowing())
                                        loadingDialog.show();
                                    compressVideo(localVideoPath);
                                } else {
                                    uploadMedia(localVideoPath, 2);
                                }
                            }

                        } else {
                            submitReport();
                        }
                    }
                });
                confirmDialog.show();


                break;
        }
    }

    @Override
    protected ReportDetailPresenter createPresenter() {
        return new ReportDetailPresenter(this);
    }

    /**
     * Every device from the last status load. hbarCDevices holds those whose effect is 0 and
     * hbarZDevices those whose effect is 1. A device with any other effect appears only in the
     * power chart and the "see more" screen.
     */
    List<GetLineDeviceStatusData.DeviceStatus> allDevices = new ArrayList<>();

    List<GetLineDeviceStatusData.DeviceStatus> hbarCDevices = new ArrayList<>();
    List<GetLineDeviceStatusData.DeviceStatus> hbarZDevices = new ArrayList<>();


    /**
     * Set from the intent in initData. It is sent with every load and with the submission.
     */
    String alertId = "";
    /**
     * Filled from the detail; the first entry is shown inline and the rest are reachable through
     * tv_see_all_content.
     */
    List<String> warningContents = new ArrayList<>();
    /**
     * Shared with imageAdapter, which shows the maintenance attachments in rcvYwImage.
     */
    List<UploadFileInfo> maintainAttachments = new ArrayList<>();
    ReportYWShowImageVideoAdapter imageAdapter;

    /**
     * The company images from showCompanyImages; only the first is drawn inline.
     */
    List<CompanyImageList.CompanyImage> companyImages = new ArrayList<>();
    /**
     * Shared with the tag layout's ready listener, which re-adds exactly this list.
     */
    List<DeviceImageTagLayout.DeviceTagPoint> tagPoints = new ArrayList<>();

    @Override
    public void showAlertDetail(GetAlertDetailData.AlertDetailData alertDetail) {
        // A null detail only shows a toast, and the previously bound views remain as they were.
        if (alertDetail != null) {
            bindAlertDetail(alertDetail);
        } else
            ToastUtils.show("获取详情失败");
    }

    /**
     * Rebuilds the whole attachment area from server data. It first clears uploadedImages, removes
     * every thumbnail (keeping only the add tile) and resets the video. Without this reset, a
     * pull-to-refresh would add each server attachment a second time and inflate the photo count.
     */
    private void bindAlertDetail(GetAlertDetailData.AlertDetailData alertDetail) {
        if (alertDetail == null) {
            ToastUtils.show("获取详情失败，请稍后再试");
            return;
        }
        uploadedImages.clear();
        tv_image_num.setText(advanceReport ? "暂无图片" : "拍照上传");
        // More than one child means thumbnails exist beside the add tile. Re-adding rlImgAdd after
        // removeAllViews keeps it as the last child, which addImageThumb depends on.
        if (llAddImage.getChildCount() > 1) {
            llAddImage.removeAllViews();
            llAddImage.addView(rlImgAdd);
            rlImgAdd.setVisibility(View.VISIBLE);
        }
        ll_video_num.setVisibility(View.VISIBLE);
        iv_video_play.setVisibility(View.GONE);
        iv_delete_video.setVisibility(View.GONE);

        iv_video_add.setImageResource(R.mipmap.ic_add_img_line_bg);
        videoOssName = "";
        localVideoPath = "";
        this.alertDetail = alertDetail;
        if (alertDetail.getCompany() != null) {
        tvName.setText(alertDetail.getCompany().getCompanyName());
        // Company status 0, 1 and 2 each map to a label. Any other value leaves whatever text
        // tvStatus already had.
        if (alertDetail.getCompany().getStatus() == 0)
            tvStatus.setText("正常");
        if (alertDetail.getCompany().getStatus() == 1)
            tvStatus.setText("限产");
        if (alertDetail.getCompany().getStatus() == 2)
            tvStatus.setText("停产");
        tvIndustry.setText(alertDetail.getCompany().getIndustryClass());
        tvPeople.setText(alertDetail.getCompany().getChargePerson());
        tvPhone.setText(alertDetail.getCompany().getPhone());
        tvAddress.setText(alertDetail.getCompany().getAddressDetail());
        }
        tv_start_time.setText(TextUtils.isEmpty(alertDetail.getWarningStartDate()) ? "-" : alertDetail.getWarningStartDate());
        // While the warning has no end date it is treated as ongoing: the label changes and the
        // current time is shown in place of an end time.
        if (TextUtils.isEmpty(alertDetail.getWarningEndDate())) {
            tv_end_time_txt.setText("当前时间：");
            tv_end_time.setText(DateUtils.getCurrentTime());
        } else
            tv_end_time.setText(alertDetail.getWarningEndDate());
        warningContents.clear();
        warningContents.addAll(alertDetail.getWarningContents() == null ? new ArrayList<>() : alertDetail.getWarningContents());
        // Bolds the heading of the first content. When "】" is present, the text before it is
        // bolded: for "【A】b", indexOf gives 2, so "【A" is bold. Otherwise the first four
        // characters are bolded, or fewer if the text is shorter: "ab" is all bold.
        if (warningContents.size() != 0) {
            String s = warningContents.get(0);
            SpannableString spannableString = new SpannableString(s);
            if (s.contains("】")) {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, s.indexOf("】"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(4, s.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_err_content.setText(spannableString);
            if (warningContents.size() > 1)
                tv_see_all_content.setVisibility(View.VISIBLE);
            else
                tv_see_all_content.setVisibility(View.GONE);
        } else {
            tv_see_all_content.setVisibility(View.GONE);
        }
        // An advance declaration makes the content read-only and shows its time range, from its
        // own begin time to the warning's end date. A result of 0 hides the review row; 1 and 2
        // show passed or not passed, and any other value leaves the previous review label.
        if (alertDetail.getDeclareAhead() != null) {

            tv_type.setText("已提前申报");
            tv_type.setVisibility(View.VISIBLE);
            et_err_content.setEnabled(false);
            et_err_content.setText(alertDetail.getDeclareAhead().getAheadDeclareContent());
            if (!TextUtils.isEmpty(alertDetail.getDeclareAhead().getAheadBeginTime()))
                tv_time_s_e.setText(DateUtils.formatTime(alertDetail.getDeclareAhead().getAheadBeginTime()) + " ~ " + DateUtils.formatTime(alertDetail.getWarningEndDate()));
            tv_sc_content.setText(alertDetail.getDeclareAhead().getAheadResultContent());
            if (alertDetail.getDeclareAhead().getAheadResult() == 0) {
                tv_sc_type.setText("未审查");
                ll_sc.setVisibility(View.GONE);
            } else {
                ll_sc.setVisibility(View.VISIBLE);
                if (1 == alertDetail.getDeclareAhead().getAheadResult())
                    tv_sc_type.setText("已通过");
                if (2 == alertDetail.getDeclareAhead().getAheadResult())
                    tv_sc_type.setText("未通过");
            }
        }
        // Names containing "image_" become thumbnails through addImageThumb. That also puts them
        // into uploadedImages, so they are sent again with a later submission. A name exactly
        // equal to "video" becomes the current video without a delete button; any other name is
        // ignored.
        if (alertDetail.getAttachment() != null) {
            for (UploadFileInfo uploadFileInfo : alertDetail.getAttachment()) {
                if (uploadFileInfo.getName().contains("image_")) {
                    addImageThumb("", uploadFileInfo.getOssName());

                } else {
                    if (TextUtils.equals("video", uploadFileInfo.getName())) {
                        videoOssName = uploadFileInfo.getOssName();
                        iv_video_play.setVisibility(View.VISIBLE);
                        ll_video_num.setVisibility(View.INVISIBLE);
                        iv_delete_video.setVisibility(View.GONE);
                        ImageLoader.with(this)
                                .load(videoOssName)
                                .video(true)
                                .into(iv_video_add);
                    }
                }
            }
        }
        // The alert's own video goes into the single-page pager. When there is none, the pager is
        // hidden but keeps its space, and the placeholder is shown.
        if (TextUtils.isEmpty(alertDetail.getVideoUrl())) {
            vp_video.setVisibility(View.INVISIBLE);
            ll_no_video.setVisibility(View.VISIBLE);
        } else {
            vp_video.setVisibility(View.VISIBLE);
            ll_no_video.setVisibility(View.INVISIBLE);
            videoList.clear();
            GetAlertDetailData.AlertVideo alertVideo = new GetAlertDetailData.AlertVideo();
            alertVideo.setDownloadURL(alertDetail.getVideoUrl());
            videoList.add(alertVideo);
            videoPagerAdapter.notifyDataSetChanged();
        }
        if (alertDetail.getWarningDeclare() == null) {
            ll_yw.setVisibility(View.GONE);
            ll_no_yw.setVisibility(View.VISIBLE);
            tv_alert_reason.setText("-");
        } else {


            // The maintenance section is shown only when the declaration has a maintenance user
            // id.
            if (TextUtils.isEmpty(alertDetail.getWarningDeclare().getMaintainDeclareUserId())) {
                ll_yw.setVisibility(View.GONE);
                ll_no_yw.setVisibility(View.VISIBLE);
            } else {
                ll_yw.setVisibility(View.VISIBLE);
                ll_no_yw.setVisibility(View.GONE);
                tvYwMember.setText(alertDetail.getWarningDeclare().getMaintainDeclareUserName());
                tvYwContent.setText(alertDetail.getWarningDeclare().getMaintainResultContent());
                tvYwTime.setText(alertDetail.getWarningDeclare().getMaintainDeclareTime());
                // The maintenance photo list is replaced only when the new one is non-empty. An
                // empty or missing list leaves the previous contents in place.
                if (alertDetail.getWarningDeclare().getMaintainAttachment() != null && alertDetail.getWarningDeclare().getMaintainAttachment().size() != 0) {
                    rcvYwImage.setVisibility(View.VISIBLE);
                    maintainAttachments.clear();
                    maintainAttachments.addAll(alertDetail.getWarningDeclare().getMaintainAttachment());
                    imageAdapter.notifyDataSetChanged();
                }
                // Audio is cleared on every bind, so the list always matches the latest detail,
                // and the placeholder appears when there is none.
                audioAttachments.clear();
                if (alertDetail.getWarningDeclare().getSoundAttachments() == null || alertDetail.getWarningDeclare().getSoundAttachments().isEmpty()) {
                    rcv_yw_audio.setVisibility(View.GONE);
                    tv_yw_no_audio.setVisibility(View.VISIBLE);
                } else {
                    rcv_yw_audio.setVisibility(View.VISIBLE);
                    tv_yw_no_audio.setVisibility(View.GONE);
                    audioAttachments.addAll(alertDetail.getWarningDeclare().getSoundAttachments());
                }
                audioAdapter.notifyDataSetChanged();
            }
            // Existing declaration text fills the box only when non-empty, so an empty server
            // value does not erase what the user has typed.
            if (!TextUtils.isEmpty(alertDetail.getWarningDeclare().getDeclareContent())){
                et_err_content.setText(alertDetail.getWarningDeclare().getDeclareContent());

            }

            if (!TextUtils.isEmpty(alertDetail.getWarningDeclare().getReasonName())) {
                tv_alert_reason.setText(alertDetail.getWarningDeclare().getReasonName());
            } else {
                tv_alert_reason.setText("-");
            }
            // Uses the same name rules as the alert attachments above. Here, though, a video from
            // the declaration keeps its delete button visible, so the user can replace it.
            if (alertDetail.getWarningDeclare().getAttachment() != null && alertDetail.getWarningDeclare().getAttachment().size() != 0) {
                for (UploadFileInfo uploadFileInfo : alertDetail.getWarningDeclare().getAttachment()) {
                    if (uploadFileInfo.getName().contains("image_")) {
                        addImageThumb("", uploadFileInfo.getOssName());

                    } else {
                        if (TextUtils.equals("video", uploadFileInfo.getName())) {
                            videoOssName = uploadFileInfo.getOssName();
                            iv_video_play.setVisibility(View.VISIBLE);
                            ll_video_num.setVisibility(View.INVISIBLE);
                            iv_delete_video.setVisibility(View.VISIBLE);

                            ImageLoader.with(this)
                                    .load(videoOssName)
                                    .video(true)
                                    .into(iv_video_add);

                        }
                    }
                }
            }
        }
        // Company images are loaded only after the detail arrives, with the current user id as
        // loginUserId.
        presenter.loadCompanyImages(alertId, "" + reportType, AppContext.getInstance().getTokenInfo().getId());
    }

    @Override
    public void showDeviceStatuses(List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses) {
        // The three lists are cleared and refilled rather than reassigned, because marker views
        // and axis formatters created by earlier bindings hold references to these same lists.
        allDevices.clear();
        hbarCDevices.clear();
        hbarZDevices.clear();
        allDevices.addAll(deviceStatuses);
        for (GetLineDeviceStatusData.DeviceStatus device : allDevices) {
            if (device.getEffect() == 0)
                hbarCDevices.add(device);
            if (device.getEffect() == 1)
                hbarZDevices.add(device);
        }
        refreshCharts();
    }

    /**
     * On success the button is disabled, event 4121 is posted, and the screen closes 1500 ms later
     * so the toast can be read. On failure, everything stays editable so the user can try again.
     */
    @Override
    public void showPostResult(boolean success) {
        if (success) {
            btn_ok.setEnabled(false);
            EventHelper.postThrottled(4121);
            new Handler().postDelayed(() -> {
                finish();
            }, 1500);
            ToastUtils.show("申报已提交");
        } else {
            ToastUtils.show("申报提交失败，请稍后再试");
        }
    }

    /**
     * Only codes 4354 and 4355 are handled: each shows its message and empties both bar charts.
     * Any other code is ignored here.
     */
    @Override
    public void showError(int errCode, String s) {
        if (errCode == 4354) {
            ToastUtils.show(s);
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }
        if (errCode == 4355) {
            ToastUtils.show(s);
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }

        }
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.show(s);
    }

    /**
     * Code 69633 shows a company-info toast. 69640 and 69641 empty both bar charts, and 69672
     * replaces the tag image with the no-image placeholder. Other codes are ignored.
     */
    @Override
    public void showMessageRes(int i) {
        if (i == 69633) {
            ToastUtils.show("获取企业信息失败，请稍后再试");
        }
        if (i == 69640 || i == 69641) {
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }
        if (i == 69672) {
            ll_no_image.setVisibility(View.VISIBLE);
            rl_image_tag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideMessage() {
        // Ends the pull-to-refresh animation started by the listener in initView.
        refreshlayout.finishRefresh();
    }

    /**
     * Advance reports load through loadWarningDetail, and all others through loadAlertDetail.
     * Device statuses are requested in both cases, so the charts refresh alongside the detail.
     */
    private void reloadData() {
        if (advanceReport)
            presenter.loadWarningDetail(alertId);
        else fetchAlertDetail();
        fetchDeviceStatus();
    }

    private void fetchDeviceStatus() {
        presenter.loadDeviceStatus(alertId, pageKey);
    }

    private void fetchAlertDetail() {
        presenter.loadAlertDetail(alertId);
    }

    /**
     * The left axis gets blank labels and the right axis is placed outside the chart.
     * bindHbarCChart later gives the right axis its time labels and an axis maximum equal to the
     * sample count. Both value axes start at 0 with a step of 1 sample, and vertical scaling stays
     * off unless a binding enables it for more than 10 devices.
     */
    private void setupHbarCChart() {
        chart_hbar_c.setNoDataText("暂无数据");
        chart_hbar_c.setBackgroundColor(Color.WHITE);
        chart_hbar_c.setTouchEnabled(true);
        chart_hbar_c.setDrawGridBackground(false);
        chart_hbar_c.setHighlightFullBarEnabled(false);
        chart_hbar_c.setScaleXEnabled(true);

        chart_hbar_c.setScaleYEnabled(false);
        chart_hbar_c.setPinchZoom(false);
        chart_hbar_c.setDoubleTapToZoomEnabled(false);
        chart_hbar_c.setDrawBarShadow(false);
        chart_hbar_c.setDrawValueAboveBar(false);
        chart_hbar_c.getAxisLeft().setEnabled(true);
        chart_hbar_c.getAxisRight().setEnabled(true);

        Description desc = chart_hbar_c.getDescription();
        desc.setEnabled(false);

        Legend l = chart_hbar_c.getLegend();
        l.setEnabled(false);

        chart_hbar_c.setTouchHBar(true);

        XAxis xAxis = chart_hbar_c.getXAxis();
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f);

        AxisBase axisLeft = chart_hbar_c.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setGranularity(1f);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        YAxis axisRight = chart_hbar_c.getAxisRight();
        axisRight.setGranularity(1f);
        axisRight.setAxisMinimum(0f);
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Configured identically to chart_hbar_c so that the two device groups read the same way. Any
     * change to one setup usually needs to be made in the other too.
     */
    private void setupHbarZChart() {
        chart_hbar_z.setNoDataText("暂无数据");
        chart_hbar_z.setBackgroundColor(Color.WHITE);
        chart_hbar_z.setTouchEnabled(true);
        chart_hbar_z.setDrawGridBackground(false);
        chart_hbar_z.setHighlightFullBarEnabled(false);
        chart_hbar_z.setScaleXEnabled(true);

        chart_hbar_z.setScaleYEnabled(false);
        chart_hbar_z.setPinchZoom(false);
        chart_hbar_z.setDoubleTapToZoomEnabled(false);
        chart_hbar_z.setDrawBarShadow(false);
        chart_hbar_z.setDrawValueAboveBar(false);
        chart_hbar_z.getAxisLeft().setEnabled(true);
        chart_hbar_z.getAxisRight().setEnabled(true);

        Description desc = chart_hbar_z.getDescription();
        desc.setEnabled(false);

        Legend l = chart_hbar_z.getLegend();
        l.setEnabled(false);

        chart_hbar_z.setTouchHBar(true);

        XAxis xAxis = chart_hbar_z.getXAxis();
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setTextSize(12f);
        xAxis.setGranularity(1f);

        AxisBase axisLeft = chart_hbar_z.getAxisLeft();
        axisLeft.setAxisMinimum(0f);
        axisLeft.setGranularity(1f);
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });

        YAxis axisRight = chart_hbar_z.getAxisRight();
        axisRight.setGranularity(1f);
        axisRight.setAxisMinimum(0f);
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * The power chart scales and drags horizontally only. The legend is off because lines are told
     * apart through the marker view set in bindPowerChart.
     */
    private void setupPowerChart() {
        chartAllPower.setBackgroundColor(Color.WHITE);
        chartAllPower.setNoDataText("暂无数据");
        chartAllPower.getDescription().setEnabled(false);

        chartAllPower.setTouchEnabled(true);
        chartAllPower.setDrawGridBackground(false);
        chartAllPower.setDragEnabled(true);
        chartAllPower.setScaleXEnabled(true);
        chartAllPower.setScaleYEnabled(false);
        chartAllPower.setPinchZoom(false);
        chartAllPower.setDoubleTapToZoomEnabled(false);

        Legend chartAllPowerLegend = chartAllPower.getLegend();
        chartAllPowerLegend.setEnabled(false);
        XAxis xAxis = chartAllPower.getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    private void refreshCharts() {
        // With no devices, all three charts are emptied. Otherwise each bar chart is bound or
        // emptied according to its own group, so one group may show data while the other shows the
        // empty text.
        if (allDevices.size() == 0) {
            if (chartAllPower != null) {
                chartAllPower.clear();
            }
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        } else {

            if (hbarCDevices.size() == 0) {
                if (chart_hbar_c != null) {
                    chart_hbar_c.clear();
                }

            } else {
                bindHbarCChart();
            }
            if (hbarZDevices.size() == 0) {
                if (chart_hbar_z != null) {
                    chart_hbar_z.clear();
                }

            } else {
                bindHbarZChart();
            }
            // The "see more" link appears once the total device count, across both groups, is
            // above 10.
            if (allDevices.size() > 10) {
                tv_see_more_hbr.setVisibility(View.VISIBLE);
            } else {
                tv_see_more_hbr.setVisibility(View.GONE);
            }
            bindPowerChart();
        }
    }

    /**
     * 绑定标签数据
     */
    private void bindDevicePoints(List<CompanyImageList.DevicePoint> devices) {
        // Starts from a clean tag set even when devices is null. Exceptions thrown by the tag
        // layout are printed and swallowed, so a layout that is not ready does not abort the
        // binding; the ready listener adds the tags later.
        tagPoints.clear();
        try {
            ivTag.clearTags();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (devices == null) return;
        List<CompanyImageList.DevicePoint> tempList = new ArrayList<>();

        // Only points flagged isWarn == 1 become tags. Each tag's first argument is its index
        // among the warned points, not among all points: for points [ok, warn, warn] the tags get
        // 0 and 1.
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getIsWarn() == 1) {
                tempList.add(devices.get(i));
            }
        }
        for (int i = 0; i < tempList.size(); i++) {
            DeviceImageTagLayout.DeviceTagPoint tp =
                    new DeviceImageTagLayout.DeviceTagPoint(i, tempList.get(i).getName(), tempList.get(i).getX(), tempList.get(i).getY(), 2);
            tagPoints.add(tp);
        }
        try {
            if (tagPoints.size() != 0) {
                ivTag.addTags(tagPoints);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns each device's time-ordered status samples into one stacked bar at x = i. Consecutive
     * equal statuses merge into a single segment whose length is the sample count: statuses
     * [1,1,2,1] give segments [2,1,1], with statuses {0:1, 1:2, 2:1} kept in markerMap for the tap
     * marker. colorMap numbers the segments across all bars in order, so the color array lines up
     * with the stacks as they are drawn.
     */
    private void bindHbarCChart() {
        List<BarEntry> values = new ArrayList<>();
        // 堆叠段序号 与 状态值的对应关系
        Map<Integer, Integer> colorMap = new HashMap<>();
        Map<Integer, Map<Integer, Integer>> markerMap = new HashMap<>();
        int position = 0;
        int maxVal = 0;
        boolean hasStatus8 = false;
        for (int i = 0; i < hbarCDevices.size(); i++) {
            // The axis length comes from the first device that has any samples, so all bars are
            // drawn against that device's sample count.
            if (maxVal == 0) {
                maxVal = hbarCDevices.get(i).getRunningStatuses().size();
            }
            int cVal = -1;
            int pointCount = 0;
            int consumeVal = 0;
            Map<Integer, Integer> yMap = new HashMap<>();
            Map<Integer, Integer> statusMap = new HashMap<>();
            for (int v = 0; v < hbarCDevices.get(i).getRunningStatuses().size(); v++) {

                int currentVal = hbarCDevices.get(i).getRunningStatuses().get(v).getStatus();
                // Any sample with status 2, 5, 6, 7 or 8 flags the whole device as an error, which
                // adds a marker to its axis label. Status 8 also selects the alternative legend
                // panel.
                if (currentVal == 2 || currentVal == 5 || currentVal == 6 || currentVal == 7 || currentVal == 8) {
                    hbarCDevices.get(i).setError(true);
                }
                if (currentVal == 8) {
                    hasStatus8 = true;
                }
                if (cVal == -1) {        // 第一次循环
                    yMap.put(pointCount, 1);
                    statusMap.put(pointCount, currentVal);
                } else {
                    if (cVal == currentVal) {
                        if (yMap.containsKey(pointCount)) {
                            consumeVal = yMap.get(pointCount);
                            consumeVal++;
                            yMap.put(pointCount, consumeVal);       // 之前也存过
                        } else {
                            yMap.put(pointCount, 1);
                            statusMap.put(pointCount, currentVal);
                        }
                    } else {
                        // A change of status starts a new segment both within the bar (pointCount)
                        // and in the global segment numbering (position).
                        pointCount++;
                        yMap.put(pointCount, 1);
                        statusMap.put(pointCount, currentVal);
                        position++;
                    }
                }
                colorMap.put(position, currentVal);
                cVal = currentVal;
            }
            markerMap.put(i, statusMap);
            // After the last sample of a device, position moves past its final segment so the next
            // device starts a fresh index. A device with no samples adds nothing. Example:
            // [1,1,2,1] then [0] gives positions 0–2 for the first bar and 3 for the second.
            if (cVal != -1) position++;

            // yMap keys run 0..n−1 with no gaps, so every slot of the stack array is filled with a
            // segment length.
            float[] floats = new float[yMap.size()];
            for (Map.Entry<Integer, Integer> yEntry : yMap.entrySet()) {
                floats[yEntry.getKey()] = yEntry.getValue();
            }
            BarEntry barEntry = new BarEntry(i, floats);
            values.add(barEntry);
        }
        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        // Statuses 0 to 8 and 99 each get a fixed color. A segment with any other status keeps the
        // array's default 0, which is a fully transparent color int.
        int[] colors = new int[colorMap.size()];
        for (Map.Entry<Integer, Integer> colorEntry : colorMap.entrySet()) {
            if (colorEntry.getValue() == 0) {
                colors[colorEntry.getKey()] = (Color.parseColor("#EDF0F4"));
            }
            if (colorEntry.getValue() == 1) {
                colors[colorEntry.getKey()] = (Color.parseColor("#83CFFF"));
            }
            if (colorEntry.getValue() == 2) {
                colors[colorEntry.getKey()] = (Color.parseColor("#FA3E25"));
            }
            if (colorEntry.getValue() == 3) {
                colors[colorEntry.getKey()] = (Color.parseColor("#E4AD15"));
            }
            if (colorEntry.getValue() == 4) {
                colors[colorEntry.getKey()] = (Color.parseColor("#DCDCDC"));
            }
            if (colorEntry.getValue() == 5) {
                colors[colorEntry.getKey()] = (Color.parseColor("#F99172"));
            }
            if (colorEntry.getValue() == 6) {
                colors[colorEntry.getKey()] = (Color.parseColor("#FFC301"));
            }
            if (colorEntry.getValue() == 7) {
                colors[colorEntry.getKey()] = (Color.parseColor("#FF8F1F"));
            }
            if (colorEntry.getValue() == 8) {
                colors[colorEntry.getKey()] = (Color.parseColor("#EE6200"));
            }
            if (colorEntry.getValue() == 99) {
                colors[colorEntry.getKey()] = (Color.parseColor("#C71585"));
            }

        }
        barDataSet.setColors(colors);
        barDataSet.setHighLightAlpha(20);  // 点击时的半透明值
        barDataSet.setHighlightEnabled(true);
        barDataSet.setHighLightColor(Color.BLACK);

        BarData barData = new BarData(barDataSet);
        chart_hbar_c.setData(barData);
        MarkerView markerView = new HBarClickMarkerView(this, hbarCDevices, markerMap);
        markerView.setChartView(chart_hbar_c);
        chart_hbar_c.setMarker(markerView);
        // Both value axes run from 0 to the sample count, so a device with a full sample set fills
        // its bar exactly.
        chart_hbar_c.getAxisLeft().setAxisMaximum(maxVal);
        chart_hbar_c.getAxisRight().setAxisMaximum(maxVal);
        if (hbarCDevices.size() != 0) {
            if (hbarCDevices.get(0).getRunningStatuses() != null)
                chart_hbar_c.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < hbarCDevices.get(0).getRunningStatuses().size()) {
                            int index = (int) value;
                            if (index == hbarCDevices.get(0).getRunningStatuses().size())
                                return "";
                            if (value == 0) {
                                return hbarCDevices.get(0).getRunningStatuses().get(index).getTime();
                            }
                            if (value >= 1) {
                                if (TextUtils.equals(hbarCDevices.get(0).getRunningStatuses().get(index - 1).getMD(),
                                        hbarCDevices.get(0).getRunningStatuses().get(index).getMD())) {
                                    return hbarCDevices.get(0).getRunningStatuses().get(index).getTime();
                                } else {
                                    return hbarCDevices.get(0).getRunningStatuses().get(index).getMD_HM();
                                }
                            }

                        }

                        return "";
                    }
                });

            // Above 10 devices, the chart grows by 20 dp per device beyond 6: for 15 devices that
            // is 210 + 9 × 20 = 390 dp. It is then zoomed vertically by scaleHbarC. For 4 to 10
            // devices the height is fixed at 210 dp, and for 3 or fewer the layout height is kept;
            // in both cases the zoom is reset to 1.
            int itemH = 0;
            if (hbarCDevices.size() > 10) {
                itemH = ColorUtils.dp2px(210 + (hbarCDevices.size() - 6) * 20);
                ViewGroup.LayoutParams layoutParams = chart_hbar_c.getLayoutParams();
                layoutParams.height = itemH;
                chart_hbar_c.setLayoutParams(layoutParams);
                chart_hbar_c.setScaleYEnabled(true);
                isrl_hbar.setScrollView(scroll_view);
                scaleHbarC(hbarCDevices.size());
            } else {
                if (hbarCDevices.size() > 3) {
                    itemH = ColorUtils.dp2px(210);
                    ViewGroup.LayoutParams layoutParams = chart_hbar_c.getLayoutParams();
                    layoutParams.height = itemH;
                    chart_hbar_c.setLayoutParams(layoutParams);

                }
                chart_hbar_c.setScaleYEnabled(false);
                isrl_hbar.setScrollView(null);
                Matrix matrix = new Matrix();
                matrix.postScale(1f, 1f);
                chart_hbar_c.getViewPortHandler().refresh(matrix, chart_hbar_c, false);

            }
            XAxis xAxis = chart_hbar_c.getXAxis();
            // One label per device: its name, plus the error marker when any of its samples had an
            // error status.
            xAxis.setLabelCount(hbarCDevices.size());
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    if (value < hbarCDevices.size()) {
                        int index = (int) value;
                        if (index == hbarCDevices.size()) {
                            return "";
                        }
                        return hbarCDevices.get(index).getEquipName() + (hbarCDevices.get(index).isError() ? "<异常>" : "");
                    }

                    return "";
                }
            });
        }


        chart_hbar_c.animateY(1200);
        // Both bar bindings write these panels, and refreshCharts binds the Z chart after the C
        // chart. When both groups have devices, the Z chart's result is therefore the one shown.
        if (hasStatus8) {
            rl_status1_7.setVisibility(View.GONE);
            rl_status8.setVisibility(View.VISIBLE);
        } else {
            rl_status1_7.setVisibility(View.VISIBLE);
            rl_status8.setVisibility(View.GONE);
        }
    }

    /**
     * The same segment, color, axis and sizing logic as bindHbarCChart, applied to the devices
     * whose effect is 1 and drawn on chart_hbar_z. It uses its own segment numbering, color array
     * and marker map.
     */
    private void bindHbarZChart() {
        List<BarEntry> values = new ArrayList<>();
        Map<Integer, Integer> colorMap = new HashMap<>();
        Map<Integer, Map<Integer, Integer>> markerMap = new HashMap<>();
        int position = 0;
        int maxVal = 0;
        boolean hasStatus8 = false;
        for (int i = 0; i < hbarZDevices.size(); i++) {
            if (maxVal == 0) {
                maxVal = hbarZDevices.get(i).getRunningStatuses().size();
            }
            int cVal = -1;
            int pointCount = 0;
            int consumeVal = 0;
            Map<Integer, Integer> yMap = new HashMap<>();
            Map<Integer, Integer> statusMap = new HashMap<>();
            for (int v = 0; v < hbarZDevices.get(i).getRunningStatuses().size(); v++) {

                int currentVal = hbarZDevices.get(i).getRunningStatuses().get(v).getStatus();
                if (currentVal == 2 || currentVal == 5 || currentVal == 6 || currentVal == 7 || currentVal == 8) {
                    hbarZDevices.get(i).setError(true);
                }
                if (currentVal == 8) {
                    hasStatus8 = true;
                }
                if (cVal == -1) {        // 第一次循环
                    yMap.put(pointCount, 1);
                    statusMap.put(pointCount, currentVal);
                } else {
                    if (cVal == currentVal) {
                        if (yMap.containsKey(pointCount)) {
                            consumeVal = yMap.get(pointCount);
                            consumeVal++;
                            yMap.put(pointCount, consumeVal);       // 之前也存过
                        } else {
                            yMap.put(pointCount, 1);
                            statusMap.put(pointCount, currentVal);
                        }
                    } else {
                        pointCount++;
                        yMap.put(pointCount, 1);
                        statusMap.put(pointCount, currentVal);
                        // The segment index here is counted only across chart_hbar_z's bars,
                        // matching its own color array.
                        position++;
                    }
                }
                colorMap.put(position, currentVal);
                cVal = currentVal;
            }
            markerMap.put(i, statusMap);
            if (cVal != -1) position++;

            float[] floats = new float[yMap.size()];
            for (Map.Entry<Integer, Integer> yEntry : yMap.entrySet()) {
                floats[yEntry.getKey()] = yEntry.getValue();
            }

            BarEntry barEntry = new BarEntry(i, floats);
            values.add(barEntry);
        }
        BarDataSet barDataSet = new BarDataSet(values, "");
        barDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        int[] colors = new int[colorMap.size()];
        for (Map.Entry<Integer, Integer> colorEntry : colorMap.entrySet()) {
            if (colorEntry.getValue() == 0) {
                colors[colorEntry.getKey()] = (Color.parseColor("#EDF0F4"));
            }
            if (colorEntry.getValue() == 1) {
                colors[colorEntry.getKey()] = (Color.parseColor("#83CFFF"));
            }
            if (colorEntry.getValue() == 2) {
                colors[colorEntry.getKey()] = (Color.parseColor("#FA3E25"));
            }
            if (colorEntry.getValue() == 3) {
                colors[colorEntry.getKey()] = (Color.parseColor("#E4AD15"));
            }
            if (colorEntry.getValue() == 4) {
                colors[colorEntry.getKey()] = (Color.parseColor("#DCDCDC"));
            }
            if (colorEntry.getValue() == 5) {
                colors[colorEntry.getKey()] = (Color.parseColor("#F99172"));
            }

            if (colorEntry.getValue() == 6) {
                colors[colorEntry.getKey()] = (Color.parseColor("#FFC301"));
            }

            if (colorEntry.getValue() == 7) {
                colors[colorEntry.getKey()] = (Color.parseColor("#FF8F1F"));
            }

            if (colorEntry.getValue() == 8) {
                colors[colorEntry.getKey()] = (Color.parseColor("#EE6200"));
            }
            if (colorEntry.getValue() == 99) {
                colors[colorEntry.getKey()] = (Color.parseColor("#C71585"));
            }
        }
        barDataSet.setColors(colors);
        barDataSet.setHighLightAlpha(20);  // 点击时的半透明值
        barDataSet.setHighlightEnabled(true);
        barDataSet.setHighLightColor(Color.BLACK);

        BarData barData = new BarData(barDataSet);
        chart_hbar_z.setData(barData);
        MarkerView markerView = new HBarClickMarkerView(this, hbarZDevices, markerMap);
        markerView.setChartView(chart_hbar_z);
        chart_hbar_z.setMarker(markerView);
        chart_hbar_z.getAxisLeft().setAxisMaximum(maxVal);
        chart_hbar_z.getAxisRight().setAxisMaximum(maxVal);
        if (hbarZDevices.size() != 0) {
            if (hbarZDevices.get(0).getRunningStatuses() != null)
                chart_hbar_z.getAxisRight().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < hbarZDevices.get(0).getRunningStatuses().size()) {
                            int index = (int) value;
                            if (index == hbarZDevices.get(0).getRunningStatuses().size())
                                return "";
                            if (value == 0) {
                                return hbarZDevices.get(0).getRunningStatuses().get(index).getTime();
                            }
                            if (value >= 1) {
                                if (TextUtils.equals(hbarZDevices.get(0).getRunningStatuses().get(index - 1).getMD(),
                                        hbarZDevices.get(0).getRunningStatuses().get(index).getMD())) {
                                    return hbarZDevices.get(0).getRunningStatuses().get(index).getTime();
                                } else {
                                    return hbarZDevices.get(0).getRunningStatuses().get(index).getMD_HM();
                                }
                            }

                        }

                        return "";
                    }
                });

            int itemH = 0;
            if (hbarZDevices.size() > 10) {
                itemH = ColorUtils.dp2px(210 + (hbarZDevices.size() - 6) * 20);
                ViewGroup.LayoutParams layoutParams = chart_hbar_z.getLayoutParams();
                layoutParams.height = itemH;
                chart_hbar_z.setLayoutParams(layoutParams);
                chart_hbar_z.setScaleYEnabled(true);
                isrl_hbar.setScrollView(scroll_view);
                scaleHbarZ(hbarZDevices.size());
            } else {
                if (hbarZDevices.size() > 3) {
                    itemH = ColorUtils.dp2px(210);
                    ViewGroup.LayoutParams layoutParams = chart_hbar_z.getLayoutParams();
                    layoutParams.height = itemH;
                    chart_hbar_z.setLayoutParams(layoutParams);

                }
                chart_hbar_z.setScaleYEnabled(false);
                isrl_hbar.setScrollView(null);
                Matrix matrix = new Matrix();
                matrix.postScale(1f, 1f);
                chart_hbar_z.getViewPortHandler().refresh(matrix, chart_hbar_z, false);
            }
            XAxis xAxis = chart_hbar_z.getXAxis();
            xAxis.setLabelCount(hbarZDevices.size());
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    if (value < hbarZDevices.size()) {
                        int index = (int) value;
                        if (index == hbarZDevices.size()) {
                            return "";
                        }
                        return hbarZDevices.get(index).getEquipName() + (hbarZDevices.get(index).isError() ? "<异常>" : "");
                    }

                    return "";
                }
            });
        }


        chart_hbar_z.animateY(1200);
        if (hasStatus8) {
            rl_status1_7.setVisibility(View.GONE);
            rl_status8.setVisibility(View.VISIBLE);
        } else {
            rl_status1_7.setVisibility(View.VISIBLE);
            rl_status8.setVisibility(View.GONE);
        }
    }

    /**
     * Draws one smoothed line per device, with x as the sample index and y as the parsed power
     * value, so every device's line shares the same index axis.
     */
    private void bindPowerChart() {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < allDevices.size(); i++) {
            List<Entry> values = new ArrayList<>();

            for (int j = 0; j < allDevices.get(i).getRunningPowers().size(); j++) {
                values.add(new Entry(j, KeyboardUtils.parseFloat(allDevices.get(i).getRunningPowers().get(j).getPower())));

            }
            LineDataSet set1 = new LineDataSet(values, allDevices.get(i).getEquipName());
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setCubicIntensity(0.1f);
            set1.setDrawFilled(false);
            set1.setDrawCircles(false);
            set1.setLineWidth(2f);
            set1.setDrawValues(false);
            // A device without a color (-1) gets a random one, stored on the device object so
            // later bindings of the same objects and its marker view use the same color.
            if (allDevices.get(i).getColor() == -1) {
                int hc = ColorUtils.randomColor();
                set1.setColor(hc);
                allDevices.get(i).setColor(hc);
            } else {
                set1.setColor(allDevices.get(i).getColor());
            }

            set1.setDrawHorizontalHighlightIndicator(false);
            dataSets.add(set1);
        }
        if (dataSets.size() == 0) {
            chartAllPower.clear();
        } else {
            LineData data = new LineData(dataSets);
            chartAllPower.setData(data);
            // X labels come from device 0's getHM times, so every line is read against the first
            // device's timestamps.
            chartAllPower.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {

                    if (value < 0) {
                        return "";
                    }
                    if (value < allDevices.get(0).getRunningPowers().size()) {
                        return allDevices.get(0).getRunningPowers().get((int) value).getHM();
                    }

                    return "";
                }
            });

            MarkerView markerView = new HomeLineAllDevicePowerMarkerView(this, allDevices);
            markerView.setChartView(chartAllPower);
            chartAllPower.setMarker(markerView);

            // 禁用右边的y轴
            YAxis rightAxis = chartAllPower.getAxisRight();
            rightAxis.setEnabled(false);

            // 动画
            chartAllPower.animateX(1200);
        }
    }

    /**
     * Scales the Y direction by scalePerItem times the device count without invalidating, since
     * the caller keeps binding the chart afterwards.
     */
    private void scaleHbarZ(int scale) {

        Matrix matrix = new Matrix();
        matrix.postScale(1f, scalePerItem * scale);
        chart_hbar_z.getViewPortHandler().refresh(matrix, chart_hbar_z, false);
    }

    private void scaleHbarC(int scale) {

        Matrix matrix = new Matrix();
        matrix.postScale(1f, scalePerItem * scale);
        chart_hbar_c.getViewPortHandler().refresh(matrix, chart_hbar_c, false);
    }

    /**
     * The uploaded video name to submit. It is set from a server attachment or from handler
     * message 1, and cleared by delete or rebind. localVideoPath holds a recording that has not
     * been uploaded yet; its presence makes btn_ok upload before submitting.
     */
    private String videoOssName;
    private String localVideoPath;
    /**
     * 1 for photos and 2 for video. It is set just before opening the camera and read in
     * onActivityResult to decide how to treat the result.
     */
    private int mediaType = 1;    //媒体文件类型
    List<GetAlertDetailData.AlertVideo> videoList = new ArrayList<>();
    /**
     * Replaced in initData by the extra, whose default is 0.
     */
    int declareStatus = -1;
    boolean advanceReport = false;   // 是否为提前申报，默认不是
    /**
     * Sent to loadCompanyImages as its second argument, as text.
     */
    int reportType = 0;
    @BindView(R.id.ll_yw)
    LinearLayout ll_yw;
    @BindView(R.id.ll_no_yw)
    LinearLayout ll_no_yw;
    @BindView(R.id.ll_no_image)
    LinearLayout ll_no_image;
    @BindView(R.id.ll_no_video)
    LinearLayout ll_no_video;

    /**
     * An empty path is ignored. A video shows the loading dialog through message 3, while a photo
     * reserves a slot by incrementing pendingImages before the upload starts, which keeps the
     * three-photo limit correct during the upload. The upload itself runs on the shared thread
     * pool with the "company/declare/" prefix.
     */
    private void uploadMedia(String localUrl, int fileType) {
        if (TextUtils.isEmpty(localUrl)) {
            return;
        }

        if (fileType == 2) {
            handler.sendEmptyMessage(3);
        } else {
            pendingImages++;
        }
        ThreadPoolUtils.getInstance().execute(() -> {
            if (fileType == 1) {
                MediaUploader.getInstance().uploadWatermarkedImage(localUrl, "company/declare/", new PostReport2FileUploadCallback(this, localUrl) {
                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        // The base callback runs first, then message 4 with arg1 1 releases the
                        // reserved photo slot and dismisses any loading dialog.
                        handler.obtainMessage(4, 1, 0).sendToTarget();
                    }
                });
            } else {
                MediaUploader.getInstance().uploadFile(localUrl, "company/declare/", new PostReport2VideoUploadCallback(this, localUrl));
            }
        });
    }

    /**
     * Adds a thumbnail before the add tile and records the photo in uploadedImages. The local path
     * is used when given; otherwise the uploaded name is used both for the image and for
     * SeeBigImgActivity.
     */
    private void addImageThumb(String localPath, String ossPath) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh_all, null);
        ImageView ivThumb = view.findViewById(R.id.iv_pic);
        ImageView ivDelete = view.findViewById(R.id.iv_delete);
        ImageLoader.with(this)
                .load(TextUtils.isEmpty(localPath) ? ossPath : localPath)
                .into(ivThumb);
        String finalLocalPath = localPath;
        ivThumb.setOnClickListener(v -> SeeBigImgActivity.startWithPath(PostReport2Activity.this, 0, TextUtils.isEmpty(finalLocalPath) ? ossPath : finalLocalPath));

        // The key is stored as the delete button's tag, so a delete removes exactly this
        // thumbnail's entry from the map.
        String key = DateUtils.getTimestamp() + uploadedImages.size();
        ivDelete.setTag(key);
        // Holds the uploaded path, or the local one when given; these values are submitted as the
        // report's images. The map size drives the "n/3" counter and, with the uploads still
        // running, the limit of 3.
        uploadedImages.put(key, TextUtils.isEmpty(localPath) ? ossPath : localPath);
        // Shows "n/3" using only the stored photos; in-flight uploads are not counted here.
        tv_image_num.setText(uploadedImages.size() + "/3");
        // In editable mode the add tile hides at three photos, and deleting any thumbnail shows it
        // again. When the map becomes empty, the counter goes back to its initial prompt.
        if (!advanceReport) {
            if (uploadedImages.size() >= 3)
                rlImgAdd.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(v -> {
                String s = (String) v.getTag();
                uploadedImages.remove(s);
                llAddImage.removeView(view);
                rlImgAdd.setVisibility(View.VISIBLE);
                if (uploadedImages.size() == 0)
                    tv_image_num.setText("拍照上传");
                else
                    tv_image_num.setText(uploadedImages.size() + "/3");


            });
        } else {
            // Advance reports show thumbnails with no delete button and no add tile.
            ivDelete.setVisibility(View.GONE);
            rlImgAdd.setVisibility(View.GONE);
        }
        // Inserting at getChildCount() − 1 keeps rlImgAdd as the last child of the row.
        llAddImage.addView(view, llAddImage.getChildCount() - 1);
    }

    private Map<String, String> uploadedImages = new HashMap<>();
    /**
     * Photo uploads started but not yet finished. It rises in uploadMedia and falls in handler
     * message 1 (for a photo) or message 4 with arg1 1.
     */
    private int pendingImages = 0;
    /**
     * Created on first use by either add-media tap and reused afterwards.
     */
    RxPermissions permissionRequester;

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    /**
     * Sends the current company id and user id from AppContext, the alert id, the trimmed content,
     * the whole uploadedImages map and videoOssName. The result comes back through showPostResult.
     */
    private void submitReport() {
        presenter.submitReport(AppContext.getInstance().getCompany().getCompanyId(), AppContext.getInstance().getTokenInfo().getId(),
                alertId, et_err_content.getText().toString().trim(), uploadedImages, videoOssName);
    }

    /**
     * Compresses repeatedly: each result still above 52,428,800 bytes is compressed again, and the
     * first one at or under the limit is uploaded. An empty path goes straight to uploadMedia,
     * which ignores it.
     */
    private void compressVideo(String file) {
        if (TextUtils.isEmpty(file)) {
            uploadMedia(file, 2);
            return;
        }
        FileCompressor.compress(this, file, new FileCompressor.CompressCallback() {
            @Override
            public void onSuccess(String s) {
                File file = new File(s);
                LogUtils.debug("cf-length=" + file.length());
                if (file.length() > 50 * 1024 * 1024) {
                    compressVideo(s);
                } else {
                    uploadMedia(s, 2);
                }
            }

            @Override
            public void onFailure(String error, String originalPath) {
                // If compression fails, the upload goes ahead with the uncompressed file.
                uploadMedia(originalPath, 2);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The flag and the cleared queue stop pending upload messages from reaching the views.
        // Only this handler is cleared, so the delayed finish from showPostResult uses a separate
        // Handler.
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // 清除缓存
        PictureFileUtils.deleteAllCacheDirFile(AppContext.getInstance().getContext());
        if (ivTag != null) {
            try {
                ivTag.release();
                ivTag = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shared with audioAdapter. It is cleared and refilled on every bindAlertDetail, and the item
     * click reads from it by position.
     */
    private List<UploadFileInfo> audioAttachments = new ArrayList<>();
    private AlertAudioListAdapter audioAdapter;

}
