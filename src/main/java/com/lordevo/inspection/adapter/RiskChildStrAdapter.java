/*
 * Lists risk status entries, each showing its description next to a status icon. Each row inflates
 * item_epb_company_risk_child_str. onBindViewHolder fills the text and the icon from the entry at
 * that position. It also attaches the optional click and long-click listeners if they were set
 * beforehand.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.CompanyList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class RiskChildStrAdapter extends RecyclerView.Adapter<RiskChildStrAdapter.Holder> {

    private Context context;
    /**
     * Held by reference. Null counts as an empty list.
     */
    private List<CompanyList.RiskStatus> statusList;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public RiskChildStrAdapter(Context context, List<CompanyList.RiskStatus> statusList) {
        this.context = context;
        this.statusList = statusList;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CompanyList.RiskStatus riskStatus = statusList.get(position);

        if(itemClickListener != null){
            // Delivers the position captured at bind time. Set the listeners before binding so the
            // rows pick them up.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView,position));
        }
        if(itemLongClickListener != null){
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView,position);
                // True consumes the long press, so no click follows it.
                return true;
            });
        }

        holder.tv_name.setText(riskStatus.getDescribe());
        // Only status 0 gives ic_risk_green. Any other value, such as 1 or -1, gives ic_risk_red.
        // Both branches set an image, so a recycled row never keeps its old icon.
        if(riskStatus.getStatus() == 0){
            holder.iv_status.setImageResource(R.mipmap.ic_risk_green);
        } else {
            holder.iv_status.setImageResource(R.mipmap.ic_risk_red);
        }

    }

    @Override
    public int getItemCount() {
        return statusList == null? 0: statusList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_epb_company_risk_child_str,parent,false));
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * The fields are package-private so the binding class can fill them.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_status)
        ImageView iv_status;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
