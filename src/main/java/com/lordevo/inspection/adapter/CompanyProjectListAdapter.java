/*
 * Lists archived projects, each row showing a project name and a type label. onCreateViewHolder
 * inflates a row and wraps it in a Holder. onBindViewHolder fills the Holder from dataList,
 * turning the project type code into text. Click and long-click listeners, if set before binding,
 * are hooked to each row's view together with that row's bind-time position.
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
import com.lordevo.inspection.bean.ArchiveProjectList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class CompanyProjectListAdapter extends RecyclerView.Adapter<CompanyProjectListAdapter.Holder> {
    /**
     * List kept as passed in; null counts as empty.
     */
    private List<ArchiveProjectList.ArchiveProject> dataList;
    private Activity activity;

    public CompanyProjectListAdapter(Activity activity, List<ArchiveProjectList.ArchiveProject> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ArchiveProjectList.ArchiveProject d = dataList.get(position);
        if (null != clickListener) {
            holder.itemView.setOnClickListener(v -> {
                // The position is the one captured when this row was bound.
                clickListener.onItemClick(holder.itemView, position);
            });
        }
        if (null != longClickListener) {
            holder.itemView.setOnLongClickListener(v -> {
                longClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        holder.tv_name.setText(d.getProjectName());

        // Type codes "0" and "1" get fixed labels, and any other code falls back to
        // getProjectTypeName. TextUtils.equals compares null without throwing, so a null code also
        // takes the fallback. Example: a code of "2" shows the name carried by the entry itself.
        if (TextUtils.equals("0",d.getProjectType())){
            holder.tv_type.setText("工业类");
        }else if (TextUtils.equals("1",d.getProjectType())){
            holder.tv_type.setText("生态类");
        }else {
            holder.tv_type.setText(d.getProjectTypeName());
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so binding is never attempted on it.
        return null == dataList ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent for layout params but not attached, since RecyclerView attaches
        // rows itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_company_project, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_type)
        TextView tv_type;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private ItemClickListener clickListener;

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private ItemLongClickListener longClickListener;

    public void setOnItemLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
