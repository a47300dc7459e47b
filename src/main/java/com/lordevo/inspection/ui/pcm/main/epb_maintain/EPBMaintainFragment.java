/*
 * Hosts two swipeable maintenance lists in a pager: the expired page at index 0 and the effective
 * page at index 1. The pager position is kept in step with a two-button radio group. Swiping to a
 * page checks the matching button, and checking a button moves the pager and bolds that button's
 * label. This fragment loads no data itself, because each child page does its own loading. The
 * header icon posts a throttled event.
 */
package com.lordevo.inspection.ui.pcm.main.epb_maintain;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.views.NoOffscreenViewPager;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 安环工程 - 我的养护
 *
 */
public class EPBMaintainFragment extends BaseFragment {
    @BindView(R.id.iv_member_info_maintain)
    ImageView ivMemberInfo;
    @BindView(R.id.rb_expired)
    RadioButton rb_expired;
    @BindView(R.id.rb_effective)
    RadioButton rb_effective;
    @BindView(R.id.rg_ee)
    RadioGroup rgEe;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_maintain)
    NoOffscreenViewPager vpMaintain;

    /**
     * Child pages in pager order. initFragments must fill this before the adapter's getItem reads
     * it, since getItem has no null check.
     */
    private List<Fragment> fragments = null;

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new ExpiredFragment());
        fragments.add(new EffectiveFragment());
    }

    private void initViewPager() {
        FragmentManager fm = getChildFragmentManager();
        // Going through getChildFragmentManager attaches the pages to this fragment rather than to
        // the activity.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(fm) {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return (Fragment) fragments.get(position);
            }
        };
        vpMaintain.setAdapter(pagerAdapter);
        vpMaintain.setOnPageChangeListener(new NoOffscreenViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 maps to the expired button and any other position to the effective
                // button, matching the order set in initFragments.
                rgEe.check(position == 0 ? R.id.rb_expired : R.id.rb_effective);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_member_info_maintain)
    public void onViewClicked() {
        EventHelper.postThrottled(4147);
    }

    @Override
    public void initViews() {
        initFragments();
        initViewPager();



        // Uses the same index mapping as the page listener: effective goes to page 1 and expired
        // to page 0. Any other id is ignored and leaves both the pager and the bold state
        // unchanged.
        rgEe.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_effective:
                    rb_effective.getPaint().setFakeBoldText(true);
                    rb_expired.getPaint().setFakeBoldText(false);
                    vpMaintain.setCurrentItem(1);
                    break;
                case R.id.rb_expired:
                    rb_effective.getPaint().setFakeBoldText(false);
                    rb_expired.getPaint().setFakeBoldText(true);
                    vpMaintain.setCurrentItem(0);
                    break;
            }
        });

        // Bolds the expired label to match the first page. It does not check the button, so the
        // listener above does not run here.
        rb_expired.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDataReady() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_epb_maintain;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_maintain_top;
    }
}
