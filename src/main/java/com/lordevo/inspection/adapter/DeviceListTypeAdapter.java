/*
 * Shows one status label for each entry of devices, choosing its text and colour by also looking
 * at the entry at the same index in otherDevices. A running entry in devices gives the green
 * label. Otherwise the matching otherDevices entry chooses red or grey text, and if there is no
 * match the label is left blank. The two lists are paired only by position, so callers must keep
 * them in the same order. Row clicks and long clicks go to listeners set from outside.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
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

public class DeviceListTypeAdapter extends RecyclerView.Adapter<DeviceListTypeAdapter.Holder> {
    private Activity activity;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    private List<Device> devices;
    /**
     * Read only for rows whose devices entry is not running, and it may be shorter than devices.
     */
    private List<Device> otherDevices;

    public DeviceListTypeAdapter(Activity activity, List<Device> otherDevices, List<Device> devices) {
        this.activity = activity;
        this.otherDevices = otherDevices;
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        // The row count follows devices alone; otherDevices adds no rows.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_all_device_list_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        final Device item = devices.get(position);
        if (holder instanceof Holder) {
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
            }
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                            itemLongClickListener.onItemLongClick(holder.itemView, position);
                            return true;
                        }
                );
            }
            if (item.getIsRunning()==1){//正常
                holder.tv_name.setText("正常");
                holder.tv_name.setTextColor(ColorUtils.getColor(R.color.green));
            }else {
                // Same as position < size, which guards the get below. Example: with 3 devices and
                // 2 otherDevices, at position 2 the test 1>=2 is false, so the blank branch runs.
                if (otherDevices.size()-1>=position){
                    if(otherDevices.get(position).getIsRunning()==1){//异常
                        holder.tv_name.setText("异常");
                        holder.tv_name.setTextColor(ColorUtils.getColor(R.color.red));
                    }else {
                        holder.tv_name.setText("未运行");
                        holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_666));
                    }
                }else {//为空
                    // The colour is still set here, so a recycled row drops the red or green of
                    // its last binding.
                    holder.tv_name.setText("");
                    holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_666));
                }
            }
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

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

}
