/*
 * Shows a list of strings as picker rows, one inflated item_bottom_select_item per entry, and
 * passes taps to an ItemClickListener set through setOnItemClickListener. onBindViewHolder fills
 * each Holder's name view from items and compares the row's position with selectedIndex to pick
 * the colour.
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
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;

import java.util.List;

/**
 * Rows of the bottom item picker. The preselected row (selectedIndex, -1 for none) is drawn in the
 * highlight colour.
 */
public class BottomSelectItemAdapter extends RecyclerView.Adapter<BottomSelectItemAdapter.Holder> {
    private Context context;
    private List<String> items;
    /**
     * Compared with row positions, which start at 0, so -1 or any value at or past the item count
     * highlights nothing; with selectedIndex 2, only the third row is blue.
     */
    private int selectedIndex;
    private ItemClickListener itemClickListener;

    public BottomSelectItemAdapter(Context context, List<String> items, int selectedIndex) {
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The listener is read during binding, so one set after rows are bound reaches only the
        // rows bound later.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        holder.tv_name.setText(items.get(position));
        // Both branches set the colour, so a recycled row never keeps the highlight.
        holder.tv_name.setTextColor(ColorUtils.getColor(position == selectedIndex ? R.color.main_blue : R.color.color_333));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so items.get is never called on it.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bottom_select_item, parent, false));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
