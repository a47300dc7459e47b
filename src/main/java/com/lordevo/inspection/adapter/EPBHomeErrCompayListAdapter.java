/*
 * Shows a list of companies in one of three row styles, chosen by an integer type. Every row is
 * inflated from the same item layout, which holds three content blocks. onCreateViewHolder
 * inflates a row and its Holder binds the views. onBindViewHolder fills the block that matches the
 * current type and hides the other two. getItemCount caps the list at five rows when the adapter
 * is limited. Click and long-click listeners given to the setters are attached to each row during
 * binding and report that row's position.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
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
import com.lordevo.inspection.bean.CompanyList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class EPBHomeErrCompayListAdapter extends RecyclerView.Adapter<EPBHomeErrCompayListAdapter.Holder> {
    private Activity activity;

    /**
     * Kept by reference as passed in. A null list gives zero rows rather than an error.
     */
    private List<CompanyList.Company> companies;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    /**
     * When true, getItemCount reports at most five rows.
     */
    private boolean limited = false;
    /**
     * Selects the row block: 0, 1 or 2, as handled in onBindViewHolder.
     */
    private int type = 0;

    public EPBHomeErrCompayListAdapter(Activity activity, List<CompanyList.Company> companies, boolean limited, int type) {
        this.limited = limited;
        this.activity = activity;
        this.companies = companies;
        this.type = type;
    }

    /**
     * Only stores the new value. Rows already bound keep their old block until they are bound
     * again, for example after notifyDataSetChanged.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        if (companies == null)
            return 0;
        // Example: a limited adapter with 8 companies reports 5, and with 3 companies it reports
        // 3. An unlimited adapter reports 8 and 3.
        if (!limited) {
            return companies.size();
        } else {
            // limited mode shows at most five entries
            if (companies.size() >= 5) {
                return 5;
            } else {
                return companies.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull EPBHomeErrCompayListAdapter.Holder holder, int position) {
        // The position is always below getItemCount, so in limited mode only the first five
        // companies are ever read.
        CompanyList.Company company=companies.get(position);

        // Listeners are attached only if they were set before this row was bound. The handler
        // reports the position this row had when it was bound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            });
        }


        // Exactly one block is shown. Rows are recycled, so the other two blocks must be hidden
        // explicitly, or a block from an earlier bind could still be visible. A type other than 0,
        // 1 or 2 sets no text and leaves visibility as it was.
        if (type==0){

            holder.tv_ssbb_area.setText(company.getDivisionName());
            holder.tv_ssbb_name.setText(company.getCompanyName());

            holder.ll_ssbb_content.setVisibility(View.VISIBLE);
            holder.ll_rbb_content.setVisibility(View.GONE);
            holder.ll_drbb_content.setVisibility(View.GONE);

        }else if (type==1){

            holder.tv_rbb_area.setText(company.getDivisionName());
            holder.tv_rbb_name.setText(company.getCompanyName());
            // Only type 1 shows the production status text.
            holder.tv_rbb_type.setText(company.getProduceStatusDesc());

            holder.ll_ssbb_content.setVisibility(View.GONE);
            holder.ll_rbb_content.setVisibility(View.VISIBLE);
            holder.ll_drbb_content.setVisibility(View.GONE);

        }else if (type==2){

            holder.tv_drbb_area.setText(company.getDivisionName());
            holder.tv_drbb_name.setText(company.getCompanyName());
            // The two counts are turned into strings first, so the text overload of setText is
            // used.
            holder.tv_wqwk.setText(company.getControlFullUnNum()+"");
            holder.tv_wwqk.setText(company.getControlUnFullNum()+"");

            holder.ll_ssbb_content.setVisibility(View.GONE);
            holder.ll_rbb_content.setVisibility(View.GONE);
            holder.ll_drbb_content.setVisibility(View.VISIBLE);

        }
    }

    @NonNull
    @Override
    public EPBHomeErrCompayListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it. RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_home_err_company_list, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_ssbb_content)
        LinearLayout ll_ssbb_content;
        @BindView(R.id.ll_rbb_content)
        LinearLayout ll_rbb_content;
        @BindView(R.id.ll_drbb_content)
        LinearLayout ll_drbb_content;

        @BindView(R.id.tv_ssbb_area)
        TextView tv_ssbb_area;
        @BindView(R.id.tv_ssbb_name)
        TextView tv_ssbb_name;
        @BindView(R.id.tv_rbb_area)
        TextView tv_rbb_area;
        @BindView(R.id.tv_rbb_name)
        TextView tv_rbb_name;
        @BindView(R.id.tv_rbb_type)
        TextView tv_rbb_type;
        @BindView(R.id.tv_drbb_area)
        TextView tv_drbb_area;
        @BindView(R.id.tv_drbb_name)
        TextView tv_drbb_name;
        @BindView(R.id.tv_wwqk)
        TextView tv_wwqk;
        @BindView(R.id.tv_wqwk)
        TextView tv_wqwk;

        public Holder(View view) {
            super(view);
            // Fills the annotated fields from the row view. They stay null until this call runs.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Read during binding, so only rows bound after this call get the listener.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
