/*
 * Shows one company's alerts for one of three alert categories picked on a radio group, narrowed
 * by product line, alert type and alert-hour range, with pull-to-refresh and paged load-more.
 * Pickers, the category tabs and event-bus events change the shared filter fields and pageNum,
 * then call reloadAlertList. The presenter answers through the AlertContract.View2 callbacks,
 * which fill the list, the picker choices and the read marks. pageNum is shared by every path: 1
 * means the next result replaces the list, higher values append to it, and the failure callbacks
 * step it back. Tapping an unread alert opens its detail and, outside EPB mode, asks the presenter
 * to mark it read, keeping the alert in pendingReads until the answer arrives.
 */
package com.lordevo.inspection.ui.pcm.main.alert.company;

import android.content.Intent;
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

/**
 * Registers itself on the event bus in initData so hEvent receives line picks and refresh
 * requests; build it through newInstance so companyId and the EPB flag are present in its
 * arguments.
 */
@Deprecated
public class CompanyTodayAlertFragment extends BaseFragment<AlertContract.View2, AlertPresenterImpl>
    implements
      AlertContract.View2 {

  @BindView(R.id.view_line_name)
  View view_line_name;

  @BindView(R.id.ll_line_name)
  LinearLayout ll_line_name;

  @BindView(R.id.tv_line_name)
  TextView tvLineName;

  @BindView(R.id.rcv_list)
  RecyclerView rcvList;

  @BindView(R.id.refreshlayout)
  SmartRefreshLayout refreshlayout;

  @BindView(R.id.rg_status)
  RadioGroup rg_status;

  @BindView(R.id.rb_status_1)
  RadioButton rb_status_1;
  @BindView(R.id.rb_status_2)
  RadioButton rb_status_2;
  @BindView(R.id.rb_status_3)
  RadioButton rb_status_3;

  @BindView(R.id.ll_3_select)
  LinearLayout ll_3_select;

  @BindView(R.id.tv_time_duration)
  TextView tv_time_duration;

  @BindView(R.id.tv_alert_type)
  TextView tv_alert_type;

  DefaultLoadingLayout loadingLayout;

  CompanyAlertListAdapter adapter;

  /**
   * Picker labels for lines: index 0 is the all-lines label added in showProductLines, so label i
   * matches productLines entry i - 1.
   */
  List<String> lineNames = new ArrayList<>();
  List<GetProductLineList.ProductLineData> productLines = new ArrayList<>();
  /**
   * An empty string means no line filter; picking position 0 or switching to the third tab puts it
   * back to empty.
   */
  String lineId = "";
  String companyId;

  /**
   * Page to request next; onRefresh and every filter change reset it to 1, and onLoadMore raises
   * it by one.
   */
  int pageNum = 1;
  List<AlertMessageList.AlertMessage> alertList = new ArrayList<>();
  /**
   * When true, tapping an alert opens the detail without marking it read, and the flag is passed
   * on to the adapter and the detail screen.
   */
  boolean fromEpb = false;
  /**
   * Total reported by the last showAlertPage, posted with event 4103.
   */
  int totalCount = 0;
  private int selectedLineIndex = 0;
  /**
   * Alerts waiting for a read result, keyed by the list position they had when tapped, so
   * showReadResult can find the alert object even if the list has changed since.
   */
  private final SparseArray<AlertMessageList.AlertMessage> pendingReads = new SparseArray<>();

  /**
   * -1 on either bound means that bound is open; both -1 means no hour filter.
   */
  int startHour = -1;
  int endHour = -1;

  /**
   * Alert type values for categories 1, 2 and 3, filled in showAlertTypes.
   */
  List<GetAlertType.AlertTypeValue> levelOneTypes = new ArrayList<>();
  List<GetAlertType.AlertTypeValue> levelTwoTypes = new ArrayList<>();
  List<GetAlertType.AlertTypeValue> levelThreeTypes = new ArrayList<>();
  /**
   * Picker labels for the three categories, each with the all-types label at index 0, so each is
   * one longer than its type list once loaded; an empty list means types have not arrived yet.
   */
  List<String> levelOneNames = new ArrayList<>();
  List<String> levelTwoNames = new ArrayList<>();
  List<String> levelThreeNames = new ArrayList<>();

  /**
   * Last picked position in each category's type picker, used to preselect it when the picker
   * opens again.
   */
  int levelOneIndex = 0;
  int levelTwoIndex = 0;
  int levelThreeIndex = 0;

  /**
   * Active category tab, 1 to 3, matching rb_status_1 to rb_status_3; it is also sent to the
   * detail screen as topAlertType.
   */
  int statusFilter = 1;

  /**
   * Each category keeps its own picked type id and label, -1 meaning all types, so switching tabs
   * brings back that tab's earlier choice.
   */
  int levelOneId = -1;
  String levelOneName = "全部告警类型";
  int levelTwoId = -1;
  String levelTwoName = "全部告警类型";
  int levelThreeId = -1;
  String levelThreeName = "全部告警类型";
  /**
   * Type filter of the active tab, copied from the matching level id on each tab switch and each
   * type pick.
   */
  int selectedTypeId = -1;

  /**
   * Applies a category handed over through AppContext's company type, 1 or 2, once; resetting it
   * to -1 keeps a later call from applying it again. Alert types are requested whatever the stored
   * value is.
   */
  private void restoreStatusFilter() {
    if (AppContext.getInstance().getCompanyType() != -1) {
      if (AppContext.getInstance().getCompanyType() == 1) {
        rg_status.check(R.id.rb_status_1);
        statusFilter = 1;
      }
      if (AppContext.getInstance().getCompanyType() == 2) {
        rg_status.check(R.id.rb_status_2);
        statusFilter = 2;
      }
      AppContext.getInstance().setCompanyType(-1);
    }
    loadProductLines();
    reloadAlertList();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_company_alert_today_list;
  }

  @Override
  public void initData() {
    // Both values come from the bundle built in newInstance; without arguments companyId stays
    // null and fromEpb false.
    if (getArguments() != null) {
      companyId = getArguments().getString("companyId");
      fromEpb = getArguments().getBoolean("isFromEPB");
    }
    EventHelper.register(this);

    adapter = new CompanyAlertListAdapter(mContext, alertList, fromEpb);
    rcvList.setAdapter(adapter);

    adapter.setOnItemClickListener((view, position) -> {
      Intent intent = new Intent(mContext, AlertDetailActivity.class);

      intent.putExtra("id", alertList.get(position).getId());
      intent.putExtra("type", alertList.get(position).getType());
      intent.putExtra("lineId", alertList.get(position).getLineId());
      intent.putExtra("topAlertType", statusFilter); // 1-异常  2-设施  3-超标
      intent.putExtra("isFromEPB", fromEpb);
      startActivity(intent);
      if (!fromEpb) {
        //判断是否已阅读
        if (alertList.get(position).getIsRead() == 0) {
          // The alert is stored under its position before the request, because showReadResult gets
          // only the position back; a second tap before the answer overwrites the same key, so the
          // second answer finds nothing and does nothing.
          pendingReads.put(position, alertList.get(position));
          mPresenter.markAlertRead(alertList.get(position).getId(),1, position);
        }
      }
    });
    LoadingUtils.showLoading(mContext, "");
    restoreStatusFilter(); //如果存在值，则会自动切换分类并刷新列表
  }

  @Override
  public void onLoadFinished() {
    // Closes the indicator that matches the request: page 1 comes from a refresh or filter change,
    // any later page from load-more.
    if (pageNum == 1) {
      refreshlayout.finishRefresh();
    } else {
      refreshlayout.finishLoadMore();
    }
  }

  @Override
  public void initView() {
    rcvList.setLayoutManager(new LinearLayoutManager(mActivity));

    refreshlayout.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        // Pull-to-refresh keeps the current filters and starts over from page 1.
        mPresenter.setRefreshing(true);
        pageNum = 1;
        reloadAlertList();
      }

      @Override
      public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        mPresenter.setRefreshing(true);
        // Load-more asks for the page after the last one loaded; showMessage and showMessageRes
        // lower pageNum again when that page fails or comes back empty.
        pageNum++;
        reloadAlertList();
      }
    });
    // Wraps the list in a status layout whose empty view is shown by showMessageRes and cleared by
    // showAlertPage.
    loadingLayout = SmartLoadingLayout.createDefaultLayout(mContext, rcvList);
    loadingLayout.hideErrorButton();
    loadingLayout.hideEmptyAgreen();
    loadingLayout.replaceEmptyBg(-1);

    rg_status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab restores its own type id and label before resetting to page 1, so the type
        // filter always belongs to the tab being shown.
        switch (checkedId) {
          case R.id.rb_status_1:
            statusFilter = 1;
            selectedTypeId = levelOneId;
            tv_alert_type.setText(levelOneName);
            LoadingUtils.showLoading(mContext, "");
            pageNum = 1;
            ll_line_name.setVisibility(View.VISIBLE);
            view_line_name.setVisibility(View.VISIBLE);
            reloadAlertList();
            break;
          case R.id.rb_status_2:
            statusFilter = 2;
            selectedTypeId = levelTwoId;
            tv_alert_type.setText(levelTwoName);
            pageNum = 1;
            ll_line_name.setVisibility(View.VISIBLE);
            view_line_name.setVisibility(View.VISIBLE);
            reloadAlertList();
            break;
          case R.id.rb_status_3:
            statusFilter = 3;
            selectedTypeId = levelThreeId;
            tv_alert_type.setText(levelThreeName);
            LoadingUtils.showLoading(mContext, "");
            pageNum = 1;
            // The third category has no line filter: the line choice goes back to all lines and
            // the line selector is hidden until tab 1 or 2 is picked.
            tvLineName.setText("全部分线");
            lineId = "";
            selectedLineIndex = 0;
            ll_line_name.setVisibility(View.GONE);
            view_line_name.setVisibility(View.GONE);
            reloadAlertList();
            break;
        }
      }
    });
  }

  @OnClick({R.id.ll_line_name, R.id.ll_alert_type, R.id.ll_time_duration})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_line_name:
        // Opens the line picker with the current line and the company, passing code 4179, the same
        // code hEvent handles to read the picked line.
        Intent intent = new Intent(mContext, SelectLineActivity.class);
        intent.putExtra("id", lineId);
        intent.putExtra("companyId", companyId);
        intent.putExtra("evenCode", 4179);
        startActivity(intent);
        break;
      case R.id.ll_alert_type:
        if (statusFilter == 1) {
          // An empty label list means showAlertTypes has not run, so the picker is not shown;
          // instead alert types are requested again behind a loading dialog.
          if (levelOneNames.size() == 0) {
            ToastUtils.show("正在获取异常告警类型");
            LoadingUtils.showLoading(mContext, "");
            loadProductLines();
          } else {
            TimePickers.showSingleChoice(mContext, "选择告警类型", levelOneNames, levelOneIndex,
                new TimePickers.ItemSelectListener() {
                  @Override
                  public void onItemSelected(int position, String txt) {
                    levelOneIndex = position;
                    tv_alert_type.setText(txt);
                    // Position 0 is the all-types label, so real types sit one place lower;
                    // picking position 2 reads levelOneTypes entry 1.
                    if (position == 0) {
                      levelOneId = -1;
                      levelOneName = "全部告警类型";
                    } else {
                      levelOneName = levelOneTypes.get(position - 1).getName();
                      levelOneId = levelOneTypes.get(position - 1).getType();
                    }
                    selectedTypeId = levelOneId;
                    pageNum = 1;
                    mPresenter.setRefreshing(false);
                    reloadAlertList();
                  }
                });
          }
        } else if (statusFilter == 2) {
          if (levelTwoNames.size() == 0) {
            ToastUtils.show("正在获取设施告警类型");
            LoadingUtils.showLoading(mContext, "");
            loadProductLines();
          } else {
            TimePickers.showSingleChoice(mContext, "选择告警类型", levelTwoNames, levelTwoIndex,
                new TimePickers.ItemSelectListener() {
                  @Override
                  public void onItemSelected(int position, String txt) {
                    levelTwoIndex = position;
                    tv_alert_type.setText(txt);
                    if (position == 0) {
                      levelTwoId = -1;
                      levelTwoName = "全部告警类型";
                    } else {
                      levelTwoName = levelTwoTypes.get(position - 1).getName();
                      levelTwoId = levelTwoTypes.get(position - 1).getType();
                    }
                    selectedTypeId = levelTwoId;
                    pageNum = 1;
                    mPresenter.setRefreshing(false);
                    reloadAlertList();
                  }
                });
          }
        } else {
          if (levelThreeNames.size() == 0) {
            ToastUtils.show("正在获取超标告警类型");
            LoadingUtils.showLoading(mContext, "");
            loadProductLines();
          } else {
            TimePickers.showSingleChoice(mContext, "选择告警类型", levelThreeNames, levelThreeIndex,
                new TimePickers.ItemSelectListener() {
                  @Override
                  public void onItemSelected(int position, String txt) {
                    levelThreeIndex = position;
                    tv_alert_type.setText(txt);
                    if (position == 0) {
                      levelThreeId = -1;
                      levelThreeName = "全部告警类型";
                    } else {
                      levelThreeName = levelThreeTypes.get(position - 1).getName();
                      levelThreeId = levelThreeTypes.get(position - 1).getType();
                    }
                    selectedTypeId = levelThreeId;
                    pageNum = 1;
                    mPresenter.setRefreshing(false);
                    reloadAlertList();
                  }
                });
          }
        }
        break;
      case R.id.ll_time_duration:
        TimePickers.showTwoNumberPicker(mContext, startHour, endHour,
            new TimePickers.TwoIntSelectListener() {
              @Override
              public void onTwoIntSelected(int start, int end) {
                startHour = start;
                endHour = end;

                // One open bound is set to the other, so one picked hour acts as an exact value:
                // start 3 with end -1 shows 3 hours and stores 3 to 3, while 2 and 5 show the
                // range 2 - 5.
                if (startHour == endHour && startHour == -1) {
                  tv_time_duration.setText("全部告警时长");
                } else {
                  if (endHour == -1) {
                    tv_time_duration.setText(startHour + "小时");
                    endHour = startHour;
                  } else if (startHour == -1) {
                    tv_time_duration.setText(endHour + "小时");
                    startHour = endHour;
                  } else {
                    tv_time_duration.setText(startHour + " - " + endHour + "小时");
                  }
                }

                pageNum = 1;
                mPresenter.setRefreshing(false);
                reloadAlertList();
              }
            });
        break;
    }
  }

  @Override
  protected AlertPresenterImpl createPresenter() {
    return new AlertPresenterImpl(mContext);
  }

  /**
   * Stores the arguments under the keys initData reads back.
   */
  public static Fragment newInstance(String companyId, boolean fromEpb) {
    Fragment fragment = new CompanyTodayAlertFragment();
    Bundle bundle = new Bundle();
    bundle.putString("companyId", companyId);
    bundle.putBoolean("isFromEPB", fromEpb);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Subscribe
  public void hEvent(EventBean event) {
    // These two events keep every filter and reload from page 1.
    if (event.getEvent() == 4128
        || event.getEvent() == 4148) {
      mPresenter.setRefreshing(true);
      pageNum = 1;
      reloadAlertList();
    }
    // Events 4145 and 4144 switch to the first and second tab, reload from page 1, and clear the
    // company type stored in AppContext so restoreStatusFilter does not apply it again.
    if (event.getEvent() == 4145) {
      mPresenter.setRefreshing(true);
      rg_status.check(R.id.rb_status_1);
      statusFilter = 1;
      pageNum = 1;
      reloadAlertList();
      AppContext.getInstance().setCompanyType(-1);
    }
    if (event.getEvent() == 4144) {
      LogUtils.d("COMPANY_HOME_CLICK_ERR_CHILD_YD_CHILD");
      mPresenter.setRefreshing(true);
      rg_status.check(R.id.rb_status_2);
      statusFilter = 2;
      pageNum = 1;
      reloadAlertList();
      AppContext.getInstance().setCompanyType(-1);
    }
    if (event.getEvent() == 4179) {
      // The object carried by event 4179 is cast to NameAndId.
      NameAndId idAndLine = (NameAndId) event.getObj();
      // The picked line's id becomes the line filter, and its name replaces the label.
      lineId = idAndLine.getId();
      tvLineName.setText(idAndLine.getName());
      pageNum = 1;
      reloadAlertList();
    }
  }

  private void loadProductLines() {
    // Requests alert types, not product lines, using the id from the stored token; the answer
    // arrives in showAlertTypes.
    mPresenter.loadAlertTypes(AppContext.getInstance().getTokenInfo().getId());
  }

  private void loadAlerts() {
    mPresenter.loadProductLines(companyId);
  }

  private void showLinePicker() {
    TimePickers.showSingleChoice(mContext, "选择分线", lineNames, selectedLineIndex,
        new TimePickers.ItemSelectListener() {
          @Override
          public void onItemSelected(int position, String txt) {
            selectedLineIndex = position;
            tvLineName.setText(txt);
            if (position == 0) {
              lineId = "";
            } else {
              lineId = productLines.get(position - 1).getConfigId();
            }
            LoadingUtils.showLoading(mContext, "");
            pageNum = 1;
            reloadAlertList();
          }
        });
  }

  private void reloadAlertList() {
  }

  //<editor-fold desc="下载数据">
  @Override
  public void showOperateUnits(List<OperateUnit> data) {

  }

  @Override
  public void showAlertCompanies(List<AlertComanyList.AlertComany> alertComany) {

  }

  @Override
  public void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> alertComany) {

  }

  @Override
  public void showCompany(CompanyList.Company company) {

  }

  @Override
  public void showCompanySelection(CompanySelection.SelectionData data) {

  }

  @Override
  public void showCompanyAlerts(int total, List<AlertMessageList.AlertMessage> data) {

  }

  @Override
  public void showAlertsByDate(int total, List<AlertMessageList.AlertMessage> data) {

  }

  @Override
  public void showFlagUpdated(boolean add) {

  }

  @Override
  public void showProductLines(List<GetProductLineList.ProductLineData> data) {
    // Replaces earlier lines instead of adding to them, then puts the all-lines label first so
    // picker position 0 means no line filter.
    productLines.clear();
    productLines.addAll(data);
    lineNames.clear();
    lineNames.add("全部分线");
    for (GetProductLineList.ProductLineData productLine : productLines) {
      lineNames.add(productLine.getConfigName());
    }
  }

  @Override
  public void showAlertPage(int total, List<AlertMessageList.AlertMessage> list) {
    // The total goes out with event 4103 on every page, not only the first.
    totalCount = total;
    EventHelper.postEvent(4103, totalCount);
    loadingLayout.onShowData();
    // A full page of 30 leaves load-more on; a shorter page, such as 12 rows, turns it off because
    // no further page is expected.
    refreshlayout.setEnableLoadMore(list.size() == 30);
    // Page 1 replaces the list; later pages append to it.
    if (pageNum == 1) {
      alertList.clear();
    }
    alertList.addAll(list);
    LogUtils.d("--mList.size=" + alertList.size());
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showAlertTypes(List<GetAlertType.AlertType> data) {
    // Rebuilds all six lists from scratch so a repeated answer does not duplicate entries.
    levelOneTypes.clear();
    levelTwoTypes.clear();
    levelThreeTypes.clear();

    levelOneNames.clear();
    levelTwoNames.clear();
    levelThreeNames.clear();

    levelOneNames.add("全部告警类型");
    levelTwoNames.add("全部告警类型");
    levelThreeNames.add("全部告警类型");

    // Types are sorted by category: 1, 2 and 3 go to the three tabs' lists, and any other category
    // is left out of every picker.
    for (GetAlertType.AlertType alertType : data) {
      if (alertType.getCategory() == 1) {
        levelOneTypes.addAll(alertType.getWarnTypes());
      }
      if (alertType.getCategory() == 2) {
        levelTwoTypes.addAll(alertType.getWarnTypes());
      }
      if (alertType.getCategory() == 3) {
        levelThreeTypes.addAll(alertType.getWarnTypes());
      }
    }
    for (GetAlertType.AlertTypeValue alertType : levelOneTypes) {
      levelOneNames.add(alertType.getName());
    }
    for (GetAlertType.AlertTypeValue alertType : levelTwoTypes) {
      levelTwoNames.add(alertType.getName());
    }
    for (GetAlertType.AlertTypeValue alertType : levelThreeTypes) {
      levelThreeNames.add(alertType.getName());
    }
  }

  @Override
  public void showReadResult(boolean result, int pos) {
    // The entry is removed whatever the result, so a failed mark leaves the alert unread and a
    // later tap can try again.
    AlertMessageList.AlertMessage alert = pendingReads.get(pos);
    pendingReads.remove(pos);
    if(result && alert != null && alert.getIsRead() != 1){
      alert.setIsRead(1);
      // The alert's current index is looked up, since the list may have been reloaded after the
      // tap; if it is no longer there, no row is redrawn.
      int index = alertList.indexOf(alert);
      if (index >= 0) {
        adapter.notifyItemChanged(index);
      }
      // Event 4103 is posted only when an alert actually changed to read.
      EventHelper.postThrottled(4103);
    }
  }

  @Override
  public void showMessage(String msg) {
    ToastUtils.show(msg);
    // A failed load-more steps back, so the next one asks for the same page again.
    if (pageNum > 1 && refreshlayout.isLoading()) {
      pageNum--;
      refreshlayout.finishLoadMore(false);
    }
  }

  @Override
  public void showMessageRes(int code) {
    // Result code 69635 ends paging: on page 1 the empty view is shown, on a later page pageNum
    // steps back so it again names the last page loaded.
    if (code == 69635) {
      refreshlayout.setEnableLoadMore(false);
      if (pageNum == 1) {
        loadingLayout.onEmpty("暂无实时警报");
      } else {
        pageNum--;
      }
    }
  }
  //</editor-fold>
}
