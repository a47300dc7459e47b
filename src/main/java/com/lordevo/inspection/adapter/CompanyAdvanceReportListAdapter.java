/*
 * Binds each AdvanceReport of a list to an item_company_advance_report_list row: the line name,
 * the declared period, the declared content and the creation time, all as text from the report's
 * getters. Row taps go to an optional ItemClickListener with the row view and its position.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.GetAdvanceReportList;
import com.norvabex.baselib.callback.ItemClickListener;

import java.util.List;

/**
 * The company's advance declarations: line, declared period, content and creation time.
 */
public class CompanyAdvanceReportListAdapter extends RecyclerView.Adapter<CompanyAdvanceReportListAdapter.Holder> {
    private Context context;
    /**
     * Kept as given, not copied, so changes the caller makes to the list show once the adapter is
     * notified.
     */
    private List<GetAdvanceReportList.AdvanceReport> reports;
    private ItemClickListener itemClickListener;

    public CompanyAdvanceReportListAdapter(Context context, List<GetAdvanceReportList.AdvanceReport> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetAdvanceReportList.AdvanceReport report = reports.get(position);
        if (itemClickListener != null) {
            // Set only when a listener exists at bind time, so the listener must be registered
            // before the rows bind.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        // The period below joins begin and end with " ~ " only when getEndTime is non-empty. Begin
        // A and end B give "A ~ B"; an end of null or "" gives just "A", since TextUtils.isEmpty
        // treats both as empty.
        holder.tv_name.setText(report.getLineName());
        // a declaration made in the app has only its start (AdvanceReport2Activity shows it so too)
        holder.tv_date.setText(TextUtils.isEmpty(report.getEndTime()) ? report.getBeginTime() : report.getBeginTime() + " ~ " + report.getEndTime());
        holder.tv_info.setText(report.getDeclareContent());
        holder.tv_time.setText(report.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so reports.get is never called on it.
        return reports == null ? 0 : reports.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds each row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_company_advance_report_list, parent, false));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_info)
        TextView tv_info;
        @BindView(R.id.tv_date)
        TextView tv_date;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
