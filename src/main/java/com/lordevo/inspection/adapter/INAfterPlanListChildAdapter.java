/*
 * Shows a list of plain strings as rows, each with a name text and a divider line, and hides the
 * divider under the last row. onCreateViewHolder inflates a row and the Holder binds its views.
 * onBindViewHolder fills the text, sets the divider, and attaches the click and long-click
 * listeners that the two setters stored earlier. The list passed to the constructor is kept as is,
 * so the adapter must be notified after the list changes.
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
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class INAfterPlanListChildAdapter extends RecyclerView.Adapter<INAfterPlanListChildAdapter.Holder> {
    private Context context;
    /**
     * Null is allowed: getItemCount then reports zero rows, so onBindViewHolder is never reached.
     */
    private List<String> items;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public INAfterPlanListChildAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        String item = items.get(position);
        //点击监听
        if (itemClickListener != null) {
            // The listener reports the position given at this bind. Only rows bound after
            // setOnItemClickListener was called get a listener.
            holder.itemView.setOnClickListener(v -> {
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }
        //长按
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so the plain click listener does not
                // fire as well.
                return true;
            });
        }
        holder.tv_name.setText(item);
        //最后一项隐藏分隔线
        if (position==items.size()-1){
            holder.view_line.setVisibility(View.GONE);
        }else {
            // Resetting to visible is needed because a recycled holder may still be GONE from an
            // earlier last row.
            holder.view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_after_plan_child_list, parent, false));
    }

    /**
     * 设置回调监听
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置长按回调监听
     */
    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.view_line)
        View view_line;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
