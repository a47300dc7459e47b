/*
 * Shows the change records for an alert line, one row per AlertLineChangeInfo, with time, content
 * and author. An extra marker appears for records whose isHasEffect() is true. Holder gets its
 * views through ButterKnife, and onBindViewHolder fills them. The click listeners are optional and
 * are attached during binding.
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
import com.lordevo.inspection.bean.AlertLineChangeInfo;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class AlertLineChangeListAdapter extends RecyclerView.Adapter<AlertLineChangeListAdapter.Holder> {

    private Activity activity;
    /**
     * The caller's list, read at each bind. null counts as empty in getItemCount.
     */
    private List<AlertLineChangeInfo> changeInfos;
    private ItemClickListener onItemClickListener;
    private ItemLongClickListener onItemLongClickListener;

    public AlertLineChangeListAdapter(Activity activity, List<AlertLineChangeInfo> changeInfos) {
        this.activity = activity;
        this.changeInfos = changeInfos;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        AlertLineChangeInfo changeInfo = changeInfos.get(position);

        // The position captured here is the index at bind time.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener((view) -> {
                onItemClickListener.onItemClick(holder.itemView, position);
            });
        }

        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener((view -> {
                onItemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            }));
        }

        // An empty string becomes a dash. isEmpty is called directly on each getter's result, so
        // getChangeTime, getChangeContent and getCreateUser must each return a non-null String.
        if (!changeInfo.getChangeTime().isEmpty()) {
            holder.tv_time.setText(changeInfo.getChangeTime());
        } else {
            holder.tv_time.setText("-");
        }

        if (!changeInfo.getChangeContent().isEmpty()) {
            holder.tv_content.setText(changeInfo.getChangeContent());
        } else {
            holder.tv_content.setText("-");
        }

        if (!changeInfo.getCreateUser().isEmpty()) {
            holder.tv_user.setText(changeInfo.getCreateUser());
        } else {
            holder.tv_user.setText("-");
        }

        // When the flag is true, tv_show and view_show appear and view_show_2 is INVISIBLE, which
        // keeps its space. When it is false, all three are GONE and take no space.
        if (changeInfo.isHasEffect()) {
            holder.tv_show.setVisibility(View.VISIBLE);
            holder.view_show.setVisibility(View.VISIBLE);
            holder.view_show_2.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_show.setVisibility(View.GONE);
            holder.view_show.setVisibility(View.GONE);
            holder.view_show_2.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return changeInfos == null ? 0 : changeInfos.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored activity.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_line_change_list, parent, false));
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * Views of one change row, assigned by ButterKnife.bind in the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_user)
        TextView tv_user;
        @BindView(R.id.tv_show)
        TextView tv_show;
        @BindView(R.id.view_show)
        View view_show;
        @BindView(R.id.view_show_2)
        View view_show_2;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
