/*
 * Shows one patrol point exception as a read-only detail screen. initData reads the "id" extra and
 * asks ErrorPointPresenter to load it. The presenter answers through showPointDetail, which stores
 * the point in patrolLogPlanPoint and calls refreshTags. refreshTags draws the point's marker on
 * the tag image and then calls bindPointDetail to fill the check items, images, description and
 * attachments. initView runs first and disables both text inputs and hides the bottom commit bar,
 * so clicks can only fold the point info panel or open an attached video.
 */
package com.lordevo.inspection.ui.inspection.in_error.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INDynamicContentAdapter;
import com.lordevo.inspection.adapter.INDynamicImageAdapter;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.bean.in_bean.ErrorImageList;
import com.lordevo.inspection.bean.in_bean.ErrorPointList;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointCheckControlDetailVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointCheckControlVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.inspection.bean.in_bean.PointErrorContentList;
import com.lordevo.inspection.errorpoint.ErrorPointContract;
import com.lordevo.inspection.errorpoint.ErrorPointPresenter;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.common.play_video.PlayVideoActivity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageLoader;
import com.norvabex.baselib.views.ImageTagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡查管理-异常处理
 */
public class INErrorDetailActivity extends BaseActivity<ErrorPointContract.View2, ErrorPointPresenter> implements ErrorPointContract.View2 {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_shifts)
    TextView tvShifts;
    @BindView(R.id.tv_deal_name)
    TextView tvDealName;
    @BindView(R.id.tv_deal_time)
    TextView tvDealTime;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.iv_tag)
    ImageTagLayout ivTag;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.tv_point_name)
    TextView tv_point_name;
    @BindView(R.id.iv_site_show)
    ImageView ivSiteShow;
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;
    @BindView(R.id.tv_point_time)
    TextView tv_point_time;
    @BindView(R.id.view_tag_line)
    View view_tag_line;
    @BindView(R.id.view_line_bottom)
    View view_line_bottom;
    @BindView(R.id.rcv_dynamic_content)
    RecyclerView rcvDynamicContent;
    @BindView(R.id.rcv_dynamic_image)
    RecyclerView rcvDynamicImage;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.img_add_site)
    ImageView imgAddSite;
    @BindView(R.id.ll_image_num_site)
    LinearLayout llImageNumSite;
    @BindView(R.id.rl_img_site)
    RelativeLayout rlImgSite;
    @BindView(R.id.ll_add_image_site)
    LinearLayout llAddImageSite;
    @BindView(R.id.et_site_description)
    EditText etSiteDescription;
    @BindView(R.id.iv_video_add_site)
    ImageView ivVideoAddSite;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.tv_add_video_num)
    TextView tvAddVideoNum;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.ll_add_video_site)
    LinearLayout llAddVideoSite;
    @BindView(R.id.ll_video_num_site)
    LinearLayout llVideoNumSite;
    @BindView(R.id.rl_video_site)
    RelativeLayout rlVideoSite;
    @BindView(R.id.tv_image_name)
    TextView tv_image_name;
    @BindView(R.id.rl_video_do)
    RelativeLayout rlVideoDo;

    @BindView(R.id.iv_video_play_do)
    ImageView iv_video_play_do;
    @BindView(R.id.iv_delete_video_do)
    ImageView iv_delete_video_do;
    @BindView(R.id.iv_video_add_do)
    ImageView iv_video_add_do;
    @BindView(R.id.tv_add_video_num_do)
    TextView tv_add_video_num_do;
    @BindView(R.id.ll_video_num_do)
    LinearLayout llVideoNumDo;

    @BindView(R.id.et_do_content)
    EditText etDoContent;
    @BindView(R.id.tv_image_num_do)
    TextView tv_image_num_do;
    @BindView(R.id.img_add_do)
    ImageView imgAddDo;
    @BindView(R.id.ll_image_num_do)
    LinearLayout llImageNumDo;
    @BindView(R.id.rl_img_do)
    RelativeLayout rlImgDo;
    @BindView(R.id.ll_add_image_do)
    LinearLayout llAddImageDo;
    @BindView(R.id.ll_add_video_do)
    LinearLayout llAddVideoDo;

    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_site_fj_ms)
    TextView tv_site_fj_ms;
    @BindView(R.id.tv_do_fj_ms)
    TextView tv_do_fj_ms;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;


    ErrorPointList.ErrorPoint errorPoint;
    /**
     * Set only by showPointDetail; refreshTags and bindPointDetail read it without a null check,
     * so they must not run before a point has arrived.
     */
    PatrolLogPlanPointVo patrolLogPlanPoint;
    /**
     * Starts false, so the point info panel first shows collapsed with the down arrow.
     */
    boolean siteInfoExpanded = false;
    /**
     * Shared between refreshTags, which fills it, and the layout-ready listener, which re-adds the
     * same icons once ImageTagLayout has laid itself out.
     */
    List<ImageTagLayout.IconBean> iconList = new ArrayList<>();
    /**
     * Holds the last non-image attachment of the point; an empty value means there is no video,
     * and clicking the video area then does nothing.
     */
    private String siteVideoUrl;
    private String doVideoUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_error_detail;
    }

    @Override
    protected ErrorPointPresenter createPresenter() {
        return new ErrorPointPresenter(this);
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
    protected void initView() {
        initToolbar(toolbar);

        // The arrays are final so the Runnable below can write the screen positions into them.
        final int[] location1 = {0, 0};
        final int[] location2 = {0, 0};


        // post defers the measurement until after layout; before that, getLocationOnScreen would
        // not give the final positions of the two marker views.
        view_line_bottom.post(new Runnable() {
            @Override
            public void run() {
                /* 获取视图在屏幕上的位置 */
                view_line_bottom.getLocationOnScreen(location1);
                view_tag_line.getLocationOnScreen(location2);

                /* 动态修改视图的高度 */
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTag.getLayoutParams();
                // The tag image is stretched to span from the tag line down to the bottom line;
                // for example, a bottom line at y=900 and a tag line at y=300 give a height of 600
                // px.
                layoutParams.height = location1[1] - location2[1]; // 设置目标高度
                ivTag.setLayoutParams(layoutParams);
            }
        });

        // Clearing before adding keeps icons from being drawn twice when refreshTags has already
        // placed them before the layout was ready.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.removeAllIcon();
            /* 布局完成后添加图标 */
            ivTag.addIcons(iconList);
        });
        ivTag.setCanClickSmallIcon(false);

        // Both lists report that they cannot scroll vertically, so their items never scroll inside
        // the RecyclerView itself.
        rcvDynamicContent.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // Disable vertical scrolling
                return false;
            }
        });
        rcvDynamicImage.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // Disable vertical scrolling
                return false;
            }
        });
        // The same expression is used in onViewClicked, which keeps the panel visibility and the
        // arrow icon in step.
        llSiteInfo.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
        ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);

        // The screen is read-only: both inputs are disabled, the commit bar is hidden and the
        // attachment hints are made INVISIBLE, which keeps their space in the layout.
        etSiteDescription.setEnabled(false);
        etDoContent.setEnabled(false);
        rlBottom.setVisibility(View.GONE);
        tv_site_fj_ms.setVisibility(View.INVISIBLE);
        tv_do_fj_ms.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void initData() {
        /* 显示公司名称 */
        tv_title.setText(AppContext.getInstance().getCompany().getCompanyName());
        // Without an id no request is made, and the screen keeps the empty state set in initView.
        String exceptionId = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(exceptionId)) {
            presenter.loadErrorDetail(exceptionId);
        }
    }


    @OnClick({R.id.rl_site,R.id.rl_video_site,R.id.rl_video_do})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_site:   /* 点位信息栏的展开或者折叠 */
                // Each click flips the flag and redraws the panel and arrow from it, so the two
                // cannot drift apart.
                siteInfoExpanded = !siteInfoExpanded;
                llSiteInfo.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
                ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
                break;
            case R.id.rl_video_site:
                // TextUtils.isEmpty is true for both null and "", so no player opens without a
                // video URL.
                if (!TextUtils.isEmpty(siteVideoUrl)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", siteVideoUrl);
                    this.startActivity(intent);
                }
                break;
            case R.id.rl_video_do:
                // doVideoUrl is only read here; while it stays null, this click opens nothing.
                if (!TextUtils.isEmpty(doVideoUrl)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", doVideoUrl);
                    this.startActivity(intent);
                }
                break;
        }
    }


    private void bindPointDetail() {
        /* 单选项：按已选的值标记选中项 */
        for (int j = 0; j < patrolLogPlanPoint.getPatrolLogPlanPointCheckList().size(); j++) {
            String hasChecked = "";
            if (TextUtils.equals(((PatrolLogPlanPointCheckControlVo) patrolLogPlanPoint.getPatrolLogPlanPointCheckList().get(j).getPatrolLogPlanPointCheckControlList().get(0)).getControlType(), "radio")) {
                if (!TextUtils.isEmpty(((PatrolLogPlanPointCheckControlVo) patrolLogPlanPoint.getPatrolLogPlanPointCheckList().get(j).getPatrolLogPlanPointCheckControlList().get(0)).getValue())) {
                    hasChecked = ((PatrolLogPlanPointCheckControlVo) patrolLogPlanPoint.getPatrolLogPlanPointCheckList().get(j).getPatrolLogPlanPointCheckControlList().get(0)).getValue();
                    for (int k = 0; k < ((PatrolLogPlanPointCheckControlVo) patrolLogPlanPoint.getPatrolLogPlanPointCheckList().get(j).getPatrolLogPlanPointCheckControlList().get(0)).getPatrolLogPlanPointCheckControlDetailList().size(); k++) {
                        ((PatrolLogPlanPointCheckControlVo) patrolLogPlanPoint.getPatrolLogPlanPointCheckList().get(j).getPatrolLogPlanPointCheckControlList().get(0)).getPatrolLogPlanPointCheckControlDetailList().get(k).setCheck(TextUtils.equals(((PatrolLogPlanPointCheckControlVo) patrolLogPlanPoint.getPatrolLogPlanPointCheckList().get(j).getPatrolLogPlanPointCheckControlList().get(0)).getPatrolLogPlanPointCheckControlDetailList().get(k).getLabel(), hasChecked));
                    }
                }
            }
        }


        // The point's time, given in seconds, is shown as text formatted by DateUtils.
        String timeStr = DateUtils.formatSeconds(patrolLogPlanPoint.getTimeSeconds());
        tv_point_time.setText(timeStr);
        INDynamicContentAdapter adapter = new INDynamicContentAdapter(this, patrolLogPlanPoint.getPatrolLogPlanPointCheckList(), false);
        rcvDynamicContent.setAdapter(adapter);
        // Tapping a check item opens a picker listing that item's options.
        adapter.setOnDetailClickListener(new INDynamicContentAdapter.OnDetailClickListener() {
            @Override
            public void onDetailClick(int pos) {
                showCheckPicker(patrolLogPlanPoint, pos);
            }
        });

        INDynamicImageAdapter rcv_dynamic_image_adapter = new INDynamicImageAdapter(this, patrolLogPlanPoint.getPatrolLogPlanPointImageList(), false);
        rcvDynamicImage.setAdapter(rcv_dynamic_image_adapter);

        // The image row and video slot are reset before the attachments are added, so binding a
        // second point does not keep views from the first one.
        etSiteDescription.setText(patrolLogPlanPoint.getDescription());
        /* 重置图片 */
        llAddImageSite.removeAllViews();
        // After the reset, the placeholder rlImgSite is the only child, and addSiteImage inserts
        // each photo before it.
        llAddImageSite.addView(rlImgSite);
        tvImageNum.setText("暂无照片");
        rlImgSite.setVisibility(View.VISIBLE);

        /* 重置视频 */
        siteVideoUrl = "";
        ivVideoPlay.setVisibility(View.INVISIBLE);
        llVideoNumSite.setVisibility(View.VISIBLE);
        ivVideoAddSite.setImageResource(R.mipmap.ic_add_img_line_bg);
        tvAddVideoNum.setText("暂无视频");
        ivDeleteVideo.setVisibility(View.INVISIBLE);


        /* 巡查时上传的附件：图片加入图片列表，视频显示封面 */
        for (UploadFileInfo uploadFileInfo : patrolLogPlanPoint.getAttachmentList()) {
            if (KeyboardUtils.isImage(uploadFileInfo.getOssName())) {
                // The empty filePath makes addSiteImage fall back to the OSS name as the image
                // path.
                String url = "";
                addSiteImage(url, uploadFileInfo.getOssName());
            } else {
                siteVideoUrl = uploadFileInfo.getOssName();
                ivVideoPlay.setVisibility(View.VISIBLE);
                llVideoNumSite.setVisibility(View.INVISIBLE);
                ivDeleteVideo.setVisibility(View.INVISIBLE);
                // The video's cover is loaded into the same ImageView that shows the add-video
                // placeholder.
                ImageLoader.with(this).load(siteVideoUrl).asVideo(true).into(ivVideoAddSite);
            }
        }
    }

    private void refreshTags() {
        iconList.clear();
        // An unusual flag of 1 forces marker status 2; otherwise the point's own status is used.
        // For example, unusual=1 with status 0 gives icon status 2.
        int status = patrolLogPlanPoint.getUnusual() == 1 ? 2 : patrolLogPlanPoint.getStatus();
        // The point's x and y place a single marker on the tag image.
        ImageTagLayout.IconBean iconBean = new ImageTagLayout.IconBean(this, 0, patrolLogPlanPoint.getX(), patrolLogPlanPoint.getY(), status, true);
        iconList.add(iconBean);
        // Any exception thrown while placing the icon is only printed, so bindPointDetail below
        // still runs.
        try {
            ivTag.removeAllIcon();
            if (iconList.size() != 0) {
                ivTag.addIcons(iconList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindPointDetail();
    }


    private void addDoImage(String filePath, String urlString) {
        View layoutItem = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView iv_pic = layoutItem.findViewById(R.id.iv_pic);
        ImageView iv_delete = layoutItem.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.INVISIBLE);
        String path = "";
        if (TextUtils.isEmpty(filePath)) {
            path = urlString;
        } else {
            path = filePath;
        }
        ImageLoader.with(this).load(path).into(iv_pic);
        String finalPath = path;
        iv_pic.setOnClickListener(v -> {
            SeeBigImgActivity.startWithPath(this, 0, finalPath);
        });

        rlImgDo.setVisibility(View.GONE);
        llAddImageDo.addView(layoutItem, llAddImageDo.getChildCount() - 1);
    }


    /**
     * Builds a thumbnail with its delete button hidden. A non-empty filePath is used first and
     * urlString only as the fallback; tapping the thumbnail opens the full image.
     */
    private void addSiteImage(String filePath, String urlString) {
        View layoutItem = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView iv_pic = layoutItem.findViewById(R.id.iv_pic);
        ImageView iv_delete = layoutItem.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.INVISIBLE);
        String path = "";
        if (TextUtils.isEmpty(filePath)) {
            path = urlString;
        } else {
            path = filePath;
        }
        // Once at least one photo exists, the "no photos" placeholder is hidden but stays in the
        // row as its last child.
        rlImgSite.setVisibility(View.GONE);
        ImageLoader.with(this).load(path).into(iv_pic);
        String finalPath = path;
        iv_pic.setOnClickListener(v -> {
            SeeBigImgActivity.startWithPath(this, 0, finalPath);
        });

        // Inserting at getChildCount() - 1 keeps the placeholder last. The first photo goes to
        // index 0, giving [photo1, placeholder]; the second gives [photo1, photo2, placeholder].
        llAddImageSite.addView(layoutItem, llAddImageSite.getChildCount() - 1);
    }


    /**
     * Lists the option details of the first control of the check item at pos. A null list shows a
     * toast and no picker.
     */
    private void showCheckPicker(PatrolLogPlanPointVo patrol_logPlanPoint, int pos) {
        List<PatrolLogPlanPointCheckControlDetailVo> patrolLogPlanPointCheckControlDetailList = patrol_logPlanPoint.getPatrolLogPlanPointCheckList().get(pos).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList();
        if (patrolLogPlanPointCheckControlDetailList == null) {
            ToastUtils.show("----");
            return;
        }
        // The selection callback is empty, so choosing an option changes nothing; the picker only
        // displays the options.
        OptionsPickerView options = new OptionsPickerBuilder(this, (options1, option2, option3, v) -> {

        }).setCancelText("取消").setSubmitText("关闭").setContentTextSize(16).setTitleSize(18).setOutSideCancelable(false).setTitleColor(-13421773).setSubmitColor(-12542209).setCancelColor(-12542209).setTitleBgColor(-1).setBgColor(-1).isDialog(false).build();
        options.setPicker(patrolLogPlanPointCheckControlDetailList);
        options.show();
    }


    @Override
    public void showMessage(String s) {
        ToastUtils.show(s);
    }

    @Override
    public void showMessageRes(int i) {

    }

    @Override
    public void hideMessage() {

    }


    @Override
    public void showHasError(boolean hasError) {
        // When the flag is true, a success toast is shown, a throttled event 4161 is posted and
        // the screen closes; when false, only a failure toast is shown.
        if (hasError) {
            ToastUtils.show("处理内容已提交");
            EventHelper.postThrottled(4161);
            finish();
        } else {
            ToastUtils.show("提交失败，请稍后重试或联系管理员");
        }
    }

    @Override
    public void showPointErrorContents(List<PointErrorContentList.PointErrorInfo> errorContents) {

    }

    @Override
    public void showErrorImages(List<ErrorImageList.ErrorImage> errors) {

    }

    @Override
    public void showPointDetail(PatrolLogPlanPointVo patrolLogPlanPointVo) {
        // A null result keeps the empty state set in initView.
        if (patrolLogPlanPointVo != null) {
            patrolLogPlanPoint = patrolLogPlanPointVo;
            // refreshTags places the marker and then binds every other field, so this single call
            // fills the whole screen.
            refreshTags();
        }
    }
}
