/*
 * Shows a list of name strings, one TextView per row, as the inner list of a person-name row.
 * Whole-row taps and long taps go to the optional item listeners with the row's position. A tap on
 * the name text itself goes to the child listener, and only when that entry holds more than one
 * comma-separated name. Item listeners are attached only to rows bound while they are set. The
 * child listener is read at tap time, so it can be set after binding.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.callback.ItemLongClickListener;

import java.util.List;

public class INRightPersonNameChildListAdapter extends RecyclerView.Adapter<INRightPersonNameChildListAdapter.Holder> {

    private Activity activity;
    private List<String> names;
    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;
    private INRightContentChildListAdapter.OnNameClickListener childClickListener;

    public interface NameClickListener {
        void onClick(int position);
    }

    public INRightPersonNameChildListAdapter(Activity activity, List<String> names) {
        this.activity = activity;
        this.names = names;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_right_person_name_child_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String name = names.get(position);
        if (null != itemClickListener) {
            // The lambda captures this bind's position, so a row moved without a rebind still
            // reports its old index.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(holder.itemView, position));
        }
        if (null != itemLongClickListener) {
            holder.itemView.setOnLongClickListener(view -> {
                itemLongClickListener.onItemLongClick(holder.itemView, position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
        holder.tv_name.setText(name);
        // Giving the text view its own click listener makes it clickable, so taps on the name land
        // here instead of on the row's item click listener.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // only entries holding several comma-separated names react to a tap
                if (name.length() > 1) {
                    // For example "A,B" reports this row's position, while "AB" or a lone "," does
                    // nothing.
                    if (name.contains(",")) {
                        if (childClickListener != null) {
                            childClickListener.onClick(position);
                        }
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return null == names ? 0 : names.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setChildClickListener(INRightContentChildListAdapter.OnNameClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
