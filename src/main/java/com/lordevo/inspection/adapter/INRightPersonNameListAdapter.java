/*
 * Shows one row per inspection point table, and each row holds a horizontal inner list of that
 * table's patrol executor names, driven by INRightPersonNameChildListAdapter. Row taps and long
 * taps reach the optional item listeners with the row position. A tap on a multi-name entry in an
 * inner list travels up through the child adapter's listener. It is then forwarded here as the
 * pair of outer row position and inner entry position.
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
import com.lordevo.inspection.bean.in_bean.InspectionTableDetail;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class INRightPersonNameListAdapter extends RecyclerView.Adapter<INRightPersonNameListAdapter.Holder> {

    private Activity activity;
    private List<InspectionTableDetail.PointTable> tables;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    /**
     * Receives (row position, entry position) pairs and is read at tap time, so it can be set
     * after rows are bound.
     */
    private INRightContentListAdapter.OnChildNameClickListener childClickListener;

    public interface NameItemClickListener {
        void onChildClick(int position, int childPosition);
    }

    public INRightPersonNameListAdapter(Activity activity, List<InspectionTableDetail.PointTable> tables) {
        this.activity = activity;
        this.tables = tables;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_right_person_name_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        InspectionTableDetail.PointTable table = tables.get(position);
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        // A fresh layout manager and child adapter are made on every bind, so a recycled row never
        // shows the previous table's names, and its inner scroll position starts over.
        holder.rcv_list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // A null executor list gives an empty inner row, since the child adapter counts null as
        // zero items.
        INRightPersonNameChildListAdapter adapter = new INRightPersonNameChildListAdapter(activity, table.getPatrolExecutors());
        holder.rcv_list.setAdapter(adapter);
        // Setting the listener after setAdapter works because the child adapter reads it only when
        // a name is tapped.
        adapter.setChildClickListener(new INRightContentChildListAdapter.OnNameClickListener() {
            @Override
            public void onClick(int childPosition) {
                if (childClickListener != null) {
                    // For example, tapping the third entry of the second row calls
                    // onChildNameClick(1, 2).
                    childClickListener.onChildNameClick(position, childPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == tables ? 0 : tables.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setChildClickListener(INRightContentListAdapter.OnChildNameClickListener childClickListener) {
        this.childClickListener = childClickListener;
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
