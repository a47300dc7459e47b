/*
 * Shows a list of project catalogs, one row per entry, with a numbered name and a file count.
 * onCreateViewHolder inflates each row and Holder looks up its text views. onBindViewHolder fills
 * them from the catalog at that position and attaches any click or long-click listener set
 * beforehand.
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
import com.lordevo.inspection.bean.ProjectCatalog;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class ProjectCatalogListAdapter extends RecyclerView.Adapter<ProjectCatalogListAdapter.Holder> {
    private Activity activity;
    /**
     * Kept by reference, so later changes to the caller's list appear only after the adapter is
     * notified.
     */
    private List<ProjectCatalog> catalogs;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public ProjectCatalogListAdapter(Activity activity, List<ProjectCatalog> catalogs) {
        this.activity = activity;
        this.catalogs = catalogs;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ProjectCatalog item = catalogs.get(position);

        // Listeners are attached only while binding, so a setter called later reaches rows only
        // when they are bound again.
        if (itemClickListener != null) {
            // The position is captured when the row is bound, so the callback reports that index
            // until the row is rebound.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }

        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            });
        }

        // Numbering starts at 1: the entry at position 0 named "North" shows "1.North".
        holder.tv_name.setText((position + 1) + "." + item.getName());
        // Adding "" turns the count into text; passing a bare int to setText would be read as a
        // string resource id.
        holder.tv_num.setText(item.getFileCount() + "");
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return catalogs == null ? 0 : catalogs.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView still adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_epb_company_project_catalog_list, parent, false);
        return new Holder(view);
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

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
