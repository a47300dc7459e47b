/*
 * Displays abnormal inspection points as rows. Each row shows the point name after a fixed label,
 * the abnormal content, the patrol user's name, a formatted time, and a status icon. A solve
 * status of 1 picks one icon and any other value picks the other. onCreateViewHolder inflates each
 * row from the activity and the Holder binds its five views. onBindViewHolder fills them from the
 * entry at that position and attaches the click and long-click listeners stored by the two
 * setters.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.in_bean.ErrorPointList;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;
import com.norvabex.baselib.utils.DateUtils;

import java.util.List;

public class INAllErrorListAdapter extends RecyclerView.Adapter<INAllErrorListAdapter.Holder> {
    private Activity activity;
    /**
     * Kept by reference, so callers that change it must notify the adapter. Null means an empty
     * list: getItemCount returns zero for it.
     */
    private List<ErrorPointList.ErrorPoint> items;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;


    public INAllErrorListAdapter(Activity activity, List<ErrorPointList.ErrorPoint> items) {
        this.activity=activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        ErrorPointList.ErrorPoint item = items.get(position);
        //点击监听
        if (itemClickListener != null) {
            // The click reports the position from this bind. A listener set after the row was
            // bound applies only once the row is bound again.
            holder.itemView.setOnClickListener(v -> {
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }
        //长按
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Consuming the long press stops a click from firing after it.
                return true;
            });
        }
        holder.tv_point_name.setText("巡检点："+item.getPointName());
        holder.tv_content.setText(item.getAbnormalContent());
        holder.tv_name.setText(item.getPatrolUserName());
        // The abnormal time goes through DateUtils.formatTime before display, unlike the timeline
        // adapter, which shows it as received.
        holder.tv_time.setText(DateUtils.formatTime(item.getAbnormalTime()));
        //处理状态图标
        holder.iv_status.setImageResource(item.getSolveStatus()==1?R.mipmap.ic_error_status_s:R.mipmap.ic_error_status_n);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_all_error_list, parent, false));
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
        @BindView(R.id.tv_name)
        TextView tv_name;//姓名
        @BindView(R.id.tv_content)
        TextView tv_content;//内容
        @BindView(R.id.tv_point_name)
        TextView tv_point_name;//名称
        @BindView(R.id.tv_time)
        TextView tv_time;//时间
        @BindView(R.id.iv_status)
        ImageView iv_status;//状态

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
