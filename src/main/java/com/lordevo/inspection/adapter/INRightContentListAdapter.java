/*
 * Shows one row per PointTable. Each row holds a horizontal nested RecyclerView whose
 * INRightContentChildListAdapter lists that table's data. Every bind builds a new layout manager
 * and child adapter for the row. It wires the child's name and result callbacks to this adapter's
 * child listeners, so a tap in a nested cell reaches the caller as a pair: parent position, then
 * child position. Item click and long-click listeners are attached to the row view only if they
 * are set before binding.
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

/**
 * 右侧内容列表的适配器
 */
public class INRightContentListAdapter extends RecyclerView.Adapter<INRightContentListAdapter.Holder> {

    private Activity activity;
    /**
     * Held by reference; a null list gives zero rows.
     */
    private List<InspectionTableDetail.PointTable> items;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    /**
     * Both are checked for null only when a child cell is tapped, so they can be set after rows
     * are bound.
     */
    private OnChildNameClickListener childNameClickListener;
    private OnChildResultClickListener childResultClickListener;

    public INRightContentListAdapter(Activity activity, List<InspectionTableDetail.PointTable> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {

        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        InspectionTableDetail.PointTable item = items.get(position);
        if (itemClickListener != null) {
            //点击监听
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
//            长按监听
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        // Both scroll checks return false, so the nested list does not scroll. Its cells sit side
        // by side in one horizontal line.
        holder.rcv_child.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // A fresh child adapter on each bind means a recycled holder always shows the current
        // row's data. If getData returns null, the child adapter reports zero items.
        INRightContentChildListAdapter adapter=new INRightContentChildListAdapter(activity,item.getData());
        holder.rcv_child.setAdapter(adapter);
        // The outer position is captured here. For example, tapping the name in child 2 of row 5
        // calls onChildNameClick(5, 2).
        adapter.setOnNameClickListener(new INRightContentChildListAdapter.OnNameClickListener() {
            @Override
            public void onClick(int p) {
                if (childNameClickListener != null) {
                    childNameClickListener.onChildNameClick(position, p);
                }
            }
        });
        // Results are paired the same way. The child adapter calls this only for the results "异常"
        // or "正常".
        adapter.setOnResultClickListener(new INRightContentChildListAdapter.OnResultClickListener() {
            @Override
            public void onClick(int p) {
                if (childResultClickListener != null) {
                    childResultClickListener.onChildResultClick(position, p);
                }
            }
        });

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_in_right_content_list, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rcv_child)
        RecyclerView rcv_child;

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

    public void setOnChildNameClickListener(OnChildNameClickListener childNameClickListener) {
        this.childNameClickListener = childNameClickListener;
    }

    public void setOnChildResultClickListener(OnChildResultClickListener childResultClickListener) {
        this.childResultClickListener = childResultClickListener;
    }

    /**
     * Receives both the outer row position and the nested cell position for a name tap.
     */
    public interface OnChildNameClickListener {
        public void onChildNameClick(int position, int childPosition);
    }

    /**
     * Receives both positions for a result tap in a nested cell.
     */
    public interface OnChildResultClickListener {
        public void onChildResultClick(int position, int childPosition);
    }
}
