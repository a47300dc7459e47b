/*
 * Shows AdjustRecord entries as a vertical timeline. Each row shows the record's alteration date
 * and content, plus a left marker column with two connector views that are toggled so the line
 * joins neighbouring rows but stops at the first and last. Optional click and long-click
 * listeners, set through the setters, receive the row view and its position. Holder binds its
 * views through ButterKnife when it is created.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.AdjustRecord;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class AdjustRecordListAdapter extends RecyclerView.Adapter<AdjustRecordListAdapter.Holder> {

    private Activity activity;

    /**
     * The caller's list is held as given, not copied; a null list shows no rows because
     * getItemCount returns 0.
     */
    private List<AdjustRecord> records;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public AdjustRecordListAdapter(Activity activity, List<AdjustRecord> records) {
        this.activity = activity;
        this.records = records;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adjust_record_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AdjustRecord record = records.get(position);
        // Listeners are attached only if already set at bind time, and each lambda keeps the
        // position passed to this bind.
        if (itemClickListener != null){
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView,position));
        }
        if (itemLongClickListener != null){
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView,position);
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            });
        }
        // With three records, row 0 hides view_one, row 2 hides view_two, and row 1 shows both.
        // INVISIBLE keeps each connector's space, so the markers line up across rows.
        if (records.size()>1){
            holder.ll_left_point.setVisibility(View.VISIBLE);
            if (position == 0){
                holder.view_one.setVisibility(View.INVISIBLE);
                holder.view_two.setVisibility(View.VISIBLE);
            }else if((records.size() - 1) == position){
                holder.view_one.setVisibility(View.VISIBLE);
                holder.view_two.setVisibility(View.INVISIBLE);
            }else {
                holder.view_one.setVisibility(View.VISIBLE);
                holder.view_two.setVisibility(View.VISIBLE);
            }
        }else {
            // A single record gets no marker column, and its connector views are left as they
            // were.
            holder.ll_left_point.setVisibility(View.INVISIBLE);
        }
        holder.tv_time.setText(record.getAlterDate());
        holder.tv_content.setText(record.getContent());
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.ll_left_point)
        LinearLayout ll_left_point;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.view_one)
        View view_one;
        @BindView(R.id.view_two)
        View view_two;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
