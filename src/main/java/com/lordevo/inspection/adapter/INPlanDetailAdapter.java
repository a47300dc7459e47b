/*
 * Shows the detail of a patrol plan as rows, one per PatrolPlan, each with its name, its
 * scheduling shift and a nested vertical list of its patrol points. That nested list is drawn by
 * INPlanDetailChildAdapter, which in turn nests INPlanDetailChildListAdapter for each point's
 * schedulings. The Activity is used to inflate rows and to build the nested layout managers and
 * adapters. Optional click and long-click listeners receive the row view and its position. They
 * are attached during binding, so they should be set before rows are bound.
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
import com.lordevo.inspection.bean.in_bean.PatrolPlanDetail;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class INPlanDetailAdapter extends RecyclerView.Adapter<INPlanDetailAdapter.Holder> {
    private Activity activity;
    /**
     * The list backing the rows may be null, which getItemCount treats as zero rows.
     * onBindViewHolder reads it by index without further checks.
     */
    private List<PatrolPlanDetail.PatrolPlan> patrolPlans;

    public INPlanDetailAdapter(Activity activity, List<PatrolPlanDetail.PatrolPlan> patrolPlans) {
        this.activity = activity;
        this.patrolPlans = patrolPlans;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        PatrolPlanDetail.PatrolPlan item = patrolPlans.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        holder.tv_title.setText(item.getPatrolName());
        // A fresh layout manager is set on every bind, even when the nested list ends up hidden
        // below.
        holder.rcv_list.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        });
        // A null point list and an empty one are handled alike: both show tv_no_data and remove
        // rcv_list from layout. Only a non-empty list gets a new child adapter, built anew on each
        // bind.
        if (item.getPatrolPoints() == null) {
            holder.tv_no_data.setVisibility(View.VISIBLE);
            holder.rcv_list.setVisibility(View.GONE);
        } else {
            if (item.getPatrolPoints().size() == 0) {
                holder.tv_no_data.setVisibility(View.VISIBLE);
                holder.rcv_list.setVisibility(View.GONE);
            } else {
                holder.tv_no_data.setVisibility(View.GONE);
                holder.rcv_list.setVisibility(View.VISIBLE);
                holder.rcv_list.setAdapter(new INPlanDetailChildAdapter(activity, item.getPatrolPoints()));
            }
        }
        // String concatenation turns getSchedulingShift's value into text, for example 3 becomes
        // "3". This keeps setText on its CharSequence overload rather than the resource-id
        // overload that a bare int would select.
        holder.tv_plan_num.setText(item.getSchedulingShift() + "");
        // v_b is INVISIBLE, still taking its space, only on the last row. For example, with 4
        // plans, position 3 hides it and positions 0 to 2 show it.
        if (position == patrolPlans.size() - 1) {
            holder.v_b.setVisibility(View.INVISIBLE);
        } else {
            holder.v_b.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return patrolPlans == null ? 0 : patrolPlans.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_plan_detail_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_plan_num)
        TextView tv_plan_num;
        @BindView(R.id.tv_no_data)
        TextView tv_no_data;
        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;
        @BindView(R.id.v_b)
        View v_b;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The listener fields are read only inside onBindViewHolder, so setting one affects only rows
     * bound afterwards.
     */
    private ItemClickListener itemClickListener;
    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }
    private ItemLongClickListener  itemLongClickListener;
    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }
}
