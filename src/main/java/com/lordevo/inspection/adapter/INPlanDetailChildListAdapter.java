/*
 * Lists the schedulings of one patrol point, with one row each showing a time and a responsible
 * name. It serves as the horizontal list nested in INPlanDetailChildAdapter rows. Only a Context
 * is needed, and it is used solely for inflation.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.in_bean.PatrolPlanDetail;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class INPlanDetailChildListAdapter extends RecyclerView.Adapter<INPlanDetailChildListAdapter.Holder> {
    private Context context;
    /**
     * This list may be null, giving zero rows. The last-row check in onBindViewHolder reads its
     * size.
     */
    private List<PatrolPlanDetail.PlanPatrolPoint.PlanScheduling> schedulings;

    public INPlanDetailChildListAdapter(Context context, List<PatrolPlanDetail.PlanPatrolPoint.PlanScheduling> schedulings) {
        this.context = context;
        this.schedulings = schedulings;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        PatrolPlanDetail.PlanPatrolPoint.PlanScheduling item = schedulings.get(position);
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
        // The name falls back in order: the patrol user if non-empty, else the department name if
        // non-empty, else a fixed placeholder text. TextUtils.isEmpty treats null and zero-length
        // text alike, so a null user with department "A" shows A.
        if (!TextUtils.isEmpty(item.getPatrolUser())) {
            holder.tv_name.setText(item.getPatrolUser());
        } else {
            if (!TextUtils.isEmpty(item.getDeptName())) {
                holder.tv_name.setText(item.getDeptName());
            } else {
                holder.tv_name.setText("无巡检计划");
            }
        }
        holder.tv_time.setText(item.getSchedulingTimes());
        // view_line is removed from layout (GONE) on the last row only, freeing its space, unlike
        // the parent's INVISIBLE. For example, with 2 schedulings, position 1 hides it and
        // position 0 shows it.
        if (position == schedulings.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return schedulings == null ? 0 : schedulings.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_plan_detail_child_pb_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.view_line)
        View view_line;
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
