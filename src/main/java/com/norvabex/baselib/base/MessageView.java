/*
 * Contract for showing a message, by resource id or by text, and for hiding it.
 */
package com.norvabex.baselib.base;

public interface MessageView {

    void showMessageRes(int resId);

    void showMessage(String message);

    void hideMessage();

}
