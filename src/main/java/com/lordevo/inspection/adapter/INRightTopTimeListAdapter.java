/*
 * Shows a list of time strings, and each row is a single TextView headed by a fixed label. Row
 * taps and long taps reach the optional item listeners with the row position. Listeners set after
 * a row is bound take effect only when that row is bound again.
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

public class INRightTopTimeListAdapter extends RecyclerView.Adapter<INRightTopTimeListAdapter.Holder> {

    private Activity activity;
    private List<String> times;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public INRightTopTimeListAdapter(Activity activity, List<String> times) {
        this.activity = activity;
        this.times = times;

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_right_top_time_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String time = times.get(position);
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            });
        }
        // Nothing separates the label from the time beyond the label's own colon, so "08:00"
        // appears straight after it, and a null entry prints as "null".
        holder.tv_time.setText("排班时间:" + time);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == times ? 0 : times.size();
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
