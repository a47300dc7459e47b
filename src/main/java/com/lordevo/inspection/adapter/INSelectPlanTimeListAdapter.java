/*
 * Shows a list of plan time slots, and each row is a TextView giving the slot's start and end
 * time, drawn highlighted when the slot is flagged as checked. Row taps and long taps reach the
 * optional item listeners with the row position. The adapter never changes the flag itself.
 * Callers update the slot and notify the adapter to move the highlight.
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
import com.lordevo.inspection.bean.in_bean.PlanTableDetailList;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class INSelectPlanTimeListAdapter extends RecyclerView.Adapter<INSelectPlanTimeListAdapter.Holder> {

    private Activity activity;
    private List<PlanTableDetailList.PlanTableDetail> details;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public INSelectPlanTimeListAdapter(Activity activity, List<PlanTableDetailList.PlanTableDetail> details) {
        this.activity = activity;
        this.details = details;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_select_plan_time_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The slot is read fresh on every bind, so a changed flag shows once the row is rebound.
        PlanTableDetailList.PlanTableDetail detail = details.get(position);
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
        // For example, a slot from "09:00" to "11:00" reads "09:00~11:00".
        holder.tv_time.setText(detail.getStartTime() + "~" + detail.getEndTime());
        // Background and text color are set together in both branches, so a recycled row never
        // mixes one slot's background with another slot's text color.
        if (detail.isCheck()) {
            holder.tv_time.setBackgroundResource(R.drawable.shape_blue_bg_12r);
            holder.tv_time.setTextColor(ColorUtils.getColor(R.color.white));
        } else {
            holder.tv_time.setBackgroundResource(R.drawable.shape_white_bg_ea_line_12r);
            holder.tv_time.setTextColor(ColorUtils.getColor(R.color.color_333));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == details ? 0 : details.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
