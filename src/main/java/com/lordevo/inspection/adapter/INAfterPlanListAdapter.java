/*
 * Shows a list of plans. Each row has the plan name and a nested, non-scrolling list of that
 * plan's shifts, rendered by INAfterPlanListChildAdapter. Binding a row builds a fresh layout
 * manager and child adapter for the nested list from the plan's shifts. It also attaches the
 * optional click and long-click listeners, which report the row position.
 */
package com.lordevo.inspection.adapter;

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
import com.lordevo.inspection.bean.in_bean.GetAllPlanList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class INAfterPlanListAdapter extends RecyclerView.Adapter<INAfterPlanListAdapter.Holder> {
    /**
     * Kept by reference. A null list means no rows.
     */
    private List<GetAllPlanList.AfterPlan> plans;
    /**
     * Used to inflate rows and to build each nested list's layout manager and child adapter.
     */
    private Context context;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public INAfterPlanListAdapter(Context context, List<GetAllPlanList.AfterPlan> plans) {
        this.context = context;
        this.plans = plans;
    }

    @Override
    public void onBindViewHolder(@NonNull INAfterPlanListAdapter.Holder holder, int position) {
        GetAllPlanList.AfterPlan plan=plans.get(position);

        // Listeners are attached only if they were set before this row was bound, and report the
        // position from bind time.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }

        holder.tv_plan.setText(plan.getPlanName());
        // nested list does not scroll on its own
        holder.rcv_list.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Both the layout manager and the child adapter are replaced on every bind, so a recycled
        // row never keeps the previous plan's shifts.
        holder.rcv_list.setAdapter(new INAfterPlanListChildAdapter(context,plan.getShifts()));
    }

    @Override
    public int getItemCount() {
        if (plans == null)
            return 0;
        return plans.size();
    }

    @NonNull
    @Override
    public INAfterPlanListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new INAfterPlanListAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_in_after_plan_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_plan)
        TextView tv_plan;
        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
