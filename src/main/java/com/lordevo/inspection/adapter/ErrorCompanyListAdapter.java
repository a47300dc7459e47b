/*
 * Shows companies with error records, one row each with the name, legal representative, industry
 * and a count. onCreateViewHolder inflates the row and its Holder binds the views.
 * onBindViewHolder fills them from the company at that position and attaches the optional click
 * and long-click listeners, which report the bound position.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.ErrorCompanyList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class ErrorCompanyListAdapter extends RecyclerView.Adapter<ErrorCompanyListAdapter.Holder>{

    private List<ErrorCompanyList.ErrorCompany> companies;
    private Activity activity;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    /**
     * The list is kept by reference. A null list is accepted and shows no rows.
     */
    public ErrorCompanyListAdapter(Activity activity, List<ErrorCompanyList.ErrorCompany> companies) {
            this.activity=activity;
            this.companies=companies;
    }



    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ErrorCompanyList.ErrorCompany company = companies.get(position);
        if (holder instanceof ErrorCompanyListAdapter.Holder) {

            // Listeners are attached only if they were set before this row was bound. Each reports
            // the position captured at bind time.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    itemClickListener.onItemClick(holder.itemView, position);
                });
            }
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v -> {
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                });
            }

            holder.tv_name.setText(company.getCompany_name());
            holder.tv_user_name.setText(company.getLegal_representative());
            // Fixed text is added around two values: a label before the industry and a unit after
            // the total.
            holder.tv_industry.setText("行业："+company.getIndustry_class());
            holder.tv_num.setText(company.getTotal()+"台");
        }
    }

    @Override
    public int getItemCount() {
        if (companies == null)
            return 0;
        return companies.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent for layout params but not attached, leaving that to
        // RecyclerView.
        return new ErrorCompanyListAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_error_company_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_industry)
        TextView tv_industry;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
