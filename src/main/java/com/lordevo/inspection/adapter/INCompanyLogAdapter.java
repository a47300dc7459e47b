/*
 * Lists log entries as rows, each showing the entry's name and schedule name. onCreateViewHolder
 * inflates a row through the activity's inflater, and the Holder binds its two text views.
 * onBindViewHolder copies the entry's fields into them and attaches the click and long-click
 * listeners kept by the setters. The entry list is the caller's own list, stored without a copy.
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
import com.lordevo.inspection.bean.in_bean.INLogList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

/**
 * log适配器
 */
public class INCompanyLogAdapter extends RecyclerView.Adapter<INCompanyLogAdapter.Holder> {
    private Activity activity;
    /**
     * Null yields zero rows through getItemCount.
     */
    private List<INLogList.INLog> items;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;


    public INCompanyLogAdapter(Activity activity, List<INLogList.INLog> items) {
        this.activity=activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        INLogList.INLog item = items.get(position);
        //点击监听
        if (itemClickListener != null) {
            // The callback gets the position this row had at bind time. Rows bound before the
            // listener was set get none until they are rebound.
            holder.itemView.setOnClickListener(v -> {
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }
        //长按
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // True consumes the long press, so no ordinary click follows.
                return true;
            });
        }
        holder.tv_title.setText(item.getName());
        // Both texts are replaced on every bind, which keeps a recycled row from showing a
        // previous entry's values.
        holder.tv_plan.setText(item.getScheduleName());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_company_log_list, parent, false));
    }

    /**
     * 设置回调监听
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置长按回调监听
     */
    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;//名称
        @BindView(R.id.tv_plan)
        TextView tv_plan;//名称

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
