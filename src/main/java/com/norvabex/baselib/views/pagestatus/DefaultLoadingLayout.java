/*
 * Inflates the loading, empty and error views that the parent layout switches between, and keeps
 * their icon, text and button children so callers can change them. The message setters write the
 * text first and then call the parent's switch, so a state appears already filled.
 */
package com.norvabex.baselib.views.pagestatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvabex.baselib.R;

/**
 * The page states of the base library's layouts: a spinner; an icon and a message with a reload
 * button; a message with a reload button.
 */
public class DefaultLoadingLayout extends SmartLoadingLayout {

    private final ImageView emptyIcon;
    private final TextView emptyText;
    private final View emptyButton;
    private final TextView errorText;
    private final View errorButton;

    public DefaultLoadingLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, because the parent's wrap adds these views itself; wrap has
        // to run after this constructor, since it adds whatever these three fields hold.
        loadingView = inflater.inflate(R.layout.baselib_page_loading, this, false);
        emptyView = inflater.inflate(R.layout.baselib_page_empty, this, false);
        errorView = inflater.inflate(R.layout.baselib_page_error, this, false);
        emptyIcon = emptyView.findViewById(R.id.iv_page_empty);
        emptyText = emptyView.findViewById(R.id.tv_page_empty);
        emptyButton = emptyView.findViewById(R.id.btn_page_empty);
        errorText = errorView.findViewById(R.id.tv_page_error);
        errorButton = errorView.findViewById(R.id.btn_page_error);
    }

    public void onEmpty(String message) {
        // The text is set before switching, so the empty state never shows the previous message.
        emptyText.setText(message);
        onEmpty();
    }

    public void onError(String message) {
        errorText.setText(message);
        onError();
    }

    /**
     * Only the error button gets a listener here; the empty button can only be hidden.
     */
    public void setErrorButtonListener(View.OnClickListener listener) {
        errorButton.setOnClickListener(listener);
    }

    public void hideEmptyAgreen() {
        emptyButton.setVisibility(GONE);
    }

    public void hideErrorButton() {
        errorButton.setVisibility(GONE);
    }

    /**
     * The colour behind the empty state.
     */
    public void replaceEmptyBg(int color) {
        emptyView.setBackgroundColor(color);
    }

    public void replaceEmptyIcon(int resId) {
        emptyIcon.setImageResource(resId);
    }
}
