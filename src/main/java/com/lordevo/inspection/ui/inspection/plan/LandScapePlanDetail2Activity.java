/*
 * Shows an inspection plan as a landscape grid: a horizontal header row built from the table's
 * shift strings, and a left and a right vertical list both built from the same list of point rows.
 * initData either renders a table handed over in the intent or asks the presenter to load one for
 * the selected day, and loaded tables come back through showPlanTable. The left and right lists
 * copy each other's vertical scrolling. getResources rescales the resources so that the shorter
 * screen side always counts as 375 units.
 */
package com.lordevo.inspection.ui.inspection.plan;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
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
import com.lordevo.inspection.adapter.INLeftPointListAdapter;
import com.lordevo.inspection.adapter.INPlanRightTopTimeListAdapter;
import com.lordevo.inspection.adapter.INRightPersonNameListAdapter;
import com.lordevo.inspection.bean.in_bean.InspectionTableDetail;
import com.lordevo.inspection.bean.in_bean.PlanTableDetailList;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.views.TouchHorizontalScrollView;
import com.lordevo.inspection.views.TouchRelativeLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

public class LandScapePlanDetail2Activity extends BaseActivity<PlanContract.PlanView, PlanPresenterImpl> implements PlanContract.PlanView {
    /*
     *
     *  横向布局 巡检计划详情
     * */
    @BindView (R.id.tv_title)
    TextView                               tvTitle;
    @BindView (R.id.toolbar)
    Toolbar                                toolbar;
    @BindView (R.id.rcv_right)
    RecyclerView                           rcvRight;
    @BindView (R.id.horizontal_scrollview)
    TouchHorizontalScrollView              horizontalScrollview;
    @BindView (R.id.rcv_left)
    RecyclerView                           rcvLeft;
    @BindView (R.id.rcv_top)
    RecyclerView                           rcvTop;
    @BindView (R.id.rl_left)
    TouchRelativeLayout                    rlLeft;
    @BindView (R.id.rl_content)
    RelativeLayout                         rlContent;
    @BindView (R.id.ll_time)
    LinearLayout       ll_time;
    @BindView (R.id.tv_time)
    TextView            tv_time;
    @BindView (R.id.tv_landscape)
    TextView            tvLandscape;
    String deptName;

    /**
     * Wraps rlContent and switches it between the empty state and the data. It is created in
     * initView and used by every refresh path, so initView must run before initData.
     */
    DefaultLoadingLayout              loadingLayout;
    INPlanRightTopTimeListAdapter     topAdapter;
    INLeftPointListAdapter            leftAdapter;
    INRightPersonNameListAdapter      rightAdapter;
    /**
     * The table currently shown, taken either from the intent extra or from the last showPlanTable
     * call.
     */
    PlanTableDetailList planTableDetail;
    int          errorCode = 0;
    /**
     * Selects how the table is requested: a company view asks by deptId with a blank user id, and
     * any other view asks by the logged-in user's id with a blank department.
     */
    boolean      isCompany = false;
    String       selectDay = "";
    String       deptId    = "";
    /**
     * The left and right adapters are both constructed with this one instance. Refreshes clear and
     * refill it in place, then notify both adapters, so the two lists always show the same rows.
     */
    List<InspectionTableDetail.PointTable> data      = new ArrayList<>();
    /**
     * Shift labels for the header row, refreshed in place the same way as data.
     */
    List<String>               top       = new ArrayList<>();

    // 保存滚动监听器引用，销毁时移除
    RecyclerView.OnScrollListener rcvLeftScrollListener;
    RecyclerView.OnScrollListener rcvRightScrollListener;

    /**
     * Scales against the shorter screen side, so the result is the same in either orientation. The
     * adjustments are applied to the superclass's Resources on every call, and that same object is
     * returned.
     */
    @Override
    public Resources getResources() {
        int width = AutoSizeConfig.getInstance().getScreenWidth();
        int height = AutoSizeConfig.getInstance().getScreenHeight();
        // Example: on a 2340x1080 screen realWh is 1080 and subunit is 2.88. The density dpi
        // becomes (int)(160*2.88)=460, and the reported size becomes 812x375 units, because
        // 2340/2.88=812.5 is truncated.
        int realWh = Math.min(width, height);
        // 屏幕适配
        float subunit = realWh * 1.0f / 375f;
        Resources r = super.getResources();
        int newWidth = (int) ((width / subunit));
        int newHeight = (int) (height / subunit);
        applyDensity(r, subunit, (int) (160f * subunit), subunit);
        applyScreenSize(r, newWidth, newHeight);
        return r;
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);

        // The landscape switch is hidden on this screen, and no click handler is bound to it here.
        tvLandscape.setVisibility(View.GONE);

        rcvTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rcvLeft.setLayoutManager(new LinearLayoutManager(this));
        // The right list never scrolls sideways itself. It only moves vertically, either when the
        // user scrolls it or when it copies the left list.
        rcvRight.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // 左右两个列表同步纵向滚动
        rcvLeftScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Passes true while the left list is dragging or settling and false once it is
                    // idle. Any exception is logged and ignored.
                    horizontalScrollview.setIntercept((newState != RecyclerView.SCROLL_STATE_IDLE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is copied only while this list is itself scrolling. A scrollBy called
                // on the other list does not change that list's own scroll state, so while it is
                // idle its listener does not send the movement back, and the two lists do not feed
                // each other.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rcvRight.scrollBy(dx, dy);
                }
            }
        };
        rcvLeft.addOnScrollListener(rcvLeftScrollListener);
        rcvRightScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Mirrors the left list's listener: rlLeft gets true while the right list is
                    // moving and false once it is idle.
                    rlLeft.setIntercept((newState != RecyclerView.SCROLL_STATE_IDLE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rcvLeft.scrollBy(dx, dy);
                }
            }
        };
        rcvRight.addOnScrollListener(rcvRightScrollListener);

        // The empty state shows until a table with at least one row arrives.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rlContent);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(Color.WHITE);

        loadingLayout.onEmpty("暂无数据");
    }

    @Override
    protected void initData() {
        isCompany = getIntent().getBooleanExtra("isCompany", false);
        selectDay = getIntent().getStringExtra("selectDay");
        // This extra is filled when the portrait plan screen opens this one with its current
        // table. When it is null, this screen fetches the table itself.
        planTableDetail = (PlanTableDetailList) getIntent().getSerializableExtra("mTableDetailData");

        if (isCompany) {
            ll_time.setVisibility(View.VISIBLE);
            deptId = getIntent().getStringExtra("deptId");
            String deptName = getIntent().getStringExtra("deptName");
            // The department name goes in the title, and the day is shown in the date row, which
            // is visible only in company mode. Otherwise the day itself is the title.
            tvTitle.setText(deptName);
            tv_time.setText(selectDay);
        } else {
            tvTitle.setText(selectDay);
        }

        // Each adapter is assigned to its field and attached in one step. The header adapter reads
        // top, and the left and right adapters share data.
        rcvTop.setAdapter(topAdapter = new INPlanRightTopTimeListAdapter(this, top));
        rcvLeft.setAdapter(leftAdapter = new INLeftPointListAdapter(this, data));
        rcvRight.setAdapter(rightAdapter = new INRightPersonNameListAdapter(this, data));

        // A handed-over table is shown at once with no request. Otherwise the same two-way request
        // as the date picker is sent.
        if (planTableDetail == null) {
            if (isCompany) {
                presenter.loadPlanTable("", deptId, selectDay);
            } else {
                presenter.loadPlanTable(AppContext.getInstance().getTokenInfo().getId(), "", selectDay);
            }
        } else {
            top.clear();
            top.addAll(planTableDetail.getShifts());
            data.clear();
            data.addAll(planTableDetail.getExecutors());
            topAdapter.notifyDataSetChanged();
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
            // An empty row list shows the empty state even when shifts exist.
            if (data.size() == 0) {
                loadingLayout.onEmpty("暂无数据");
            } else {
                loadingLayout.onShowData();
            }
        }
    }

    /**
     * Listeners are removed before super.onDestroy, while the view fields are still set. The null
     * checks cover fields that the binding's unbind has already cleared.
     */
    @Override
    public void onDestroy() {
        // 移除滚动监听器
        try {
            if (rcvLeft != null) {
                rcvLeft.removeOnScrollListener(rcvLeftScrollListener);
            }
            if (rcvRight != null) {
                rcvRight.removeOnScrollListener(rcvRightScrollListener);
            }
            rcvLeftScrollListener = null;
            rcvRightScrollListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @OnClick ({R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:
                // On a pick, the Date is turned into a date string, converted to display form,
                // stored as selectDay and shown. The table for that day is then requested with the
                // same user or department choice as initData.
                TimePickers.showDatePicker(this, selectDay, "2050-01-01", new TimePickers.DateSelectListener() {

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onDateSelected(Date date) {
                        String s = DateUtils.toDateString(date);
                        selectDay = DateUtils.toDisplayDate(s);
                        tv_time.setText(selectDay);
                        if (isCompany) {
                            presenter.loadPlanTable("", deptId, selectDay);
                        } else {
                            presenter.loadPlanTable(AppContext.getInstance().getTokenInfo().getId(), "", selectDay);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void showPlanTable(PlanTableDetailList list) {
        // The PlanView callback for a loaded table. It replaces both backing lists in place and
        // notifies all three adapters before choosing the empty or data state.
        this.planTableDetail = list;
        top.clear();
        top.addAll(planTableDetail.getShifts());
        data.clear();
        data.addAll(planTableDetail.getExecutors());
        topAdapter.notifyDataSetChanged();
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
        if (data.size() == 0) {
            loadingLayout.onEmpty("暂无数据");
        } else {
            loadingLayout.onShowData();
        }
    }

    @Override
    protected PlanPresenterImpl createPresenter() {
        return new PlanPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_plan_detail2;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int redId) {
        // Only this code is handled. It clears both lists and shows the empty state. Every other
        // resource id is ignored, with no message shown.
        if (redId == 69699) {
            // 该错误码时清空列表并显示空状态
            errorCode = 0;
            top.clear();
            data.clear();
            topAdapter.notifyDataSetChanged();
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
            loadingLayout.onEmpty("暂无数据");
        }
    }

    @Override
    public void hideMessage() {

    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

}
