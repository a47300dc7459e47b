/*
 * Connects FeedBackActivity's annotated fields to views found under a root view and attaches a
 * click listener on the post button that calls onViewClicked. The one-argument constructor uses
 * the window's decor view as that root, and unbind undoes both the field assignments and the
 * listener.
 */
package com.lordevo.inspection.ui.common.feedback;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordevo.inspection.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View viewTvPost;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
        // Keeping the button reference lets unbind detach the listener after the activity's fields
        // have been cleared.
        viewTvPost = view;
        // The debouncing listener drops repeat clicks in quick succession, so a double tap does
        // not submit the feedback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = this.target;
        // The target is nulled right after this check, so a second unbind call fails here instead
        // of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etInfo = null;
        target.etContact = null;

        viewTvPost.setOnClickListener(null);
        viewTvPost = null;
    }
}
