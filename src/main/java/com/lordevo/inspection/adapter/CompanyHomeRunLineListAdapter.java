/*
 * Shows product lines as rows of name labels. The checked line gets a blue background with white
 * text, and the others get a white outlined background with dark text. RecyclerView asks
 * onCreateViewHolder for a Holder inflated from the row layout, then onBindViewHolder to fill it
 * from dataList. Listeners given to the setters are attached during binding, so rows already shown
 * get them only when rebound.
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

public class CompanyHomeRunLineListAdapter extends RecyclerView.Adapter<CompanyHomeRunLineListAdapter.Holder> {
    /**
     * Held by reference as passed in; may be null, which getItemCount reports as zero rows.
     */
    private List<GetProductLineList.ProductLineData> dataList;
    private Activity activity;

    public CompanyHomeRunLineListAdapter(Activity activity, List<GetProductLineList.ProductLineData> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final GetProductLineList.ProductLineData d = dataList.get(position);
        if (null != clickListener) {
            holder.itemView.setOnClickListener(v -> {
                // Passes the row view and the position captured at bind time.
                clickListener.onItemClick(holder.itemView, position);
            });
        }
        if (null != longClickListener) {
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press.
                return true;
            });
        }
        holder.tv_name.setText(d.getConfigName());

        // Both branches set background and text color because a recycled holder keeps the styling
        // of the row it last showed. For example, a holder moved from a checked line to an
        // unchecked one must lose the blue background and white text.
        if (d.isCheck()) {
            holder.tv_name.setBackgroundResource(R.drawable.shape_blue_bg_12r);
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.white));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.shape_white_bg_ea_line_12r);
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_333));
        }
    }

    @Override
    public int getItemCount() {
        // A null list means no rows and no calls to onBindViewHolder.
        return null == dataList ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public CompanyHomeRunLineListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets the row take its layout params from parent while leaving
        // attachment to the RecyclerView.
        return new CompanyHomeRunLineListAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_company_home_image_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ItemClickListener clickListener;

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private ItemLongClickListener longClickListener;

    public void setOnItemLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
