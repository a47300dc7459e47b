/*
 * Shows a list of devices as name rows, inflating one row layout for all view types.
 * onBindViewHolder writes each device's name. When listeners have been set, it also attaches click
 * and long-click handlers that report the row view and its position.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.Device;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class DeviceListChildThreeAdapter extends RecyclerView.Adapter<DeviceListChildThreeAdapter.Holder> {
    private Context context;

    private List<Device> devices;

    private ItemClickListener itemClickListener;

    private ItemLongClickListener itemLongClickListener;

    public DeviceListChildThreeAdapter(Context context, List<Device> devices) {
        this.context = context;
        // The list is kept as given, so the adapter must be notified after it changes.
        this.devices = devices;
    }

    @Override
    public void onBindViewHolder(Holder viewHolder, int position) {

        Device device = devices.get(position);

        if (viewHolder instanceof Holder) {
            // A handler is added only when a listener is set. A null listener leaves in place any
            // handler from an earlier bind on this recycled view.
            if (itemClickListener != null)
                viewHolder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(viewHolder.itemView, position));
            if (itemLongClickListener != null)

                viewHolder.itemView.setOnLongClickListener(view -> {
                    itemLongClickListener.onItemLongClick(viewHolder.itemView, position);
                    // Returning true marks the long click as handled, so no plain click follows
                    // it.
                    return true;
                });

            viewHolder.tv_name.setText(device.getName());

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            default:
                return new Holder(LayoutInflater.from(context).inflate(R.layout.item_epb_device_list_child_three, parent, false));
        }
    }

    /**
     * Affects only rows bound after the call, not rows already on screen.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }


    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.iv_pic)
        ImageView iv_pic;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
