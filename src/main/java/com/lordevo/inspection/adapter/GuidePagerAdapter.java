/*
 * Supplies a ViewPager with one page per drawable resource id: each page inflates a layout with a
 * single image view, loads that resource into it and adds the page to the pager's container. The
 * inflated view is the key object for its page, so isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lordevo.inspection.R;
import com.norvabex.baselib.utils.ImageLoader;

public class GuidePagerAdapter extends PagerAdapter {
    private Activity activity;
    /**
     * Drawable resource ids, one per page, in display order.
     */
    private int[]imageResources;

    public GuidePagerAdapter(Activity activity, int[] imageResources) {
        this.activity = activity;
        this.imageResources = imageResources;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null array gives zero pages.
        return imageResources == null?0:imageResources.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with a null parent, so the layout's root params are not applied; the view is
        // attached to the container below.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_vp_guide_image,null);
        ImageView iv_guide = view.findViewById(R.id.iv_guide);
        ImageLoader.with(activity)
                .loadResource(imageResources[position])
                .setOption(true)
                .into(iv_guide);
        // Adding before returning is required: the pager expects instantiateItem to place the page
        // in the container itself.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
