/*
 * Shows at most the first three ErrorImageList.ErrorImage entries, each as a row with its plan
 * name and count. getItemCount caps the row count, so onBindViewHolder only ever sees positions 0
 * to 2, and later entries in the list are not displayed. Click and long-click listeners registered
 * through the setters receive the tapped row's view and position.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.in_bean.ErrorImageList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

/**
 * 巡检 首页 异常列表
 */

public class INHomeErrListAdapter extends RecyclerView.Adapter<INHomeErrListAdapter.Holder> {

    private Activity activity;
    private List<ErrorImageList.ErrorImage> errorImages;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public INHomeErrListAdapter(Activity activity, List<ErrorImageList.ErrorImage> errorImages) {
        this.activity = activity;
        this.errorImages = errorImages;
    }

    @Override
    public int getItemCount() {
        if (errorImages == null) {
            return 0;
        }
        // Caps the count: a list of 5 reports 3, and a list of 2 reports 2.
        return errorImages.size() > 3 ? 3 : errorImages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ErrorImageList.ErrorImage errorImage = errorImages.get(position);
        // Attached only if a listener was set before this row binds. The lambda keeps this bind's
        // position.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            });
        }

        holder.tv_name.setText(errorImage.getPlanName());
        // Appending "" turns the count into a String, so setText shows it as text and does not
        // treat a numeric value as a resource id.
        holder.tv_num.setText(errorImage.getCount() + "");
    }

    @NonNull
    @Override
    public INHomeErrListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while the row still uses
        // parent's layout params.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_home_err_image_list, parent, false));
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
