/*
 * Shows one image at a time from a list passed in the intent, with tags only on device points that
 * are in warning. It lets the user switch images through a picker or open a tagged device's detail
 * screen. initData reads the list and start position and calls showCurrentImage, which sets the
 * title and image, then rebuilds the points and tags through loadPositions and buildWarnTags. The
 * fields currentImage, selectedIndex, devicePoints and tagList are shared between these steps, the
 * picker callback and the tag click listener.
 */
package com.lordevo.inspection.ui.pcm.company.device_image;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.Device;
import com.lordevo.inspection.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.views.CompanyHomeImageTagLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class DeviceImageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.rl_line_name)
    RelativeLayout rlLineName;
    @BindView(R.id.iv_tag)
    CompanyHomeImageTagLayout ivTag;
    /**
     * Always taken from imageList by index, in initData or in the picker callback.
     */
    CompanyImageList.CompanyImage currentImage;
    /**
     * Rebuilt by buildWarnTags; a tag's position in this list equals the index the tag layout
     * reports on click, which onSeeDetailClick uses to look it up.
     */
    List<CompanyHomeImageTagLayout.DeviceTag> tagList = new ArrayList<>();

    private void showCurrentImage(){
        tvLineName.setText(currentImage.getName());
        ivTag.setImage(currentImage.getUrl());
        loadPositions();
    }

    /**
     * Points are cleared and the tags are rebuilt for every image, but points are added only when
     * the image has a positions list.
     */
    private void loadPositions(){
        devicePoints.clear();
        if (currentImage.getPositions() != null){
            devicePoints.addAll(currentImage.getPositions());
        }
        buildWarnTags();
    }

    List<CompanyImageList.CompanyImage> imageList = new ArrayList<>();
    /**
     * Filled in initData in the same order as imageList, so a picker position indexes both lists.
     */
    List<String> imageNames = new ArrayList<>();
    List<CompanyImageList.DevicePoint> devicePoints = new ArrayList<>();
    /**
     * This starts at 0 and is set to the intent's position in initData, so the picker's first
     * highlight is the displayed image.
     */
    int selectedIndex = 0;

    // 只为告警中的设备点生成标签
    private void  buildWarnTags(){
        tagList.clear();
        // A failure while clearing or adding tags is printed and swallowed, so the rest of the
        // rebuild still runs and tagList keeps its new contents.
        try {
            ivTag.clearTags();
        }catch (Exception e){
            e.printStackTrace();
        }
        List<CompanyImageList.DevicePoint> warnList = new ArrayList<>();
        for (int i=0;i<devicePoints.size();i++){
            // Only points whose isWarn equals 1 get tags. For example, points with isWarn 0, 1, 1
            // give a two-entry warnList and tags with indexes 0 and 1.
            if (devicePoints.get(i).getIsWarn() == 1){
                warnList.add(devicePoints.get(i));
            }
        }
        for (int i=0;i<warnList.size();i++){
            // Each kept point is marked with abnormalStatus 1 before it becomes a tag, and the tag
            // index is its place in warnList, not in devicePoints.
            warnList.get(i).setAbnormalStatus(1);
            CompanyHomeImageTagLayout.DeviceTag tag = new CompanyHomeImageTagLayout.DeviceTag(i, warnList.get(i));
            tagList.add(tag);
        }
        try {
            // An empty tagList is not passed to addTags; the clear above has already left the
            // layout with no tags.
            if (tagList.size() != 0){
                ivTag.addTags(tagList);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_device_image;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen makes no requests and works only from the intent's list.
        return null;
    }

    @Override
    protected int getTopViewId() {
        return R.id.toolbar;
    }

    @Override
    protected void initView() {
        setupToolbar(toolbar);

        // When the layout reports that it is ready, the listener clears and re-adds whatever
        // tagList holds at that moment.
        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearTags();
            ivTag.addTags(tagList);
        });

        ivTag.setOnLayoutReadyListener(() -> {
            ivTag.clearTags();
            ivTag.addTags(tagList);
        });

        ivTag.setClickCanChangeBig(true);
        ivTag.setShowDWButton(false);

        ivTag.setOnSeeDetailClickListener(new CompanyHomeImageTagLayout.OnSeeDetailClickListener() {
            @Override
            public void onSeeDetailClick(View view, int index) {
                Device device = new Device();
                // The tag's equipId is turned into a String, and only the id and name are set
                // before the device goes to DeviceDetail3Activity under the device extra.
                device.setEquipId("" +tagList.get(index).equipId);
                device.setEquipName(tagList.get(index).equipName);
                Intent intent = new Intent(DeviceImageActivity.this, DeviceDetail3Activity.class);
                intent.putExtra("device", device);
                DeviceImageActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The caller must supply the list extra and a position inside it; position falls back to 0
        // when absent.
        int position = getIntent().getIntExtra("position",0);
        imageList = (List<CompanyImageList.CompanyImage>)getIntent().getSerializableExtra("list");
        imageNames.clear();
        for (CompanyImageList.CompanyImage image:imageList){
            imageNames.add(image.getName());
        }
        currentImage = imageList.get(position);
        selectedIndex = position;
        showCurrentImage();
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    protected void onDestroy() {
        try {
            // Release runs before super.onDestroy(); the null check covers a binding that has
            // already cleared ivTag.
            if (ivTag != null){
                ivTag.release();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @OnClick(R.id.rl_line_name)
    public void onViewClicked() {


        // Nothing to pick from a missing or empty list, so no picker opens.
        if (imageList == null || imageList.size() == 0) return;
        TimePickers.showSingleChoice(DeviceImageActivity.this,"选择平面图",imageNames,selectedIndex,new TimePickers.ItemSelectListener(){
            @Override
            public void onItemSelected(int position, String text) {
                // Storing the index makes the next picker open on this image.
                selectedIndex = position;
                tvLineName.setText(text);

                currentImage = imageList.get(selectedIndex);
                showCurrentImage();
            }
        });
    }
}
