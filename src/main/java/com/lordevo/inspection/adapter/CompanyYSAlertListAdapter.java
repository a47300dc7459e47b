/*
 * Shows AlertMessageList.AlertMessage records as RecyclerView rows, each with the record's
 * creation time, one fixed bracketed label and its result text. onCreateViewHolder inflates
 * item_ys_alert_list, the Holder binds three TextViews, and onBindViewHolder fills them. Optional
 * click and long-click listeners, set through the setters, are attached as each row is bound.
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
import com.lordevo.inspection.bean.AlertMessageList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class CompanyYSAlertListAdapter extends RecyclerView.Adapter<CompanyYSAlertListAdapter.Holder> {
    private Context context;
    private List<AlertMessageList.AlertMessage> alerts;

    public CompanyYSAlertListAdapter(Context context, List<AlertMessageList.AlertMessage> alerts) {
        this.context = context;
        this.alerts = alerts;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {//数据绑定
        final AlertMessageList.AlertMessage alert=alerts.get(position);
        if (null != itemClickListener) {
            // The callbacks get the row view and the position given to this bind. Returning true
            // from the long-click callback keeps a click from following the long press.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        holder.tv_time.setText(alert.getCreateTime());
        // Every row shows this same label, so only the time and the result differ between records.
        holder.tv_start_info.setText("【疑似故障告警】");
        // The result follows eight full-width spaces and two ASCII spaces. This is more padding
        // than CompanyReportListAdapter uses and goes with this eight-character label.
        holder.tv_info.setText("　　　　　　　　  "+alert.getResult());
    }

    @Override
    public int getItemCount() {//数据源大小
        // A null list yields zero rows.
        return alerts==null?0:alerts.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {//确定holder样式，关联填充第一个参数 viewGroup
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_ys_alert_list,viewGroup,false));
    }

    class Holder extends RecyclerView.ViewHolder {//Vh
        @BindView(R.id.tv_info)
        TextView tv_info;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_start_info)
        TextView tv_start_info;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //---------------------------------------------------------------------
    private ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemLongClickListener itemLongClickListener;

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
