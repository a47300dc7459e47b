/*
 * Shows a list of check items, one row each, with the item's label and an icon that marks whether
 * it is checked. The list passed to the constructor is held by reference, so callers change it and
 * then notify the adapter; a null list shows no rows. Click and long-click listeners are optional
 * and take effect on a row only when it is next bound, because binding is what attaches them to
 * the row view.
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
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointCheckControlDetailVo;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class INSingleCheckAdapter extends RecyclerView.Adapter<INSingleCheckAdapter.Holder> {

    private Activity activity;
    private List<PatrolLogPlanPointCheckControlDetailVo> items;
    private ItemClickListener onItemClickListener;
    private ItemLongClickListener onItemLongClickListener;
    /**
     * Picks between the two unchecked icons; the constructor always overwrites this default.
     */
    private boolean useAltIcons = true;

    public INSingleCheckAdapter(Activity activity, List<PatrolLogPlanPointCheckControlDetailVo> items, boolean useAltIcons) {
        this.activity = activity;
        this.items = items;
        this.useAltIcons = useAltIcons;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        PatrolLogPlanPointCheckControlDetailVo item = items.get(position);
        if (onItemClickListener != null)
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(holder.itemView, position));
        if (onItemLongClickListener != null)
            holder.itemView.setOnLongClickListener(v -> {
                onItemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so the click handler does not also run
                // after it.
                return true;
            });
        holder.tv_name.setText(item.getLabel());

        int resId;

        // A checked item always gets the same icon, and only unchecked items depend on
        // useAltIcons. For example, isCheck false with useAltIcons false gives ic_in_xx_check_n1.
        if (item.isCheck()) {
            resId = R.mipmap.ic_in_xx_check_s;
        } else {
            if (useAltIcons) {
                resId = R.mipmap.ic_in_xx_check_n2;
            } else {
                resId = R.mipmap.ic_in_xx_check_n1;
            }
        }
        holder.iv_check.setImageResource(resId);
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving RecyclerView to attach the view itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_single_check_list, parent, false));
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public Holder(View itemView) {
            super(itemView);
            // Fills tv_name and iv_check before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
