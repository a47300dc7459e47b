/*
 * Lists devices for selection, showing each device's name, its color in three swatch views and a
 * check icon. A color of -1 turns the name and swatches grey. Any other value is used directly as
 * the swatch color. Row taps reach the click listener only while selectable is true, and this is
 * checked at tap time. Long presses always reach their listener. The check icon follows the
 * device's isCheck flag, which this adapter never changes.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.AllDevicePowerTime;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class SelectDeviceListAdapter extends RecyclerView.Adapter<SelectDeviceListAdapter.Holder> {

    private Activity activity;
    /**
     * Held by reference. Null counts as zero rows.
     */
    private List<AllDevicePowerTime.DevicePowerTime> devices;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    /**
     * Read inside the click handler rather than at bind time, so a change takes effect at once. It
     * defaults to false, so taps are dropped until setSelectable(true) is called.
     */
    boolean selectable = false;

    public SelectDeviceListAdapter(Activity activity, List<AllDevicePowerTime.DevicePowerTime> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AllDevicePowerTime.DevicePowerTime device = devices.get(position);

        if (holder instanceof Holder){
            if(itemClickListener != null){
                holder.itemView.setOnClickListener(view -> {
                    // A tap while not selectable does nothing. The position is the one captured at
                    // bind time.
                    if (selectable){
                        itemClickListener.onItemClick(holder.itemView,position);
                    }
                });
            }
            if(itemLongClickListener != null){
                // Long presses are not gated by selectable. Returning true stops the tap from also
                // firing.
                holder.itemView.setOnLongClickListener(view -> {
                    itemLongClickListener.onItemLongClick(holder.itemView,position);
                    return true;
                });
            }

            holder.tv_name.setText(device.getEquipmentName());
            // -1 selects the grey style and is never painted as a color itself. For example, a
            // color int of 0xFF00FF00 paints all three swatches with that value and the name in
            // color_333.
            if (device.getColor() == -1){
                holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_999));
                holder.view_color_1.setBackgroundColor(ColorUtils.getColor(R.color.color_999));
                holder.view_color_2.setBackgroundColor(ColorUtils.getColor(R.color.color_999));
                holder.view_color_3.setBackgroundColor(ColorUtils.getColor(R.color.color_999));
            } else {
                holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_333));
                holder.view_color_1.setBackgroundColor(device.getColor());
                holder.view_color_2.setBackgroundColor(device.getColor());
                holder.view_color_3.setBackgroundColor(device.getColor());
            }

            // Chooses between the two check icons on every bind, so recycled rows show the current
            // flag.
            holder.iv_check.setImageResource(device.isCheck()? R.mipmap.ic_blue_bg_check_s : R.mipmap.ic_c9_line_check_n);
        }
    }

    @Override
    public int getItemCount() {
        return devices == null? 0 : devices.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_select_device_list,parent,false));
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * Can be called at any time. Rows already bound pick up the change on their next tap.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.view_color_1)
        View view_color_1;
        @BindView(R.id.view_color_2)
        View view_color_2;
        @BindView(R.id.view_color_3)
        View view_color_3;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
