/*
 * Shows a paged list of companies with alerts at one alert level, filtered by region code,
 * maintenance unit, company name keyword, declaration status and verification status, and opens a
 * company's alert list on tap. Loading starts in setupAdapter: reloadAlerts first fetches the
 * region tree if it is missing, and showCompanySelection pads that tree with 全部 entries and then
 * calls loadAlerts, whose rows arrive in showAlertCompanies. Every filter change resets pageNumber
 * to 1 before requesting, and pull-to-refresh and load-more take the same path. hideMessage,
 * showMessage and showMessageRes close the refresh state or step pageNumber back. loadingLayout is
 * created in setupListeners and used by the result callbacks, so setupListeners must run before
 * any result arrives.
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
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.util.KeyboardUtils;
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the View2 for AlertPresenterImpl; only the company-list, region, maintenance-unit and
 * message callbacks do any work here.
 */
public class EPBTodayAlertFragment extends BaseFragment<AlertContract.View2, AlertPresenterImpl> implements AlertContract.View2 {

    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.et_today_search)
    EditText etSearch;
    EPBAlertCompanyListAdapter alertAdapter;
    DefaultLoadingLayout loadingLayout;
    @BindView(R.id.rb_level1)
    RadioButton rb_level1;
    @BindView(R.id.rb_level2)
    RadioButton rb_level2;
    @BindView(R.id.tv_sb_status)
    TextView tv_sb_status;
    @BindView(R.id.tv_gjhs_status)
    TextView tv_gjhs_status;
    @BindView(R.id.tv_operate)
    TextView tv_operate;
    @BindView(R.id.iv_down1)
    ImageView iv_down1;

    /**
     * 1-based page index sent with every alert request; reset to 1 by each filter change and
     * refresh, raised by load-more, and lowered again when a load-more fails or comes back empty.
     */
    int pageNumber = 1;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.rg_level)
    RadioGroup rg_level;

    /**
     * Top level of the region tree once showCompanySelection has run, with a synthetic 全部 entry at
     * index 0, so a size of 1 means the server sent no regions and 0 means the tree has not
     * arrived yet.
     */
    List<CompanySelection.SelectionData.DivisionArea> divisionAreas = new ArrayList<>();

    /**
     * Picker columns built by showAreaPicker: level2Areas.get(i) holds the cities of
     * divisionAreas.get(i) and level3Areas.get(i).get(j) the districts of that city, with all
     * indexes parallel.
     */
    List<List<CompanySelection.SelectionData.DivisionArea>> level2Areas = new ArrayList<>();
    List<List<List<CompanySelection.SelectionData.DivisionArea>>> level3Areas = new ArrayList<>();
    List<CompanySelection.TypeDesc> companyStatusTypes = new ArrayList<>();
    /**
     * Last picked indexes, handed back to the picker as its initial selection.
     */
    int selectedProvince = 0, selectedCity = 0, selectedDistrict = 0;
    /**
     * An empty areaCode means no region filter; searchKeyword is sent trimmed.
     */
    String areaCode = "", searchKeyword = "";

    List<AlertComanyList.AlertComany> alertCompanies = new ArrayList<>();
    /**
     * Set on any edit of the search field, so an empty field after an edit can be told apart from
     * one that was always empty.
     */
    boolean searchDirty = false;
    /**
     * Set only by tEvent and used only as extras for the company alert screen; they are not sent
     * with the list request.
     */
    String startDate = "", endDate = "";
    /**
     * Sent as the string "1" or "2"; starts at 2 and is changed by the radio group and by tEvent.
     */
    private int alertLevel = 2;

    @OnClick({R.id.tv_search_today, R.id.ll_area, R.id.ll_sb_status, R.id.ll_gjhs_status, R.id.ll_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_area:
                // More than one entry means real regions exist beside the synthetic 全部; otherwise
                // the tree is requested and the picker is not shown on this tap.
                if (divisionAreas.size() > 1) {
                    showAreaPicker();
                } else {
                    ToastUtils.show("正在获取行政区划");
                    loadDivisionAreas();
                }

                break;

            case R.id.ll_sb_status:
                // The names are filled only once; index 0 is the no-filter entry.
                if (companyStatusNames.isEmpty()) {
                    companyStatusNames.add("全部企业申报状态");
                    companyStatusNames.add("未申报");
                    companyStatusNames.add("已申报");
                }
                TimePickers.showSingleChoice(mActivity, "选择企业申报状态", companyStatusNames, companyStatusIndex, new TimePickers.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int itemIndex, String itemText) {
                        companyStatusIndex = itemIndex;
                        // Shifts the picker index so 全部 becomes -1 (no filter), 未申报 0 and 已申报 1,
                        // matching the codes noted on the field.
                        companyStatusFilter = itemIndex - 1;
                        tv_sb_status.setText(itemText);
                        LoadingUtils.showLoading(mActivity, "");
                        pageNumber = 1;
                        loadAlerts();
                    }
                });
                break;
            case R.id.ll_gjhs_status:
                if (inspectionStatusNames.isEmpty()) {
                    inspectionStatusNames.add("全部告警核实状态");
                    inspectionStatusNames.add("未核实");
                    inspectionStatusNames.add("已核实");
                }
                TimePickers.showSingleChoice(mActivity, "选择告警核实状态", inspectionStatusNames, inspectionStatusIndex, new TimePickers.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int itemIndex, String itemText) {
                        inspectionStatusIndex = itemIndex;
                        // Same shift as the declaration filter: 全部 gives -1, 未核实 0 and 已核实 1.
                        inspectionStatusFilter = itemIndex - 1;
                        tv_gjhs_status.setText(itemText);
                        LoadingUtils.showLoading(mActivity, "");
                        pageNumber = 1;
                        loadAlerts();
                    }
                });
                break;

            case R.id.tv_search_today:
                // Only a tree that never arrived blocks searching; a tree holding just the 全部
                // entry still lets the search through.
                if (divisionAreas.size() == 0) {
                    ToastUtils.show("正在获取筛选条件列表，请稍后进行搜索");
                    loadDivisionAreas();
                    return;
                }
                searchKeyword = etSearch.getText().toString().trim();
                // The button rejects an empty keyword, while the keyboard search action and
                // clearing the field both reload with an empty one.
                if (TextUtils.isEmpty(searchKeyword)) {
                    ToastUtils.show("请输入要搜索的企业名称");
                    return;
                }
                pageNumber = 1;
                loadAlerts();
                break;
            case R.id.ll_operate:
                showOperateUnitPicker();
                break;

            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_epb_alert_today_list;
    }

    @Override
    protected AlertPresenterImpl createPresenter() {

        return new AlertPresenterImpl(mActivity);
    }

    private void loadOperateUnits() {
        mPresenter.loadOperateUnits();
    }

    /**
     * Opens a single-choice list of unit short names headed by 全部运维单位; if the units are not loaded
     * it requests them and returns, so the user must tap again after showOperateUnits has filled
     * the list.
     */
    private void showOperateUnitPicker() {
        if (operateUnits.isEmpty()) {
            ToastUtils.show("正在获取运维单位");
           loadOperateUnits();
            return;
        }
        // Rebuilt on each opening so the names follow operateUnits; because of the head entry,
        // picker index i maps to operateUnits index i - 1, e.g. index 2 selects
        // operateUnits.get(1).
        operateUnitNames.clear();
        operateUnitNames.add("全部运维单位");
        for (OperateUnit unit : operateUnits) {
            operateUnitNames.add(unit.getUnitShort());
        }
        TimePickers.showSingleChoice(mActivity, "选择运维单位", operateUnitNames, operateUnitIndex, new TimePickers.ItemSelectListener() {
            @Override
            public void onItemSelected(int itemIndex, String itemText) {
                operateUnitIndex = itemIndex;
                if (operateUnitIndex == 0) {
                    // An empty id means no maintenance-unit filter.
                    operateUnitId = "";
                } else {
                    operateUnitId = operateUnits.get(operateUnitIndex - 1).getId();
                }
                tv_operate.setText(itemText);
                LoadingUtils.showLoading(mActivity, "");
                pageNumber = 1;
                loadAlerts();
            }
        });
    }

    private void loadDivisionAreas() {
        // Requests the region tree and status types for the logged-in user's id; the answer comes
        // back in showCompanySelection.
        mPresenter.loadCompanySelection(AppContext.getInstance().getTokenInfo().getId());
    }

    private List<OperateUnit> operateUnits = new ArrayList<>();
    private List<String> operateUnitNames = new ArrayList<>();
    private List<String> companyStatusNames = new ArrayList<>();
    private List<String> inspectionStatusNames = new ArrayList<>();
    /**
     * Set after the first showAreaPicker call; later calls reuse level2Areas and level3Areas as
     * they are, without rebuilding them.
     */
    boolean areaLoaded = false;
    /**
     * Indexes remembered as picker preselections; in each picker index 0 is the 全部 entry.
     */
    int operateUnitIndex = 0;
    int companyStatusIndex = 0;
    int inspectionStatusIndex = 0;
    String operateUnitId = "";
    int companyStatusFilter = -1;//0:未申报，1：已申报
    int inspectionStatusFilter = -1;//0 未确认，1 已确认

    /**
     * On first use builds the city and district columns from divisionAreas, then opens the region
     * picker and turns the chosen indexes into areaCode and the tv_area label before reloading
     * page 1.
     */
    private void showAreaPicker() {
        if (!areaLoaded) {
            level2Areas.clear();
            level3Areas.clear();
            for (int i = 0; i < divisionAreas.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> laireas = new ArrayList<>();
                List<List<CompanySelection.SelectionData.DivisionArea>> prares = new ArrayList<>();

                if (divisionAreas.get(i).getChildren() != null) {
                    for (int j = 0; j < divisionAreas.get(i).getChildren().size(); j++) {
                        laireas.add(divisionAreas.get(i).getChildren().get(j));
                        List<CompanySelection.SelectionData.DivisionArea> childrenareas = new ArrayList<>();

                        // A city with no districts gets one null entry so the third column still
                        // has a row for that city.
                        if (divisionAreas.get(i).getChildren().get(j).getChildren() == null || divisionAreas.get(i).getChildren().get(j).getChildren().size() == 0) {
                            childrenareas.add(null);
                        } else {
                            childrenareas.addAll(divisionAreas.get(i).getChildren().get(j).getChildren());
                        }
                        prares.add(childrenareas);
                    }
                } else {
                    // A province without cities gets one unnamed placeholder city with an empty
                    // district list, which keeps level2Areas and level3Areas index-aligned with
                    // divisionAreas.
                    CompanySelection.SelectionData.DivisionArea distue = new CompanySelection.SelectionData.DivisionArea();
                    distue.setName("");
                    List<CompanySelection.SelectionData.DivisionArea> emptyChildrenareas = new ArrayList<>();
                    distue.setChildren(emptyChildrenareas);
                    laireas.add(distue);
                    prares.add(emptyChildrenareas);// no children for this area
                }

                level2Areas.add(laireas);
                level3Areas.add(prares);
            }
        }

        areaLoaded = true;

        TimePickers.showRegionPicker(mActivity, divisionAreas, level2Areas, level3Areas, selectedProvince, selectedCity, selectedDistrict, new TimePickers.RegionSelectListener() {
            @Override
            public void onRegionSelected(int provinceIndex, int cityIndex, int areaIndex) {
                selectedProvince = provinceIndex;
                String areaName;
                if (selectedProvince == 0) { // index 0 is the 全部 entry

                    tv_area.setText("全部区域");
                    areaCode = "";

                    // Lower indexes are reset so the next opening starts at the top.
                    selectedCity = 0;
                    selectedDistrict = 0;
                } else {

                    selectedCity = cityIndex;
                    selectedDistrict = areaIndex;

                    // Resolves to the deepest level whose name is a real region, where a 全部 or
                    // empty name defers to its parent. Example: province P, city index 0 (the
                    // inserted 全部) and district index 0 (its unnamed child) give the name and code
                    // of P; city C with district D1 at index 1 gives D1's name and code.
                    if (divisionAreas.get(provinceIndex).getChildren() != null) {
                        List<CompanySelection.SelectionData.DivisionArea> thirdChilds = divisionAreas.get(selectedProvince).getChildren().get(selectedCity).getChildren();
                        if (thirdChilds != null) {
                            areaName = divisionAreas.get(selectedProvince).getChildren().get(selectedCity).getChildren().get(selectedDistrict).getName();
                            if (!TextUtils.isEmpty(areaName)) {
                                // District 全部 stands for the whole city, unless the city is itself
                                // 全部, in which case the whole province is used.
                                if (TextUtils.equals(areaName, "全部")) {
                                    String areaNameCurr = divisionAreas.get(selectedProvince).getChildren().get(selectedCity).getName();
                                    if (!TextUtils.isEmpty(areaNameCurr)) {
                                        if (TextUtils.equals(areaNameCurr, "全部")) {
                                            areaName = divisionAreas.get(selectedProvince).getName();
                                            areaCode = divisionAreas.get(selectedProvince).getCode();


                                        } else {
                                            areaName = areaNameCurr;
                                            areaCode = divisionAreas.get(selectedProvince).getChildren().get(selectedCity).getCode();
                                        }
                                    } else {
                                        // An unnamed city defers to the province; a province named
                                        // 全部 clears the filter while areaName stays 全部.
                                        areaNameCurr = divisionAreas.get(selectedProvince).getName();
                                        if (TextUtils.equals("全部", areaNameCurr)) {
                                            areaCode = "";
                                        } else {
                                            areaName = areaNameCurr;
                                            areaCode = divisionAreas.get(selectedProvince).getCode();
                                        }
                                    }

                                } else {
                                    areaCode = divisionAreas.get(selectedProvince).getChildren().get(selectedCity).getChildren().get(selectedDistrict).getCode();
                                }
                            } else { // 第三级名称为空
                                // With an empty district name the city decides, again deferring to
                                // the province when the city is 全部 or unnamed.
                                areaName = divisionAreas.get(selectedProvince).getChildren().get(selectedCity).getName();
                                if (!TextUtils.isEmpty(areaName)) {
                                    if (!TextUtils.equals(areaName, "全部")) {
                                        areaCode = divisionAreas.get(selectedProvince).getChildren().get(selectedCity).getCode();
                                    } else {
                                        areaName = divisionAreas.get(selectedProvince).getName();
                                        areaCode = divisionAreas.get(selectedProvince).getCode();
                                    }
                                } else {
                                    areaName = divisionAreas.get(selectedProvince).getName();
                                    if (TextUtils.equals("全部", areaName)) {
                                        areaCode = "";
                                    } else {
                                        areaCode = divisionAreas.get(selectedProvince).getCode();
                                    }
                                }

                            }
                        } else { // 第三级为空

                            // A city without a district list resolves to its own name and code, or
                            // to the province's when the city is 全部.
                            areaName = divisionAreas.get(selectedProvince).getChildren().get(selectedCity).getName();
                            if (TextUtils.equals(areaName, "全部")) {
                                areaName = divisionAreas.get(selectedProvince).getName();
                                areaCode = divisionAreas.get(selectedProvince).getCode();

                            } else {
                                areaName = divisionAreas.get(selectedProvince).getChildren().get(selectedCity).getName();
                                areaCode = divisionAreas.get(selectedProvince).getChildren().get(selectedCity).getCode();
                            }
                        }

                    } else {
                        // A province whose children were null only showed a placeholder city in
                        // the picker, so the province itself becomes the filter.
                        areaName = divisionAreas.get(selectedProvince).getName();
                        areaCode = divisionAreas.get(selectedProvince).getCode();
                    }

                    tv_area.setText(areaName);
                }
                // Every pick, 全部 included, restarts from page 1.
                LoadingUtils.showLoading(mActivity, "");
                pageNumber = 1;
                loadAlerts();
            }
        });

    }


    /**
     * Not used by this screen and left empty, like the other empty View2 callbacks below.
     */
    @Override
    public void showCompany(CompanyList.Company company) {

    }

    @Override
    public void showCompanyAlerts(int count, List<AlertMessageList.AlertMessage> alerts) {

    }

    /**
     * Requests the current page with all filters; the status filters stay -1 when unset. Results
     * come back through showAlertCompanies or the message callbacks.
     */
    private void loadAlerts() {

        mPresenter.loadAlertCompanies(AppContext.getInstance().getTokenInfo().getId(), pageNumber, areaCode, alertLevel + "", operateUnitId, searchKeyword, companyStatusFilter, inspectionStatusFilter);

    }

    /**
     * Sends the alert request only when real regions are loaded; otherwise it asks for the region
     * tree, and showCompanySelection issues the alert request once the tree arrives. Maintenance
     * units are fetched as well while that list is still empty.
     */
    private void reloadAlerts() {
        if (divisionAreas.size() > 1) {
            loadAlerts();
        } else {
            loadDivisionAreas();
        }
        if (operateUnits.isEmpty()) {
            loadOperateUnits();
        }
    }

    /**
     * A null answer leaves the list empty, so the next tap on the unit filter requests the units
     * again.
     */
    @Override
    public void showOperateUnits(List<OperateUnit> units) {
        operateUnits.clear();
        if (units != null) {
            operateUnits.addAll(units);
        }
    }

    @Override
    public void showAlertPage(int alertCount, List<AlertMessageList.AlertMessage> alerts) {

    }

    @Override
    public void showAlertsByDate(int alertCount, List<AlertMessageList.AlertMessage> alerts) {

    }


    /**
     * Replaces the rows on page 1 and appends on later pages; a page shorter than 30 rows is taken
     * as the last one. Example: page 1 returns 30 rows so load-more stays on; page 2 returns 12,
     * giving 42 rows and load-more off.
     */
    @Override
    public void showAlertCompanies(List<AlertComanyList.AlertComany> companies) {
        // Switches loadingLayout from its empty or loading state back to the list.
        loadingLayout.onShowData();

        if (companies.size() < 30) {
            //has no more
            refreshlayout.setEnableLoadMore(false);
        } else {
            //has more
            refreshlayout.setEnableLoadMore(true);
        }
        if (pageNumber == 1) {
            alertCompanies.clear();
        }
        alertCompanies.addAll(companies);
        alertAdapter.notifyDataSetChanged();

    }

    @Override
    public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> companies) {

    }


    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> data) {

    }

    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> types) {

    }

    /**
     * Registers for events, binds the adapter to alertCompanies and triggers the first load; the
     * adapter shares that list, so rows changed in showAlertCompanies appear after
     * notifyDataSetChanged.
     */
    @Override
    public void setupAdapter() {

        EventHelper.register(this);
        alertAdapter = new EPBAlertCompanyListAdapter(mActivity, alertCompanies);
        rcvList.setAdapter(alertAdapter);
        alertAdapter.setOnItemClickListener((view, position) -> {

            Intent newCompanyList = new Intent(mActivity, CompanyAlertListActivity.class);
            newCompanyList.putExtra("companyId", alertCompanies.get(position).getCompanyId());
            newCompanyList.putExtra("companyName", alertCompanies.get(position).getCompanyName());
            // Dates are passed only when tEvent has set them; otherwise the opened screen gets no
            // date extras.
            if (!TextUtils.isEmpty(startDate)) {
                newCompanyList.putExtra("mStartDate", startDate);
                newCompanyList.putExtra("mEndDate", endDate);
            }

            startActivity(newCompanyList);
        });

        LoadingUtils.showLoading(mActivity, "");
        reloadAlerts();
    }


    /**
     * Events 4162 and 4163 set or clear today's date range for item clicks without reloading; 4199
     * and 4198 switch to alert level 2 or 1 and reload page 1. Checking a different radio button
     * also fires the group's listener, which runs the same reset and reload.
     */
    @Subscribe
    public void tEvent(EventBean eventBean) {

        if (eventBean.getEvent() == 4162) {
            startDate = DateUtils.getTodayDate();
            endDate = startDate;
        }
        if (eventBean.getEvent() == 4163) {
            startDate = "";
            endDate = "";
        }
        if (eventBean.getEvent() == 4199) {
            alertLevel = 2;
            rg_level.check(R.id.rb_level2);
            pageNumber = 1;
            mPresenter.setCancelable(false);
            reloadAlerts();
        }

        if (eventBean.getEvent() == 4198) {
            alertLevel = 1;
            rg_level.check(R.id.rb_level1);
            pageNumber = 1;
            mPresenter.setCancelable(false);
            reloadAlerts();
        }
    }


    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageNumber > 1 && refreshlayout.isLoading()) {
            pageNumber--;
            // Ends the load-more state as unsuccessful.
            refreshlayout.finishLoadMore(false);
        }
    }

    /**
     * Builds divisionAreas from the server tree by inserting 全部 entries at each level, so index 0
     * in every column means the parent as a whole, then loads alerts if any real region exists.
     */
    @Override
    public void showCompanySelection(CompanySelection.SelectionData selectionData) {


        if (selectionData != null) {
            divisionAreas.clear();
            // A single first-level region with max level 1 fixes the filter to that region: the
            // area control is disabled, its arrow hidden, and areaCode keeps that code for later
            // requests.
            if (selectionData.getDivision().size() == 1 && selectionData.getDivision().get(0).getMaxLevel() == 1) {
                ll_area.setEnabled(false);
                tv_area.setText(selectionData.getDivision().get(0).getName());
                areaCode = selectionData.getDivision().get(0).getCode();
                iv_down1.setVisibility(View.INVISIBLE);
            }
            // Synthetic top entry whose city and district columns each hold one unnamed row, so
            // the picker has rows to show under 全部.
            CompanySelection.SelectionData.DivisionArea allAreas = new CompanySelection.SelectionData.DivisionArea();
            allAreas.setName("全部");


            CompanySelection.SelectionData.DivisionArea thirdLevelAll = new CompanySelection.SelectionData.DivisionArea();
            thirdLevelAll.setName("");


            CompanySelection.SelectionData.DivisionArea secondLevelAll = new CompanySelection.SelectionData.DivisionArea();
            secondLevelAll.setName("");

            List<CompanySelection.SelectionData.DivisionArea> allSecondLevelAreas = new ArrayList<>();
            List<CompanySelection.SelectionData.DivisionArea> allThirdLevelAreas = new ArrayList<>();
            allThirdLevelAreas.add(secondLevelAll);
            thirdLevelAll.setChildren(allThirdLevelAreas);
            allSecondLevelAreas.add(thirdLevelAll);
            allAreas.setChildren(allSecondLevelAreas);

            List<CompanySelection.SelectionData.DivisionArea> firstLevels = selectionData.getDivision();
            // Inserts into the list from the response itself; both loops below start at 1 to skip
            // this entry.
            firstLevels.add(0, allAreas);
            //add ALL for second level
            for (int i = 1; i < firstLevels.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> secondLast = firstLevels.get(i).getChildren();
                if (secondLast != null) {

                    // Each province with cities gets a 全部 city holding one unnamed district.
                    CompanySelection.SelectionData.DivisionArea secondLevelPerson = new CompanySelection.SelectionData.DivisionArea();
                    secondLevelPerson.setName("全部");
                    List<CompanySelection.SelectionData.DivisionArea> persons = new ArrayList<>();
                    CompanySelection.SelectionData.DivisionArea thirdPerson = new CompanySelection.SelectionData.DivisionArea();
                    thirdPerson.setName("");
                    persons.add(thirdPerson);
                    secondLevelPerson.setChildren(persons);
                    secondLast.add(0, secondLevelPerson);
                }

            }

            // add all for third level
            for (int i = 1; i < firstLevels.size(); i++) {
                List<CompanySelection.SelectionData.DivisionArea> secondLast = firstLevels.get(i).getChildren();
                if (secondLast != null) {
                    // Starts at 1 to skip the 全部 city added above; each city with districts gets a
                    // 全部 district at index 0.
                    for (int k = 1; k < secondLast.size(); k++) {
                        List<CompanySelection.SelectionData.DivisionArea> thirdLast = firstLevels.get(i).getChildren().get(k).getChildren();
                        if (thirdLast != null) {
                            CompanySelection.SelectionData.DivisionArea thirdLevel = new CompanySelection.SelectionData.DivisionArea();
                            thirdLevel.setName("全部");
                            thirdLast.add(0, thirdLevel);
                        }
                    }
                }


            }

            divisionAreas = firstLevels;
            companyStatusTypes.clear();

            // A 全部 entry with an empty type goes first, and only when the server sent any status
            // types.
            if (selectionData.getCompanyStatus() != null) {
                CompanySelection.TypeDesc allTypes = new CompanySelection.TypeDesc();
                allTypes.setDesc("全部");
                allTypes.setType("");
                companyStatusTypes.add(allTypes);
                companyStatusTypes.addAll(selectionData.getCompanyStatus());
            }

            // Size 1 means only the synthetic entry exists, so the empty view is shown instead of
            // a request.
            if (divisionAreas.size() > 1) {
                loadAlerts();
            } else {
                loadingLayout.onEmpty("暂无实时警报");
            }
        }
    }

    @Override
    public void showReadResult(boolean ok, int resCode) {

    }

    @Override
    public void showFlagUpdated(boolean success) {

    }


    @Override
    public void showMessageRes(int msgResId) {

        // Code 69639 is handled as no further rows: load-more is turned off, page 1 shows the
        // empty view, and a later page steps pageNumber back so a retry asks for the same page.
        if (msgResId == 69639) {
            refreshlayout.setEnableLoadMore(false);
            if (pageNumber == 1) {
                loadingLayout.onEmpty("暂无实时警报");
            } else {
                pageNumber--;
                refreshlayout.setEnableLoadMore(false);
            }

        }
    }

    /**
     * Ends whichever gesture is running, judged by pageNumber: page 1 is a refresh or filter
     * reload, any higher page a load-more.
     */
    @Override
    public void hideMessage() {
        if (pageNumber == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    /**
     * Wires the refresh, search and level controls and creates loadingLayout over the list; the
     * result callbacks use loadingLayout, so this must run before them.
     */
    @Override
    public void setupListeners() {


        rcvList.setLayoutManager(new LinearLayoutManager(mContext));
        //refresh
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber = 1;

                // Pull gestures pass true to setCancelable, while level changes pass false.
                mPresenter.setCancelable(true);
                reloadAlerts();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; showMessage and showMessageRes step it back if the
                // page fails or comes back empty.
                pageNumber += 1;

                mPresenter.setCancelable(true);
                reloadAlerts();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchDirty = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field drops the keyword and reloads page 1; the flag is reset so
                // later empty callbacks do not reload again.
                if (TextUtils.isEmpty(s.toString()) && searchDirty) {
                    searchKeyword = "";
                    pageNumber = 1;
                    reloadAlerts();
                    searchDirty = false;
                }
            }
        });

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Unlike the search button, this path accepts an empty keyword and does not require
            // the region tree, since reloadAlerts loads the tree first if it is missing.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etSearch);

                searchKeyword = etSearch.getText().toString().trim();
                pageNumber = 1;
                reloadAlerts();
                return true;
            }
            return false;
        });

        // Wraps the list in a loading layout with the no-search-data icon and no retry button;
        // showAlertCompanies, showCompanySelection and showMessageRes switch its state.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(mActivity, rcvList);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        loadingLayout.replaceEmptyIcon(R.mipmap.ic_no_search_data);
        loadingLayout.replaceEmptyBg(-1);
        rg_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each level change resets to page 1 and reloads with the new level; tEvent runs
                // the same steps.
                switch (checkedId) {
                    case R.id.rb_level1:
                        pageNumber = 1;
                        alertLevel = 1;
                        mPresenter.setCancelable(false);
                        reloadAlerts();
                        break;
                    case R.id.rb_level2:
                        pageNumber = 1;
                        alertLevel = 2;
                        mPresenter.setCancelable(false);
                        reloadAlerts();
                        break;
                }

            }
        });

    }
}
