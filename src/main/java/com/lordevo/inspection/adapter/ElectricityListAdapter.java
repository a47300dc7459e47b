/*
 * Recycler adapter for a list of Electricity items whose row holder class is chosen from each
 * item's type. getItemViewType passes Electricity.getType() to onCreateViewHolder, which maps 0, 1
 * and 2 to ElectricityType0Holder, ElectricityType1Holder and ElectricityType2Holder. All three
 * holders inflate the same item_electricity_list layout.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.Electricity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class ElectricityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<Electricity> electricities;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public ElectricityListAdapter(Context context, List<Electricity> electricities) {
        this.context = context;
        this.electricities = electricities;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType and onCreateViewHolder are not reached
        // for it.
        return electricities == null ? 0 : electricities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type arrives in onCreateViewHolder as i; for example, an item whose
        // getType() is 2 gets an ElectricityType2Holder.
        return electricities != null ? electricities.get(position).getType() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // RecyclerView recycles a row only into positions with the same view type, so the three
        // holder classes are kept apart even though they share one layout.
        if (i == 0) {
            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the row; RecyclerView attaches it itself.
            return new ElectricityType0Holder(LayoutInflater.from(context).inflate(R.layout.item_electricity_list, viewGroup, false));
        } else if (i == 1) {
            return new ElectricityType1Holder(LayoutInflater.from(context).inflate(R.layout.item_electricity_list, viewGroup, false));
        } else if (i == 2) {
            return new ElectricityType2Holder(LayoutInflater.from(context).inflate(R.layout.item_electricity_list, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    /**
     * ButterKnife.bind ties the holder to its row view; the three holder classes differ only in
     * their class.
     */
    class ElectricityType0Holder extends RecyclerView.ViewHolder {
        public ElectricityType0Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class ElectricityType1Holder extends RecyclerView.ViewHolder {
        public ElectricityType1Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class ElectricityType2Holder extends RecyclerView.ViewHolder {
        public ElectricityType2Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
