/*
 * The outer level of a three-level nested list: each row is a line with a heading, then a vertical
 * nested list of its devices built with RealtimeDataDeviceListAdapter, which itself nests
 * key/value rows. The heading comes from the line name or the config name, chosen once by the
 * showLineName constructor flag. Each bind builds a new layout manager and device adapter for the
 * row, or shows a "no device" text when the line has no devices.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.GetLineRealTimeData;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class RealtimeDataListAdapter extends RecyclerView.Adapter<RealtimeDataListAdapter.Holder> {
    /**
     * Package-visible and false unless the three-argument constructor sets it; it decides which
     * name goes in the heading.
     */
    boolean showLineName = false;
    private Activity activity;
    private List<GetLineRealTimeData.LineListData> lineDatas;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    /**
     * Leaves showLineName false, so headings use the config name.
     */
    public RealtimeDataListAdapter(Activity activity, List<GetLineRealTimeData.LineListData> lineDatas) {
        this.activity = activity;
        this.lineDatas = lineDatas;
    }

    public RealtimeDataListAdapter(Activity activity, List<GetLineRealTimeData.LineListData> lineDatas, boolean showLineName) {
        this.activity = activity;
        this.lineDatas = lineDatas;
        this.showLineName = showLineName;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetLineRealTimeData.LineListData item = lineDatas.get(position);

        if (itemClickListener != null) {
            // The position is captured at bind time; a listener set later reaches a row only after
            // it is bound again.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press.
                return true;
            });
        }
        // The default orientation is vertical; this nested list reports that it cannot scroll
        // vertically, so it never scrolls by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Replaces the recycled row's previous layout manager on every bind.
        holder.rcv_list.setLayoutManager(layoutManager);

        if (showLineName) {
            holder.tv_name.setText(item.getLineName());
        } else {
            holder.tv_name.setText(item.getConfigName());
        }
        // Null and empty device lists both lead to the "no device" text.
        if(item.getKeyFactorData() != null){
            if(item.getKeyFactorData().size() > 0){
                // Visibility is set in every branch because rows are recycled; a row that listed
                // devices must hide its list when rebound to a line without any.
                holder.rcv_list.setVisibility(View.VISIBLE);
                holder.tv_no_device.setVisibility(View.GONE);
                // The line's device list is passed straight to the nested adapter, with no copy.
                RealtimeDataDeviceListAdapter listAdapter = new RealtimeDataDeviceListAdapter(activity, item.getKeyFactorData());
                holder.rcv_list.setAdapter(listAdapter);
            }else{
                holder.rcv_list.setVisibility(View.GONE);
                holder.tv_no_device.setVisibility(View.VISIBLE);
            }
        }else{
            holder.rcv_list.setVisibility(View.GONE);
            holder.tv_no_device.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return lineDatas == null ? 0 : lineDatas.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_epb_realtime_data_list, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;

        @BindView(R.id.tv_no_device)
        TextView tv_no_device;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
