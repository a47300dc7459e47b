/*
 * Shows one row per Device at the second level of a nested device list. Each row has a name, an
 * expand arrow and its own inner list, built from the device's getList() through
 * DeviceListChildThreeAdapter. Whether the inner list shows follows the device's isShow() flag at
 * bind time, so callers change that flag and then refresh this adapter. Tapping an inner item
 * opens DeviceDetail3Activity with that item's name. Row clicks and long clicks go to listeners
 * set from outside, and setSelection stores a group and child index and then redraws every row.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.lordevo.inspection.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class DeviceListChildTwoAdapter extends RecyclerView.Adapter<DeviceListChildTwoAdapter.Holder> {

    /**
     * Used both to inflate rows and to start the detail screen.
     */
    private Activity activity;
    private List<Device> devices;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    /**
     * Both indices start at -1, meaning nothing is chosen; the constructor overwrites the group
     * index.
     */
    int selectedGroup = -1;
    int selectedChild = -1;

    public DeviceListChildTwoAdapter(Activity activity, List<Device> devices, int selectedGroup) {
        this.activity = activity;
        this.devices = devices;
        this.selectedGroup = selectedGroup;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_device_list_child_two, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final Device model = devices.get(position);
        if (holder instanceof Holder) {
            if (itemClickListener != null) {
                // A listener is attached only if it was set before this bind, so one set later
                // reaches only rows bound after that.
                holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
            }
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                            itemLongClickListener.onItemLongClick(holder.itemView, position);
                            // Returning true consumes the long press, so no click follows it.
                            return true;
                        }
                );
            }
            // Vertical scrolling is turned off for the inner list, so vertical drags are left to
            // the outer list.
            holder.rcv_child_three.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A new inner adapter is built on every bind, so a recycled row shows the children of
            // the device now bound to it, not those of its last device.
            DeviceListChildThreeAdapter deviceListChildThreeAdapter = new DeviceListChildThreeAdapter(activity, model.getList());
            holder.rcv_child_three.setAdapter(deviceListChildThreeAdapter);
            deviceListChildThreeAdapter.setOnItemClickListener((view, pos) -> {
                Intent intent = new Intent(activity, DeviceDetail3Activity.class);
                // pos indexes the same getList() that the inner adapter was built from, so it
                // picks the tapped child.
                intent.putExtra("name", model.getList().get(pos).getName());
                activity.startActivity(intent);
            });
            // When expanded, the inner list shows with the down arrow. When collapsed, the list is
            // set to GONE, so it takes no space, and the up arrow shows.
            if (model.isShow()){//展开
                holder.rcv_child_three.setVisibility(View.VISIBLE);
                holder.iv_up_down.setImageResource(R.mipmap.ic_down);
            }else {
                holder.rcv_child_three.setVisibility(View.GONE);
                holder.iv_up_down.setImageResource(R.mipmap.ic_up);
            }
            holder.tv_name.setText(model.getName());
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_up_down)
        ImageView iv_up_down;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.rcv_child_three)
        RecyclerView rcv_child_three;
        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Rebinds all rows, not only the ones whose selection changed.
     */
    public void setSelection(int group, int child) {
        this.selectedGroup = group;
        selectedChild = child;
        notifyDataSetChanged();
    }
}
