/*
 * Hosts the two login pages in a NoScrollViewPager, password login at index 0 and code login at
 * index 1, and owns the single login button they share. The pages report their input state through
 * the event bus (4132 and 4133 for the password page, 4134 and 4135 for the code page). Pressing
 * the button posts 4130 or 4131 so that the current page performs its own login. A policy
 * agreement flag, saved under AGREE_GGES_YS, must be set before the button posts anything.
 */
package com.lordevo.inspection.ui.common.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.common.h5.H5Activity;
import com.lordevo.inspection.util.PushUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SpUtils;
import com.norvabex.baselib.views.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.vp_login)
    NoScrollViewPager vp_login;
    @BindView(R.id.tv_qh_login)
    TextView tv_qh_login;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.iv_agree)
    ImageView iv_agree;

    private List<Fragment> fragments = null;
    private FragmentPagerAdapter pagerAdapter = null;
    int currentPage = 0;
    /**
     * Last validity reported by each page. An event updates only the flag of the page currently
     * shown, and onPageSelected applies the flag of the page being shown.
     */
    boolean pwdInputValid = false;
    boolean codeInputValid = false;
    /**
     * Loaded from preferences in initData and toggled by the agree row.
     */
    boolean agreedPolicy = false;

    /**
     * 初始化ViewPager及页面切换监听
     */
    private void setupViewPager() {
        FragmentManager fm = getSupportFragmentManager();
        // getCount returns 0 while fragments is null, but getItem assumes initFragments has
        // already run, which initView guarantees by calling it first.
        pagerAdapter = new FragmentPagerAdapter(fm) {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vp_login.setAdapter(pagerAdapter);
        vp_login.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                LogUtils.d("lastPosition=" + currentPage);
                // tv_qh_login names the other login mode, the one the switch row will open.
                if (currentPage == 0) {
                    tv_qh_login.setText("验证码登录");
                    btn_login.setEnabled(pwdInputValid);
                    btn_login.setBackgroundResource(pwdInputValid ? R.drawable.shape_can_click_s_e_20r : R.drawable.shape_can_not_click_20r);
                } else {
                    tv_qh_login.setText("账号密码登录");
                    btn_login.setEnabled(codeInputValid);
                    btn_login.setBackgroundResource(codeInputValid ? R.drawable.shape_can_click_s_e_20r : R.drawable.shape_can_not_click_20r);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initView() {
        initFragments();
        setupViewPager();
    }

    //观察者
    @Subscribe
    public void loginEvent(EventBean event) {
        // Each validity event is applied only when its page is current, so an event from the
        // hidden page changes neither the button nor that page's flag.
        if (event.getEvent() == 4133 && currentPage == 0) {
            pwdInputValid = false;
            btn_login.setEnabled(false);
            btn_login.setBackgroundResource(R.drawable.shape_can_not_click_20r);
        }
        if (event.getEvent() == 4132 && currentPage == 0) {
            pwdInputValid = true;
            btn_login.setEnabled(true);
            btn_login.setBackgroundResource(R.drawable.shape_can_click_s_e_20r);
        }

        if (event.getEvent() == 4135 && currentPage == 1) {
            codeInputValid = false;
            btn_login.setEnabled(false);
            btn_login.setBackgroundResource(R.drawable.shape_can_not_click_20r);
        }
        if (event.getEvent() == 4134 && currentPage == 1) {
            codeInputValid = true;
            btn_login.setEnabled(true);
            btn_login.setBackgroundResource(R.drawable.shape_can_click_s_e_20r);
        }
        // 4149 closes the activity whichever page is shown.
        if(event.getEvent() == 4149) {
            finish();
        }
    }

    @Override
    protected void initData() {
        // Registration here is what lets loginEvent receive the pages' validity events.
        EventHelper.register(this);
        //配置推送
        PushUtils.init(false, false);
        agreedPolicy = SpUtils.get(this, "AGREE_GGES_YS", false);
        iv_agree.setImageResource(agreedPolicy ? R.mipmap.ic_check_s : R.mipmap.ic_check_n);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放推送
        PushUtils.release();
    }

    @OnClick({R.id.tv_yhxy, R.id.btn_login, R.id.ll_qh_login, R.id.ll_agree, R.id.iv_logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yhxy:
                Intent h5 = new Intent(LoginActivity.this, H5Activity.class);
                h5.putExtra("url", "http://app.example:10001/policy.html");
                h5.putExtra("title", "用户协议与隐私政策");
                startActivity(h5);
                break;
            case R.id.btn_login:
                // Agreement is checked before anything is posted. The posted event is handled by
                // the current page's fragment; 4131 reaches CodeLoginFragment.PWDLEvent.
                if (!agreedPolicy) {
                    ToastUtils.show("请先阅读并同意隐私政策");
                    return;
                }
                if (currentPage == 0) {
                    EventHelper.postThrottled(4130);
                } else if (currentPage == 1) {
                    EventHelper.postThrottled(4131);
                }
                break;
            case R.id.ll_qh_login:
                if (currentPage == 0) {
                    vp_login.setCurrentItem(1);
                } else {
                    vp_login.setCurrentItem(0);
                }
                break;
            case R.id.ll_agree:
                // The new value is saved at once so the next initData shows it.
                agreedPolicy = !agreedPolicy;
                iv_agree.setImageResource(agreedPolicy ? R.mipmap.ic_check_s : R.mipmap.ic_check_n);
                SpUtils.put(this, "AGREE_GGES_YS", agreedPolicy);
                break;
            // The logo is bound for clicks but has no action.
            case R.id.iv_logo:
                break;
        }
    }

    /**
     * Order matters: index 0 must be the password page and index 1 the code page, to match every
     * currentPage check in this class.
     */
    public void initFragments() {
        fragments = new ArrayList<>();
        // 密码登录
        fragments.add(new PWDLoginFragment());
        // 验证码登录
        fragments.add(new CodeLoginFragment());
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

}
