/*
 * Hosts two tabs, the maintenance task list and the maintenance record list, in a pager controlled
 * by a two-button radio group. Checking a button moves the pager and bolds that button's label.
 * Swiping the pager checks the matching button, which runs the same listener, so the two stay in
 * step. setupViews must build the fragment list before the pager adapter reads it. The class makes
 * no requests of its own and has no presenter.
 */
package com.lordevo.inspection.ui.pcm.main.maintain;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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

public class MaintainFragment extends BaseFragment {
    @BindView(R.id.iv_member_info)
    ImageView ivMemberInfo;
    @BindView(R.id.rb_do)
    RadioButton rbDo;
    @BindView(R.id.rb_record)
    RadioButton rbRecord;
    @BindView(R.id.rg_d_r)
    RadioGroup rgDR;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp_maintain)
    NoOffscreenViewPager vpMaintain;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Null until initFragments runs; getCount treats null as zero pages.
     */
    private List<Fragment> fragments = null;

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new MaintainDoFragment());
        // The record tab is created with false for its isFromEPB argument.
        fragments.add(MaintainRecordFragment.newInstance(false));
    }

    private void initViewPager() {
        FragmentManager fm = getChildFragmentManager();
        // Built on the child fragment manager so the pages belong to this fragment. getItem hands
        // back the same two instances each time instead of creating new ones.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fm) {
            @Override
            @NonNull
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }
        };
        vpMaintain.setAdapter(adapter);
        vpMaintain.setOnPageChangeListener(new NoOffscreenViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // There are only two pages, so any position other than 0 maps to the record
                // button.
                rgDR.check(position == 0 ? R.id.rb_do : R.id.rb_record);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter, because this container issues no loads itself.
        return null;
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.iv_member_info)
    public void onViewClicked() {
        // Posts event code 4120 through the throttled helper and does nothing else on the click.
        EventHelper.postThrottled(4120);
    }

    @Override
    public void setupViews() {
        //默认展示维护执行
        initFragments();
        initViewPager();
        // Checked-id changes drive both the bold styling and the pager; any other id is ignored.
        rgDR.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_do:
                    rbDo.getPaint().setFakeBoldText(true);
                    rbRecord.getPaint().setFakeBoldText(false);
                    vpMaintain.setCurrentItem(0);
                    break;
                case R.id.rb_record:
                    rbDo.getPaint().setFakeBoldText(false);
                    rbRecord.getPaint().setFakeBoldText(true);
                    vpMaintain.setCurrentItem(1);
                    break;
            }
        });
        // The starting bold state is set here, since the listener only restyles the buttons on a
        // later change.
        rbDo.getPaint().setFakeBoldText(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maintain;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_maintain_top;
    }
}
