/*
 * Shows one row per LogFrom entry with these parts: the department name, its first character, the
 * missed and abnormal counts, inspected versus total, a percentage and a progress bar. displayMode
 * is fixed at construction and decides which of the two LinearLayout sections and the divider view
 * are visible. The click and long-click listeners are optional. onBindViewHolder attaches them
 * only if they are non-null at bind time, so rows bound before a setter call get no listener until
 * they are rebound.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.in_bean.LogFromList;
import com.lordevo.inspection.util.KeyboardUtils;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

/**
 * 进行中状态列表适配器
 */
public class INProgressStateListAdapter extends RecyclerView.Adapter<INProgressStateListAdapter.Holder> {

    private Activity activity;
    /**
     * The list is held by reference, not copied. getItemCount reads its size on every call.
     */
    private List<LogFromList.LogFrom> items;
    int displayMode;// 1：只显示漏检情况 2：只显示异常情况 其他：全部显示
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    public INProgressStateListAdapter(Activity activity, List<LogFromList.LogFrom> items, int displayMode) {
        this.activity = activity;
        this.items = items;
        this.displayMode = displayMode;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final LogFromList.LogFrom item = items.get(position);
        if (itemClickListener != null) {
            //点击监听
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
//            长按监听
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                return true;
            });
        }
        // Every branch sets all three visibilities, so a recycled row never keeps an earlier
        // state. For example, mode 2 shows only ll_ycqk, while 0 or any value other than 1 and 2
        // shows all three.
        if (displayMode == 1) {
            holder.ll_ljqk.setVisibility(View.VISIBLE);
            holder.ll_ycqk.setVisibility(View.GONE);
            holder.view_ljqk.setVisibility(View.GONE);
        } else if (displayMode == 2) {
            holder.ll_ljqk.setVisibility(View.GONE);
            holder.ll_ycqk.setVisibility(View.VISIBLE);
            holder.view_ljqk.setVisibility(View.GONE);
        } else {
            holder.ll_ljqk.setVisibility(View.VISIBLE);
            holder.ll_ycqk.setVisibility(View.VISIBLE);
            holder.view_ljqk.setVisibility(View.VISIBLE);
        }{
            // The initial is taken only when the name is non-empty, because substring(0, 1) on an
            // empty string would throw. A null or empty name blanks the initial instead.
            holder.tv_dept_name.setText(item.getDepartmentName());
            if (!TextUtils.isEmpty(item.getDepartmentName())){
                holder.tv_first.setText(item.getDepartmentName().substring(0, 1));
            }else {
                holder.tv_first.setText("");
            }
            // Appending "" turns the count into text before setText, which has an int overload
            // that reads its argument as a string resource id.
            holder.tv_miss_num.setText(item.getMissCount() + "");
            holder.tv_err_num.setText(item.getAbnormalCount() + "");
            holder.tv_xj_all_num.setText(item.getTotal() + "");
            holder.tv_xj_num.setText(item.getInspectedCount() + "");
            // A percent of exactly 1 is written straight as "100%". Any other fraction is scaled
            // by 100 first, so 0.25 becomes 25 before KeyboardUtils.formatDecimal runs and "%" is
            // appended.
            if (item.getInspectedPercent() == 1) {
                holder.tv_xj_progress.setText( "100%");
            } else {
                holder.tv_xj_progress.setText( KeyboardUtils.formatDecimal(item.getInspectedPercent() * 100) + "%");
            }
            // A total of 20 with 5 inspected fills a quarter of the bar. A total of 0 gets max 10
            // and progress 0, which shows an empty bar.
            if (item.getTotal() == 0) {
                // 覆盖原来缓存的值
                holder.pb_xjjd.setMax(10);
                holder.pb_xjjd.setProgress(0);
            } else {
                holder.pb_xjjd.setMax(item.getTotal());
                holder.pb_xjjd.setProgress(item.getInspectedCount());
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_in_progress_state_list, parent, false);
        return new Holder(view);
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_first)
        TextView tv_first;
        @BindView(R.id.tv_dept_name)
        TextView tv_dept_name;
        @BindView(R.id.tv_miss_num)
        TextView tv_miss_num;
        @BindView(R.id.tv_err_num)
        TextView tv_err_num;
        @BindView(R.id.tv_xj_progress)
        TextView tv_xj_progress;
        @BindView(R.id.tv_xj_num)
        TextView tv_xj_num;
        @BindView(R.id.tv_xj_all_num)
        TextView tv_xj_all_num;
        @BindView(R.id.pb_xjjd)
        ProgressBar pb_xjjd;

        @BindView(R.id.ll_ljqk)
        LinearLayout ll_ljqk;
        @BindView(R.id.ll_ycqk)
        LinearLayout ll_ycqk;
        @BindView(R.id.view_ljqk)
        View view_ljqk;

        public Holder(View itemView) {
            super(itemView);
            // When this returns, every @BindView field is set; otherwise the lookup has already
            // thrown.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This affects only rows bound after the call.
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
