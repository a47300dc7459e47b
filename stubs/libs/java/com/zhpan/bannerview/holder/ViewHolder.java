/*
 * Stand-in for BannerViewPager's ViewHolder: the layout of a page and how data fills it.
 */
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
