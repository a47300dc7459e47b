package com.norvabex.baselib.views.pagestatus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Takes the place of a content view in its parent and shows either the content or one of the
 * page states over it: loading, empty or error.
 */
public abstract class SmartLoadingLayout extends FrameLayout {

    protected View contentView;
    protected View loadingView;
    protected View emptyView;
    protected View errorView;

    protected SmartLoadingLayout(Context context) {
        super(context);
    }

    /**
     * Wraps contentView where it stands (a refresh layout's content is handed back to it) and
     * starts by showing the content.
     */
    public static DefaultLoadingLayout createDefaultLayout(Context context, View contentView) {
        DefaultLoadingLayout layout = new DefaultLoadingLayout(context);
        layout.wrap(contentView);
        return layout;
    }

    protected void wrap(View content) {
        contentView = content;
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (parent instanceof RefreshLayout) {
                ((RefreshLayout) parent).setRefreshContent(this);
            } else {
                parent.addView(this, index, params);
            }
        } else {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (View state : new View[]{loadingView, emptyView, errorView}) {
            addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(contentView);
    }

    private void show(View shown) {
        for (View view : new View[]{contentView, loadingView, emptyView, errorView}) {
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
    }

    public void onLoading() {
        show(loadingView);
    }

    public void onShowData() {
        show(contentView);
    }

    protected void onEmpty() {
        show(emptyView);
    }

    protected void onError() {
        show(errorView);
    }
}
