/*
 * Shows a list of strings as a full-width sheet at the bottom of the screen and reports which row
 * the user taps. The constructors only store the items, the preselected index, the title and the
 * height mode. onCreate reads them once, when the dialog is first shown, then sizes the
 * RecyclerView and wires the adapter. A row tap sends the index and text to the select listener,
 * dismisses, then calls the dismiss listener; the cancel label does the same without the select
 * callback. The dialog is not cancelable, so the back key does not close it.
 */
package com.lordevo.inspection.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.BottomSelectItemAdapter;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.callback.ItemClickListener;

import java.util.List;

public class BottomItemSelectDialog extends Dialog {

    /**
     * Called only from the row-tap and cancel handlers, each time right after dismiss().
     */
    DismissListener dismissListener;

    ItemSelectListener selectListener;
    private List<String> items;
    /**
     * -1 means no row is preselected; the value is handed to the adapter as is and is later
     * overwritten with the tapped position.
     */
    private int selectedIndex = -1;
    private String title = "选择内容";
    /**
     * When true, a list of more than seven items is capped at 200dp instead of 268dp.
     */
    private boolean compactHeight = false;

    public BottomItemSelectDialog(@NonNull Context context, List<String> items) {
        super(context, R.style.custom_dialog);
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bottom_item_select);
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setCancelable(false);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = findViewById(R.id.rcv_list);
        tvTitle.setText(title);
        ViewGroup.LayoutParams layoutParams1 = recyclerView.getLayoutParams();
        // The scrollbar shows from nine items up, while the height cap below starts at eight
        // items.
        if (items.size() > 8) {
            recyclerView.setVerticalScrollBarEnabled(true);
        } else {
            recyclerView.setVerticalScrollBarEnabled(false);
        }
        // Example: 12 items with compactHeight false give a 268dp list that scrolls, and 5 items
        // wrap to their content. items must not be null here, since size() is called on it.
        if (items.size() > 7) {
            if (compactHeight) {
                layoutParams1.height = ColorUtils.dp2px(200);
            } else {
                layoutParams1.height = ColorUtils.dp2px(268);
            }
        } else {
            layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        tvCancel.setOnClickListener(new CancelClickListener2());
        BottomSelectItemAdapter bottomSelectItemAdapter = new BottomSelectItemAdapter(getContext(), items, selectedIndex);
        recyclerView.setAdapter(bottomSelectItemAdapter);
        bottomSelectItemAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedIndex = position;
                // The -1 check keeps an unset position away from items.get, which would throw
                // IndexOutOfBoundsException for it.
                if (selectListener != null && selectedIndex != -1) {
                    selectListener.onItemSelected(selectedIndex, items.get(selectedIndex));
                }
                // Dismissal comes before the dismiss callback, so the listener runs with the
                // dialog already closing.
                dismiss();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

    }

    public interface ItemSelectListener {
        void onItemSelected(int index, String selectedItem);
    }

    public interface DismissListener {
        void onDismiss();
    }

    private class CancelClickListener2 implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The id check passes only for the cancel label, the one view this listener is
            // attached to.
            if (v.getId() == R.id.tv_cancel) {
                dismiss();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        }

    }

    public void setSelectListener(ItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * @param items 条目
     */
    public BottomItemSelectDialog(@NonNull Context context, List<String> items, int index) {
        super(context, R.style.custom_dialog);
        this.items = items;
        // The index is stored without a range check; it reaches the adapter only as the
        // preselected row.
        this.selectedIndex = index;
    }

    /**
     * @param items 条目
     */
    public BottomItemSelectDialog(@NonNull Context context, String title, List<String> items, int index) {
        super(context, R.style.custom_dialog);
        this.items = items;
        this.selectedIndex = index;
        this.title = title;
    }

    /**
     * @param items 条目
     */
    public BottomItemSelectDialog(@NonNull Context context, String title, List<String> items, int index, boolean compactHeight) {
        super(context, R.style.custom_dialog);
        this.items = items;
        this.selectedIndex = index;
        this.title = title;
        this.compactHeight = compactHeight;
    }
}
