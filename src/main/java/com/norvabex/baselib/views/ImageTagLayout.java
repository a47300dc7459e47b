/*
 * The layout holds one full-size ImageView plus one small ImageView per icon, and each icon
 * carries its IconBean as its tag. On every layout, onLayout finds the rectangle the picture is
 * actually drawn in, sizes each icon small or large, and centres it at its fractional place in
 * that rectangle. A tap on a small icon makes it the only large one and requests a layout, which
 * applies the change. After a size change the listener is posted.
 */
package com.norvabex.baselib.views;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norvabex.baselib.R;
import com.norvabex.baselib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture with icons pinned on it: each icon stands at a fraction (0 to 1) of the drawn
 * picture's width and height, and moves with it when the layout or the picture changes.
 */
public class ImageTagLayout extends FrameLayout {

    /**
     * Called after each layout that changed the size, when the icons can be placed.
     */
    public interface OnLayoutReadyListener {
        void onLayoutReady();
    }

    /**
     * One icon: its place as fractions of the picture, its status (0 not done, 1 done, 2
     * abnormal) and whether it is drawn large.
     */
    public static class IconBean {
        final int index;
        final float x;
        final float y;
        final int status;
        boolean big;
        /**
         * Both sizes are fixed in pixels at creation from the display density; at a density of 2
         * they are 36 and 56 pixels.
         */
        final int smallSize;
        final int bigSize;

        public IconBean(Context context, int index, float x, float y, int status, boolean big) {
            this.index = index;
            this.x = x;
            this.y = y;
            this.status = status;
            this.big = big;
            float density = context.getResources().getDisplayMetrics().density;
            smallSize = (int) (18 * density);
            bigSize = (int) (28 * density);
        }
    }

    private final ImageView imageView;
    /**
     * Only the icon views are kept here, apart from the picture, so removeAllIcon and the layout
     * loop leave the ImageView alone.
     */
    private final List<ImageView> icons = new ArrayList<>();
    private final RectF imageRect = new RectF();
    private OnLayoutReadyListener onLayoutReadyListener;
    private boolean canClickSmallIcon = true;

    public ImageTagLayout(Context context) {
        this(context, null);
    }

    public ImageTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(String url) {
        ImageLoader.with(getContext()).load(url).into(imageView);
    }

    public void setOnLayoutReadyListener(OnLayoutReadyListener listener) {
        onLayoutReadyListener = listener;
    }

    /**
     * With true (the default) a tap on a small icon makes it the large one.
     */
    public void setCanClickSmallIcon(boolean canClickSmallIcon) {
        this.canClickSmallIcon = canClickSmallIcon;
    }

    public void addIcon(IconBean bean) {
        ImageView icon = new ImageView(getContext());
        // Status 2 and status 1 each have their own image; any other value, not only 0, gets the
        // normal one.
        icon.setImageResource(bean.status == 2 ? R.mipmap.baselib_ic_tag_error
                : bean.status == 1 ? R.mipmap.baselib_ic_tag_done : R.mipmap.baselib_ic_tag_normal);
        icon.setTag(bean);
        icon.setOnClickListener(v -> {
            if (canClickSmallIcon && !bean.big) {
                for (ImageView other : icons) {
                    ((IconBean) other.getTag()).big = other == v;
                }
                requestLayout();
            }
        });
        icons.add(icon);
        addView(icon, new LayoutParams(bean.smallSize, bean.smallSize));
    }

    public void addIcons(List<IconBean> beans) {
        for (IconBean bean : beans) {
            addIcon(bean);
        }
    }

    public void removeAllIcon() {
        for (ImageView icon : icons) {
            removeView(icon);
        }
        icons.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = imageView.getDrawable();
        imageRect.set(0, 0, imageView.getWidth(), imageView.getHeight());
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The image matrix maps the picture's own bounds onto the view: with FIT_CENTER, a 200
            // x 100 picture in a 400 x 400 view becomes 0,100 to 400,300.
            imageView.getImageMatrix().mapRect(imageRect);
        }
        for (ImageView icon : icons) {
            IconBean bean = (IconBean) icon.getTag();
            int size = bean.big ? bean.bigSize : bean.smallSize;
            // Only a size change is measured again, with exact specs, so the icon's measured size
            // matches the size it is laid out at.
            if (icon.getLayoutParams().width != size) {
                icon.getLayoutParams().width = size;
                icon.getLayoutParams().height = size;
                icon.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
            }
            // An icon at 0.5, 0.25 in the rectangle above is centred at 200, 150.
            int cx = (int) (imageRect.left + bean.x * imageRect.width());
            int cy = (int) (imageRect.top + bean.y * imageRect.height());
            icon.layout(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        }
        if (changed && onLayoutReadyListener != null) {
            // Posting lets the listener run after this layout pass ends, so icons it adds are
            // placed in a later pass.
            post(onLayoutReadyListener::onLayoutReady);
        }
    }
}
