/*
 * Shows one alert in detail and lets the user file an administrative handling for it. initData
 * reads the alert id and flags from a push payload or the launching intent, then loadAllData asks
 * the presenter for the alert detail and the per-device status. The presenter answers through the
 * View2 callbacks: bindAlertDetail fills the text sections, and showDeviceStatus or
 * showTransitStatus hand device data to refreshCharts, which draws two stacked horizontal bar
 * charts and a line chart. The callbacks refill list fields that the adapters and chart formatters
 * read, so a pull-to-refresh redraws from fresh data. Picked images upload at once on a thread
 * pool and report back through messageHandler on the main thread. A picked video uploads only
 * after the submit is confirmed, and submitAlert runs once the video's uploaded name has arrived.
 */
package com.lordevo.inspection.ui.pcm.company.alert_detail;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.AlertAudioListAdapter;
import com.lordevo.inspection.adapter.AlertDetailWarnReviewAdapter;
import com.lordevo.inspection.adapter.ReportYWShowImageVideoAdapter;
import com.lordevo.inspection.adapter.VideoPagerAdapter;
import com.lordevo.inspection.bean.AlertLineChangeInfo;
import com.lordevo.inspection.bean.AlertMessageList;
import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.GetAlertDetailData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.SendSMSInfo;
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
import com.lordevo.inspection.ui.pcm.company.line_list.LineListActivity;
import com.lordevo.inspection.ui.pcm.company.show_all_hbar_data.ShowAllHbarDataActivity;
import com.lordevo.inspection.views.DeviceImageTagLayout;
import com.lordevo.inspection.views.HBarClickMarkerView;
import com.lordevo.inspection.views.HomeLineAllDevicePowerMarkerView;
import com.lordevo.inspection.views.InterceptScrollRelativeLayout;
import com.lordevo.inspection.views.MapRelativeLayout;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.dialog.ProgressDialog;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageLoader;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.ThreadPoolUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View2 so the presenter created in createPresenter can call the show* methods below;
 * every request in this class goes through the presenter field.
 */
public class AlertDetailActivity extends BaseActivity<AlertDetailContract.View2, AlertDetailPresenter> implements AlertDetailContract.View2 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_tag)
    DeviceImageTagLayout ivTag;
    @BindView(R.id.tv_see_all_content)
    TextView tv_see_all_content;
    @BindView(R.id.tv_see_all_line)
    TextView tv_see_all_line;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_end_txt)
    TextView tv_end_txt;
    @BindView(R.id.tv_see_more_hbr)
    TextView tv_see_more_hbr;
    @BindView(R.id.ll_err_line)
    ConstraintLayout ll_err_line;
    @BindView(R.id.tv_yw_no_audio)
    TextView tv_yw_no_audio;
    @BindView(R.id.ll_epb)
    LinearLayout ll_epb;
    @BindView(R.id.ll_call_phone_yw)
    LinearLayout ll_call_phone_yw;
    @BindView(R.id.tv_alert_reason)
    TextView tv_alert_reason;
    /**
     * Legend container shown unless a bar chart holds a status-8 slot; it is swapped with
     * rl_status8 at the end of each bar chart draw.
     */
    @BindView(R.id.rl_status1_7)
    RelativeLayout rl_status1_7;
    @BindView(R.id.rl_status8)
    RelativeLayout rl_status8;
    @BindView(R.id.chart_all_power)
    LineChart chartAllPower;
    /**
     * Operating-unit name, or "-" when the detail has none.
     */
    @BindView(R.id.tv_ywdw)
    TextView tv_ywdw;
    @BindView(R.id.ll_hbar)
    LinearLayout llHbar;
    /**
     * Container of the data tab; initView hands it the outer NestedScrollView.
     */
    @BindView(R.id.rl_data)
    MapRelativeLayout rlData;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rg_alert)
    RadioGroup rgAlert;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.rb_hbar)
    RadioButton rbHbar;
    @BindView(R.id.rb_data)
    RadioButton rbData;
    @BindView(R.id.rb_image)
    RadioButton rbImage;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.chart_hbar_z)
    HorizontalBarChart chart_hbar_z;
    @BindView(R.id.chart_hbar_c)
    HorizontalBarChart chart_hbar_c;
    /**
     * Wrapper around the bar charts; a draw gives it the outer scroll view only when a chart has
     * more than ten devices, and null otherwise.
     */
    @BindView(R.id.isrl_hbar)
    InterceptScrollRelativeLayout isrl_hbar;
    //维保申报
    @BindView(R.id.ll_yw)
    LinearLayout llYw;
    @BindView(R.id.ll_no_yw)
    LinearLayout llNoYw;
    @BindView(R.id.tv_yw_member)
    TextView tvYwMember;
    @BindView(R.id.tv_yw_time)
    TextView tvYwTime;
    @BindView(R.id.tv_yw_content)
    TextView tvYwContent;
    @BindView(R.id.rcv_yw_image)
    RecyclerView rcvYwImage;
    @BindView(R.id.rcv_yw_audio)
    RecyclerView rcv_yw_audio;
    /**
     * Shows audioAttachments; an item click opens the audio player for that entry.
     */
    private AlertAudioListAdapter audioAdapter;
    @BindView(R.id.rcv_warn_review)
    RecyclerView rcv_warn_review;
    /**
     * Rebuilt on every bind that has review entries, wrapping the list from the detail directly.
     */
    AlertDetailWarnReviewAdapter warnReviewAdapter;
    //申报内容
    @BindView(R.id.ll_report)
    LinearLayout llReport;
    @BindView(R.id.ll_no_report)
    LinearLayout llNoReport;
    @BindView(R.id.ll_warn_review)
    LinearLayout ll_warn_review;
    @BindView(R.id.tv_report_content)
    TextView tvReportContent;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.tv_report_member)
    TextView tvReportMember;
    @BindView(R.id.rcv_report_image)
    RecyclerView rcvReportImage;
    ReportYWShowImageVideoAdapter reportImageAdapter;
    //视频
    @BindView(R.id.vp_video)
    ViewPager vp_video;
    /**
     * Bottom bar shown only when the screen was opened with isFromEPB and level 2.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    /**
     * Pages over the videos list, which bindAlertDetail fills with at most one entry.
     */
    VideoPagerAdapter videoPagerAdapter;
    //基本信息
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Handling text typed by the user; btn_ok refuses to submit while its trimmed text is empty.
     */
    @BindView(R.id.et_err_content)
    EditText et_err_content;
    /**
     * Shows the first warning with a bold prefix; the others are reachable through
     * tv_see_all_content.
     */
    @BindView(R.id.tv_err_content)
    TextView tv_err_content;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Stays -1 unless the push payload or the "type" extra sets it; 10, 11 and 12 from a push
     * switch alertType to 3, and 9 hides the comparison link.
     */
    int warnType = -1;
    /**
     * Null until bindAlertDetail receives a non-null detail; click handlers that need the alert
     * check it first and show a toast when it is missing.
     */
    GetAlertDetailData.AlertDetailData alertDetail;
    /**
     * Chooses the history variants of both requests and the end-time label; only the intent path
     * can set it.
     */
    boolean isHistory = false;
    /**
     * Set from the "isFromEPB" extra; it shows ll_epb and the all-lines link and hides the call
     * button.
     */
    boolean isFromEpb = false;
    ReportYWShowImageVideoAdapter ywImageAdapter;
    /**
     * Every device from the last status response; feeds the line chart, the "see more" screen and
     * the line chart marker.
     */
    List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses = new ArrayList<>();
    /**
     * Devices with effect 0, drawn in chart_hbar_c; a device with any other effect value is left
     * out of both bar charts.
     */
    List<GetLineDeviceStatusData.DeviceStatus> effect0Statuses = new ArrayList<>();
    /**
     * Devices with effect 1, drawn in chart_hbar_z.
     */
    List<GetLineDeviceStatusData.DeviceStatus> effect1Statuses = new ArrayList<>();
    /**
     * 3 switches the screen to working-condition mode, with the line chart only and the bar and
     * video tabs hidden; every other value shows running power and both bar charts.
     */
    int alertType = 1;
    /**
     * An empty id means initData sends no request and only shows a toast.
     */
    String alertId = "";
    @BindView(R.id.view_data)
    View view_data;
    //提交处理
    @BindView(R.id.ll_image_num)
    LinearLayout llImageNum;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.rl_img_add)
    RelativeLayout rlImgAdd;
    @BindView(R.id.ll_no_image)
    LinearLayout ll_no_image;
    @BindView(R.id.rl_image_tag)
    RelativeLayout rl_image_tag;
    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;
    @BindView(R.id.rl_video_add)
    RelativeLayout rlVideoAdd;
    @BindView(R.id.ll_add_video)
    LinearLayout llAddVideo;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.ll_video_num)
    LinearLayout llVideoNum;
    @BindView(R.id.ll_no_video)
    LinearLayout ll_no_video;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.iv_video_add)
    ImageView ivVideoAdd;
    @BindView(R.id.iv_image_add)
    ImageView ivImageAdd;
    /**
     * Warning texts of the current alert; the first one is styled into tv_err_content and the
     * whole list goes to WarningContentDialog.
     */
    List<String> warningContents = new ArrayList<>();
    /**
     * Backing list of videoPagerAdapter; it holds at most the single video built from the detail's
     * video URL.
     */
    List<GetAlertDetailData.AlertVideo> videos = new ArrayList<>();
    /**
     * Passed unchanged as the second argument of both device status requests.
     */
    String pendingText = "";
    /**
     * Maintenance attachments bound into ywImageAdapter.
     */
    List<UploadFileInfo> ywAttachments = new ArrayList<>();
    /**
     * Declaration attachments bound into reportImageAdapter.
     */
    List<UploadFileInfo> reportAttachments = new ArrayList<>();
    /**
     * Company images from the last image response; the tag view shows entry 0 and the image viewer
     * gets the whole list.
     */
    List<CompanyImageList.CompanyImage> companyImages = new ArrayList<>();
    /**
     * Warning points currently tagged on the image; the layout-ready listener redraws from this
     * list.
     */
    List<DeviceImageTagLayout.DeviceTagPoint> tagPoints = new ArrayList<>();
    /**
     * The key is a unique tag and the value is the uploaded file name. Its size, with the uploads
     * still running, enforces the 3-image cap, and it is sent on submit.
     */
    private Map<String, String> imageMap = new HashMap<>();
    /**
     * Image uploads started but not yet finished or failed; added to imageMap's size so the cap of
     * three counts uploads in flight.
     */
    private int pendingImages = 0;
    /**
     * Created on first use and shared by the call, image and video buttons.
     */
    RxPermissions rxPermissions;
    /**
     * Set just before the picker opens: 1 makes onActivityResult upload images, 2 makes it keep a
     * single video path for later.
     */
    private int mediaMode = 1;
    /**
     * Local file path of the picked video; empty after the delete button, and read at submit to
     * decide on compression.
     */
    private String videoPath;//需要上传的视频地址
    /**
     * Uploaded name of the video; cleared when a submit starts and set by messageHandler when the
     * upload finishes.
     */
    private String videoOssName;

    /**
     * Sound attachments of the maintenance declaration, bound into audioAdapter.
     */
    private List<UploadFileInfo> audioAttachments = new ArrayList<>();
    /**
     * Set first in onDestroy so messageHandler drops upload events that arrive after the views are
     * released.
     */
    boolean destroyed = false;

    /**
     * Configures the line chart once from initView; data, axis bounds, limit lines and the marker
     * are set later by drawAllPowerChart on every redraw.
     */
    private void initAllPowerChart() {
        chartAllPower.setBackgroundColor(Color.WHITE);
        chartAllPower.setNoDataText("暂无数据");
        chartAllPower.getDescription().setEnabled(false);
        // 能否触摸
        chartAllPower.setTouchEnabled(true);
        chartAllPower.setDrawGridBackground(false);
        // 能否拖拽
        chartAllPower.setDragEnabled(true);
        // 能否放缩
        chartAllPower.setScaleEnabled(true);
        // 能否X放缩
        chartAllPower.setScaleXEnabled(true);
        // 能否Y放缩
        chartAllPower.setScaleYEnabled(true);
        // 能否双指放缩
        chartAllPower.setPinchZoom(true);
        // 能否双击放缩
        chartAllPower.setDoubleTapToZoomEnabled(false);
        //右下图例
        chartAllPower.getLegend().setEnabled(false);
        chartAllPower.getAxisLeft().setLabelCount(6);
        XAxis xAxis = chartAllPower.getXAxis();
        // Granularity 1 keeps x labels on whole slot indexes, which the x formatters cast to int
        // to pick a slot's time.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Wires charts, list layouts and listeners; it reads no alert data, so none of this depends on
     * the intent.
     */
    @Override
    protected void initView() {
        initToolbar(toolbar);
        rlData.setScrollView(scroll_view);
        setupHbarChartC();
        setupHbarChartZ();
        initAllPowerChart();
        // The review list never scrolls on its own, so the outer NestedScrollView carries the
        // scrolling.
        rcv_warn_review.setLayoutManager(new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Flags the presenter as refreshing and sends both requests again; hideMessage later calls
        // finishRefresh to end the spinner.
        refreshlayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refreshLayout -> {
            presenter.setRefresh(true);
            loadAllData();
        });
        // Exactly one of the four panes stays visible: the checked tab is bold at 16sp and the
        // others are plain at 14sp. Every case sets all four tabs and panes, so adding a tab means
        // touching each case.
        rgAlert.setOnCheckedChangeListener((radioGroup, i) -> {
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
        // Checking the first tab runs the listener just installed, so the initial pane state comes
        // from that listener; initData may later switch to the data tab.
        rgAlert.check(R.id.rb_hbar);
        rcvYwImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rcv_yw_audio.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcvReportImage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Opens the power comparison for this line over the warning period; the check on
        // alertDetail and its company keeps a tap before loading from doing anything, and a live
        // alert with no end date uses the current time as the end.
        view_data.setOnClickListener(view -> {
            if (alertDetail != null && alertDetail.getCompany() != null) {
                Intent intent = new Intent(this, FromDetailAllDevicePowerContrastActivity.class);
                intent.putExtra("companyId", alertDetail.getCompany().getId());
                intent.putExtra("lineId", alertDetail.getLineId());
                intent.putExtra("lineName", alertDetail.getLineName());
                intent.putExtra("startTime", alertDetail.getWarningStartDate());
                intent.putExtra("endTime", TextUtils.isEmpty(alertDetail.getWarningEndDate()) ? DateUtils.getNowDateTime() : alertDetail.getWarningEndDate());
                startActivity(intent);
            }
        });
        rbHbar.getPaint().setFakeBoldText(true);
        // Whenever the tag layout reports it is ready, it clears and re-adds tagPoints, so points
        // stored by showDevicePoints are drawn again after layout.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearTags();
            ivTag.addTags(tagPoints);
        });
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearTags();
            ivTag.addTags(tagPoints);
        });
        ivTag.setShowName(false);
        ivTag.setClickCanChangeBig(false);
        ivTag.setShowDWButton(false);
    }

    /**
     * Shows the first company image with its warning points, and keeps the full list for the
     * view_image_tag click, which opens the viewer at position 0. When the image request fails,
     * showMessageRes switches back to the ll_no_image placeholder.
     */
    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> result) {
        ll_no_image.setVisibility(View.INVISIBLE);
        rl_image_tag.setVisibility(View.VISIBLE);
        companyImages.clear();
        companyImages.addAll(result);
        ivTag.setImage(companyImages.get(0).getUrl());
        showDevicePoints(companyImages.get(0).getPositions());
    }

    /**
     * Reads where the alert comes from, creates the adapters, starts loading and then adapts the
     * tabs to alertType. The adapters are created before loadAllData, so a presenter callback
     * always finds them set.
     */
    @Override
    protected void initData() {
        // A push-opened screen carries the whole AlertMessage; on this path isHistory and
        // isFromEpb keep their false defaults and the end-time label is left as laid out.
        if (this.getIntent().getBooleanExtra("isFromJPush", false)) {
            AlertMessageList.AlertMessage message = (AlertMessageList.AlertMessage) this.getIntent().getSerializableExtra("alert");
            if (message != null) {
                LogUtils.log("" + message.toString());
                alertId = message.getId();
                warnType = message.getType();
                // Push types 10, 11 and 12 switch the screen to working-condition mode; every
                // other type keeps alertType 1.
                if (warnType == 10 || warnType == 11 || warnType == 12) {
                    alertType = 3;
                }
                // Marks the pushed alert as read at once; showReadResult posts an event only on
                // success.
                presenter.markAlertRead(alertId, 1, 0);
            }
        } else {
            // Intent path: missing extras default to alertType 1, level 1 and type -1.
            alertId = this.getIntent().getStringExtra("id");
            alertType = this.getIntent().getIntExtra("topAlertType", 1);
            int level = this.getIntent().getIntExtra("level", 1);
            warnType = getIntent().getIntExtra("type", -1);
            isHistory = this.getIntent().getBooleanExtra("isHistory", false);
            isFromEpb = getIntent().getBooleanExtra("isFromEPB", false);
            // History alerts label the second time as the end time ("结束时间"), and live alerts label
            // it as the current time ("当前时间").
            if (isHistory) {
                tv_end_txt.setText("结束时间：");
            } else {
                tv_end_txt.setText("当前时间：");
            }
            // The EPB panel and the maintenance call button are mutually exclusive.
            ll_epb.setVisibility(isFromEpb ? View.VISIBLE : View.GONE);
            ll_call_phone_yw.setVisibility(isFromEpb ? View.GONE : View.VISIBLE);
            // The review list and bottom bar appear only for isFromEPB with level 2; a push-opened
            // screen keeps their laid-out visibility.
            if (isFromEpb && level == 2) {
                ll_warn_review.setVisibility(View.VISIBLE);
                rl_bottom.setVisibility(View.VISIBLE);
            } else {
                ll_warn_review.setVisibility(View.GONE);
                rl_bottom.setVisibility(View.GONE);
            }
        }

        // Each adapter wraps one of the shared list fields, so the later clear and addAll followed
        // by notifyDataSetChanged updates what it shows.
        videoPagerAdapter = new VideoPagerAdapter(this, videos);
        vp_video.setAdapter(videoPagerAdapter);
        ywImageAdapter = new ReportYWShowImageVideoAdapter(this, ywAttachments);
        rcvYwImage.setAdapter(ywImageAdapter);
        reportImageAdapter = new ReportYWShowImageVideoAdapter(this, reportAttachments);
        rcvReportImage.setAdapter(reportImageAdapter);
        audioAdapter = new AlertAudioListAdapter(this, audioAttachments);
        rcv_yw_audio.setAdapter(audioAdapter);
        // Opens the audio player with the tapped entry's ossName as the url and its name as the
        // title; the emptiness check skips taps on a stale list.
        audioAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!audioAttachments.isEmpty()) {
                    Intent intent = new Intent(AlertDetailActivity.this, PlayAudioActivity.class);
                    intent.putExtra("url", audioAttachments.get(position).getOssName());
                    intent.putExtra("name", audioAttachments.get(position).getName());
                    startActivity(intent);
                }
            }
        });
        // Without an id no request is sent, and the screen stays on its empty layout after the
        // toast ("暂无警报详情", no alert detail).
        if (!TextUtils.isEmpty(alertId)) {
            loadAllData();
        } else {
            ToastUtils.show("暂无警报详情");
        }
        // Working-condition mode hides the bar and video tabs, the comparison link and the
        // error-line block, and checks the data tab, which runs the tab listener to show that
        // pane; type 9 only hides the comparison link.
        if (alertType == 3) {
            rbHbar.setVisibility(View.GONE);
            rbVideo.setVisibility(View.GONE);
            view_data.setVisibility(View.GONE);
            ll_err_line.setVisibility(View.GONE);
            rgAlert.check(R.id.rb_data);
        } else if (warnType == 9) {
            view_data.setVisibility(View.GONE);
        }
        tv_see_all_line.setVisibility(isFromEpb ? View.VISIBLE : View.GONE);
    }

    /**
     * Every pick returns under CHOOSE_REQUEST, so mediaMode, set by the button that opened the
     * picker, decides whether the results are images or a video.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia m : medias) {
                        if (mediaMode == 1) {
                            // For images the compressed path wins, then the cropped path, then the
                            // original; each image starts its own upload here and holds a slot in
                            // pendingImages.
                            if (m.isCompressed()) {
                                uploadMedia(m.getCompressPath(), 1);
                            } else if (m.isCut()) {
                                uploadMedia(m.getCutPath(), 1);
                            } else {
                                uploadMedia(m.getPath(), 1);
                            }
                        } else {
                            if (m.getPath().startsWith("content://")) {
                                videoPath = PictureFileUtils.getPath(this, Uri.parse(m.getPath()));
                            } else {
                                videoPath = m.getPath();
                            }
                            ivVideoPlay.setVisibility(View.VISIBLE);
                            llVideoNum.setVisibility(View.INVISIBLE);
                            ivDeleteVideo.setVisibility(View.VISIBLE);
                            ImageLoader.with(this).load(videoPath).setVideo(true).into(ivVideoAdd);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * destroyed is set and queued messages are removed before the views go away, so uploads that
     * finish later cannot touch them. The picker cache is then deleted, and the tag view is
     * released and nulled, with any exception only printed.
     */
    @Override
    protected void onDestroy() {
        destroyed = true;
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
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
     * Main-thread sink for upload events: what 1 means an upload finished with an UploadFileInfo
     * in obj, 2 carries progress text, 3 shows the progress dialog, and 4 reports a failure, with
     * arg1 1 meaning an image.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages sent after onDestroy are dropped here, since removeCallbacksAndMessages
            // only clears those already queued.
            if (destroyed) {
                return;
            }
            switch (msg.what) {
                case 1:
                    //上传完成
                    UploadFileInfo fileInfo = (UploadFileInfo) msg.obj;
                    // For an image, pendingImages drops before addImageThumb adds the map entry,
                    // so the count checked by the cap stays the same: one stored and one pending
                    // becomes two stored and none pending.
                    if (fileInfo.getFileType() == 1) {
                        pendingImages--;
                        addImageThumb("", fileInfo.getOssName());
                    } else {
                        if (ivDeleteVideo != null) {
                            ivDeleteVideo.setVisibility(View.VISIBLE);
                        }
                        // The video branch is the only way a video reaches submitAlert: its
                        // uploaded name is stored and the submit is sent right away.
                        videoOssName = fileInfo.getOssName();
                        submitAlert();
                    }

                    break;
                case 2:
                    String progress = (String) msg.obj;
                    if (progressDialog != null) {
                        progressDialog.setProgress(progress);
                    }
                    break;
                case 3:
                    // The dialog is created once and reused; the compression path may already have
                    // created and shown it.
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(AlertDetailActivity.this, "文件上传中...", "1%");
                    }
                    progressDialog.setMessage("文件上传中...");
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    break;
                case 4:
                    // A failed image frees its reserved slot. A failed video changes no counter
                    // and only dismisses the dialog, so no submit is sent for that attempt.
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

    /**
     * One handler serves eleven views; cases that need the loaded alert check alertDetail first
     * and return after a toast.
     */
    @OnClick({R.id.tv_see_more_hbr, R.id.tv_see_all_content, R.id.view_image_tag, R.id.ll_call_phone_yw, R.id.rl_video_add, R.id.btn_ok, R.id.rl_img_add, R.id.iv_delete_video, R.id.tv_change_detail, R.id.tv_send_sms_detail, R.id.tv_see_all_line})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_send_sms_detail:
                intent = new Intent(this, SendSMSDetailActivity.class);
                intent.putExtra("warnId", alertId);
                startActivity(intent);
                break;
            // Passes every company image to the viewer, opening at the first one, the same image
            // the tag view shows.
            case R.id.view_image_tag:
                intent = new Intent(this, DeviceImageActivity.class);
                intent.putExtra("list", (Serializable) companyImages);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.tv_see_all_content:
                WarningContentDialog dialog = new WarningContentDialog(this, warningContents);
                dialog.show();
                break;
            // Opens the line change history, passing the line id as configId and the warning
            // period; a live alert's end date is passed as it is, possibly empty.
            case R.id.tv_change_detail:
                if (alertDetail == null) {
                    ToastUtils.show("暂无告警信息");
                    return;
                }
                intent = new Intent(this, AlertLineChangeDetailActivity.class);
                intent.putExtra("configId", alertDetail.getLineId());
                intent.putExtra("warnStartTime", alertDetail.getWarningStartDate());
                intent.putExtra("warnEndTime", alertDetail.getWarningEndDate());
                startActivity(intent);
                break;
            // The CALL_PHONE permission is requested on each tap; the call is placed only when it
            // is granted, otherwise a toast says the permission was refused.
            case R.id.ll_call_phone_yw:
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe((Consumer<Boolean>) granted -> {
                            if (granted) {
                                callPhone("4000000000");
                            } else {
                                ToastUtils.show("未授权使用打电话功能");
                            }
                        });
                break;
            // Needs both the detail and its company, because the line list is keyed by the
            // company's id and name.
            case R.id.tv_see_all_line:
                if (alertDetail == null) {
                    ToastUtils.show("暂无告警信息");
                    return;
                }
                if (alertDetail.getCompany() == null) {
                    ToastUtils.show("暂无企业信息");
                    return;
                }
                intent = new Intent(this, LineListActivity.class);
                intent.putExtra("companyId", alertDetail.getCompany().getCompanyId());
                intent.putExtra("companyName", alertDetail.getCompany().getCompanyName());
                startActivity(intent);
                break;
            // Hands the full device status list, both effect groups together, to the full-size bar
            // screen.
            case R.id.tv_see_more_hbr:
                intent = new Intent(this, ShowAllHbarDataActivity.class);
                intent.putExtra("isFromDetail", true);
                intent.putExtra("DeviceStatusList", (Serializable) deviceStatuses);
                startActivity(intent);
                break;
            case R.id.rl_img_add:
                // Counts uploads in flight as well as finished ones: two stored and one pending
                // already reach 3 and are refused, while one stored and none pending let the
                // picker allow two more.
                if (imageMap.size() + pendingImages >= 3) {
                    ToastUtils.show("最多选择3张图片");
                    return;
                }
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Boolean>) granted -> {
                            if (granted) {
                                // mediaMode is set just before opening the picker, so
                                // onActivityResult uploads each result as an image.
                                mediaMode = 1;
                                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                                        .isCamera(true)
                                        .loadImageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(3 - imageMap.size() - pendingImages)
                                        .imageSpanCount(3)//每行数量
                                        .compress(true)//压缩
                                        .minimumCompressSize(400) // 小于400kb的图片不压缩
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                ToastUtils.show("未授权使用相机或读取相册权限");
                            }
                        });
                break;
            case R.id.rl_video_add:
                // A tap plays the local video if one was picked, otherwise the uploaded one; only
                // when neither exists does it open the picker.
                if (!TextUtils.isEmpty(videoPath)) {
                    intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", videoPath);
                    startActivity(intent);
                    return;
                }
                if (!TextUtils.isEmpty(videoOssName)) {
                    intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", videoOssName);
                    startActivity(intent);
                    return;
                }
                if (rxPermissions == null) {
                    rxPermissions = new RxPermissions(this);
                }
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe((Consumer<Boolean>) granted -> {
                            if (granted) {
                                // One video only: the camera records up to 30 seconds and gallery
                                // picks are limited to 31 seconds.
                                mediaMode = 2;
                                PictureSelector.create(this)
                                        .openGallery(PictureMimeType.ofVideo())
                                        .isCamera(true)
                                        .loadImageEngine(GlideImageEngine.getInstance())
                                        .maxSelectNum(1)
                                        .imageSpanCount(2)//每行数量
                                        .compress(true)//压缩
                                        .previewVideo(true)
                                        .videoMaxSecond(31)
                                        .recordVideoSecond(30)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                ToastUtils.show("未授权使用相机或读取相册权限");
                            }
                        });
                break;
            case R.id.btn_ok:
                // A submit needs the loaded alert and non-blank handling text, each checked with
                // its own toast before the confirm dialog opens.
                if (alertDetail == null) {
                    ToastUtils.show("获取告警信息失败，暂不能提交");
                    return;
                }
                if (TextUtils.isEmpty(et_err_content.getText().toString().trim())) {
                    ToastUtils.show("请输入行政处理内容");
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog(this, "是否提交行政处理？", "取消", "提交");
                confirmDialog.setOnResultListener(result -> {
                    if (result == 1) {
                        // The name from any earlier upload is cleared, so the name submitted comes
                        // from this attempt's upload.
                        videoOssName = "";
                        if (!TextUtils.isEmpty(videoPath)) {
                            File f = new File(videoPath);
                            LogUtils.log("f-length=" + f.length());
                            // The limit is 50 MB, that is 52,428,800 bytes: a larger video goes
                            // through compressAndUpload behind a "处理视频中" (processing video)
                            // dialog, a smaller one uploads directly, and with no video the submit
                            // goes out at once with an empty video name.
                            if (f.length() > (50 * 1024 * 1024)) {
                                if (progressDialog == null) {
                                    progressDialog = new ProgressDialog(this, "处理视频中", "");
                                }
                                if (!progressDialog.isShowing()) {
                                    progressDialog.show();
                                }
                                compressAndUpload(videoPath);
                            } else {
                                uploadMedia(videoPath, 2);
                            }
                        } else {
                            submitAlert();
                        }
                    }
                });
                confirmDialog.show();
                break;
            // Resets the video area to its add placeholder and forgets both the local path and the
            // uploaded name; picked images are untouched.
            case R.id.iv_delete_video:
                llVideoNum.setVisibility(View.VISIBLE);
                ivVideoPlay.setVisibility(View.GONE);
                ivDeleteVideo.setVisibility(View.GONE);
                ivVideoAdd.setImageResource(R.mipmap.ic_add_img_line_bg);
                videoOssName = "";
                videoPath = "";
                break;

        }
    }

    /**
     * A null detail means the live alert is gone, as the toast "实时报警已结束" (live alert has ended)
     * says: an event is posted and the screen closes. Any other result is bound.
     */
    @Override
    public void showAlertDetail(GetAlertDetailData.AlertDetailData alertDetail) {
        if (alertDetail == null) {
            EventHelper.postThrottled(4148);
            ToastUtils.show("实时报警已结束");
            finish();
            return;
        }
        bindAlertDetail(alertDetail);
    }

    /**
     * Shared by the live and edit callbacks. A null detail only shows a toast asking to contact
     * the administrator, and the screen stays open. The company is stored in AppContext, where
     * submitAlert reads its id. Binding ends by requesting the company images, so that request
     * always follows a successful bind.
     */
    private void bindAlertDetail(GetAlertDetailData.AlertDetailData alertDetail) {
        if (alertDetail == null) {
            ToastUtils.show("获取数据失败，请联系管理员");
            return;
        }
        if (alertDetail.getCompany() != null) {
            AppContext.getInstance().setCompany(alertDetail.getCompany());
        }
        this.alertDetail = alertDetail;
        tvLineName.setText(this.alertDetail.getLineName());
        // The pager gets a single-item list built from the detail's video URL; with no URL the
        // no-video placeholder replaces it.
        if (TextUtils.isEmpty(alertDetail.getVideoUrl())) {
            vp_video.setVisibility(View.INVISIBLE);
            ll_no_video.setVisibility(View.VISIBLE);
        } else {
            vp_video.setVisibility(View.VISIBLE);
            ll_no_video.setVisibility(View.INVISIBLE);
            videos.clear();
            GetAlertDetailData.AlertVideo video = new GetAlertDetailData.AlertVideo();
            video.setDownloadURL(alertDetail.getVideoUrl());
            videos.add(video);
            videoPagerAdapter.notifyDataSetChanged();
        }
        if (alertDetail.getCompany() != null) {
        tvName.setText(alertDetail.getCompany().getCompanyName());
        // Company status 0, 1 and 2 show normal, restricted production and halted ("正常", "限产",
        // "停产"); any other value leaves the previous text in place.
        if (alertDetail.getCompany().getCompanyStatus() == 0) {
            tvStatus.setText("正常");
        }
        if (alertDetail.getCompany().getCompanyStatus() == 1) {
            tvStatus.setText("限产");
        }
        if (alertDetail.getCompany().getCompanyStatus() == 2) {
            tvStatus.setText("停产");
        }
        tvIndustry.setText(alertDetail.getCompany().getIndustryClass());
        tvPeople.setText(alertDetail.getCompany().getChargePerson());
        tvPhone.setText(alertDetail.getCompany().getPhone());
        tvAddress.setText(alertDetail.getCompany().getAddressDetail());
        }
        tv_start_time.setText(TextUtils.isEmpty(alertDetail.getWarningStartDate()) ? "-" : alertDetail.getWarningStartDate());
        tv_end_time.setText(TextUtils.isEmpty(alertDetail.getWarningEndDate()) ? "-" : alertDetail.getWarningEndDate());
        warningContents.clear();
        // A null list from the detail counts as empty; with no warnings tv_err_content keeps
        // whatever it showed before.
        warningContents.addAll(alertDetail.getWarningContents() == null ? new ArrayList<>() : alertDetail.getWarningContents());
        // Bolds the first warning up to, but not including, "】": in "【A】text" that covers "【A".
        // Without the bracket up to the first four characters are bold.
        if (warningContents.size() != 0) {
            String firstWarning = warningContents.get(0);
            SpannableString styledWarning = new SpannableString(firstWarning);
            if (firstWarning.contains("】")) {
                styledWarning.setSpan(new StyleSpan(Typeface.BOLD), 0, firstWarning.indexOf("】"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                styledWarning.setSpan(new StyleSpan(Typeface.BOLD), 0, Math.min(4, firstWarning.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_err_content.setText(styledWarning);
            // The "see all" link appears only when there is more than one warning, since the first
            // is already shown in full.
            if (warningContents.size() > 1) {
                tv_see_all_content.setVisibility(View.VISIBLE);
            } else {
                tv_see_all_content.setVisibility(View.GONE);
            }
        } else {
            tv_see_all_content.setVisibility(View.GONE);
        }
        // Without any declaration both the maintenance and the report sections show their empty
        // placeholders, and the reason shows "-".
        if (alertDetail.getWarningDeclare() == null) {
            tv_alert_reason.setText("-");
            llYw.setVisibility(View.GONE);
            llNoYw.setVisibility(View.VISIBLE);
            llReport.setVisibility(View.GONE);
            llNoReport.setVisibility(View.VISIBLE);
        } else {
            //维保
            if (TextUtils.isEmpty(alertDetail.getWarningDeclare().getMaintainDeclareUserId())) {
                llYw.setVisibility(View.GONE);
                llNoYw.setVisibility(View.VISIBLE);
            } else {
                llYw.setVisibility(View.VISIBLE);
                llNoYw.setVisibility(View.GONE);
                tvYwMember.setText(alertDetail.getWarningDeclare().getMaintainDeclareUserName());
                tvYwContent.setText(alertDetail.getWarningDeclare().getMaintainResultContent());
                tvYwTime.setText(alertDetail.getWarningDeclare().getMaintainDeclareTime());
                if (alertDetail.getWarningDeclare().getMaintainAttachment() != null && alertDetail.getWarningDeclare().getMaintainAttachment().size() != 0) {
                    rcvYwImage.setVisibility(View.VISIBLE);
                    ywAttachments.clear();
                    ywAttachments.addAll(alertDetail.getWarningDeclare().getMaintainAttachment());
                    ywImageAdapter.notifyDataSetChanged();
                }
                // The audio list is cleared on every bind that reaches this point, so sound files
                // no longer in the detail disappear; with none left, tv_yw_no_audio replaces the
                // list.
                audioAttachments.clear();
                if (alertDetail.getWarningDeclare().getSoundAttachments() != null && !alertDetail.getWarningDeclare().getSoundAttachments().isEmpty()) {
                    rcv_yw_audio.setVisibility(View.VISIBLE);
                    tv_yw_no_audio.setVisibility(View.GONE);
                    audioAttachments.addAll(alertDetail.getWarningDeclare().getSoundAttachments());
                } else {
                    rcv_yw_audio.setVisibility(View.GONE);
                    tv_yw_no_audio.setVisibility(View.VISIBLE);
                }
                audioAdapter.notifyDataSetChanged();
            }
            //申报
            if (!TextUtils.isEmpty(alertDetail.getWarningDeclare().getDeclareContent())) {
                llReport.setVisibility(View.VISIBLE);
                llNoReport.setVisibility(View.GONE);
                tvReportContent.setText(alertDetail.getWarningDeclare().getDeclareContent());
                tvReportTime.setText(alertDetail.getWarningDeclare().getDeclareTime());
                tvReportMember.setText(alertDetail.getWarningDeclare().getDeclareUserName());
                if (alertDetail.getWarningDeclare().getAttachment() != null && alertDetail.getWarningDeclare().getAttachment().size() != 0) {
                    rcvReportImage.setVisibility(View.VISIBLE);
                    reportAttachments.clear();
                    reportAttachments.addAll(alertDetail.getWarningDeclare().getAttachment());
                    reportImageAdapter.notifyDataSetChanged();
                }
            } else {
                llReport.setVisibility(View.GONE);
                llNoReport.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(alertDetail.getWarningDeclare().getReasonName())) {
                tv_alert_reason.setText(alertDetail.getWarningDeclare().getReasonName());
            } else {
                tv_alert_reason.setText("-");
            }
        }

        // The review list is hidden first and shown with a fresh adapter only when the detail has
        // entries, so a refresh that returns none hides stale rows.
        rcv_warn_review.setVisibility(View.GONE);
        if (!(alertDetail.getWarnReviewList() == null || alertDetail.getWarnReviewList().isEmpty())) {
            rcv_warn_review.setVisibility(View.VISIBLE);
            warnReviewAdapter = new AlertDetailWarnReviewAdapter(this, alertDetail.getWarnReviewList());
            rcv_warn_review.setAdapter(warnReviewAdapter);
        }

        if (!TextUtils.isEmpty(alertDetail.getOperateUnitName())) {
            tv_ywdw.setText(alertDetail.getOperateUnitName());
        } else {
            tv_ywdw.setText("-");
        }

        // The image request uses the alert id, warnType as a string and the logged-in user's id;
        // its results come back through showCompanyImages or showMessageRes.
        presenter.loadCompanyImages(alertId, "" + warnType, AppContext.getInstance().getTokenInfo().getId());
    }

    /**
     * History alerts use the edit request; bindAlertDetail treats the results of both variants the
     * same way.
     */
    private void loadAlertDetail() {
        if (isHistory) {
            presenter.loadAlertDetailForEdit(alertId);
        } else {
            presenter.loadAlertDetail(alertId);
        }
    }

    /**
     * Sends the two requests back to back without waiting; each answer draws its own part of the
     * screen, so they may arrive in either order.
     */
    private void loadAllData() {
        loadAlertDetail();
        loadDeviceStatus();
    }

    /**
     * The history flag chooses the transit request over the live device status request; both pass
     * the same id and pendingText.
     */
    private void loadDeviceStatus() {
        if (isHistory) {
            presenter.loadTransitStatus(alertId, pendingText);
        } else {
            presenter.loadDeviceStatus(alertId, pendingText);
        }
    }

    /**
     * SMS results are ignored on this screen.
     */
    @Override
    public void showSmsList(List<SendSMSInfo> smsList) {

    }

    /**
     * A horizontal bar chart puts devices on the x axis and time slots on the y axes, from 0 in
     * steps of one slot. The left y labels are blanked, so slot times appear only on the right
     * axis, whose formatter the draw step sets. Y scaling starts off, and drawHbarChartC turns it
     * on only for more than ten devices.
     */
    private void setupHbarChartC() {
        chart_hbar_c.setNoDataText("暂无数据");
        chart_hbar_c.setBackgroundColor(Color.WHITE);
        chart_hbar_c.setTouchEnabled(true);
        chart_hbar_c.setDrawGridBackground(false);
        chart_hbar_c.setHighlightFullBarEnabled(false);
        // 能否拖拽
        chart_hbar_c.setDragEnabled(true);
        // 能否放缩
        chart_hbar_c.setScaleXEnabled(true);
        chart_hbar_c.setScaleYEnabled(false);
        chart_hbar_c.setPinchZoom(false);
        chart_hbar_c.setDoubleTapToZoomEnabled(false);
        chart_hbar_c.setDrawBarShadow(false);
        chart_hbar_c.setDrawValueAboveBar(false);
        chart_hbar_c.getAxisLeft().setEnabled(true);
        chart_hbar_c.getAxisRight().setEnabled(true);
        chart_hbar_c.getDescription().setEnabled(false);
        chart_hbar_c.getLegend().setEnabled(false);
        chart_hbar_c.setTouchHBar(true);
        XAxis xAxis = chart_hbar_c.getXAxis();
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);
        YAxis leftAxis = chart_hbar_c.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        YAxis rightAxis = chart_hbar_c.getAxisRight();
        rightAxis.setGranularity(1f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Same setup as setupHbarChartC for chart_hbar_z; the two draw methods assume both charts are
     * configured alike, so a change to one setup needs the same change in the other.
     */
    private void setupHbarChartZ() {
        chart_hbar_z.setNoDataText("暂无数据");
        chart_hbar_z.setBackgroundColor(Color.WHITE);
        chart_hbar_z.setTouchEnabled(true);
        chart_hbar_z.setDrawGridBackground(false);
        chart_hbar_z.setHighlightFullBarEnabled(false);
        // 能否拖拽
        chart_hbar_z.setDragEnabled(true);
        // 能否放缩
        chart_hbar_z.setScaleXEnabled(true);
        chart_hbar_z.setScaleYEnabled(false);
        chart_hbar_z.setPinchZoom(false);
        chart_hbar_z.setDoubleTapToZoomEnabled(false);
        chart_hbar_z.setDrawBarShadow(false);
        chart_hbar_z.setDrawValueAboveBar(false);
        chart_hbar_z.getAxisLeft().setEnabled(true);
        chart_hbar_z.getAxisRight().setEnabled(true);
        chart_hbar_z.getDescription().setEnabled(false);
        chart_hbar_z.getLegend().setEnabled(false);
        chart_hbar_z.setTouchHBar(true);
        XAxis xAxis = chart_hbar_z.getXAxis();
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setGranularity(1f);
        xAxis.setTextSize(12f);
        YAxis leftAxis = chart_hbar_z.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        YAxis rightAxis = chart_hbar_z.getAxisRight();
        rightAxis.setGranularity(1f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    }

    /**
     * Replaces all three lists and splits the devices by effect flag, 0 for chart_hbar_c and 1 for
     * chart_hbar_z, before redrawing; devices with other flags only reach the line chart.
     */
    @Override
    public void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> list) {
        deviceStatuses.clear();
        effect0Statuses.clear();
        effect1Statuses.clear();
        deviceStatuses.addAll(list);
        for (GetLineDeviceStatusData.DeviceStatus s : deviceStatuses) {
            if (s.getEffect() == 0) {
                effect0Statuses.add(s);
            }
            if (s.getEffect() == 1) {
                effect1Statuses.add(s);
            }
        }
        refreshCharts();
    }

    /**
     * History counterpart of showDeviceStatus, with the same split and redraw.
     */
    @Override
    public void showTransitStatus(List<GetLineDeviceStatusData.DeviceStatus> list) {
        deviceStatuses.clear();
        effect0Statuses.clear();
        effect1Statuses.clear();
        deviceStatuses.addAll(list);
        for (GetLineDeviceStatusData.DeviceStatus s : deviceStatuses) {
            if (s.getEffect() == 0) {
                effect0Statuses.add(s);
            }
            if (s.getEffect() == 1) {
                effect1Statuses.add(s);
            }
        }
        refreshCharts();
    }

    /**
     * Redraws every chart from the current lists. An empty response clears all three charts,
     * working-condition mode draws only the line chart, and otherwise each bar chart is drawn or
     * cleared by its own group before the line chart.
     */
    private void refreshCharts() {
        if (deviceStatuses.size() == 0) {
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
            if (alertType == 3) {
                drawAllPowerChart();
            } else {
                if (effect0Statuses.size() == 0) {
                    if (chart_hbar_c != null) {
                        chart_hbar_c.clear();
                    }
                } else {
                    drawHbarChartC();
                }
                if (effect1Statuses.size() == 0) {
                    if (chart_hbar_z != null) {
                        chart_hbar_z.clear();
                    }
                } else {
                    drawHbarChartZ();
                }
                // The "see more" link uses the total device count across both groups, e.g. six
                // effect-0 and five effect-1 devices make 11 and show it.
                if (deviceStatuses.size() > 10) {
                    tv_see_more_hbr.setVisibility(View.VISIBLE);
                } else {
                    tv_see_more_hbr.setVisibility(View.GONE);
                }
                drawAllPowerChart();
            }
        }
    }

    /**
     * Builds one stacked bar per effect-0 device, each stack segment being a run of equal
     * consecutive statuses whose length is the run's slot count. Statuses [1,1,2] give the stack
     * [2,1], with segment 0 of status 1 and segment 1 of status 2. colorIndex counts segments
     * across all devices in drawing order, so colors[k] is the colour of the k-th segment over the
     * whole chart.
     */
    private void drawHbarChartC() {
        List<BarEntry> floats = new ArrayList<>();
        Map<Integer, Integer> colorMap = new HashMap<>();
        int totalCount = 0;
        int colorIndex = 0;
        Map<Integer, Map<Integer, Integer>> preLineTimeMap = new HashMap<>();
        boolean isStatus8 = false;
        //第几个设备
        for (int deviceIndex = 0; deviceIndex < effect0Statuses.size(); deviceIndex++) {
            // The first device with slots sets totalCount, which becomes both y-axis maxima; the
            // devices are expected to share the same slot grid.
            if (totalCount == 0) {
                totalCount = effect0Statuses.get(deviceIndex).getRunningStatuses().size();
            }
            Map<Integer, Integer> data = new HashMap<>();
            Map<Integer, Integer> lineTimeMap = new HashMap<>();
            //pre表示前一个状态
            int pre = -1;
            int index = 0;
            //遍历每条线的状态时间
            for (int slotIndex = 0; slotIndex < effect0Statuses.get(deviceIndex).getRunningStatuses().size(); slotIndex++) {
                int type = effect0Statuses.get(deviceIndex).getRunningStatuses().get(slotIndex).getStatus();
                // Statuses 2, 5, 6, 7 and 8 flag the device as an error, which adds "<异常>" to its
                // x label. setError changes the shared DeviceStatus object, so deviceStatuses and
                // the "see more" screen see the flag too.
                if (type == 2 || type == 5 || type == 6 || type == 7 || type == 8) {
                    effect0Statuses.get(deviceIndex).setError(true);
                }
                // Any status-8 slot switches the legend to rl_status8 once the chart is drawn.
                if (type == 8) {
                    isStatus8 = true;
                }
                // The first slot opens run 0 with length 1 and records its status in lineTimeMap.
                if (pre == -1) {
                    data.put(index, 1);
                    lineTimeMap.put(index, type);
                } else {
                    if(pre==type){
                        if(data.containsKey(index)){
                            data.put(index, data.get(index) + 1);
                        }else {
                            data.put(index, 1);
                            lineTimeMap.put(index, type);
                        }
                    }else {
                        // A status change opens a new run at the next index and advances the
                        // global segment counter, so the new run gets its own colour slot.
                        index++;
                        data.put(index, 1);
                        lineTimeMap.put(index, type);
                        colorIndex = colorIndex + 1;
                    }
                }
                // Records the status of the current segment; within one run the key and status
                // stay the same, so rewriting is harmless.
                colorMap.put(colorIndex, type);
                pre = type;
            }
            // lineTimeMap maps run index to status for this device and goes to the marker through
            // preLineTimeMap, keyed by device index.
            preLineTimeMap.put(deviceIndex, lineTimeMap);
            // Moves past this device's last segment, so the next device's first segment starts a
            // new colour slot: after [1,1,2], colorIndex goes from 1 to 2.
            if (pre != -1) colorIndex = colorIndex + 1;
            // Run indexes are contiguous from 0, so each run length lands at its own position in
            // the stack array.
            float[] floatArrays = new float[data.size()];
            for (Map.Entry<Integer, Integer> entry : data.entrySet()) {
                floatArrays[entry.getKey()] = entry.getValue();
            }
            // The device index is the bar position, and the run lengths are stacked in slot order.
            floats.add(new BarEntry(deviceIndex, floatArrays));
        }
        BarDataSet set = new BarDataSet(floats, "");
        // Segment lengths are not printed on the bars.
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        // Each status code maps to one fixed colour; a code not listed leaves 0 in the array,
        // which Android reads as fully transparent.
        int[] colors = new int[colorMap.size()];
        for (Map.Entry<Integer, Integer> entry : colorMap.entrySet()) {
            if (entry.getValue() == 0) {
                colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (entry.getValue() == 1) {
                colors[entry.getKey()] = Color.parseColor("#83CFFF");
            }
            if (entry.getValue() == 2) {
                colors[entry.getKey()] = Color.parseColor("#FA3E25");
            }
            if (entry.getValue() == 3) {
                colors[entry.getKey()] = Color.parseColor("#E4AD15");
            }
            if (entry.getValue() == 4) {
                colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (entry.getValue() == 5) {
                colors[entry.getKey()] = Color.parseColor("#F99172");
            }
            if (entry.getValue() == 6) {
                colors[entry.getKey()] = Color.parseColor("#FFC301");
            }
            if (entry.getValue() == 7) {
                colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            }
            if (entry.getValue() == 8) {
                colors[entry.getKey()] = Color.parseColor("#EE6200");
            }
            if (entry.getValue() == 99) {
                colors[entry.getKey()] = Color.parseColor("#C71585");
            }
        }
        set.setColors(colors);
        set.setHighLightAlpha(20);
        set.setHighlightEnabled(true);
        set.setHighLightColor(Color.BLACK);
        BarData barData = new BarData(set);
        chart_hbar_c.setData(barData);
        // The marker gets the effect-0 devices and the per-device run-to-status maps built above,
        // which tie a tapped segment to its status.
        HBarClickMarkerView mv = new HBarClickMarkerView(this, effect0Statuses, preLineTimeMap);
        // Set the marker to the chart
        mv.setChartView(chart_hbar_c);
        chart_hbar_c.setMarker(mv);
        YAxis leftAxis = chart_hbar_c.getAxisLeft();
        // Both y axes end at the slot count, so a device with every slot filled spans the full
        // width.
        leftAxis.setAxisMaximum(totalCount);
        YAxis rightAxis = chart_hbar_c.getAxisRight();
        rightAxis.setAxisMaximum(totalCount);
        if (effect0Statuses.size() != 0) {
            if (effect0Statuses.get(0).getRunningStatuses() != null) {
                // Right-axis labels come from the first device's slots: slot 0 shows its time, a
                // later slot shows its time while getMD matches the previous slot's, and the first
                // slot where getMD changes shows getMD_HM instead. Positions outside the slot
                // range and fractions between 0 and 1 give blank labels.
                rightAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < effect0Statuses.get(0).getRunningStatuses().size()) {
                            int index = (int) value;
                            if (index == effect0Statuses.get(0).getRunningStatuses().size()) {
                                return "";
                            }
                            if (value == 0) {
                                return effect0Statuses.get(0).getRunningStatuses().get(index).getTime();
                            } else if (value >= 1) {
                                if (TextUtils.equals(effect0Statuses.get(0).getRunningStatuses().get(index - 1).getMD(), effect0Statuses.get(0).getRunningStatuses().get(index).getMD())) {
                                    return effect0Statuses.get(0).getRunningStatuses().get(index).getTime();
                                } else {
                                    return effect0Statuses.get(0).getRunningStatuses().get(index).getMD_HM();
                                }
                            } else {
                                return "";
                            }
                        } else {
                            return "";
                        }
                    }
                });
            }


            // More than ten devices stretch the chart to 20 dp per device beyond six on top of 210
            // dp: 12 devices give 20 × 6 + 210 = 330 dp. Y scaling is enabled, the wrapper gets
            // the scroll view, and the view is zoomed by scaleHbarChartC.
            int weight = effect0Statuses.size() - 6;
            if (effect0Statuses.size() > 10) {
                int w = ColorUtils.dp2px((20 * weight) + 210);
                ViewGroup.LayoutParams linearParams = chart_hbar_c.getLayoutParams();
                linearParams.height = w;
                chart_hbar_c.setLayoutParams(linearParams);
                chart_hbar_c.setScaleYEnabled(true);
                isrl_hbar.setScrollView(scroll_view);
                scaleHbarChartC(effect0Statuses.size());
            } else {
                if (effect0Statuses.size() > 3) {
                    int w = ColorUtils.dp2px(210);
                    ViewGroup.LayoutParams linearParams = chart_hbar_c.getLayoutParams();
                    linearParams.height = w;
                    chart_hbar_c.setLayoutParams(linearParams);
                }
                // Ten or fewer devices (210 dp once there are more than three) disable Y scaling,
                // detach the scroll view, and reset the viewport to an identity matrix so zoom
                // from an earlier, larger draw does not remain.
                chart_hbar_c.setScaleYEnabled(false);
                isrl_hbar.setScrollView(null);
                Matrix newMatrix = new Matrix();
                newMatrix.postScale(1f, 1f);
                chart_hbar_c.getViewPortHandler().refresh(newMatrix, chart_hbar_c, false);
            }
            XAxis xAxis = chart_hbar_c.getXAxis();
            // One x label per device, named by the device and marked "<异常>" when flagged above;
            // positions outside the device range are blank.
            xAxis.setLabelCount(effect0Statuses.size());
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    if (value < effect0Statuses.size()) {
                        int index = (int) value;
                        if (index == effect0Statuses.size()) {
                            return "";
                        }
                        return effect0Statuses.get(index).getEquipName() + (effect0Statuses.get(index).isError() ? "<异常>" : "");
                    } else {
                        return "";
                    }
                }
            });
        }

        // The legend toggle is shared with drawHbarChartZ, which refreshCharts runs second, so
        // when both charts draw, the effect-1 devices decide the legend.
        chart_hbar_c.animateY(1200);
        if (isStatus8) {
            rl_status1_7.setVisibility(View.GONE);
            rl_status8.setVisibility(View.VISIBLE);
        } else {
            rl_status1_7.setVisibility(View.VISIBLE);
            rl_status8.setVisibility(View.GONE);
        }
    }

    /**
     * Same run-length stacking, colouring, sizing and labels as drawHbarChartC, applied to
     * effect-1 devices and chart_hbar_z. It also sets the shared isrl_hbar scroll view and legend
     * after chart C, so its device count and statuses win when both groups exist.
     */
    private void drawHbarChartZ() {
        List<BarEntry> floats = new ArrayList<>();
        Map<Integer, Integer> colorMap = new HashMap<>();
        int totalCount = 0;
        int colorIndex = 0;
        Map<Integer, Map<Integer, Integer>> preLineTimeMap = new HashMap<>();
        boolean isStatus8 = false;
        //第几个设备
        for (int deviceIndex = 0; deviceIndex < effect1Statuses.size(); deviceIndex++) {
            if (totalCount == 0) {
                totalCount = effect1Statuses.get(deviceIndex).getRunningStatuses().size();
            }
            Map<Integer, Integer> data = new HashMap<>();
            Map<Integer, Integer> lineTimeMap = new HashMap<>();
            //pre表示前一个状态
            int pre = -1;
            int index = 0;
            //遍历每条线的状态时间
            for (int slotIndex = 0; slotIndex < effect1Statuses.get(deviceIndex).getRunningStatuses().size(); slotIndex++) {
                int type = effect1Statuses.get(deviceIndex).getRunningStatuses().get(slotIndex).getStatus();
                if (type == 2 || type == 5 || type == 6 || type == 7 || type == 8) {
                    effect1Statuses.get(deviceIndex).setError(true);
                }
                if (type == 8) {
                    isStatus8 = true;
                }
                if (pre == -1) {
                    data.put(index, 1);
                    lineTimeMap.put(index, type);
                } else {
                    if(pre==type){
                        if(data.containsKey(index)){
                            data.put(index, data.get(index) + 1);
                        }else {
                            data.put(index, 1);
                            lineTimeMap.put(index, type);
                        }
                    }else {
                        index++;
                        data.put(index, 1);
                        lineTimeMap.put(index, type);
                        colorIndex = colorIndex + 1;
                    }
                }
                colorMap.put(colorIndex, type);
                pre = type;
            }
            preLineTimeMap.put(deviceIndex, lineTimeMap);
            if (pre != -1) colorIndex = colorIndex + 1;
            float[] floatArrays = new float[data.size()];
            for (Map.Entry<Integer, Integer> entry : data.entrySet()) {
                floatArrays[entry.getKey()] = entry.getValue();
            }
            floats.add(new BarEntry(deviceIndex, floatArrays));
        }
        BarDataSet set = new BarDataSet(floats, "");
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return "";
            }
        });
        int[] colors = new int[colorMap.size()];
        for (Map.Entry<Integer, Integer> entry : colorMap.entrySet()) {
            if (entry.getValue() == 0) {
                colors[entry.getKey()] = Color.parseColor("#EDF0F4");
            }
            if (entry.getValue() == 1) {
                colors[entry.getKey()] = Color.parseColor("#83CFFF");
            }
            if (entry.getValue() == 2) {
                colors[entry.getKey()] = Color.parseColor("#FA3E25");
            }
            if (entry.getValue() == 3) {
                colors[entry.getKey()] = Color.parseColor("#E4AD15");
            }
            if (entry.getValue() == 4) {
                colors[entry.getKey()] = Color.parseColor("#DCDCDC");
            }
            if (entry.getValue() == 5) {
                colors[entry.getKey()] = Color.parseColor("#F99172");
            }
            if (entry.getValue() == 6) {
                colors[entry.getKey()] = Color.parseColor("#FFC301");
            }
            if (entry.getValue() == 7) {
                colors[entry.getKey()] = Color.parseColor("#FF8F1F");
            }
            if (entry.getValue() == 8) {
                colors[entry.getKey()] = Color.parseColor("#EE6200");
            }
            if (entry.getValue() == 99) {
                colors[entry.getKey()] = Color.parseColor("#C71585");
            }
        }
        set.setColors(colors);
        set.setHighLightAlpha(20);
        set.setHighlightEnabled(true);
        set.setHighLightColor(Color.BLACK);
        BarData barData = new BarData(set);
        chart_hbar_z.setData(barData);
        HBarClickMarkerView mv = new HBarClickMarkerView(this, effect1Statuses, preLineTimeMap);
        // Set the marker to the chart
        mv.setChartView(chart_hbar_z);
        chart_hbar_z.setMarker(mv);
        YAxis leftAxis = chart_hbar_z.getAxisLeft();
        leftAxis.setAxisMaximum(totalCount);
        YAxis rightAxis = chart_hbar_z.getAxisRight();
        rightAxis.setAxisMaximum(totalCount);
        if (effect1Statuses.size() != 0) {
            if (effect1Statuses.get(0).getRunningStatuses() != null) {
                rightAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < effect1Statuses.get(0).getRunningStatuses().size()) {
                            int index = (int) value;
                            if (index == effect1Statuses.get(0).getRunningStatuses().size()) {
                                return "";
                            }
                            if (value == 0) {
                                return effect1Statuses.get(0).getRunningStatuses().get(index).getTime();
                            } else if (value >= 1) {
                                if (TextUtils.equals(effect1Statuses.get(0).getRunningStatuses().get(index - 1).getMD(), effect1Statuses.get(0).getRunningStatuses().get(index).getMD())) {
                                    return effect1Statuses.get(0).getRunningStatuses().get(index).getTime();
                                } else {
                                    return effect1Statuses.get(0).getRunningStatuses().get(index).getMD_HM();
                                }
                            } else {
                                return "";
                            }
                        } else {
                            return "";
                        }
                    }
                });
            }

            int weight = effect1Statuses.size() - 6;
            if (effect1Statuses.size() > 10) {
                int w = ColorUtils.dp2px((20 * weight) + 210);
                ViewGroup.LayoutParams linearParams = chart_hbar_z.getLayoutParams();
                linearParams.height = w;
                chart_hbar_z.setLayoutParams(linearParams);
                chart_hbar_z.setScaleYEnabled(true);
                isrl_hbar.setScrollView(scroll_view);
                scaleHbarChartZ(effect1Statuses.size());
            } else {
                if (effect1Statuses.size() > 3) {
                    int w = ColorUtils.dp2px(210);
                    ViewGroup.LayoutParams linearParams = chart_hbar_z.getLayoutParams();
                    linearParams.height = w;
                    chart_hbar_z.setLayoutParams(linearParams);
                }
                chart_hbar_z.setScaleYEnabled(false);
                isrl_hbar.setScrollView(null);
                Matrix newMatrix = new Matrix();
                newMatrix.postScale(1f, 1f);
                chart_hbar_z.getViewPortHandler().refresh(newMatrix, chart_hbar_z, false);
            }
            XAxis xAxis = chart_hbar_z.getXAxis();
            xAxis.setLabelCount(effect1Statuses.size());
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    if (value < 0) {
                        return "";
                    }
                    if (value < effect1Statuses.size()) {
                        int index = (int) value;
                        if (index == effect1Statuses.size()) {
                            return "";
                        }
                        return effect1Statuses.get(index).getEquipName() + (effect1Statuses.get(index).isError() ? "<异常>" : "");
                    } else {
                        return "";
                    }
                }
            });
        }

        chart_hbar_z.animateY(1200);
        if (isStatus8) {
            rl_status1_7.setVisibility(View.GONE);
            rl_status8.setVisibility(View.VISIBLE);
        } else {
            rl_status1_7.setVisibility(View.VISIBLE);
            rl_status8.setVisibility(View.GONE);
        }
    }

    /**
     * Viewport Y zoom per device, used only for charts with more than ten devices.
     */
    private float barScale = 0.1f;

    /**
     * Zooms the Y direction by device count times barScale: 15 devices give 1.5. The horizontal
     * zoom stays at 1.
     */
    private void scaleHbarChartC(int size) {
        Matrix matrix = new Matrix();
        matrix.postScale(1f, (size * barScale));
        chart_hbar_c.getViewPortHandler().refresh(matrix, chart_hbar_c, false);
    }

    /**
     * Same zoom as scaleHbarChartC for chart_hbar_z.
     */
    private void scaleHbarChartZ(int size) {
        Matrix matrix = new Matrix();
        matrix.postScale(1f, (size * barScale));
        chart_hbar_z.getViewPortHandler().refresh(matrix, chart_hbar_z, false);
    }

    /**
     * Draws one line per device: working-condition values in mode 3, running power otherwise.
     * Blank readings split a device's line into segments, and zero-value points mark a blank first
     * or last slot, so the x range still covers the full period. Only mode 3 sets the y bounds and
     * limit lines; otherwise the axis keeps its default bounds.
     */
    private void drawAllPowerChart() {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        YAxis leftAxis = chartAllPower.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // Both start at 0, so the computed range always includes 0 and yMin is never above -1.
        float mMax = 0;
        float mMin = 0;
        // Only mode 3 scans values; in the other mode yMax and yMin fall back to 10 and -1, but
        // nothing applies them.
        if (alertType == 3) {
            for (int i = 0; i < deviceStatuses.size(); i++) {
                for (int j = 0; j < deviceStatuses.get(i).getWorkingConditions().size(); j++) {
                    if (!TextUtils.isEmpty(deviceStatuses.get(i).getWorkingConditions().get(j).getValue())) {
                        float current = KeyboardUtils.parseFloat(deviceStatuses.get(i).getWorkingConditions().get(j).getValue());
                        if (current > mMax) {
                            mMax = current;
                        }
                        if (current < mMin) {
                            mMin = current;
                        }
                    }
                }
            }
        }
        float yMax;
        float yMin;
        // With no positive value the ceiling falls back to 10; otherwise max 50 gives 61. The
        // floor pads the minimum either way: min 0 gives -1 and min -50 gives -61.
        if (mMax == 0) {
            yMax = 10;
            yMin = (mMin * 1.2f) - 1f;
        } else {
            yMax = (mMax * 1.2f) + 1f;
            yMin = (mMin * 1.2f) - 1f;
        }
        for (int index = 0; index < deviceStatuses.size(); index++) {
            List<List<Entry>> sets = new ArrayList<>();
            List<Entry> values = new ArrayList<>();
            if (alertType == 3) {
                int tempSize = deviceStatuses.get(index).getWorkingConditions().size();
                // Scans for blank readings: any blank sets isNull, and a blank at slot 0 or at the
                // last slot also sets firstBlank or lastBlank.
                boolean isNull = false, firstBlank = false, lastBlank = false;
                for (int j = 0; j < deviceStatuses.get(index).getWorkingConditions().size(); j++) {
                    if (TextUtils.isEmpty(deviceStatuses.get(index).getWorkingConditions().get(j).getValue())) {
                        if (j == 0) {
                            firstBlank = true;
                        }
                        isNull = true;
                        if (j == tempSize - 1) {
                            lastBlank = true;
                        }
                    }
                }
                // Splits at blanks into separate lists: readings "5", "", "7", "8" give [(0,5)]
                // and [(2,7),(3,8)], and the list still open after the loop is added last.
                if (isNull) {
                    for (int j = 0; j < deviceStatuses.get(index).getWorkingConditions().size(); j++) {
                        if (!TextUtils.isEmpty(deviceStatuses.get(index).getWorkingConditions().get(j).getValue())) {
                            float current = KeyboardUtils.parseFloat(deviceStatuses.get(index).getWorkingConditions().get(j).getValue());
                            if (values == null) {
                                values = new ArrayList<>();
                            }
                            values.add(new Entry(j, current));
                        } else {
                            if (values != null && values.size() != 0) {
                                sets.add(values);
                            }
                            values = null;
                        }
                    }
                    //合并sets
                    if (values != null && values.size() != 0) {
                        sets.add(values);
                    }
                } else {
                    for (int j = 0; j < deviceStatuses.get(index).getWorkingConditions().size(); j++) {
                        float current = KeyboardUtils.parseFloat(deviceStatuses.get(index).getWorkingConditions().get(j).getValue());
                        values.add(new Entry(j, current));
                    }
                }
                // -2 marks a missing limit. With both limits the lines read "最小值" and "最大值" (min
                // and max); a lone limit reads "标准值" (standard value). A low limit of -5 with yMin
                // -1 lowers yMin to -5 × 1.2 - 1 = -7.
                if (deviceStatuses.get(index).getLowerLimit() != -2) {
                    float max = deviceStatuses.get(index).getLowerLimit();
                    if (yMin >= max) {
                        yMin = (max * 1.2f) - 1f;
                    }
                    String desc = deviceStatuses.get(index).getUpperLimit() != -2 ? "最小值：" + max : "标准值：" + max;
                    LimitLine ll = new LimitLine(max, desc);
                    ll.setLineWidth(1f);
                    ll.setTextSize(8f);
                    ll.setLineColor(Color.parseColor("#1890FF"));
                    ll.setTextColor(Color.parseColor("#999999"));
                    ll.enableDashedLine(8F, 4F, 0f);
                    leftAxis.addLimitLine(ll);
                }
                if (deviceStatuses.get(index).getUpperLimit() != -2) {
                    float max = deviceStatuses.get(index).getUpperLimit();
                    // An upper limit at or above the ceiling raises it: a limit of 80 with yMax 61
                    // gives 80 × 1.2 + 1 = 97.
                    if (yMax <= max) {
                        yMax = (max * 1.2f) + 1f;
                    }
                    if (yMax == 0) {
                        yMax = 15;
                    }
                    String desc = deviceStatuses.get(index).getLowerLimit() != -2 ? "最大值：" + max : "标准值：" + max;
                    LimitLine ll = new LimitLine(max, desc);
                    ll.setLineWidth(1f);
                    ll.setTextSize(8f);
                    ll.setLineColor(Color.parseColor("#1890FF"));
                    ll.setTextColor(Color.parseColor("#999999"));
                    ll.enableDashedLine(8F, 4F, 0F);
                    leftAxis.addLimitLine(ll);
                }
                // Bounds are applied inside the loop but can only widen from one device to the
                // next, so the values set after the last device cover every device's limits.
                leftAxis.setAxisMinimum(yMin);
                leftAxis.setAxisMaximum(yMax);
                // In mode 3 every segment is drawn in #409EFF; the random colour stored on a
                // device with blanks is kept on the device but not used for these lines.
                if (!isNull) {
                    LineDataSet set = new LineDataSet(values, deviceStatuses.get(index).getEquipName());
                    set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    set.setCubicIntensity(0.1f);
                    set.setDrawFilled(false);
                    set.setDrawCircles(false);
                    set.setLineWidth(2f);
                    set.setDrawValues(false);
                    set.setColor(Color.parseColor("#409EFF"));
                    set.setDrawHorizontalHighlightIndicator(false);
                    dataSets.add(set);
                } else {
                    int antiColor;
                    if (deviceStatuses.get(index).getColor() == -1) {
                        antiColor = ColorUtils.randomColor();
                        deviceStatuses.get(index).setColor(antiColor);
                    }
                    // A single (0,0) point with no circle draws nothing visible but keeps slot 0
                    // inside the x range when the first reading is blank.
                    if (firstBlank) {
                        List<Entry> values1 = new ArrayList<>();
                        values1.add(new Entry(0, 0));
                        LineDataSet set1 = new LineDataSet(values1, deviceStatuses.get(index).getEquipName());
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set1.setCubicIntensity(0.1f);
                        set1.setDrawFilled(false);
                        set1.setDrawCircles(false);
                        set1.setLineWidth(2f);
                        set1.setDrawValues(false);
                        set1.setColor(Color.parseColor("#409EFF"));
                        set1.setDrawHorizontalHighlightIndicator(false);
                        dataSets.add(set1);
                    }
                    //多段数据
                    for (int j = 0; j < sets.size(); j++) {
                        List<Entry> values1 = sets.get(j);
                        LineDataSet set1 = new LineDataSet(values1, deviceStatuses.get(index).getEquipName());
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set1.setCubicIntensity(0.1f);
                        set1.setDrawFilled(false);
                        set1.setDrawCircles(false);
                        set1.setLineWidth(2f);
                        set1.setDrawValues(false);
                        set1.setColor(Color.parseColor("#409EFF"));
                        set1.setDrawHorizontalHighlightIndicator(false);
                        // A one-point segment cannot form a line, so it is drawn as a filled dot
                        // in the line colour.
                        if (values1.size() == 1) {
                            set1.setDrawCircles(true);
                            set1.setDrawCircleHole(false);
                            set1.setCircleColor(Color.parseColor("#409EFF"));
                            set1.setDrawHorizontalHighlightIndicator(true);
                        }
                        dataSets.add(set1);
                    }
                    // Mirrors the first-slot point, keeping the last slot inside the x range when
                    // the last reading is blank.
                    if (lastBlank) {
                        List<Entry> values2 = new ArrayList<>();
                        float x = deviceStatuses.get(index).getWorkingConditions().size() - 1;
                        values2.add(new Entry(x, 0));
                        LineDataSet set2 = new LineDataSet(values2, deviceStatuses.get(index).getEquipName());
                        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set2.setCubicIntensity(0.1f);
                        set2.setDrawFilled(false);
                        set2.setDrawCircles(false);
                        set2.setLineWidth(2f);
                        set2.setDrawValues(false);
                        set2.setColor(Color.parseColor("#409EFF"));
                        set2.setDrawHorizontalHighlightIndicator(false);
                        dataSets.add(set2);
                    }
                }
            } else {
                // Power mode uses the same blank splitting. Each device keeps one colour: a random
                // colour is drawn only while getColor is -1, then stored on the device, so redraws
                // and the marker see the same colour.
                int tempSize = deviceStatuses.get(index).getRunningPowers().size();
                boolean isNull = false, firstBlank = false, lastBlank = false;
                for (int j = 0; j < deviceStatuses.get(index).getRunningPowers().size(); j++) {
                    if (TextUtils.isEmpty(deviceStatuses.get(index).getRunningPowers().get(j).getPower())) {
                        if (j == 0) {
                            firstBlank = true;
                        }
                        if (j == tempSize - 1) {
                            isNull = true;
                            lastBlank = true;
                        } else {
                            isNull = true;
                        }
                    }
                }

                if (isNull) {
                    for (int j = 0; j < deviceStatuses.get(index).getRunningPowers().size(); j++) {
                        if (!TextUtils.isEmpty(deviceStatuses.get(index).getRunningPowers().get(j).getPower())) {
                            float y = KeyboardUtils.parseFloat(deviceStatuses.get(index).getRunningPowers().get(j).getPower());
                            if (values == null) {
                                values = new ArrayList<>();
                            }
                            values.add(new Entry(j, y));
                        } else {
                            if (values != null && values.size() != 0) {
                                sets.add(values);
                            }
                            values = null;
                        }
                    }
                    //合并sets
                    if (values != null && values.size() != 0) {
                        sets.add(values);
                    }
                } else {
                    for (int j = 0; j < deviceStatuses.get(index).getRunningPowers().size(); j++) {
                        float current = KeyboardUtils.parseFloat(deviceStatuses.get(index).getRunningPowers().get(j).getPower());
                        values.add(new Entry(j, current));
                    }
                }

                if (!isNull) {
                    LineDataSet set = new LineDataSet(values, deviceStatuses.get(index).getEquipName());
                    set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                    set.setCubicIntensity(0.1f);
                    set.setDrawFilled(false);
                    set.setDrawCircles(false);
                    set.setLineWidth(2f);
                    set.setDrawValues(false);
                    int antiColor;
                    if (deviceStatuses.get(index).getColor() == -1) {
                        antiColor = ColorUtils.randomColor();
                        set.setColor(antiColor);
                        deviceStatuses.get(index).setColor(antiColor);
                    } else {
                        set.setColor(deviceStatuses.get(index).getColor());
                    }
                    set.setDrawHorizontalHighlightIndicator(false);
                    dataSets.add(set);
                } else {
                    int antiColor;
                    if (deviceStatuses.get(index).getColor() == -1) {
                        antiColor = ColorUtils.randomColor();
                        deviceStatuses.get(index).setColor(antiColor);
                    }
                    if (firstBlank) {
                        List<Entry> values1 = new ArrayList<>();
                        values1.add(new Entry(0, 0));
                        LineDataSet set1 = new LineDataSet(values1, deviceStatuses.get(index).getEquipName());
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set1.setCubicIntensity(0.1f);
                        set1.setDrawFilled(false);
                        set1.setDrawCircles(false);
                        set1.setLineWidth(2f);
                        set1.setDrawValues(false);
                        set1.setColor(deviceStatuses.get(index).getColor());
                        set1.setDrawHorizontalHighlightIndicator(false);
                        dataSets.add(set1);
                    }
                    //多段数据
                    for (int j = 0; j < sets.size(); j++) {
                        List<Entry> values1 = sets.get(j);
                        LineDataSet set1 = new LineDataSet(values1, deviceStatuses.get(index).getEquipName());
                        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set1.setCubicIntensity(0.1f);
                        set1.setDrawFilled(false);
                        set1.setDrawCircles(false);
                        set1.setLineWidth(2f);
                        set1.setDrawValues(false);
                        set1.setColor(deviceStatuses.get(index).getColor());
                        set1.setDrawHorizontalHighlightIndicator(false);
                        if (values1.size() == 1) {
                            set1.setDrawCircles(true);
                            set1.setDrawCircleHole(false);
                            set1.setCircleColor(deviceStatuses.get(index).getColor());
                            set1.setDrawHorizontalHighlightIndicator(true);
                        }
                        dataSets.add(set1);
                    }
                    if (lastBlank) {
                        List<Entry> values2 = new ArrayList<>();
                        float x = deviceStatuses.get(index).getRunningPowers().size() - 1;
                        values2.add(new Entry(x, 0));
                        LineDataSet set2 = new LineDataSet(values2, deviceStatuses.get(index).getEquipName());
                        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        set2.setCubicIntensity(0.1f);
                        set2.setDrawFilled(false);
                        set2.setDrawCircles(false);
                        set2.setLineWidth(2f);
                        set2.setDrawValues(false);
                        set2.setColor(deviceStatuses.get(index).getColor());
                        set2.setDrawHorizontalHighlightIndicator(false);
                        dataSets.add(set2);
                    }
                }
            }
        }
        // With no data sets the chart is cleared, which leaves the "暂无数据" (no data) text from
        // initAllPowerChart.
        if (dataSets.size() == 0) {
            chartAllPower.clear();
        } else {
            LineData data = new LineData(dataSets);
            chartAllPower.setData(data);
            XAxis xAxis = chartAllPower.getXAxis();
            if (alertType == 3) {
                // X labels come from the first device's slots only, so every line is read against
                // device 0's time grid.
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0) {
                            return "";
                        }
                        if (value < deviceStatuses.get(0).getWorkingConditions().size()) {
                            return deviceStatuses.get(0).getWorkingConditions().get((int) value).getHM();
                        } else {
                            return "";
                        }
                    }
                });
            } else {
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        if (value < 0) {
                            return "";
                        }
                        if (value < deviceStatuses.get(0).getRunningPowers().size()) {
                            return deviceStatuses.get(0).getRunningPowers().get((int) value).getHM();
                        } else {
                            return "";
                        }
                    }
                });
            }
            // The marker gets the same device list and a flag for working-condition mode, matching
            // the data just drawn.
            MarkerView mv = new HomeLineAllDevicePowerMarkerView(this, deviceStatuses, alertType == 3);
            // Set the marker to the chart
            mv.setChartView(chartAllPower);
            chartAllPower.setMarker(mv);
            // Only the left axis is shown; the limit lines and bounds above belong to it.
            chartAllPower.getAxisRight().setEnabled(false);
            chartAllPower.animateX(1200);
        }
    }

    @Override
    public void showLineChanges(List<AlertLineChangeInfo> changes) {
    }

    /**
     * Success shows "提交成功" (submitted), posts an event and closes. Failure shows "提交失败" and keeps
     * the text, images and picked video, and a retry through btn_ok uploads the video again
     * because the confirm step clears videoOssName.
     */
    @Override
    public void showSubmitResult(boolean success) {
        if (success) {
            ToastUtils.show("提交成功");
            EventHelper.postThrottled(4200);
            finish();
        } else {
            ToastUtils.show("提交失败");
        }
    }

    /**
     * History path, bound through the same method; a null detail here only shows a toast instead
     * of closing the screen.
     */
    @Override
    public void showAlertDetailForEdit(GetAlertDetailData.AlertDetailData alertDetail) {
        bindAlertDetail(alertDetail);
    }

    /**
     * Only a successful read mark posts the event; a failure is silent.
     */
    @Override
    public void showReadResult(boolean success, int position) {
        if (success) {
            EventHelper.postThrottled(4128);
        }
    }

    /**
     * Two request ids show the error text and clear both bar charts; errors with any other id are
     * ignored here.
     */
    @Override
    public void showError(int reqId, String error) {
        if (reqId == 4354) {
            ToastUtils.show(error);
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        } else if (reqId == 4355) {
            ToastUtils.show(error);
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_alert_detail;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }

    @Override
    protected AlertDetailPresenter createPresenter() {
        return new AlertDetailPresenter(this);
    }

    /**
     * Shows only points whose isWarn is 1, numbered by their order in that filtered list: points A
     * (warning), B, C (warning) become tags 0:A and 1:C, all of type 2. Old tags are cleared
     * first, so a null list leaves the image untagged, and tag errors are only printed.
     */
    private void showDevicePoints(List<CompanyImageList.DevicePoint> points) {
        tagPoints.clear();
        try {
            ivTag.clearTags();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (points == null) {
            return;
        }
        List<CompanyImageList.DevicePoint> tempPoints = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            CompanyImageList.DevicePoint point = points.get(i);
            if (point.getIsWarn() == 1) {
                tempPoints.add(point);
            }
        }
        for (int i = 0; i < tempPoints.size(); i++) {
            DeviceImageTagLayout.DeviceTagPoint p = new DeviceImageTagLayout.DeviceTagPoint(i, tempPoints.get(i).getName(), tempPoints.get(i).getX(), tempPoints.get(i).getY(), 2);
            tagPoints.add(p);
        }
        try {
            if (tagPoints.size() != 0) {
                ivTag.addTags(tagPoints);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Maps result codes to reactions: one shows a company load failure toast, two clear both bar
     * charts, and one swaps the image area back to its no-image placeholder; other codes do
     * nothing.
     */
    @Override
    public void showMessageRes(int res) {
        if (res == 69633) {
            ToastUtils.show("获取企业信息失败，请稍后再试");
        }
        if (res == 69640 || res == 69641) {
            if (chart_hbar_c != null) {
                chart_hbar_c.clear();
            }
            if (chart_hbar_z != null) {
                chart_hbar_z.clear();
            }
        }
        if (res == 69672) {
            ll_no_image.setVisibility(View.VISIBLE);
            rl_image_tag.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Ends the pull-to-refresh spinner started in initView.
     */
    @Override
    public void hideMessage() {
        refreshlayout.finishRefresh();
    }

    /**
     * An empty path is ignored without touching any counter. A video first queues message 3 to
     * show the progress dialog. An image is counted in pendingImages on the calling thread, before
     * the background upload starts, so a quick second tap on the add button already sees it. Both
     * kinds upload under "company/declare/".
     */
    private void uploadMedia(final String imagePath, int fileType) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        if (fileType == 2) {
            //视频需要等待
            Message mss = messageHandler.obtainMessage(3);
            messageHandler.sendMessage(mss);
        } else {
            pendingImages++;
        }

        ThreadPoolUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (fileType == 1) {
                    // The image listener keeps its base behaviour on failure and also posts
                    // message 4 with arg1 1, which frees the image's slot.
                    MediaUploader.getInstance().uploadFile(imagePath, "company/declare/", new ImageUploadListener(AlertDetailActivity.this, imagePath) {
                        @Override
                        public void onFailure(String errorMsg) {
                            super.onFailure(errorMsg);
                            messageHandler.obtainMessage(4, 1, 0).sendToTarget();
                        }
                    });
                } else {
                    MediaUploader.getInstance().uploadFile(imagePath, "company/declare/", new VideoUploadListener(AlertDetailActivity.this, imagePath));
                }
            }
        });
    }

    private void addImageThumb(String realPath, String localPath) {
        final View thumbView = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh_all, null);
        ImageView imageView = thumbView.findViewById(R.id.iv_pic);
        ImageView btnDelete = thumbView.findViewById(R.id.iv_delete);
        btnDelete.setVisibility(View.VISIBLE);
        // The first argument wins when non-empty; the upload path passes "" and the uploaded name,
        // so the thumbnail and the map value both use the uploaded name.
        ImageLoader.with(this).load(TextUtils.isEmpty(realPath) ? localPath : realPath).into(imageView);
        final String bigPath = TextUtils.isEmpty(realPath) ? localPath : realPath;
        imageView.setOnClickListener(v -> {
            SeeBigImgActivity.startWithPath(
                    this, 0, bigPath);
        });
        // The key is the current timestamp followed by the map size; it is stored on the delete
        // button, so a tap removes exactly this entry.
        String mapTag = DateUtils.getTimeStamp() + imageMap.size();
        btnDelete.setTag(mapTag);
        imageMap.put(mapTag, TextUtils.isEmpty(realPath) ? localPath : realPath);
        String num = "" + imageMap.size() + "/3";
        tvImageNum.setText(num);
        // Three stored images hide the add button; the count label shows progress such as "2/3".
        if (imageMap.size() >= 3) {
            rlImgAdd.setVisibility(View.GONE);
        }
        // Removes the entry and its thumbnail and shows the add button again; an empty map resets
        // the label to "上传照片" (upload photos).
        btnDelete.setOnClickListener(v -> {
            String tag = (String) v.getTag();
            imageMap.remove(tag);
            llAddImage.removeView(thumbView);
            rlImgAdd.setVisibility(View.VISIBLE);
            if (imageMap.size() == 0) {
                tvImageNum.setText("上传照片");
            } else {
                String n = "" + imageMap.size() + "/3";
                tvImageNum.setText(n);
            }
        });
        // Inserts before the current last child, so whatever sits last in the row stays last.
        llAddImage.addView(thumbView, llAddImage.getChildCount() - 1);
    }

    /**
     * Shared by messageHandler and the submit path; created on first need and reused afterwards.
     */
    ProgressDialog progressDialog;

    /**
     * Compresses again as long as the result is still over 50 MB, e.g. a pass that yields 70 MB is
     * compressed once more before uploading. A failed pass uploads the path the callback reports
     * as original. An empty path falls through to uploadMedia, which ignores it.
     */
    private void compressAndUpload(final String videoPath) {
        if (!TextUtils.isEmpty(videoPath)) {
            FileCompressor.compress(this, videoPath, new FileCompressor.CompressCallback() {
                @Override
                public void onSuccess(String outFile) {
                    File f = new File(outFile);
                    LogUtils.log("cf-length=" + f.length());
                    if (f.length() > (50 * 1024 * 1024)) {
                        compressAndUpload(outFile);
                    } else {
                        uploadMedia(outFile, 2);
                    }
                }

                @Override
                public void onFailure(String error, String originalPath) {
                    uploadMedia(originalPath, 2);
                }
            });
        } else {
            uploadMedia(videoPath, 2);
        }
    }

    /**
     * The company id comes from AppContext, which bindAlertDetail sets from the loaded detail.
     * Images are the imageMap values, and the video name is empty when no video was picked.
     */
    private void submitAlert() {
        // Runs either straight from the confirm dialog when no video is attached, or from
        // messageHandler once the video upload reports its name, so videoOssName is settled by
        // then; the handling text is trimmed as in the btn_ok check.
        presenter.submitReview(AppContext.getInstance().getCompany().getId(), alertId, AppContext.getInstance().getTokenInfo().getId(), et_err_content.getText().toString().trim(), imageMap, videoOssName);
    }
}
