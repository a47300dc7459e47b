/*
 * Lists industries in a RecyclerView, one row per Industry, showing its name and an arrow icon
 * only when the industry has children. Click and long-click listeners must be set before rows are
 * bound, because onBindViewHolder attaches handlers only for listeners present at that moment.
 * Each handler reports the row view and the position the row was bound at.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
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
import com.lordevo.inspection.bean.Industry;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class SelectIndustryAdapter extends RecyclerView.Adapter<SelectIndustryAdapter.Holder> {
    Context context;
    List<Industry> industries;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public SelectIndustryAdapter(Context context, List<Industry> industries) {
        this.context = context;
        this.industries = industries;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return industries == null ? 0 : industries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final Industry industry = industries.get(position);
        // The anonymous listener captures the final holder and the position passed to this bind
        // call.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true marks the long press as consumed, so no click is fired after
                    // it.
                    return true;
                }
            });
        }


        // A null list and an empty list of children both hide the arrow; three children show it.
        // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not shift.
        if (industry.getChildren() != null) {
            if (industry.getChildren().size() != 0) {
                holder.iv_enter.setVisibility(View.VISIBLE);
            } else {
                holder.iv_enter.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.iv_enter.setVisibility(View.INVISIBLE);
        }
        holder.tv_name.setText(industry.getName());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_select_industry, viewGroup, false));
    }

    /**
     * ButterKnife.bind fills the annotated fields through
     * SelectIndustryAdapter$Holder_ViewBinding.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_enter)
        ImageView iv_enter;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
