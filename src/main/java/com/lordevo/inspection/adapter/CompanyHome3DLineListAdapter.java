/*
 * Shows product line configuration names as rows from item_company_home_image_list and draws
 * checked lines highlighted. onBindViewHolder reads each entry's name and check flag and attaches
 * whichever click callbacks were set through the setters. This adapter never changes the check
 * flag, so which line is highlighted is decided by the data it is given.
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
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class CompanyHome3DLineListAdapter extends RecyclerView.Adapter<CompanyHome3DLineListAdapter.Holder>{
    private Activity activity;
    /**
     * Read by index on each bind and not copied here; a null list shows as zero rows.
     */
    private List<GetProductLineList.ProductLineData> productLines;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener longClickListener;

    public CompanyHome3DLineListAdapter(Activity activity, List<GetProductLineList.ProductLineData> productLines) {
        this.activity = activity;
        this.productLines = productLines;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetProductLineList.ProductLineData data = productLines.get(position);
        if (itemClickListener != null) {
            // Passes the bind-time position; callbacks set later reach only rows bound afterwards.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (longClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onItemLongClick(holder.itemView,position);
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            });
        }
        holder.tv_name.setText(data.getConfigName());
        // Both branches set background and text colour, so a reused row never keeps the other
        // state. A checked line gets a blue background with white text, and an unchecked one gets
        // a white background with color_333 text.
        if(data.isCheck()){
            holder.tv_name.setBackgroundResource(R.drawable.shape_blue_bg_12r);
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.white));
        }else{
            holder.tv_name.setBackgroundResource(R.drawable.shape_white_bg_ea_line_12r);
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_333));
        }
    }

    @Override
    public int getItemCount() {
        return productLines == null ? 0: productLines.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as CompanyHomeImageListAdapter; attachToRoot is false because
        // RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_company_home_image_list,parent,false));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            // Fills tv_name through CompanyHome3DLineListAdapter$Holder_ViewBinding; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this,itemView);
        }
    }
}
