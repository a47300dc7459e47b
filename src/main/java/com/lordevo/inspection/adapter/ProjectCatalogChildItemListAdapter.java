/*
 * Shows the files of a catalog, one name per row, each taken by position from the list given to
 * the constructor. A tap hands the row's position to the listener set through
 * setItemClickListener, and the caller maps that position back to the file.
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
import com.lordevo.inspection.bean.UploadFileInfo;
import com.norvabex.baselib.callback.ItemClickListener;

import java.util.List;

/**
 * The files of one project catalog, one row per file name.
 */
public class ProjectCatalogChildItemListAdapter extends RecyclerView.Adapter<ProjectCatalogChildItemListAdapter.Holder> {
    private Activity activity;
    private List<UploadFileInfo> files;
    private ItemClickListener itemClickListener;

    public ProjectCatalogChildItemListAdapter(Activity activity, List<UploadFileInfo> files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        if (itemClickListener != null) {
            // Rows get a handler only if a listener was set before they bound; the lambda reads
            // the field on each click.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        // The name from getFileName is shown as returned, with no path or extension trimmed.
        holder.tv_name.setText(files.get(position).getFileName());
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return files == null ? 0 : files.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_project_catalog_child_item_list, parent, false));
    }

    /**
     * Named setItemClickListener here, unlike the setOnItemClickListener of the other adapters.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
