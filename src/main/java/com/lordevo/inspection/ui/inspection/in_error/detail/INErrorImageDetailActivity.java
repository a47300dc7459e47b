/*
 * Shows one plan's floor image with its inspection points as tags, and a pull-down panel with the
 * selected point's status and its list of abnormal records. initData reads the serialized
 * ErrorImage from the intent, sets the image and asks the presenter for the point list. The
 * presenter calls back showPointErrorContents, which refills pointInfos, resolves the selection,
 * rebuilds the tags and calls showPointInfo. selectedPosition and selectedPointId hold the
 * selection together: tag taps, the point picker and the DW button change both and then redraw
 * through showPointInfo or refreshTagLayer. An event with code 4161 reloads the list and keeps the
 * selection by id where it still exists.
 */
package com.lordevo.inspection.ui.inspection.in_error.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INAllErrorTimeListAdapter;
import com.lordevo.inspection.bean.in_bean.ErrorImageList;
import com.lordevo.inspection.bean.in_bean.ErrorPointList;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.inspection.bean.in_bean.PointErrorContentList;
import com.lordevo.inspection.dialog.AbnormalContentDialog;
import com.lordevo.inspection.errorpoint.ErrorPointContract;
import com.lordevo.inspection.errorpoint.ErrorPointPresenter;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.inspection.in_error.remind.INErrRemindActivity;
import com.lordevo.inspection.ui.inspection.in_error.to_do.INToDoErrorActivity;
import com.lordevo.inspection.views.INErrorImageTagLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.ContentScrollView;
import com.norvabex.baselib.views.ScrollLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class INErrorImageDetailActivity extends BaseActivity<ErrorPointContract.View2, ErrorPointPresenter> implements ErrorPointContract.View2 {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rcv_time_error)
    RecyclerView rcv_time_error;
    @BindView(R.id.iv_tag)
    INErrorImageTagLayout ivTag;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_point_name)
    TextView tvPointName;
    @BindView(R.id.tv_point_status)
    TextView tvPointStatus;
    @BindView(R.id.tv_more_err_info)
    ExpandableTextView tvMoreErrInfo;
    @BindView(R.id.btn_to_do)
    TextView btnToDo;
    @BindView(R.id.ll_scroll_child_first)
    LinearLayout llScrollChildFirst;
    @BindView(R.id.scroll_child)
    ContentScrollView scrollChild;

    @BindView(R.id.scroll_down_layout)
    ScrollLayout scrollDownLayout;
    @BindView(R.id.tv_error_point_num)
    TextView tv_error_point_num;

    @BindView(R.id.ll_top_count)
    LinearLayout ll_top_count;
    @BindView(R.id.rl_point_name)
    RelativeLayout rl_point_name;
    @BindView(R.id.iv_point_name_down)
    ImageView iv_point_name_down;
    @BindView(R.id.rl_to_do)
    RelativeLayout rl_to_do;
    @BindView(R.id.ll_rcv_content)
    LinearLayout ll_rcv_content;
    @BindView(R.id.rl_scroll_body)
    RelativeLayout rl_scroll_body;
    @BindView(R.id.tv_remind)
    TextView tv_remind;


    /**
     * Built in initData over abnormalList itself, so showPointInfo must refill that same list
     * object and then notify this adapter; assigning a new list would leave the adapter on the old
     * one.
     */
    INAllErrorTimeListAdapter errorTimeAdapter;

    /**
     * Rebuilt on every load or refresh; the layout-ready listener re-applies it, so tags set
     * before the image layout is measured are drawn again once it is ready.
     */
    List<INErrorImageTagLayout.PointTag> tagEntries = new ArrayList<>();

    private ErrorImageList.ErrorImage errorImage;
    /**
     * Index into pointInfos; tags, pointNames and the picker all use the same index order.
     */
    private int selectedPosition = 0;
    /**
     * Replaced only when the presenter returns a non-empty list; a null or empty result keeps the
     * previous points.
     */
    private List<PointErrorContentList.PointErrorInfo> pointInfos = new ArrayList<>();

    /**
     * Abnormal text of the selected point, set by showPointInfo and shown whole by
     * AbnormalContentDialog.
     */
    String abnormalContent = "";
    List<ErrorPointList.ErrorPoint> abnormalList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_error_image_detail3;
    }


    /**
     * Starts true and follows the scroll layout's last finished state; the back arrow uses it to
     * choose between leaving and reopening the panel.
     */
    boolean panelOpened = true;

    @Override
    protected int getTopViewId() {
        return R.id.view_top;
    }

    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        // Arrays, because the Runnable can only capture final locals; getLocationOnScreen writes x
        // into [0] and y into [1].
        final int[] location = new int[]{0, 0};
        final int[] location2 = new int[]{0, 0};
        // Posted so it runs after the first layout pass, when screen positions and heights are no
        // longer zero.
        ll_top_count.post(new Runnable() {
            @Override
            public void run() {
                llScrollChildFirst.getLocationOnScreen(location);
                ll_top_count.getLocationOnScreen(location2);

                //设置图片展示高度自适应
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivTag.getLayoutParams();
                // Fits the image into the gap between the count bar's top and the scroll child's
                // top, less 8dp and the bar's own height. Example: child top 900px, bar top 200px,
                // bar height 60px, dp2px(8) giving 24px: 900 - 200 - 24 - 60 = 616px.
                layoutParams.height = location[1] - location2[1] - ColorUtils.dp2px(8) - ll_top_count.getHeight();
                ivTag.setLayoutParams(layoutParams);
                rcv_time_error.requestLayout();


                ViewGroup.LayoutParams layoutParams2 = rl_scroll_body.getLayoutParams();
                // Scroll body takes the screen height minus the point-name row, the abnormal text
                // view and 48dp, measured after layout so those heights are real.
                layoutParams2.height = ColorUtils.getScreenHeight() - rl_point_name.getHeight() - tvMoreErrInfo.getHeight() - ColorUtils.dp2px(48);
                rl_scroll_body.setLayoutParams(layoutParams2);
            }
        });

        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.ic_black_back);
        setSupportActionBar(toolbar);
        // With the panel open the arrow leaves; with it closed it scrolls the list and content
        // back to the top and reopens the panel instead.
        toolbar.setNavigationOnClickListener(view -> {

            if (panelOpened) {
                finish();
            } else {
                rcv_time_error.scrollToPosition(0);
                scrollChild.scrollTo(0, 0);
                scrollDownLayout.scrollToOpen();
            }

        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv_time_error.setLayoutManager(manager);
        // A tap on the expand or contract link opens the full abnormalContent in a dialog rather
        // than toggling the text in place.
        tvMoreErrInfo.setExpandOrContractClickListener(new ExpandableTextView.OnExpandOrContractClickListener() {
            @Override
            public void onClick(StatusType statusType) {
                new AbnormalContentDialog(INErrorImageDetailActivity.this, abnormalContent).show();
            }
        }, false);


        // Clears first so tags set earlier are not drawn twice.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearTags();
            ivTag.setTags(tagEntries);
        });
        ivTag.setCanClickSmallIcon(false);
        // Only a show event changes the selection; the PointTag position was built from the loop
        // index, so it indexes pointInfos directly.
        ivTag.setOnIconClickListener((view, show) -> {
            if (show) {
                INErrorImageTagLayout.PointTag tag = (INErrorImageTagLayout.PointTag) view.getTag();
                selectedPosition = tag.position;
                selectedPointId = pointInfos.get(selectedPosition).getId();
                LogUtils.debug("selectPointId=" + selectedPointId + ",selectPointPosition=" + selectedPosition);
                showPointInfo(pointInfos.get(selectedPosition));
            }
        });
        ivTag.setShowDWButton(true);
        // Resets the selection to the first point; the size check keeps get(0) from running on an
        // empty list.
        ivTag.setOnImageDWClickListener(new INErrorImageTagLayout.OnImageDWClickListener() {
            @Override
            public void onDWClick() {
                if (pointInfos.size() != 0) {
                    selectedPosition = 0;
                    selectedPointId = pointInfos.get(selectedPosition).getId();
                    refreshTagLayer();
                }
            }
        });


        scrollDownLayout.setAssociatedScrollView(scrollChild);
        scrollDownLayout.setRecycleView(rcv_time_error, manager);
        scrollDownLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onChildScroll(int top) {

            }

            @Override
            public void onScrollProgressChanged(float currentProgress) {

            }

            @Override
            public void onScrollFinished(ScrollLayout.Status currentStatus) {
                // Closed: title changes and the point picker is disabled. Opened: the picker is
                // enabled only with more than one point, and the plan name returns to the title.
                if (currentStatus == ScrollLayout.Status.CLOSED) {
                    panelOpened = false;
                    tv_title.setText("点位详情");
                    rl_point_name.setEnabled(false);
                    iv_point_name_down.setVisibility(View.INVISIBLE);
                } else if (currentStatus == ScrollLayout.Status.OPENED) {
                    panelOpened = true;
                    if (pointInfos.size() > 1) {
                        iv_point_name_down.setVisibility(View.VISIBLE);
                        rl_point_name.setEnabled(true);
                    } else {
                        iv_point_name_down.setVisibility(View.INVISIBLE);
                        rl_point_name.setEnabled(false);
                    }

                    if (errorImage != null) {
                        tv_title.setText(errorImage.getPlanName());
                    }

                }
            }
        });

    }

    /**
     * Empty means nothing chosen yet, so showPointErrorContents takes the id at selectedPosition;
     * otherwise it is matched by id against each new list.
     */
    private String selectedPointId = "";

    @Override
    protected void initData() {
        EventHelper.register(this);
        // With no "error" extra the block is skipped, no request is made and pointInfos stays
        // empty.
        errorImage = (ErrorImageList.ErrorImage) getIntent().getSerializableExtra("error");
        if (errorImage != null) {
            int count = errorImage.getCount();
            tv_title.setText(errorImage.getPlanName());
            // Starting value from the intent; replaced with the counted status-1 points once the
            // list arrives.
            tv_error_point_num.setText(count + "个");
            ivTag.setImage(errorImage.getFlatImage());

            requestPointList();

            // The remind button shows only for token type 4 when the count is above zero.
            if (AppContext.getInstance().getTokenInfo().getType() == 4 && count > 0) {
                tv_remind.setVisibility(View.VISIBLE);
            } else {
                tv_remind.setVisibility(View.GONE);
            }

        }

        rcv_time_error.setAdapter(errorTimeAdapter = new INAllErrorTimeListAdapter(this, abnormalList));
        errorTimeAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends the tapped abnormal record together with the currently selected point.
                Intent intent = new Intent(INErrorImageDetailActivity.this, INErrorDetail2Activity.class);
                intent.putExtra("pointLog", abnormalList.get(position));
                intent.putExtra("point", pointInfos.get(selectedPosition));
                startActivity(intent);
            }
        });


    }


    private void requestPointList() {
        // Needs errorImage non-null; the result arrives through showPointErrorContents.
        mPresenter.getPointErrorInfoList(errorImage.getPlanId());
    }



    /**
     * Receives events once EventHelper.register in initData has run; code 4161 disables the picker
     * until the reloaded list decides whether it is needed.
     */
    @Subscribe
    public void INEIDAEvent(EventBean bean) {
        if (bean.getEvent() == 4161) {
            iv_point_name_down.setVisibility(View.INVISIBLE);
            rl_point_name.setEnabled(false);
            requestPointList();
        }
    }

    @Override
    public void showPointErrorContents(List<PointErrorContentList.PointErrorInfo> result) {

        // Null and empty results only disable the picker and leave pointInfos, tags and panel as
        // they were.
        if (result == null) {
            rl_point_name.setEnabled(false);
            iv_point_name_down.setVisibility(View.INVISIBLE);
            return;
        }
        if (result.size() == 0) {
            rl_point_name.setEnabled(false);
            iv_point_name_down.setVisibility(View.INVISIBLE);
            return;
        }
        pointInfos.clear();
        pointInfos.addAll(result);

        if (pointInfos.size() > 1) {
            iv_point_name_down.setVisibility(View.VISIBLE);
            rl_point_name.setEnabled(true);
        } else {
            iv_point_name_down.setVisibility(View.INVISIBLE);
            rl_point_name.setEnabled(false);
        }


        // Keeps the selection by id across reloads. Example: id "B" was at index 2 and the new
        // list is [A, B], so selectedPosition becomes 1. If no id matches, the old index stays and
        // the check below resets it to 0 only when it is past the end.
        if (TextUtils.isEmpty(selectedPointId)) {
            selectedPointId = pointInfos.get(selectedPosition).getId();
        } else {

            for (int i = 0; i < pointInfos.size(); i++) {
                if (TextUtils.equals(selectedPointId, pointInfos.get(i).getId())) {
                    selectedPosition = i;
                    break;
                }
            }
        }


        try {
            if (selectedPosition > pointInfos.size() - 1) {
                selectedPosition = 0;
                selectedPointId = pointInfos.get(selectedPosition).getId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtils.debug("selectPointId=" + selectedPointId + ",selectPointPosition=" + selectedPosition);

        tvPointStatus.setText((pointInfos.get(selectedPosition).getStatus() == 0 ? "异常" : "正常"));

        pointNames.clear();

        tagEntries.clear();

        // Status 1 counts as abnormal and gets tag status 2, anything else gets 1. Example:
        // statuses [1, 0, 1] give tags [2, 1, 2] and the header shows "2个".
        int errPointCount = 0;
        for (int i = 0; i < pointInfos.size(); i++) {
            PointErrorContentList.PointErrorInfo info = pointInfos.get(i);

            pointNames.add(info.getPointName());

            int status;
            if (info.getStatus() == 1) {
                errPointCount++;
                status = 2;
            } else {
                status = 1;
            }

            // The loop index becomes the tag's position so a tap maps back to pointInfos; only the
            // tag at selectedPosition is marked selected.
            INErrorImageTagLayout.PointTag pointTag = new INErrorImageTagLayout.PointTag(this, i, info.getX(), info.getY(), status, i == selectedPosition);
            tagEntries.add(pointTag);
        }
        tv_error_point_num.setText(errPointCount + "个");

        try {
            ivTag.clearTags();
            // setTags is skipped for an empty list; both calls run inside try so a drawing failure
            // is only printed.
            if (tagEntries.size() != 0) {
                ivTag.setTags(tagEntries);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showPointInfo(pointInfos.get(selectedPosition));


    }

    /**
     * Redraws tags for the current selection without fetching again or recounting; callers make
     * sure pointInfos is non-empty before get(selectedPosition).
     */
    private void refreshTagLayer() {
        tagEntries.clear();
        for (int i = 0; i < pointInfos.size(); i++) {
            PointErrorContentList.PointErrorInfo info = pointInfos.get(i);
            int s = info.getStatus() == 1 ? 2 : 1;
            LogUtils.debug("s=" + s);
            INErrorImageTagLayout.PointTag pointTag = new INErrorImageTagLayout.PointTag(this, i, info.getX(), info.getY(), s, i == selectedPosition);
            tagEntries.add(pointTag);
        }

        try {
            ivTag.clearTags();
            if (tagEntries.size() != 0) {
                ivTag.setTags(tagEntries);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        PointErrorContentList.PointErrorInfo info = pointInfos.get(selectedPosition);
        showPointInfo(info);
    }

    @Override
    public void showErrorImages(List<ErrorImageList.ErrorImage> errorImages) {
    }

    @Override
    public void showPointDetail(PatrolLogPlanPointVo result) {


    }


    /**
     * Status 1 shows the to-do row and the abnormal text; any other status hides both and shows
     * the normal badge.
     */
    private void showPointInfo(PointErrorContentList.PointErrorInfo logPointVo) {
        tvPointName.setText(logPointVo.getPointName());
        abnormalContent = logPointVo.getAbnormalContent();
        if (logPointVo.getStatus() == 1) {
            rl_to_do.setVisibility(View.VISIBLE);
            tvPointStatus.setText("异常");
            tvMoreErrInfo.setVisibility(View.VISIBLE);
            tvMoreErrInfo.setContent("异常内容：" + abnormalContent);
            tvPointStatus.setBackgroundResource(R.drawable.shape_red_err_bg_9r);
        } else {
            rl_to_do.setVisibility(View.GONE);
            tvMoreErrInfo.setVisibility(View.GONE);
            tvPointStatus.setText("正常");
            tvPointStatus.setBackgroundResource(R.drawable.shape_point_zc_bg_9r);
        }


        // Cleared and refilled in place because the adapter holds this list.
        abnormalList.clear();
        abnormalList.addAll(logPointVo.getAbnormalList());

        errorTimeAdapter.notifyDataSetChanged();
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

    @Override
    public void showHasError(boolean hasError) {

    }

    @Override
    protected void onDestroy() {
        // Releases the tag layout and drops the field before the base class finishes teardown; the
        // null check stops a second release.
        if (ivTag != null) {
            ivTag.release();
            ivTag = null;
        }
        super.onDestroy();
    }

    @Override
    protected ErrorPointPresenter createPresenter() {
        return new ErrorPointPresenter(this);
    }


    @OnClick({R.id.btn_to_do, R.id.rl_point_name, R.id.tv_remind})
    public void onViewClicked(View view) {
        // Each case reads pointInfos at selectedPosition, so the to-do and picker cases depend on
        // a loaded list; the picker checks for an empty list first.
        switch (view.getId()) {
            case R.id.btn_to_do:
                Intent intent = new Intent(this, INToDoErrorActivity.class);
                intent.putExtra("point", pointInfos.get(selectedPosition));
                startActivity(intent);
                break;
            case R.id.rl_point_name:
                if (pointInfos.size() == 0) {
                    ToastUtils.show("暂无巡检点列表");
                    return;
                }
                // pointNames is filled in the same order as pointInfos, so the picked position
                // indexes pointInfos directly.
                TimePickers.showSingleChoice(this, "选择巡检点", pointNames, selectedPosition, (position, itemText) -> {
                    selectedPosition = position;
                    selectedPointId = pointInfos.get(selectedPosition).getId();
                    refreshTagLayer();
                });
                break;
            case R.id.tv_remind:
                Intent remindIntent = new Intent(this, INErrRemindActivity.class);
                remindIntent.putExtra("error", errorImage);
                startActivity(remindIntent);
                break;
        }
    }

    /**
     * Rebuilt in showPointErrorContents alongside tagEntries, one name per point in index order.
     */
    List<String> pointNames = new ArrayList<>();

}
