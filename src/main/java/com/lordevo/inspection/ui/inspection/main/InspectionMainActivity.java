/*
 * Hosts a four-page tab screen: initView builds four fragments and a pager adapter over them, and
 * tab taps move the pager through selectTab, which also recolors the icon and label of every tab.
 * currentIndex is the shared state here: selectTab writes it, tab clicks read it to tell a new tab
 * from a repeated tap, and it is saved to the bundle and replayed by restoreState. checkLogin
 * registers for bus events and sends the user to the login screen when no token is held. Bus
 * events with certain codes close this screen or open MineActivity. Pressing back moves the app to
 * the launcher instead of closing this activity.
 */
package com.lordevo.inspection.ui.inspection.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.InspectionTimer;
import com.lordevo.inspection.util.PushUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.mine.MineActivity;
import com.lordevo.inspection.ui.inspection.main.execution.INExecution2Fragment;
import com.lordevo.inspection.ui.inspection.main.home.INHomeFragment;
import com.lordevo.inspection.ui.inspection.main.log.INMonthLogFragment;
import com.lordevo.inspection.ui.inspection.main.plan.INPlan2Fragment;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class InspectionMainActivity extends BaseActivity {
    @BindView(R.id.vp_main)
    NoOffscreenViewPager vpMain;
    /**
     * Icon and label pairs 1 to 4 match pager positions 0 to 3; selectTab gives the chosen pair
     * its _s image and blue text, and gives the others their _n image and grey text.
     */
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.tv_text1)
    TextView tvText1;

    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.tv_text2)
    TextView tvText2;

    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.tv_text3)
    TextView tvText3;

    @BindView(R.id.iv_icon4)
    ImageView ivIcon4;
    @BindView(R.id.tv_text4)
    TextView tvText4;

    /**
     * Filled by initFragments in tab order; the adapter reads this field directly, so it must be
     * set before the pager asks for pages.
     */
    private List<Fragment> fragments = null;
    private FragmentPagerAdapter pagerAdapter = null;
    /**
     * Position last passed to selectTab; it starts at 0, which is also the pager's first page.
     */
    int currentIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_inspection_main_content;
    }

    /**
     * Each case sets all four icons and labels, so no earlier highlight survives. An index outside
     * 0 to 3 matches no case: the icons stay as they were, while currentIndex and the pager still
     * take the value.
     */
    private void selectTab(int index) {
        this.currentIndex = index;
        switch (index) {
            case 0:
                ivIcon1.setImageResource(R.mipmap.ic_in_home_1_s);
                ivIcon2.setImageResource(R.mipmap.ic_in_home_2_n);
                ivIcon3.setImageResource(R.mipmap.ic_in_home_3_n);
                ivIcon4.setImageResource(R.mipmap.ic_in_home_4_n);
                tvText1.setTextColor(ColorUtils.getColor(R.color.main_new_blue));

                tvText2.setTextColor(ColorUtils.getColor(R.color.color_999));
                tvText3.setTextColor(ColorUtils.getColor(R.color.color_999));
                tvText4.setTextColor(ColorUtils.getColor(R.color.color_999));
                break;
            case 1:
                ivIcon2.setImageResource(R.mipmap.ic_in_home_2_s);
                ivIcon3.setImageResource(R.mipmap.ic_in_home_3_n);
                ivIcon1.setImageResource(R.mipmap.ic_in_home_1_n);
                ivIcon4.setImageResource(R.mipmap.ic_in_home_4_n);
                tvText2.setTextColor(ColorUtils.getColor(R.color.main_new_blue));

                tvText3.setTextColor(ColorUtils.getColor(R.color.color_999));
                tvText1.setTextColor(ColorUtils.getColor(R.color.color_999));
                tvText4.setTextColor(ColorUtils.getColor(R.color.color_999));
                break;
            case 2:
                ivIcon3.setImageResource(R.mipmap.ic_in_home_3_s);
                ivIcon4.setImageResource(R.mipmap.ic_in_home_4_n);
                ivIcon1.setImageResource(R.mipmap.ic_in_home_1_n);
                ivIcon2.setImageResource(R.mipmap.ic_in_home_2_n);
                tvText3.setTextColor(ColorUtils.getColor(R.color.main_new_blue));

                tvText4.setTextColor(ColorUtils.getColor(R.color.color_999));
                tvText1.setTextColor(ColorUtils.getColor(R.color.color_999));
                tvText2.setTextColor(ColorUtils.getColor(R.color.color_999));
                break;
            case 3:
                ivIcon4.setImageResource(R.mipmap.ic_in_home_4_s);
                ivIcon3.setImageResource(R.mipmap.ic_in_home_3_n);
                ivIcon1.setImageResource(R.mipmap.ic_in_home_1_n);
                ivIcon2.setImageResource(R.mipmap.ic_in_home_2_n);
                tvText4.setTextColor(ColorUtils.getColor(R.color.main_new_blue));

                tvText3.setTextColor(ColorUtils.getColor(R.color.color_999));
                tvText1.setTextColor(ColorUtils.getColor(R.color.color_999));
                tvText2.setTextColor(ColorUtils.getColor(R.color.color_999));
                break;
        }
        // The false argument jumps straight to the page without the smooth scroll animation.
        vpMain.setCurrentItem(index, false);
    }

    private void setupViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new FragmentPagerAdapter(fm) {
            @Override
            public int getCount() {
                // Reporting 0 while the list is null keeps the pager empty, so getItem is never
                // asked for a page before initFragments has run.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vpMain.setAdapter(pagerAdapter);
    }

    @Override
    protected void initView() {
        // Fragments are created before the adapter is attached, so the pager's first count sees
        // all four pages.
        initFragments();
        setupViewPager();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    // 处理事件总线上的全局事件
    @Subscribe
    public void mIMEvent(EventBean event) {
        // The three checks are independent if statements on the event code. Code 4098 only
        // finishes; 4149 also stops the shared InspectionTimer before finishing; 4150 opens
        // MineActivity with extra SYSSTATUS set to 2 and leaves this screen open.
        if (event.getEvent() == 4098) {
            finish();
        }
        if (event.getEvent() == 4150) {
            Intent inent = new Intent(this, MineActivity.class);
            inent.putExtra("SYSSTATUS", 2);
            startActivity(inent);
        }
        if (event.getEvent() == 4149) {
            InspectionTimer.getInstance().stop();
            finish();
        }
    }

    @Override
    protected void checkLogin() {
        // Registration happens before the token check, so the subscriber is already registered
        // even when the method then leaves for the login screen.
        EventHelper.register(this);
        // With no token, the user gets a toast asking them to log in again, the push alias is
        // reset with code 1115 and an empty alias, and LoginActivity replaces this screen;
        // otherwise push is set up with both flags false.
        if (AppContext.getInstance().getTokenInfo() == null) {
            ToastUtils.show("获取用户信息失败，请重新登录");
            AppContext.getInstance().setJPushAlias(1115, "");
            startActivity(LoginActivity.class);
            finish();
            return;
        } else {
            PushUtils.init(false, false);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this activity is not finished; a home-category intent in a new
        // task puts the launcher in front.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    public void initFragments() {
        // A new list is built on each call; its order fixes the page positions, home 0, plan 1,
        // execution 2 and monthly log 3, which must match ll_tab1 to ll_tab4.
        fragments = new ArrayList<>();
        fragments.add(new INHomeFragment());
        fragments.add(new INPlan2Fragment());
        fragments.add(new INExecution2Fragment());
        fragments.add(new INMonthLogFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the push setup done in checkLogin once the screen is gone.
        PushUtils.release();
    }
    //绑定点击事件
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4})
    public void onViewClicked(View view) {
        // Taps that BaseActivity.isFastClick reports as too quick are dropped before any tab logic
        // runs.
        if (BaseActivity.isFastClick()) {
            return;
        }
        // A tap on another tab switches to it. A repeat tap on tab 1 or tab 3 posts a throttled
        // event, 4164 or 4152, and leaves the page as it is; repeat taps on tabs 2 and 4 do
        // nothing. For example, with currentIndex 2 a tap on ll_tab3 posts 4152 and does not call
        // selectTab.
        switch (view.getId()) {
            case R.id.ll_tab1:
                if (currentIndex != 0) {
                    selectTab(0);
                } else {
                    EventHelper.postThrottled(4164);
                }
                break;
            case R.id.ll_tab2:
                if (currentIndex != 1) {
                    selectTab(1);
                }
                break;
            case R.id.ll_tab3:
                if (currentIndex != 2) {
                    selectTab(2);
                } else {
                    EventHelper.postThrottled(4152);
                }
                break;
            case R.id.ll_tab4:
                if (currentIndex != 3) {
                    selectTab(3);
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 272:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show("您未授权使用储存权限，无法下载更新，请在系统【设置】中打开相应权限");
                }
                break;
            default:
                // Request codes other than 272 go to the base class unchanged.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The tab index is written before calling super, under the key that restoreState reads
        // back.
        outState.putInt("lastPosition", currentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            try {
                // A missing key falls back to tab 0; any exception while restoring is printed and
                // the screen stays on its current page.
                int lastPosition = savedInstanceState.getInt("lastPosition", 0);
                selectTab(lastPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }
}
