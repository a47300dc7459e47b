/*
 * Renders the patrol points of one plan inside a row of INPlanDetailAdapter. Each PlanPatrolPoint
 * shows its name and, when it has schedulings, a horizontal list of them drawn by
 * INPlanDetailChildListAdapter. INPlanDetailAdapter creates a new instance of this adapter on
 * every bind and calls neither listener setter, so rows built through that path get no click
 * handlers.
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

public class INPlanDetailChildAdapter extends RecyclerView.Adapter<INPlanDetailChildAdapter.Holder> {
    private Activity activity;
    /**
     * This list may be null, in which case getItemCount reports zero rows.
     */
    private List<PatrolPlanDetail.PlanPatrolPoint> patrolPoints;

    public INPlanDetailChildAdapter(Activity activity, List<PatrolPlanDetail.PlanPatrolPoint> patrolPoints) {
        this.activity = activity;
        this.patrolPoints = patrolPoints;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        PatrolPlanDetail.PlanPatrolPoint item = patrolPoints.get(position);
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
        holder.tv_title.setText(item.getPatrolPointName());
        // Schedulings run horizontally. A recycled holder gets a new layout manager in place of
        // the old one on each bind.
        holder.rcv_list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        // Null and empty scheduling lists are treated the same: the horizontal list is removed
        // from layout and tv_no_pd_c is shown instead. A non-empty list gets a fresh
        // INPlanDetailChildListAdapter.
        if (item.getSchedulingList() == null) {
            holder.rcv_list.setVisibility(View.GONE);
            holder.tv_no_pd_c.setVisibility(View.VISIBLE);
        } else {
            if (item.getSchedulingList().size() == 0) {
                holder.rcv_list.setVisibility(View.GONE);
                holder.tv_no_pd_c.setVisibility(View.VISIBLE);
            } else {
                holder.rcv_list.setVisibility(View.VISIBLE);
                holder.tv_no_pd_c.setVisibility(View.GONE);
                holder.rcv_list.setAdapter(new INPlanDetailChildListAdapter(activity, item.getSchedulingList()));
            }
        }

    }

    @Override
    public int getItemCount() {
        return patrolPoints == null ? 0 : patrolPoints.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_plan_detail_child_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_no_pd_c)
        TextView tv_no_pd_c;
        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both listeners are consulted only while binding, so they reach only rows bound after they
     * are set.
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
