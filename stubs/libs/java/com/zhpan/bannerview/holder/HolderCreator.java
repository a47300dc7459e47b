package com.zhpan.bannerview.holder;

/** Stand-in for BannerViewPager's HolderCreator: makes the holder of each page. */
public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
