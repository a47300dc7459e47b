/*
 * Shows one row per device: the device name, then either a horizontal nested list of its key/value
 * data or a placeholder text when the device has no data. RealtimeDataListAdapter creates this
 * adapter for each line row, and each row here in turn creates a
 * RealtimeDataTopOrRightChildListAdapter. A new layout manager and child adapter are built on
 * every bind, so nested state is not carried across recycling.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.Device;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class RealtimeDataDeviceListAdapter extends RecyclerView.Adapter<RealtimeDataDeviceListAdapter.Holder> {
    private Activity activity;
    /**
     * Read by reference; a null list yields zero rows.
     */
    private List<Device> devices;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public RealtimeDataDeviceListAdapter(Activity activity, List<Device> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Device item = devices.get(position);

        if (itemClickListener != null) {
            // The position is captured at bind time; the listener is attached only if it was set
            // before this row was bound.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press.
                return true;
            });
        }
        // A horizontal layout manager that reports no vertical scrolling; it is created fresh per
        // bind and replaces the recycled row's previous one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, OrientationHelper.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        holder.rcv_list.setLayoutManager(layoutManager);

        holder.tv_name.setText(item.getEquipName());
        // Null and empty data lead to the same placeholder state.
        if(item.getData() != null){
            if(item.getData().size() > 0){
                // A new child adapter per bind, fed the device's data list directly.
                RealtimeDataTopOrRightChildListAdapter listAdapter = new RealtimeDataTopOrRightChildListAdapter(activity, item.getData());
                holder.rcv_list.setAdapter(listAdapter);
                // Both views are set in every branch because holders are recycled: a row that
                // showed data must hide its list when rebound to a device without data.
                holder.tv_no_factor.setVisibility(View.GONE);
                holder.rcv_list.setVisibility(View.VISIBLE);
            }else{
                holder.tv_no_factor.setVisibility(View.VISIBLE);
                holder.rcv_list.setVisibility(View.GONE);
            }
        }else{
            holder.tv_no_factor.setVisibility(View.VISIBLE);
            holder.rcv_list.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false so RecyclerView can add the row
        // itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_epb_realtime_data_device_child_list, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;

        @BindView(R.id.tv_no_factor)
        TextView tv_no_factor;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
