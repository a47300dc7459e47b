/*
 * Shows a list of plans, one row per PlanList.INPlan, with the plan name as title, the creator's
 * name and the creation time. Values come straight from the item getters. Clicks and long clicks
 * go to optional listeners together with the row view and its position.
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
import com.lordevo.inspection.bean.in_bean.PlanList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class INPlanListAdapter extends RecyclerView.Adapter<INPlanListAdapter.Holder> {
    private Activity activity;
    /**
     * Null is allowed here and yields zero rows.
     */
    private List<PlanList.INPlan> plans;

    public INPlanListAdapter(Activity activity, List<PlanList.INPlan> plans) {
        this.activity = activity;
        this.plans = plans;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        PlanList.INPlan item = plans.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }
        // The long-click handler returns true, so the event counts as consumed and no ordinary
        // click follows it.
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        // All three texts are set on every bind, so a recycled row never keeps the previous plan's
        // values.
        holder.tv_title.setText(item.getPlanName());
        holder.tv_name.setText(item.getCreateName());
        holder.tv_time.setText(item.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_company_scheduling_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ItemClickListener itemClickListener;
    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
    private ItemLongClickListener  itemLongClickListener;
    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }
}
