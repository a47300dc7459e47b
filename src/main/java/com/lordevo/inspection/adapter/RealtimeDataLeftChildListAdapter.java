/*
 * Shows a column of rows inflated from a fixed layout. Binding sets no text and reads nothing from
 * the list; it only attaches the click and long-click listeners set beforehand. The list is used
 * only to decide how many rows to show.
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

public class RealtimeDataLeftChildListAdapter extends RecyclerView.Adapter<RealtimeDataLeftChildListAdapter.Holder> {
    private Activity activity;
    /**
     * Only its size is read; the strings themselves are never shown.
     */
    private List<String> items;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public RealtimeDataLeftChildListAdapter(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A listener set after a row is bound reaches that row only when it is bound again.
        if (itemClickListener != null) {
            // Reports the position captured at bind time.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press so no click follows.
                return true;
            });
        }

    }

    /**
     * A list of three strings gives three rows; an empty list gives none.
     */
    @Override
    public int getItemCount() {
        // six rows are shown when no list is given
        return items == null ? 6 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_epb_realtime_data_left_child_list, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
