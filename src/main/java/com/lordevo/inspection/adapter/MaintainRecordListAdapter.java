/*
 * Lists maintenance records with the equipment name, last maintenance date, equipment type,
 * maintenance type and last user. The rest of each row switches between two layouts, chosen when
 * the adapter is built. With fromEpb set, the row shows the epb container, the tv_status badge,
 * run time and frequency; otherwise it shows the company container and the tv_status_company label
 * instead. onCreateViewHolder inflates the row, Holder binds its views, and onBindViewHolder fills
 * and styles it. Listeners set by the setters are attached at bind time.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LogUtils;

import java.util.List;

public class MaintainRecordListAdapter extends RecyclerView.Adapter<MaintainRecordListAdapter.Holder> {
    private Context context;
    private List<MaintainList.Maintain> maintainList;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    /**
     * Fixed at construction and the same for every row; the two-argument constructor leaves it
     * false.
     */
    private boolean fromEpb;


    public MaintainRecordListAdapter(Context context, List<MaintainList.Maintain> maintainList) {
        this.context = context;
        this.maintainList = maintainList;
        this.fromEpb = false;
    }

    public MaintainRecordListAdapter(Context context, List<MaintainList.Maintain> maintainList,boolean fromEPB) {
        this.context = context;
        this.maintainList = maintainList;
        this.fromEpb = fromEPB;
        // Logs the chosen mode through the base library logger.
        LogUtils.log("*** isFromEPB="+fromEPB);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final MaintainList.Maintain maintain = maintainList.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            // The long-click handler returns true so the long press is consumed and no click is
            // delivered with it.
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }

        holder.tv_name.setText(maintain.getEquipName());
        holder.tv_last_time.setText(DateUtils.formatDate(maintain.getLastMaintainDate()));
        holder.tv_device_type.setText(maintain.getEquipType());
        holder.tv_type.setText(maintain.getMaintainType());
        holder.tv_user.setText(maintain.getLastMaintainUser());
        // Each branch sets the visibility of both containers and both status views, so a recycled
        // row never keeps the other mode's layout.
        if (fromEpb) {
            holder.ll_epb_content.setVisibility(View.VISIBLE);
            holder.ll_company_content.setVisibility(View.GONE);
            holder.tv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText(maintain.getLastMaintainStatus());
            holder.tv_run_time.setText(maintain.getLastMaintainRunTime());
            holder.tv_cycle.setText(maintain.getMaintainFrequency());
        }else{
            holder.tv_status_company.setText(maintain.getLastMaintainStatus());
            holder.tv_status_company.setVisibility(View.VISIBLE);
            holder.tv_status.setVisibility(View.GONE);
            holder.ll_epb_content.setVisibility(View.GONE);
            holder.ll_company_content.setVisibility(View.VISIBLE);

        }
        // Status styling follows the mode. For the exact status literal, the epb badge gets the
        // normal drawable and color. The company label instead gets a transparent background
        // (color 0) and the plain text color.
        if (TextUtils.equals("正常", maintain.getLastMaintainStatus())) {
            if(fromEpb){
                holder.tv_status.setBackgroundResource(R.drawable.shape_yh_zc);
                holder.tv_status.setTextColor(ColorUtils.getColor(R.color.color_yh_zc));
            }else{
                holder.tv_status_company.setBackgroundColor(0);
                holder.tv_status_company.setTextColor(ColorUtils.getColor(R.color.color_333));
            }
        } else {
            // Any other status, null included, gets the badge style on both status views, hidden
            // one too, so whichever view is visible is styled.
            holder.tv_status.setBackgroundResource(R.drawable.shape_yh_yq);
            holder.tv_status.setTextColor(ColorUtils.getColor(R.color.color_yh_yq));
            holder.tv_status_company.setBackgroundResource(R.drawable.shape_yh_yq);
            holder.tv_status_company.setTextColor(ColorUtils.getColor(R.color.color_yh_yq));
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the record-detail and run-time adapters, this one has no five-row cap: every
        // record is shown, and a null list gives zero rows.
        return maintainList == null ? 0 : maintainList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_maintain_record_list, parent, false));
    }

    /**
     * 设置RecyclerView监听
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 设置RecyclerView长按监听
     */
    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_device_type)
        TextView tv_device_type;
        @BindView(R.id.tv_cycle)
        TextView tv_cycle;
        @BindView(R.id.tv_user)
        TextView tv_user;
        @BindView(R.id.tv_last_time)
        TextView tv_last_time;
        @BindView(R.id.tv_run_time)
        TextView tv_run_time;
        @BindView(R.id.ll_epb_content)
        LinearLayout ll_epb_content;
        @BindView(R.id.ll_company_content)
        LinearLayout ll_company_content;
        @BindView(R.id.tv_status_company)
        TextView tv_status_company;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
