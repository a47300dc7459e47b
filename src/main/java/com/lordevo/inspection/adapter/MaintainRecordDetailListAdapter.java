/*
 * Shows maintenance history rows, optionally limited to the first five records. Each row shows the
 * user, frequency, previous and current maintenance dates, running time after maintenance,
 * quantities put in and out, and a status label. onCreateViewHolder inflates a row and Holder
 * binds its text views, then onBindViewHolder copies one record's values into that row. Click and
 * long-click listeners set through the setters are attached to each row at bind time.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class MaintainRecordDetailListAdapter extends RecyclerView.Adapter<MaintainRecordDetailListAdapter.Holder> {
    private Context context;
    private List<MaintainList.Maintain> maintainList;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    /**
     * False caps the visible rows at five in getItemCount; true shows the whole list.
     */
    private boolean showAll;

    public MaintainRecordDetailListAdapter(Context context, List<MaintainList.Maintain> maintainList,
                                           boolean showAll) {
        this.context = context;
        this.maintainList = maintainList;
        this.showAll = showAll;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final MaintainList.Maintain maintain = maintainList.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            // The long-click handler returns true to consume the event, so no plain click follows
            // it.
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        holder.tv_user.setText(maintain.getMaintainUser());
        // String concatenation turns the frequency value into text and appends the literal suffix.
        holder.tv_cycle.setText(maintain.getMaintainFrequency()+"/次");
        holder.tv_last_time.setText(maintain.getLastMaintainDate());
        holder.tv_now_time.setText(maintain.getMaintainDate());
        holder.tv_run_time.setText(maintain.getAfterRunningTime());
        // The unit text comes from a string resource read through the context, so it follows the
        // app's resources. The same unit is appended to the out quantity on the next line.
        holder.tv_in_num.setText(maintain.getPutInWeight() + context.getString(R.string.m3));
        holder.tv_out_num.setText(maintain.getPutOutWeight() + context.getString(R.string.m3));
        holder.tv_status.setText(maintain.getMaintainStatus());
        // For the exact status literal the label is shown plain: color 0 is fully transparent and
        // clears any badge background left from a recycled row. Every other status, null included,
        // gets the badge drawable and its color.
        if (TextUtils.equals("正常", maintain.getMaintainStatus())) {
            holder.tv_status.setBackgroundColor(0);
            holder.tv_status.setTextColor(ColorUtils.getColor(R.color.color_333));
        }else{
            holder.tv_status.setBackgroundResource(R.drawable.shape_yh_yq);
            holder.tv_status.setTextColor(ColorUtils.getColor(R.color.color_yh_yq));
        }
    }

    @Override
    public int getItemCount() {
        // With showAll false, 12 records give min(12, 5) = 5 rows and 2 records give 2. A null
        // list gives 0 either way.
        return maintainList == null ? 0 : showAll ? maintainList.size() : Math.min(maintainList.size(), 5);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_maintain_record_detail_list, parent,
                false));
    }

    /**
     * 设置RecyclerView监听
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 设置RecyclerView长按监听
     */
    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_last_time)
        TextView tv_last_time;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_now_time)
        TextView tv_now_time;
        @BindView(R.id.tv_in_num)
        TextView tv_in_num;
        @BindView(R.id.tv_cycle)
        TextView tv_cycle;
        @BindView(R.id.tv_user)
        TextView tv_user;
        @BindView(R.id.tv_out_num)
        TextView tv_out_num;
        @BindView(R.id.tv_run_time)
        TextView tv_run_time;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
