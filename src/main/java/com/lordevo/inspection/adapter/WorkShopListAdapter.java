/*
 * Lists a company's workshops, and each row holds two nested lists: the workshop's devices and its
 * product lines. Binding a row builds fresh layout managers and adapters for both inner lists. A
 * device click opens DeviceDetail3Activity, and a product line click opens
 * AllDevicePowerContrastActivity along with the constructor's companyId and companyName. Outer
 * click and long-click handlers are attached only for listeners set before binding.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.WorkShop;
import com.lordevo.inspection.ui.pcm.company.all_device_power_contrast.AllDevicePowerContrastActivity;
import com.lordevo.inspection.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class WorkShopListAdapter extends RecyclerView.Adapter<WorkShopListAdapter.Holder> {
    private Activity activity;
    private List<WorkShop> workShops;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    /**
     * Company id and name are used only as extras when a product line is opened, and they are the
     * same for every workshop row.
     */
    private String companyId;
    private String companyName;

    public WorkShopListAdapter(Activity activity, List<WorkShop> workShops, String companyId, String companyName) {
        this.activity = activity;
        this.workShops = workShops;
        this.companyId = companyId;
        this.companyName = companyName;
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public int getItemCount() {
        return workShops == null ? 0 : workShops.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final WorkShop workShop = workShops.get(position);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }

        // Both inner lists report that they cannot scroll vertically, so vertical scrolling is
        // left to the outer list. A new layout manager replaces the one from the row's earlier
        // use.
        holder.rcv_line.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        holder.rcv_device.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        holder.tv_ws_name.setText(workShop.getWorkshopName());
        // A null or empty workshop id hides rl_work, and no device adapter is created for that
        // row.
        if (TextUtils.isEmpty(workShop.getWorkshopId())) {
            holder.rl_work.setVisibility(View.GONE);
        } else {
            holder.rl_work.setVisibility(View.VISIBLE);
            //设备列表适配器
            WorkShopDeviceAdapter workShopDeviceAdapter = new WorkShopDeviceAdapter(activity, workShop.getWorkshopEquips());
            holder.rcv_device.setAdapter(workShopDeviceAdapter);
            // The lambda keeps this bind's workShop, so a later rebind of the row installs a new
            // adapter and listener for its new workshop.
            workShopDeviceAdapter.setOnItemClickListener((v, pos) -> {
                //点击了设备
                Intent intent = new Intent(activity, DeviceDetail3Activity.class);
                // pos is the inner list's position, so it indexes getWorkshopEquips. The receiving
                // activity must read the key "device".
                intent.putExtra("device", workShop.getWorkshopEquips().get(pos));
                activity.startActivity(intent);
            });
        }

        //产线列表适配器
        LineListAdapter lineListAdapter = new LineListAdapter(activity, workShop.getProductLine());
        // The product line adapter is created for every row, including rows whose device area is
        // hidden.
        holder.rcv_line.setAdapter(lineListAdapter);
        // pos comes from the inner line list, so it indexes getProductLine of the workshop bound
        // here.
        lineListAdapter.setOnItemClickListener((v, pos) -> {
            Intent intent = new Intent(activity, AllDevicePowerContrastActivity.class);
            // The product line item goes under the key "WorkShop", so the receiving activity must
            // read that exact key.
            intent.putExtra("WorkShop", workShop.getProductLine().get(pos));
            // Both values come from the constructor rather than from the workshop item.
            intent.putExtra("companyId", companyId);
            intent.putExtra("companyName", companyName);
            activity.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent supplies layout params while attachToRoot false leaves attaching to
        // RecyclerView.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_work_shop_list, viewGroup, false));
    }

    /**
     * ButterKnife.bind fills these four fields through WorkShopListAdapter$Holder_ViewBinding;
     * rl_work is the part shown or hidden by workshop id.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ws_name)
        TextView tv_ws_name;
        @BindView(R.id.rcv_device)
        RecyclerView rcv_device;
        @BindView(R.id.rl_work)
        RelativeLayout rl_work;
        @BindView(R.id.rcv_line)
        RecyclerView rcv_line;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
