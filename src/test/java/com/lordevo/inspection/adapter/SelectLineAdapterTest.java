/*
 * Binds single rows of SelectLineAdapter and reads the check mark's visibility. It compares a line
 * with an empty id and a line with id 7 against the chosen id given to the constructor.
 */
package com.lordevo.inspection.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.inspection.bean.NameAndId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Picking a line filter marks the line already chosen, and only that one.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectLineAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Each call builds a fresh parent and holder, so no state carries over between positions or
     * adapters.
     */
    private int checkVisibility(SelectLineAdapter adapter, int position) {
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        SelectLineAdapter.Holder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return holder.iv_check.getVisibility();
    }

    @Test
    public void onlyTheSelectedLineIsChecked() {
        List<NameAndId> lines = new ArrayList<>();
        for (String id : new String[]{"", "7"}) {
            NameAndId line = new NameAndId();
            line.setId(id);
            line.setName("线" + id);
            lines.add(line);
        }
        // Chosen id 7 matches only position 1. The empty id at position 0 does not match, so its
        // mark stays INVISIBLE.
        SelectLineAdapter adapter = new SelectLineAdapter(activity, lines, "7");
        assertEquals(View.INVISIBLE, checkVisibility(adapter, 0));
        assertEquals(View.VISIBLE, checkVisibility(adapter, 1));
        // No chosen line marks nothing, not even the line whose id is empty.
        assertEquals(View.INVISIBLE, checkVisibility(new SelectLineAdapter(activity, lines, ""), 0));
    }
}
