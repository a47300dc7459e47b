/*
 * Shows one company's alerts in a two-page pager, with today's alerts at position 0 and history at
 * position 1, and a pair of radio buttons acting as tabs kept in step with the pager both ways.
 * initView reads the arguments into fields, builds both child pages from them, wires the adapter
 * and listeners, then checks the starting tab. With isFromEPB the fragment shows its own title and
 * back arrow and uses the second radio group; otherwise it takes the company from AppContext and
 * uses the first. Bus events can force a tab and are passed on as other events, and the read
 * button goes through the presenter.
 */
package com.lordevo.inspection.ui.pcm.main.alert.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.AlertComanyList;
import com.lordevo.inspection.bean.AlertMessageList;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.lordevo.inspection.bean.GetAlertType;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.OperateUnit;
import com.lordevo.inspection.ui.pcm.company.company_home.CompanyHomeActivity;
import com.lordevo.inspection.ui.pcm.main.mvp.AlertContract;
import com.lordevo.inspection.ui.pcm.main.mvp.AlertPresenterImpl;
import com.lordevo.inspection.util.ToastUtils;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.NoOffscreenViewPager;
import com.norvabex.baselib.views.NoOffscreenViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CompanyAlertListFragment extends BaseFragment<AlertContract.View2, AlertPresenterImpl> implements AlertContract.View2 {

    /**
     * Holds the today page at index 0 and the history page at index 1; it is null until
     * initFragments runs, and getCount reports zero in that case.
     */
    private List<Fragment> fragments = null;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_read_msg)
    TextView tv_read_msg;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_member_info)
    ImageView iv_member_info;

    @BindView(R.id.rb_today_1)
    RadioButton rbToday1;

    @BindView(R.id.rb_today_2)
    RadioButton rbToday2;

    @BindView(R.id.rb_history_1)
    RadioButton rbHistory1;

    @BindView(R.id.rb_history_2)
    RadioButton rbHistory2;

    @BindView(R.id.rg_t_h_1)
    RadioGroup rgCompanyTH1;

    @BindView(R.id.rg_company_t_h_2)
    RadioGroup rgCompanyTH2;

    @BindView(R.id.vp_company_t_h)
    NoOffscreenViewPager   vpCompanyTH;

    /**
     * Filled in initView, from the arguments in EPB mode or from the AppContext company otherwise,
     * and read by initFragments and by the read button.
     */
    private String companyId="";

    /**
     * Chooses which of the two radio groups and which title layout are in use; every tab switch
     * branches on it.
     */
    private boolean fromEpb = false;

    /**
     * Starts at 0 and changes only in onPageSelected; aEvent compares against it so it checks a
     * tab only when the other page is showing.
     */
    private int currentPage = 0;

    /**
     * Date range given to the history page; it stays empty only when there are no arguments at
     * all, because a present Bundle without the key yields null.
     */
    private String startDate =  "";

    private String endDate =  "";

    /**
     * Must run after initView has set companyId, the dates and fromEpb, because each child
     * receives those values when it is created; the list order fixes today at 0 and history at 1.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(CompanyTodayAlert2Fragment.newInstance(companyId,fromEpb));
        fragments.add(CompanyHistoryAlert2Fragment.newInstance(companyId,startDate,endDate,fromEpb));
    }

    /**
     * Needs the fragments list built first, because getItem indexes straight into it; the child
     * fragment manager ties the pages to this fragment.
     */
    private void initViewPager() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(childFragmentManager) {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the same instance on every call, so each page keeps the arguments it was
                // created with.
                return fragments.get(position);
            }
        };
        vpCompanyTH.setAdapter(adapter);
        vpCompanyTH.setOnPageChangeListener(new NoOffscreenViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // In the non-EPB layout the read button shows only on the history page (position
                // 1); in EPB mode it stays invisible as initView set it.
                if (!fromEpb) {
                    tv_read_msg.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                }
                // Checking the tab keeps the radio group in step with a swipe; the group's
                // listener then calls setCurrentItem with the page already shown.
                if (fromEpb) {
                    rgCompanyTH2.check(position == 0 ? R.id.rb_today_2 : R.id.rb_history_2);
                } else {
                    rgCompanyTH1.check(position == 0 ? R.id.rb_today_1 : R.id.rb_history_1);
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    // Switches to the matching tab, then forwards the event to the child page
    @Subscribe
    public void aEvent(EventBean eventBean) {
        // 4118 and 4137 both move to the today tab and then post 4145 and 4144 respectively, while
        // 4168 moves to history and posts 4169. The follow-up event is posted whether or not the
        // tab had to change.
        if (eventBean.getEvent() == 4118) {
            if (currentPage != 0) {
                if (fromEpb) {
                    rgCompanyTH2.check(R.id.rb_today_2);
                }
                else {
                    rgCompanyTH1.check(R.id.rb_today_1);
                }
            }
            EventHelper.postThrottled(4145);
        }
        if(eventBean.getEvent() == 4137) {
            if (currentPage != 0) {
                if (fromEpb) {
                    rgCompanyTH2.check(R.id.rb_today_2);
                }
                else {
                    rgCompanyTH1.check(R.id.rb_today_1);
                }
            }
            EventHelper.postThrottled(4144);
        }
        if(eventBean.getEvent() == 4168) {
            if (currentPage != 1) {
                if (fromEpb) {
                    rgCompanyTH2.check(R.id.rb_history_2);
                }
                else {
                    rgCompanyTH1.check(R.id.rb_history_1);
                }
            }
            EventHelper.postThrottled(4169);
        }
    }

    @Override
    public void showFlagUpdated(boolean isSuccess) {
        // Reached after the read button's updateCompanyFlag call; only a successful update posts
        // 4113, and a failure posts nothing.
        if (isSuccess)
            EventHelper.postThrottled(4113);
    }

    @Override
    public void showCompanySelection(CompanySelection.SelectionData selectionData) {

    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productLines) {

    }

    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> alertTypeList) {

    }

    @Override
    public void onDestroy() {
        LogUtils.log("3--------onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        LogUtils.log("3--------onDestroyView");
        super.onDestroyView();
    }


    /**
     * Both views get debounced click listeners from the binding class; the member-info icon is
     * hidden in EPB mode, so clicks on it only occur in the other layout.
     */
    @OnClick({R.id.iv_member_info, R.id.tv_read_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_member_info:
                EventHelper.postThrottled(4120);
                break;
            case R.id.tv_read_msg:
                // Sends this fragment's companyId with the value 2; the outcome comes back through
                // showFlagUpdated.
                mPresenter.updateCompanyFlag(companyId, 2);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_alert_list;
    }

    @Override
    protected AlertPresenterImpl createPresenter() {
        return new AlertPresenterImpl(mActivity);
    }

    @Override
    protected int getTitleBarViewId() {
        return R.id.view_company_t_h_top;
    }

    @Override
    public void registerEventBus() {
        EventHelper.register(CompanyAlertListFragment.this);
    }

    @Override
    public void initView() {
        // Each read guards against missing arguments, so with no Bundle the fragment falls back to
        // non-EPB mode, the today tab and empty dates.
        fromEpb = getArguments() != null && getArguments().getBoolean("isFromEPB");
        boolean isHistory = getArguments() != null && getArguments().getBoolean("isHistory");
        startDate = getArguments() != null ? getArguments().getString("mStartDate") : "";
        endDate = getArguments() != null ? getArguments().getString("mEndDate") : "";
        if (fromEpb) {
            iv_member_info.setVisibility(View.GONE);
            tv_read_msg.setVisibility(View.INVISIBLE);
            // getArguments cannot be null here, since fromEpb is true only when the Bundle exists.
            companyId = getArguments().getString("companyId");
            String companyName = getArguments().getString("companyName");
            tv_title.setText(companyName);
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.mipmap.ic_black_back);
            // The back arrow finishes the whole host activity rather than popping this fragment.
            toolbar.setNavigationOnClickListener((v) -> {
                mActivity.finish();
            });
            tv_title.setVisibility(View.VISIBLE);
            rgCompanyTH1.setVisibility(View.GONE);
            rgCompanyTH2.setVisibility(View.VISIBLE);
        } else {
            // The read button starts visible only when opening on history, matching what
            // onPageSelected enforces afterwards.
            tv_read_msg.setVisibility(isHistory ? View.VISIBLE : View.INVISIBLE);
            // In this mode the company comes from AppContext, so any companyId argument is
            // ignored.
            companyId = AppContext.getInstance().getCompany().getId();
            tv_title.setVisibility(View.GONE);
            rgCompanyTH1.setVisibility(View.VISIBLE);
            rgCompanyTH2.setVisibility(View.GONE);
        }
        // Order matters: the child pages need the fields set above, the pager needs the pages, and
        // the tab listeners below move the pager.
        initFragments();
        initViewPager();
        if (fromEpb) {
            // Selecting a tab makes it bold at size 18 against 16 for the other and moves the
            // pager; the listener is attached before the initial check below, so that check can
            // set the starting page.
            rgCompanyTH2.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rb_today_2:
                        rbToday2.getPaint().setFakeBoldText(true);
                        rbHistory2.getPaint().setFakeBoldText(false);
                        rbToday2.setTextSize(18);
                        rbHistory2.setTextSize(16);
                        vpCompanyTH.setCurrentItem(0);
                        break;
                    case R.id.rb_history_2:
                        rbToday2.getPaint().setFakeBoldText(false);
                        rbHistory2.getPaint().setFakeBoldText(true);
                        rbHistory2.setTextSize(18);
                        rbToday2.setTextSize(16);
                        vpCompanyTH.setCurrentItem(1);
                        break;
                }
            });
            // For example, with isHistory true this checks rb_history_2, and the listener bolds
            // history and moves the pager to position 1.
            rgCompanyTH2.check(isHistory ? R.id.rb_history_2 : R.id.rb_today_2);
            // Sets today's weight directly, so it is right even if the check above did not reach
            // the listener.
            rbToday2.getPaint().setFakeBoldText(!isHistory);
            // initView registers this fragment on the event bus only in this branch, and aEvent
            // needs that registration to receive events.
            registerEventBus();
        } else {
            rgCompanyTH1.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rb_today_1:
                        rbToday1.getPaint().setFakeBoldText(true);
                        rbHistory1.getPaint().setFakeBoldText(false);
                        rbToday1.setTextSize(18);
                        rbHistory1.setTextSize(16);
                        vpCompanyTH.setCurrentItem(0);
                        break;
                    case R.id.rb_history_1:
                        rbToday1.getPaint().setFakeBoldText(false);
                        rbHistory1.getPaint().setFakeBoldText(true);
                        rbHistory1.setTextSize(18);
                        rbToday1.setTextSize(16);
                        vpCompanyTH.setCurrentItem(1);
                        break;
                }
            });
            rgCompanyTH1.check(isHistory ? R.id.rb_history_1 : R.id.rb_today_1);
            rbToday1.getPaint().setFakeBoldText(!isHistory);
        }

    }

    /**
     * Stores an empty company name, so in EPB mode the title is blank; newInstanceWithName differs
     * only in taking the name.
     */
    public static SimpleImmersionFragment newInstance(boolean isFromEPB,String companyId, boolean isHistory,String startDate,String endDate) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromEPB", isFromEPB);
        bundle.putString("companyId", companyId);
        bundle.putString("companyName", "");
        bundle.putBoolean("isHistory", isHistory);
        bundle.putString("mStartDate", startDate);
        bundle.putString("mEndDate", endDate);
        CompanyAlertListFragment fragment = new CompanyAlertListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes the same keys that initView reads back, so any rename has to change both places.
     */
    public static SimpleImmersionFragment newInstanceWithName(boolean isFromEPB,String companyId, String companyName,boolean isHistory,String startDate,String endDate) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromEPB", isFromEPB);
        bundle.putString("companyName", companyName);
        bundle.putString("companyId", companyId);
        bundle.putBoolean("isHistory", isHistory);
        bundle.putString("mStartDate", startDate);
        bundle.putString("mEndDate", endDate);
        CompanyAlertListFragment fragment = new CompanyAlertListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showOperateUnits(List<OperateUnit> operateUnits) {

    }

    @Override
    public void showAlertCompanies(List<AlertComanyList.AlertComany> alertCompanies) {

    }

    @Override
    public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> alertCompanies) {

    }

    @Override
    public void showCompanyAlerts(int page, List<AlertMessageList.AlertMessage> alertMessages) {

    }

    @Override
    public void showAlertsByDate(int page, List<AlertMessageList.AlertMessage> alertMessages) {

    }

    @Override
    public void showCompany(CompanyList.Company company) {
        // Opens the company's home screen and passes the company under the extra key CompanyInfo.
        Intent intent = new Intent(mActivity, CompanyHomeActivity.class);
        intent.putExtra("CompanyInfo", company);
        startActivity(intent);
    }

    @Override
    public void showAlertPage(int page, List<AlertMessageList.AlertMessage> alertMessages) {

    }

    @Override
    public void showReadResult(boolean isSuccess, int nextIndex) {

    }

    @Override
    public void hideMessage() {
        LoadingUtils.dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int resId) {

    }
}
