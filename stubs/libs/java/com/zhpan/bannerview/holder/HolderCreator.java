/*
 * Stand-in for BannerViewPager's HolderCreator: makes the holder of each page.
 */
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
