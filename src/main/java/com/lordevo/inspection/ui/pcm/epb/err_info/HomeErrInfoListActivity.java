/*
 * Shows a list of companies handed over in the launching Intent, with no presenter and no network
 * request of its own. initView sets up the toolbar, a vertical list and a loading layout over the
 * refresh container. initData then reads the "list" and "type" extras, shows one of three header
 * sections by type, copies the list into the companies field and attaches an adapter. Tapping a
 * row opens CompanyHomeActivity with that company.
 */
package com.lordevo.inspection.ui.pcm.epb.err_info;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.EPBHomeErrCompayListAdapter;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.ui.pcm.company.company_home.CompanyHomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeErrInfoListActivity extends BaseActivity {

    @BindView(R.id.toolbar )
    Toolbar toolbar;
    @BindView(R.id.rcv_list )
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout )
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.ll_ssbb_content)
    LinearLayout ll_ssbb_content;
    @BindView(R.id.ll_rbb_content)
    LinearLayout ll_rbb_content;
    @BindView(R.id.ll_drbb_content)
    LinearLayout ll_drbb_content;
    /**
     * Built in initView from refreshlayout; it must exist before anything asks it to show a page
     * state.
     */
    DefaultLoadingLayout loadingLayout;

    private EPBHomeErrCompayListAdapter adapter;

    /**
     * Backing list shared with the adapter and the click listener; it stays empty when the Intent
     * carries no usable list.
     */
    List<CompanyList.Company> companies = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.ac_epb_home_err_info_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Null because the list arrives through the Intent rather than being fetched.
        return null;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);

        rcvList.setLayoutManager(new LinearLayoutManager(this));

        // Must come after the views are bound, since it wraps refreshlayout.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
    }

    @Override
    protected void initData() {
        // The extra is read with an unchecked cast, so the sender must put a Serializable list of
        // CompanyList.Company under "list"; a missing extra gives null.
        List<CompanyList.Company> list = (List<CompanyList.Company>) getIntent().getSerializableExtra("list");
        int type = getIntent().getIntExtra("type", 0);
        // 根据type显示不同的界面
        if (type == 0) {
            // A type other than 0, 1 or 2 touches none of the three sections, so they keep the
            // visibility set in the layout.
            ll_ssbb_content.setVisibility(View.VISIBLE);
            ll_rbb_content.setVisibility(View.GONE);
            ll_drbb_content.setVisibility(View.GONE);
        } else if (type == 1) {
            ll_ssbb_content.setVisibility(View.GONE);
            ll_rbb_content.setVisibility(View.VISIBLE);
            ll_drbb_content.setVisibility(View.GONE);
        } else if (type == 2) {
            ll_ssbb_content.setVisibility(View.GONE);
            ll_rbb_content.setVisibility(View.GONE);
            ll_drbb_content.setVisibility(View.VISIBLE);
        }
        // 显示数据
        if (list != null && !list.isEmpty()) {
            // Copied into the field rather than used directly, so the adapter and the click
            // handler share one list; a null or empty extra leaves it empty.
            companies.addAll(list);
        }
        // The same type value goes to the adapter, so its rows follow the section shown above;
        // false is passed as the adapter's third argument.
        rcvList.setAdapter(adapter = new EPBHomeErrCompayListAdapter(this, companies, false, type));
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // With an empty list no click can reach here in practice; the check only stops a
                // get on an empty list.
                if (companies != null && !companies.isEmpty()) {
                    Intent intent = new Intent( HomeErrInfoListActivity.this, CompanyHomeActivity.class);
                    // The company object itself is put into the Intent under "CompanyInfo", the
                    // key the target screen reads.
                    intent.putExtra("CompanyInfo", companies.get(position));
                    startActivity(intent);
                }
            }
        });
    }
}
