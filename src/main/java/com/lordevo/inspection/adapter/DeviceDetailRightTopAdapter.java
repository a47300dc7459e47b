/*
 * Shows a list of strings, one text row each, inflated from item_device_detail_right_top_list.
 * Each string is shown unchanged. Click and long-click listeners are optional and are attached
 * when a row is bound.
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
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailRightTopAdapter extends RecyclerView.Adapter<DeviceDetailRightTopAdapter.Holder> {

    private Activity activity;
    /**
     * The constructor takes an ArrayList but stores it as a List reference, without copying. A
     * null list shows as empty.
     */
    private List<String> items;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;


    public DeviceDetailRightTopAdapter(Activity activity, ArrayList<String> list) {
        this.activity = activity;
        this.items = list;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        // Position is below getItemCount while the list is not changed without notifying the
        // adapter.
        String item = items.get(position);


        if (itemClickListener != null) {
            // A listener set later reaches only rows bound after that point.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                // Returning true consumes the long press so no click follows.
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }

        // Unlike the factor cells, there is no empty-value dash or date-time formatting here.
        holder.tv_value.setText(item);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the view.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_device_detail_right_top_list, parent, false);
        return new Holder(itemView);
    }

    /**
     * tv_value is filled by ButterKnife.bind and must match the binding class field.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_value)
        TextView tv_value;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
