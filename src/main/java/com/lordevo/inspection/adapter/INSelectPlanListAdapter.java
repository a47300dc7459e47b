/*
 * Shows a list of plans. Each row gives the plan name with its start and end times, plus a check
 * mark that is visible only for plans flagged as checked. Row taps and long taps reach the
 * optional item listeners with the row position. Selection state lives on each plan, so callers
 * change the flag and notify the adapter. The adapter takes a plain Context, which it uses only to
 * inflate rows.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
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
import com.lordevo.inspection.bean.in_bean.PlanList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class INSelectPlanListAdapter extends RecyclerView.Adapter<INSelectPlanListAdapter.Holder> {

    private Context context;
    private List<PlanList.INPlan> plans;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public INSelectPlanListAdapter(Context context, List<PlanList.INPlan> plans) {
        this.context = context;
        this.plans = plans;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_select_plan_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PlanList.INPlan plan = plans.get(position);
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no click follows.
                return true;
            });
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift between
        // checked and unchecked rows. Both branches run, so recycled rows reset.
        if (plan.isCheck()) holder.iv_check.setVisibility(View.VISIBLE);
        else holder.iv_check.setVisibility(View.INVISIBLE);

        // For example, a plan named "Night" from "20:00" to "22:00" reads "Night 20:00~22:00", and
        // null parts print as "null".
        holder.tv_plan.setText(plan.getPlanName() + " " + plan.getStartTime() + "~" + plan.getEndTime());
    }

    @Override
    public int getItemCount() {
        return null == plans ? 0 : plans.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_plan)
        TextView tv_plan;
        @BindView(R.id.iv_check)
        ImageView iv_check;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
