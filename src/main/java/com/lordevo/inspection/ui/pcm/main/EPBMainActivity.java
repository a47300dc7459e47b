package com.lordevo.inspection.ui.pcm.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.pcm.main.alert.epb.EPBAlertFragment;
import com.lordevo.inspection.ui.pcm.main.company_list.CompanyListFragment;
import com.lordevo.inspection.ui.pcm.main.epb_maintain.EPBMaintainFragment;
import com.lordevo.inspection.ui.pcm.main.home.EPBHomeFragment;
import com.lordevo.inspection.ui.pcm.main.mine.MineFragment;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.PushUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 环保局（政府用户）首页：首页（地图）、告警、运维、企业、我的五个标签，企业端的对应页面是
 * CompanyMainActivity。五页都常驻，首页磁贴发来的事件：4101 全部企业，4112/4114 一级/二级告警
 * （转为 4198/4199 交给实时告警页），4147 我的；4098 退出登录、4149 切换系统时关闭本页。
 */
public class EPBMainActivity extends BaseActivity {

    private static final int[] TAB_IDS = {R.id.ll_tab_e1, R.id.ll_tab_e2, R.id.ll_tab_e3, R.id.ll_tab_e4, R.id.ll_tab_e5};
    private static final int[] ICON_IDS = {R.id.iv_icon_e1, R.id.iv_icon_e2, R.id.iv_icon_e3, R.id.iv_icon_e4, R.id.iv_icon_e5};
    private static final int[] TEXT_IDS = {R.id.tv_text_e1, R.id.tv_text_e2, R.id.tv_text_e3, R.id.tv_text_e4, R.id.tv_text_e5};
    private static final int[] ICONS_N = {R.mipmap.ic_home_1_n, R.mipmap.ic_home_3_n, R.mipmap.ic_home_5_n, R.mipmap.ic_home_2_n, R.mipmap.ic_home_mine_n};
    private static final int[] ICONS_S = {R.mipmap.ic_home_1_s, R.mipmap.ic_home_3_s, R.mipmap.ic_home_5_s, R.mipmap.ic_home_2_s, R.mipmap.ic_home_mine_s};

    ViewPager vp_epb_main;
    private final List<Fragment> fragments = new ArrayList<>();
    int currentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_epb_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void registerEventBus() {
        EventHelper.register(this);
    }

    @Override
    protected void initView() {
        vp_epb_main = findViewById(R.id.vp_epb_main);
        fragments.add(new EPBHomeFragment());
        fragments.add(EPBAlertFragment.newInstance(false));
        fragments.add(new EPBMaintainFragment());
        fragments.add(new CompanyListFragment());
        fragments.add(new MineFragment());
        vp_epb_main.setOffscreenPageLimit(fragments.size() - 1);
        vp_epb_main.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        vp_epb_main.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int position = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> {
                if (currentPosition != position) {
                    selectTab(position);
                }
            });
        }
        selectTab(0);
    }

    private void selectTab(int position) {
        currentPosition = position;
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((ImageView) findViewById(ICON_IDS[i])).setImageResource(i == position ? ICONS_S[i] : ICONS_N[i]);
            ((TextView) findViewById(TEXT_IDS[i])).setTextColor(ColorUtils.getColor(i == position ? R.color.main_blue : R.color.color_3f));
        }
        vp_epb_main.setCurrentItem(position, false);
    }

    @Subscribe
    public void epbEvent(EventBean event) {
        switch (event.getEvent()) {
            case 4098:
            case 4149:
                finish();
                break;
            case 4101:
                selectTab(3);
                break;
            case 4112:
                selectTab(1);
                EventHelper.postThrottled(4198);
                break;
            case 4114:
                selectTab(1);
                EventHelper.postThrottled(4199);
                break;
            case 4147:
                selectTab(4);
                break;
        }
    }

    @Override
    protected void initData() {
        //判断用户信息是否存在，如果不存在直接跳去登陆页面
        if (AppContext.getInstance().getTokenInfo() == null) {
            ToastUtils.show("获取用户信息失败，请重新登录");
            AppContext.getInstance().setJPushAlias(1117, "");
            openActivity(LoginActivity.class);
            finish();
            return;
        }
        //推送相关
        PushUtils.init(false, false);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectTab(savedInstanceState.getInt("lastPosition", 0));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("lastPosition", currentPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PushUtils.release();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 272) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show("您未授权使用储存权限，无法下载更新，请在系统【设置】中打开相应权限");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
