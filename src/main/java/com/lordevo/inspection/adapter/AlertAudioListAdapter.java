/*
 * Lists uploaded audio files for an alert, one row per UploadFileInfo, showing only its name.
 * Callers pass the list at construction and can attach click and long-click listeners. These
 * receive the row view and the bound position; what a tap does is up to the listener.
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
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class AlertAudioListAdapter extends RecyclerView.Adapter<AlertAudioListAdapter.Holder> {

    private Activity activity;

    /**
     * The caller's list is used as-is, so changes to it appear only after the caller notifies the
     * adapter.
     */
    private List<UploadFileInfo> files;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public AlertAudioListAdapter(Activity activity, List<UploadFileInfo> files) {
        this.activity = activity;
        this.files = files;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_epb_alert_audio,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UploadFileInfo file = files.get(position);
        // A listener set after rows are bound reaches only rows bound later; rows already on
        // screen keep their earlier handler or none.
        if (itemClickListener != null){
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView,position));
        }
        if (itemLongClickListener != null){
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView,position);
                // True marks the long press as handled, so no click follows.
                return true;
            });
        }
        holder.tv_name.setText(file.getName());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads from it.
        return files == null ? 0 : files.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    class Holder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
