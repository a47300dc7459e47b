/*
 * Lists equipment due for maintenance, one row each with name, type, frequency, last maintenance
 * date, run time since then and a status badge. The RecyclerView inflates rows through
 * onCreateViewHolder, where Holder binds its views. It fills each row in onBindViewHolder from the
 * record at that position. The setters keep click and long-click listeners in fields, and each is
 * hooked to a row when the row is bound. Every record in the list is shown, and a null list counts
 * as empty.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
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
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class MaintainDoListAdapter extends RecyclerView.Adapter<MaintainDoListAdapter.Holder> {
    private Context context;
    private List<MaintainList.Maintain> maintainList;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public MaintainDoListAdapter(Context context, List<MaintainList.Maintain> maintainList) {
        this.context = context;
        this.maintainList = maintainList;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final MaintainList.Maintain maintain = maintainList.get(position);
        // The click listener is attached only if one is set by the time this row is bound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no plain click follows it.
                return true;
            });
        }

        holder.tv_name.setText(maintain.getEquipName());
        holder.tv_cycle.setText(maintain.getMaintainFrequency());

        // TextUtils.isEmpty is true for both null and an empty string, so either case shows a dash
        // instead of a blank cell.
        if (!TextUtils.isEmpty(maintain.getLastMaintainDate())) {
            holder.tv_last_time.setText(maintain.getLastMaintainDate());
        } else {
            holder.tv_last_time.setText("-");
        }

        holder.tv_run_time.setText(maintain.getAfterMaintainRunTime());
        holder.tv_type.setText(maintain.getEquipType());
        holder.tv_status.setText(maintain.getMaintainStatus());

        // Any status other than the exact literal, null included, takes the second style. Both
        // branches set the background and the text color because a recycled row would otherwise
        // keep the style of the record it showed before.
        if (TextUtils.equals("正常", maintain.getMaintainStatus())) {
            holder.tv_status.setBackgroundResource(R.drawable.shape_yh_zc);
            holder.tv_status.setTextColor(ColorUtils.getColor(R.color.color_yh_zc));
        } else {
            holder.tv_status.setBackgroundResource(R.drawable.shape_yh_yq);
            holder.tv_status.setTextColor(ColorUtils.getColor(R.color.color_yh_yq));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with it.
        return maintainList == null ? 0 : maintainList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_maintain_do_list, parent, false));
    }

    /**
     * 设置RecyclerView监听
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 设置RecyclerView长按监听
     */
    public void setOnItemLongClickListener(ItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_cycle)
        TextView tv_cycle;
        @BindView(R.id.tv_last_time)
        TextView tv_last_time;
        @BindView(R.id.tv_run_time)
        TextView tv_run_time;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
