/*
 * Lists day strings one per row, shown as given, and reports the tapped row's position to the
 * listener set through setOnItemClickListener.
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
import com.norvabex.baselib.callback.ItemClickListener;

import java.util.List;

/**
 * The days that have a personal shift plan, one row per day.
 */
public class INPersonPlanListAdapter extends RecyclerView.Adapter<INPersonPlanListAdapter.Holder> {
    private Context context;
    private List<String> days;
    private ItemClickListener itemClickListener;

    public INPersonPlanListAdapter(Context context, List<String> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only rows bound while a listener is set get a click handler. That handler reads the
        // field at click time and passes the position the row had when it was bound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        // The string is shown unchanged, so any date formatting is up to the caller.
        holder.tv_time.setText(days.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return days == null ? 0 : days.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, which here may be any Context, unlike the
        // adapters that take an Activity.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_person_plan_list, parent, false));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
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
