/*
 * Lists error-image summary entries, one row per entry showing its plan name and count. The
 * activity supplies the inflater for each row in onCreateViewHolder, and the Holder binds the two
 * text views. onBindViewHolder copies the entry's fields into them and attaches whichever click
 * and long-click listeners the setters stored. The entry list is held by reference and is not
 * copied, so the adapter must be notified after it changes.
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

public class INAllErrorImageListAdapter extends RecyclerView.Adapter<INAllErrorImageListAdapter.Holder> {
    private Activity activity;
    /**
     * May be null, in which case getItemCount returns zero and no row is bound.
     */
    private List<ErrorImageList.ErrorImage> items;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;


    public INAllErrorImageListAdapter(Activity activity, List<ErrorImageList.ErrorImage> items) {
        this.activity=activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        ErrorImageList.ErrorImage item = items.get(position);
        //点击监听
        if (itemClickListener != null) {
            // Clicks report the position from this bind. The listener is attached only if one was
            // set before the row was bound.
            holder.itemView.setOnClickListener(v -> {
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }
        //长按
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // True marks the long press as handled, so no click follows it.
                return true;
            });
        }
        holder.tv_name.setText(item.getPlanName());
        // Appending an empty string turns the count into a String, so setText receives text to
        // display instead of a number.
        holder.tv_num.setText(item.getCount()+"");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_all_error_iamge_list, parent, false));
    }

    /**
     * 设置回调监听
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置长按回调监听
     */
    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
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
