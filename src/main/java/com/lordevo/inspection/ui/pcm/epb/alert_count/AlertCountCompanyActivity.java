/*
 * Shows a paged ranking of companies by alert count, filtered by division, date range and sort
 * direction, and lets the user change each filter. Every filter change or pull gesture first sets
 * the shared fields pageNum, divisionCode, rankWay, startDate and endDate, then calls
 * loadAlertCounts, which passes them to the presenter. Results come back through showCompanies, or
 * through showMessageRes(69685) when a page is empty. The division tree arrives separately through
 * showSelection, which puts 全部 entries at index 0 of each level. showAreaPicker flattens that tree
 * into the three aligned lists the region picker needs and maps the picked indices back to a
 * division code.
 */
package com.lordevo.inspection.ui.pcm.epb.alert_count;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.AlertComanyCountAdapter;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlertCountCompanyActivity extends BaseActivity<AlertCountContract.AlertCountView, AlertCountCompanyPresenter> implements AlertCountContract.AlertCountView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_down1)
    ImageView ivDown1;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.tv_up_low)
    TextView tvUpLow;
    @BindView(R.id.iv_down3)
    ImageView ivDown3;
    @BindView(R.id.ll_up_low)
    LinearLayout llUpLow;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Backing list of the adapter. It is cleared and appended in place and never replaced, so
     * notifyDataSetChanged is enough to refresh the rows.
     */
    List<CompanyList.Company> companies = new ArrayList<>();
    /**
     * Top level of the division tree. After showSelection, index 0 is the added 全部 entry and the
     * server's divisions follow. showSelection replaces this reference with the server's list.
     */
    List<CompanySelection.SelectionData.DivisionArea> divisions = new ArrayList<>();
    /**
     * Second and third picker levels, built from divisions by showAreaPicker. childAreas.get(i)
     * holds the cities of divisions.get(i), and grandChildAreas.get(i).get(j) holds the districts
     * of that city.
     */
    List<List<CompanySelection.SelectionData.DivisionArea>> childAreas = new ArrayList<>();
    List<List<List<CompanySelection.SelectionData.DivisionArea>>> grandChildAreas = new ArrayList<>();
    /**
     * Picker indices, kept so the picker reopens on the last choice. Province 0 is the 全部 entry,
     * and picking it resets city and district to 0.
     */
    int selectedProvince = 0, selectedCity = 0, selectedDistrict = 0;

    /**
     * 1-based page to request. Load-more raises it before the request, and showMessage or
     * showMessageRes step it back when that page fails or is empty.
     */
    int pageNum = 1;
    int rankWay = 2;//1按升序排列、2按降序排列
    /**
     * Day strings set by initData and by the range picker, sent to the request as they are.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Empty means no division filter, because the presenter then leaves the division parameter
     * out.
     */
    String divisionCode = "";

    /**
     * Labels for the sort picker, added on its first open. Index 0 maps to rankWay 2 and index 1
     * to rankWay 1.
     */
    List<String> sortOptions = new ArrayList<>();
    int sortIndex = 0;

    AlertComanyCountAdapter companyAdapter;
    DefaultLoadingLayout loadingLayout;

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_alert_count_company;
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));

        // Wraps the refresh layout so showCompanies and showMessageRes can switch between the data
        // view and the empty view.
        loadingLayout =  SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();

        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so showCompanies clears the old rows before adding
                // the new ones.
                pageNum = 1;
                // Pull gestures pass true to setCancelable and filter changes pass false. The
                // presenter copies this flag onto each request observer.
                presenter.setCancelable(true);
                loadAlertCounts();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request. If that page fails or comes back empty, the number is
                // restored so the next load-more asks for the same page.
                pageNum++;
                presenter.setCancelable(true);
                loadAlertCounts();
            }
        });

    }

    @Override
    protected void initData() {
        // The adapter gets the companies list itself, so later in-place changes only need
        // notifyDataSetChanged.
        rcvList.setAdapter(companyAdapter = new AlertComanyCountAdapter(this,companies));
        startDate = DateUtils.toDayString(DateUtils.currentDate());
        // The starting end date uses dateOffset(1), the same bound the range picker gets as its
        // limit.
        endDate =  DateUtils.toDayString(DateUtils.dateOffset(1));
        tvTimeStart.setText(startDate);
        tvTimeEnd.setText(endDate);

        // Counts and divisions load independently. The area row opens the picker only after
        // divisions holds more than the 全部 entry.
        loadAlertCounts();
        loadDivisions();
    }

    private void loadAlertCounts() {
        // Each request reads the current filter fields, so callers must set pageNum and the
        // filters before calling this.
        presenter.loadCompanyCounts(AppContext.getInstance().getTokenInfo().getId(),divisionCode,rankWay,startDate,endDate,pageNum);
    }

    private void loadDivisions() {
        presenter.loadDivisions(AppContext.getInstance().getTokenInfo().getId());
    }

    /**
     * Set after the first picker open. The flattened lists are built once from divisions and
     * reused by later opens.
     */
    boolean dataBuilt = false;
    private void showAreaPicker() {
        if (!dataBuilt) {
            childAreas.clear();
            grandChildAreas.clear();
            // Builds one city list and one list of district lists per province. Indices stay
            // aligned with divisions so the picked indices can be applied directly to the tree.
            for (int i = 0; i < divisions.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> ch = new ArrayList<>();
                List<List<CompanySelection.SelectionData.DivisionArea>> gch = new ArrayList<>();
                if (divisions.get(i).getChildren() != null) {
                    for (int j = 0; j < divisions.get(i).getChildren().size(); j++) {
                        ch.add(divisions.get(i).getChildren().get(j));
                        List<CompanySelection.SelectionData.DivisionArea> ggch = new ArrayList<>();
                        // A city with no districts gets a single null entry, so its third column
                        // still has one slot and the district index stays 0.
                        if (divisions.get(i).getChildren().get(j).getChildren() == null || divisions.get(i).getChildren().get(j).getChildren().size() == 0) {
                            ggch.add(null);
                        } else {
                            ggch.addAll(divisions.get(i).getChildren().get(j).getChildren());
                        }
                        gch.add(ggch);
                    }
                } else {
                    // A province without cities gets one blank city with an empty district list,
                    // so the lists stay aligned by index.
                    CompanySelection.SelectionData.DivisionArea chdata = new CompanySelection.SelectionData.DivisionArea();
                    chdata.setName("");

                    List<CompanySelection.SelectionData.DivisionArea> ggch = new ArrayList<>();
                    chdata.setChildren(ggch);

                    ch.add(chdata);
                    gch.add(ggch);
                }
                childAreas.add(ch);
                grandChildAreas.add(gch);
            }
        }
        dataBuilt = true;

        // The callback receives the picked indices into divisions, childAreas and grandChildAreas.
        TimePickers.showRegionPicker(this, divisions, childAreas, grandChildAreas, selectedProvince, selectedCity, selectedDistrict, (province, city, district) -> {
            selectedProvince = province;
            String provinceDivName = "";
            String cityDivName = "";
            String districtDivName = "";
            // Index 0 is the 全部 entry added by showSelection, so the filter is cleared and city
            // and district are reset.
            if (selectedProvince == 0) {//全部
                tvArea.setText("全部区域");
                divisionCode = "";
                selectedCity = 0;
                selectedDistrict = 0;
            } else {
                selectedCity = city;
                selectedDistrict = district;
                // The code comes from the deepest level whose pick is a real area; a 全部 or blank
                // pick falls back to its parent. Example: province 2 has cities [全部, A, B], and A
                // has districts [全部, D1, D2]. Picking (2,1,0) sends A's code and shows A, while
                // (2,1,2) sends D2's code and shows D2.
                if (divisions.get(selectedProvince).getChildren() != null) {
                    if (divisions.get(selectedProvince).getChildren().get(selectedCity).getChildren() != null) {
                        districtDivName = divisions.get(selectedProvince).getChildren().get(selectedCity).getChildren().get(selectedDistrict).getName();
                        // A blank district name comes from the blank entry under a 全部 city, so the
                        // code is resolved from the city instead.
                        if (!TextUtils.isEmpty(districtDivName)) {
                            if (TextUtils.equals(districtDivName, "全部")) {
                                cityDivName = divisions.get(selectedProvince).getChildren().get(selectedCity).getName();
                                if (!TextUtils.isEmpty(cityDivName)) {
                                    if (TextUtils.equals(cityDivName, "全部")) {
                                        provinceDivName = divisions.get(selectedProvince).getName();
                                        divisionCode = divisions.get(selectedProvince).getCode();
                                    } else {
                                        provinceDivName = cityDivName;
                                        divisionCode = divisions.get(selectedProvince).getChildren().get(selectedCity).getCode();
                                    }
                                } else {
                                    // A blank city name falls back to the province, and a province
                                    // named 全部 clears the filter.
                                    provinceDivName = divisions.get(selectedProvince).getName();
                                    if (TextUtils.equals("全部", provinceDivName)) {
                                        divisionCode = "";
                                    } else {
                                        divisionCode = divisions.get(selectedProvince).getCode();
                                    }
                                }
                            } else {
                                provinceDivName = districtDivName;
                                divisionCode = divisions.get(selectedProvince).getChildren().get(selectedCity).getChildren().get(selectedDistrict).getCode();
                            }
                        } else {
                            provinceDivName = divisions.get(selectedProvince).getChildren().get(selectedCity).getName();
                            if (!TextUtils.isEmpty(provinceDivName)) {
                                if (TextUtils.equals(provinceDivName, "全部")) {
                                    provinceDivName = divisions.get(selectedProvince).getName();
                                    divisionCode = divisions.get(selectedProvince).getCode();
                                } else {
                                    divisionCode = divisions.get(selectedProvince).getChildren().get(selectedCity).getCode();
                                }
                            } else {
                                provinceDivName = divisions.get(selectedProvince).getName();
                                if (TextUtils.equals("全部", provinceDivName)) {
                                    divisionCode = "";
                                } else {
                                    divisionCode = divisions.get(selectedProvince).getCode();
                                }
                            }
                        }
                    } else {
                        //没有第三级区域
                        if (TextUtils.equals(divisions.get(selectedProvince).getChildren().get(selectedCity).getName(), "全部")) {
                            provinceDivName = divisions.get(selectedProvince).getName();
                            divisionCode = divisions.get(selectedProvince).getCode();
                        } else {
                            provinceDivName = divisions.get(selectedProvince).getChildren().get(selectedCity).getName();
                            divisionCode = divisions.get(selectedProvince).getChildren().get(selectedCity).getCode();
                        }
                    }
                } else {
                    // A province without cities filters on the province itself.
                    provinceDivName = divisions.get(selectedProvince).getName();
                    divisionCode = divisions.get(selectedProvince).getCode();
                }

                // provinceDivName is only the label text and may hold a city or district name.
                tvArea.setText(provinceDivName);
            }

            // Like the other filter changes, a new area restarts at page 1 with the cancelable
            // flag set to false.
            presenter.setCancelable(false);
            pageNum = 1;
            loadAlertCounts();
        });
    }

    /**
     * The flag passed to setEnableLoadMore() is true only for a full page of 20, the same pageSize the presenter
     * sends. A shorter page passes false.
     */
    @Override
    public void showCompanies(List<CompanyList.Company> listCompanies) {
        loadingLayout.onShowData();
        refreshlayout.setEnableLoadMore(listCompanies.size() == 20);
        // Only page 1 replaces the rows; later pages are appended.
        if (pageNum == 1) {
            companies.clear();
        }
        companies.addAll(listCompanies);
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSelection(CompanySelection.SelectionData selectionData) {
        // A null selection, which the presenter sends for a null response, leaves the tree
        // unchanged.
        if (selectionData != null) {
            divisions.clear();
            // A single top-level division with maxLevel 1 locks the area filter to that division.
            // The row is disabled, its code becomes the filter from the next loadAlertCounts call
            // on, and the arrow is hidden. The tree below is still built.
            if (selectionData.getDivision().size() == 1 && selectionData.getDivision().get(0).getMaxLevel() == 1) {
                //显示当前区域
                llArea.setEnabled(false);
                tvArea.setText(selectionData.getDivision().get(0).getName());
                divisionCode = selectionData.getDivision().get(0).getCode();
                ivDown1.setVisibility(View.INVISIBLE);
            }

            // The top 全部 entry has one blank city holding one blank district, so all three picker
            // columns have an entry when it is picked.
            CompanySelection.SelectionData.DivisionArea alldiv = new CompanySelection.SelectionData.DivisionArea();
            alldiv.setName("全部");

            CompanySelection.SelectionData.DivisionArea subAlldiv = new CompanySelection.SelectionData.DivisionArea();
            subAlldiv.setName("");
            CompanySelection.SelectionData.DivisionArea subsAlldiv = new CompanySelection.SelectionData.DivisionArea();
            subsAlldiv.setName("");

            List<CompanySelection.SelectionData.DivisionArea> childrenAlldivs = new ArrayList<>();
            List<CompanySelection.SelectionData.DivisionArea> childrenAlldivsSub = new ArrayList<>();
            childrenAlldivsSub.add(subsAlldiv);
            subAlldiv.setChildren(childrenAlldivsSub);
            childrenAlldivs.add(subAlldiv);

            alldiv.setChildren(childrenAlldivs);

            // From here divisions is the server's list, and the inserts below change that list in
            // place.
            divisions = selectionData.getDivision();
            divisions.add(0, alldiv);//第一层区域添加全部

            //第二层添加全部
            for (int i = 1; i < divisions.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> children = divisions.get(i).getChildren();
                if (children != null) {
                    CompanySelection.SelectionData.DivisionArea cityAlldiv = new CompanySelection.SelectionData.DivisionArea();
                    cityAlldiv.setName("全部");
                    List<CompanySelection.SelectionData.DivisionArea> cityAlldivChildren = new ArrayList<>();
                    CompanySelection.SelectionData.DivisionArea cityAlldivSub = new CompanySelection.SelectionData.DivisionArea();
                    cityAlldivSub.setName("");
                    cityAlldivChildren.add(cityAlldivSub);
                    cityAlldiv.setChildren(cityAlldivChildren);
                    children.add(0, cityAlldiv);
                }
            }

            //第三层添加全部
            for (int i = 1; i < divisions.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> children = divisions.get(i).getChildren();
                if (children != null) {
                    // j starts at 1 to skip the 全部 city just added. Each city with a district list
                    // gets a 全部 district at index 0. Cities with null districts are left alone and
                    // get a null slot in showAreaPicker.
                    for (int j = 1; j < children.size(); j++) {
                        List<CompanySelection.SelectionData.DivisionArea> districts = divisions.get(i).getChildren().get(j).getChildren();
                        if (districts != null) {
                            CompanySelection.SelectionData.DivisionArea districtAlldiv = new CompanySelection.SelectionData.DivisionArea();
                            districtAlldiv.setName("全部");
                            districts.add(0, districtAlldiv);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void hideMessage() {
        // Ends the gesture that matches the page: page 1 ends a refresh and later pages end a
        // load-more.
        if (pageNum == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    protected AlertCountCompanyPresenter createPresenter() {
        return new AlertCountCompanyPresenter(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageNum > 1 && refreshlayout.isLoading()) {
            pageNum = pageNum - 1;
            refreshlayout.finishLoadMore(false);
        }
    }

    /**
     * 69685 is the code the presenter sends when the response, its data or its list is null or
     * empty. On page 1 this shows the empty view. On later pages it undoes the pageNum increment
     * and passes false to setEnableLoadMore(). Other codes are ignored.
     */
    @Override
    public void showMessageRes(int code) {
        if (code == 69685) {
            if (pageNum == 1) {
                companies.clear();
                companyAdapter.notifyDataSetChanged();
                loadingLayout.onEmpty("暂无告警统计信息");
                LogUtils.log("------noData");
            } else {
                refreshlayout.setEnableLoadMore(false);
                pageNum = pageNum - 1;
            }
        }
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @OnClick({R.id.ll_area, R.id.ll_time, R.id.ll_up_low})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                // More than one entry means at least one server division has arrived besides 全部.
                // Otherwise the divisions are requested again.
                if (divisions.size() > 1) {
                    showAreaPicker();
                } else {
                    ToastUtils.show("正在获取行政区划");
                    loadDivisions();
                }
                break;
            case R.id.ll_time:
                // The current dates preselect the picker and dateOffset(1) is passed as its bound.
                // A picked range restarts at page 1.
                TimePickers.showDateRangePicker(this, startDate, endDate, DateUtils.toDayString(DateUtils.dateOffset(1)), new TimePickers.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date start, Date end) {
                        String startDateString = DateUtils.formatDate(start);
                        String endDateString = DateUtils.formatDate(end);
                        // Each picked Date is formatted and then passed through toDayString, the
                        // same conversion initData uses.
                        startDate = DateUtils.toDayString(startDateString);
                        tvTimeStart.setText(startDate);

                        endDate = DateUtils.toDayString(endDateString);
                        tvTimeEnd.setText(endDate);

                        presenter.setCancelable(false);
                        pageNum = 1;
                        loadAlertCounts();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_up_low:
                if (sortOptions.size() == 0) {
                    sortOptions.add("告警指数从高到低");
                    sortOptions.add("告警指数从低到高");
                }
                TimePickers.showSingleChoice(this, "选择排序", sortOptions, sortIndex, (which, item) -> {
                    sortIndex = which;
                    tvUpLow.setText(item);
                    // Index 0 maps to rankWay 2 and index 1 maps to rankWay 1, matching the label
                    // order added above.
                    if (which == 0) {
                        rankWay = 2;
                    } else {
                        rankWay = 1;
                    }

                    pageNum = 1;
                    presenter.setCancelable(false);
                    loadAlertCounts();
                });

                break;
        }
    }
}
