/*
 * Drives INDynamicContentAdapter directly, binding rows into holders by hand instead of laying out
 * a list. Each callback is recorded as a string in calls, so a test compares the exact sequence of
 * reports. The three items parsed from JSON cover three control kinds: a radio item whose second
 * option is flagged unusual, an input item that starts unfolded with a value, and a select item
 * left folded.
 */
package com.lordevo.inspection.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointCheckVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The check items of a point. Answers reach the screen only through these callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class INDynamicContentAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Positions 0, 1 and 2 in the tests refer to the radio, input and select items, in that order.
     */
    private final List<PatrolLogPlanPointCheckVo> items = Arrays.asList(new Gson().fromJson("["
            + "{name:'油位',patrolLogPlanPointCheckControlList:[{controlType:'radio',"
            + "patrolLogPlanPointCheckControlDetailList:[{label:'正常'},{label:'偏低',unusual:1}]}]},"
            + "{name:'读数',showChild:true,patrolLogPlanPointCheckControlList:[{controlType:'input',value:'12'}]},"
            + "{name:'状态',patrolLogPlanPointCheckControlList:[{controlType:'select',value:'运行'}]}]",
            PatrolLogPlanPointCheckVo[].class));
    /**
     * JUnit makes a new test instance for each method, so calls starts empty in each test but is
     * shared by both adapters within one.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * A null holder gets a fresh one from a RecyclerView with a layout manager; passing an earlier
     * holder rebinds it, which is how the tests imitate a recycled row.
     */
    private INDynamicContentAdapter.Holder bind(INDynamicContentAdapter adapter, INDynamicContentAdapter.Holder holder, int position) {
        if (holder == null) {
            RecyclerView parent = new RecyclerView(activity);
            parent.setLayoutManager(new LinearLayoutManager(activity));
            holder = adapter.createViewHolder(parent, 0);
        }
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tapOption(INDynamicContentAdapter.Holder holder, int option) {
        // The item's options are a nested adapter, and getAdapter gives no element type, so raw
        // types are used. A row for the given option index is created and bound by hand, then its
        // view is clicked.
        RecyclerView.Adapter options = holder.rcv_radio.getAdapter();
        RecyclerView.ViewHolder row = options.createViewHolder(holder.rcv_radio, 0);
        options.bindViewHolder(row, option);
        row.itemView.performClick();
    }

    @Test
    public void tappingAnOptionReportsItemAndOptionOnlyWhenEditable() {
        INDynamicContentAdapter adapter = new INDynamicContentAdapter(activity, items);
        adapter.setOnRadioCheckListener((group, child) -> calls.add(group + "/" + child));
        tapOption(bind(adapter, null, 0), 1);
        assertEquals(Arrays.asList("0/1"), calls);

        // The third constructor argument false gives an adapter that ignores the same tap, so
        // calls keeps only the first adapter's entry.
        INDynamicContentAdapter detail = new INDynamicContentAdapter(activity, items, false);
        detail.setOnRadioCheckListener((group, child) -> calls.add(group + "/" + child));
        tapOption(bind(detail, null, 0), 1);
        assertEquals(1, calls.size());
    }

    @Test
    public void onlyTypingInTheShownItemIsReported() {
        INDynamicContentAdapter adapter = new INDynamicContentAdapter(activity, items);
        adapter.setOnInputListener((group, input) -> calls.add(group + ":" + input));
        INDynamicContentAdapter.Holder holder = bind(adapter, null, 1);
        assertEquals("12", holder.et_input.getText().toString());
        // Typing into the bound input item reports its position and the new text, giving 1:15.
        holder.et_input.setText("15");
        // The row recycled for another item no longer reports into item 1.
        bind(adapter, holder, 0);
        holder.et_input.setText("99");
        assertEquals(Arrays.asList("1:15"), calls);
    }

    @Test
    public void titleFoldsTheControlAndOtherTypesOpenThePicker() {
        INDynamicContentAdapter adapter = new INDynamicContentAdapter(activity, items);
        adapter.setOnDetailClickListener(group -> calls.add("detail " + group));
        INDynamicContentAdapter.Holder holder = bind(adapter, null, 2);
        assertEquals(View.GONE, holder.ll_content.getVisibility());
        // Item 2 has no showChild in its JSON, so its content starts hidden. The title tap flips
        // the flag in the model, and the view only shows the change after the rebind.
        holder.rl_title.performClick();
        assertTrue(items.get(2).isShowChild());
        bind(adapter, holder, 2);
        assertEquals(View.VISIBLE, holder.ll_content.getVisibility());
        assertEquals("运行", holder.tv_select.getText().toString());
        holder.tv_select.performClick();
        assertEquals(Arrays.asList("detail 2"), calls);
    }
}
