/*
 * Lists NameAndId entries one row each, showing the name and a check mark that follows the entry's
 * check flag. Rows are inflated from item_in_remind_list and wired by ButterKnife. The optional
 * click and long-click listeners are attached at bind time and receive the row view and its
 * position.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.NameAndId;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

/**
 * 提醒列表的适配器
 */
public class INRemindListAdapter extends RecyclerView.Adapter<INRemindListAdapter.Holder> {
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    private Activity activity;
    /**
     * The list is held by reference, and getItemCount treats null as empty.
     */
    private List<NameAndId> items;


    public INRemindListAdapter(Activity activity, List<NameAndId> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        NameAndId item = items.get(position);
        if (itemClickListener != null) {
            //点击监听
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
//            长按监听
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            });
        }

        holder.tv_name.setText(item.getName());
        // Both branches set visibility because holders are recycled. INVISIBLE, not GONE, keeps
        // the icon's space, so the name stays in place between checked and unchecked rows.
        if (item.isCheck()) {
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.iv_check.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_in_remind_list, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_check)
        ImageView iv_check;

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
