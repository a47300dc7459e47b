/*
 * Shows one patrol point read-only on its floor-plan image and lets the user pick one feedback
 * option and add a note to report an abnormality. initData reads the point, plan image, date and
 * department from the intent. It draws the point's marker, check items, images and attachments,
 * then asks the presenter for the point's saved feedback and for the list of feedback options.
 * Those two replies can come back in either order. showPointDetail and showErrorTypes each
 * re-apply the saved feedbackId to commonCodes, so the saved choice ends up checked either way.
 * Submitting sends the chosen option, the trimmed note, the user id from the token and the point
 * id, plus the saved record's id when one was loaded.
 */
package com.lordevo.inspection.ui.inspection.start_inspection.feedback_err;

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

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.CommonCodeSingleCheckAdapter;
import com.lordevo.inspection.adapter.INDynamicContentAdapter;
import com.lordevo.inspection.adapter.INDynamicImageAdapter;
import com.lordevo.inspection.bean.CommonCodeList;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointCheckControlDetailVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanVo;
import com.lordevo.inspection.bean.in_bean.PostFeedBackErrorPointData;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.common.play_video.PlayVideoActivity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.utils.ImageLoader;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.FlowLayoutManager;
import com.norvabex.baselib.views.ImageTagLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedBackErrorActivity extends BaseActivity<FeedBackErrorContract.FeedBackView, FeedBackPresenterImpl>
        implements FeedBackErrorContract.FeedBackView {

    @BindView(R.id.rcv_err_list)
    RecyclerView rcvErrList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_detail_err)
    EditText etDetailErr;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rcv_dynamic_content)
    RecyclerView rcvDynamicContent;
    @BindView(R.id.rcv_dynamic_image)
    RecyclerView rcvDynamicImage;
    @BindView(R.id.et_site_description)
    EditText etSiteDescription;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.rl_video_site)
    RelativeLayout rlVideoSite;
    @BindView(R.id.iv_video_add_site)
    ImageView ivVideoAddSite;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.tv_add_video_num)
    TextView tvAddVideoNum;
    @BindView(R.id.ll_video_num_site)
    LinearLayout llVideoNumSite;
    @BindView(R.id.ll_add_video_site)
    LinearLayout llAddVideoSite;
    @BindView(R.id.rl_img_site)
    RelativeLayout rlImgSite;
    @BindView(R.id.img_add_site)
    ImageView imgAddSite;
    @BindView(R.id.tv_image_num)
    TextView tvImageNum;
    @BindView(R.id.ll_image_num_site)
    LinearLayout llImageNumSite;
    @BindView(R.id.ll_add_image_site)
    LinearLayout llAddImageSite;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.iv_site_show)
    ImageView ivSiteShow;
    @BindView(R.id.iv_tag)
    ImageTagLayout ivTag;
    @BindView(R.id.ll_site_info)
    LinearLayout llSiteInfo;
    @BindView(R.id.view_line_bottom)
    View view_line_bottom;
    @BindView(R.id.ll_time_user)
    LinearLayout ll_time_user;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Whether the site details panel is open; toggled by taps on rl_site and mirrored by the arrow
     * icon.
     */
    boolean siteExpanded = false;
    /**
     * Markers drawn on ivTag, kept here so the layout-ready listener can redraw them later.
     */
    List<ImageTagLayout.IconBean> iconBeans = new ArrayList<>();
    /**
     * Feedback options shared with checkAdapter; the adapter reads this same list, so it is only
     * changed in place and then followed by notifyDataSetChanged.
     */
    List<CommonCodeList.CommonCode> commonCodes = new ArrayList<>();
    PatrolLogPlanPointVo pointVo;
    /**
     * Feedback already saved for this point, set by showPointDetail; while it is null, commit
     * sends no record id and no option is pre-checked.
     */
    PostFeedBackErrorPointData feedbackData = null;
    CommonCodeSingleCheckAdapter checkAdapter;
    PatrolLogPlanVo planVo;
    @BindView(R.id.tv_point_bz)
    TextView tv_point_bz;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_dep)
    TextView tv_dep;
    @BindView(R.id.tv_image_name)
    TextView tv_image_name;

    @Override
    protected FeedBackPresenterImpl createPresenter() {
        return new FeedBackPresenterImpl(this);
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean hasTopView() {
        return true;
    }
    private void loadFeedbackOptions() {
        presenter.loadCommonCodes();
    }
    private void loadPointFeedback() {
        // Uses the plan point's own id (getId), the same value later sent as pointId on commit.
        presenter.loadPointDetail(pointVo.getId());
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);

        // One-element-per-axis arrays so the posted Runnable can receive screen positions from
        // getLocationOnScreen.
        final int[] location1 = {0, 0};
        final int[] location2 = {0, 0};
        // Posted so it runs after layout, when positions and heights are real. ivTag is sized to
        // fill the gap from the bottom of ll_time_user to the top of view_line_bottom: line at y
        // 900, ll_time_user at y 300 with height 100 gives 900 - 300 - 100 = 500 px.
        ll_time_user.post(new Runnable() {
            @Override
            public void run() {
                view_line_bottom.getLocationOnScreen(location1);
                ll_time_user.getLocationOnScreen(location2);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivTag.getLayoutParams();
                lp.height = location1[1] - location2[1] - ll_time_user.getHeight();
                ivTag.setLayoutParams(lp);
            }
        });
        // Each time the tag layout reports ready, markers are cleared and redrawn from iconBeans,
        // so the list built by showPointIcon appears even if it was built earlier.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.removeAllIcon();
            ivTag.addIcons(iconBeans);
        });
        ivTag.setCanClickSmallIcon(false);
        // Vertical scrolling is turned off in both lists so they scroll with the page instead of
        // on their own.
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
        rcvErrList.setLayoutManager(new FlowLayoutManager(this, false));
        // The site panel starts collapsed, matching siteExpanded = false.
        llSiteInfo.setVisibility(View.GONE);
        ivSiteShow.setImageResource(siteExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
        etSiteDescription.setEnabled(false);
    }

    @Override
    protected void initData() {
        // PointData carries the point and ImageData the plan holding the floor image; either may
        // be absent.
        pointVo = (PatrolLogPlanPointVo) getIntent().getSerializableExtra("PointData");
        planVo = (PatrolLogPlanVo) getIntent().getSerializableExtra("ImageData");
        String date=getIntent().getStringExtra("date");
        String depName=getIntent().getStringExtra("depName");
        tv_day.setText(date);
        tv_dep.setText(depName);
        // Without a plan, the tag view gets no image and no plan name is shown.
        if (planVo != null) {
            ivTag.setImage(planVo.getFlatImage());

            tv_image_name.setText(planVo.getName());

        }
        if (pointVo != null) {
            LogUtils.debug("mPointData.id=" + pointVo.getId() + ",pointid=" + pointVo.getPointId());
            tvPointName.setText(pointVo.getPointName());
            showPointIcon();
            // Saved feedback is requested only when a point exists, since its id is needed.
            loadPointFeedback();
        } else {
            // Without a point, nothing point-related is drawn or loaded, and commit later stops
            // with the same message.
            ToastUtils.show("点位信息缺失");
        }

        // The adapter is created over commonCodes while it is still empty; options fill it when
        // loadFeedbackOptions replies.
        rcvErrList.setAdapter(checkAdapter = new CommonCodeSingleCheckAdapter(this, commonCodes));
        checkAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //单选
                if (!commonCodes.get(position).isCheck()) {
                    // Tapping the already-checked option does nothing, so a choice can be changed
                    // but never cleared. Otherwise only the tapped index stays checked: tapping 2
                    // in a list of 4 leaves index 2 checked and 0, 1, 3 unchecked.
                    for (int i = 0; i < commonCodes.size(); i++) {
                        commonCodes.get(i).setCheck(i == position);
                    }
                    checkAdapter.notifyDataSetChanged();
                }
            }
        });
        loadFeedbackOptions();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_feedback_error;
    }

    @OnClick({R.id.rl_site, R.id.rl_video_site, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_site:
                // Toggling flips both the panel's visibility and the arrow icon, keeping them in
                // step.
                siteExpanded = !siteExpanded;
                llSiteInfo.setVisibility(siteExpanded ? View.VISIBLE : View.GONE);
                ivSiteShow.setImageResource(siteExpanded ? R.mipmap.ic_999_up_jt : R.mipmap.ic_999_down_jt);
                break;
            case R.id.rl_video_site:

                // Plays only when showPointIcon found a non-image attachment; videoUrl is empty
                // otherwise.
                if (!TextUtils.isEmpty(videoUrl)) {
                    Intent intent = new Intent(this, PlayVideoActivity.class);
                    intent.putExtra("url", videoUrl);
                    this.startActivity(intent);
                }
                break;
            case R.id.btn_commit:
                if (pointVo == null) {
                    ToastUtils.show("点位信息缺失");
                    return;
                }
                String id = "";
                // Takes the id of the checked option; the single-choice listener and
                // showPointDetail keep at most one checked. If none is checked, id stays empty and
                // commit stops below.
                for (CommonCodeList.CommonCode code : commonCodes) {
                    if (code.isCheck()) id = code.getId();
                }
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.show("请选择异常反馈选项");
                    return;
                }
                PostFeedBackErrorPointData postFeedBackErrorPointData = new PostFeedBackErrorPointData();
                postFeedBackErrorPointData.setFeedbackId(id);
                // A blank or whitespace-only note leaves content unset rather than sending an
                // empty string.
                if (!TextUtils.isEmpty(etDetailErr.getText().toString().trim()))
                    postFeedBackErrorPointData.setContent(etDetailErr.getText().toString().trim());
                postFeedBackErrorPointData.setFeedbackUser(AppContext.getInstance().getTokenInfo().getId());
                postFeedBackErrorPointData.setPointId(pointVo.getId());
                // Carrying the saved record's id ties this submission to the feedback already
                // stored for the point.
                if (feedbackData != null) {
                    postFeedBackErrorPointData.setId(feedbackData.getId());
                }
                presenter.submitFeedback(postFeedBackErrorPointData);
                break;
        }
    }

    @Override
    public void showErrorTypes(List<CommonCodeList.CommonCode> list) {
        // Refilled in place because the adapter holds this same list object.
        commonCodes.clear();
        commonCodes.addAll(list);
        // If the saved feedback arrived first, its option is checked here; only true is set, since
        // the freshly added options carry their own state.
        if (feedbackData != null) {
            for (int i = 0; i < commonCodes.size(); i++) {
                if (TextUtils.equals(feedbackData.getFeedbackId(), commonCodes.get(i).getId())) {
                    commonCodes.get(i).setCheck(true);
                }
            }
        }
        checkAdapter.notifyDataSetChanged();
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

    }

    /**
     * URL of the point's video, reset to empty by showPointIcon and set from the last non-image
     * attachment.
     */
    String videoUrl;

    /**
     * Adds a read-only thumbnail (delete icon hidden) from a local path or, if that is empty, from
     * the URL; tapping opens it full size. It is inserted just before the last child, the
     * rlImgSite placeholder added in showPointIcon. With only the placeholder present, childCount
     * is 1 and the first thumbnail goes to index 0.
     */
    private void addImageSite(String localPath, String url) {
        View view_item = LayoutInflater.from(this).inflate(R.layout.layout_add_img_56wh, null);
        ImageView ivItem = view_item.findViewById(R.id.iv_pic);
        ImageView iv_delete = view_item.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.INVISIBLE);
        String mediaPath = "";
        if (!TextUtils.isEmpty(localPath)) {
            mediaPath = localPath;
        } else {
            mediaPath = url;
        }
        // The "no photos" placeholder is hidden once an image exists but stays as the last child,
        // so it still anchors inserts.
        rlImgSite.setVisibility(View.GONE);
        ImageLoader.with(this).load(mediaPath).into(ivItem);
        String finalMediaPath = mediaPath;
        ivItem.setOnClickListener(v -> SeeBigImgActivity.startWithPath(FeedBackErrorActivity.this, 0, finalMediaPath));
        llAddImageSite.addView(view_item, llAddImageSite.getChildCount() - 1);
    }

    /**
     * Draws the point on the plan and fills the read-only detail panel from pointVo: marker, check
     * items, images, description, remark and attachments.
     */
    private void showPointIcon() {
        if (iconBeans.size() != 0) {
            iconBeans.clear();
        }
        // Abnormal points (unusual == 1) use marker type 2; every other point uses its status as
        // the type.
        int type = pointVo.getUnusual() == 1 ? 2 : pointVo.getStatus();
        ImageTagLayout.IconBean iconBean = new ImageTagLayout.IconBean(this, 0, pointVo.getX(), pointVo.getY(), type, true);
        iconBeans.add(iconBean);
        try {
            ivTag.removeAllIcon();
            if (iconBeans.size() != 0) {
                ivTag.addIcons(iconBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For each check item whose first control is "radio" and has a saved value, every option
        // of that control is marked checked only if its label equals the value. Items without a
        // value keep their flags.
        for (int i = 0; i < pointVo.getPatrolLogPlanPointCheckList().size(); i++) {
            if (TextUtils.equals(pointVo.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getControlType(), "radio")) {
                if (!TextUtils.isEmpty(pointVo.getPatrolLogPlanPointCheckList()
                        .get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue())) {
                    String value = pointVo.getPatrolLogPlanPointCheckList()
                            .get(i).getPatrolLogPlanPointCheckControlList().get(0).getValue();
                    for (int j = 0; j < pointVo.getPatrolLogPlanPointCheckList().get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().size(); j++) {
                        pointVo.getPatrolLogPlanPointCheckList()
                                .get(i).getPatrolLogPlanPointCheckControlList()
                                .get(0).getPatrolLogPlanPointCheckControlDetailList().get(j).setCheck(TextUtils.equals(pointVo.getPatrolLogPlanPointCheckList()
                                        .get(i).getPatrolLogPlanPointCheckControlList().get(0).getPatrolLogPlanPointCheckControlDetailList().get(j).getLabel(), value));
                    }
                }
            }
        }
        INDynamicContentAdapter inDynamicContentAdapter = new INDynamicContentAdapter(this, pointVo.getPatrolLogPlanPointCheckList(), false);
        rcvDynamicContent.setAdapter(inDynamicContentAdapter);
        inDynamicContentAdapter.setOnDetailClickListener(new INDynamicContentAdapter.OnDetailClickListener() {
            @Override
            public void onDetailClick(int position) {
                // Tapping an item's detail opens a picker listing that item's options.
                showCheckPicker(pointVo, position);
            }
        });
        rcvDynamicImage.setAdapter(new INDynamicImageAdapter(this, pointVo.getPatrolLogPlanPointImageList(), false));
        etSiteDescription.setText(pointVo.getDescription());

        // An empty remark shows a hint instead, and the text is cleared so a previous remark does
        // not linger.
        if (!TextUtils.isEmpty(pointVo.getRemark())) {
            tv_point_bz.setText(pointVo.getRemark());
        } else {
            tv_point_bz.setHint("暂无备注信息");
            tv_point_bz.setText("");
        }
        // Clearing and re-adding the placeholder resets the image row, so calling this again does
        // not stack thumbnails.
        llAddImageSite.removeAllViews();
        llAddImageSite.addView(rlImgSite);
        tvImageNum.setText("暂无照片");
        rlImgSite.setVisibility(View.VISIBLE);

        // Video UI is reset to its empty state before attachments are read, so a point without a
        // video shows none.
        videoUrl = "";
        ivVideoPlay.setVisibility(View.INVISIBLE);
        llVideoNumSite.setVisibility(View.VISIBLE);
        ivVideoAddSite.setImageResource(R.mipmap.ic_add_img_line_bg);
        tvAddVideoNum.setText("暂无视频");
        ivDeleteVideo.setVisibility(View.INVISIBLE);
        if (pointVo.getAttachmentList() != null) {
            for (UploadFileInfo attachmentVo : pointVo.getAttachmentList()) {
                // Attachments are split by file name: images become thumbnails, anything else is
                // treated as the video, the last such one winning.
                if (KeyboardUtils.isImage(attachmentVo.getOssName())) {
                    addImageSite("", attachmentVo.getOssName());
                } else {
                    videoUrl = attachmentVo.getOssName();
                    ivVideoPlay.setVisibility(View.VISIBLE);
                    llVideoNumSite.setVisibility(View.INVISIBLE);
                    ivDeleteVideo.setVisibility(View.INVISIBLE);
                    ImageLoader.with(this).load(videoUrl).setCache(true).into(ivVideoAddSite);
                }
            }
        }

    }

    /**
     * Lists the options of the first control of the check item at index in a picker that only
     * displays them. Its select callback is empty and the submit button closes it.
     */
    private void showCheckPicker(PatrolLogPlanPointVo pointData, int index) {
        List<PatrolLogPlanPointCheckControlDetailVo> patrolLogPlanPointCheckControlDetailList =
                pointData.getPatrolLogPlanPointCheckList()
                        .get(index)
                        .getPatrolLogPlanPointCheckControlList()
                        .get(0).getPatrolLogPlanPointCheckControlDetailList();
        // A null option list shows a short toast and returns instead of opening an empty picker.
        if (patrolLogPlanPointCheckControlDetailList == null) {
            ToastUtils.show("----");
            return;
        }
        com.bigkoo.pickerview.view.OptionsPickerView options = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (option1, option2, options3, v) -> {
        }).setCancelText("取消").setSubmitText("关闭")
                .setContentTextSize(16)
                .setTitleSize(18)
                .setOutSideCancelable(false)
                .setTitleColor(0xFF333333)
                .setSubmitColor(0xFF409EFF)
                .setCancelColor(0xFF409EFF)
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .isDialog(false)
                .build();
        options.setPicker(patrolLogPlanPointCheckControlDetailList);
        options.show();
    }

    @Override
    public void showSubmitResult(boolean success) {
        // On success the screen closes; on failure it stays open so the user can retry.
        if (success) {
            ToastUtils.show("异常反馈已提交");
            this.finish();
        } else {
            ToastUtils.show("提交失败，请稍后再试或联系管理员");
        }
    }

    @Override
    public void showPointDetail(PostFeedBackErrorPointData data) {
        // Stored even when null, so a later showErrorTypes and commit use the current state.
        this.feedbackData = data;
        if(feedbackData != null) {
            etDetailErr.setText(feedbackData.getContent());
            // If options are not loaded yet, only feedbackData is kept and showErrorTypes checks
            // the option later. Here every option is set, so only the matching one ends checked.
            if(commonCodes.size() != 0) {
                for(int i = 0; i < commonCodes.size(); i++) {
                    commonCodes.get(i).setCheck(TextUtils.equals(feedbackData.getFeedbackId(), commonCodes.get(i).getId()));

                }
                checkAdapter.notifyDataSetChanged();
            }
        }
    }

}
