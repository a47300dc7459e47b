/*
 * Shows a swipeable set of company images in a ViewPager. The pager asks instantiateItem for each
 * page as needed; that method inflates the page, loads its picture and returns the page view
 * itself as the page key. isViewFromObject and destroyItem both rely on that key being the view,
 * so the pager can match and remove pages.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.CompanyImageList;
import com.norvabex.baselib.utils.ImageLoader;

import java.util.List;

public class CompanyImagePagerAdapter extends PagerAdapter {
    private Activity activity;
    private List<CompanyImageList.CompanyImage> images;

    public CompanyImagePagerAdapter(Activity activity, List<CompanyImageList.CompanyImage> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never calls instantiateItem, which
        // indexes the list directly.
        return images == null ? 0 : images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_vp_alert_company_image, null);

        ImageView iv_image = view.findViewById(R.id.iv_image);
        // A page whose URL is null or empty is still added, but no image is loaded into it.
        if (!TextUtils.isEmpty(images.get(position).getUrl())) {
            ImageLoader.with(activity).load(images.get(position).getUrl()).into(iv_image);

            iv_image.setOnClickListener(v -> {
            });
        }

        // The view is both added to the container and returned as the key, which is why
        // isViewFromObject can compare by identity and destroyItem can cast the key back to View.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
