/*
 * Shows one row per production line, with its name, two nested device lists and a status label.
 * The first list comes from getProduceList and fills rcvListC; the second comes from getRepairList
 * and fills rcvListZ. onBindViewHolder gives each nested list its own adapter, or hides the list
 * and shows its placeholder text when the list is null or empty. Tapping a nested device opens
 * DeviceDetail3Activity for that device. The status label is worked out from the isRunning flags
 * of both lists.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.DeviceList;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Holder> {

    /**
     * Used to inflate rows, build the nested layout managers and adapters, and start the detail
     * screen.
     */
    private Activity activity;
    /**
     * The list is kept by reference, not copied, so later changes to it show up only after the
     * adapter is notified.
     */
    private List<DeviceList.AllDList> items;
    /**
     * The row click and long-click listeners are optional. They are attached only to rows bound
     * while they are non-null.
     */
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public DeviceAdapter(Activity activity, List<DeviceList.AllDList> list) {
        this.activity = activity;
        this.items = list;
    }


    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        // Position must be in the range 0 to items.size() - 1, which getItemCount guarantees while
        // items is unchanged.
        DeviceList.AllDList item = items.get(position);
        if (holder instanceof Holder) {


            if (itemClickListener != null) {
                // The position given to the listener is the one this row had when it was bound.
                holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
            }

            if (itemLongClickListener != null) {
                // Returning true consumes the long press, so no ordinary click follows it.
                holder.itemView.setOnLongClickListener(v -> {
                    itemLongClickListener.onItemLongClick(holder.itemView, position);
                    return true;
                });
            }


            // Vertical scrolling is turned off so the nested list does not scroll on its own
            // inside the outer row.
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

            // true when any production device is running
            boolean anyProductionRunning = false;
            if (item.getProduceList() != null) {
                if (item.getProduceList().size() != 0) {
                    // A new DeviceListAllAdapter is made on every bind, and its child-click
                    // listener is attached to that new instance.
                    holder.rcvListC.setAdapter(new DeviceListAllAdapter(activity, item.getProduceList()));

                    ((DeviceListAllAdapter) holder.rcvListC.getAdapter()).setOnItemClickListener((View view, int childPosition) -> {
                        // childPosition indexes the same produce list that backs the nested
                        // adapter, so the extra "device" is exactly the tapped entry.
                        Intent intent = new Intent(activity, DeviceDetail3Activity.class);
                        intent.putExtra("device", item.getProduceList().get(childPosition));
                        activity.startActivity(intent);
                    });
                    // The list and its placeholder are always switched together, so exactly one of
                    // them is visible.
                    holder.tv_no_c.setVisibility(View.GONE);
                    holder.rcvListC.setVisibility(View.VISIBLE);
                    if (item.getProduceList().size() != 0){
                        for (int i = 0; i < item.getProduceList().size(); i++) {
                            // A single device with isRunning == 1 is enough. For example, flags
                            // [0, 1, 0] make anyProductionRunning true.
                            if (item.getProduceList().get(i).getIsRunning() == 1) {
                                anyProductionRunning = true;
                            }

                        }
                    }else {
                        anyProductionRunning = false;
                    }

                } else {
                    // A null list and an empty list are treated the same: the placeholder shows
                    // and anyProductionRunning stays false.
                    holder.tv_no_c.setVisibility(View.VISIBLE);
                    holder.rcvListC.setVisibility(View.GONE);
                }
            } else {
                holder.tv_no_c.setVisibility(View.VISIBLE);
                holder.rcvListC.setVisibility(View.GONE);
            }


            // allRepairRunning: every repair device is running; anyRepairRunning: any repair device
            // is running
            boolean allRepairRunning = false;
            boolean anyRepairRunning = false;
            if (item.getRepairList() != null) {
                if (item.getRepairList().size() != 0) {
                    holder.rcvListZ.setAdapter(new DeviceListZAdapter(activity, item.getRepairList()));
                    ((DeviceListZAdapter) holder.rcvListZ.getAdapter()).setOnItemClickListener((View view, int childPosition) -> {
                        Intent intent = new Intent(activity, DeviceDetail3Activity.class);
                        intent.putExtra("device", item.getRepairList().get(childPosition));
                        activity.startActivity(intent);
                    });
                    holder.tv_no_z.setVisibility(View.GONE);
                    holder.rcvListZ.setVisibility(View.VISIBLE);
                    // Starts true and is cleared by any device not running. So allRepairRunning is
                    // true only when the list is non-empty and every flag is 1.
                    allRepairRunning = true;
                    // One pass sets both flags. For example, [1, 0] gives allRepairRunning false
                    // and anyRepairRunning true, while [1, 1] gives true for both.
                    for (int i = 0; i < item.getRepairList().size(); i++) {
                        if (item.getRepairList().get(i).getIsRunning() != 1) {
                            allRepairRunning = false;
                        }else {
                            anyRepairRunning = true;
                        }
                    }
                } else {
                    holder.rcvListZ.setVisibility(View.GONE);
                    holder.tv_no_z.setVisibility(View.VISIBLE);
                    // With no repair devices, both flags are false, so a running production device
                    // alone leads to the red label.
                    allRepairRunning = false;
                    anyRepairRunning = false;
                }
            } else {
                holder.rcvListZ.setVisibility(View.GONE);
                holder.tv_no_z.setVisibility(View.VISIBLE);
                allRepairRunning = false;
                anyRepairRunning = false;
            }
            // If any production device is running, the label is blue "正常" when every repair device
            // runs, and red "异常" otherwise. For example, production [1] with repair [1, 0] gives
            // red.
            if (anyProductionRunning){
                if (allRepairRunning){
                    holder.tv_type.setText("正常");
                    holder.tv_type.setTextColor(ColorUtils.getColor(R.color.main_blue));
                }else {
                    holder.tv_type.setText("异常");
                    holder.tv_type.setTextColor(ColorUtils.getColor(R.color.red));
                }
            }else {
                // If no production device is running, the label is blue "正常" when any repair
                // device runs. For example, production [0] with repair [0, 1] gives blue.
                if (anyRepairRunning){
                    holder.tv_type.setText("正常");
                    holder.tv_type.setTextColor(ColorUtils.getColor(R.color.main_blue));
                }else {
                    // When both lists are null or empty, or nothing in either list is running, the
                    // label is grey "未运行".
                    holder.tv_type.setText("未运行");
                    holder.tv_type.setTextColor(ColorUtils.getColor(R.color.color_666));
                }
            }

            // getProductLine() must return non-null here, or binding throws.
            holder.tv_name.setText(item.getProductLine().getLineName());


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the view; RecyclerView adds it later.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_epb_device, parent, false);
        return new Holder(itemView);
    }

    /**
     * Field names and types must match the binding class, which fills them through
     * ButterKnife.bind.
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
        @BindView(R.id.tv_no_z)
        TextView tv_no_z;
        @BindView(R.id.tv_no_c)
        TextView tv_no_c;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
