package com.lordevo.inspection.ui.pcm.main;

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

import cn.jpush.android.api.JPushInterface;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.Token;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.PushUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.common.login.LoginActivity;
import com.lordevo.inspection.ui.common.mine.MineActivity;
import com.lordevo.inspection.ui.pcm.main.alert.company.CompanyAlertListFragment;
import com.lordevo.inspection.ui.pcm.main.archives.ArchivesFragment;
import com.lordevo.inspection.ui.pcm.main.home.CompanyHome2Fragment;
import com.lordevo.inspection.ui.pcm.main.maintain.MaintainFragment;
import com.lordevo.inspection.ui.pcm.main.report.ReportListFragment;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class CompanyMainActivity extends BaseActivity<UnreadMsgContract.UnreadMsgView, UnreadMsgPresenter> implements UnreadMsgContract.UnreadMsgView {

    @BindView(R.id.vp_company_main)
    NoOffscreenViewPager vp_company_main;

    @BindView(R.id.tv_text_c1)
    TextView tvText1;
    @BindView(R.id.tv_text_c2)
    TextView tvText2;
    @BindView(R.id.tv_text_c3)
    TextView tvText3;
    @BindView(R.id.tv_text_c4)
    TextView tvText4;
    @BindView(R.id.tv_text_c5)
    TextView tvText5;

    @BindView(R.id.iv_icon_c1)
    ImageView ivIcon1;
    @BindView(R.id.iv_icon_c2)
    ImageView ivIcon2;
    @BindView(R.id.iv_icon_c3)
    ImageView ivIcon3;
    @BindView(R.id.iv_icon_c4)
    ImageView ivIcon4;
    @BindView(R.id.iv_icon_c5)
    ImageView ivIcon5;

    @BindView(R.id.tv_mas_num)
    TextView tv_mas_num;

    private ArrayList<Fragment> fragments = null;

    int currentPosition = 0;

    @Override
    protected UnreadMsgPresenter createPresenter() {
        return new UnreadMsgPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_company_main_content;
    }


    @Override
    protected void initView() {

        initFragments();
        setupViewPager();
    }

    @OnClick({R.id.ll_tab_1, R.id.ll_tab_2, R.id.rl_tab_3, R.id.ll_tab_4, R.id.ll_tab_5})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_tab_1:
                if (currentPosition != 0) {
                    selectTab(0);
                }
                break;
            case R.id.ll_tab_2:
                if (currentPosition != 1) {
                    selectTab(1);
                }
                break;
            case R.id.rl_tab_3:
                if (currentPosition != 2) {
                    selectTab(2);
                }
                break;
            case R.id.ll_tab_4:
                if (currentPosition != 3) {
                    selectTab(3);
                }
                break;
            case R.id.ll_tab_5:
                if (currentPosition != 4) {
                    selectTab(4);
                }
                break;
        }
    }

    private void selectTab(int i) {
        currentPosition = i;
        switch (i) {
            case 0:
                ivIcon1.setImageResource(R.mipmap.ic_home_1_s);
                ivIcon5.setImageResource(R.mipmap.ic_home_5_n);
                ivIcon2.setImageResource(R.mipmap.ic_home_2_n);
                ivIcon3.setImageResource(R.mipmap.ic_home_3_n);
                ivIcon4.setImageResource(R.mipmap.ic_home_report_n);

                tvText1.setTextColor(ColorUtils.getColor(R.color.main_blue));
                tvText2.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText3.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText4.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText5.setTextColor(ColorUtils.getColor(R.color.color_3f));
                break;
            case 1:
                ivIcon2.setImageResource(R.mipmap.ic_home_2_s);
                ivIcon5.setImageResource(R.mipmap.ic_home_5_n);
                ivIcon3.setImageResource(R.mipmap.ic_home_3_n);
                ivIcon1.setImageResource(R.mipmap.ic_home_1_n);
                ivIcon4.setImageResource(R.mipmap.ic_home_report_n);
                tvText2.setTextColor(ColorUtils.getColor(R.color.main_blue));
                tvText3.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText1.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText4.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText5.setTextColor(ColorUtils.getColor(R.color.color_3f));
                break;
            case 2:
                ivIcon3.setImageResource(R.mipmap.ic_home_3_s);
                ivIcon5.setImageResource(R.mipmap.ic_home_5_n);
                ivIcon4.setImageResource(R.mipmap.ic_home_report_n);
                ivIcon1.setImageResource(R.mipmap.ic_home_1_n);
                ivIcon2.setImageResource(R.mipmap.ic_home_2_n);
                tvText3.setTextColor(ColorUtils.getColor(R.color.main_blue));
                tvText4.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText1.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText2.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText5.setTextColor(ColorUtils.getColor(R.color.color_3f));
                break;
            case 3:
                ivIcon4.setImageResource(R.mipmap.ic_home_report_s);
                ivIcon5.setImageResource(R.mipmap.ic_home_5_n);
                ivIcon3.setImageResource(R.mipmap.ic_home_3_n);
                ivIcon1.setImageResource(R.mipmap.ic_home_1_n);
                ivIcon2.setImageResource(R.mipmap.ic_home_2_n);

                tvText4.setTextColor(ColorUtils.getColor(R.color.main_blue));
                tvText5.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText3.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText1.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText2.setTextColor(ColorUtils.getColor(R.color.color_3f));
                break;
            case 4:
                ivIcon5.setImageResource(R.mipmap.ic_home_5_s);
                ivIcon4.setImageResource(R.mipmap.ic_home_report_n);
                ivIcon3.setImageResource(R.mipmap.ic_home_3_n);
                ivIcon1.setImageResource(R.mipmap.ic_home_1_n);
                ivIcon2.setImageResource(R.mipmap.ic_home_2_n);

                tvText5.setTextColor(ColorUtils.getColor(R.color.main_blue));
                tvText4.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText3.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText1.setTextColor(ColorUtils.getColor(R.color.color_3f));
                tvText2.setTextColor(ColorUtils.getColor(R.color.color_3f));
                break;
        }
        vp_company_main.setCurrentItem(i, false);
    }

    public void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(CompanyHome2Fragment.newInstance(false));
        fragments.add(ArchivesFragment.newInstance(false, ""));
        fragments.add(CompanyAlertListFragment.newInstance(false, "", false,  "", ""));
        fragments.add(new ReportListFragment());

        fragments.add(new MaintainFragment());
    }

    private void setupViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vp_company_main.setAdapter(adapter);
    }

    @Override
    public void showUnreadCount(int size) {
        if (size > 0) {
            tv_mas_num.setText(size + "");
            tv_mas_num.setVisibility(View.VISIBLE);
        } else {
            tv_mas_num.setText("0");
            tv_mas_num.setVisibility(View.INVISIBLE);
        }

    }


    @Subscribe
    public void mCMEvent(EventBean event) {
        if (event.getEvent() == 4098) {
            tv_mas_num.setText("0");
            tv_mas_num.setVisibility(View.INVISIBLE);
            LogUtils.log("-----finish1");
            finish();
        }
        if (event.getEvent() == 4103 || event.getEvent() == 4113) {
            checkCompany();
        }
        if (event.getEvent() == 4105) {
            if (currentPosition != 1) {
                selectTab(1);
            }
            EventHelper.postThrottled(4178);
        }
        if (event.getEvent() == 4176) {
            if (currentPosition != 1) {
                selectTab(1);
            }
            EventHelper.postThrottled(4177);
        }
        if (event.getEvent() == 4104) {
            if (currentPosition != 2) {
                selectTab(2);
            }
        }
        if (event.getEvent() == 4117) {
            if (currentPosition != 2) {
                selectTab(2);
            }
            AppContext.getInstance().setCompanyType(1);
            EventHelper.postThrottled(4118);
        }
        if (event.getEvent() == 4167) {
            if (currentPosition != 2) {
                selectTab(2);
            }
            EventHelper.postThrottled(4168);
        }
        if (event.getEvent() == 4146) {
            if (currentPosition != 2) {
                selectTab(2);
            }
            AppContext.getInstance().setCompanyType(2);
            EventHelper.postThrottled(4137);
        }
        if (event.getEvent() == 4120) {
            Intent intent = new Intent(CompanyMainActivity.this, MineActivity.class);
            intent.putExtra("SYSSTATUS", 1);
            startActivity(intent);
        }
        if (event.getEvent() == 4149) {
            LogUtils.log("-----finish2");
            finish();
        }
    }

    @Override
    protected int getToolbarId() {
        return 0;
    }

    @Override
    protected void initData() {
        EventHelper.register(this);
        //判断用户信息是否存在，如果不存在直接跳去登陆页面
        if (AppContext.getInstance().getTokenInfo() == null) {
            ToastUtils.show("获取用户信息失败，请重新登录");
            AppContext.getInstance().setJPushAlias(1117, "");
            navigateToNew(LoginActivity.class);
            finish();
            return;
        }
        checkCompany();

        //推送相关
        PushUtils.init(false,false);

    }

    private void checkCompany(){
        if (AppContext.getInstance().getCompany() == null) {
            JPushInterface.stopPush(AppContext.getInstance().getContext());
            AppContext.getInstance().setToken((Token) null);
            navigateTo(LoginActivity.class);
            finish();
        } else {
            presenter.loadByCompanyId(AppContext.getInstance().getCompany().getId());
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showMessageRes(int msgRes) {
        if (msgRes == 69635) {
            tv_mas_num.setText("0");
            tv_mas_num.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideMessage() {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            try {
                int currentPosition = savedInstanceState.getInt("lastPosition", 0);
                selectTab(currentPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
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
        switch (requestCode) {
            case 272:
                // an empty result means the request was cancelled
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show("您未授权使用储存权限，无法下载更新，请在系统【设置】中打开相应权限");
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }
}
