/*
 * Shows a right-hand column of rows, each holding a horizontal nested list that cannot scroll in
 * either direction. The row count comes from the list's size, but no string in it is ever read.
 * Each bind builds a new layout manager and a RealtimeDataTopOrRightChildListAdapter with a null
 * list, so every nested list shows no entries.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class RealtimeDataRightListAdapter extends RecyclerView.Adapter<RealtimeDataRightListAdapter.Holder> {
    private Activity activity;
    /**
     * Only its size is read, to count rows.
     */
    private List<String> items;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public RealtimeDataRightListAdapter(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // A listener set after binding reaches a row only once it is bound again.
        if (itemClickListener != null) {
            // Reports the position captured at bind time.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press.
                return true;
            });
        }
        // Both scroll directions report false, so the nested list never scrolls; it is created
        // fresh on every bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, OrientationHelper.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        holder.rcv_child.setLayoutManager(layoutManager);

        // A null list makes the child adapter report zero items, so its bind method never runs and
        // never reads from the null list.
        holder.rcv_child.setAdapter(new RealtimeDataTopOrRightChildListAdapter(activity, null));

    }

    /**
     * Two strings give two rows; an empty list gives none.
     */
    @Override
    public int getItemCount() {
        // six rows are shown when no list is given
        return items == null ? 6 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can add the row.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_epb_realtime_data_right_list, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcv_child)
        RecyclerView rcv_child;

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
