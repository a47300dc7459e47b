/*
 * Lists devices by name and colours each name by its run status code from 0 to 7. A device whose
 * getIsCommon() is 1 gets a bracketed suffix after its name. Each row is a single TextView, and
 * click and long-click listeners set from outside receive the row view and its position.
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

public class DeviceListZAdapter extends RecyclerView.Adapter<DeviceListZAdapter.Holder> {
    private Activity activity;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    private List<Device> devices;

    public DeviceListZAdapter(Activity activity, List<Device> devices) {
        this.activity = activity;
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return devices == null ? 0 : devices.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_device_list_all, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final Device item = devices.get(position);
        // A listener is attached only if it was set before this bind.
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
        // Example: equipName X with isCommon 1 shows X followed by the bracketed suffix; any other
        // isCommon value shows X alone.
        holder.tv_name.setText(item.getIsCommon()==1?item.getEquipName()+"(公用)":item.getEquipName());
        // The codes are tested in order from 1 through 7 after 0; a code outside 0 to 7 leaves the
        // text colour as it was.
        if (item.getRunStatus()==1){//开机
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_kj_line));

        }else if (item.getRunStatus()==0){//关机
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_gj_line));

        }else if (item.getRunStatus()==2){//异常
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_yc));

        }else if (item.getRunStatus()==3){
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.sd_yellow));

        }else if (item.getRunStatus()==4){//未上机
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_wsj_line));

        }else if (item.getRunStatus()==5){
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_dgl));

        }else if (item.getRunStatus()==6){//故障关机
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_gzgj));

        }else if (item.getRunStatus()==7){
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_phgj));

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
