/*
 * Shows a list of real-time device records, one row each, with only the record's date-time text.
 * Rows are inflated from item_device_detail_left_list. Click and long-click listeners are optional
 * and are read when each row is bound.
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
import com.lordevo.inspection.bean.DeviceRealTimeBean;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.ArrayList;

public class DeviceDetailLeftAdapter extends RecyclerView.Adapter<DeviceDetailLeftAdapter.Holder> {

    private Activity activity;
    /**
     * The caller's list is stored by reference, and a null list is shown as empty by getItemCount.
     */
    private ArrayList<DeviceRealTimeBean.DeviceRealTime> items;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;


    public DeviceDetailLeftAdapter(Activity activity, ArrayList<DeviceRealTimeBean.DeviceRealTime> list) {
        this.activity = activity;
        this.items = list;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        // Position comes from RecyclerView and stays below getItemCount while the list is not
        // changed without notifying the adapter.
        DeviceRealTimeBean.DeviceRealTime item = items.get(position);


        if (itemClickListener != null) {
            // A listener set after a row was bound reaches that row only when it is bound again.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                // Returning true consumes the long press so the click listener does not also fire.
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }


        // The text is shown exactly as getDateTime returns it, with no formatting.
        holder.tv_time.setText(item.getDateTime());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is used only for layout params; attachToRoot is false because RecyclerView
        // attaches the view itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_device_detail_left_list, parent, false);
        return new Holder(itemView);
    }

    /**
     * ButterKnife.bind in the constructor fills tv_time, so the field must stay non-private and
     * keep its name.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;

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
