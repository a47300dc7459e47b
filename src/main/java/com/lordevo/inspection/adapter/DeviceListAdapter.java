/*
 * Shows a list of devices, each row holding the device name, an up/down arrow and a nested list of
 * the device's child items. onBindViewHolder builds a new child adapter for the row from
 * device.getList(). A tap on a child flips that child's show flag and redraws the child list. The
 * device's own show flag decides whether the nested list is visible and which arrow is drawn.
 * Outer click and long-click listeners set through the setters only report the row and its
 * position.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.Device;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.Holder> {
    private Activity activity;

    private List<Device> devices;

    private ItemClickListener itemClickListener;

    private ItemLongClickListener itemLongClickListener;

    public DeviceListAdapter(Activity activity, List<Device> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    @Override
    public void onBindViewHolder(Holder viewHolder, int position) {

        // Devices are read by position directly from the list passed to the constructor.
        Device device = devices.get(position);

        if (viewHolder instanceof Holder) {
            if (itemClickListener != null)
                viewHolder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(viewHolder.itemView, position));
            if (itemLongClickListener != null)

                viewHolder.itemView.setOnLongClickListener(view -> {
                    itemLongClickListener.onItemLongClick(viewHolder.itemView, position);
                    return true;
                });

            // The nested list is laid out in full inside the outer list, so it does not scroll itself
            viewHolder.rcv_child_two.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });

            // A new child adapter is made on every bind, so a recycled row never shows the
            // previous device's children. The row position is passed along with the child list.
            DeviceListChildTwoAdapter deviceListChildTwoAdapter = new DeviceListChildTwoAdapter(activity, device.getList(), position);

            viewHolder.rcv_child_two.setAdapter(deviceListChildTwoAdapter);
            deviceListChildTwoAdapter.setOnItemClickListener(new ItemClickListener() {
                // The position in this handler is the child's index in device.getList(), not the
                // outer row's position.
                @Override
                public void onItemClick(View view, int position) {
                    // The flag is stored on the child item itself, so it survives the child
                    // adapter being rebuilt on the next bind.
                    device.getList().get(position).setShow(!device.getList().get(position).isShow());
                    deviceListChildTwoAdapter.notifyDataSetChanged();
                }
            });
            // A shown device gets a visible nested list and the ic_down image. A hidden device
            // gets ic_up, and its nested list is set to GONE, which takes it out of the layout
            // entirely.
            if (device.isShow()) {
                viewHolder.rcv_child_two.setVisibility(View.VISIBLE);
                viewHolder.iv_up_down.setImageResource(R.mipmap.ic_down);
            } else {
                viewHolder.rcv_child_two.setVisibility(View.GONE);
                viewHolder.iv_up_down.setImageResource(R.mipmap.ic_up);
            }

            viewHolder.tv_name.setText(device.getName());
        }
    }

    @Override
    public int getItemCount() {
        // A null device list gives no rows.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            default:
                return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_device_list, parent, false));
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

        @BindView(R.id.iv_up_down)
        ImageView iv_up_down;

        @BindView(R.id.iv_pic)
        ImageView iv_pic;

        @BindView(R.id.rcv_child_two)
        RecyclerView rcv_child_two;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holds -1 until a selection is set.
     */
    int selectedPosition = -1;

    /**
     * Stores the index, then rebinds every row through notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }


}
