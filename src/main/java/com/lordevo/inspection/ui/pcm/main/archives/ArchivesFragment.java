/*
 * Shows a company's archives as three pages (control lines, product lines, projects) in a
 * ViewPager, kept in step with a three-button RadioGroup. initView first reads the arguments and
 * picks the company, either from the arguments in EPB mode or from AppContext's current company.
 * It then sets the title and toolbar, adds the radio-to-page and page-to-radio listeners, and
 * finally builds the page fragments and the adapter. currentPage is shared by the page listener,
 * the EventBus handler and setupViewPager. Only in EPB mode does the fragment register for events
 * 4177 and 4178, which switch to the product line and control line tabs.
 */
package com.lordevo.inspection.ui.pcm.main.archives;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.ui.pcm.main.line_list.ControlLineListFragment;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ArchivesFragment extends BaseFragment {

    /**
     * Checking one of these buttons moves the pager through the RadioGroup listener; their order
     * matches page indexes 0, 1 and 2.
     */
    @BindView(R.id.rb_control_line)
    RadioButton rbControlLine;
    @BindView(R.id.rb_product_line)
    RadioButton rbProductLine;
    @BindView(R.id.rb_project)
    RadioButton rbProject;
    @BindView(R.id.rg_c_p)
    RadioGroup rgCP;

    @BindView(R.id.iv_member_info_archives)
    ImageView iv_member_info_archives;

    @BindView(R.id.vp_archives)
    ViewPager vpArchives;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * In EPB mode this comes from the arguments. The two-argument newInstance stores no name, so
     * it can be null there.
     */
    String companyName;
    String companyId="";
    boolean isEPBCompany=false;
    boolean isSeeError=false;
    /**
     * When true, the pager opens on the product line page instead of the first one.
     */
    boolean isShowSCX=false;

    /**
     * Page fragments in tab order: index 0 control lines, 1 product lines, 2 projects. The adapter
     * reads this list directly.
     */
    private ArrayList<Fragment> fragments = null;
    /**
     * Index of the visible page. The event handler compares against it to skip switching to the
     * tab that is already shown.
     */
    int currentPage = 0;//当前的swiper


    /**
     * Always builds exactly three pages. Only the third page depends on isEPBCompany. This must
     * run before setupViewPager, whose adapter reads this list.
     */
    private void initFragments() {
        fragments = new ArrayList<>();

        fragments.add(ControlLineListFragment.newInstance(isEPBCompany,companyId,companyName));
        fragments.add(ProductLineListFragment.newInstance(isEPBCompany, companyId));//生产线
        if (isEPBCompany)
            fragments.add(ProjectListFragmentEPB.newInstance(companyId));
        else
            fragments.add(ProjectListFragment.newInstance(companyId));

    }

    //初始化viewpager
    private void setupViewPager() {
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager(), 0) {
            @Override
            public int getCount() {
                // The null check makes the adapter report zero pages if it is queried before
                // initFragments has filled the list.
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vpArchives.setAdapter(pagerAdapter);
        // Checking the radio fires the RadioGroup listener, which calls setCurrentItem(1), so the
        // pager and the radios change together.
        if (isShowSCX) {
            currentPage = 1;
            rgCP.check(R.id.rb_product_line);
        }
    }


    /**
     * Only receives events after registerEventBus, which initView calls in EPB mode only.
     */
    @Subscribe
    public void afevebt(EventBean bean) {



        // The currentPage guard skips a redundant check. For example, event 4177 while page 1 is
        // already shown changes nothing.
        if (bean.getEvent() == 4177&&currentPage!=1) {
            currentPage = 1;
            rgCP.check(R.id.rb_product_line);

        }
        if(bean.getEvent()== 4178&&currentPage!=0){
            currentPage = 0;
            rgCP.check(R.id.rb_control_line);
        }

    }

    @Override
    public void registerEventBus() {
        EventHelper.register(this);
    }

    @Override
    public void initView() {

        // getArguments is used without a null check, so this fragment must be created through one
        // of the newInstance factories.
        isEPBCompany = getArguments().getBoolean("isEPBCompany");
        isSeeError = getArguments().getBoolean("isSeeError");
        isShowSCX = getArguments().getBoolean("isShowSCX");


        if (isEPBCompany) {
            iv_member_info_archives.setVisibility(View.GONE);
            companyId = getArguments().getString("companyId");
            companyName = getArguments().getString("companyName");
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.mipmap.ic_black_back);
            // Back navigation finishes the whole host activity, not just this fragment.
            toolbar.setNavigationOnClickListener(v -> activity.finish());
            registerEventBus();
        } else {
            // Outside EPB mode the companyId argument is ignored and the logged-in company from
            // AppContext is used instead.
            companyId = AppContext.getInstance().getCompany().getId();
            companyName = AppContext.getInstance().getCompany().getCompanyName();
            // The member info icon only posts event 4120 through EventHelper's throttled post; it
            // is hidden in EPB mode.
            iv_member_info_archives.setOnClickListener(v -> EventHelper.postThrottled(4120));
        }


        // A 16-character name gets 14sp text, while a 15-character, empty or null name gets 17sp.
        // TextUtils.isEmpty keeps a null name from reaching length().
        if (!TextUtils.isEmpty(companyName) && companyName.length() > 15)
            tv_title.setTextSize(14);
        else
            tv_title.setTextSize(17);
        tv_title.setText(companyName);

        // Each case bolds the chosen label, unbolds the other two and moves the pager. The null
        // check covers the pager field being cleared by unbind.
        rgCP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_control_line://控制线
                        rbControlLine.getPaint().setFakeBoldText(true);
                        rbProductLine.getPaint().setFakeBoldText(false);
                        rbProject.getPaint().setFakeBoldText(false);
                        if (vpArchives != null)
                            vpArchives.setCurrentItem(0);
                        break;
                    case R.id.rb_product_line://生产线
                        rbProductLine.getPaint().setFakeBoldText(true);
                        rbControlLine.getPaint().setFakeBoldText(false);
                        rbProject.getPaint().setFakeBoldText(false);
                        if (vpArchives != null)
                            vpArchives.setCurrentItem(1);
                        break;
                    case R.id.rb_project://工程项目
                        rbControlLine.getPaint().setFakeBoldText(false);
                        rbProductLine.getPaint().setFakeBoldText(false);
                        rbProject.getPaint().setFakeBoldText(true);
                        if (vpArchives != null)
                            vpArchives.setCurrentItem(2);
                        break;


                }
            }
        });

        vpArchives.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe records the new index and checks the matching radio. Any index above 1
                // maps to the project tab. The radio listener then calls setCurrentItem on the
                // page that is already current, which changes nothing.
                currentPage = position;
                rgCP.check(currentPage == 0 ? R.id.rb_control_line : (currentPage == 1 ? R.id.rb_product_line : R.id.rb_project));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // No checked-change callback runs for the default tab, so its bold text is set here
        // directly.
        rbControlLine.getPaint().setFakeBoldText(true);//默認選中第一個Tab

        // The fragments must exist before setupViewPager creates the adapter and may select page
        // 1.
        initFragments();
        setupViewPager();

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter; its pages load their own data.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_archives;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_archives_top;
    }

    /**
     * Short factory: it stores no company name, and isSeeError and isShowSCX are both false, so
     * the pager opens on the first tab.
     */
    public static SimpleImmersionFragment newInstance(boolean isEPBCompany,String id) {
        ArchivesFragment companyArchivesFragment=new ArchivesFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isEPBCompany",isEPBCompany);
        bundle.putString("companyId",id);
        bundle.putBoolean("isSeeError",false);
        bundle.putBoolean("isShowSCX",false);
        companyArchivesFragment.setArguments(bundle);
        return companyArchivesFragment;
    }

    /**
     * Full factory: it passes the name for the title and can open on the product line tab through
     * isShowSCX.
     */
    public static SimpleImmersionFragment newInstance(boolean isEPBCompany,String id,String name,boolean isSeeError,boolean isShowSCX) {
        ArchivesFragment companyArchivesFragment=new ArchivesFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isEPBCompany",isEPBCompany);
        bundle.putString("companyId",id);
        bundle.putString("companyName",name);
        bundle.putBoolean("isSeeError",isSeeError);
        bundle.putBoolean("isShowSCX",isShowSCX);
        companyArchivesFragment.setArguments(bundle);
        return companyArchivesFragment;
    }
}
