/*
 * Renders a list of strings as single text cells, one string per cell. Each string is shown in one
 * of three ways: a dash when it is empty or null, reformatted when it looks like a date-time, and
 * as is otherwise. Click and long-click listeners are optional and are attached when a cell is
 * bound.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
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
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.ArrayList;

public class DeviceDetailRightFactorChildAdapter extends RecyclerView.Adapter<DeviceDetailRightFactorChildAdapter.Holder> {

    private Activity activity;
    /**
     * A null list yields no cells; a null entry in the list is shown as a dash.
     */
    private ArrayList<String> items;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;


    public DeviceDetailRightFactorChildAdapter(Activity activity, ArrayList<String> list) {
        this.activity = activity;
        this.items = list;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        // Position is below getItemCount while the list is unchanged.
        String item = items.get(position);


        if (itemClickListener != null) {
            // The listener gets the cell's position at bind time.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                // Returning true consumes the long press.
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }

        // TextUtils.isEmpty is true for both null and "", so either case falls through to the
        // dash.
        if (!TextUtils.isEmpty(item)) {
            // values that look like a date-time are shown in a formatted form
            if (item.contains("-") && item.contains(":") && item.length() > 15) {
                holder.tv_value.setText(com.norvabex.baselib.utils.DateUtils.formatDateTime(item));
            } else {
                holder.tv_value.setText(item);
            }
        } else {
            holder.tv_value.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cells.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the view.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_device_detail_right_factor_child_list, parent, false);
        return new Holder(itemView);
    }

    /**
     * tv_value is filled by ButterKnife.bind and must keep the name the binding class uses.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_value)
        TextView tv_value;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
