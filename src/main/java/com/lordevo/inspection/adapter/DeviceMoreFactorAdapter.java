/*
 * Shows device factors in two columns. Each row's title is the factor description, with the unit
 * in brackets when one is set, and its value is the factor value, or a dash when that value is
 * empty. Click and long-click listeners set from outside receive the row view and its position.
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
import com.lordevo.inspection.bean.DeviceFactorKeyValue;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class DeviceMoreFactorAdapter extends RecyclerView.Adapter<DeviceMoreFactorAdapter.Holder> {
    private Activity activity;
    private List<DeviceFactorKeyValue> factors;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public DeviceMoreFactorAdapter(Activity activity, List<DeviceFactorKeyValue> factors) {
        this.activity = activity;
        this.factors = factors;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return factors == null ? 0 : factors.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_device_more_factor_list, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final DeviceFactorKeyValue item = factors.get(position);
        if (itemClickListener != null) {
            // A listener is attached only if it was set before this bind.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                        itemLongClickListener.onItemLongClick(holder.itemView, position);
                        return true;
                    }
            );
        }
        if (!TextUtils.isEmpty(item.getUnit())){
            // Example: a description D with unit U gives D(U), with no space before the bracket.
            holder.tv_title.setText(item.getDesc() + "(" + item.getUnit() + ")");
        } else {
            holder.tv_title.setText(item.getDesc());
        }
        if (!TextUtils.isEmpty(item.getValue())){
            holder.tv_value.setText(item.getValue());
        } else {
            // A dash keeps the value column from looking blank when the value is null or empty.
            holder.tv_value.setText("-");
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_value)
        TextView tv_value;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

}
