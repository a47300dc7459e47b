/*
 * Binds check items to item_in_dynamic_content_list rows and reports user actions through three
 * listeners, each with the item's position: option taps to OnRadioCheckListener, typing to
 * OnInputListener and select taps to OnDetailClickListener. This adapter itself writes to an item
 * only through setShowChild; storing answers is left to the listeners. Each bind first resets the
 * row, removing the previous text watcher and hiding all three controls, and then shows the one
 * that the control type calls for.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointCheckControlVo;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointCheckVo;

import java.util.List;

/**
 * 巡检 动态列表 检查项
 * One row per check item. The title shows the name, the answer and an abnormal mark; tapping it
 * opens or folds the control (isShowChild). Only control 0 of an item is shown, as the screens
 * read and write only that one: "radio" lists its options, "input" an edit box, any other type a
 * value that opens the options picker through OnDetailClickListener.
 */
public class INDynamicContentAdapter extends RecyclerView.Adapter<INDynamicContentAdapter.Holder> {
    private Activity activity;
    private List<PatrolLogPlanPointCheckVo> items;
    /**
     * False on the detail screens: options cannot be picked and the edit box is disabled.
     */
    private boolean editable;
    /**
     * Any of the three listeners may stay null; each callback checks before calling.
     */
    private OnDetailClickListener detailClickListener;
    private OnInputListener inputListener;
    private OnRadioCheckListener radioCheckListener;

    public INDynamicContentAdapter(Activity activity, List<PatrolLogPlanPointCheckVo> items) {
        this(activity, items, true);
    }

    public INDynamicContentAdapter(Activity activity, List<PatrolLogPlanPointCheckVo> items, boolean editable) {
        this.activity = activity;
        this.items = items;
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PatrolLogPlanPointCheckVo item = items.get(position);
        holder.tv_name.setText(item.getName());
        holder.ll_content.setVisibility(item.isShowChild() ? View.VISIBLE : View.GONE);
        // Tapping the title flips isShowChild on the item itself and rebinds only this row, and
        // that bind then sets ll_content's visibility from the new flag.
        holder.rl_title.setOnClickListener(v -> {
            item.setShowChild(!item.isShowChild());
            notifyItemChanged(position);
        });
        // The divider is hidden on the last row only: with 5 items, only position 4 has none.
        holder.view_line_bottom.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);

        // The old watcher goes first, so neither setText below nor a recycled row reports input.
        if (holder.watcher != null) {
            holder.et_input.removeTextChangedListener(holder.watcher);
            holder.watcher = null;
        }
        // All three controls start hidden, so a recycled row that was an input does not keep its
        // edit box when it now shows options.
        holder.rcv_radio.setVisibility(View.GONE);
        holder.et_input.setVisibility(View.GONE);
        holder.tv_select.setVisibility(View.GONE);

        List<PatrolLogPlanPointCheckControlVo> controls = item.getPatrolLogPlanPointCheckControlList();
        // An item with no controls shows an empty value and no abnormal mark, and keeps every
        // control hidden.
        if (controls == null || controls.isEmpty()) {
            holder.tv_value.setText("");
            holder.tv_status.setVisibility(View.GONE);
            return;
        }
        PatrolLogPlanPointCheckControlVo control = controls.get(0);
        holder.tv_value.setText(control.getValue());
        // Only an unusual value of exactly 1 shows the mark; 0, 2 or any other value hides it.
        holder.tv_status.setVisibility(control.getUnusual() == 1 ? View.VISIBLE : View.GONE);

        // TextUtils.equals accepts null, so a null control type falls through to the select branch
        // like any unknown type.
        if (TextUtils.equals(control.getControlType(), "radio")) {
            holder.rcv_radio.setVisibility(View.VISIBLE);
            // Vertical scrolling is turned off for the options list, so drags scroll the outer
            // list instead of the nested one.
            holder.rcv_radio.setLayoutManager(new LinearLayoutManager(activity) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A new option adapter is built on every bind from control 0's detail list, so the
            // options always match the item now in this row.
            INSingleCheckAdapter optionAdapter = new INSingleCheckAdapter(activity, control.getPatrolLogPlanPointCheckControlDetailList(), editable);
            // When the adapter is not editable, no click listener is set on the option adapter, so
            // option taps reach no one.
            if (editable) {
                optionAdapter.setOnItemClickListener((view, childPosition) -> {
                    if (radioCheckListener != null) {
                        // Passes the check item's position and the tapped option's index; for
                        // example, the third option of item 1 gives (1, 2).
                        radioCheckListener.onRadioCheck(position, childPosition);
                    }
                });
            }
            holder.rcv_radio.setAdapter(optionAdapter);
        } else if (TextUtils.equals(control.getControlType(), "input")) {
            holder.et_input.setVisibility(View.VISIBLE);
            holder.et_input.setText(control.getValue());
            holder.et_input.setEnabled(editable);
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (inputListener != null) {
                        // Reports the full text after every change, not just the change: typing
                        // "4" and then "2" into an empty box reports (position, "4") and then
                        // (position, "42").
                        inputListener.onInput(position, s.toString());
                    }
                }
            };
            holder.et_input.addTextChangedListener(holder.watcher);
        } else {
            holder.tv_select.setVisibility(View.VISIBLE);
            holder.tv_select.setText(control.getValue());
            // Set whether or not the adapter is editable; the listener gets only the item's
            // position.
            holder.tv_select.setOnClickListener(v -> {
                if (detailClickListener != null) {
                    detailClickListener.onDetailClick(position);
                }
            });
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_in_dynamic_content_list, parent, false));
    }

    public void setOnDetailClickListener(OnDetailClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
    }

    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setOnRadioCheckListener(OnRadioCheckListener radioCheckListener) {
        this.radioCheckListener = radioCheckListener;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_title)
        RelativeLayout rl_title;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_value)
        TextView tv_value;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.rcv_radio)
        RecyclerView rcv_radio;
        @BindView(R.id.et_input)
        EditText et_input;
        @BindView(R.id.tv_select)
        TextView tv_select;
        @BindView(R.id.view_line_bottom)
        View view_line_bottom;
        /**
         * Holds the watcher added by the latest bind, so that the next bind of this row can remove
         * it; it is null when that bind showed no edit box.
         */
        TextWatcher watcher;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * groupPosition is the check item; the detail screens only show its options.
     */
    public interface OnDetailClickListener {
        void onDetailClick(int groupPosition);
    }

    public interface OnInputListener {
        /**
         * Called for every text change of an input item, including clearing the box, which gives
         * an empty string.
         */
        void onInput(int groupPosition, String input);
    }

    /**
     * childPosition is the tapped option of item groupPosition; the listener marks it checked.
     */
    public interface OnRadioCheckListener {
        void onRadioCheck(int groupPosition, int childPosition);
    }
}
