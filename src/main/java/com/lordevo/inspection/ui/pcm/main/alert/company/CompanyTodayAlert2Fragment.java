/*
 * Shows one company's alerts in a paged, pull-to-refresh list and keeps it in step with filters
 * for status tab, alert level, line and handling state. Every filter change, refresh, EventBus
 * event or picker choice updates the shared fields (status, level, lineId, stateFilter, page) and
 * then calls loadAlerts, which sends all of them to the presenter. The presenter answers through
 * the View2 callbacks, chiefly showAlertPage, showMessage and showMessageRes. initData uses the
 * bound list and radio groups, builds the adapter and starts the first load through
 * restoreStatusFilter. Opening an unread alert also asks the presenter to mark it read, and
 * showReadResult later updates that row.
 */
package com.lordevo.inspection.ui.pcm.main.alert.company;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.CompanyAlertListAdapter;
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
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CompanyTodayAlert2Fragment extends BaseFragment<AlertContract.View2, AlertPresenterImpl> implements AlertContract.View2 {

    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_line_name)
    TextView tvLineName;
    @BindView(R.id.tv_state)
    TextView tv_state;
    /**
     * 一级或者二级（公司）
     */
    @BindView(R.id.rg_level)
    RadioGroup rg_level;
    @BindView(R.id.rb_level1)
    RadioButton rb_level1;
    @BindView(R.id.rb_level2)
    RadioButton rb_level2;


    @BindView(R.id.rg_status)
    RadioGroup rg_status;
    @BindView(R.id.rb_status_1)
    RadioButton rb_status_1;
    @BindView(R.id.rb_status_2)
    RadioButton rb_status_2;
    @BindView(R.id.rb_status_3)
    RadioButton rb_status_3;
    @BindView(R.id.ll_line_name)
    LinearLayout ll_line_name;
    @BindView(R.id.ll_3_select)
    LinearLayout ll_3_select;
    @BindView(R.id.view_line_name)
    View view_line_name;




    DefaultLoadingLayout loadingLayout;
    String companyId;
    CompanyAlertListAdapter adapter;


    /**
     * Picker labels: entry 0 is the all-lines label and entry i is productLines[i-1], as built by
     * showProductLines.
     */
    List<String> lineNames = new ArrayList<>();
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
    /**
     * An empty string means no line filter.
     */
    String lineId = "";
    /**
     * 1-based page sent with each request; it is set to 1 to replace the list and raised by one to
     * append to it.
     */
    int page = 1;
    List<AlertMessageList.AlertMessage> alerts = new ArrayList<>();
    /**
     * Set from the isFromEPB argument and handed to the adapter and the detail screen; while true,
     * a click never sends markAlertRead.
     */
    boolean isFromEpb=false;//h5
    /**
     * Last total given to showAlertPage, which also posts it with event 4103.
     */
    int total=0;

    /**
     * Position in lineNames that showLinePicker preselects; 0 is the all-lines entry, so it goes
     * back to 0 whenever the line filter is cleared.
     */
    private int lineIndex = 0;
    /**
     * Alerts waiting for a markAlertRead answer, keyed by the adapter position sent with the
     * request; showReadResult takes each entry out again whether or not the call succeeded.
     */
    private final SparseArray<AlertMessageList.AlertMessage> pendingReads = new SparseArray<>();



    /**
     * Handles app-wide EventBus events, and each branch sets page to 1 so the reload replaces the
     * list. The 4145 and 4144 branches pick the realtime or read tab, then reset the company type
     * to -1 so restoreStatusFilter does not apply it again later.
     */
    @Subscribe
    public void hEvent(EventBean event) {
        if (event.getEvent() == 4128||event.getEvent() == 4148) {
            presenter.setRefreshing(true);
            page=1;
            loadAlerts();
        }else if (event.getEvent()== 4145){//实时
            presenter.setRefreshing(true);
            rg_status.check(R.id.rb_status_1);
            status=1;
            page=1;
            loadAlerts();
            AppContext.getInstance().setCompanyType(-1);
        }else if (event.getEvent()== 4144){//已读
            LogUtils.d("COMPANY_HOME_CLICK_ERR_CHILD_YD_CHILD");
            presenter.setRefreshing(true);
            rg_status.check(R.id.rb_status_2);
            status=2;
            page=1;
            loadAlerts();
            AppContext.getInstance().setCompanyType(-1);
        } else if (event.getEvent()== 4179) {//存在id
            // 4179 is the code handed to SelectLineActivity as evenCode; the payload is cast
            // without a check, so it must be a NameAndId.
            NameAndId selectIdAndName = (NameAndId) event.getObj();
            lineId = selectIdAndName.getId();
            tvLineName.setText(selectIdAndName.getName());
            page = 1;
            loadAlerts();
        }else if (event.getEvent()== 4200) {
            presenter.setRefreshing(false);
            page=1;
            loadAlerts();
        }



    }


    /**
     * 首页指定了报警类型时切换到对应状态，然后加载数据
     */
    private  void  restoreStatusFilter(){
        // -1 means no tab was requested; 1 selects realtime and 2 selects read, while any other
        // value leaves status unchanged. Resetting to -1 makes a request apply only once.
        if (AppContext.getInstance().getCompanyType()!=-1){
            if (AppContext.getInstance().getCompanyType()==1){
                rg_status.check(R.id.rb_status_1);
                status=1;
            }
            if (AppContext.getInstance().getCompanyType()==2){
                rg_status.check(R.id.rb_status_2);
                status=2;
            }
            AppContext.getInstance().setCompanyType(-1);
        }
        // Line names are requested again each time so the picker matches this company; the answers
        // arrive in showProductLines and showAlertPage.
        loadProductLines();
        loadAlerts();
    }





    /*load  data start ************************************************/
    private void loadCompanyDetail() {
        // Sends the same request as loadProductLines; the reply arrives in showProductLines.
        presenter.loadProductLines(companyId);
    }

    private void showLinePicker() {
        TimePickers.showSingleChoice(activity, "选择治理线", lineNames, lineIndex, new TimePickers.ItemSelectListener() {
            @Override
            public void onItemSelected(int index, String data) {
                lineIndex = index;
                tvLineName.setText(data);
                // Index 0 is the all-lines entry, so the other indexes are shifted by one: picking
                // index 2 uses productLines.get(1).
                if (index == 0) {
                    lineId = "";
                } else {
                    lineId = productLines.get(index - 1).getConfigId();
                }
                LoadingUtils.show(activity, "");
                page=1;
                loadAlerts();
            }
        });
    }

    /**
     * 显示有公司产生的报警
     */
    private void loadAlerts() {
        //第二个参数是状态 需要判断按钮得到
        presenter.loadCompanyAlerts(AppContext.getInstance().getTokenInfo().getId(), status, stateFilter, level, lineId, page, companyId);
    }

    /**
     * The reply arrives in showProductLines, which rebuilds lineNames.
     */
    private void loadProductLines() {
        presenter.loadProductLines(companyId);
    }
    /*load  data end ************************************************/




    /*listener start ************************************************/
    @OnClick({R.id.ll_line_name,R.id.ll_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_line_name://选择治理线
                // Opens the line screen with the current lineId and event code 4179; the chosen
                // line comes back through hEvent, not through an activity result.
                Intent intent = new Intent(activity, SelectLineActivity.class);
                intent.putExtra("id", lineId);
                intent.putExtra("companyId", companyId);
                intent.putExtra("evenCode", 4179);
                this.startActivity(intent);
                break;
            case R.id.ll_state://选择状态
                // stateNames is built here only while it is empty, and its length depends on
                // level: five labels for level 2, four for level 1.
                if (stateNames.isEmpty()) {
                    stateNames.add("全部状态");
                    if (level==2){
                        stateNames.add("未申报");
                        stateNames.add("已申报");
                        stateNames.add("已反馈");
                        stateNames.add("已行政处理");
                    }
                    if (level==1){
                        stateNames.add("未申报");
                        stateNames.add("已申报");
                        stateNames.add("已反馈");
                    }
                }
                // Clamps an index left over from a longer list: index 4 chosen under level 2 is
                // out of range for the four level-1 labels, so the filter falls back to 0, all
                // states.
                if (stateIndex>=stateNames.size()){
                    stateIndex=0;
                    tv_state.setText("全部状态");
                    stateFilter=0;
                }
                TimePickers.showSingleChoice(activity, "选择状态", stateNames, stateIndex, new TimePickers.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int index, String data) {
                        stateIndex = index;
                        tv_state.setText(data);
                        // The picker index is sent directly as the state filter, so 0 means every
                        // state.
                        stateFilter=stateIndex;
                        page = 1;
                        presenter.setRefreshing(false);
                        loadAlerts();
                    }
                });
                break;
        }
    }

    /*listener end ************************************************/

    @Override
    public void initData() {
        // Arguments come from newInstance; without them companyId stays null and isFromEpb stays
        // false.
        if (getArguments() != null) {
            companyId = getArguments().getString("companyId");
            isFromEpb = getArguments().getBoolean("isFromEPB");
        }
        // Registers this fragment so hEvent receives events.
        EventHelper.register(this);

        // The adapter holds the same alerts list that showAlertPage fills in place, so later
        // changes need only notify calls.
        rcvList.setAdapter(adapter = new CompanyAlertListAdapter(activity, alerts,isFromEpb));
        // Opens the detail screen, passing the current tab as topAlertType along with the EPB flag
        // and level.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(activity, AlertDetailActivity.class);
            intent.putExtra("id", alerts.get(position).getId());
            intent.putExtra("type", alerts.get(position).getType());
            intent.putExtra("lineId", alerts.get(position).getLineId());
            intent.putExtra("topAlertType",status);//1实时 2已读
            intent.putExtra("isFromEPB",isFromEpb);//h5
            intent.putExtra("level",level);//传递报警等级
            startActivity(intent);
            // Only rows still unread send markAlertRead. The position goes with it so showReadResult
            // can update that row.
            if (!isFromEpb && alerts.get(position).getIsRead()==0){//h5直接查看 也是已读 禁用掉
                // The alert object is stored along with its position so that showReadResult can
                // find the row's current place even if the list has changed.
                pendingReads.put(position, alerts.get(position));
                presenter.markAlertRead(alerts.get(position).getId(), 1, position);
            }

        });
        // The loading dialog is shown before the first request; restoreStatusFilter then applies
        // any requested tab and loads lines and alerts.
        LoadingUtils.show(activity, "");
        ///加载列表
        restoreStatusFilter();
    }

    @Override
    public void initView() {
        rcvList.setLayoutManager(new LinearLayoutManager(context));
        refreshlayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                presenter.setRefreshing(true);
                page = 1;
                loadAlerts();
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                // Load-more asks for the next page; showMessage and showMessageRes step page back
                // when that request fails or comes back empty.
                presenter.setRefreshing(true);
                page += 1;
                loadAlerts();
            }
        });
        // Wraps rcvList so that the empty state from showMessageRes and the data state from
        // showAlertPage replace each other.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(activity, rcvList);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();
        loadingLayout.replaceEmptyBg(Color.WHITE);
        rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab resets page to 1 before loading; unlike the other two, the read tab
                // shows no loading dialog.
                switch (checkedId) {
                    case R.id.rb_status_1:// 最新
                        status = 1;
                        LoadingUtils.show(activity, "");
                        page = 1;
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        loadAlerts();
                        break;
                    case R.id.rb_status_2://已读
                        status = 2;
                        page = 1;
                        ll_line_name.setVisibility(View.VISIBLE);
                        view_line_name.setVisibility(View.VISIBLE);
                        loadAlerts();
                        break;
                    // The processed tab clears the line filter, resets the picker position and
                    // hides the line selector.
                    case R.id.rb_status_3:
                        status = 3;
                        LoadingUtils.show(activity, "");
                        page = 1;
                        tvLineName.setText("全部分线");
                        lineId = "";
                        lineIndex = 0;
                        ll_line_name.setVisibility(View.GONE);
                        view_line_name.setVisibility(View.GONE);
                        loadAlerts();
                        break;
                }
            }
        });
        rg_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching level rebuilds stateNames (four labels for level 1, five for level 2)
                // and clamps stateIndex the same way onViewClicked does; restoreStatusFilter then
                // reloads lines and alerts from page 1.
                switch (checkedId){
                    case R.id.rb_level1:
                        page=1;
                        level=1;
                        stateNames.clear();
                        //状态
                        if (stateNames.isEmpty()) {
                            stateNames.add("全部状态");
                            stateNames.add("未申报");
                            stateNames.add("已申报");
                            stateNames.add("已反馈");
                        }
                        if (stateIndex>=stateNames.size()){
                            stateIndex=0;
                            tv_state.setText("全部状态");
                            stateFilter=0;
                        }
                        presenter.setRefreshing(false);
                        restoreStatusFilter();

                        break;
                    case R.id.rb_level2:
                        page=1;
                        level=2;
                        stateNames.clear();
                        //状态
                        if (stateNames.isEmpty()) {
                            stateNames.add("全部状态");
                            stateNames.add("未申报");
                            stateNames.add("已申报");
                            stateNames.add("已反馈");
                            stateNames.add("已行政处理");
                        }
                        if (stateIndex>=stateNames.size()){
                            stateIndex=0;
                            tv_state.setText("全部状态");
                            stateFilter=0;
                        }
                        presenter.setRefreshing(false);
                        restoreStatusFilter();

                        break;
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_company_alert_today_list2;
    }

    @Override
    protected AlertPresenterImpl createPresenter() {
        // The presenter is built with the host activity.
        return new AlertPresenterImpl(activity);
    }

    /**
     * These argument keys must match the ones initData reads.
     */
    public static Fragment newInstance(String companyId,boolean isFromEPB) {
        Fragment fragment = new CompanyTodayAlert2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        bundle.putBoolean("isFromEPB", isFromEPB);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*iml 返回数据 start ************************************************/
    @Override
    public void hideMessage() {
        // page tells which gesture is still open: at 1 it ends a refresh, above 1 it ends a
        // load-more.
        if (page == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void showProductLines(List<GetProductLineList.ProductLineData> products) {
        // Both lists are replaced together, so lineNames stays one entry longer than productLines,
        // with the all-lines label first.
        productLines.clear();
        productLines.addAll(products);
        lineNames.clear();
        lineNames.add("全部分线");
        for (GetProductLineList.ProductLineData d : productLines) {
            lineNames.add(d.getConfigName());
        }
    }

    @Override
    public void showOperateUnits(List<OperateUnit> operateUnits) {

    }

    @Override
    public void showAlertTypes(List<GetAlertType.AlertType> types) {

    }

    @Override
    public void showAlertCompanies(List<AlertComanyList.AlertComany> companys) {

    }


    @Override
    public void showAlertPage(int total, List<AlertMessageList.AlertMessage> alerts) {
        this.total=total;
        // Publishes the new total on event 4103 to other subscribers.
        EventHelper.postEvent(4103,this.total);
        loadingLayout.onShowData();
        // Load-more stays on only after a full page: 30 rows enable it and 12 rows disable it,
        // because a short page is taken as the last one.
        refreshlayout.setEnableLoadMore(alerts.size()==30);
        // The parameter shadows the field: this.alerts is the adapter's list, which page 1
        // replaces and later pages extend.
        if (page == 1) {
            this.alerts.clear();
        }
        this.alerts.addAll(alerts);
        LogUtils.d("--mList.size=" + this.alerts.size());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showReadResult(boolean isSuccess, int index) {
        // The entry is removed before the success check, so each pending entry is used at most
        // once.
        AlertMessageList.AlertMessage alert = pendingReads.get(index);
        pendingReads.remove(index);
        // Marks the row only when the call succeeded, an entry was stored and the alert is not
        // read already.
        if (isSuccess && alert != null && alert.getIsRead() != 1) {
            alert.setIsRead(1);
            // Looks the row up by object, because a refresh may have moved or dropped it since the
            // click; -1 means it is no longer shown.
            int row = alerts.indexOf(alert);
            if (row >= 0) {
                adapter.notifyItemChanged(row);
            }
            // Posts 4103 with no payload through the throttled helper.
            EventHelper.postThrottled(4103);
            //更新title上的数据
        }
    }

    @Override
    public void showCompany(CompanyList.Company company) {

    }

    @Override
    public void showCompanySelection(CompanySelection.SelectionData data) {

    }

    @Override
    public void showCompanyAlerts(int total, List<AlertMessageList.AlertMessage> alerts) {

    }

    @Override
    public void showAlertsByDate(int total, List<AlertMessageList.AlertMessage> alerts) {
    }

    @Override
    public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> companys) {

    }

    //显示更新结果
    @Override
    public void showFlagUpdated(boolean isUpdated) {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (page > 1 && refreshlayout.isLoading()) {
            page--;
            refreshlayout.finishLoadMore(false);
        }
    }

    @Override
    public void showMessageRes(int msgRes) {
        // For message 69635, load-more is turned off; on page 1 the empty state is shown, and
        // otherwise page steps back to the last page that had rows.
        if (msgRes == 69635) {
            refreshlayout.setEnableLoadMore(false);
            if (page == 1) {
                loadingLayout.onEmpty("暂无实时警报");
            } else {
                page--;
            }
        }
    }/*iml 返回数据 end ************************************************/



    /*other  start ************************************************/
    List<String> stateNames = new ArrayList<>();
    int stateIndex = 0;
    int status=1;//1实时 2已读 3 已处理
    int stateFilter=0;//0全部，其余为状态列表中的下标
    /**
     * Starts at 2, so the state picker first offers five labels.
     */
    private int level=2;//1一级 2二级


}
