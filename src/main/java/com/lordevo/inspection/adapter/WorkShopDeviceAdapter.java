/*
 * Lists a workshop's devices by name and colors each name by the device's run status.
 * WorkShopListAdapter creates one of these for each workshop row and sets its click listener to
 * open device details. Click and long-click handlers are attached only for listeners set before
 * binding.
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
import com.lordevo.inspection.bean.Device;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class WorkShopDeviceAdapter extends RecyclerView.Adapter<WorkShopDeviceAdapter.Holder> {
    private Activity activity;
    private List<Device> devices;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public WorkShopDeviceAdapter(Activity activity, List<Device> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public int getItemCount() {
        // A null device list shows no rows.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        Device device = devices.get(position);
        if (itemClickListener != null) {
            // The lambda reports the position given to this bind call.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }

        holder.tv_name.setText(device.getEquipName());

        // text color by run status
        if (device.getRunStatus() == 1) {
            // Each known status maps to its own color resource; for example, status 3 gives
            // sd_yellow and status 99 gives color_gdgj.
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_kj_line));
        } else if (device.getRunStatus() == 0) {
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_gj_line));
        } else if (device.getRunStatus() == 2) {
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_yc));
        } else if (device.getRunStatus() == 3) {
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.sd_yellow));
        } else if (device.getRunStatus() == 4) {
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_wsj_line));
        } else if (device.getRunStatus() == 5) {
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_dgl));
        } else if (device.getRunStatus() == 6) {
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_gzgj));
        } else if (device.getRunStatus() == 7) {
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_phgj));
        } else if (device.getRunStatus() == 99) {
            // A status other than 0 to 7 or 99 sets no color, so the text keeps the color the view
            // already had.
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_gdgj));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_work_shop_device, viewGroup, false));
    }

    /**
     * ButterKnife.bind fills tv_name through WorkShopDeviceAdapter$Holder_ViewBinding.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
