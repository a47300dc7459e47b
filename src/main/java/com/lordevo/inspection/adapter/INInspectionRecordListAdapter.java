/*
 * Lists the inspection records of a point, one row per PointINRecord. Each row shows the
 * department, the patrol user, a status badge, a time range and a time value. onBindViewHolder
 * maps status 1, 2 and 3 to a label, text colour and badge background, and shows the iv_enter
 * arrow only when the record's time is neither empty nor "-". Click and long-click listeners set
 * through the setters receive the row view and its position.
 */
package com.lordevo.inspection.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.lordevo.inspection.bean.in_bean.GetINPointDetail;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;
import com.norvabex.baselib.utils.DateUtils;

import java.util.List;

/**
 * 巡检 巡检记录列表
 */

public class INInspectionRecordListAdapter extends RecyclerView.Adapter<INInspectionRecordListAdapter.Holder> {

    /**
     * Used only to inflate rows.
     */
    private Context context;
    private List<GetINPointDetail.PointINRecord> records;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public INInspectionRecordListAdapter(Context context, List<GetINPointDetail.PointINRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads records unchecked.
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetINPointDetail.PointINRecord pointINRecord = records.get(position);
        // Set only when a listener was registered before this row binds. The lambda keeps this
        // bind's position.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }

        holder.tv_dept_name.setText(pointINRecord.getDeptName());
        holder.tv_people_name.setText(pointINRecord.getPatrolUserName());
        int status = pointINRecord.getStatus();
        // Status 1 is shown as "normal" (正常), 2 as "abnormal" (异常) and 3 as "missed" (漏检). Each
        // case sets the text, colour and background together so the badge stays consistent. The
        // checks are separate ifs, but at most one can match a single value.
        if (status == 1) {
            holder.tv_status.setText("正常");
            holder.tv_status.setTextColor(ColorUtils.getColor(R.color.color_jl_zc));
            holder.tv_status.setBackgroundResource(R.drawable.shape_in_record_states_zc);
        }
        if (status == 2) {
            holder.tv_status.setText("异常");
            holder.tv_status.setTextColor(ColorUtils.getColor(R.color.color_jl_yc));
            holder.tv_status.setBackgroundResource(R.drawable.shape_in_record_states_yc);
        }
        if (status == 3) {
            holder.tv_status.setText("漏检");
            holder.tv_status.setTextColor(ColorUtils.getColor(R.color.color_jl_lj));
            holder.tv_status.setBackgroundResource(R.drawable.shape_in_record_states_lj);
        }
        // The start time is shown as returned, the end time goes through DateUtils.formatTime, and
        // the two are joined by "~".
        holder.tv_pb_time.setText(pointINRecord.getStartTime()+"~"+ DateUtils.formatTime(pointINRecord.getEndTime()));
        holder.tv_xj_time.setText(pointINRecord.getTime());
        // TextUtils.isEmpty treats both null and "" as empty. The arrow is hidden for those and
        // for "-", and shown for any other value. The time text itself is still displayed,
        // including "-".
        if (TextUtils.isEmpty(pointINRecord.getTime())) {
            holder.iv_enter.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals("-", pointINRecord.getTime())) {
                holder.iv_enter.setVisibility(View.GONE);
            } else {
                holder.iv_enter.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public INInspectionRecordListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_in_inspection_record_list, parent, false));
    }

    /**
     * Applies only to rows bound after this call.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Applies only to rows bound after this call. Handled long presses are consumed.
     */
    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * The constructor's ButterKnife.bind fills every field below before any bind reads them.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_dept_name)
        TextView tv_dept_name;
        @BindView(R.id.tv_people_name)
        TextView tv_people_name;
        @BindView(R.id.tv_pb_time)
        TextView tv_pb_time;
        @BindView(R.id.tv_xj_time)
        TextView tv_xj_time;
        @BindView(R.id.iv_enter)
        ImageView iv_enter;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
