/*
 * Lists companies filtered by risk level, administrative area and a search keyword, one page at a
 * time, with results arriving from the presenter through showCompanyList, showMessage,
 * showMessageRes and onRequestFinished. Every filter change resets pageNo to 1 and calls
 * loadCompanies with the current riskStatus, areaCode and searchKeyword; pull-to-refresh and
 * load-more make the same call for page 1 or for the next page. The companies list is shared with
 * the adapter: it is replaced on page 1 and appended to on later pages. showSelection adds "全部"
 * entries to the division tree, and showAreaPicker turns that tree into the three parallel lists
 * the region picker needs, then maps the picked indexes back to an area name and code.
 */
package com.lordevo.inspection.ui.pcm.epb.risk_company_list;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.RiskCompanyListAdapter;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.lordevo.inspection.bean.RiskCompanyCount;
import com.lordevo.inspection.ui.pcm.company.company_home.CompanyHomeActivity;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.util.TimePickers;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view: each load request goes out through presenter, and the answers
 * return on the View2 callbacks below.
 */
public class RiskCompanyListActivity extends BaseActivity<RiskCompanyListContract.View2, RiskCompanyListPresenter> implements RiskCompanyListContract.View2 {
    @BindView(R.id.rb_status_1)
    RadioButton rbStatus1;
    @BindView(R.id.rb_status_2)
    RadioButton rbStatus2;
    @BindView(R.id.rb_status_3)
    RadioButton rbStatus3;
    @BindView(R.id.rb_status_4)
    RadioButton rbStatus4;
    @BindView(R.id.rg_data)
    RadioGroup rgData;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Wraps llContent so it can switch between the data view and the empty state; created in
     * initView.
     */
    DefaultLoadingLayout loadingLayout;

    RiskCompanyListAdapter adapter;
    /**
     * The adapter receives this same list instance in initData, so changes must be made in place
     * for notifyDataSetChanged to show them.
     */
    List<CompanyList.Company> companies = new ArrayList<>();
    /**
     * Null until an area is picked; the empty string means every area.
     */
    String areaCode;
    /**
     * One-based page index. Every filter change and refresh sets it back to 1, and load-more
     * increases it.
     */
    int pageNo = 1;
    /**
     * Null until a search runs; then it holds the trimmed box text, or the empty string once the
     * box is cleared.
     */
    String searchKeyword;
    /**
     * Set when the search box held text just before an edit, so that emptying the box can be told
     * apart from edits on a box that was already empty.
     */
    boolean searchPending = false;
    /**
     * Province-level tree from showSelection, with a synthetic "全部" entry at index 0; it stays
     * empty until the first successful load.
     */
    List<CompanySelection.SelectionData.DivisionArea> divisions = new ArrayList<>();
    /**
     * cityLists.get(p) holds the cities of divisions.get(p), and districtLists.get(p).get(c) holds
     * the districts of that city; showAreaPicker fills both.
     */
    List<List<CompanySelection.SelectionData.DivisionArea>> cityLists = new ArrayList<>();
    List<List<List<CompanySelection.SelectionData.DivisionArea>>> districtLists = new ArrayList<>();
    /**
     * Indexes the picker last returned, passed back in so the picker reopens at the previous
     * choice.
     */
    int selectedProvince = 0;
    int selectedCity = 0;
    int selectedDistrict = 0;
    private RiskCompanyCount riskCount;
    /**
     * Values 1 to 4 match rbStatus1 to rbStatus4; initData overwrites the value with the intent
     * extra.
     */
    int riskStatus = 1;
    /**
     * Once true, showAreaPicker skips rebuilding cityLists and districtLists and reuses the lists
     * from its first run.
     */
    boolean areaDataReady = false;


    /**
     * Requests one page for the current filters; AppContext must already hold token info. The
     * result comes back through showCompanyList or through the message callbacks.
     */
    private void loadCompanies() {
        presenter.loadCompanyList( AppContext.getInstance().getTokenInfo().getId(), areaCode, searchKeyword, riskStatus, pageNo);
    }

    private void loadDivisions() {
        // The division tree comes back through showSelection.
        presenter.loadCompanySelection( AppContext.getInstance().getTokenInfo().getId());
    }

    private void showAreaPicker() {
        if (!areaDataReady) {
            cityLists.clear();
            districtLists.clear();
            // Builds one city list and one district list per province, at the same index as the
            // province in divisions.
            for (int i = 0; i < divisions.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> divisionAreas = new ArrayList<>();
                List<List<CompanySelection.SelectionData.DivisionArea>> divisionAreases = new ArrayList<>();
                if (divisions.get(i).getChildren() != null) {
                    for (int j = 0; j < divisions.get(i).getChildren().size(); j++) {
                        divisionAreas.add(divisions.get(i).getChildren().get(j));
                        List<CompanySelection.SelectionData.DivisionArea> childAreases = new ArrayList<>();
                        // A city that has no districts, or an empty district list, gets a single
                        // null entry instead of an empty list.
                        if (divisions.get(i).getChildren().get(j).getChildren() != null && divisions.get(i).getChildren().get(j).getChildren().size() != 0) {
                            childAreases.addAll(divisions.get(i).getChildren().get(j).getChildren());
                        } else {
                            childAreases.add(null);
                        }

                        divisionAreases.add(childAreases);
                    }
                } else {
                    // A province without cities gets one placeholder city with an empty name; the
                    // same empty list serves as that city's children and as the province's only
                    // district list.
                    CompanySelection.SelectionData.DivisionArea da = new CompanySelection.SelectionData.DivisionArea();
                    da.setName("");
                    List<CompanySelection.SelectionData.DivisionArea> das = new ArrayList<>();
                    da.setChildren(das);
                    divisionAreas.add(da);
                    divisionAreases.add(das);
                }
                cityLists.add(divisionAreas);
                districtLists.add(divisionAreases);
            }
        }
        // Set even when the build was skipped, so the lists are built only once.
        areaDataReady = true;
        TimePickers.showRegionPicker(this,
                divisions, cityLists, districtLists,
                selectedProvince, selectedCity, selectedDistrict,
                (province, city, district) -> {
                    selectedProvince = province;
                    String result;
                    // Index 0 is the synthetic "全部" province, so the filter is cleared and the
                    // city and district indexes go back to 0.
                    if (selectedProvince == 0) {
                        result = "全部区域";
                        tvArea.setText(result);
                        areaCode = "";
                        selectedCity = 0;
                        selectedDistrict = 0;
                    } else {
                        selectedCity = city;
                        selectedDistrict = district;
                        // For any other province, the name and code come from the deepest level
                        // that names a real area: district first, then city, then province,
                        // skipping empty names and "全部" entries.
                        if (divisions.get(selectedProvince).getChildren() != null) {
                            if (divisions.get(selectedProvince).getChildren().get(selectedCity).getChildren() != null) {
                                // Example: province 2, city 1, district 0. District 0 is the "全部"
                                // entry that showSelection inserted, so the else branch below
                                // falls back to city 1 and uses its code and name.
                                result = divisions.get(selectedProvince).getChildren().get(selectedCity).getChildren().get(selectedDistrict).getName();

                                if (!TextUtils.isEmpty(result)) {
                                    if (!TextUtils.equals(result, "全部")) {
                                        areaCode = divisions.get(selectedProvince).getChildren().get(selectedCity).getChildren().get(selectedDistrict).getCode();
                                    } else {
                                        result = divisions.get(selectedProvince).getChildren().get(selectedCity).getName();
                                        if (!TextUtils.isEmpty(result)) {
                                            if (!TextUtils.equals(result, "全部")) {
                                                areaCode = divisions.get(selectedProvince).getChildren().get(selectedCity).getCode();
                                            } else {
                                                areaCode = divisions.get(selectedProvince).getCode();
                                                result = divisions.get(selectedProvince).getName();
                                            }
                                        } else {
                                            result = divisions.get(selectedProvince).getName();
                                            if (!TextUtils.equals("全部", result)) {
                                                areaCode = divisions.get(selectedProvince).getCode();
                                            } else {
                                                // A province that is itself named "全部" clears the
                                                // filter, the same way index 0 does.
                                                areaCode = "";
                                                result = "全部";
                                            }
                                        }
                                    }
                                } else {
                                    // An empty district name lands here. City 0 of a real province
                                    // is the inserted "全部", whose only district has an empty name,
                                    // so picking it filters by the province's code and name.
                                    result = divisions.get(selectedProvince).getChildren().get(selectedCity).getName();
                                    if (!TextUtils.isEmpty(result)) {
                                        if (!TextUtils.equals(result, "全部")) {
                                            areaCode = divisions.get(selectedProvince).getChildren().get(selectedCity).getCode();
                                        } else {
                                            areaCode = divisions.get(selectedProvince).getCode();
                                            result = divisions.get(selectedProvince).getName();
                                        }
                                    } else {
                                        result = divisions.get(selectedProvince).getName();
                                        if (!TextUtils.equals("全部", result)) {
                                            areaCode = divisions.get(selectedProvince).getCode();
                                        } else {
                                            areaCode = "";
                                            result = "全部";
                                        }
                                    }
                                }
                            } else {
                                // When the city has no district list, a "全部" city stands for the
                                // whole province; any other city filters by its own code.
                                if (TextUtils.equals(divisions.get(selectedProvince).getChildren().get(selectedCity).getName(), "全部")) {
                                    areaCode = divisions.get(selectedProvince).getCode();
                                    result = divisions.get(selectedProvince).getName();
                                } else {
                                    areaCode = divisions.get(selectedProvince).getChildren().get(selectedCity).getCode();
                                    result = divisions.get(selectedProvince).getChildren().get(selectedCity).getName();
                                }

                            }
                        } else {
                            // A province without cities filters by its own code.
                            result = divisions.get(selectedProvince).getName();
                            areaCode = divisions.get(selectedProvince).getCode();
                        }
                        tvArea.setText(result);
                    }
                    LogUtils.log("mDivision=" + areaCode);
                    // Area changes load with the flag false and show the loading dialog, unlike
                    // the pull gestures.
                    presenter.setPullRefresh( false);
                    LoadingUtils.showLoading(this, "");
                    pageNo = 1;
                    loadCompanies();

                });
    }

    @Override
    public void showCompanyList(List<CompanyList.Company> list) {
        //企业列表
        loadingLayout.onShowData();
        // Load-more stays on only when a full page of 20 arrives: 20 rows keep it on, 7 rows turn
        // it off.
        refreshlayout.setEnableLoadMore(list.size() == 20);
        // Page 1 replaces the rows; later pages append to them.
        if (pageNo == 1) {
            companies.clear();
        }
        companies.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(RiskCompanyListActivity.this));
        refreshlayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                presenter.setPullRefresh( true);
                pageNo = 1;
                loadCompanies();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载更多
                presenter.setPullRefresh( true);
                pageNo++;
                loadCompanies();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records that the box had text before this edit.
                if (!TextUtils.isEmpty(s)) {
                    searchPending = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reloads without a keyword only when an edit leaves the box empty after it held
                // text. Clearing the flag afterwards means further edits on an empty box do
                // nothing.
                if (TextUtils.isEmpty(s.toString()) && searchPending) {
                    searchKeyword = "";
                    presenter.setPullRefresh( false);
                    pageNo = 1;
                    loadCompanies();
                    searchPending = false;
                }
            }
        });
        // The keyboard's search action runs the same search as tv_search, but an empty box
        // searches with an empty keyword instead of showing a prompt.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etSearch);
                searchKeyword = etSearch.getText().toString().trim();
                presenter.setPullRefresh( false);
                pageNo = 1;
                loadCompanies();
                return true;
            }
            return false;
        });
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, llContent);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideEmptyAgreen();

        // The starting screen must pass a RiskCompanyCount under this key, because the four labels
        // below read it without a null check.
        riskCount = (RiskCompanyCount) this.getIntent().getSerializableExtra("mRiskCompanyCount");
        //设置风险企业数量
        rbStatus1.setText("高风险(" + riskCount.getHighDiskNum() + ")");
        rbStatus2.setText("中风险(" + riskCount.getMiddleDiskNum() + ")");
        rbStatus3.setText("低风险(" + riskCount.getLowDiskNum() + ")");
        rbStatus4.setText("无风险(" + riskCount.getNoDiskNum() + ")");
        // Each choice bolds only its own button, sets riskStatus and reloads from page 1 with the
        // flag false.
        rgData.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_status_1:
                        //高风险
                        rbStatus1.getPaint().setFakeBoldText(true);
                        rbStatus2.getPaint().setFakeBoldText(false);
                        rbStatus3.getPaint().setFakeBoldText(false);
                        rbStatus4.getPaint().setFakeBoldText(false);
                        presenter.setPullRefresh( false);
                        riskStatus = 1;
                        pageNo = 1;
                        loadCompanies();
                        break;
                    case R.id.rb_status_2:
                        // 中风险
                        rbStatus1.getPaint().setFakeBoldText(false);
                        rbStatus2.getPaint().setFakeBoldText(true);
                        rbStatus3.getPaint().setFakeBoldText(false);
                        rbStatus4.getPaint().setFakeBoldText(false);
                        presenter.setPullRefresh( false);
                        riskStatus = 2;
                        pageNo = 1;
                        loadCompanies();
                        break;
                    case R.id.rb_status_3:
                        // 低风险
                        rbStatus1.getPaint().setFakeBoldText(false);
                        rbStatus2.getPaint().setFakeBoldText(false);
                        rbStatus3.getPaint().setFakeBoldText(true);
                        rbStatus4.getPaint().setFakeBoldText(false);
                        presenter.setPullRefresh( false);
                        riskStatus = 3;
                        pageNo = 1;
                        loadCompanies();
                        break;
                    case R.id.rb_status_4:
                        // 无风险
                        rbStatus1.getPaint().setFakeBoldText(false);
                        rbStatus2.getPaint().setFakeBoldText(false);
                        rbStatus3.getPaint().setFakeBoldText(false);
                        rbStatus4.getPaint().setFakeBoldText(true);
                        presenter.setPullRefresh( false);
                        riskStatus = 4;
                        pageNo = 1;
                        loadCompanies();
                        break;
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_risk_company_list;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.view_top;
    }

    @Override
    protected boolean useTitleBar() {
        return true;
    }

    @Override
    protected void initData() {
        // The status passed in, default 1, decides which tab starts out checked.
        riskStatus = getIntent().getIntExtra("riskStatus", 1);
        // The adapter and this activity share the companies instance.
        rcvList.setAdapter(adapter = new RiskCompanyListAdapter(this, companies));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes companies, the list behind the adapter.
                CompanyList.Company company = companies.get(position);
                // Copies companyId into id on the list item itself before the item is sent as the
                // CompanyInfo extra.
                company.setId(company.getCompanyId());

                Intent intent = new Intent(RiskCompanyListActivity.this, CompanyHomeActivity.class);
                intent.putExtra("CompanyInfo", company);//传递 点击的那一行//企业信息
                startActivity(intent);

            }
        });
        // Only values 1 to 4 check a button; any other value leaves the group unchanged while
        // riskStatus keeps it.
        switch (riskStatus) {
            case 1:
                rgData.check(R.id.rb_status_1);
                // Case 1 also bolds its button here.
                rbStatus1.getPaint().setFakeBoldText(true);
                break;
            case 2:
                rgData.check(R.id.rb_status_2);
                break;
            case 3:
                rgData.check(R.id.rb_status_3);
                break;
            case 4:
                rgData.check(R.id.rb_status_4);
                break;
        }
        // The first page and the division tree are both requested when the screen starts.
        loadCompanies();
        loadDivisions();
    }

    @OnClick({R.id.iv_back, R.id.rl_area, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_area:
                // More than one entry means showSelection has added at least one real province
                // beside the synthetic index 0; otherwise the tree is requested again.
                if (divisions.size() > 1) {
                    showAreaPicker();
                } else {
                    ToastUtils.show("正在获取行政区划");
                    loadDivisions();
                }
                break;
            case R.id.tv_search:
                // An empty or blank box shows a prompt and loads nothing.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.show("请输入搜索内容");
                } else {
                    searchKeyword = etSearch.getText().toString().trim();
                    presenter.setPullRefresh( false);
                    pageNo = 1;
                    loadCompanies();
                }
                break;
        }
    }

    @Override
    public void onRequestFinished() {
        // Page 1 means a refresh or a filter load has just finished; any later page means a
        // load-more has.
        if (pageNo == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    protected RiskCompanyListPresenter createPresenter() {
        return new RiskCompanyListPresenter(this);
    }

    @Override
    public void showSelection(CompanySelection.SelectionData data) {
        //获取行政区划
        if (null != data) {
            // Null data leaves the previous divisions in place.
            divisions.clear();
            // Synthetic top entry: one empty-named city that holds one empty-named district, so
            // every level has an entry.
            CompanySelection.SelectionData.DivisionArea topDivisionArea = new CompanySelection.SelectionData.DivisionArea();
            topDivisionArea.setName("全部");
            //自己添 加一个
            CompanySelection.SelectionData.DivisionArea childDivisionArea = new CompanySelection.SelectionData.DivisionArea();
            childDivisionArea.setName("");
            CompanySelection.SelectionData.DivisionArea grandChildDivisionArea = new CompanySelection.SelectionData.DivisionArea();
            grandChildDivisionArea.setName("");
            List<CompanySelection.SelectionData.DivisionArea> areas = new ArrayList<>();
            List<CompanySelection.SelectionData.DivisionArea> child = new ArrayList<>();
            child.add(grandChildDivisionArea);
            childDivisionArea.setChildren(child);
            areas.add(childDivisionArea);
            topDivisionArea.setChildren(areas);

            // Inserts into the delivered list itself, then adopts that list as divisions.
            List<CompanySelection.SelectionData.DivisionArea> division = data.getDivision();
            division.add(0, topDivisionArea);

            // Starting at index 1 to skip the synthetic entry, each province that has cities gets
            // a "全部" city at index 0, holding one empty-named district.
            for (int x = 1; x < division.size(); x++) {
                List<CompanySelection.SelectionData.DivisionArea> childrenBeans = division.get(x).getChildren();
                if (childrenBeans != null) {
                    CompanySelection.SelectionData.DivisionArea tpDivisionArea = new CompanySelection.SelectionData.DivisionArea();
                    tpDivisionArea.setName("全部");
                    List<CompanySelection.SelectionData.DivisionArea> cll = new ArrayList<>();
                    CompanySelection.SelectionData.DivisionArea gDivisionArea = new CompanySelection.SelectionData.DivisionArea();
                    gDivisionArea.setName("");
                    cll.add(gDivisionArea);
                    tpDivisionArea.setChildren(cll);
                    //添加一个元素
                    childrenBeans.add(0, tpDivisionArea);
                }
            }

            // Cities start at index 1 to skip the "全部" just inserted, and each city with a
            // district list gets a "全部" district at index 0. Example: cities [A, B] become ["全部",
            // A, B], and A's districts [x, y] become ["全部", x, y].
            for (int a = 1; a < division.size(); a++) {
                List<CompanySelection.SelectionData.DivisionArea> childrenBeans = division.get(a).getChildren();
                if (childrenBeans != null) {
                    for (int b = 1; b < childrenBeans.size(); b++) {
                        List<CompanySelection.SelectionData.DivisionArea> districts = division.get(a).getChildren().get(b).getChildren();
                        if (districts != null) {
                            CompanySelection.SelectionData.DivisionArea tpDivisionArea = new CompanySelection.SelectionData.DivisionArea();
                            tpDivisionArea.setName("全部");
                            districts.add(0, tpDivisionArea);
                        }
                    }
                }
            }
            // showAreaPicker later reads this list to build cityLists and districtLists.
            divisions = division;
        }
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.show(s);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageNo > 1 && refreshlayout.isLoading()) {
            pageNo--;
            // Passing false ends the load-more footer in its failed state.
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void showMessageRes(int s) {
        // Only this resource id is handled. On page 1 it shows the empty state; on later pages it
        // turns off load-more and steps pageNo back to the last page that returned rows.
        if (s == 69673) {
            if (pageNo == 1) {
                loadingLayout.onEmpty("暂无企业");
            } else {
                refreshlayout.setEnableLoadMore(false);
                pageNo--;
            }
        }
    }
}
