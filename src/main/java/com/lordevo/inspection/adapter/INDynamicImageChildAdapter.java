/*
 * Feeds a RecyclerView with one row per PatrolLogPlanPointImageVo, showing the image at url in
 * iv_image_old next to the photo in iv_image. onCreateViewHolder inflates the row, and Holder
 * fills its view fields through ButterKnife. onBindViewHolder then fills the row, taking the photo
 * from shootUrl, else from imagePath, else showing an add-photo placeholder. Tapping an image
 * opens a full-size viewer. Taps on delete and on the image-count area go, by position, to the
 * caller's ImageActionListener. The list is kept by reference, so the caller's changes to it show
 * only after the adapter is notified.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointImageVo;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgLandcapeActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;
import com.norvabex.baselib.utils.ImageLoader;

import java.util.List;

/**
 * 巡检 动态列表 子布局 图片
 */

public class INDynamicImageChildAdapter extends RecyclerView.Adapter<INDynamicImageChildAdapter.Holder> {

    /**
     * Used to inflate rows, load images and start the full-size viewer activities.
     */
    private Activity activity;
    /**
     * Rows to show. A null list yields zero rows.
     */
    private List<PatrolLogPlanPointImageVo> images;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    /**
     * When false, the delete icon is always hidden and empty rows read "no photo yet" (暂无照片). When
     * true, rows with a photo show the delete icon and empty rows read "take photo" (拍摄照片).
     */
    private boolean editable;
    /**
     * May be null. In that case delete and image-count taps do nothing.
     */
    ImageActionListener actionListener;
    /**
     * Only the five-argument constructor sets this. It picks the landscape or portrait viewer for
     * url and shootUrl images, while imagePath images always open the portrait viewer.
     */
    private boolean isLandscape = false;

    /**
     * Leaves isLandscape false, so every viewer opened from this adapter is SeeBigImgActivity.
     */
    public INDynamicImageChildAdapter(Activity activity, List<PatrolLogPlanPointImageVo> images, boolean editable, ImageActionListener actionListener) {
        this.activity = activity;
        this.images = images;
        this.editable = editable;
        this.actionListener = actionListener;
    }

    public INDynamicImageChildAdapter(Activity activity, List<PatrolLogPlanPointImageVo> images, boolean editable, boolean isLandscape, ImageActionListener actionListener) {
        this.activity = activity;
        this.images = images;
        this.editable = editable;
        this.isLandscape = isLandscape;
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder, which reads images without a null
        // check, is never called.
        if (images == null) {
            return 0;
        }
        return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final PatrolLogPlanPointImageVo image = images.get(position);
        // Listeners are attached only when set before this row binds. Each lambda keeps the
        // position from this bind.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            });
        }

        holder.tv_name.setText(image.getName());
        // Loaded on every bind, whether or not a photo exists.
        ImageLoader.with(activity).load(image.getUrl()).into(holder.iv_image_old);
        holder.iv_image_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the url image. Index 0 is passed together with a single path.
                if (isLandscape) {
                    SeeBigImgLandcapeActivity.startWithPath(activity, 0, image.getUrl());
                } else {
                    SeeBigImgActivity.startWithPath(activity, 0, image.getUrl());
                }
            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // Reports the row position as of this bind.
                    actionListener.onDeleteClick(position);
                }
            }
        });
        holder.ll_image_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onImageNumClick(position);
                }
            }
        });

        // The status label shows only when unusual is exactly 1. Any other value, including 0,
        // hides it.
        if (image.getUnusual() == 1) {
            holder.tv_status.setVisibility(View.VISIBLE);
        } else {
            holder.tv_status.setVisibility(View.GONE);
        }
        // A similarity value s appears as "图片相似度：s" (image similarity: s). The text is set
        // whenever s is present, but it is hidden together with its divider line once clickDelete
        // is true.
        if (!TextUtils.isEmpty(image.getSimilarity())) {
            holder.tv_is.setText("图片相似度：" + image.getSimilarity());
            if (image.isClickDelete()) {
                holder.tv_is.setVisibility(View.GONE);
                holder.view_is_line.setVisibility(View.GONE);
            } else {
                holder.tv_is.setVisibility(View.VISIBLE);
                holder.view_is_line.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_is.setVisibility(View.GONE);
            holder.view_is_line.setVisibility(View.GONE);
            // The text is reset to 0% even though the view is hidden, so a reused holder keeps no
            // value from an earlier row.
            holder.tv_is.setText("图片相似度：0%");
        }
        // shootUrl takes priority over imagePath. Either one counts as one photo of one (1/1).
        // ll_image_num is hidden in both editable states, and only iv_delete depends on editable.
        if (!TextUtils.isEmpty(image.getShootUrl())) {
            holder.tv_num.setText("1/1");
            if (!editable) {
                holder.iv_delete.setVisibility(View.GONE);
                holder.ll_image_num.setVisibility(View.GONE);
            } else {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.ll_image_num.setVisibility(View.GONE);
            }
            // Replaces the image and the click listener left by any earlier row in this reused
            // holder.
            ImageLoader.with(activity).load(image.getShootUrl()).into(holder.iv_image);
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isLandscape) {
                        SeeBigImgLandcapeActivity.startWithPath(activity, 0, image.getShootUrl());
                    } else {
                        SeeBigImgActivity.startWithPath(activity, 0, image.getShootUrl());

                    }
                }
            });
        } else if (!TextUtils.isEmpty(image.getImagePath())) {
            // Reached only when shootUrl is empty. The display matches the shootUrl branch, except
            // that the viewer below ignores isLandscape.
            holder.tv_num.setText("1/1");
            if (!editable) {
                holder.iv_delete.setVisibility(View.GONE);
                holder.ll_image_num.setVisibility(View.GONE);
            } else {
                holder.iv_delete.setVisibility(View.VISIBLE);
                holder.ll_image_num.setVisibility(View.GONE);
            }
            ImageLoader.with(activity).load(image.getImagePath()).into(holder.iv_image);
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always the portrait viewer, even for an adapter built with isLandscape true.
                    SeeBigImgActivity.startWithPath(activity, 0, image.getImagePath());
                }
            });
        } else {
            // No photo: the counter reads 0/1, delete is hidden, and the image-count area is shown
            // so its tap reaches onImageNumClick.
            holder.tv_num.setText("0/1");
            holder.iv_delete.setVisibility(View.GONE);
            holder.ll_image_num.setVisibility(View.VISIBLE);
            ImageLoader.with(activity).load(R.mipmap.ic_add_img_line_bg).into(holder.iv_image);
            // The listener is removed and clicks are switched off because a reused holder may
            // still carry a viewer listener from a row that had a photo.
            holder.iv_image.setOnClickListener(null);
            holder.iv_image.setClickable(false);
            if (!editable) {
                holder.tv_txt.setText("暂无照片");
            } else {
                holder.tv_txt.setText("拍摄照片");
            }
        }

        //如果是最后一个就隐藏底部lie
        if (position == images.size() - 1) {
            // Both branches set visibility because holders are reused. For example, in a
            // three-item list only position 2 hides the line, and positions 0 and 1 show it.
            holder.view_line_bottom.setVisibility(View.GONE);
        } else {
            holder.view_line_bottom.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public INDynamicImageChildAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes its layout params from parent but RecyclerView
        // does the attaching.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_dynamic_image_child_list, parent, false));
    }

    /**
     * Applies only to rows bound after this call. Rows already on screen pick it up when they are
     * bound again.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_txt)
        TextView tv_txt;
        @BindView(R.id.tv_is)
        TextView tv_is;
        @BindView(R.id.iv_image_old)
        ImageView iv_image_old;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.ll_image_content)
        LinearLayout ll_image_content;
        @BindView(R.id.ll_image_num)
        LinearLayout ll_image_num;
        @BindView(R.id.rl_img)
        RelativeLayout rl_img;
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        @BindView(R.id.view_line_bottom)
        View view_line_bottom;
        @BindView(R.id.view_is_line)
        View view_is_line;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the row position from its last bind. onDeleteClick comes from
     * iv_delete. onImageNumClick comes from ll_image_num, which is visible only on rows without a
     * photo.
     */
    public interface ImageActionListener {
        public void onDeleteClick(int position);

        public void onImageNumClick(int position);
    }
}
