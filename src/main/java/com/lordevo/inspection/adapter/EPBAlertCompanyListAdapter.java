/*
 * Shows AlertComany entries as item_epb_alert_company_list rows, each with the company name and
 * its warning count as text. Both constructors end in the two-argument one, so the boolean form
 * builds the same adapter. Taps go to an ItemClickListener set through setOnItemClickListener.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.AlertComanyList;
import com.norvabex.baselib.callback.ItemClickListener;

import java.util.List;

/**
 * Companies with alerts for the bureau, each row showing the company name and its alert count.
 */
public class EPBAlertCompanyListAdapter extends RecyclerView.Adapter<EPBAlertCompanyListAdapter.Holder> {
    private Context context;
    private List<AlertComanyList.AlertComany> companies;
    private ItemClickListener itemClickListener;

    public EPBAlertCompanyListAdapter(Context context, List<AlertComanyList.AlertComany> companies) {
        this.context = context;
        this.companies = companies;
    }

    /**
     * The history screen's form. Its rows read the same as today's.
     */
    public EPBAlertCompanyListAdapter(Context context, List<AlertComanyList.AlertComany> companies, boolean history) {
        this(context, companies);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AlertComanyList.AlertComany company = companies.get(position);
        if (itemClickListener != null) {
            // The lambda keeps the position given to this bind and the holder's item view, and
            // passes both to the listener.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        holder.tv_name.setText(company.getCompanyName());
        // Appending "" turns the count into a String, so setText shows it as text; an int passed
        // on its own would pick the setText overload that reads a string resource id.
        holder.tv_num.setText(company.getWarningNum() + "");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return companies == null ? 0 : companies.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_epb_alert_company_list, parent, false));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
