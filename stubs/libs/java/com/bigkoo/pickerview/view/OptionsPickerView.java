/*
 * Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels of options; the
 * second and third wheels show the lists under the items picked in the wheels before them.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Each wheel in this stub is an Android NumberPicker from addWheel, unlike the library, which
 * draws its own wheel views.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final int[] selected = new int[3];
    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        selected[0] = options.option1;
        selected[1] = options.option2;
        selected[2] = options.option3;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels.removeAllViews();
        int count = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            pickers[i] = null;
            if (i >= count) {
                selected[i] = 0;
            } else {
                final int level = i;
                pickers[i] = addWheel();
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    selected[level] = newVal;
                    refresh();
                });
            }
        }
        refresh();
    }

    /** Fills each wheel with the list under the picks of the wheels before it. */
    private void refresh() {
        for (int i = 0; i < 3; i++) {
            if (pickers[i] == null) {
                continue;
            }
            List<T> list = items1;
            if (i >= 1) {
                list = items2 != null && selected[0] < items2.size() ? items2.get(selected[0]) : null;
            }
            if (i == 2) {
                List<List<T>> under = items3 != null && selected[0] < items3.size() ? items3.get(selected[0]) : null;
                list = under != null && selected[1] < under.size() ? under.get(selected[1]) : null;
            }
            int size = list == null ? 0 : list.size();
            String[] texts = new String[size];
            for (int k = 0; k < size; k++) {
                T item = list.get(k);
                texts[k] = (item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                        : String.valueOf(item)) + options.labels[i];
            }
            selected[i] = Math.max(0, Math.min(selected[i], size - 1));
            fill(pickers[i], texts, selected[i]);
        }
    }

    @Override
    protected void returnData(View clicked) {
        for (int i = 0; i < 3; i++) {
            if (pickers[i] != null) {
                selected[i] = pickers[i].getValue();
                refresh();
            }
        }
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clicked);
        }
    }
}
