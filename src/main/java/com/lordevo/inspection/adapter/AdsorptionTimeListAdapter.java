/*
 * Lists adsorption running-time entries, one row per AdsorptionTime, showing the company name,
 * running time and equipment name as plain text. The constructor's list is shown as given.
 * Optional click and long-click listeners, set through the setters, receive the row view and the
 * position bound for it.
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
import com.lordevo.inspection.bean.GetAdsorptionTimeList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class AdsorptionTimeListAdapter extends RecyclerView.Adapter<AdsorptionTimeListAdapter.Holder> {

    private Activity activity;

    /**
     * This may be null; getItemCount then reports zero rows, so onBindViewHolder is not reached.
     */
    private List<GetAdsorptionTimeList.AdsorptionTime> times;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public AdsorptionTimeListAdapter(Activity activity, List<GetAdsorptionTimeList.AdsorptionTime> times) {
        this.activity = activity;
        this.times = times;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows inflate from the activity's context, and the parent supplies only layout params
        // since attachToRoot is false.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_adsorption_time_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetAdsorptionTimeList.AdsorptionTime time = times.get(position);
        if (itemClickListener != null){
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView,position));
        }
        if (itemLongClickListener != null){
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView,position);
                // Returning true consumes the long press, so no click fires after it.
                return true;
            });
        }
        holder.tv_company_name.setText(time.getCompanyName());
        holder.tv_total_time.setText(time.getRunningTimes());
        holder.tv_equips_name.setText(time.getEquipName());
    }

    @Override
    public int getItemCount() {
        return times == null ? 0 : times.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.tv_total_time)
        TextView tv_total_time;
        @BindView(R.id.tv_equips_name)
        TextView tv_equips_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
