/*
 * Shows one company's product lines in a pull-to-refresh list, with each line's electricity and
 * pollution devices merged into one device list. initView sets up the list, the loading-state
 * layout, the refresh listener and the company id. initAdapter then creates the adapter and starts
 * the first load through the presenter. The presenter reports back through showProductLines,
 * showMessageRes and hideMessage. productLines is shared with the adapter and changed in place, so
 * the adapter must exist before any of those callbacks call notifyDataSetChanged.
 */
package com.lordevo.inspection.ui.pcm.main.archives;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.ProductLineListAdapter;
import com.lordevo.inspection.bean.Device;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.ProductLineList;
import com.lordevo.inspection.ui.pcm.main.line_list.ProductLineContract;
import com.lordevo.inspection.ui.pcm.main.line_list.ProductLinePresenter;
import com.lordevo.inspection.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductLineListFragment extends BaseFragment<ProductLineContract.View2, ProductLinePresenter> implements ProductLineContract.View2 {
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Wraps rcv_list so the screen can switch between data and empty states.
     */
    DefaultLoadingLayout loadingLayout;


    ProductLineListAdapter adapter;

    String companyId="";

    boolean isEPBCompany=false;

    /**
     * The list handed to the adapter. It is only cleared and refilled, never reassigned, so the
     * adapter always sees the current contents.
     */
    List<ProductLineList.ProductLine2> productLines = new ArrayList<>();


    @Override
    protected ProductLinePresenter createPresenter() {
        return new ProductLinePresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_product_line_list;
    }

    public static Fragment newInstance(boolean isEPBCompany, String id) {
        Fragment fragment=new ProductLineListFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isEPBCompany",isEPBCompany);
        bundle.putString("companyId",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        rcv_list.setLayoutManager(new LinearLayoutManager(context));

        loadingLayout = SmartLoadingLayout.createDefaultLayout(context, rcv_list);
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_data_xf);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(Color.WHITE);

        // A pull marks the presenter as refreshing and then reloads the same company; hideMessage
        // ends the spinner.
        refreshlayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) layout -> {
            presenter.setRefreshing(true);

            loadProductLines();
        });

        // In EPB mode the company comes from the arguments; otherwise the logged-in company from
        // AppContext is used.
        isEPBCompany=getArguments().getBoolean("isEPBCompany");
        if (isEPBCompany)
            companyId=getArguments().getString("companyId");
        else
            companyId=AppContext.getInstance().getCompany().getId();
    }

    @Override
    public void hideMessage() {
        refreshlayout.finishRefresh();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int strRes) {
        // Only code 69686 is handled here: it shows the empty state and clears the list. Other
        // codes are ignored.
        if (strRes == 69686) {
            loadingLayout.onEmpty("企业暂无生产线");
            productLines.clear();
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showWorkShops(List<GetProductLineList.ProductLineData> lists) {

    }

    @Override
    public void initAdapter() {
        // An empty company id ends the refresh as failed and shows the empty state, but the load
        // below still runs.
        if (TextUtils.isEmpty(companyId)) {
            refreshlayout.finishRefresh(false);
            loadingLayout.onEmpty("企业暂无生产线");
        } else {
            refreshlayout.finishRefresh(true);
        }

        // The adapter gets the shared list, so later in-place updates plus notifyDataSetChanged
        // refresh the rows.
        adapter = new ProductLineListAdapter(context, productLines);
        rcv_list.setAdapter(adapter);
        loadProductLines();

    }

    private void loadProductLines() {
        // Sends the company id and the id from AppContext's token info; results come back through
        // the View2 callbacks.
        presenter.loadProductLinePage(companyId, AppContext.getInstance().getTokenInfo().getId());
    }

    @Override
    public void showProductLines(List<ProductLineList.ProductLine2> list) {
        loadingLayout.onShowData();

        //如果是电、废气设备都有，将设备汇聚为一个list
        for (int i = 0; i < list.size(); i++) {
            List<Device> allList = new ArrayList<>();
            List<Device> electricityDevices = list.get(i).getElectricityEquipList();
            List<Device> pollutionDevices = list.get(i).getPollutionEquipList();

            if (pollutionDevices != null) {
                for (int j = 0; j < pollutionDevices.size(); j++) {
                    pollutionDevices.get(j).setProduct_line_device_type(1);
                }
            }
            if (electricityDevices != null)
                allList.addAll(electricityDevices);
            if (pollutionDevices != null)
                allList.addAll(pollutionDevices);
            list.get(i).setAllEquipList(allList);
        }


        // The contents are replaced in place so the adapter's reference stays valid.
        productLines.clear();
        productLines.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
