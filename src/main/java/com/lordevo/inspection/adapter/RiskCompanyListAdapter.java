/*
 * Lists companies with their name and division name. The adapter keeps the caller's list and
 * reports zero rows for null. It inflates item_risk_company_list for each row. On bind it sets
 * both texts and wires the optional click and long-click listeners with the row's position.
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
import com.lordevo.inspection.bean.CompanyList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class RiskCompanyListAdapter extends RecyclerView.Adapter<RiskCompanyListAdapter.Holder> {

    private Activity activity;
    /**
     * Kept by reference, so the caller's edits show only after a notify call on this adapter.
     */
    private List<CompanyList.Company> companyList;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public RiskCompanyListAdapter(Activity activity, List<CompanyList.Company> companyList) {
        this.activity = activity;
        this.companyList = companyList;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CompanyList.Company company = companyList.get(position);

        if(itemClickListener != null){
            // Listeners are attached only if they are already set at bind time. Setting one later
            // affects only rows bound after that.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView,position));
        }
        if(itemLongClickListener != null){
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView,position);
                // Consumes the long press so the click listener does not also run.
                return true;
            });
        }

        // Both texts are set on every bind, overwriting whatever a recycled row showed.
        holder.tv_name.setText(company.getCompanyName());
        holder.tv_area.setText(company.getDivisionName());

    }

    @Override
    public int getItemCount() {
        return companyList == null? 0 : companyList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_risk_company_list,parent,false));
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    /**
     * The fields are package-private so the binding class can assign them.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_area)
        TextView tv_area;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
