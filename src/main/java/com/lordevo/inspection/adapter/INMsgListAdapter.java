/*
 * Shows each inspection message as a row with its name and count. Binding reads the message at the
 * row's position, and a click reports that position to the listener set through
 * setOnItemClickListener.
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
import com.lordevo.inspection.bean.in_bean.GetINMsgList;
import com.norvabex.baselib.callback.ItemClickListener;

import java.util.List;

/**
 * Inspection messages: the plan name and its abnormal count, one row each.
 */
public class INMsgListAdapter extends RecyclerView.Adapter<INMsgListAdapter.Holder> {
    private Activity activity;
    private List<GetINMsgList.INMsg> messages;
    private ItemClickListener itemClickListener;

    public INMsgListAdapter(Activity activity, List<GetINMsgList.INMsg> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetINMsgList.INMsg msg = messages.get(position);
        // A click handler is attached only when a listener is present at bind time, so set it
        // before rows bind. The lambda reads the field when clicked, so replacing the listener
        // later still reaches rows that already have a handler.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        holder.tv_name.setText(msg.getName());
        // Appending an empty string turns the count into text, so a count of 3 shows as "3".
        holder.tv_num.setText(msg.getCount() + "");
    }

    @Override
    public int getItemCount() {
        // No list means no rows.
        return messages == null ? 0 : messages.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_home_err_image_list, parent, false));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
