/*
 * Lists lines as NameAndId rows, each with its name and a check mark that shows only where the
 * row's id equals selectedId. Moving the mark needs selectedId changed and the rows bound again.
 * Click and long-click handlers are attached only for listeners set before binding, and they
 * report the row view and its bound position.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.text.TextUtils;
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

public class SelectLineAdapter extends RecyclerView.Adapter<SelectLineAdapter.Holder> {
    /**
     * Id of the line to mark; each bind compares it with the row's NameAndId id.
     */
    String selectedId;
    private Activity activity;
    private List<NameAndId> lines;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public SelectLineAdapter(Activity activity, List<NameAndId> lines, String selectedId) {
        this.activity = activity;
        this.lines = lines;
        this.selectedId = selectedId;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public int getItemCount() {
        return lines == null ? 0 : lines.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        NameAndId selectIdAndName = lines.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }

        holder.tv_name.setText(selectIdAndName.getName());

        // A null or empty selectedId hides the mark on every row. Otherwise only rows whose id
        // equals it show the mark; for example, with selectedId 7, rows with ids 3 and 7 mark only
        // the second. TextUtils.equals treats a null row id as no match.
        if (!TextUtils.isEmpty(selectedId)) {
            if (TextUtils.equals(selectedId, selectIdAndName.getId())) {
                holder.iv_check.setVisibility(View.VISIBLE);
            } else {
                // Each branch sets visibility explicitly because a recycled row may still show the
                // mark from an earlier position.
                holder.iv_check.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.iv_check.setVisibility(View.INVISIBLE);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_select_line_list, viewGroup, false));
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
}
