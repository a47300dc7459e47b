/*
 * Shows a month report's table in fullscreen, using rows that the calling screen passes in the
 * launch intent rather than loading them from the network. A left list and a right list share one
 * row list and one vertical position, and the right list sits inside a horizontal scroll
 * container. initView sets up the layout managers, the scroll sync and the loading/empty overlay.
 * initData then builds the adapters and picks empty or data state. onDestroy detaches the two
 * scroll listeners that initScrollSync attached.
 */
package com.lordevo.inspection.ui.inspection.log_detail;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INLogLeftPointListAdapter;
import com.lordevo.inspection.adapter.INLogRightContentListAdapter;
import com.lordevo.inspection.bean.in_bean.GetMonthLogDetail;
import com.lordevo.inspection.views.TouchHorizontalScrollView;
import com.lordevo.inspection.views.TouchRelativeLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.List;

public class LandscapeMonthLogDetailActivity extends BaseActivity {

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
    /**
     * Both adapters are built in initData over the same row list, so row i on the left lines up
     * with row i on the right.
     */
    INLogLeftPointListAdapter leftAdapter;
    INLogRightContentListAdapter rightAdapter;
    @BindView(R.id.rl_left)
    TouchRelativeLayout rlLeft;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Overlay over rlContent that switches between the empty view and the data; it is created in
     * initView and must exist before initData uses it.
     */
    DefaultLoadingLayout loadingLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_landscape_month_log_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Listeners are kept in fields so that onDestroy can remove the same instances it added.
     */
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

                // Marks the horizontal container as intercepting while the left list is scrolling
                // and not intercepting once it goes idle.
                try {
                    horizontalScrollview.setIntercept(newState != RecyclerView.SCROLL_STATE_IDLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only a scroll driven by this list is mirrored. scrollBy does not move the other
                // list out of the idle state, so its own listener skips the echo and the two lists
                // never bounce scrolls back and forth.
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
                    // Same rule, mirrored: the left container intercepts while the right list is
                    // moving.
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The fullscreen flags and the no-title request come before super.onCreate. Android only
        // accepts window feature requests before content is set on the window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setToolbar(toolbar);

        rcvLeft.setLayoutManager(new LinearLayoutManager(LandscapeMonthLogDetailActivity.this));
        // Horizontal scrolling of the right table belongs to the surrounding horizontal scroll
        // view. Turning it off here leaves this list vertical only, so its dx stays zero when it
        // is mirrored onto the left list.
        rcvRight.setLayoutManager(new LinearLayoutManager(LandscapeMonthLogDetailActivity.this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        //滑动初始化
        initScrollSync();
        // The overlay starts in the empty state, and initData replaces that state once the rows
        // are known.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rlContent);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_in_no_data);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyBg(-1);
        loadingLayout.onEmpty("暂无数据");


    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        // The list arrives through Java serialization from the portrait screen. If the extra is
        // absent, tableRows is null.
        List<GetMonthLogDetail.MonthLogDetailTable> tableRows = (List<GetMonthLogDetail.MonthLogDetailTable>) getIntent().getSerializableExtra("tableList");
        leftAdapter = new INLogLeftPointListAdapter(this, tableRows);
        rcvLeft.setAdapter(leftAdapter);
        rightAdapter = new INLogRightContentListAdapter(this, tableRows);
        rcvRight.setAdapter(rightAdapter);
        tv_title.setText(title);
        // A missing list and an empty list both show the empty state. Only a list with at least
        // one row reveals the table.
        if (tableRows == null) {
            loadingLayout.onEmpty("暂无数据");
        } else if (tableRows.size() == 0) {
            loadingLayout.onEmpty("暂无数据");
        } else {
            loadingLayout.onShowData();
        }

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
    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Each view is null-checked before removal. The fields are then cleared so the anonymous
        // listeners no longer hold this activity.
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
}
