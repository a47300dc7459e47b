/*
 * Lists company plans by department. Each row shows the department name and, in a separate text,
 * its first character. onCreateViewHolder inflates the row through the activity, and the Holder
 * binds the two text views. onBindViewHolder fills them and attaches the click and long-click
 * listeners stored by the setters. The list is stored as passed, so the caller must notify the
 * adapter after changing it.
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
import com.lordevo.inspection.bean.in_bean.CompanyPlanList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class INCompanyPlanListAdapter extends RecyclerView.Adapter<INCompanyPlanListAdapter.Holder> {
    private Activity activity;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<CompanyPlanList.CompanyPlan> items;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;


    public INCompanyPlanListAdapter(Activity activity, List<CompanyPlanList.CompanyPlan> items) {
        this.activity=activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        CompanyPlanList.CompanyPlan item = items.get(position);
        //点击监听
        if (itemClickListener != null) {
            // Clicks report the bind-time position. A listener set after binding reaches the row
            // only when it is bound again.
            holder.itemView.setOnClickListener(v -> {
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }
        //长按
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no click follows.
                return true;
            });
        }
        holder.tv_dept_name.setText(item.getDeptName());
        // TextUtils.isEmpty covers both a null and an empty name, which keeps substring from
        // failing. For example, the name "Sales" gives the initial "S".
        if (!TextUtils.isEmpty(item.getDeptName())){
            holder.tv_first.setText(item.getDeptName().substring(0,1));
        } else {
            // Clearing the initial stops a recycled row from keeping the letter of its previous
            // department.
            holder.tv_first.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_company_plan_list, parent, false));
    }

    /**
     * 设置回调监听
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置长按回调监听
     */
    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_first)
        TextView tv_first;//部门首字
        @BindView(R.id.tv_dept_name)
        TextView tv_dept_name;//部门名称

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
