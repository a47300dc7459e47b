/*
 * Shows uploaded files as image rows, loading each image through ImageUtils from the item's
 * getOssName value with img_normal_110x110 as placeholder. The file list is held by reference and
 * may be null, which shows no rows. Optional click and long-click listeners are attached during
 * binding and report the row view and its position.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;
import com.norvabex.baselib.utils.ImageUtils;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.Holder> {

    /**
     * Package-private and shared by reference with the caller, so changes to the list show only
     * after a notify call on the adapter.
     */
    List<UploadFileInfo> images;
    Context context;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public ImageListAdapter(Context context, List<UploadFileInfo> images) {
        this.context = context;
        this.images = images;
    }



    @Override
    public int getItemCount() {
        if (images == null) return 0;
        else return images.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    // True consumes the long press, so the click handler is not also run.
                    return true;
                }
            });
        // Each bind starts a new load for this holder, so a recycled row is pointed at the new
        // item's image.
        ImageUtils.with(context).load(images.get(position).getOssName()).placeholder(R.mipmap.img_normal_110x110).into(holder.ivImage);
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false keeps the parent's layout params and leaves attaching
        // the row to RecyclerView.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image_list, parent, false));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
