/*
 * Shows a paged alert history for one company, with tabs that switch between three alert
 * categories (statuses 1–3) and a separate time-ranged list (status 4, the "ys" list). Each tab
 * change, filter pick (line, date range, duration in hours, alert type) or event from hEvent
 * resets the page counter of the active list and starts a new load. Loads go through
 * AlertPresenterImpl, and results return through the AlertContract.View2 callbacks, which fill the
 * shared lists behind the two adapters. SmartRefreshLayout drives pull-to-refresh and load-more,
 * and statusFilter chooses which list's state (pageNo or ysPageNo) each gesture and message
 * touches. Empty and failed pages step the page counters back so that paging stays in step with
 * the server's data.
 */
package com.lordevo.inspection.ui.pcm.main.alert.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.CompanyAlertListAdapter;
import com.lordevo.inspection.adapter.CompanyYSAlertListAdapter;
import com.lordevo.inspection.bean.NameAndId;
import com.lordevo.inspection.bean.AlertComanyList;
import com.lordevo.inspection.bean.AlertMessageList;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.lordevo.inspection.bean.GetAlertType;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.OperateUnit;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.pcm.company.alert_detail.AlertDetailActivity;
import com.lordevo.inspection.ui.pcm.company.select_line.SelectLineActivity;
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
 * @Description: 告警列表
 */
@Deprecated
public class CompanyHistoryAlertFragment extends BaseFragment<AlertContract.View2, AlertPresenterImpl>
        implements AlertContract.View2 {


    /**
     * Row of filters for statuses 1–3. The status 4 tab hides it and shows ll_ys_time in its
     * place.
     */
    @BindView(R.id.ll_3_select)
    LinearLayout ll_3_select;
    /**
     * Date range row of the ys list. It is visible only while statusFilter is 4.
     */
    @BindView(R.id.ll_ys_time)
    LinearLayout ll_ys_time;
    /**
     * Line selector. It is hidden together with view_line_name on the status 3 tab, where the line
     * filter is also cleared.
     */
    @BindView(R.id.ll_line_name)
    LinearLayout ll_line_name;
    @BindView(R.id.rb_status_1)
    RadioButton rb_status_1;
    @BindView(R.id.rb_status_2)
    RadioButton rb_status_2;
    /**
     * Status 4 tab. It is hidden when the fragment is opened with isFromEPB set.
     */
    @BindView(R.id.rb_status_4)
    RadioButton rb_status_4;
    /**
     * One refresh layout serves both lists. Its listener and the message callbacks route by
     * statusFilter.
     */
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rg_status)
    RadioGroup rg_status;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.rcv_list_ys)
    RecyclerView rcvListYS;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_time_start_ys)
    TextView tvTimeStartYs;
    @BindView(R.id.tv_time_end_ys)
    TextView tvTimeEndYs;
    @BindView(R.id.tv_alert_type)
    TextView tv_alert_type;
    @BindView(R.id.tv_time_duration)
    TextView tv_time_duration;
    /**
     * Container that loadingLayout is built over in initListeners, for its empty and data states.
     */
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    @BindView(R.id.view_line_name)
    View view_line_name;

    /**
     * Created in initListeners. showAlertsByDate, showCompanyAlerts and showMessageRes all call
     * it, so it has to exist before any result arrives.
     */
    DefaultLoadingLayout loadingLayout;

    /**
     * Rebuilt by showProductLines: a catch-all entry at index 0, then one config name per product
     * line in server order.
     */
    List<String> lineNames = new ArrayList<>();

    //公司id
    String companyId = "";

    //公司下lines
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    //子公司下线id
    String lineId = "";
    /**
     * 1-based page of the main list. Every filter change sets it to 1, load-more adds 1, and a
     * failed or empty page subtracts 1 again.
     */
    int pageNo = 1;

    CompanyAlertListAdapter adapter;
    /**
     * Backing list that the adapter was built on. It is changed in place and followed by a notify
     * call, so the adapter keeps seeing the same list.
     */
    List<AlertMessageList.AlertMessage> alertMessages = new ArrayList<>();

    //是否从epb中进入
    boolean fromEpb = false;

    /**
     * Date-only strings for the main list. They come from the arguments, or default to the last
     * seven days ending today.
     */
    String startDate = "";
    String endDate = "";

    private int lineIndex = 0;

    /**
     * -1 means no bound. After the picker, a single given bound is copied to the other, so start 3
     * with end -1 becomes 3 to 3.
     */
    int durationStart = -1;
    int durationEnd = -1;


    /**
     * Alert types grouped by category. Each names list below is offset by one from its types list:
     * names index i > 0 belongs to types index i - 1.
     */
    List<GetAlertType.AlertTypeValue> categoryOneTypes = new ArrayList<>();
    List<GetAlertType.AlertTypeValue> categoryTwoTypes = new ArrayList<>();
    List<GetAlertType.AlertTypeValue> categoryThreeTypes = new ArrayList<>();
    List<String> categoryOneNames = new ArrayList<>();
    List<String> categoryTwoNames = new ArrayList<>();
    List<String> categoryThreeNames = new ArrayList<>();

    /**
     * Last chosen position in each names list. It is handed back to the picker as the current
     * choice.
     */
    int categoryOneSelected = 0;
    int categoryTwoSelected = 0;
    int categoryThreeSelected = 0;

    /**
     * Category of the active tab, 1 to 3. The alert type switch routes 3 (and any other value) to
     * its default branch, and the value is also passed to the detail screen as topAlertType.
     */
    int alertCategory = 1;


    /**
     * Each category keeps its own type id and label, so moving between tabs restores that tab's
     * choice. An id of -1 stands for the catch-all entry.
     */
    int categoryOneTypeId = -1;
    String categoryOneTypeName = "全部告警类型";
    int categoryTwoTypeId = -1;
    String categoryTwoTypeName = "全部告警类型";
    int categoryThreeTypeId = -1;
    String categoryThreeTypeName = "全部告警类型";
    /**
     * Copy of the type id of the active category. Tab changes and type picks keep it in step.
     */
    int selectedTypeId = -1;

    /**
     * Adapter, date range and page counter of the status 4 list. They are kept apart from the main
     * list's state.
     */
    CompanyYSAlertListAdapter ysAdapter;
    String ysStartDate = "";
    String ysEndDate = "";
    int ysPageNo = 1;

    /**
     * Mirrors the checked radio button, 1 to 4. A value of 4 routes refresh, load-more,
     * hideMessage and showMessage to the ys state.
     */
    int statusFilter = 1;

    List<AlertMessageList.AlertMessage> ysAlertMessages = new ArrayList<>();

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_company_alert_history_list;
    }

    /**
     * Requests the alert types and then calls reloadAlerts. initViews calls it once.
     */
    private void loadAll() {
        loadAlertTypes();
        reloadAlerts();
    }

    private void loadProductLines() {
        //线
        presenter.loadProductLines(companyId);
    }

    /**
     * Company id is taken from AppContext here, not from the companyId argument, together with the
     * ys date range and ysPageNo.
     */
    private void loadYsAlerts() {
        //疑似告警数据
        presenter.loadAlertsByTime(AppContext.getInstance().getTokenInfo().getId()
                , AppContext.getInstance().getCompany().getId(), ysStartDate, ysEndDate, ysPageNo);
    }

    /**
     * Also called from the alert type picker when a category's names list is still empty.
     */
    private void loadAlertTypes() {
        //告警类型
        presenter.loadAlertTypes(AppContext.getInstance().getTokenInfo().getId());
    }

    /**
     * Each case opens a picker or screen. Only a completed choice changes state and starts a new
     * load from page 1.
     */
    @OnClick({R.id.ll_line_name, R.id.ll_time, R.id.ll_time_duration, R.id.ll_alert_type, R.id.ll_ys_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_line_name:
                //选择子分线
                Intent intent = new Intent(context, SelectLineActivity.class);
                // The 4180 below is the event code hEvent handles: it reads a NameAndId from
                // the event and applies it as the line filter.
                intent.putExtra("id", lineId);
                intent.putExtra("companyId", companyId);
                intent.putExtra("evenCode", 4180);
                startActivity(intent);
                break;
            // Picker starts from the current main range. On a selection both bounds are replaced
            // before the page is reset.
            case R.id.ll_time://选择日期
                TimePickers.showDateRangePicker(context, startDate, endDate, "", new TimePickers.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date startD, Date endD) {
                        // Each bound goes through DateUtils.format and then toDateString. The
                        // result is both shown and kept for the next load.
                        String start = DateUtils.format(startD);
                        startDate = DateUtils.toDateString(start);
                        tvTimeStart.setText(startDate);

                        String end = DateUtils.format(endD);
                        endDate = DateUtils.toDateString(end);
                        tvTimeEnd.setText(endDate);

                        //页码置为1
                        pageNo = 1;
                        reloadAlerts();
                    }

                    // Cancelling leaves the range and the list as they were.
                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_ys_time://选择疑似告警时间
                TimePickers.showDateRangePicker(context, ysStartDate, ysEndDate, DateUtils.today(), new TimePickers.DateRangeListener() {
                    @Override
                    public void onRangeSelected(Date startD, Date endD) {
                        String start = DateUtils.format(startD);
                        String end = DateUtils.format(endD);

                        ysStartDate = DateUtils.toDateString(start);
                        tvTimeStartYs.setText(ysStartDate);

                        ysEndDate = DateUtils.toDateString(end);
                        tvTimeEndYs.setText(ysEndDate);

                        // Loads triggered by a filter pick set the presenter as not cancelable.
                        // Pull and load-more set it as cancelable.
                        presenter.setCancelable(false);
                        ysPageNo = 1;
                        loadYsAlerts();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.ll_time_duration://选择告警时长
                // Duration picker takes and returns whole hours, with -1 for no bound.
                TimePickers.showTwoNumberPicker(context, durationStart, durationEnd, new TimePickers.TwoIntSelectListener() {
                    @Override
                    public void onTwoIntSelected(int start, int end) {
                        durationStart = start;
                        durationEnd = end;

                        // Both -1 shows the catch-all label. One -1 mirrors the other bound: start
                        // 2 with end -1 shows "2" hours and sets durationEnd to 2, so both bounds
                        // hold a value from then on.
                        if (durationStart == durationEnd && durationStart == -1) {
                            tv_time_duration.setText("全部告警时长");
                        } else if (durationEnd == -1) {
                            tv_time_duration.setText(durationStart + "小时");
                            durationEnd = durationStart;
                        } else if (durationStart == -1) {
                            tv_time_duration.setText(durationEnd + "小时");
                            durationStart = durationEnd;
                        } else {
                            tv_time_duration.setText(durationStart + " - " + durationEnd + "小时");
                        }

                        pageNo = 1;

                        presenter.setCancelable(false);

                        reloadAlerts();
                    }
                });
                break;
            case R.id.ll_alert_type://选择告警类型
                // Three branches of the same shape, one per alertCategory, each with its own
                // names, types and selection fields.
                switch (alertCategory) {
                    case 1:
                        // showAlertTypes always adds the catch-all entry, so an empty list means
                        // no types have been shown yet. A request goes out and the picker does not
                        // open; the user has to tap again.
                        if (categoryOneNames.size() == 0) {
                            ToastUtils.show("正在获取异常告警类型");
                            LoadingUtils.show(context, "");
                            loadAlertTypes();
                        } else {
                            TimePickers.showSingleChoice(context, "选择告警类型", categoryOneNames, categoryOneSelected, new TimePickers.ItemSelectListener() {
                                @Override
                                public void onItemSelected(int position, String name) {
                                    categoryOneSelected = position;
                                    tv_alert_type.setText(name);
                                    // Position 0 is the catch-all (id -1). Any other position
                                    // reads types at position - 1: position 2 takes
                                    // categoryOneTypes.get(1).
                                    if (position == 0) {
                                        categoryOneTypeId = -1;
                                        categoryOneTypeName = "全部告警类型";
                                    } else {
                                        categoryOneTypeName = categoryOneTypes.get(position - 1).getName();
                                        categoryOneTypeId = categoryOneTypes.get(position - 1).getType();
                                    }
                                    selectedTypeId = categoryOneTypeId;
                                    pageNo = 1;
                                    reloadAlerts();
                                }
                            });
                        }
                        break;
                    case 2:
                        if (categoryTwoNames.size() == 0) {
                            ToastUtils.show("正在获取设施告警类型");
                            LoadingUtils.show(context, "");
                            loadAlertTypes();
                        } else {
                            TimePickers.showSingleChoice(context, "选择告警类型", categoryTwoNames, categoryTwoSelected, new TimePickers.ItemSelectListener() {
                                @Override
                                public void onItemSelected(int position, String name) {
                                    categoryTwoSelected = position;
                                    tv_alert_type.setText(name);
                                    if (position == 0) {
                                        categoryTwoTypeId = -1;
                                        categoryTwoTypeName = "全部告警类型";
                                    } else {
                                        categoryTwoTypeName = categoryTwoTypes.get(position - 1).getName();
                                        categoryTwoTypeId = categoryTwoTypes.get(position - 1).getType();
                                    }
                                    selectedTypeId = categoryTwoTypeId;
                                    pageNo = 1;
                                    reloadAlerts();
                                }
                            });
                        }
                        break;
                    default:
                        // Default covers alertCategory 3. Unlike the other two branches, it also
                        // sets the presenter as not cancelable before reloading.
                        if (categoryThreeNames.size() == 0) {
                            ToastUtils.show("正在获取超标告警类型");
                            LoadingUtils.show(context, "");
                            loadAlertTypes();
                        } else {
                            TimePickers.showSingleChoice(context, "选择告警类型", categoryThreeNames, categoryThreeSelected, new TimePickers.ItemSelectListener() {
                                @Override
                                public void onItemSelected(int position, String name) {
                                    categoryThreeSelected = position;
                                    tv_alert_type.setText(name);
                                    if (position == 0) {
                                        categoryThreeTypeId = -1;
                                        categoryThreeTypeName = "全部告警类型";
                                    } else {
                                        categoryThreeTypeName = categoryThreeTypes.get(position - 1).getName();
                                        categoryThreeTypeId = categoryThreeTypes.get(position - 1).getType();
                                    }
                                    selectedTypeId = categoryThreeTypeId;
                                    pageNo = 1;
                                    presenter.setCancelable(false);
                                    reloadAlerts();
                                }
                            });
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Reads the launch arguments, fills in the default ranges, wires up the adapters and starts
     * the first load.
     */
    @Override
    public void initViews() {

        if (getArguments() != null) {
            companyId = getArguments().getString("companyId");
            fromEpb = getArguments().getBoolean("isFromEPB");

            String mStartDate = getArguments().getString("mStartDate");
            String mEndDate = getArguments().getString("mEndDate");
            // A given start date is taken together with the given end date as they are. Only a
            // missing or empty start falls back to the last seven days.
            if (!TextUtils.isEmpty(mStartDate)) {
                startDate = mStartDate;
                endDate = mEndDate;
            } else {
                startDate = DateUtils.toDateString(DateUtils.daysAgo(7));
                endDate = DateUtils.today();
            }

            // From EPB, the status 4 tab is hidden.
            if (fromEpb) {
                rb_status_4.setVisibility(View.GONE);
            }
        } else {
            startDate = DateUtils.toDateString(DateUtils.daysAgo(7));
            endDate = DateUtils.today();
        }

        tvTimeStart.setText(startDate);
        tvTimeEnd.setText(endDate);

        // Registers this fragment so that hEvent receives posted EventBeans.
        EventHelper.register(this);

        // The ys range always starts as the last seven days, whatever arguments were passed.
        ysStartDate = DateUtils.toDateString(DateUtils.daysAgo(7));
        ysEndDate = DateUtils.today();
        tvTimeStartYs.setText(ysStartDate);
        tvTimeEndYs.setText(ysEndDate);

        rcvList.setAdapter(adapter = new CompanyAlertListAdapter(context, alertMessages, fromEpb));
        // Opens the detail screen for the tapped row. The row is marked read only outside EPB and
        // only while its isRead is 0. The position is passed so showReadResult can update that
        // row.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(context, AlertDetailActivity.class);
            intent.putExtra("id", alertMessages.get(position).getId());
            intent.putExtra("type", alertMessages.get(position).getType());
            intent.putExtra("lineId", alertMessages.get(position).getLineId());
            intent.putExtra("topAlertType", alertCategory);
            intent.putExtra("isHistory", true);
            intent.putExtra("isFromEPB", fromEpb);
            intent.putExtra("endDate", alertMessages.get(position).getEndDate());
            startActivity(intent);
            if (!fromEpb) {
                if (alertMessages.get(position).getIsRead() == 0) {
                    presenter.markAlertRead(alertMessages.get(position).getId(), 2, position);
                }
            }
        });

        rcvListYS.setAdapter(ysAdapter = new CompanyYSAlertListAdapter(activity, ysAlertMessages));

        // Loading dialog shown before the first requests go out.
        LoadingUtils.show(context, "");

        loadAll();
    }

    @Override
    public void initListeners() {

        rcvList.setLayoutManager(new LinearLayoutManager(activity));
        rcvListYS.setLayoutManager(new LinearLayoutManager(activity));

        // Pull and load-more set the presenter as cancelable, then act on the list of the active
        // tab.
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.setCancelable(true);
                if (statusFilter == 4) {
                    ysPageNo = 1;
                    loadYsAlerts();
                } else {
                    pageNo = 1;
                    reloadAlerts();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.setCancelable(true);
                if (statusFilter == 4) {
                    ysPageNo++;
                    loadYsAlerts();
                } else {
                    pageNo++;
                    reloadAlerts();
                }
            }
        });

        // Built over rl_list with its error button and empty-state extras hidden. Later callbacks
        // switch it between data and empty.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(context, rl_list);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(-1);

        // Each tab sets statusFilter, swaps the visible list and filter row, and reloads from page
        // 1. Tabs 1–3 also restore their category's type id and label.
        rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_status_1:
                        statusFilter = 1;

                        ll_3_select.setVisibility(View.VISIBLE);
                        ll_ys_time.setVisibility(View.GONE);

                        rcvList.setVisibility(View.VISIBLE);
                        rcvListYS.setVisibility(View.GONE);

                        //选择一级告警
                        alertCategory = 1;
                        selectedTypeId = categoryOneTypeId;
                        tv_alert_type.setText(categoryOneTypeName);

                        pageNo = 1;

                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);

                        reloadAlerts();

                        break;
                    case R.id.rb_status_2:
                        statusFilter = 2;

                        ll_3_select.setVisibility(View.VISIBLE);
                        ll_ys_time.setVisibility(View.GONE);

                        rcvList.setVisibility(View.VISIBLE);
                        rcvListYS.setVisibility(View.GONE);

                        //选择2级告警
                        alertCategory = 2;
                        selectedTypeId = categoryTwoTypeId;
                        tv_alert_type.setText(categoryTwoTypeName);

                        pageNo = 1;

                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);

                        reloadAlerts();
                        break;
                    // Status 3 also clears the line filter (label, lineId, lineIndex) and hides
                    // the selector, so a line picked on another tab no longer applies.
                    case R.id.rb_status_3:
                        statusFilter = 3;

                        ll_3_select.setVisibility(View.VISIBLE);
                        ll_ys_time.setVisibility(View.GONE);

                        rcvList.setVisibility(View.VISIBLE);
                        rcvListYS.setVisibility(View.GONE);

                        //选择超标告警
                        alertCategory = 3;
                        selectedTypeId = categoryThreeTypeId;
                        tv_alert_type.setText(categoryThreeTypeName);

                        LoadingUtils.show(context, "");

                        pageNo = 1;

                        tvLineName.setText("全部分线");
                        lineId = "";
                        lineIndex = 0;

                        //隐藏分线
                        ll_line_name.setVisibility(View.GONE);
                        view_line_name.setVisibility(View.GONE);

                        reloadAlerts();

                        break;

                    // Status 4 keeps the main list's state untouched and loads the ys list from
                    // page 1.
                    case R.id.rb_status_4:

                        statusFilter = 4;
                        ysPageNo = 1;

                        ll_3_select.setVisibility(View.GONE);
                        ll_ys_time.setVisibility(View.VISIBLE);

                        // Clears any empty state the main list left on the shared loading layout.
                        loadingLayout.onShowData();

                        rcvList.setVisibility(View.GONE);
                        rcvListYS.setVisibility(View.VISIBLE);

                        loadYsAlerts();

                        break;
                }
            }
        });
    }


    /**
     * Bundle keys here are the same ones initViews reads back.
     */
    public static Fragment newInstance(String companyId, String mStartDate, String mEndDate, boolean fromEpb) {
        Fragment fragment = new CompanyHistoryAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        bundle.putString("mStartDate", mStartDate);
        bundle.putString("mEndDate", mEndDate);
        bundle.putBoolean("isFromEPB", fromEpb);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected AlertPresenterImpl createPresenter() {
        return new AlertPresenterImpl(context);
    }

    @Override
    public void showOperateUnits(List<OperateUnit> operateUnits) {

    }

    /**
     * Replaces the stored lines and rebuilds lineNames with the catch-all entry at index 0.
     */
    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> data) {
        productLines.clear();
        productLines.addAll(data);

        lineNames.clear();
        lineNames.add("全部分线");

        for (GetProductLineList.ProductLineData p : productLines) {
            lineNames.add(p.getConfigName());
        }

    }

    @Override
    public void showCompany(CompanyList.Company data) {

    }

    @Override
    public void showAlertPage(int pageNo, List<AlertMessageList.AlertMessage> data) {

    }

    /**
     * Updates the row only on success and only if it is not already read. The change is local,
     * followed by a notify for that position and a throttled 4103 event.
     */
    @Override
    public void showReadResult(boolean result, int position) {
        if (result) {
            if (alertMessages.get(position).getIsRead() != 1) {
                alertMessages.get(position).setIsRead(1);
                //adapter 更新已读，这里需要刷新一下
                adapter.notifyItemChanged(position);
                EventHelper.postThrottled(4103);
            }
        }
    }

    @Override
    public void showAlertCompanies(List<AlertComanyList.AlertComany> data) {

    }

    @Override
    public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> data) {

    }

    /**
     * Clears the ys list only for page 1 and appends otherwise. Load-more is always re-enabled
     * here; only showMessageRes turns it off for this list.
     */
    @Override
    public void showAlertsByDate(int page, List<AlertMessageList.AlertMessage> list) {
        loadingLayout.onShowData();

        refreshlayout.setEnableLoadMore(true);
        if (ysPageNo == 1) {
            ysAlertMessages.clear();
        }

        ysAlertMessages.addAll(list);

        ysAdapter.notifyDataSetChanged();
    }

    /**
     * Fewer than 30 rows turns load-more off: a page of 30 keeps it on, a page of 12 ends paging.
     * The fragment's pageNo, not the page argument, decides whether to clear first.
     */
    @Override
    public void showCompanyAlerts(int page, List<AlertMessageList.AlertMessage> list) {

        loadingLayout.onShowData();

        if (list.size() < 30) {
            refreshlayout.setEnableLoadMore(false);
        } else {
            refreshlayout.setEnableLoadMore(true);
        }

        if (pageNo == 1) {
            alertMessages.clear();
        }
        alertMessages.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCompanySelection(CompanySelection.SelectionData result) {

    }

    @Override
    public void showFlagUpdated(boolean result) {

    }

    /**
     * Rebuilds all six lists from scratch. Each names list starts with the catch-all entry to keep
     * the offset by one, and categories other than 1 to 3 are dropped.
     */
    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> result) {
        categoryOneTypes.clear();
        categoryTwoTypes.clear();
        categoryThreeTypes.clear();
        categoryOneNames.clear();
        categoryTwoNames.clear();
        categoryThreeNames.clear();

        categoryOneNames.add("全部告警类型");
        categoryTwoNames.add("全部告警类型");
        categoryThreeNames.add("全部告警类型");

        for (GetAlertType.AlertType alertType : result) {
            if (alertType.getCategory() == 1) {
                categoryOneTypes.addAll(alertType.getWarnTypes());
            }

            if (alertType.getCategory() == 2) {
                categoryTwoTypes.addAll(alertType.getWarnTypes());
            }

            if (alertType.getCategory() == 3) {
                categoryThreeTypes.addAll(alertType.getWarnTypes());
            }
        }

        for (GetAlertType.AlertTypeValue t : categoryOneTypes) {
            categoryOneNames.add(t.getName());
        }

        for (GetAlertType.AlertTypeValue t : categoryTwoTypes) {
            categoryTwoNames.add(t.getName());
        }

        for (GetAlertType.AlertTypeValue t : categoryThreeTypes) {
            categoryThreeNames.add(t.getName());
        }

    }

    /**
     * Ends whichever gesture is running: finishRefresh on the first page, finishLoadMore on later
     * pages.
     */
    @Override
    public void hideMessage() {
        // Which call runs depends on the page counter of the list that is showing: ysPageNo for
        // status 4, pageNo otherwise.
        if ((statusFilter == 4 ? ysPageNo : pageNo) == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
        // A failed load-more steps back the counter of the tab that is showing, so the next one
        // asks for the same page again.
        if ((statusFilter == 4 ? ysPageNo : pageNo) > 1 && refreshlayout.isLoading()) {
            if (statusFilter == 4) {
                ysPageNo--;
            } else {
                pageNo--;
            }
            // Reports the load-more as failed to the refresh layout.
            refreshlayout.finishLoadMore(false);
        }
    }

    /**
     * 69635 is handled for the main list and 69704 for the ys list. Each turns load-more off, then
     * shows the empty state on page 1 or steps back a page: an empty page 3 leaves the counter at
     * 2.
     */
    @Override
    public void showMessageRes(int msgId) {
        if (msgId == 69635) {
            //过滤掉无告警数据，避免因此而用户一直加载跳到下一页
            refreshlayout.setEnableLoadMore(false);
            if (pageNo == 1) {
                loadingLayout.onEmpty("暂无历史警报");
            } else {
                //当前页没有数据，回退上一页，避免因此而用户一直加载跳到下一页
                pageNo--;
            }
        }

        if (msgId == 69704) {
            //过滤掉无告警数据，避免因此而用户一直加载跳到下一页
            refreshlayout.setEnableLoadMore(false);
            if (ysPageNo == 1) {
                loadingLayout.onEmpty("暂无疑似警报");
            } else {
                //当前页没有数据，回退上一页，避免因此而用户一直加载跳到下一页
                ysPageNo--;
            }
        }


    }

    private void reloadAlerts() {
    }

    /**
     * Handles three event codes. Each one resets pageNo to 1 before calling reloadAlerts.
     */
    @Subscribe
    public void hEvent(EventBean event) {

        if (event.getEvent() == 4113) {
            pageNo = 1;
            reloadAlerts();
        }

        if (event.getEvent() == 4169) {
            presenter.setCancelable(true);

            // If the checked tab changes, check() runs the tab listener, which resets the type
            // filter and calls reloadAlerts on its own. The lines after it then set the range to
            // today and call reloadAlerts again.
            rg_status.check(R.id.rb_status_1);
            alertCategory = 1;

            startDate = DateUtils.today();
            endDate = DateUtils.today();

            tvTimeStart.setText(startDate);
            tvTimeEnd.setText(endDate);

            pageNo = 1;

            reloadAlerts();
        }

        if (event.getEvent() == 4180) {
            // The event's object is cast to NameAndId. Its id becomes lineId and its name becomes
            // the label.
            NameAndId data = (NameAndId) event.getObj();

            lineId = data.getId();

            tvLineName.setText(data.getName());

            pageNo = 1;

            reloadAlerts();

        }
    }
}
