/*
 * Shows production lines, one row each, with the line name, a colored status label and two nested
 * device lists that do not scroll on their own. Each bind resets the nested lists. It then fills
 * the C list from getPollutionProducing through DeviceListCAdapter, and the Z list from
 * getPollutionControlLink through LineListZChildAdapter, which nests a further device list per
 * step. Taps on a device in either nested list open DeviceDetail3Activity, while the optional row
 * listeners report the tapped row's position. A null line list shows no rows.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class LineListAdapter extends RecyclerView.Adapter<LineListAdapter.Holder> {

    /**
     * Serves as inflater context, as context for the nested layout managers, and as the activity
     * that starts device detail screens.
     */
    private Activity activity;
    private List<GetProductLineList.ProductLineData> lines;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public LineListAdapter(Activity activity, List<GetProductLineList.ProductLineData> lines) {
        this.activity = activity;
        this.lines = lines;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetProductLineList.ProductLineData line =lines.get(position);
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        // Returning false from canScrollVertically keeps the nested list from scrolling, so
        // vertical drags move the outer list. A new manager is set on every bind and replaces the
        // one a recycled holder carried.
        holder.rcvListZ.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        holder.rcvListC.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // A rebound row first drops the nested lists and shows the empty-state text again.
        holder.rcvListC.setAdapter(null);
        holder.rcvListZ.setAdapter(null);
        holder.tv_no_c.setVisibility(View.VISIBLE);

        holder.tv_name.setText(line.getLineName());
        // Status codes 0 to 7 each set a label and a color. Code 99 sets a color and no label, and
        // any other code clears the text and leaves the color unchanged.
        if (line.getLineStatus() == 1) {
            holder.tv_type.setText("正常");

            // ColorUtils.getColor turns the color resource id into the color value setTextColor
            // expects, which a raw R.color id is not.
            holder.tv_type.setTextColor(ColorUtils.getColor(R.color.color_kj_line));
        } else if (line.getLineStatus() == 0) {
            holder.tv_type.setText("关机");

            holder.tv_type.setTextColor(ColorUtils.getColor(R.color.color_gj_line));
        } else if (line.getLineStatus() == 2) {
            holder.tv_type.setText("异常");

            holder.tv_type.setTextColor(ColorUtils.getColor(R.color.color_yc));
        } else if (line.getLineStatus() == 3) {
            holder.tv_type.setText("无效用电");

            holder.tv_type.setTextColor(ColorUtils.getColor(R.color.sd_yellow));
        } else if (line.getLineStatus() == 4) {
            holder.tv_type.setText("离线");

            holder.tv_type.setTextColor(ColorUtils.getColor(R.color.color_wsj_line));
        } else if (line.getLineStatus() == 5) {
            holder.tv_type.setText("低功率");

            holder.tv_type.setTextColor(ColorUtils.getColor(R.color.color_dgl));
        } else if (line.getLineStatus() == 6) {
            holder.tv_type.setText("故障");

            holder.tv_type.setTextColor(ColorUtils.getColor(R.color.color_gzgj));
        } else if (line.getLineStatus() == 7) {
            holder.tv_type.setText("破坏");

            holder.tv_type.setTextColor(ColorUtils.getColor(R.color.color_phgj));
        } else if (line.getLineStatus() == 99) {
            holder.tv_type.setText("");
            holder.tv_type.setTextColor(ColorUtils.getColor(R.color.color_gdgj));
        } else {
            holder.tv_type.setText("");
        }

        // A null equipment detail leaves both nested lists without adapters after the reset above,
        // so tv_no_c stays visible.
        if (line.getEquipmentDetail() == null) {

        } else {
            // A null or empty producing list keeps the C list empty and tv_no_c shown. A line with
            // two producing devices gets a two-row C list and hides tv_no_c.
            if (line.getEquipmentDetail().getPollutionProducing() == null || line.getEquipmentDetail().getPollutionProducing().size() == 0) {

            } else {

                // A new adapter is made on every bind. Its click opens DeviceDetail3Activity with
                // the tapped device as a Serializable extra under "device".
                DeviceListCAdapter adapter = new DeviceListCAdapter(activity, line.getEquipmentDetail().getPollutionProducing());
                holder.rcvListC.setAdapter(adapter);
                adapter.setOnItemClickListener((view, position1) -> {
                    Intent intent = new Intent(activity, DeviceDetail3Activity.class);
                    // position1 is the nested list's position, and indexes the same producing list
                    // the C adapter was built from.
                    intent.putExtra("device", line.getEquipmentDetail().getPollutionProducing().get(position1));
                    activity.startActivity(intent);
                });
                holder.tv_no_c.setVisibility(View.GONE);
                holder.rcvListC.setVisibility(View.VISIBLE);
            }

            // The Z list gets an adapter only when the control link list has at least one step;
            // otherwise it stays without one from the reset.
            if (line.getEquipmentDetail().getPollutionControlLink() == null || line.getEquipmentDetail().getPollutionControlLink().size() == 0) {
            } else {
                // No listener is set here, because each step row of LineListZChildAdapter wires
                // its own device taps.
                holder.rcvListZ.setAdapter(new LineListZChildAdapter(activity, line.getEquipmentDetail().getPollutionControlLink()));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (lines == null) return 0;
        else return lines.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false keeps the parent's layout params and leaves attaching the row to
        // RecyclerView.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_line_list, parent, false));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * ButterKnife.bind fills these six fields in the constructor, before any bind reads them.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.rcv_list_c)
        RecyclerView rcvListC;
        @BindView(R.id.rcv_list_z)
        RecyclerView rcvListZ;
        @BindView(R.id.tv_no_c)
        TextView tv_no_c;
        @BindView(R.id.tv_no_z)
        TextView tv_no_z;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
