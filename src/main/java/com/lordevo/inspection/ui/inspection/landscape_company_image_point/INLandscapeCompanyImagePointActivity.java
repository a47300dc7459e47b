/*
 * Full-screen viewer for a list of company plan images passed in through the Intent. The images
 * show as a horizontal thumbnail strip, and picking one asks the presenter for its detail, which
 * comes back through showDetail or showMessage. The plan image is drawn with one point tag per
 * point, and a tag's see-detail action opens the point detail screen. A background thread and
 * hideHandler auto-hide the toolbar five seconds after the last touch. They share the volatile
 * flags toolbarVisible, lastTouchTime and hideScheduled, and setting hideScheduled to true also
 * turns auto-hide off.
 */
package com.lordevo.inspection.ui.inspection.landscape_company_image_point;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.CompanyHomeImageListAdapter;
import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.inspection.ui.inspection.home_point_detail.INHomePointDetailLandscapeActivity;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.views.INCompanyImagePointTagLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

public class INLandscapeCompanyImagePointActivity extends BaseActivity<LandscapeCompanyImagePointContract.View, LandscapeCompanyImagePointPresenter> implements LandscapeCompanyImagePointContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;

    @BindView(R.id.iv_tag)
    INCompanyImagePointTagLayout imageTag;

    CompanyHomeImageListAdapter adapter;

    /**
     * Replaced in initData by the "list" extra, so it can become null when that extra is absent.
     */
    List<CompanyImageList.CompanyImage> images = new ArrayList<>();
    List<INCompanyImagePointTagLayout.PointTag> tags = new ArrayList<>();

    /**
     * Index in images of the checked item; it starts from the "position" extra, which defaults to
     * 0.
     */
    int position = 0;

    /**
     * Last detail received, or null; onSeeDetailClick reads its points by tag index.
     */
    GetINCompanyImageDetail.INCompanyImageDetail detail;

    /**
     * The three fields below are read by the watcher thread and written on the main thread, which
     * is why the flags are volatile.
     */
    Thread thread;
    volatile boolean toolbarVisible = true;
    volatile long lastTouchTime = 0;

    DefaultLoadingLayout loadingLayout;

    /**
     * The watcher posts a hide only while this is false. It is set before posting so each
     * five-second window sends one message, and it is cleared by the handler or by the first
     * showDetail.
     */
    private volatile boolean hideScheduled = false;

    // 是否是首次加载详情
    private boolean firstLoad = true;

    /**
     * Built during activity construction on the main thread, so it handles messages there. Message
     * 1 hides a still-visible toolbar, then clears hideScheduled so a later window can schedule
     * again.
     */
    private volatile Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                if (toolbarVisible) {
                    toolbarVisible = false;
                    toolbar.setVisibility(View.GONE);
                }
                hideScheduled = false;
            }
        }
    };


    /**
     * The result arrives asynchronously through showDetail on success, or showMessage on failure.
     */
    private void selectImage(String id) {
        presenter.loadDetail(id);
    }


    /**
     * Scales to a 375-unit shorter side. Example: a 1334x750 screen gives scale 750/375 = 2.0,
     * width 667, height 375 and a dpi argument of 320.
     */
    @Override
    public Resources getResources() {
        //按较短边 375 适配
        float scale = Math.min(AutoSizeConfig.getInstance().getScreenWidth(), AutoSizeConfig.getInstance().getScreenHeight()) * 1.0f / 375;
        Resources resources = super.getResources();
        int width = (int) (AutoSizeConfig.getInstance().getScreenWidth() / scale);
        int height = (int) (AutoSizeConfig.getInstance().getScreenHeight() / scale);

        adaptDensity(resources, scale, (int) (160 * scale), scale);
        applyScreenSize(resources,width,height);

        return resources;
    }

    @Override
    protected void initView() {
        setupToolbar(toolbar);
        rcvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        imageTag.setShowDWButton(true);

        imageTag.setOnLayoutReadyListener(() -> {});
        imageTag.setOnIconClickListener(new INCompanyImagePointTagLayout.OnIconClickListener() {
            @Override
            public void onIconClick(View v, boolean checked) {

            }
        });
        // Tapping the plan toggles the toolbar. Showing it restarts the five-second count, while
        // hiding it leaves hideScheduled as it is.
        imageTag.setOnImageClickListener(new INCompanyImagePointTagLayout.OnImageClickListener() {
            @Override
            public void onImageClick() {
                if (!toolbarVisible) {
                    // 仅在显示时重置计时器
                    // 即使显示后也要再停留5秒以上才隐藏
                    lastTouchTime = System.currentTimeMillis();
                    toolbar.setVisibility(View.VISIBLE);
                    toolbarVisible = true;
                } else {
                    toolbar.setVisibility(View.GONE);
                    toolbarVisible = false;
                }
            }
        });

        // Starts the count at setup, so the toolbar hides five seconds after opening unless
        // hideScheduled has been set.
        lastTouchTime = System.currentTimeMillis();
        // Loops until onDestroy interrupts it. Copying hideHandler to a local lets the null check
        // and the send use the same reference, since onDestroy nulls the field.
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // toolbar 显示超过 5 秒后通知 handler 隐藏
                while (!Thread.currentThread().isInterrupted()) {
                    Handler handler = hideHandler;
                    if (toolbarVisible && !hideScheduled && System.currentTimeMillis() - lastTouchTime >= 5000 && handler != null) {
                        hideScheduled = true;
                        handler.sendEmptyMessage(1);
                    }
                }

            }
        });
        thread.start();

        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, imageTag);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
    }

    @Override
    protected void initData() {

        images = (List<CompanyImageList.CompanyImage>) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position", 0);

        rcvImage.setAdapter(adapter = new CompanyHomeImageListAdapter(this, images));
        // Every tap on a thumbnail, even on the current one, refreshes lastTouchTime and postpones
        // auto-hide.
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                lastTouchTime = System.currentTimeMillis();
                // 如果选择的就是当前这一个，不处理
                if (images.get(pos).isCheck()) {
                    return;
                }

                position = pos;

                String id = images.get(pos).getId();
                // Checks each item whose id equals the chosen one. TextUtils.equals treats two
                // null ids as equal, so duplicate or null ids would all be checked.
                for (CompanyImageList.CompanyImage image : images) {
                    image.setCheck(TextUtils.equals(id, image.getId()));
                }
                adapter.notifyDataSetChanged();

                selectImage(id);
            }
        });

        // p indexes detail.getPoints(), matching the index i given to each PointTag in
        // setPointTags. The flag makes onResume show the toolbar again.
        imageTag.setOnSeeDetailClickListener(new INCompanyImagePointTagLayout.OnSeeDetailClickListener() {
            @Override
            public void onSeeDetailClick(View v, int p) {
                GetINCompanyImageDetail.INCompanyImagePoint companyImagePoint = detail.getPoints().get(p);
                returningFromDetail = true;
                Intent intent = new Intent(INLandscapeCompanyImagePointActivity.this, INHomePointDetailLandscapeActivity.class);
                intent.putExtra("mPointId", companyImagePoint.getId());
                startActivity(intent);
            }
        });

        // With a null or empty list, hideScheduled stays true because showDetail is never reached,
        // so the toolbar never auto-hides on the empty screen.
        if (images != null) {
            if (images.size() > 0) {
                loadingLayout.onShowData();
                images.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
                // Lets the first showDetail or showMessage decide whether auto-hide stays on.
                firstLoad = true;
                selectImage(images.get(this.position).getId());
            } else {
                hideScheduled = true;
                loadingLayout.onEmpty("暂无平面图");
            }
        } else {
            hideScheduled = true;
            loadingLayout.onEmpty("暂无平面图");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_landscape_company_image;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Android requires requestWindowFeature before any content is added, so both window calls
        // come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected LandscapeCompanyImagePointPresenter createPresenter() {
        return new LandscapeCompanyImagePointPresenter(this);
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        // Interrupting ends the watcher loop. Removing queued messages and nulling the handler
        // stops a pending or late hide from touching the toolbar after destroy.
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }

        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
            hideHandler = null;
        }
        imageTag.release();

        super.onDestroy();
    }

    /**
     * Set by the see-detail click and consumed once by onResume.
     */
    private boolean returningFromDetail = false;

    @Override
    protected void onResume() {
        super.onResume();
        // On return from point detail, the toolbar shows and the five-second count restarts;
        // hideScheduled is not changed.
        if (returningFromDetail) {
            returningFromDetail = false;
            lastTouchTime = System.currentTimeMillis();
            toolbarVisible = true;
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always clears the old tags first, so null points leave the plan bare. Tag i wraps points[i].
     * Exceptions from the tag layout are printed, not thrown, and addTags is skipped when there
     * are no points.
     */
    private void setPointTags(List<GetINCompanyImageDetail.INCompanyImagePoint> points) {
        tags.clear();
        try {
            imageTag.clearTags();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (points == null) {
            return;
        }

        for (int i = 0; i < points.size(); i++) {
            GetINCompanyImageDetail.INCompanyImagePoint point = points.get(i);
            INCompanyImagePointTagLayout.PointTag tag = new INCompanyImagePointTagLayout.PointTag(i, point);
            tags.add(tag);
        }
        try {
            if(tags.size()!=0){
                imageTag.addTags(tags);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDetail(GetINCompanyImageDetail.INCompanyImageDetail detailItem) {
        // 首次加载成功：恢复自动隐藏
        if (firstLoad) {
            firstLoad = false;
            hideScheduled = false;
        }
        detail = detailItem;
        // A null detail clears the tags but leaves the previously set image in place.
        if (detail != null) {
            imageTag.setImage(detail.getFlatImage());
            setPointTags(detail.getPoints());
        } else {
            tags.clear();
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
        // 首次加载失败：取消自动隐藏并显示 toolbar
        if (firstLoad) {
            firstLoad = false;
            hideScheduled = true;
            lastTouchTime = System.currentTimeMillis();
            toolbarVisible = true;
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessageRes(int resId) {

    }

    @Override
    public void hideMessage() {

    }
}
