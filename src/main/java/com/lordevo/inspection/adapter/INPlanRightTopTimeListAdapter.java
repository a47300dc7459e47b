/*
 * Shows a list of scheduling time strings, one row each, with a fixed label prefix before each
 * time. Clicks and long clicks reach optional listeners as the row view and its bind-time
 * position. Rows are inflated with the Activity passed in.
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
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class INPlanRightTopTimeListAdapter extends RecyclerView.Adapter<INPlanRightTopTimeListAdapter.Holder> {
    private Activity activity;
    /**
     * A null list is allowed and yields zero rows.
     */
    private List<String> times;

    public INPlanRightTopTimeListAdapter(Activity activity, List<String> times) {
        this.activity = activity;
        this.times = times;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        String item = times.get(position);
        // Handlers are attached only when a listener was set before this bind, so setting one
        // later reaches only rows bound after that.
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
        // The prefix is joined to the raw string with no separator. A null entry would show as the
        // prefix followed by the text null.
        holder.tv_time.setText("排班时间:"+item);
    }

    @Override
    public int getItemCount() {
        return times == null ? 0 : times.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_plan_right_top_time_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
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
