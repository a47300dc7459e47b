/*
 * Shows a plan image fitted and centred in the view, with marker views floated over it, each
 * placed by its fractional position on the drawn image. setImage loads the picture through Glide
 * and, once it is ready, forces a new layout and tells the listener. onLayout then maps the
 * drawable's bounds through the image matrix and moves every tag so its dot centre lands on its
 * point. Tags live both in tagLayer and in the tagViews list, and the helpers below reach a tag's
 * parts by child index, so they depend on the structure addTag builds.
 */
package com.lordevo.inspection.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * 平面图加标注点：图片按比例居中显示，标注点按相对图片宽高的比例（0-1）定位。
 * 每个标注由气泡（名称、可选的“查看详情”）和下方的圆点组成，圆点中心落在标注位置。
 */
public class TagImageLayout extends FrameLayout {

    final ImageView imageView;
    private final FrameLayout tagLayer;
    private final TextView dwButton;
    /**
     * Same tags as tagLayer holds, in adding order; addTag and clearTags keep the two in step.
     */
    private final List<View> tagViews = new ArrayList<>();
    private OnLayoutReadyListener layoutReadyListener;
    private final float density;

    TagImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> onImageClicked());
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tagLayer = new FrameLayout(context);
        addView(tagLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dwButton = new TextView(context);
        dwButton.setText("定位");
        dwButton.setTextColor(Color.WHITE);
        dwButton.setTextSize(12);
        dwButton.setPadding(dp(10), dp(4), dp(10), dp(4));
        dwButton.setBackground(round(0x99000000, dp(12)));
        dwButton.setVisibility(GONE);
        dwButton.setOnClickListener(v -> onDWClicked());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(dp(8), dp(8), dp(8), dp(8));
        addView(dwButton, lp);
    }

    int dp(float dp) {
        // Rounds to the nearest pixel: at density 2.75, dp(14) is 38.5 + 0.5, which truncates to
        // 39.
        return (int) (dp * density + 0.5f);
    }

    private static GradientDrawable round(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 加载平面图；加载完成并布局后回调 OnLayoutReadyListener
     */
    public void setImage(String url) {
        Glide.with(getContext().getApplicationContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Posted so it runs after Glide has put the drawable into imageView, which
                // onLayout needs for its image bounds.
                post(() -> {
                    requestLayout();
                    if (layoutReadyListener != null) {
                        layoutReadyListener.onLayoutReady();
                    }
                });
                // Returning false lets Glide go on and set the resource on the target.
                return false;
            }
        }).into(imageView);
    }

    public void setOnLayoutReadyListener(OnLayoutReadyListener listener) {
        this.layoutReadyListener = listener;
    }

    public void setShowDWButton(boolean show) {
        dwButton.setVisibility(show ? VISIBLE : GONE);
    }

    public void release() {
        // Cancels a load still in flight and frees the image; with the listener dropped, a posted
        // ready callback finds nothing to call.
        Glide.with(getContext().getApplicationContext()).clear(imageView);
        layoutReadyListener = null;
    }

    void onImageClicked() {
    }

    void onDWClicked() {
    }

    /**
     * 新建标注：气泡默认收起
     */
    View addTag(String name, boolean withDetail, int color, float x, float y) {
        LinearLayout tag = new LinearLayout(getContext());
        tag.setOrientation(LinearLayout.VERTICAL);
        tag.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout bubble = new LinearLayout(getContext());
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setPadding(dp(8), dp(4), dp(8), dp(4));
        bubble.setBackground(round(Color.WHITE, dp(4)));
        bubble.setVisibility(GONE);
        TextView nameView = new TextView(getContext());
        nameView.setText(name);
        nameView.setTextColor(0xFF333333);
        nameView.setTextSize(12);
        bubble.addView(nameView);
        TextView detail = new TextView(getContext());
        detail.setText("查看详情");
        detail.setTextColor(0xFF0C73FF);
        detail.setTextSize(12);
        detail.setVisibility(withDetail ? VISIBLE : GONE);
        bubble.addView(detail);
        tag.addView(bubble);
        View icon = new View(getContext());
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setStroke(dp(2), Color.WHITE);
        icon.setBackground(dot);
        tag.addView(icon, new LinearLayout.LayoutParams(dp(14), dp(14)));
        // The fractional point (0 to 1 of the drawn image's width and height) travels with the
        // view for onLayout.
        tag.setTag(com.lordevo.inspection.R.id.tag_position, new float[]{x, y});
        // Added with no offset; its real place is set through setX and setY in onLayout.
        tagLayer.addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tagViews.add(tag);
        return tag;
    }

    List<View> tagViews() {
        return tagViews;
    }

    View iconOf(View tag) {
        // Child 1 is the dot and child 0 the bubble, as built in addTag.
        return ((ViewGroup) tag).getChildAt(1);
    }

    View detailOf(View tag) {
        // The detail text is the bubble's second child.
        return ((ViewGroup) ((ViewGroup) tag).getChildAt(0)).getChildAt(1);
    }

    boolean isExpanded(View tag) {
        return ((ViewGroup) tag).getChildAt(0).getVisibility() == VISIBLE;
    }

    void setExpanded(View tag, boolean expanded) {
        ((ViewGroup) tag).getChildAt(0).setVisibility(expanded ? VISIBLE : GONE);
    }

    /**
     * 放大（选中）或恢复圆点
     */
    void setBig(View tag, boolean big) {
        ViewGroup.LayoutParams lp = iconOf(tag).getLayoutParams();
        // Selected dots grow from 14 to 22 dp; setLayoutParams asks for a new layout, and onLayout
        // then re-places the tag with its new height.
        lp.width = lp.height = dp(big ? 22 : 14);
        iconOf(tag).setLayoutParams(lp);
    }

    public void clearTags() {
        // Both holders are emptied together so onLayout never walks a removed tag.
        tagLayer.removeAllViews();
        tagViews.clear();
    }

    /**
     * 点圆点：展开它的气泡、收起其余的，big 时放大；返回是否展开
     */
    boolean toggle(View tag, boolean big) {
        // Read before collapseAll, which would hide this bubble too: an open tag gives expand
        // false, so every bubble ends closed and false is returned.
        boolean expand = !isExpanded(tag);
        collapseAll();
        setExpanded(tag, expand);
        setBig(tag, expand && big);
        return expand;
    }

    void collapseAll() {
        for (View tag : tagViews) {
            setExpanded(tag, false);
            setBig(tag, false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Falls back to the whole image view's area when there is no drawable or its size is
        // unknown.
        RectF rect = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The image matrix holds the FIT_CENTER scale and offset: a 500x500 drawable in a
            // 1000x600 view scales by 1.2 to the rect (200,0)-(800,600).
            imageView.getImageMatrix().mapRect(rect);
            // Mapped coordinates are inside the image view's padding, so its position and padding
            // are added to reach this layout's coordinates.
            rect.offset(imageView.getLeft() + imageView.getPaddingLeft(), imageView.getTop() + imageView.getPaddingTop());
        }
        for (View tag : tagViews) {
            float[] position = (float[]) tag.getTag(com.lordevo.inspection.R.id.tag_position);
            View icon = iconOf(tag);
            // Centres the tag over the point: position 0.5 in the rect above gives x = 500, minus
            // half the tag's width.
            tag.setX(rect.left + position[0] * rect.width() - tag.getWidth() / 2f);
            // Lifts the tag so the dot, its bottom child, has its centre on the point: the tag's
            // bottom sits half a dot below it.
            tag.setY(rect.top + position[1] * rect.height() - (tag.getHeight() - icon.getHeight() / 2f));
        }
    }

    public interface OnLayoutReadyListener {
        void onLayoutReady();
    }
}
