/*
 * Shows one row per maintenance record with its date, earliest open time, latest close time and
 * total running time, optionally capped to the first five records. The RecyclerView calls
 * onCreateViewHolder to inflate a row and wrap it in a Holder, whose constructor binds the text
 * views. It then calls onBindViewHolder to fill that row from the record at the given position.
 * The setters store click and long-click listeners, which are attached to rows as they are bound.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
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
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class MaintainDeviceRunTimeListAdapter extends RecyclerView.Adapter<MaintainDeviceRunTimeListAdapter.Holder> {
    private Context context;
    private List<MaintainList.Maintain> maintainList;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    /**
     * When false, getItemCount shows at most five records; when true, it shows the whole list.
     */
    private boolean showAll;

    public MaintainDeviceRunTimeListAdapter(Context context, List<MaintainList.Maintain> maintainList, boolean showAll) {
        this.context = context;
        this.maintainList = maintainList;
        this.showAll = showAll;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        // Reads from the list passed to the constructor, which is held by reference rather than
        // copied.
        final MaintainList.Maintain maintain = maintainList.get(position);
        // A listener is attached only if it was set before this row is bound, so a setter called
        // later affects only rows bound afterwards.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true marks the long press as consumed, so a click is not also
                // delivered for it.
                return true;
            });
        }

        holder.tv_day.setText(maintain.getDate());
        holder.tv_open_time.setText("最早开启时间: " + maintain.getStartTime());
        holder.tv_close_time.setText("最晚关闭时间: " + maintain.getEndTime());
        holder.tv_open_all_time.setText(maintain.getRunningTimes());

    }

    @Override
    public int getItemCount() {
        // Examples: a null list gives 0. With showAll false, 8 records give min(8, 5) = 5 and 3
        // records give 3. With showAll true, 8 records give 8.
        return maintainList == null ? 0 : showAll ? maintainList.size() : Math.min(maintainList.size(), 5);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_maintain_device_run_time_list, parent, false));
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
        @BindView(R.id.tv_day)
        TextView tv_day;
        @BindView(R.id.tv_open_time)
        TextView tv_open_time;
        @BindView(R.id.tv_close_time)
        TextView tv_close_time;
        @BindView(R.id.tv_open_all_time)
        TextView tv_open_all_time;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
