/*
 * Builds the right side of the month-log table. For each table row it inflates a row that holds a
 * horizontal RecyclerView, then fills it with INRightPersonNameChildListAdapter over that row's
 * getData list. Rows are matched by position, as in INLogLeftPointListAdapter, so two adapters
 * given one list line up row for row.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.in_bean.GetMonthLogDetail;

import java.util.List;

/**
 * Right part of the month-log table: each row hosts a horizontal list of that row's cells.
 */
public class INLogRightContentListAdapter extends RecyclerView.Adapter<INLogRightContentListAdapter.Holder> {
    private Activity activity;
    private List<GetMonthLogDetail.MonthLogDetailTable> rows;

    public INLogRightContentListAdapter(Activity activity, List<GetMonthLogDetail.MonthLogDetailTable> rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A new layout manager and child adapter on every bind, so a recycled row shows this row's
        // cells.
        holder.rcv_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.rcv_list.setAdapter(new INRightPersonNameChildListAdapter(activity, rows.get(position).getData()));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so nothing is bound.
        return rows == null ? 0 : rows.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated against parent without being attached, because RecyclerView adds them
        // itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_right_person_name_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcv_list)
        RecyclerView rcv_list;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
