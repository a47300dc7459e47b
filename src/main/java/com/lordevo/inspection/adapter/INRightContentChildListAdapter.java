/*
 * Renders the cells of one table row: user name, status, result and submit time. Each cell shows
 * "-" when its value is empty. INRightContentListAdapter builds one of these per parent row,
 * passes in a PointTable's data list and installs the name and result callbacks. Those callbacks
 * receive only the child position. Background colours mark the status "未巡检" and the result "异常".
 * The name and result cells react to taps only under the content checks inside their click
 * handlers.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.graphics.Color;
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
import com.lordevo.inspection.bean.in_bean.InspectionTableDetail;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

/**
 * 右侧内容子列表的适配器
 */
public class INRightContentChildListAdapter extends RecyclerView.Adapter<INRightContentChildListAdapter.Holder> {

    private Activity activity;
    /**
     * Held by reference; a null list yields zero items.
     */
    private List<InspectionTableDetail.TableData> items;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    /**
     * Both are optional and are checked for null when a cell is tapped. So, unlike the item
     * listeners, they can be set after rows are bound.
     */
    private OnNameClickListener nameClickListener;
    private OnResultClickListener resultClickListener;

    public INRightContentChildListAdapter(Activity activity, List<InspectionTableDetail.TableData> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Captured by the click handlers below, which read the entry's values when tapped rather
        // than when bound.
        final InspectionTableDetail.TableData item = items.get(position);
        if (itemClickListener != null) {
            //点击监听
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (itemLongClickListener != null) {
//            长按监听
            holder.itemView.setOnLongClickListener(v -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                return true;
            });
        }
        // A new handler is set on every bind, so a recycled holder does not keep the previous
        // row's entry. It fires only when the name is non-empty, contains "、" and a listener is
        // set. A single name without "、" does nothing when tapped.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(item.getUsername()) && item.getUsername().contains("、") && nameClickListener != null) {
                    nameClickListener.onClick(position);
                }
            }
        });
        // A null or empty name shows "-".
        if (!TextUtils.isEmpty(item.getUsername())) {
            holder.tv_name.setText(item.getUsername());
        } else {
            holder.tv_name.setText("-");
        }
        // Every branch sets a background because holders are recycled. Without the white reset, a
        // row reused after a "未巡检" status would keep the grey.
        if (!TextUtils.isEmpty(item.getStatusName())) {
            holder.tv_status.setText(item.getStatusName());
            if (TextUtils.equals("未巡检", item.getStatusName())) {
                holder.tv_status.setBackgroundColor(Color.parseColor("#F5F5F5"));
            } else {
                holder.tv_status.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            holder.tv_status.setText("-");
            holder.tv_status.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Only the exact result "异常" gets the tinted background. Any other text, or an empty
        // result, gets white for the same recycling reason.
        if (!TextUtils.isEmpty(item.getResultName())) {
            holder.tv_result.setText(item.getResultName());
            if (TextUtils.equals("异常", item.getResultName())) {
                holder.tv_result.setBackgroundColor(Color.parseColor("#FEEFEF"));
            } else {
                holder.tv_result.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            holder.tv_result.setText("-");
            holder.tv_result.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Only the results "異常"-free cases are skipped: the tap is forwarded only for "异常" or
        // "正常". An empty result or any other text ignores the tap even though the cell shows it.
        holder.tv_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(item.getResultName()) && (TextUtils.equals("异常", item.getResultName()) || TextUtils.equals("正常", item.getResultName()))
                        && resultClickListener != null) {
                    resultClickListener.onClick(position);
                }
            }
        });
        // The submit time is shown exactly as supplied; an empty one shows "-".
        if (!TextUtils.isEmpty(item.getSubmitTime())) {
            holder.tv_time.setText(item.getSubmitTime());
        } else {
            holder.tv_time.setText("-");
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_in_right_content_child_list, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_result)
        TextView tv_result;
        @BindView(R.id.tv_time)
        TextView tv_time;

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

    public void setOnNameClickListener(OnNameClickListener nameClickListener) {
        this.nameClickListener = nameClickListener;
    }

    public void setOnResultClickListener(OnResultClickListener resultClickListener) {
        this.resultClickListener = resultClickListener;
    }

    /**
     * Receives only the child row position. The parent adapter adds its own row position before
     * passing the tap on.
     */
    public interface OnNameClickListener {
        public void onClick(int position);
    }

    public interface OnResultClickListener {
        public void onClick(int position);
    }
}
