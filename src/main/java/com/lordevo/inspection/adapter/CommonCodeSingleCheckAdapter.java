/*
 * Lists dictionary entries as rows of item_in_single_check_list, each with the entry's name and a
 * checked or unchecked mark image. Taps go to the ItemClickListener with the row's view and
 * position. The adapter keeps the caller's list itself, not a copy.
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
import com.lordevo.inspection.bean.CommonCodeList;
import com.norvabex.baselib.callback.ItemClickListener;

import java.util.List;

/**
 * Single-choice list of dictionary entries. The check mark follows each entry's isCheck; the
 * caller changes the flags and notifies.
 */
public class CommonCodeSingleCheckAdapter extends RecyclerView.Adapter<CommonCodeSingleCheckAdapter.Holder> {
    private Activity activity;
    private List<CommonCodeList.CommonCode> codes;
    private ItemClickListener itemClickListener;

    public CommonCodeSingleCheckAdapter(Activity activity, List<CommonCodeList.CommonCode> codes) {
        this.activity = activity;
        this.codes = codes;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CommonCodeList.CommonCode code = codes.get(position);
        // The tap listener is attached only if one is set when the row binds, so set it before the
        // list is shown.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        holder.tv_name.setText(code.getName());
        // The image is chosen from isCheck on every bind, so a recycled row never keeps the
        // previous entry's mark.
        holder.iv_check.setImageResource(code.isCheck() ? R.mipmap.ic_in_xx_check_s2 : R.mipmap.ic_in_xx_check_n2);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row of it.
        return codes == null ? 0 : codes.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for its layout params, with attachToRoot false because RecyclerView
        // adds the row itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_single_check_list, parent, false));
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
