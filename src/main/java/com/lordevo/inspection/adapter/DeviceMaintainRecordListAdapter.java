/*
 * Lists the maintenance records of one device, showing the same device name on every row along
 * with each record's planned and actual maintenance times and a status badge. Status 1 gets the
 * normal badge and any other value gets the delayed one, each with its own background and text
 * colour. The enter arrow shows only for records that have an actual time, but row clicks reach
 * the click listener either way.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.DeviceMaintainRecord;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class DeviceMaintainRecordListAdapter extends RecyclerView.Adapter<DeviceMaintainRecordListAdapter.Holder> {
    private Context context;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    private List<DeviceMaintainRecord.MaintainRecord> records;
    /**
     * Shown unchanged on every row; only the constructor sets it.
     */
    String name ;
    public DeviceMaintainRecordListAdapter(Context context, List<DeviceMaintainRecord.MaintainRecord> records, String name) {
        this.context = context;
        this.records = records;
        this.name = name;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return records == null ? 0 : records.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_device_maintain_record_list, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final DeviceMaintainRecord.MaintainRecord item = records.get(position);
        if (itemClickListener != null) {
            // A listener is attached only if it was set before this bind.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                        itemLongClickListener.onItemLongClick(holder.itemView, position);
                        return true;
                    }
            );
        }
        // Every row shows the same name, since it comes from the adapter, not from the record.
        holder.tv_name.setText(name);
        holder.tv_plan_time.setText(item.getPlanMaintainTime());
        // Any status other than 1, including 0 or unknown codes, gets the delayed style.
        if (item.getTaskStatus()==1){//正常
            holder.tv_status.setBackgroundResource(R.drawable.shape_yh_zc);
            holder.tv_status.setText("正常");
            holder.tv_status.setTextColor(ColorUtils.getColor(R.color.color_yh_zc));
        }else {//延期
            holder.tv_status.setBackgroundResource(R.drawable.shape_yh_yq);
            holder.tv_status.setText("延期");
            holder.tv_status.setTextColor(ColorUtils.getColor(R.color.color_yh_yq));
        }
        // A null or empty actual time shows a dash and hides the arrow.
        if (!TextUtils.isEmpty(item.getActualMaintainTime())){
            holder.tv_real_time.setText(item.getActualMaintainTime());
            holder.iv_enter.setVisibility(View.VISIBLE);
        }else {
            holder.tv_real_time.setText("-");
            // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without an
            // actual time keep the same layout.
            holder.iv_enter.setVisibility(View.INVISIBLE);
        }

    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_real_time)
        TextView tv_real_time;
        @BindView(R.id.tv_plan_time)
        TextView tv_plan_time;
        @BindView(R.id.iv_enter)
        ImageView iv_enter;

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
