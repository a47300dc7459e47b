/*
 * Shows a full-screen viewer for a list of images passed in through the Intent. A horizontal strip
 * lists the images, and the checked one is drawn in the tag layout with its device points as tags.
 * Tapping a tag's detail button opens DeviceDetail3Activity for that device. A background thread
 * polls the time of the last interaction and posts message 1 to hideHandler, which hides the
 * toolbar on the main thread. Tapping the image toggles the toolbar by hand. The flags shared by
 * the two threads are volatile, and onDestroy stops the thread and drops any queued messages.
 */
package com.lordevo.inspection.ui.pcm.company.landscape_company_image;

import android.content.Intent;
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
import com.lordevo.inspection.bean.Device;
import com.lordevo.inspection.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.lordevo.inspection.views.CompanyHomeImageTagLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LandscapeCompanyImageActivity extends BaseActivity<LandscapeCompanyImageContract.Presenter, LandscapeCompanyImagePresenter> implements
        LandscapeCompanyImageContract.Presenter {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_image)
    RecyclerView rcvImage;
    @BindView(R.id.iv_tag)
    CompanyHomeImageTagLayout imageTag;

    CompanyHomeImageListAdapter adapter;
    List<CompanyImageList.CompanyImage> images = new ArrayList<>();
    List<CompanyHomeImageTagLayout.DeviceTag> tagPoints = new ArrayList<>();

    int currentPosition = 0;
    /**
     * toolbarVisible and lastInteractionTime are written on the main thread and read by the
     * polling thread, so they are volatile.
     */
    volatile boolean toolbarVisible = true;
    volatile long lastInteractionTime = 0;
    private volatile Handler hideHandler;
    /**
     * Set by the poller when it queues a hide, and cleared only by the handler, so at most one
     * hide message is pending at a time.
     */
    private volatile boolean hidePending = false;
    Thread loadThread;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_landscape_company_image;
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        rcvImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageTag.setClickCanChangeBig(true);
        imageTag.setShowDWButton(true);
        // Created on the main thread during initView, so handleMessage runs there and touching the
        // toolbar is allowed.
        hideHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 1) {
                    if (toolbarVisible) {
                        toolbarVisible = false;
                        toolbar.setVisibility(View.GONE);
                    }
                    // Cleared even if the toolbar was already hidden, so the poller can queue
                    // again once the toolbar is shown.
                    hidePending = false;
                }
            }
        };
        imageTag.setOnImageClickListener(new CompanyHomeImageTagLayout.ImageClickListener() {
            @Override
            public void onImageClick() {
                // Showing the toolbar restarts the 5-second countdown from this tap; hiding it
                // does not touch the timestamp.
                if (!toolbarVisible) {
                    lastInteractionTime = System.currentTimeMillis();
                    toolbar.setVisibility(View.VISIBLE);
                    toolbarVisible = true;
                } else {
                    toolbar.setVisibility(View.GONE);
                    toolbarVisible = false;
                }
            }
        });
        lastInteractionTime = System.currentTimeMillis();
            // Hides the toolbar once 5 seconds have passed without interaction
            loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The loop ends only when onDestroy interrupts the thread.
                    while (!Thread.currentThread().isInterrupted()) {
                        if (toolbarVisible && !hidePending) {
                            // Example: with lastInteractionTime at 10000 and the clock at 15000,
                            // the difference is 5000, so a hide is queued.
                            if (System.currentTimeMillis() - lastInteractionTime >= 5000) {
                                // The handler is read into a local, so onDestroy nulling the field
                                // between the check and the send cannot cause a
                                // NullPointerException.
                                Handler handler = hideHandler;
                                if (handler != null) {
                                    hidePending = true;
                                    handler.sendEmptyMessage(1);
                                }
                            }
                        }
                    }
                }
            });
            loadThread.start();

    }

    @Override
    protected void initData() {
        // The image list and the start index come from the "list" and "position" extras; the index
        // defaults to 0.
        images = (List<CompanyImageList.CompanyImage>) getIntent().getSerializableExtra("list");
        currentPosition = getIntent().getIntExtra("position", 0);
        adapter = new CompanyHomeImageListAdapter(this, images);
        rcvImage.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                lastInteractionTime = System.currentTimeMillis();
                // Tapping the already-checked image only refreshes the interaction time.
                if (images.get(position).isCheck()) {
                    return;
                }
                currentPosition = position;
                String id = images.get(position).getId();
                // Every image whose id equals the tapped one's is checked, so duplicate ids would
                // all show as selected.
                for (CompanyImageList.CompanyImage image : images) {
                    image.setCheck(TextUtils.equals(id, image.getId()));
                }
                adapter.notifyDataSetChanged();
                imageTag.setImage(images.get(position).getUrl());
                showDevicePoints(images.get(position).getPositions());
            }
        });
        imageTag.setOnSeeDetailClickListener(new CompanyHomeImageTagLayout.OnSeeDetailClickListener() {
            @Override
            public void onSeeDetailClick(View v, int position) {
                Device device = new Device();
                // The position indexes tagPoints, which holds the current image's points in order;
                // equipId is turned into a String by concatenation.
                device.setEquipId(tagPoints.get(position).equipId + "");
                device.setEquipName(tagPoints.get(position).equipName);
                Intent intent = new Intent(LandscapeCompanyImageActivity.this, DeviceDetail3Activity.class);
                intent.putExtra("device", device);
                startActivity(intent);
            }
        });
        // With a null or empty list, nothing is preselected and the tag layout keeps no image.
        if (images == null || images.size() == 0) {
            return;
        }
        images.get(currentPosition).setCheck(true);
        adapter.notifyDataSetChanged();
        imageTag.setImage(images.get(currentPosition).getUrl());
        showDevicePoints(images.get(currentPosition).getPositions());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is added, so the title and fullscreen
        // settings come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    protected int getTopViewId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        // The poller is stopped first, then queued hide messages are dropped, so no hide reaches
        // the toolbar after teardown.
        if (loadThread != null) {
            loadThread.interrupt();
            loadThread = null;
        }
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
            hideHandler = null;
        }
        imageTag.release();
        super.onDestroy();

    }

    /**
     * The message callbacks from the contract do nothing on this screen.
     */
    @Override
    public void showMessageRes(int resId) {

    }

    @Override
    protected LandscapeCompanyImagePresenter createPresenter() {
        return new LandscapeCompanyImagePresenter(this);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideMessage() {

    }

    /**
     * Rebuilds tagPoints from points, giving each tag its list index i, so onSeeDetailClick's
     * position maps back to the same point.
     */
    private void showDevicePoints(List<CompanyImageList.DevicePoint> points) {
        tagPoints.clear();
        try {
            // Errors from the tag layout are printed rather than thrown, so a failed clear still
            // lets the new tags be added.
            imageTag.clearTags();//清除现有标签
        } catch (Exception e) {
            e.printStackTrace();
        }
        // tagPoints and the tags are cleared before this check, so an image with null points shows
        // no tags.
        if (points == null) {
            return;
        }
        for (int i = 0; i < points.size(); i++) {
            CompanyHomeImageTagLayout.DeviceTag deviceTag = new CompanyHomeImageTagLayout.DeviceTag(i, points.get(i));
            tagPoints.add(deviceTag);
        }
        try {
            if (tagPoints.size() != 0) {
                imageTag.addTags(tagPoints);//展示标签
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
