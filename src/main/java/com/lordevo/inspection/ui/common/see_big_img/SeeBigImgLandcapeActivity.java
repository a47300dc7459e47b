/*
 * A second version of the big-image viewer that behaves like SeeBigImgActivity, with the same
 * extras, launch helpers, adapter, counter listener and cleanup. It also overrides getResources to
 * rescale display metrics to a 375-unit reference on the shorter screen side. Data flows from
 * startWithImages or startWithPath through the Intent into imageList. From there ImagePagerAdapter
 * turns each entry into a PhotoView, and PageChangeListener rewrites the "current/total" counter
 * from the same list.
 */
package com.lordevo.inspection.ui.common.see_big_img;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.UploadFileInfo;
import uk.co.senab.photoview.PhotoView;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.utils.ImageLoader;
import com.norvabex.baselib.views.PhotoViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 看大图
 */

public class SeeBigImgLandcapeActivity extends BaseActivity {

    /**
     * Assigned by SeeBigImgLandcapeActivity_ViewBinding from the same layout ids that
     * SeeBigImgActivity uses.
     */
    @BindView(R.id.toolbar)
    Toolbar index_toolbar;
    @BindView(R.id.vp_pic)
    PhotoViewPager vp_pic;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Zero-based start page; the shared list below is read lazily by the adapter and listener.
     */
    int currentPosition = 0;
    List<UploadFileInfo> imageList = new ArrayList<>();
    /**
     * This runs on every resource lookup. It computes scaleH as the shorter screen side divided by
     * 375. For a 1080x1920 screen that is 2.88, giving w=375, h=666 and s=(int)460.8=460. Rotated
     * to 1920x1080 it gives w=666 and h=375. So the shorter side always maps to 375 units in
     * either orientation. scaleH and s go to setDensity, and w and h go to setScreenSizeDp.
     */
    @Override
    public Resources getResources() {
        float scaleH = Math.min(AutoSizeConfig.getInstance().getScreenWidth(), AutoSizeConfig.getInstance().getScreenHeight()) * 1f / 375;
        Resources resources = super.getResources();
        int w = (int) (AutoSizeConfig.getInstance().getScreenWidth()/scaleH);
        int h = (int) (AutoSizeConfig.getInstance().getScreenHeight()/scaleH);
        int s = (int) (160*scaleH);
        setDensity(resources, scaleH, s, scaleH);
        setScreenSizeDp(resources, w, h);
        return resources;
    }
    @Override
    protected int getLayoutId() {
        // This uses the same layout as SeeBigImgActivity, so the ids bound below must exist in it.
        return R.layout.ac_see_big_img;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        initToolbar(index_toolbar);

    }

    @Override
    protected void initData() {
        currentPosition = getIntent().getIntExtra("position", 0);
        // Unchecked cast of the list stored by startWithImages; a missing extra yields null and
        // sends control to the path branch.
        imageList = (List<UploadFileInfo>) getIntent().getSerializableExtra("imglist");
        String path = getIntent().getStringExtra("path");
        // If both extras are present, the list wins and the path is ignored.
        if(imageList != null){
            vp_pic.setAdapter(new ImagePagerAdapter());
            vp_pic.setCurrentItem(currentPosition);
            tv_num.setText((currentPosition + 1) + "/" + imageList.size());
            vp_pic.setOnPageChangeListener(new PageChangeListener());
        }else if(path != null){
            // A lone path becomes a one-item list with only ossName set, so the adapter needs no
            // separate case.
            imageList = new ArrayList<>();
            UploadFileInfo uploadFileInfo = new UploadFileInfo();
            uploadFileInfo.setOssName(path);
            imageList.add(uploadFileInfo);
            vp_pic.setAdapter(new ImagePagerAdapter());
            vp_pic.setCurrentItem(currentPosition);
            tv_num.setText((currentPosition + 1) + "/" + imageList.size());
        }
    }

    /**
     * Targets this class instead of SeeBigImgActivity; the list must be Serializable at runtime
     * for the cast to succeed.
     */
    public static void startWithImages(Activity activity, int position, List<UploadFileInfo> imageList) {
        Intent intent = new Intent(activity, SeeBigImgLandcapeActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("imglist", (Serializable) imageList);
        ContextCompat.startActivity(activity, intent, null);
    }
    public static void startWithPath(Activity activity, int position, String path) {
        Intent intent = new Intent(activity, SeeBigImgLandcapeActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("path", path);
        ContextCompat.startActivity(activity, intent, null);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Converts the zero-based index to a one-based label, so index 2 of 5 reads "3/5".
            tv_num.setText((position + 1) + "/" + imageList.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Reports zero pages when no list was set.
            return imageList == null ? 0 : imageList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView imageView = new PhotoView(SeeBigImgLandcapeActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Pages with a null or empty ossName stay blank but are still added, keeping page and
            // list indices aligned.
            if(!TextUtils.isEmpty(imageList.get(position).getOssName())){
                ImageLoader.with(SeeBigImgLandcapeActivity.this)
                        .load(imageList.get(position).getOssName())
                        .into(imageView);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because instantiateItem returns the added view as its key.
            return view == object;
        }
    }
    @Override
    protected void onDestroy() {
        // A failure here is printed, not rethrown, so super.onDestroy still runs.
        try {
            if(vp_pic != null){
                imageList.clear();
                vp_pic.clearOnPageChangeListeners();
                vp_pic = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
