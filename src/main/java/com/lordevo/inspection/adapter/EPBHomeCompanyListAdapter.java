/*
 * Lists CompanyList.Company entries as item_epb_home_company_list rows showing a rank, the company
 * name, its division and its abnormal count. Taps reach the ItemClickListener given to
 * setItemClickListener, with the row view and its position.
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

import java.util.List;

/**
 * Ranking of abnormal companies. The rank shown is the position plus one, so the list must come in
 * rank order.
 */
public class EPBHomeCompanyListAdapter extends RecyclerView.Adapter<EPBHomeCompanyListAdapter.Holder> {
    private Activity activity;
    private List<CompanyList.Company> companies;
    private ItemClickListener itemClickListener;

    public EPBHomeCompanyListAdapter(Activity activity, List<CompanyList.Company> companies) {
        this.activity = activity;
        this.companies = companies;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CompanyList.Company company = companies.get(position);
        if (itemClickListener != null) {
            // Attached only when a listener has been set before this row binds.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        // The rank is the position plus one, turned into text: position 0 shows "1" and position 9
        // shows "10". Concatenating "" matters, since setText with a bare int would look up a
        // string resource.
        holder.tv_position.setText((position + 1) + "");
        holder.tv_name.setText(company.getCompanyName());
        holder.tv_area.setText(company.getDivisionName());
        // The same concatenation makes the count reach setText as text.
        holder.tv_num.setText(company.getCompanyExceptNum() + "");
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return companies == null ? 0 : companies.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // adds rows itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_home_company_list, parent, false));
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_position)
        TextView tv_position;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_area)
        TextView tv_area;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
