/*
 * Supplies one text row per month-log table row, showing its point name. The row count follows the
 * list given to the constructor, and each bind reads the row at the same position.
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
import com.lordevo.inspection.bean.in_bean.GetMonthLogDetail;

import java.util.List;

/**
 * Left column of the month-log table: the point name of each row.
 */
public class INLogLeftPointListAdapter extends RecyclerView.Adapter<INLogLeftPointListAdapter.Holder> {
    private Activity activity;
    private List<GetMonthLogDetail.MonthLogDetailTable> rows;

    public INLogLeftPointListAdapter(Activity activity, List<GetMonthLogDetail.MonthLogDetailTable> rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Rows are read by position only, so given the same list as the right-hand adapter, each
        // name lines up with its cells.
        holder.tv_name.setText(rows.get(position).getPointName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the column shows no rows rather than failing.
        return rows == null ? 0 : rows.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_left_point_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching Holder_ViewBinding; tv_name stays
            // null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
