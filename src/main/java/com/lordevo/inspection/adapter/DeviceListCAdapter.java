/*
 * Shows a list of device names, marking shared devices with a suffix and colouring each name by
 * run status 0 to 7. The constructor checks the list once to decide whether bottom dividers are
 * drawn, and onBindViewHolder applies that choice to every row. Click and long-click listeners set
 * through the setters are attached at bind time and report the row and its position.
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

public class DeviceListCAdapter extends RecyclerView.Adapter<DeviceListCAdapter.Holder> {
    private Activity activity;

    private List<Device> devices;

    private ItemClickListener itemClickListener;

    private ItemLongClickListener itemLongClickListener;
    /**
     * True only when the list given to the constructor has more than one device. It is not
     * recomputed if the list later grows or shrinks.
     */
    private boolean hasMultiple = false;

    public DeviceListCAdapter(Activity activity, List<Device> devices) {
        this.activity = activity;
        this.devices = devices;
        // One device gives false, and the divider is GONE. Two or more devices give true, and
        // every row shows the divider, including the last. A null list also gives false.
        if (this.devices != null && this.devices.size() > 1) {
            hasMultiple = true;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, int position) {

        Device device = devices.get(position);

        if (itemClickListener != null)
            viewHolder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(viewHolder.itemView, position));
        if (itemLongClickListener != null)

            viewHolder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(viewHolder.itemView, position);
                return true;
            });

        // When isCommon equals 1, the fixed parenthesised suffix is appended to the equipment
        // name. Any other value shows the name alone.
        viewHolder.tv_name.setText(device.getIsCommon() == 1 ? device.getEquipName() + "(公用)" : device.getEquipName());
        // Each status from 0 to 7 has its own colour. Any other value sets no colour, so the name
        // keeps whatever colour this view last had.
        if (device.getRunStatus() == 1) {
            viewHolder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_kj_line));
        } else if (device.getRunStatus() == 0) {
            viewHolder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_gj_line));
        } else if (device.getRunStatus() == 2) {
            viewHolder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_yc));
        } else if (device.getRunStatus() == 3) {
            viewHolder.tv_name.setTextColor(ColorUtils.getColor(R.color.sd_yellow));
        } else if (device.getRunStatus() == 4) {
            viewHolder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_wsj_line));
        } else if (device.getRunStatus() == 5) {
            viewHolder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_dgl));
        } else if (device.getRunStatus() == 6) {
            viewHolder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_gzgj));
        } else if (device.getRunStatus() == 7) {
            viewHolder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_phgj));
        }
        viewHolder.view_line_bottom.setVisibility(hasMultiple ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return devices == null ? 0 : devices.size();
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // All view types use one layout.
        switch (viewType) {

            default:
                return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_device_list_c, parent, false));
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }


    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.view_line_bottom)
        View view_line_bottom;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
