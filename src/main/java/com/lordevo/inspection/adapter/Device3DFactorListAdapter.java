/*
 * Lists DeviceFactorKeyValue entries in a RecyclerView, one small TextView per entry showing the
 * name, a full-width colon, and the value with its unit. onCreateViewHolder inflates
 * item_device_3d_factor_list, the Holder binds tv_value, and onBindViewHolder formats the text.
 * Optional click and long-click listeners from the setters are attached at bind time, and the
 * long-click callback returns true so no click follows it.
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
import com.lordevo.inspection.bean.DeviceFactorKeyValue;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class Device3DFactorListAdapter extends RecyclerView.Adapter<Device3DFactorListAdapter.Holder> {
    private Context context;
    private List<DeviceFactorKeyValue> factors;

    public Device3DFactorListAdapter(Context context, List<DeviceFactorKeyValue> factors) {
        this.context = context;
        this.factors = factors;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {//数据绑定
        final DeviceFactorKeyValue factor=factors.get(position);
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        // setTextSize with one argument uses scaled pixels, so this is 6sp. It is applied on every
        // bind and overrides the size the layout gives.
        holder.tv_value.setTextSize(6);
        // Null, empty and "-" values all print as a dash with no unit, so name "T" gives "T：-".
        // Otherwise the value and unit are joined directly: "25" with unit "℃" gives "T：25℃".
        if (TextUtils.isEmpty(factor.getFactorValue())||TextUtils.equals("-",factor.getFactorValue())){
            holder.tv_value.setText(factor.getName()+"："+"-");
        }else{
            holder.tv_value.setText(factor.getName()+"："+factor.getFactorValue()+factor.getFactorValueUnit());
        }
    }

    @Override
    public int getItemCount() {//数据源大小
        // A null list counts as empty, so no row is bound.
        return factors==null?0:factors.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {//确定holder样式，关联填充第一个参数 viewGroup
        // attachToRoot is false, so RecyclerView adds the row itself while the parent's layout
        // params still apply.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_device_3d_factor_list,viewGroup,false));
    }

    class Holder extends RecyclerView.ViewHolder {//Vh
        @BindView(R.id.tv_value)
        TextView tv_value;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //---------------------------------------------------------------------
    private ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private ItemLongClickListener itemLongClickListener;

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
