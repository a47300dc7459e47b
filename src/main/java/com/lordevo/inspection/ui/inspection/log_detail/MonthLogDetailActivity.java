/*
 * Loads one department's month report from the network and shows its rows as a two-part table
 * whose left and right lists scroll together vertically. initData reads the month, department id
 * and name from the intent, titles the screen, attaches the adapters to a shared row list, and
 * asks the presenter to load. The presenter's result comes back through showDetail, which refills
 * that same list in place and switches between empty and data state. The landscape button hands
 * the current rows to the fullscreen screen.
 */
package com.lordevo.inspection.ui.inspection.log_detail;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INLogLeftPointListAdapter;
import com.lordevo.inspection.adapter.INLogRightContentListAdapter;
import com.lordevo.inspection.bean.in_bean.GetMonthLogDetail;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.views.TouchHorizontalScrollView;
import com.lordevo.inspection.views.TouchRelativeLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MonthLogDetailActivity extends BaseActivity<MonthLogDetailContract.View2, MonthLogDetailPresenter>
        implements MonthLogDetailContract.View2 {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_right)
    RecyclerView rcvRight;
    @BindView(R.id.horizontal_scrollview)
    TouchHorizontalScrollView horizontalScrollview;
    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    INLogLeftPointListAdapter leftAdapter;
    INLogRightContentListAdapter rightAdapter;
    @BindView(R.id.rl_left)
    TouchRelativeLayout rlLeft;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    //暂存点位数据
    List<GetMonthLogDetail.MonthLogDetailTable> tableRows = new ArrayList<>();
    /**
     * Both values are kept from initData so the landscape button can rebuild the same title.
     */
    String reportMonth;
    String deptName;
    DefaultLoadingLayout loadingLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_month_log_detail;
    }


    RecyclerView.OnScrollListener leftScrollListener;
    RecyclerView.OnScrollListener rightScrollListener;

    /**
     * 初始化 横竖滑动
     */
    private void initScrollSync() {
        //左侧 滑动事件
        leftScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                try {
                    horizontalScrollview.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The guard relies on scrollBy leaving the other list idle. Without it, each
                // mirrored scroll would be mirrored back.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rcvRight.scrollBy(dx, dy);
                }
            }
        };
        rcvLeft.addOnScrollListener(leftScrollListener);

        //右侧 滑动事件
        rightScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    rlLeft.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rcvLeft.scrollBy(dx, dy);
                }
            }
        };
        rcvRight.addOnScrollListener(rightScrollListener);
    }

    @Override
    protected void initView() {
        setToolbar(toolbar);
        rcvLeft.setLayoutManager(new LinearLayoutManager(MonthLogDetailActivity.this));
        rcvRight.setLayoutManager(new LinearLayoutManager(MonthLogDetailActivity.this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        //进行表格联动
        initScrollSync();
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rlContent);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(-1);
        // The empty state is shown until showDetail reports rows.
        loadingLayout.onEmpty("暂无数据");

    }

    @Override
    protected void initData() {
        String departmentId = getIntent().getStringExtra("departmentId");
        reportMonth = getIntent().getStringExtra("reportMonth");
        deptName = getIntent().getStringExtra("deptName");
        String title = com.norvabex.baselib.utils.DateUtils.formatMonth(reportMonth) + ("月报-" + deptName);
        tv_title.setText(title);
        // The adapters are created over the still-empty list before the request goes out. Rows
        // appear only when showDetail adds them and calls notifyDataSetChanged.
        leftAdapter = new INLogLeftPointListAdapter(this, tableRows);
        rcvLeft.setAdapter(leftAdapter);
        rightAdapter = new INLogRightContentListAdapter(this, tableRows);
        rcvRight.setAdapter(rightAdapter);

        presenter.loadMonthLogDetail(reportMonth, departmentId);
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        try {
            if (rcvLeft != null) {
                rcvLeft.removeOnScrollListener(leftScrollListener);
            }
            if (rcvRight != null) {
                rcvRight.removeOnScrollListener(rightScrollListener);
            }
            leftScrollListener = null;
            rightScrollListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected MonthLogDetailPresenter createPresenter() {
        return new MonthLogDetailPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onCode(int code) {}

    @Override
    public void onComplete() {}

    @Override
    public void showDetail(GetMonthLogDetail.MonthLogDetail logDetail) {
        // Clear and addAll keep the list object the adapters hold. A null result or null table
        // data leaves it empty, and the empty state follows.
        tableRows.clear();
        if (logDetail != null && logDetail.getTableData() != null) {
            tableRows.addAll(logDetail.getTableData());
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
        if (tableRows.size() == 0) {
            loadingLayout.onEmpty("暂无数据");
        } else {
            loadingLayout.onShowData();
        }
    }


    @OnClick(R.id.tv_landscape)
    public void onViewClicked() {
        //跳转横屏页面
        Intent intent = new Intent(this, LandscapeMonthLogDetailActivity.class);
        intent.putExtra("title", com.norvabex.baselib.utils.DateUtils.formatMonth(reportMonth) + ("月报-" + deptName));
        // ArrayList is serializable, so the cast holds. The landscape screen receives a serialized
        // copy of the rows present at the time of the tap.
        intent.putExtra("tableList", (Serializable) tableRows);
        startActivity(intent);
    }
}
