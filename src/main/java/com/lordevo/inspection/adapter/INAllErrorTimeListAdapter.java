/*
 * Shows abnormal point records as a timeline list. Each row has a time, a labelled content text, a
 * labelled user name, a status icon, and two line views whose visibility follows the row's place
 * in the list. A type of 1 switches both labels and the icon to one set, and any other type
 * switches them to the other set. onBindViewHolder fills the row and attaches the listeners the
 * setters stored.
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

import java.util.List;

public class INAllErrorTimeListAdapter extends RecyclerView.Adapter<INAllErrorTimeListAdapter.Holder> {

    private Activity activity;
    /**
     * Held by reference and may be null, which getItemCount turns into zero rows.
     */
    private List<ErrorPointList.ErrorPoint> items;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;


    public INAllErrorTimeListAdapter(Activity activity, List<ErrorPointList.ErrorPoint> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        ErrorPointList.ErrorPoint item = items.get(position);
        //点击监听
        if (itemClickListener != null) {
            // The click reports the bind-time position. Rows bound before a listener was set keep
            // none until they are rebound.
            holder.itemView.setOnClickListener(v -> {
                itemClickListener.onItemClick(holder.itemView, position);
            });
        }
        //长按
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            });
        }
        holder.tv_user.setText(item.getPatrolUserName());
        holder.tv_content.setText(item.getAbnormalContent());
        holder.tv_time.setText(item.getAbnormalTime());
        //判断状态
        holder.tv_content_status.setText(item.getType()==1?"处理内容：":"异常内容：");
        // The user label reads as handler for type 1 and reporter otherwise, matching the content
        // label chosen just above.
        holder.tv_user_type.setText(item.getType()==1?"处理人：":"上报人：");
        // Type 1 shows ic_error_status_s; every other value falls to ic_err_status_n2.
        holder.iv_status.setImageResource(item.getType()==1?R.mipmap.ic_error_status_s:R.mipmap.ic_err_status_n2);
        //判断首尾
        if (position==0){
            holder.view_one.setVisibility(View.INVISIBLE);
            // A one-row list is both first and last, and this branch is checked first, so both
            // views must be hidden here.
            holder.view_two.setVisibility(items.size()==1?View.INVISIBLE:View.VISIBLE);
        }else if (position==(items.size()-1)){
            holder.view_one.setVisibility(View.VISIBLE);
            holder.view_two.setVisibility(View.INVISIBLE);
        }else {
            // Every branch sets both views, so a recycled holder never keeps visibility from its
            // previous position.
            holder.view_one.setVisibility(View.VISIBLE);
            holder.view_two.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_point_time_error_list, parent, false));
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

        @BindView(R.id.tv_time)
        TextView tv_time;//时间
        @BindView(R.id.tv_content_status)
        TextView tv_content_status;//状态
        @BindView(R.id.tv_content)
        TextView tv_content;//内容
        @BindView(R.id.tv_user)
        TextView tv_user;//名称
        @BindView(R.id.tv_user_type)
        TextView tv_user_type;
        @BindView(R.id.iv_status)
        ImageView iv_status;//状态
        @BindView(R.id.view_one)
        View view_one;
        @BindView(R.id.view_two)
        View view_two;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
