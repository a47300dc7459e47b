/*
 * Shows the processing steps of a line's control link, one row per step, with its link name, a
 * status label and a nested list of that step's equipment that does not scroll on its own.
 * LineListAdapter creates it for a line row from that line's getPollutionControlLink list. Each
 * bind builds a fresh DeviceListZAdapter from getEquips and wires it so that tapping a device
 * opens DeviceDetail3Activity with that device. The optional row listeners report the row view and
 * its position, and a null step list shows no rows.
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
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class LineListZChildAdapter extends RecyclerView.Adapter<LineListZChildAdapter.Holder> {

    private Activity activity;
    /**
     * Held by reference, and each step's getEquips list feeds the nested adapter of its row.
     */
    private List<GetProductLineList.CZDeviceList.ProcessingStep> steps;

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public LineListZChildAdapter(Activity activity, List<GetProductLineList.CZDeviceList.ProcessingStep> steps) {
        this.activity = activity;
        this.steps = steps;
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GetProductLineList.CZDeviceList.ProcessingStep step = steps.get(position);
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        if (itemLongClickListener != null)
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        // A new manager with vertical scrolling off is set on each bind, so drags go to the
        // enclosing lists and a recycled holder drops its previous manager.
        holder.rcv_device.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Setting a new adapter on each bind discards the previous step's devices from a recycled
        // holder.
        DeviceListZAdapter adapter = new DeviceListZAdapter(activity, step.getEquips());
        holder.rcv_device.setAdapter(adapter);
        // position1 is the position the nested adapter reports, and it indexes the same getEquips
        // list that adapter was built from.
        adapter.setOnItemClickListener((view, position1) -> {
            Intent intent = new Intent(activity, DeviceDetail3Activity.class);
            // The tapped device goes to DeviceDetail3Activity as a Serializable extra under
            // "device".
            intent.putExtra("device", step.getEquips().get(position1));
            activity.startActivity(intent);
        });
        // Uses the same status codes 0 to 7 as the line list but sets only text, not color. Other
        // codes clear the text.
        if (step.getStatus() == 1) {
            holder.tv_status.setText("正常");
        } else if (step.getStatus() == 0) {
            holder.tv_status.setText("关机");
        } else if (step.getStatus() == 2) {
            holder.tv_status.setText("异常");
        } else if (step.getStatus() == 3) {
            holder.tv_status.setText("无效用电");
        } else if (step.getStatus() == 4) {
            holder.tv_status.setText("离线");
        } else if (step.getStatus() == 5) {
            holder.tv_status.setText("低功率");
        } else if (step.getStatus() == 6) {
            holder.tv_status.setText("故障");
        } else if (step.getStatus() == 7) {
            holder.tv_status.setText("破坏");
        } else {
            holder.tv_status.setText("");
        }
        // Both texts are set on every bind, so a recycled row never keeps the previous step's link
        // or status.
        holder.tv_step.setText(step.getLink());

    }

    @Override
    public int getItemCount() {
        // A null step list gives zero rows, so onBindViewHolder never reads it.
        if (steps == null) return 0;
        else return steps.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false keeps the parent's layout params and leaves attaching the row to
        // RecyclerView.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_line_list_child_z, parent, false));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * ButterKnife.bind fills tv_step, tv_status and rcv_device in the constructor, before
     * onBindViewHolder uses them.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_step)
        TextView tv_step;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.rcv_device)
        RecyclerView rcv_device;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
