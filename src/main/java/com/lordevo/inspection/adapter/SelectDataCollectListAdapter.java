/*
 * Shows template details as selectable chips holding the associate unit name, with one style when
 * checked and another when not. Selection state lives in each TemplateDetail's check flag, not in
 * the adapter. To change a chip's look, the caller toggles the flag and refreshes the row. Click
 * and long-click listeners are optional and are attached at bind time.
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
import com.lordevo.inspection.bean.TemplateDetail;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.ArrayList;

public class SelectDataCollectListAdapter extends RecyclerView.Adapter<SelectDataCollectListAdapter.Holder> {

    private Activity activity;
    /**
     * Held by reference. Null shows no rows.
     */
    private ArrayList<TemplateDetail> detailList;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public SelectDataCollectListAdapter(Activity activity, ArrayList<TemplateDetail> detailList) {
        this.activity = activity;
        this.detailList = detailList;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TemplateDetail activeUser = detailList.get(position);

        if(itemClickListener != null){
            // Reports the bind-time position. Nothing here changes the check flag on a click.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView,position));
        }
        if(itemLongClickListener != null){
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView,position);
                // True consumes the long press, so the click does not also fire.
                return true;
            });
        }

        holder.tv_name.setText(activeUser.getAssociateUnitName());

        // Checked gives shape_blue_bg_12r with white text. Unchecked gives
        // shape_white_bg_ea_line_12r with color_333 text. Both branches set the background and the
        // text color, so a recycled chip never shows stale selection.
        if(activeUser.isCheck()){
            holder.tv_name.setBackgroundResource(R.drawable.shape_blue_bg_12r);
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.white));

        } else {
            holder.tv_name.setBackgroundResource(R.drawable.shape_white_bg_ea_line_12r);
            holder.tv_name.setTextColor(ColorUtils.getColor(R.color.color_333));
        }

    }

    @Override
    public int getItemCount() {
        return detailList == null? 0 : detailList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_select_datacollect_list,parent,false));
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {

        /**
         * Package-private so the binding class can assign it.
         */
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
