/*
 * Shows the point names from a list of InspectionTableDetail.PointTable, one TextView row per
 * entry. The adapter only renders the rows. Selection goes back to the caller through the item
 * click and long-click listeners, which receive the row view and its position in points, so the
 * caller can look the point up in its own list.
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
import com.lordevo.inspection.bean.in_bean.InspectionTableDetail;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

/**
 * 巡检 左侧点位列表
 */

public class INLeftPointListAdapter extends RecyclerView.Adapter<INLeftPointListAdapter.Holder> {

    private Activity activity;
    /**
     * Kept by reference. A null list yields zero rows, and the caller's changes show only after
     * the adapter is notified.
     */
    private List<InspectionTableDetail.PointTable> points;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public INLeftPointListAdapter(Activity activity, List<InspectionTableDetail.PointTable> points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public int getItemCount() {
        if (points == null) {
            return 0;
        }
        return points.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        InspectionTableDetail.PointTable pointTable = points.get(position);
        // Attached only if a listener was registered before this row binds. The position is the
        // one from this bind.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                // Returning true below consumes the long press, so the click listener does not
                // also fire.
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }

        // Shows only the point name. No other field of PointTable is shown.
        holder.tv_name.setText(pointTable.getPointName());
    }

    @NonNull
    @Override
    public INLeftPointListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while the row uses parent's
        // layout params.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_left_point_list, parent, false));
    }

    /**
     * Takes effect for rows bound after this call.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        /**
         * ButterKnife.bind fills tv_name before onBindViewHolder sets its text.
         */
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
