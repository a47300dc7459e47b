/*
 * Binds each production line to a row with its name and a nested, non-scrolling device list. Every
 * bind gives the nested RecyclerView a new layout manager and a new DeviceListAllAdapter over the
 * line's getAllEquipList, so a recycled row never keeps the previous line's devices.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.lordevo.inspection.bean.ProductLineList;

import java.util.List;

/**
 * Production lines, each with its merged device list (getAllEquipList) nested below the name.
 */
public class ProductLineListAdapter extends RecyclerView.Adapter<ProductLineListAdapter.Holder> {
    /**
     * Used to inflate rows and, cast to an Activity, to build the device adapters.
     */
    private Context context;
    private List<ProductLineList.ProductLine2> lines;

    public ProductLineListAdapter(Context context, List<ProductLineList.ProductLine2> lines) {
        this.context = context;
        this.lines = lines;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ProductLineList.ProductLine2 line = lines.get(position);
        holder.tv_name.setText(line.getName());
        // The nested list lays out all its rows and leaves scrolling to the outer list.
        holder.rcv_device.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The cast needs the constructor's context to be an Activity; any other Context throws
        // ClassCastException here on the first bind.
        holder.rcv_device.setAdapter(new DeviceListAllAdapter((Activity) context, line.getAllEquipList()));
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return lines == null ? 0 : lines.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_product_line_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rcv_device)
        RecyclerView rcv_device;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
