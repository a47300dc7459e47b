/*
 * Shows every device as a single name row, coloured by its run status. onBindViewHolder sets the
 * equipment name and picks a colour for status 1, 0 or 4. For any other status it falls back to
 * the text colours the row's layout started with. Those default colours are captured once per
 * holder, when it is created, before any bind recolours the text.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.Device;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class DeviceListAllAdapter extends RecyclerView.Adapter<DeviceListAllAdapter.Holder> {
    private Activity activity;

    private List<Device> devices;

    private ItemClickListener itemClickListener;

    private ItemLongClickListener itemLongClickListener;

    public DeviceListAllAdapter(Activity activity, List<Device> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    @Override
    public void onBindViewHolder(Holder viewHolder, int position) {

        Device device = devices.get(position);

        if (viewHolder instanceof Holder) {
            // A listener is attached only when one is set, and it reports the row view with its
            // bound position.
            if (itemClickListener != null)
                viewHolder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(viewHolder.itemView, position));
            if (itemLongClickListener != null)

                viewHolder.itemView.setOnLongClickListener(view -> {
                    itemLongClickListener.onItemLongClick(viewHolder.itemView, position);
                    return true;
                });

            viewHolder.tv_name.setText(device.getEquipName());

            // Status 1, 0 and 4 each get their own colour. Any other status gets the layout's
            // original text colour.
            if (device.getRunStatus() == 1) {
                viewHolder.tv_name.setTextColor(ColorUtils.getColor(R.color.main_blue));
            } else if (device.getRunStatus() == 0) {
                viewHolder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_dd));
            } else if (device.getRunStatus() == 4) {
                viewHolder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_aaa));
            } else {
                // Without this reset, a recycled row that last showed status 1 would keep
                // main_blue for a device with, say, status 2.
                viewHolder.tv_name.setTextColor(viewHolder.defaultTextColors);
            }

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
                return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_device_list_all, parent, false));
        }
    }

    /**
     * Listeners are attached at bind time, so setting one affects only rows bound afterwards.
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

        /**
         * The full colour state list of the name text from the layout, kept so that later binds
         * can restore it.
         */
        ColorStateList defaultTextColors;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read right after binding and before onBindViewHolder runs, so it holds the layout's
            // own colours, not a status colour.
            defaultTextColors = tv_name.getTextColors();
        }
    }


}
