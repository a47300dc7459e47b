/*
 * Shows a paged list of companies with historical alerts, filtered by date range, area, alert
 * level, operating unit, declaration status, verification status and a name keyword. All filters
 * live in fields of the fragment, and loadAlertList sends every one of them to the presenter on
 * each request. On first use, reloadData asks for the area tree and the operating units.
 * showCompanySelection pads the area tree with "全部" entries and then starts the first list load.
 * Results come back through showAlertCompaniesByDate, showMessage, showMessageRes and hideMessage,
 * which share pageNo to decide whether to replace or append rows and which refresh indicator to
 * stop.
 */
package com.lordevo.inspection.ui.pcm.main.alert.epb;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.EPBAlertCompanyListAdapter;
import com.lordevo.inspection.bean.AlertComanyList;
import com.lordevo.inspection.bean.AlertMessageList;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.lordevo.inspection.bean.GetAlertType;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.OperateUnit;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.pcm.main.alert.company.CompanyAlertListActivity;
import com.lordevo.inspection.ui.pcm.main.mvp.AlertContract;
import com.lordevo.inspection.ui.pcm.main.mvp.AlertPresenterImpl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the View2 side of the alert presenter; only the callbacks for operating units, the area
 * tree, the company-by-date list and the message hooks do any work here.
 */
public class EPBHistoryAlertFragment extends BaseFragment<AlertContract.View2, AlertPresenterImpl> implements AlertContract.View2 {
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    /**
     * Created in initData over companyList, so changes to that list show after
     * notifyDataSetChanged.
     */
    EPBAlertCompanyListAdapter companyAdapter;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Wraps rcvList and is created in initViews; it switches between the empty view and the data
     * view.
     */
    DefaultLoadingLayout loadingLayout;
    String tempStartDate, tempEndDate;
    /**
     * One-based page index. Any filter change resets it to 1, load-more increments it, and a
     * failed or empty later page steps it back by one.
     */
    int pageNo = 1;
    /**
     * Area tree as built by showCompanySelection; index 0 is always the inserted "全部" root once
     * loaded.
     */
    List<CompanySelection.SelectionData.DivisionArea> divisionList = new ArrayList<>();
    /**
     * Per-province list of cities, kept parallel to divisionList for the three-column picker.
     */
    List<List<CompanySelection.SelectionData.DivisionArea>> divisionChildren = new ArrayList<>();
    /**
     * Per-province, per-city list of districts, parallel to divisionChildren.
     */
    List<List<List<CompanySelection.SelectionData.DivisionArea>>> divisionGrandchildren = new ArrayList<>();
    /**
     * Refilled in showCompanySelection with a leading "全部" entry whose type is empty, followed by
     * the server's statuses.
     */
    List<CompanySelection.TypeDesc> companyStatusList = new ArrayList<>();
    /**
     * Last picker positions, passed back to the picker so it reopens at the previous choice; city
     * and district go back to 0 when province 0 is picked.
     */
    int provinceIndex = 0, cityIndex = 0, districtIndex = 0;
    /**
     * Area code sent with every list request; the area picker callback sets it, and so does
     * showCompanySelection when there is a single fixed division.
     */
    String areaCode = "";
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.iv_down1)
    ImageView iv_down1;
    @BindView(R.id.et_history_search)
    EditText etSearch;
    /**
     * Changed only by the keyboard search action, the search button, or clearing the field; typing
     * alone does not change it.
     */
    String searchKeyword = "";
    /**
     * Backing list shared with companyAdapter; page 1 replaces its contents and later pages append
     * to it.
     */
    List<AlertComanyList.AlertComany> companyList = new ArrayList<>();
    /**
     * Date strings sent as the range filter and passed on to CompanyAlertListActivity; initData
     * sets them to the last seven days up to today.
     */
    String startDate = "", endDate = "";
    @BindView(R.id.rb_level1)
    RadioButton rb_level1;
    @BindView(R.id.rb_level2)
    RadioButton rb_level2;
    @BindView(R.id.rg_level)
    RadioGroup rg_level;
    /**
     * Set to 1 or 2 by the level radio group and sent as a string.
     */
    private int levelType = 2;
    @BindView(R.id.tv_operate)
    TextView tv_operate;
    /**
     * Position in operateUnitNames, where 0 is the leading "全部运维单位" entry, so the unit itself is
     * at operateUnitIndex - 1 in operateUnitList.
     */
    int operateUnitIndex = 0;
    @BindView(R.id.tv_sb_status)
    TextView tv_sb_status;
    @BindView(R.id.tv_gjhs_status)
    TextView tv_gjhs_status;
    /**
     * Picker positions for the two status dialogs; the status values sent are these minus one.
     */
    int sbStatusIndex = 0;
    int gjhsStatusIndex = 0;
    // 企业申报状态
    int sbStatus = -1;
    // 告警核实状态
    int gjhsStatus = -1;


    /**
     * 运维单位ID
     */
    String operateUnitId = "";

    /**
     * Filled by showOperateUnits. While it is empty, reloadData and the unit picker ask the
     * presenter again.
     */
    private List<OperateUnit> operateUnitList = new ArrayList<>();
    /**
     * Rebuilt each time the unit picker opens, so it follows the current operateUnitList.
     */
    private List<String> operateUnitNames = new ArrayList<>();


    /**
     * Filled with three options the first time each dialog opens; the isEmpty check keeps repeat
     * opens from adding them again.
     */
    private List<String> sbStatusOptions = new ArrayList<>();
    private List<String> gjhsStatusOptions = new ArrayList<>();

    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> types) {

    }

    /**
     * Replaces the cached units. A null result leaves the list empty, so the next reloadData
     * requests them again.
     */
    @Override
    public void showOperateUnits(List<OperateUnit> units) {
        operateUnitList.clear();
        if (units != null) {
            operateUnitList.addAll(units);
        }
    }

    private void loadOperateUnits() {
        // The result arrives through showOperateUnits.
        presenter.loadOperateUnits();
    }

    private void loadDivisions() {
        // Keyed by the current user's token id; the reply arrives through showCompanySelection,
        // which then starts the first list load.
        presenter.loadCompanySelection(AppContext.getInstance().getTokenInfo().getId());
    }

    /**
     * Set on every text change and cleared after the empty-field reload in afterTextChanged.
     */
    boolean searchChanged = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_epb_alert_history_list;
    }

    @Override
    protected AlertPresenterImpl createPresenter() {
        // Built with the fragment's context; the cast to AlertPresenterImpl in the listeners
        // reaches setCancelable, which is not part of the contract.
        return new AlertPresenterImpl(context);
    }

    @Override
    public void initViews() {
        // Wires list, pull-to-refresh, search field, loading layout and level radios; initData
        // fills in the data afterwards.
        rcvList.setLayoutManager(new LinearLayoutManager(activity));
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//上拉
                // The page is advanced before the request; showMessage and showMessageRes step it
                // back if the page fails or comes back empty.
                pageNo++;
                ((AlertPresenterImpl) presenter).setCancelable(true);
                // Until the area tree is loaded, this fetches the tree instead of the list, and
                // showCompanySelection loads page 1 after that.
                reloadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉
                // Pull-down always restarts from page 1, so showAlertCompaniesByDate clears the
                // list before adding.
                pageNo = 1;
                ((AlertPresenterImpl) presenter).setCancelable(true);
                reloadData();
            }
        });

        // Clearing the field brings back the list without a keyword; non-empty text waits for the
        // search action or button.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the empty case reloads here; any other edit leaves searchKeyword at its
                // previous value.
                if (TextUtils.isEmpty(s.toString())) {
                    if (searchChanged) {
                        searchKeyword = "";
                        pageNo = 1;
                        reloadData();
                        // Reset after the reload so the flag starts fresh for the next edit.
                        searchChanged = false;
                    }
                }
            }
        });

        // Keyboard search, unlike the search button, accepts an empty keyword and reloads without
        // one.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etSearch);
                searchKeyword = etSearch.getText().toString().trim();
                pageNo = 1;
                reloadData();
                // Returning true consumes the search action; any other action returns false and
                // gets the default handling.
                return true;
            }
            return false;
        });

        // The loading layout is built over rcvList and then set up to hide its extra buttons and
        // to use the no-search-data icon for the empty state.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(context, rcvList);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_search_data);
        loadingLayout.replaceEmptyBg(-1);

        // Each level change restarts at page 1; unlike pull actions, the presenter is set
        // non-cancelable first.
        rg_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_level1:
                        pageNo = 1;
                        levelType = 1;
                        ((AlertPresenterImpl) presenter).setCancelable(false);
                        reloadData();
                        break;

                    case R.id.rb_level2:
                        pageNo = 1;
                        levelType = 2;
                        ((AlertPresenterImpl) presenter).setCancelable(false);
                        reloadData();
                        break;

                }
            }
        });

    }

    /**
     * Makes the flattened picker lists get built only on the first opening; later openings reuse
     * them as they are.
     */
    boolean areaPickerInitialized = false;

    /**
     * Flattens divisionList into the parallel city and district lists the picker needs, then maps
     * the chosen indices back to an area code and label. The lists need one city row per province
     * and one district row per city, so gaps are filled with blank entries.
     */
    private void showAreaPicker() {
        if (!areaPickerInitialized) {
            divisionChildren.clear();
            divisionGrandchildren.clear();
            for (int i = 0; i < divisionList.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> level2 = new ArrayList<>();
                List<List<CompanySelection.SelectionData.DivisionArea>> level3 = new ArrayList<>();
                // Provinces without children get the blank placeholder city from the else branch,
                // so every province has at least one city row.
                if (divisionList.get(i).getChildren() != null) {
                    for (int j = 0; j < divisionList.get(i).getChildren().size(); j++) {
                        level2.add(divisionList.get(i).getChildren().get(j));
                        List<CompanySelection.SelectionData.DivisionArea> childList = new ArrayList<>();
                        if (divisionList.get(i).getChildren().get(j).getChildren() != null && divisionList.get(i).getChildren().get(j).getChildren().size() != 0) {
                            childList.addAll(divisionList.get(i).getChildren().get(j).getChildren());
                        } else {
                            // A city without districts still gets a one-element district row
                            // holding null, which keeps level3 the same length as level2.
                            childList.add(null);
                        }
                        level3.add(childList);
                    }
                } else {
                    // The placeholder city has an empty name and an empty child list, and that
                    // same empty list becomes its district row.
                    CompanySelection.SelectionData.DivisionArea divisionArea = new CompanySelection.SelectionData.DivisionArea();
                    divisionArea.setName("");
                    List<CompanySelection.SelectionData.DivisionArea> childList = new ArrayList<>();
                    divisionArea.setChildren(childList);
                    level2.add(divisionArea);
                    level3.add(childList);
                }
                divisionChildren.add(level2);
                divisionGrandchildren.add(level3);
            }
        }

        // Set after the build so later openings skip the loop.
        areaPickerInitialized = true;
        // The callback gets the chosen positions and works out areaCode and the label shown in
        // tv_area, walking from the district up to the province.
        TimePickers.showRegionPicker(context, divisionList, divisionChildren, divisionGrandchildren,
                provinceIndex, cityIndex, districtIndex, (provinceIdx, cityIdx, districtIdx) -> {
                    provinceIndex = provinceIdx;
                    String selectedName;
                    // Index 0 is the "全部" root inserted by showCompanySelection, so choosing it
                    // sets areaCode to empty and the label to 全部区域.
                    if (provinceIndex == 0) {
                        //只选择了全部
                        selectedName = "全部区域";
                        areaCode = "";
                        cityIndex = 0;
                        districtIndex = 0;
                    } else {
                        //根据第一个选择的省份,判断有没有市级children
                        cityIndex = cityIdx;
                        districtIndex = districtIdx;
                        //省选择了指定省份
                        if (divisionList.get(provinceIndex).getChildren() != null) {
                            //省有子节点children
                            if (divisionList.get(provinceIndex).getChildren().get(cityIndex).getChildren() != null) {
                                //市选择了指定的市,判断其是否有children,即区/县
                                String districtName = divisionList.get(provinceIndex).getChildren().get(cityIndex).getChildren().get(districtIndex).getName();
                                // An empty district name comes from the blank placeholder under an
                                // inserted "全部" city. In that case the city decides: for example,
                                // province P with city 全部 ends in the else branch below and yields
                                // P's code and name.
                                if (!TextUtils.isEmpty(districtName)) {
                                    // The "全部" district that showCompanySelection puts at the
                                    // front of a real city's districts selects the whole city; if
                                    // the city is itself "全部", the province is used instead.
                                    if (TextUtils.equals(districtName, "全部")) {
                                        String cityName = divisionList.get(provinceIndex).getChildren().get(cityIndex).getName();
                                        if (!TextUtils.isEmpty(cityName)) {
                                            if (TextUtils.equals(cityName, "全部")) {
                                                cityName = divisionList.get(provinceIndex).getName();
                                                areaCode = divisionList.get(provinceIndex).getCode();
                                            } else {
                                                areaCode = divisionList.get(provinceIndex).getChildren().get(cityIndex).getCode();
                                            }
                                            selectedName = cityName;
                                        } else {
                                            String provinceName = divisionList.get(provinceIndex).getName();
                                            if (TextUtils.equals("全部", provinceName)) {
                                                areaCode = "";
                                                selectedName = provinceName;
                                            } else {
                                                areaCode = divisionList.get(provinceIndex).getCode();
                                                selectedName = provinceName;
                                            }
                                        }
                                    } else {
                                        // A named real district yields its own code and name.
                                        areaCode = divisionList.get(provinceIndex).getChildren().get(cityIndex).getChildren().get(districtIndex).getCode();
                                        selectedName = districtName;
                                    }
                                } else {
                                    String cityName = divisionList.get(provinceIndex).getChildren().get(cityIndex).getName();
                                    if (!TextUtils.isEmpty(cityName)) {
                                        if (!TextUtils.equals(cityName, "全部")) {
                                            areaCode = divisionList.get(provinceIndex).getChildren().get(cityIndex).getCode();
                                            selectedName = cityName;
                                        } else {
                                            areaCode = divisionList.get(provinceIndex).getCode();
                                            selectedName = divisionList.get(provinceIndex).getName();
                                        }
                                    } else {
                                        String provinceName = divisionList.get(provinceIndex).getName();
                                        if (!TextUtils.equals("全部", provinceName)) {
                                            areaCode = divisionList.get(provinceIndex).getCode();
                                            selectedName = provinceName;
                                        } else {
                                            areaCode = "";
                                            selectedName = provinceName;
                                        }
                                    }
                                }
                            } else {

                                // When the chosen city has no district list, "全部" maps to the
                                // province and any other city maps to itself.
                                String cityName = divisionList.get(provinceIndex).getChildren().get(cityIndex).getName();

                                if (TextUtils.equals(cityName, "全部")) {
                                    areaCode = divisionList.get(provinceIndex).getCode();
                                    selectedName = divisionList.get(provinceIndex).getName();
                                } else {
                                    areaCode = divisionList.get(provinceIndex).getChildren().get(cityIndex).getCode();
                                    selectedName = divisionList.get(provinceIndex).getChildren().get(cityIndex).getName();
                                }
                            }
                        } else {
                            //省没有children
                            areaCode = divisionList.get(provinceIndex).getCode();
                            selectedName = divisionList.get(provinceIndex).getName();
                        }
                    }
                    // Every area choice shows a loading dialog and reloads from page 1.
                    tv_area.setText(selectedName);
                    pageNo = 1;
                    LoadingUtils.showLoading(context, "");
                    loadAlertList();
                });
    }

    /**
     * Sends every filter field in one request, with levelType turned into a string; the replies
     * come back through showAlertCompaniesByDate, showMessage, showMessageRes and hideMessage.
     */
    private void loadAlertList() {
        presenter.loadAlertCompaniesByDate(AppContext.getInstance().getTokenInfo().getId(), pageNo, startDate, endDate
                , areaCode, levelType + "", operateUnitId, searchKeyword, sbStatus, gjhsStatus);
    }

    /**
     * A size above 1 means the tree has at least one real division beside the inserted root, so
     * the list can load; otherwise the tree is requested, and showCompanySelection loads the list
     * once it arrives.
     */
    private void reloadData() {
        if (divisionList.size() > 1) {
            loadAlertList();
        } else {
            loadDivisions();
        }
        // Operating units are requested next to the list and do not hold up the list load.
        if (operateUnitList.isEmpty()) {
            loadOperateUnits();
        }
    }

    /**
     * Receives EventBus posts after the registration in initData; only event code 4129 is handled.
     */
    @Subscribe
    public void hEvent(EventBean eventBean) {
        switch (eventBean.getEvent()) {

            case 4129:
                //刷新企业告警列表
                startDate = DateUtils.getCurrentDate();
                endDate = startDate;
                tvTimeStart.setText(startDate);
                tvTimeEnd.setText(endDate);
                LoadingUtils.showLoading(context, "");
                pageNo = 1;
                loadAlertList();
                break;
        }
    }

    /**
     * Routes clicks from the filter bar and search button; every filter choice ends in a page-1
     * reload.
     */
    @OnClick({R.id.ll_time, R.id.tv_search_history, R.id.ll_area, R.id.ll_operate, R.id.ll_sb_status, R.id.ll_gjhs_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_operate:
                showOperateUnitPicker();
                break;
            case R.id.ll_sb_status:
                // 选择企业申报状态
                if (sbStatusOptions.isEmpty()) {
                    // Order matters: index 0 maps to status -1, 1 to 0, and 2 to 1.
                    sbStatusOptions.add("全部企业申报状态");
                    sbStatusOptions.add("未申报");
                    sbStatusOptions.add("已申报");
                }
                TimePickers.showSingleChoice(context, "选择企业申报状态", sbStatusOptions, sbStatusIndex, new TimePickers.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index, String option) {
                        sbStatusIndex = index;
                        // Worked mapping: choosing 已申报 at index 2 sends sbStatus 1; the first
                        // entry sends -1.
                        sbStatus = index - 1;
                        tv_sb_status.setText(option);
                        LoadingUtils.showLoading(context, "");
                        pageNo = 1;
                        loadAlertList();
                    }
                });
                break;
            case R.id.ll_gjhs_status:
                // 选择告警核实状态 0 未核实 1 - 已核实
                if (gjhsStatusOptions.isEmpty()) {
                    gjhsStatusOptions.add("全部告警核实状态");
                    gjhsStatusOptions.add("未核实");
                    gjhsStatusOptions.add("已核实");
                }
                TimePickers.showSingleChoice(context, "选择告警核实状态", gjhsStatusOptions, gjhsStatusIndex, new TimePickers.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index, String option) {
                        gjhsStatusIndex = index;
                        // Same mapping as the declaration status: 未核实 at index 1 sends 0, 已核实 at
                        // index 2 sends 1.
                        gjhsStatus = index - 1;
                        tv_gjhs_status.setText(option);
                        LoadingUtils.showLoading(context, "");
                        pageNo = 1;
                        loadAlertList();
                    }
                });
                break;
            case R.id.ll_area:
                // With no tree loaded yet, this only starts the request, and the user has to tap
                // again to open the picker.
                if (divisionList.size() == 0) {
                    ToastUtils.show("正在获取行政区划");
                    loadDivisions();
                } else {
                    showAreaPicker();
                }
                break;
            case R.id.tv_search_history:
                // The search button needs the area tree and a non-empty keyword; without them it
                // shows a toast and sends no list request.
                if (divisionList.size() == 0) {
                    ToastUtils.show("正在获取筛选条件列表，请稍后进行搜索");
                    loadDivisions();
                    return;
                }
                searchKeyword = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchKeyword)) {
                    ToastUtils.show("请输入要搜索的企业名称");
                    return;
                }
                pageNo = 1;
                loadAlertList();
                break;
            case R.id.ll_time:
                // The picker opens with the current range; the chosen dates go through formatDate
                // and then formatDay to match the string format of the fields.
                TimePickers.showDateRangePicker(context, startDate, endDate, "", new TimePickers.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date startDate, Date endDate) {
                        String mStartDate = DateUtils.formatDate(startDate);
                        // The qualified name is needed because the callback parameters shadow the
                        // startDate and endDate fields.
                        EPBHistoryAlertFragment.this.startDate = DateUtils.formatDay(mStartDate);
                        tvTimeStart.setText(EPBHistoryAlertFragment.this.startDate);
                        String mEndDate = DateUtils.formatDate(endDate);
                        EPBHistoryAlertFragment.this.endDate = DateUtils.formatDay(mEndDate);
                        tvTimeEnd.setText(EPBHistoryAlertFragment.this.endDate);
                        LoadingUtils.showLoading(context, "");
                        pageNo = 1;
                        loadAlertList();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
        }
    }

    @Override
    public void initData() {
        // Registered here so hEvent can receive events.
        EventHelper.register(this);
        // Default range runs from seven days ago to today.
        startDate = DateUtils.formatDay(DateUtils.getDateBeforeDays(7));
        endDate = DateUtils.getCurrentDate();
        tvTimeStart.setText(startDate);
        tvTimeEnd.setText(endDate);
        rcvList.setAdapter(companyAdapter = new EPBAlertCompanyListAdapter(context, companyList, true));
        // Opens the company's alert list in history mode, passing the company and the range in use
        // at the moment of the tap.
        companyAdapter.setOnItemClickListener((view, index) -> {
            //进入告警列表页
            Intent intent = new Intent(context, CompanyAlertListActivity.class);
            intent.putExtra("companyId", companyList.get(index).getCompanyId());
            intent.putExtra("isHistory", true);
            intent.putExtra("mStartDate", startDate);
            intent.putExtra("mEndDate", endDate);
            intent.putExtra("companyName", companyList.get(index).getCompanyName());
            startActivity(intent);
        });
        LoadingUtils.showLoading(context, "");
        // The first reloadData usually fetches the area tree, and the list load follows in
        // showCompanySelection.
        reloadData();
    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> productList) {

    }

    @Override
    public void showAlertCompanies(List<AlertComanyList.AlertComany> comanyList) {

    }

    @Override
    public void showCompanyAlerts(int requestCode, List<AlertMessageList.AlertMessage> alertMessageList) {
    }

    @Override
    public void showAlertsByDate(int requestCode, List<AlertMessageList.AlertMessage> alertMessageList) {
    }

    @Override
    public void showAlertPage(int requestCode, List<AlertMessageList.AlertMessage> alertMessageList) {
    }

    @Override
    public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> comanyList) {
        // Switches the loading layout back from the empty state to the list.
        loadingLayout.onShowData();
        // Pages hold up to 30 rows. For example, 30 rows keeps load-more on, while 12 rows means
        // the last page and turns it off.
        if (comanyList.size() < 30) {
            refreshlayout.setEnableLoadMore(false);
        } else {
            refreshlayout.setEnableLoadMore(true);
        }
        // Page 1 replaces the rows, while later pages append to the rows already loaded.
        if (pageNo == 1) {
            companyList.clear();
        }
        companyList.addAll(comanyList);
        companyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCompany(CompanyList.Company company) {

    }

    @Override
    public void showFlagUpdated(boolean updated) {

    }

    @Override
    public void showMessage(String msg) {
        // Shows any message from the presenter as a toast.
        ToastUtils.show(msg);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageNo > 1 && refreshlayout.isLoading()) {
            pageNo = pageNo - 1;
            // Passing false marks the load-more as failed and stops the footer indicator.
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void showMessageRes(int msg) {
        // result stays false, so the matching branch always turns load-more off.
        boolean result = false;
        // Only code 69639 is handled. On page 1 it shows the empty view; on a later page it undoes
        // the increment from onLoadMore, since no rows were added.
        if (msg == 69639) {
            refreshlayout.setEnableLoadMore(result);
            if (pageNo == 1) {
                loadingLayout.onEmpty("暂无历史警报");
            } else {
                pageNo = pageNo - 1;
                refreshlayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void hideMessage() {
        // Uses pageNo to pick which indicator to stop: the refresh header on page 1, the load-more
        // footer otherwise.
        if (pageNo == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void showReadResult(boolean result, int altertype) {

    }

    /**
     * Opens the unit picker once units are cached; otherwise it starts the request, and the user
     * has to tap again.
     */
    private void showOperateUnitPicker() {
        if (operateUnitList.isEmpty()) {
            ToastUtils.show("正在获取运维单位");
            loadOperateUnits();
            return;
        }
        operateUnitNames.clear();
        // The leading entry shifts every unit down by one, which is why selection index i maps to
        // operateUnitList element i - 1.
        operateUnitNames.add("全部运维单位");
        for (OperateUnit unit : operateUnitList) {
            operateUnitNames.add(unit.getUnitShort());
        }
        TimePickers.showSingleChoice(context, "选择运维单位", operateUnitNames, operateUnitIndex, new TimePickers.ItemSelectListener() {
            @Override
            public void onItemSelected(int index, String option) {
                operateUnitIndex = index;
                if (operateUnitIndex == 0) {
                    // Index 0 clears the unit filter to empty.
                    operateUnitId = "";
                } else {
                    operateUnitId = operateUnitList.get(operateUnitIndex - 1).getId();
                }
                tv_operate.setText(option);
                LoadingUtils.showLoading(context, "");
                pageNo = 1;
                loadAlertList();
            }
        });
    }

    @Override
    public void showCompanySelection(CompanySelection.SelectionData selectionData) {
        // Builds the picker tree in place on the list returned by selectionData, adding "全部" rows
        // at each level. A null result leaves the current tree unchanged.
        if (selectionData != null) {
            divisionList.clear();
            // A single division with maxLevel 1 locks the area filter: the selector is disabled,
            // its arrow is hidden, and its code is used directly.
            if (selectionData.getDivision().size() == 1 && selectionData.getDivision().get(0).getMaxLevel() == 1) {
                ll_area.setEnabled(false);
                tv_area.setText(selectionData.getDivision().get(0).getName());
                areaCode = selectionData.getDivision().get(0).getCode();
                iv_down1.setVisibility(View.GONE);
            }

            // The root "全部" province gets one blank city holding one blank district, so all three
            // picker columns have an entry at province 0.
            CompanySelection.SelectionData.DivisionArea divisionArea = new CompanySelection.SelectionData.DivisionArea();
            divisionArea.setName("全部");
            CompanySelection.SelectionData.DivisionArea rootCity = new CompanySelection.SelectionData.DivisionArea();
            rootCity.setName("");
            CompanySelection.SelectionData.DivisionArea rootDistrict = new CompanySelection.SelectionData.DivisionArea();
            rootDistrict.setName("");


            List<CompanySelection.SelectionData.DivisionArea> rootCities = new ArrayList<>();
            List<CompanySelection.SelectionData.DivisionArea> rootDistricts = new ArrayList<>();
            rootDistricts.add(rootDistrict);
            rootCity.setChildren(rootDistricts);
            rootCities.add(rootCity);
            divisionArea.setChildren(rootCities);
            List<CompanySelection.SelectionData.DivisionArea> divisionAreas = selectionData.getDivision();
            // Inserted at the front of the server's list, which from here on is the list that
            // divisionList points to.
            divisionAreas.add(0, divisionArea);

            // Starts at 1 to skip the root. Each real province with cities gets a leading "全部"
            // city with one blank district.
            for (int i = 1; i < divisionAreas.size(); i++) {
                if (divisionAreas.get(i).getChildren() != null) {
                    CompanySelection.SelectionData.DivisionArea allCity = new CompanySelection.SelectionData.DivisionArea();
                    allCity.setName("全部");
                    List<CompanySelection.SelectionData.DivisionArea> blankDistricts = new ArrayList<>();
                    CompanySelection.SelectionData.DivisionArea blankDistrict = new CompanySelection.SelectionData.DivisionArea();
                    blankDistrict.setName("");
                    blankDistricts.add(blankDistrict);
                    allCity.setChildren(blankDistricts);
                    divisionAreas.get(i).getChildren().add(0, allCity);
                }
            }

            // j starts at 1 to skip the "全部" city just added. For example, cities [C1(D1, D2)]
            // become [全部(""), C1(全部, D1, D2)].
            for (int i = 1; i < divisionAreas.size(); i++) {
                if (divisionAreas.get(i).getChildren() != null) {
                    for (int j = 1; j < divisionAreas.get(i).getChildren().size(); j++) {
                        if (divisionAreas.get(i).getChildren().get(j).getChildren() != null) {
                            CompanySelection.SelectionData.DivisionArea divisionAs = new CompanySelection.SelectionData.DivisionArea();
                            divisionAs.setName("全部");
                            divisionAreas.get(i).getChildren().get(j).getChildren().add(0, divisionAs);
                        }
                    }
                }
            }

            // From here, reloadData treats the tree as loaded, since its size is at least 1 and
            // above 1 once the server sent any division.
            this.divisionList = divisionAreas;
            companyStatusList.clear();
            // Status options are rebuilt only when the server sends them; otherwise the list stays
            // empty after the clear.
            if (selectionData.getCompanyStatus() != null) {
                CompanySelection.TypeDesc desc = new CompanySelection.TypeDesc();
                desc.setDesc("全部");
                desc.setType("");
                companyStatusList.add(desc);
                companyStatusList.addAll(selectionData.getCompanyStatus());
            }
            // Loads page 1 only when a real division exists beside the root; with none, it shows
            // the empty view without a request.
            if (divisionList.size() > 1) {
                loadAlertList();
            } else {
                loadingLayout.onEmpty("暂无历史警报");
            }
        }
    }
}
