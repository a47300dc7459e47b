/*
 * Shows device status entries as rows, each giving an equipment name and a checked or unchecked
 * image chosen by the entry's check flag. RecyclerView calls onCreateViewHolder to inflate a row
 * and wrap it in a Holder, then onBindViewHolder to fill that Holder from dataList at a position.
 * Click and long-click listeners passed to the two setters are attached only while binding. Rows
 * already bound get them only when they are bound again.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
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
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class CompanyHomeRunLineChartMarkListAdapter extends RecyclerView.Adapter<CompanyHomeRunLineChartMarkListAdapter.Holder> {
    /**
     * List kept by reference as passed in; a null list is treated as empty by getItemCount.
     */
    private List<GetLineDeviceStatusData.DeviceStatus> dataList;
    private Activity activity;

    public CompanyHomeRunLineChartMarkListAdapter(Activity activity, List<GetLineDeviceStatusData.DeviceStatus> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final GetLineDeviceStatusData.DeviceStatus d = dataList.get(position);
        if (null != clickListener) {
            holder.itemView.setOnClickListener(v -> {
                // The listener receives the row view and the position this row had when it was
                // bound.
                clickListener.onItemClick(holder.itemView, position);
            });
        }
        if (null != longClickListener) {
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onItemLongClick(holder.itemView, position);
                // Returning true marks the long press as consumed.
                return true;
            });
        }
        holder.tv_name.setText(d.getEquipName());

        // For example, an entry whose isCheck returns true shows ic_check_s, and any other entry
        // shows ic_check_n.
        holder.iv_check.setImageResource(d.isCheck()?R.mipmap.ic_check_s:R.mipmap.ic_check_n);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with it.
        return null == dataList ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public CompanyHomeRunLineChartMarkListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // RecyclerView, which attaches the row itself.
        return new CompanyHomeRunLineChartMarkListAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_company_home_run_mark_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ItemClickListener clickListener;

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private ItemLongClickListener longClickListener;

    public void setOnItemLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
