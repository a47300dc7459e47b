/*
 * Callback receiving the long-pressed view and its position in a list.
 */
package com.norvabex.baselib.callback;

import android.view.View;

public interface ItemLongClickListener {
    void onItemLongClick(View view, int position);
}
