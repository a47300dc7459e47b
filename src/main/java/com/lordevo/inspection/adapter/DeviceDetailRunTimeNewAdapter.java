/*
 * Shows a device's run-time records as list rows, each with a date, start hour, end hour and
 * running time, and puts "-" in any blank cell. getItemCount decides how many rows exist and caps
 * them at three while limited is set. onBindViewHolder fills each row from the record at that
 * position. Click and long-click listeners are stored through the setters and attached to rows as
 * they bind, reporting the row view and its position.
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
import com.lordevo.inspection.bean.DeviceTime;
import com.lordevo.inspection.util.KeyboardUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class DeviceDetailRunTimeNewAdapter extends RecyclerView.Adapter<DeviceDetailRunTimeNewAdapter.Holder> {
    private Context context;

    private List<DeviceTime> times;

    private ItemClickListener itemClickListener;

    private ItemLongClickListener itemLongClickListener;

    // When set, at most three rows are shown
    boolean limited = true;

    public DeviceDetailRunTimeNewAdapter(Context context, List<DeviceTime> times) {
        this.context = context;
        this.times = times;
    }

    /**
     * Passing false removes the three-row cap, so every record gets a row.
     */
    public DeviceDetailRunTimeNewAdapter(Context context, List<DeviceTime> times, boolean limited) {
        this.context = context;
        this.times = times;
        this.limited = limited;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, int position) {

        // The list is kept as given, not copied, so later changes to it appear only after the
        // adapter is notified.
        DeviceTime time = times.get(position);

        // A listener is attached only when one is set. A null listener leaves in place any handler
        // that an earlier bind put on this recycled view.
        if (itemClickListener != null)
            viewHolder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(viewHolder.itemView, position));
        if (itemLongClickListener != null)

            viewHolder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(viewHolder.itemView, position);
                return true;
            });

        if (!TextUtils.isEmpty(time.getDate())) {
            viewHolder.tv_day_time.setText(time.getDate());
        } else {
            viewHolder.tv_day_time.setText("-");
        }

        if (!TextUtils.isEmpty(time.getStartTime())) {
            viewHolder.tv_start_hour.setText(time.getStartTime());
        } else {
            viewHolder.tv_start_hour.setText("-");
        }

        if (!TextUtils.isEmpty(time.getEndTime())) {
            viewHolder.tv_end_hour.setText(time.getEndTime());
        } else {
            viewHolder.tv_end_hour.setText("-");
        }

        // A running time of zero shows "-". Any other value is formatted through
        // KeyboardUtils.formatDouble.
        if (time.getRunningTime() == 0) {
            viewHolder.tv_run_time.setText("-");
        } else {
            viewHolder.tv_run_time.setText(KeyboardUtils.formatDouble(Double.valueOf(time.getRunningTime())));
        }

        // The divider is hidden only on the row for the last record of the list. With limited set
        // and five records, rows 0 to 2 are shown but the last index is 4, so every shown row
        // keeps its divider.
        if (position == times.size() - 1) {
            viewHolder.view_line.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows. With limited set, 5 records give 3 rows and 2 records give 2.
        // Without limited, every record gets a row.
        int count = 0;

        if (times == null) {
            count = 0;
        } else {
            if (limited) {
                if (times.size() > 3) {
                    count = 3;
                } else {
                    count = times.size();
                }
            } else {
                count = times.size();
            }
        }

        return count;
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every viewType gets the same row layout.
        switch (viewType) {
            default:
                return new Holder(LayoutInflater.from(context).inflate(R.layout.item_device_detail_run_time, parent, false));
        }
    }

    /**
     * Takes effect only for rows bound after the call. Rows already on screen keep their old
     * handler until they are rebound.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }


    /**
     * ButterKnife.bind in the constructor fills in the row views before any bind call reads them.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_day_time)
        TextView tv_day_time;

        @BindView(R.id.tv_start_hour)
        TextView tv_start_hour;

        @BindView(R.id.tv_end_hour)
        TextView tv_end_hour;

        @BindView(R.id.tv_run_time)
        TextView tv_run_time;

        @BindView(R.id.view_line)
        View view_line;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
