/*
 * Drives the inspection home screen: it shows company-wide counters, today's inspection progress
 * with a photo banner, and a selectable strip of company images whose point tags can be opened.
 * initCompanyInfo checks that a company is set, wires the image list and tag callbacks, and then
 * calls loadAllData. loadAllData starts three presenter requests, and the presenter answers
 * through the show* and showMessageRes callbacks. Those callbacks share imageList, selectedIndex
 * and imageDetail with the click handlers. initViews must run before any results arrive, because
 * the banner is assigned there and showTopCountByDay uses it.
 */
package com.lordevo.inspection.ui.inspection.main.home;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.CompanyHomeImageListAdapter;
import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.inspection.bean.in_bean.InspectionTopCount;
import com.lordevo.inspection.bean.in_bean.InspectionTrendList;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.inspection.ui.inspection.home_point_detail.INHomePointDetailActivity;
import com.lordevo.inspection.ui.inspection.in_error.all_err_image.INErrorImageListActivity;
import com.lordevo.inspection.ui.inspection.landscape_company_image_point.INLandscapeCompanyImagePointActivity;
import com.lordevo.inspection.ui.inspection.msg.INMsgActivity;
import com.lordevo.inspection.ui.inspection.progress_state.INProgressStateActivity;
import com.lordevo.inspection.views.INCompanyImagePointTagLayout;
import com.lordevo.inspection.views.MapRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class INHomeFragment extends BaseFragment<InspectionHomeContract.View2, InspectionHomePresenter> implements InspectionHomeContract.View2 {

    @BindView(R.id.map_rl)
    MapRelativeLayout map_rl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_in_member_info)
    ImageView ivInMemberInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_progress_content)
    LinearLayout llProgressContent;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_today_progress)
    TextView tvTodayProgress;
    @BindView(R.id.tv_company_image)
    TextView tvCompanyImage;
    @BindView(R.id.tv_today_detail)
    TextView tvTodayDetail;
    @BindView(R.id.tv_landscape)
    TextView tvLandscape;
    @BindView(R.id.pb_xjjd)
    ProgressBar pbXjjd;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @BindView(R.id.image_tag)
    INCompanyImagePointTagLayout imageTag;
    @BindView(R.id.ll_company_image_body)
    LinearLayout ll_company_image_body;
    @BindView(R.id.view_msg_point)
    View view_msg_point;
    @BindView(R.id.ll_no_image)
    LinearLayout ll_no_image;
    @BindView(R.id.tv_check_count)
    TextView tvCheckCount;
    @BindView(R.id.tv_point_count)
    TextView tvPointCount;
    @BindView(R.id.tv_day_count)
    TextView tvDayCount;

    @BindView(R.id.tv_error_count)
    TextView tvErrorCount;
    @BindView(R.id.tv_xjjd)
    TextView tvXjjd;
    @BindView(R.id.tv_ycqk_num)
    TextView tvYcqkNum;

    @BindView(R.id.banner_in_home)
    BannerViewPager bannerInHome;

    @BindView(R.id.tv_ljqk_num)
    TextView tvLjqkNum;
    @BindView(R.id.tv_xj_all_num)
    TextView tv_xj_all_num;
    @BindView(R.id.tv_xj_num)
    TextView tv_xj_num;
    @BindView(R.id.ll_no_company_overview)
    LinearLayout ll_no_company_overview;

    @BindView(R.id.rl_company_image_content)
    RelativeLayout rl_company_image_content;

    @BindView(R.id.rl_ljqk)
    RelativeLayout rlLjqk;
    @BindView(R.id.rl_ycqk)
    RelativeLayout rlYcqk;
    @BindView(R.id.tv_ljqk1)
    TextView tvLjqk1;
    @BindView(R.id.tv_ycqk1)
    TextView tvYcqk1;

    /**
     * Looked up by hand in initViews from the same view id as bannerInHome, but with its generic
     * types set so that setHolderCreator and create(picUrls) take String pages. It stays null
     * until initViews runs, which is why onPause and onResume check it.
     */
    private BannerViewPager<String,BannerImageHolder> banner;
    private List<String> picUrls = new ArrayList<>();

    /**
     * Owned by the fragment and shared with the adapter, so it is cleared and refilled in place
     * instead of being replaced; the adapter keeps reading this same list object.
     */
    List<CompanyImageList.CompanyImage> imageList = new ArrayList<>();
    CompanyHomeImageListAdapter imageAdapter;
    /**
     * Index into imageList of the image whose detail is shown. It is reset to 0 whenever the list
     * is reloaded or emptied, and it is handed to the landscape screen as the starting position.
     */
    int selectedIndex = 0;

    List<INCompanyImagePointTagLayout.PointTag> pointTagList = new ArrayList<>();
    /**
     * Most recent detail from the presenter. onSeeDetailClick indexes its points, so it must match
     * the tags currently drawn.
     */
    GetINCompanyImageDetail.INCompanyImageDetail imageDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_in_home;
    }

    @Override
    protected InspectionHomePresenter createPresenter() {
        return new InspectionHomePresenter(activity);
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_in_home_top;
    }

    @Override
    public void initCompanyInfo() {
        // Without a company none of the loaders can build their request, so the user is sent back
        // to login and the host activity is closed. The method returns before registering for
        // events or loading anything.
        if (AppContext.getInstance().getCompany() == null) {

            ToastUtils.show("获取企业信息失败");

            startActivity(LoginActivity.class);
            activity.finish();
            return;
        }

        // Registering here, after the company check, means reload events only arrive once a
        // company is known to exist.
        EventHelper.register(this);

        tvTitle.setText(AppContext.getInstance().getCompany().getCompanyName());

        // The adapter must exist before loadAllData runs, because showCompanyImages calls
        // notifyDataSetChanged on it.
        rcvImage.setAdapter(imageAdapter = new CompanyHomeImageListAdapter(activity, imageList));
        imageAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Tapping the image that is already selected does nothing, which avoids reloading
                // the same detail.
                if(imageList.get(position).isCheck()){
                    return;
                }

                selectedIndex = position;
                String imageId = imageList.get(position).getId();

                // Checks are matched by id, not by position, so exactly the tapped image ends up
                // checked. For example, tapping position 2 while position 0 is checked unchecks 0
                // and checks 2, and then only the detail for image 2 is requested.
                for (CompanyImageList.CompanyImage image : imageList) {
                    image.setCheck(TextUtils.equals(imageId, image.getId()));
                }
                imageAdapter.notifyDataSetChanged();

                loadImageDetail(imageId);
            }
        });

        imageTag.setOnSeeDetailClickListener(new INCompanyImagePointTagLayout.OnSeeDetailClickListener() {
            @Override
            public void onSeeDetailClick(View tag, int position) {
                // The position refers to the point list of the current imageDetail, because
                // showImagePoints builds each tag with its index in that list.
                GetINCompanyImageDetail.INCompanyImagePoint point = imageDetail.getPoints().get(position);

                Intent it = new Intent(context, INHomePointDetailActivity.class);
                it.putExtra("mPointId", point.getId());
                context.startActivity(it);
            }
        });

        loadAllData();
    }

    @Override
    public void initViews() {

        map_rl.setScrollView(scrollView);
        banner = rootView.findViewById(R.id.banner_in_home);

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh reload shows the presenter's loading state, while the
                // event-driven reload in INHomeEvent turns it off.
                presenter.setLoading(true);
                loadAllData();
            }
        });
        // The image strip scrolls only horizontally; returning false from canScrollVertically
        // keeps it from taking vertical gestures meant for the scroll view.
        rcvImage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        imageTag.setShowDWButton(true);
        imageTag.setOnLayoutReadyListener(() -> {
        });
        imageTag.setOnIconClickListener(new INCompanyImagePointTagLayout.OnIconClickListener() {
            @Override
            public void onIconClick(View tag, boolean isExpress) {
            }
        });

        // Matches the default tab state: the progress tab label starts bold and the company image
        // label starts plain, the same as after a tv_today_progress click.
        tvTodayProgress.getPaint().setFakeBoldText(true);
        tvCompanyImage.getPaint().setFakeBoldText(false);
    }

    /**
     * Fires three independent requests and does not wait for any of them; each result arrives
     * through its own callback, so the sections may update in any order.
     */
    private void loadAllData() {
        loadTopCount();
        loadTrend();

        loadCompanyImages();
    }

    private void loadCompanyImages() {
        presenter.loadCompanyImages(AppContext.getInstance().getCompany().getId());
    }

    private void loadImageDetail(String imageId) {
        presenter.loadCompanyImageDetail(imageId);
    }

    private void loadTopCount() {
        presenter.loadTopCount(AppContext.getInstance().getCompany().getId());
    }

    /**
     * 加载每日统计
     */
    private void loadTrend() {
        // Requests the counts for the current date only; the result is shown by showTopCountByDay.
        presenter.loadTopCountByDay(AppContext.getInstance().getCompany().getId(), DateUtils.getCurrentDate());
    }

    private void showImagePoints(List<GetINCompanyImageDetail.INCompanyImagePoint> pointList) {
        // Old tags are removed first so that a new image never shows points from the previous one.
        // A null list therefore leaves the tag layout empty.
        pointTagList.clear();
        try {
            imageTag.clearTags();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (pointList == null) {
            return;
        }

        for (int i = 0; i < pointList.size(); i++) {
            // The index i given to each tag is the point's position in pointList, which is how a
            // detail click maps back to imageDetail.getPoints().
            INCompanyImagePointTagLayout.PointTag pointTag = new INCompanyImagePointTagLayout.PointTag(i, pointList.get(i));
            pointTagList.add(pointTag);
        }

        try {
            // Nothing is added when the image has no points.
            if (pointTagList.size() != 0) {
                imageTag.addTags(pointTagList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe
    public void INHomeEvent(EventBean eventBean) {
        // this event reloads all home data without the loading indicator
        if (eventBean.getEvent() == 4164) {
            presenter.setLoading(false);
            loadAllData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.stopLoop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.startLoop();
        }
    }

    @OnClick({R.id.iv_in_member_info, R.id.ll_point_count, R.id.rl_ljqk, R.id.rl_ycqk, R.id.tv_landscape, R.id.rl_home_msg,R.id.ll_yhdw,R.id.tv_company_image, R.id.tv_today_detail, R.id.tv_today_progress})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_in_member_info:
                // Posts event 4150 through the throttled helper instead of opening a screen
                // directly.
                EventHelper.postThrottled(4150);
                break;
            case R.id.ll_point_count:
            case R.id.tv_landscape: {
                Intent intent = new Intent(activity, INLandscapeCompanyImagePointActivity.class);
                // The field is always an ArrayList, so the Serializable cast holds; the landscape
                // screen receives the whole image list and opens at the selected image.
                intent.putExtra("list", (Serializable) imageList);
                intent.putExtra("position", selectedIndex);
                startActivity(intent);
            }
            break;
            case R.id.rl_home_msg:
                startActivity(INMsgActivity.class);
                // The unread dot is hidden locally on click; the next showTopCount sets it again
                // from the server's unread count.
                view_msg_point.setVisibility(View.GONE);
                break;

            case R.id.ll_yhdw:
                startActivity(INErrorImageListActivity.class);
                break;

            case R.id.rl_ljqk:
            {
              Intent intent = new Intent( activity, INProgressStateActivity .class);
                // The same progress-state screen is opened with status 1 here and status 2 from
                // rl_ycqk; tv_today_detail opens it with no status extra.
                intent.putExtra("status", 1);
               startActivity(intent);
            }
                break;
            case R.id.rl_ycqk:
            {
                Intent intent = new Intent( activity, INProgressStateActivity .class);
                intent.putExtra("status", 2);
                startActivity(intent);
            }
                break;
            // This case and tv_company_image switch the two tabs. They are mirror images: each
            // shows its own content panel and header action, and gives its label the larger bold
            // dark style.
            case R.id.tv_today_progress:
                tvTodayDetail.setVisibility(View.VISIBLE);
                tvLandscape.setVisibility(View.INVISIBLE);
                llProgressContent.setVisibility(View.VISIBLE);
                rl_company_image_content.setVisibility(View.GONE);
                tvTodayProgress.setTextSize(16);
                tvCompanyImage.setTextSize(14);
                tvTodayProgress.getPaint().setFakeBoldText(true);
                tvCompanyImage.getPaint().setFakeBoldText(false);
                tvTodayProgress.setTextColor(ColorUtils.getColor(R.color.color_333));
                tvCompanyImage.setTextColor(ColorUtils.getColor(R.color.color_999));
                break;
            case R.id.tv_company_image:
                tvTodayDetail.setVisibility(View.INVISIBLE);
                tvLandscape.setVisibility(View.VISIBLE);
                llProgressContent.setVisibility(View.GONE);
                rl_company_image_content.setVisibility(View.VISIBLE);
                tvTodayProgress.setTextSize(14);
                tvCompanyImage.setTextSize(16);
                tvTodayProgress.getPaint().setFakeBoldText(false);
                tvCompanyImage.getPaint().setFakeBoldText(true);
                tvTodayProgress.setTextColor(ColorUtils.getColor(R.color.color_999));
                tvCompanyImage.setTextColor(ColorUtils.getColor(R.color.color_333));

                break;
            case R.id.tv_today_detail:
                startActivity(new Intent(activity, INProgressStateActivity.class));
                break;
            default:
        }
    }

    @Override
    public void showCompanyImages(List<CompanyImageList.CompanyImage> imageList) {
        // Undoes the empty state that showMessageRes sets when no images exist.
        ll_company_image_body.setVisibility(View.VISIBLE);
        ll_no_image.setVisibility(View.GONE);
        this.imageList.clear();
        this.imageList.addAll(imageList);

        selectedIndex = 0;
        // Reads index 0 directly, so the list passed in must hold at least one image. The first
        // image is selected and its detail is loaded at once.
        this.imageList.get(selectedIndex).setCheck(true);
        imageAdapter.notifyDataSetChanged();

        loadImageDetail(this.imageList.get(0).getId());
    }

    @Override
    public void showTopCount(InspectionTopCount.INTopCount topCount) {
        if(topCount!=null){
            // Concatenating with an empty string turns the numeric counts into text for setText.
            tvPointCount.setText(""+topCount.getPointCount());
            tvCheckCount.setText(""+topCount.getCheckCount());
            tvDayCount.setText(""+topCount.getDayCount());

            tvErrorCount.setText(""+topCount.getTotalCount());

            // The dot is visible only when the unread count is above zero.
            view_msg_point.setVisibility(topCount.getUnReadCount()>0?View.VISIBLE: View.GONE);

        }
        else{
            // A null result resets every counter to zero and hides the dot, so stale numbers from
            // an earlier load never stay on screen.
            tvPointCount.setText("0");
            tvCheckCount.setText("0");
            tvDayCount.setText("0");

            tvErrorCount.setText("0");

            view_msg_point.setVisibility(View.GONE);
        }
    }

    boolean imageLoaded = false;

    @Override
    public void showCompanyImageDetail(GetINCompanyImageDetail.INCompanyImageDetail imageDetail) {

        this.imageDetail = imageDetail;
        // On null, tags are cleared while the previously set image is left in place.
        if (this.imageDetail != null) {
            imageTag.setImage(this.imageDetail.getFlatImage());
            showImagePoints(this.imageDetail.getPoints());
        } else {
            pointTagList.clear();
            try {
                imageTag.clearTags();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int messageRes) {
        // the presenter reports this code when the company has no images
        if (messageRes == 69701) {
            // Switches to the empty-image view. The list and selection are also cleared, so the
            // landscape screen opened afterwards receives an empty list at position 0.
            ll_company_image_body.setVisibility(View.GONE);
            ll_no_image.setVisibility(View.VISIBLE);

            selectedIndex = 0;
            this.imageList.clear();
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideRefresh() {
        // Called by the presenter to end the pull-to-refresh animation.
        refreshlayout.finishRefresh();
    }

    @Override
    public void showTopCountByDay(InspectionTopCount.INTopCount topCount) {

        if(topCount!=null){
            tvLjqkNum.setText(""+topCount.getMissCount());
            tvYcqkNum.setText(""+topCount.getAbnormalCount());
            tv_xj_all_num.setText(""+topCount.getTotal());
            tv_xj_num.setText(""+topCount.getInspectedCount());

            // An exact 1.0 ratio is shown as "100%"; any other ratio is multiplied by 100 and
            // formatted by KeyboardUtils, so 0.375 is passed in as 37.5.
            if(topCount.getInspectedPercent()==1.0d){
                tvXjjd.setText("100%");
            }else{
                tvXjjd.setText(KeyboardUtils.formatDecimal(topCount.getInspectedPercent()*100)+"%");
            }
            // A total of zero would give the progress bar a max of zero, so max 10 with progress 0
            // is used to draw an empty bar. Otherwise max is the total and progress is the
            // inspected count; for example, 3 inspected out of 8 gives max 8 and progress 3.
            if(topCount.getTotal()==0){
                pbXjjd.setMax(10);
                pbXjjd.setProgress(0);

            }else{
                pbXjjd.setMax(topCount.getTotal());
                pbXjjd.setProgress(topCount.getInspectedCount());
            }


            // picUrls is rebuilt on every result, and a null picture list counts as empty, which
            // shows the placeholder instead of the banner.
            picUrls.clear();
            if(topCount.getPicList()!=null){
                picUrls.addAll(topCount.getPicList());
            }
            if(picUrls.size()==0){
                banner.setVisibility(View.GONE);
                ll_no_company_overview.setVisibility(View.VISIBLE);

            }else{
                banner.setVisibility(View.VISIBLE);
                ll_no_company_overview.setVisibility(View.GONE);
                // The banner is reconfigured and recreated on every result. 0 and 4 are
                // View.VISIBLE and View.INVISIBLE, so a single picture gets no indicator and no
                // auto-play, while looping stays enabled.
                banner.setIndicatorVisibility(picUrls.size() > 1 ? 0 : 4)
                        .setInterval(4000)
                        .setCanLoop(true)
                        .setAutoPlay(picUrls.size() > 1)
                        .setIndicatorColor(Color.parseColor("#999999"),Color.parseColor("#ffffff"))
                        .setIndicatorGravity(0)
                        .setScrollDuration(1000)
                        .setHolderCreator(() -> new BannerImageHolder())
                        .setOnPageClickListener(position -> {

                            // The URL is read from the banner's own page list at the clicked
                            // position, and only a non-empty URL opens the full-size viewer.
                            String imageUrl = banner.getList().get(position);
                            // 查看图片
                            if (!TextUtils.isEmpty(imageUrl)) {
                                SeeBigImgActivity.startWithPath(activity, 0, imageUrl);
                            }


                        })
                        .create(picUrls);
            }


        }
        else{

            // A null result zeroes every progress field and shows the no-overview placeholder, the
            // same as an empty picture list.
            tvLjqkNum.setText("0");
            tvYcqkNum.setText("0");
            tv_xj_all_num.setText("0");
            tv_xj_num.setText("0");
            tvXjjd.setText("0%");
            pbXjjd.setMax(10);
            pbXjjd.setProgress(0);

            banner.setVisibility(View.GONE);
            ll_no_company_overview.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showInspectionTrend(List<InspectionTrendList.InspectionTrend> trendList) {

    }

    /**
     * Inner, not static, so onBind can reach getActivity() for the image loader. One holder binds
     * a banner page layout to a single picture URL.
     */
    public class BannerImageHolder implements ViewHolder<String> {

        @Override
        public int getLayoutId() {
            return R.layout.item_in_home_banner_item;
        }

        @Override
        public void onBind(View view, String data, int position, int size) {
            ImageView imageView = view.findViewById(R.id.banner_image);
            // A null or empty URL leaves the page's image view untouched rather than starting a
            // load.
            if (data != null && !TextUtils.isEmpty(data)) {
                ImageLoader.with(getActivity()).load(data).into(imageView);
            }

        }
    }
}
