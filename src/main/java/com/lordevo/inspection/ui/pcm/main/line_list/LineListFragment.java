/*
 * Shows the same grouped workshop list as ControlLineListFragment, but with its own toolbar and
 * member-info icon, set up according to whether an EPB company was passed in. For an EPB company,
 * initView hides the icon and gives the toolbar a back arrow that finishes the activity. It also
 * starts the load itself through initData. Otherwise the icon posts a throttled event and the ids
 * come from AppContext. Results from ProductLinePresenter arrive at showWorkShops and are
 * regrouped into workShops, the list the adapter is bound to.
 */
package com.lordevo.inspection.ui.pcm.main.line_list;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.WorkShopListAdapter;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.ProductLineList;
import com.lordevo.inspection.bean.WorkShop;
import com.lordevo.inspection.util.ToastUtils;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * @Note 查看企业生产线列表
 */
public class LineListFragment extends BaseFragment<ProductLineContract.View2, ProductLinePresenter> implements ProductLineContract.View2 {
    /**
     * The return type is SimpleImmersionFragment, so callers get the fragment through that type.
     * isSeeError is fixed to false; the four-argument overload at the end sets it.
     */
    public static SimpleImmersionFragment newInstance(boolean flag, String companyId, String companyName) {
        LineListFragment fragment = new LineListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEPBCompany", flag);
        bundle.putString("companyId", companyId);
        bundle.putBoolean("isSeeError", false);
        bundle.putString("companyName", companyName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Built in initView around refreshlayout. It switches the list area between data, loading and
     * empty views.
     */
    DefaultLoadingLayout loadingLayout;

    @BindView(R.id.iv_member_info)
    ImageView iv_member_info;

    WorkShopListAdapter adapter;

    /**
     * Keeps the first of any elements a LinkedHashSet treats as equal, preserving order, and
     * rewrites the given list in place. Whether two shells are duplicates is decided by WorkShop's
     * equals and hashCode.
     */
    private List<WorkShop> distinctWorkShops(List<WorkShop> workShops) {
        Set set = new LinkedHashSet<WorkShop>(workShops.size());
        set.addAll(workShops);
        workShops.clear();
        workShops.addAll(set);
        return workShops;
    }

    /**
     * The adapter holds this exact list, so it is cleared and refilled rather than reassigned.
     */
    List<WorkShop> workShops = new ArrayList<>();

    //企业id
    String companyId = "";

    String companyName = "";

    boolean isEpbCompany = false;
    boolean isSeeError = false;

    /**
     * Builds one shell per line, removes duplicate shells, then appends each line to every shell
     * whose workshop id matches. Lines with null or empty ids go to the shell whose id is "". With
     * ids "B", "B", the nested loop adds both lines to each B shell that survives de-duplication.
     * The empty state is replaced only after the adapter has been notified.
     */
    @Override
    public void showWorkShops(List<GetProductLineList.ProductLineData> productLineData) {

        List<WorkShop> wsl = new ArrayList<>();

        for (int i = 0; i < productLineData.size(); i++) {
            WorkShop workShop = new WorkShop();

            if (!TextUtils.isEmpty(productLineData.get(i).getWorkshopId())) {
                workShop.setWorkshopEquips(productLineData.get(i).getWorkshopEquips());
                workShop.setWorkshopId(productLineData.get(i).getWorkshopId());
                workShop.setWorkshopName(productLineData.get(i).getWorkshopName());
                workShop.setWorkshopName(productLineData.get(i).getWorkshopName());
            } else {
                // Shells for lines without a workshop get "" rather than null, so the grouping
                // pass can match them by emptiness.
                workShop.setWorkshopId("");
                workShop.setWorkshopEquips(null);
                workShop.setWorkshopName("");
            }

            // Each shell needs its own mutable list for the grouping pass to append to.
            workShop.setProductLine(new ArrayList<>());
            wsl.add(workShop);
        }

        distinctWorkShops(wsl);

        for (int i = 0; i < productLineData.size(); i++) {
            for (int j = 0; j < wsl.size(); j++) {

                // Both ids empty or null counts as a match. Otherwise TextUtils.equals must hold.
                if (TextUtils.isEmpty(wsl.get(j).getWorkshopId())
                        && TextUtils.isEmpty(productLineData.get(i).getWorkshopId())) {
                    List<GetProductLineList.ProductLineData> prodcutLines = new ArrayList<>();
                    prodcutLines.add(productLineData.get(i));

                    List<GetProductLineList.ProductLineData> productLines = wsl.get(j).getProductLine();
                    productLines.addAll(prodcutLines);

                    wsl.get(j).setProductLine(productLines);

                } else {
                    if (TextUtils.equals(wsl.get(j).getWorkshopId(), productLineData.get(i).getWorkshopId())) {

                        List<GetProductLineList.ProductLineData> prodcutLines = new ArrayList<>();
                        prodcutLines.add(productLineData.get(i));

                        List<GetProductLineList.ProductLineData> productLines = wsl.get(j).getProductLine();
                        productLines.addAll(prodcutLines);

                        wsl.get(j).setProductLine(productLines);
                    }
                }
            }
        }

        workShops.clear();
        workShops.addAll(wsl);

        adapter.notifyDataSetChanged();
        loadingLayout.onShowData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_line_list;
    }

    @Override
    protected ProductLinePresenter createPresenter() {
        return new ProductLinePresenter(activity);
    }

    @Override
    protected int getTitleBarViewId() {
        return R.id.view_line_list_top;
    }

    @Override
    public void hideMessage() {
        refreshlayout.finishRefresh();
    }

    /**
     * With no company id, the refresh ends as failed and the empty state shows without a request.
     * Otherwise the refresh is closed as successful and the load starts. The adapter must be set
     * before showWorkShops arrives, because that method notifies it.
     */
    @Override
    public void initData() {
        if (TextUtils.isEmpty(companyId)) {
            refreshlayout.finishRefresh(false);
            loadingLayout.onEmpty("企业暂无监管线");
        } else {
            refreshlayout.finishRefresh(true);
            presenter.loadProductLines(companyId);
        }
        adapter = new WorkShopListAdapter(activity, workShops, companyId, companyName);
        rcv_list.setAdapter(adapter);
    }

    @Override
    public void initView() {
        rcv_list.setLayoutManager(new LinearLayoutManager(activity));

        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, refreshlayout);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_data_xf);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(Color.WHITE);

        // Marking the presenter as refreshing first makes the reload's observer use
        // pull-to-refresh mode.
        refreshlayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refreshLayout -> {
            presenter.setRefreshing(true);
            presenter.loadProductLines(companyId);
        });
        isEpbCompany = getArguments().getBoolean("isEPBCompany");
        isSeeError = getArguments().getBoolean("isSeeError");
        // The EPB branch takes the ids from the bundle and loads at once, since companyId is only
        // known after this point.
        if (isEpbCompany) {
            iv_member_info.setVisibility(View.GONE);
            companyId = getArguments().getString("companyId");
            companyName = getArguments().getString("companyName");
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.mipmap.ic_black_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
            initData();
        } else {
            iv_member_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts event 4120 through EventHelper's throttled path, so rapid taps may not
                    // each produce an event.
                    EventHelper.postThrottled(4120);
                }
            });
            companyId = AppContext.getInstance().getCompany().getId();
            companyName = AppContext.getInstance().getCompany().getCompanyName();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Only 69638 is acted on, the code the presenter sends when the line list is missing or empty.
     */
    @Override
    public void showMessageRes(int resId) {
        if (resId == 69638) {
            loadingLayout.onEmpty("企业暂无监管线");
        }
    }

    /**
     * Lines reach this screen only through showWorkShops, so this callback does nothing here.
     */
    @Override
    public void showProductLines(List<ProductLineList.ProductLine2> pts) {

    }


    public static SimpleImmersionFragment newInstance(boolean flag, String companyId, String companyName, boolean isSeeError) {
        LineListFragment fragment = new LineListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEPBCompany", flag);
        bundle.putString("companyId", companyId);
        bundle.putBoolean("isSeeError", isSeeError);
        bundle.putString("companyName", companyName);
        fragment.setArguments(bundle);
        return fragment;
    }
}
