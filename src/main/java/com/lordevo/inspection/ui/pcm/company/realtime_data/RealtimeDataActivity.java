/*
 * Company screen with a toolbar, a two-button radio group and a pager that shows two real-time
 * data fragments for one company. `initView` reads the company id from the launching intent, then
 * builds the fragment list, then attaches the pager adapter, then wires the radio group. That
 * order matters, because the fragments are created with the company id and the adapter reads the
 * list lazily. The screen has no presenter of its own.
 */
package com.lordevo.inspection.ui.pcm.company.realtime_data;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;

public class RealtimeDataActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rb_status_1)
    RadioButton rbStatus1;

    @BindView(R.id.rb_status_2)
    RadioButton rbStatus2;

    @BindView(R.id.rg_status)
    RadioGroup rgStatus;

    @BindView(R.id.vp_data)
    NoOffscreenViewPager vp_data;

    /**
     * Filled from the intent extra "companyId". It is null when the extra is absent and is passed
     * to both fragments as-is.
     */
    String companyId;

    /**
     * Stays null until `initFragments` runs, and the adapter reports zero pages while it is null.
     */
    private ArrayList<Fragment> fragments = null;

    @Override
    protected BasePresenter createPresenter() {
        // The screen loads nothing itself, so the base class receives no presenter.
        return null;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_realtime_data;
    }

    @Override
    protected void initData() {

    }

    private void initViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        // Flag 0 is the adapter's legacy behaviour, where page visibility is signalled through the
        // user-visible hint.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(fm, 0) {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int i) {
                // Index 0 is the control-line fragment and index 1 is the product-line fragment,
                // in the order `initFragments` adds them.
                return fragments.get(i);
            }
        };
        vp_data.setAdapter(pagerAdapter);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        // Must be read before `initFragments`, because both `newInstance` calls take it.
        companyId = getIntent().getStringExtra("companyId");
        initFragments();
        initViewPager();
        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The second radio button selects page 1 and the first selects page 0. No
                // page-change listener is set here, so swiping the pager does not move the radio
                // selection.
                switch (id) {
                    case R.id.rb_status_2:
                        // Guards against a click arriving after `unbind` has cleared the pager
                        // field.
                        if (vp_data != null) {
                            vp_data.setCurrentItem(1);
                        }
                        break;
                    case R.id.rb_status_1:
                        if (vp_data != null) {
                            vp_data.setCurrentItem(0);
                        }
                        break;
                }
            }
        });

    }

    /**
     * Building the list again creates new fragment instances and replaces the list that the
     * adapter reads from.
     */
    public void initFragments() {
        this.fragments = new ArrayList<>();
        fragments.add(ControlLineRealTimeDataFragment.newInstance(companyId));
        fragments.add(ProductLineRealTimeDataFragment.newInstance(companyId));
    }

}
