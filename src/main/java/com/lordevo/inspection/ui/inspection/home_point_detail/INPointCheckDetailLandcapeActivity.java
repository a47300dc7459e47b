/*
 * Shows one inspection record of a point, read-only. initData reads the point name, a serialized
 * record and a point id from the intent extras. It fills the department, inspector and time, then
 * asks the presenter for the record's content, keyed by company, report day, point and time range.
 * showPointImages renders that content: it switches between the checked and not-checked panels,
 * marks radio answers, hands the check and image lists to adapters, and rebuilds the site photo
 * and video row. onViewClicked handles taps on the site header and the video tile by view id,
 * using the siteInfoExpanded and videoUrl state that rendering leaves behind.
 */
package com.lordevo.inspection.ui.inspection.home_point_detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INDynamicContentAdapter;
import com.lordevo.inspection.adapter.INDynamicImageAdapter;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.inspection.bean.in_bean.GetINPointDetail;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointCheckControlVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointCheckVo;
import com.lordevo.inspection.ui.common.play_video.PlayVideoActivity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageLoader;

/**
 * 巡检点的一次巡检详情：巡检部门、巡检人、时间、用时、检查项、实景图、现场描述与附件。
 * extras: pointName, PointINRecord（GetINPointDetail.PointINRecord）, mPointId
 */
public class INPointCheckDetailLandcapeActivity extends BaseActivity<HomePointDetailContract.PointDetailView, PointDetailPresenterImpl>
        implements HomePointDetailContract.PointDetailView {

    /**
     * View references used throughout. This class never looks them up itself, so they must already
     * be assigned before initView first touches them.
     */
    TextView tvName;
    Toolbar toolbar;
    TextView tvDeptName;
    TextView tvPeopleName;
    TextView tvUseTime;
    TextView tvTime;
    RecyclerView rcvDynamicContent;
    RecyclerView rcvDynamicImage;
    ImageView ivSiteShow;
    RelativeLayout rlSite;
    EditText etSiteDescription;
    TextView tvSiteFjMs;
    ImageView imgAddSite;
    TextView tvImageNum;
    LinearLayout llImageNumSite;
    RelativeLayout rlImgSite;
    LinearLayout llAddImageSite;
    ImageView ivVideoAddSite;
    TextView tvAddVideoNum;
    LinearLayout llVideoNumSite;
    ImageView ivVideoPlay;
    ImageView ivDeleteVideo;
    RelativeLayout rlVideoSite;
    LinearLayout llAddVideoSite;
    LinearLayout llSiteInfo;
    LinearLayout ll_check;
    LinearLayout ll_no_check;
    TextView tvPointBz;

    /**
     * Whether the collapsible site section is open. It starts collapsed and only a tap on rl_site
     * flips it.
     */
    boolean siteInfoExpanded = false;
    /**
     * Playable video URL. Empty means there is no video, and a tap on the video tile then does
     * nothing. showPointImages resets it on every call.
     */
    String videoUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_point_check_detail_landcape;
    }

    @Override
    protected PointDetailPresenterImpl createPresenter() {
        return new PointDetailPresenterImpl(this);
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        // 两个列表都在页面内，不自己滚动
        rcvDynamicContent.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcvDynamicImage.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Applies the starting collapsed state so the arrow and the section agree from the first
        // frame. onViewClicked repeats the same pair of lines to keep them in step.
        llSiteInfo.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
        ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
        // 只读
        etSiteDescription.setEnabled(false);
        // INVISIBLE rather than GONE hides the attachment hint but keeps its space, so the layout
        // does not shift.
        tvSiteFjMs.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        tvName.setText(getIntent().getStringExtra("pointName"));
        // A missing extra yields null, which the branch below treats as "not inspected".
        GetINPointDetail.PointINRecord record = (GetINPointDetail.PointINRecord) getIntent().getSerializableExtra("PointINRecord");
        String pointId = getIntent().getStringExtra("mPointId");
        // 没有记录时不请求，显示未巡检
        if (record == null) {
            showPointImages(null);
            return;
        }
        // Header text comes straight from the record, while use time, check items and attachments
        // are filled only by showPointImages.
        tvDeptName.setText(record.getDeptName());
        tvPeopleName.setText(record.getPatrolUserName());
        tvTime.setText(record.getTime());
        // The current company must be set in AppContext, because its id is read without a null
        // check. pointId may be null if the mPointId extra was not supplied.
        presenter.loadPointImages(AppContext.getInstance().getCompany().getId(), record.getReportDayId(), pointId,
                record.getStartTime(), record.getEndTime());
    }

    /**
     * Ids other than rl_site and rl_video_site fall through the switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_site:
                // Flips the flag, then re-applies visibility and arrow together so they cannot
                // drift apart.
                siteInfoExpanded = !siteInfoExpanded;
                llSiteInfo.setVisibility(siteInfoExpanded ? View.VISIBLE : View.GONE);
                ivSiteShow.setImageResource(siteInfoExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
                break;
            case R.id.rl_video_site:
                // 没有视频时不处理
                if (!TextUtils.isEmpty(videoUrl)) {
                    // The stored URL is handed to the player under the key "url".
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", videoUrl);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Intentionally empty: this screen renders nothing from point detail, only from
     * showPointImages.
     */
    @Override
    public void showPointDetail(GetINPointDetail.INPointDetail pointDetail) {

    }

    /**
     * null 表示这次没有巡检内容，只显示未巡检
     */
    @Override
    public void showPointImages(GetINCompanyImageDetail.INCompanyImagePoint point) {
        // Exactly one panel is visible: null shows ll_no_check, and any point shows ll_check.
        ll_check.setVisibility(point == null ? View.GONE : View.VISIBLE);
        ll_no_check.setVisibility(point == null ? View.VISIBLE : View.GONE);
        if (point == null) {
            return;
        }
        tvUseTime.setText(DateUtils.formatSeconds(point.getTimeSeconds()));
        // 单选项：按已填的值标记选中项
        if (point.getPatrolLogPlanPointCheckList() != null) {
            for (PatrolLogPlanPointCheckVo check : point.getPatrolLogPlanPointCheckList()) {
                // Each check item must carry at least one control: only the first is read, and an
                // empty control list would make get(0) throw.
                PatrolLogPlanPointCheckControlVo control = check.getPatrolLogPlanPointCheckControlList().get(0);
                // Only radio controls with a stored value are touched. Other controls keep
                // whatever check flags they arrived with.
                if (TextUtils.equals(control.getControlType(), "radio") && !TextUtils.isEmpty(control.getValue())) {
                    // Sets the flag on every option to whether its label equals the stored value.
                    // For example, value "Normal" over options Normal and Abnormal gives true and
                    // false, and a value that matches no label leaves every option unchecked.
                    for (int k = 0; k < control.getPatrolLogPlanPointCheckControlDetailList().size(); k++) {
                        control.getPatrolLogPlanPointCheckControlDetailList().get(k).setCheck(
                                TextUtils.equals(control.getPatrolLogPlanPointCheckControlDetailList().get(k).getLabel(), control.getValue()));
                    }
                }
            }
        }
        // New adapters are built on each call, so a repeated call fully replaces the earlier
        // lists.
        rcvDynamicContent.setAdapter(new INDynamicContentAdapter(this, point.getPatrolLogPlanPointCheckList(), false));
        rcvDynamicImage.setAdapter(new INDynamicImageAdapter(this, point.getPatrolLogPlanPointImageList(), false));
        etSiteDescription.setText(point.getDescription());
        // An empty or null remark shows a hint. The text is also cleared so a remark from an
        // earlier call does not linger.
        if (!TextUtils.isEmpty(point.getRemark())) {
            tvPointBz.setText(point.getRemark());
        } else {
            tvPointBz.setHint("暂无备注信息");
            tvPointBz.setText("");
        }

        // 先恢复为“暂无”，再按附件填入：图片进图片行，其余作为视频
        llAddImageSite.removeAllViews();
        llAddImageSite.addView(rlImgSite);
        tvImageNum.setText("暂无照片");
        rlImgSite.setVisibility(View.VISIBLE);
        // Resets the video state so that a later call without video does not keep the previous
        // URL, play icon or preview.
        videoUrl = "";
        ivVideoPlay.setVisibility(View.INVISIBLE);
        llVideoNumSite.setVisibility(View.VISIBLE);
        ivVideoAddSite.setImageResource(R.mipmap.ic_add_img_line_bg);
        tvAddVideoNum.setText("暂无视频");
        ivDeleteVideo.setVisibility(View.INVISIBLE);
        // A null attachment list leaves both "none" placeholders showing.
        if (point.getAttachmentList() != null) {
            for (UploadFileInfo info : point.getAttachmentList()) {
                // Attachments are sorted by their oss name: images go to the photo row, and every
                // other file is treated as video. Each video overwrites videoUrl, so with two
                // non-image files only the last is playable.
                if (KeyboardUtils.isImage(info.getOssName())) {
                    addSiteImage(info.getOssName());
                } else {
                    videoUrl = info.getOssName();
                    ivVideoPlay.setVisibility(View.VISIBLE);
                    // Swaps the "no video" label for the play icon shown over the loaded preview.
                    llVideoNumSite.setVisibility(View.INVISIBLE);
                    ImageLoader.with(this).load(videoUrl).isVideo(true).into(ivVideoAddSite);
                }
            }
        }
    }

    /**
     * Adds one read-only thumbnail. The delete icon is hidden, a tap opens the full-size viewer
     * with this single path at index 0, and the "no photo" placeholder is hidden once any image
     * exists. Inserting at childCount minus 1 keeps the placeholder last: with it alone the index
     * is 0, and after two images the third goes to index 2, so images keep attachment order.
     */
    private void addSiteImage(String url) {
        // Inflating with a null parent means the item's root layout params are not applied until
        // addView gives it the row's own params.
        View item = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView ivPic = item.findViewById(R.id.iv_pic);
        item.findViewById(R.id.iv_delete).setVisibility(View.INVISIBLE);
        ImageLoader.with(this).load(url).into(ivPic);
        ivPic.setOnClickListener(v -> SeeBigImgActivity.startWithPath(this, 0, url));
        rlImgSite.setVisibility(View.GONE);
        // 插在占位 rlImgSite 之前
        llAddImageSite.addView(item, llAddImageSite.getChildCount() - 1);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Resource-id messages and hideMessage are ignored on this screen; only showMessage produces
     * output, as a toast.
     */
    @Override
    public void showMessageRes(int resId) {

    }

    @Override
    public void hideMessage() {

    }
}
