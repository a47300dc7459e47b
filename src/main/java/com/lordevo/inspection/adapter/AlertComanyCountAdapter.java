/*
 * Shows a ranked list of companies with their warning figures in a RecyclerView.
 * onCreateViewHolder inflates a row, and Holder fills its TextViews through ButterKnife.
 * onBindViewHolder then copies the company at that index into the row and gives the first three
 * ranks a different badge. Click and long-click listeners are optional and are attached only while
 * a row is being bound, so they must be set before binding happens.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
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
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class AlertComanyCountAdapter extends RecyclerView.Adapter<AlertComanyCountAdapter.Holder> {

    private Activity activity;
    private ItemClickListener onItemClickListener;
    private ItemLongClickListener onItemLongClickListener;
    /**
     * The constructor stores the caller's list itself, not a copy, and every bind reads from it.
     * getItemCount treats null as an empty list.
     */
    private List<CompanyList.Company> companies;

    public AlertComanyCountAdapter(Activity activity, List<CompanyList.Company> companies) {
        this.activity = activity;
        this.companies = companies;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        CompanyList.Company company = companies.get(position);

        // A listener set after a row was bound reaches that row only when it is bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(holder.itemView, position));
        }

        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                onItemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            });
        }

        // Indices 0, 1 and 2 get the filled badge with white text, and index 3 onward gets the
        // outlined badge with dark text. Both branches set the background and the colour, so a
        // recycled row never keeps the other style.
        if (position < 3) {
            holder.tv_position.setBackgroundResource(R.drawable.shape_blue_point_20);
            holder.tv_position.setTextColor(ColorUtils.getColor(R.color.white));
        } else {
            holder.tv_position.setBackgroundResource(R.drawable.shape_white_bg_cc_line_point_20);
            holder.tv_position.setTextColor(ColorUtils.getColor(R.color.color_333));
        }

        // The rank is one-based: position 0 shows "1" and position 9 shows "10".
        holder.tv_position.setText((position + 1) + "");
        holder.tv_name.setText(company.getCompanyName());

        // TextUtils.isEmpty covers both null and "", and either case shows a dash instead of a
        // blank cell.
        if (!TextUtils.isEmpty(company.getDivision())) {
            holder.tv_area.setText(company.getDivision());
        } else {
            holder.tv_area.setText("-");
        }

        // Concatenating with an empty string turns the count into its text form before it is
        // displayed.
        holder.tv_count.setText(company.getWarningNum() + "");

        holder.tv_zs.setText(company.getCompanyExceptNum() + "");
    }

    @Override
    public int getItemCount() {
        return companies == null ? 0 : companies.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent applies its layout params, and false leaves attaching the row to the
        // RecyclerView.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_company_alert_count, parent, false));
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * Row views for one company. ButterKnife.bind in the constructor fills the annotated fields,
     * so they are set once construction returns.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_position)
        TextView tv_position;
        @BindView(R.id.tv_area)
        TextView tv_area;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_zs)
        TextView tv_zs;

        public Holder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
