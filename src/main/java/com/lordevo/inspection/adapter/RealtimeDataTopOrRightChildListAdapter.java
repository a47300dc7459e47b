/*
 * Shows a list of key/value pairs, one per row, as "key:value" text, with a thin divider between
 * rows. An empty or null value is shown as "-". The divider is hidden on the last row only, so it
 * appears between entries and not after the final one.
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
import com.lordevo.inspection.bean.KeyValueStr;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class RealtimeDataTopOrRightChildListAdapter extends RecyclerView.Adapter<RealtimeDataTopOrRightChildListAdapter.Holder> {
    private Activity activity;
    /**
     * A null list gives zero rows, so onBindViewHolder never runs and never reads from it.
     */
    private List<KeyValueStr> keyValues;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public RealtimeDataTopOrRightChildListAdapter(Activity activity, List<KeyValueStr> keyValues) {
        this.activity = activity;
        this.keyValues = keyValues;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        KeyValueStr item = keyValues.get(position);
        if (itemClickListener != null) {
            // The position is captured at bind time; a listener set later reaches a row only after
            // it is bound again.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press.
                return true;
            });
        }
        // TextUtils.isEmpty is true for both null and "", so key "pH" with value "7.2" shows
        // "pH:7.2", and with value null or "" shows "pH:-".
        if(!TextUtils.isEmpty(item.getValue())){
            holder.tv_value.setText(item.getKey() +":"+ item.getValue());
        }else{
            holder.tv_value.setText(item.getKey() +":-");
        }
        // With three pairs, position 2 hides its divider while positions 0 and 1 show theirs.
        if(position == keyValues.size() -1){
            holder.view_line.setVisibility(View.GONE);
        }else{
            holder.view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return keyValues == null ? 0 : keyValues.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_epb_realtime_data_right_top_child_list, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_line)
        View view_line;

        @BindView(R.id.tv_value)
        TextView tv_value;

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
