/*
 * Shows a list of error-check items, and each row gives the check's name and an icon drawn as
 * checked or unchecked from the item's own flag. Row taps and long taps reach the optional item
 * listeners with the row position. The adapter itself never changes any flag. A caller that
 * toggles a check must update the item and notify the adapter for the icon to change.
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
import com.lordevo.inspection.bean.in_bean.PointErrorContentList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class INSelectDoItemAdapter extends RecyclerView.Adapter<INSelectDoItemAdapter.Holder> {

    private Activity activity;
    private List<PointErrorContentList.ErrorCheck> checks;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;


    private int selectedPosition = 0;

    public INSelectDoItemAdapter(Activity activity, List<PointErrorContentList.ErrorCheck> checks) {
        this.activity = activity;
        this.checks = checks;

    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_select_do_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The ErrorCheck is read fresh on each bind, so changes to its name or flag show once the
        // row is rebound.
        PointErrorContentList.ErrorCheck check = checks.get(position);

        if (null != itemClickListener) {
            // This lambda captures the position of this bind, so a row moved without a rebind
            // still reports its old index.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no click follows.
                return true;
            });
        }
        holder.tv_name.setText(check.getCheckName());

        // Both branches set an icon, so a recycled holder never keeps the previous item's checked
        // look.
        if (check.isChecked())
            holder.iv_check.setImageResource(R.mipmap.ic_in_xx_check_s2);
        else
            holder.iv_check.setImageResource(R.mipmap.ic_in_xx_check_n2);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == checks ? 0 : checks.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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
