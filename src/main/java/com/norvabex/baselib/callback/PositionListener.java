/*
 * Callback that reports a single integer position to its listener.
 */
package com.norvabex.baselib.callback;

public interface PositionListener {

    void onPosition(int position);

}
