/*
 * Drives a home screen that shows headline counts, warning counts, risk-level counts, a map of
 * companies and a report of abnormal companies, all fed by EpbHomePresenter through the
 * HomeContract2.EpbView callbacks. initData sets the title, binds the abnormal-company adapter,
 * sets default dates and then calls loadData, which sends the presenter requests; each response
 * comes back through a show method that writes into the bound views. initMap sets up the map, and
 * refreshMarkers redraws it whenever showCompanyList replaces the companies list, while
 * selectedMarker and infoWindowPinned track the highlighted marker across marker and map clicks.
 * The report section keeps timeType and three date strings, which the tab and date handlers in
 * onViewClicked change before calling loadErrInfo again. The MapView receives the fragment's
 * lifecycle calls so the map is created, resumed, paused, saved and destroyed with the fragment.
 */
package com.lordevo.inspection.ui.pcm.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.CompanyInfoWindowAdapter;
import com.lordevo.inspection.adapter.EPBHomeErrCompayListAdapter;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.EPBHomeErrInfo;
import com.lordevo.inspection.bean.GetEPBTopNumData;
import com.lordevo.inspection.bean.RiskCompanyCount;
import com.lordevo.inspection.bean.TrendData;
import com.lordevo.inspection.dialog.PatrolDescDialog;
import com.lordevo.inspection.dialog.StatDescDialog;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.pcm.company.company_home.CompanyHomeActivity;
import com.lordevo.inspection.ui.pcm.epb.adsorption.AdsorptionTimeActivity;
import com.lordevo.inspection.ui.pcm.epb.err_info.HomeErrInfoListActivity;
import com.lordevo.inspection.ui.pcm.epb.risk_company_list.RiskCompanyListActivity;
import com.lordevo.inspection.views.MapRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.utils.SpUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EPBHomeFragment extends BaseFragment<HomeContract2.EpbView, EpbHomePresenter> implements AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, HomeContract2.EpbView, AMap.OnMapClickListener {
    /**
     * Companies from the latest showCompanyList. refreshMarkers builds a marker only for entries
     * with a nonzero latitude, so this list and markers are not index-aligned.
     */
    List<CompanyList.Company> companies = new ArrayList<>();

    @BindView(R.id.map_rl)
    MapRelativeLayout map_rl;

    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Taken from mMapView in initMap and used there by loadMapStyle. refreshMarkers calls
     * addMarker on it directly, so initMap has to run before company data arrives.
     */
    private AMap aMap;


    @BindView(R.id.tv_first_warn_num)
    TextView tv_first_warn_num;
    @BindView(R.id.tv_second_warn_num)
    TextView tv_second_warn_num;

    @BindView(R.id.tv_pending_warn_num)
    TextView tv_pending_warn_num;


    @BindView(R.id.tv_processed_warn_num)
    TextView tv_processed_warn_num;


    @BindView(R.id.tv_company_num)
    TextView tvCompanyNum;

    @BindView(R.id.tv_product_device_count)
    TextView tvProductDeviceCount;

    @BindView(R.id.tv_zw_device_count)
    TextView tvZwDeviceCount;
    @BindView(R.id.tv_gfx_count)
    TextView tvGfxCount;
    @BindView(R.id.tv_zfx_count)
    TextView tvZfxCount;
    @BindView(R.id.tv_dfx_count)
    TextView tvDfxCount;
    @BindView(R.id.tv_wfx_count)
    TextView tvWfxCount;

    /**
     * Markers now on the map, in the order of their companies in companies. Every refreshMarkers
     * call removes and rebuilds them.
     */
    List<Marker> markers = new ArrayList<>();

    /**
     * Last value passed to showRiskCount, sent unchanged to RiskCompanyListActivity. It is null
     * until a response arrives, and also after a null response.
     */
    private RiskCompanyCount riskCompanyCount;
    @BindView(R.id.ll_drbb_content)
    LinearLayout ll_drbb_content;
    @BindView(R.id.ll_ssbb_content)
    LinearLayout ll_ssbb_content;
    @BindView(R.id.ll_rbb_content)
    LinearLayout ll_rbb_content;
    private EPBHomeErrCompayListAdapter companyListAdapter;
    /**
     * Backing list of companyListAdapter. It is cleared and refilled in place, never reassigned,
     * so the adapter always sees the current rows.
     */
    private List<CompanyList.Company> errCompanies = new ArrayList<>();


    @BindView(R.id.rcv_err_company_list)
    RecyclerView rcv_err_company_list;
    @BindView(R.id.ll_err_info)
    LinearLayout ll_err_info;
    @BindView(R.id.ll_all_company)
    LinearLayout llAllCompany;


    @BindView(R.id.tv_ssbb)
    TextView tv_ssbb;
    @BindView(R.id.tv_rbb)
    TextView tv_rbb;
    @BindView(R.id.tv_drbb)
    TextView tv_drbb;
    @BindView(R.id.tv_day_err_time)
    TextView tv_day_err_time;
    @BindView(R.id.tv_err_start_day)
    TextView tv_err_start_day;
    @BindView(R.id.tv_err_end_day)
    TextView tv_err_end_day;
    @BindView(R.id.ll_drbb_time)
    LinearLayout ll_drbb_time;
    @BindView(R.id.ll_rbb_time)
    LinearLayout ll_rbb_time;
    @BindView(R.id.tv_total_equips_num)
    TextView tv_total_equips_num;
    @BindView(R.id.tv_see_more_err_info)
    TextView tv_see_more_err_info;
    @BindView(R.id.tv_see_company)
    TextView tvSeeCompany;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    public void onInfoWindowClick(Marker marker) {
        // The marker's object is the CompanyList.Company attached in refreshMarkers. It is cast to
        // Serializable so it can travel as the CompanyInfo extra.
        Intent in = new Intent(mActivity, CompanyHomeActivity.class);
        in.putExtra("CompanyInfo", (Serializable) marker.getObject());
        startActivity(in);
    }


    @BindView(R.id.tv_terminal_num)
    TextView tv_terminal_num;

    /**
     * Link for the notice dialog, set by showAppUpdate. It is blanked whenever the package checked
     * by isAppInstalled is present, so the dialog then opens without a link.
     */
    String noticeUrl;

    @BindView(R.id.rl_gg)
    RelativeLayout rlGg;
    @BindView(R.id.tv_gg_content)
    TextView tvGgContent;
    @BindView(R.id.tv_division_name)
    TextView tv_division_name;
    @BindView(R.id.tv_single_err_dec)
    TextView tv_single_err_dec;


    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_epb_home;
    }

    @Override
    protected int getTopViewId() {
        return R.id.view_ebp_home_top;
    }

    @Override
    protected EpbHomePresenter createPresenter() {
        return new EpbHomePresenter(mActivity);
    }


    @Override
    public void showTopNumForUser(GetEPBTopNumData.EPBTopNumData topNumData) {
        // Null data leaves the previous numbers on screen. Each value is joined with an empty
        // string so setText receives text; an int passed alone would be read as a string resource
        // id. The division name gets a fixed label in front.
        if (topNumData != null) {
            tvCompanyNum.setText(topNumData.getTotalCompanyNum() + "");
            tvProductDeviceCount.setText(topNumData.getProduceEquipsNum() + "");
            tvZwDeviceCount.setText(topNumData.getControlEquipsNum() + "");
            tv_total_equips_num.setText(topNumData.getTotalEquipsNum() + "");
            tv_terminal_num.setText(topNumData.getTerminalNum() + "");
            tv_division_name.setText("当前：" + topNumData.getDivisionName());

        }
    }

    @Override
    public void initMap(Bundle savedInstanceState) {
        // mMapView.onCreate has to receive the saved state before getMap is called. The custom
        // style is applied right after, so the map is styled from the start.
        map_rl.setScrollView(scrollView);
        if (mMapView != null) {
            mMapView.onCreate(savedInstanceState);// 此方法必须调用
            aMap = mMapView.getMap();
            loadMapStyle();
            //地图缩放比例
            aMap.animateCamera(CameraUpdateFactory.zoomTo(9));
            UiSettings mUiSettings;         //UISettings 对象用于控制地图的UI
            //隐藏放大缩小按钮
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            if (aMap != null) {

                // 移动到默认中心点
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.123332, 120.213354)));
                //监听地图上的mark事件
                aMap.setOnMarkerClickListener(this);
                // Marker, info-window and map clicks all come back to this fragment. Info-window
                // content is drawn by CompanyInfoWindowAdapter.
                aMap.setOnInfoWindowClickListener(this);
                aMap.setInfoWindowAdapter(new CompanyInfoWindowAdapter(mActivity));
                aMap.setOnMarkerClickListener(this);
                aMap.setOnMapClickListener(this);

            }
        }

        // Vertical scrolling is turned off in the layout manager so the abnormal-company list does
        // not scroll by itself; the surrounding NestedScrollView scrolls the whole page instead.
        rcv_err_company_list.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });


    }

    @Override
    public void showIndustryTopNum(GetEPBTopNumData.EPBTopNumData data) {
        // Fills the four warning counters. A null response leaves them untouched.
        if (data != null) {
            tv_first_warn_num.setText(data.getFirstWarnNum() + "");
            tv_second_warn_num.setText(data.getSecondWarnNum() + "");
            tv_pending_warn_num.setText(data.getPendingWarnNum() + "");
            tv_processed_warn_num.setText(data.getProcessedWarnNum() + "");

        }


    }

    @Override
    public void showReportErrInfo(EPBHomeErrInfo data) {
        // A null response hides the report section but leaves the summary line set visible. A show
        // flag of 0 hides the section. Any other value shows the summary title, stores the
        // description for the dialog and replaces the rows.
        if (data != null) {
            // 获取并显示统计异常描述
            if (data.getShow() == 0) {
                ll_err_info.setVisibility(View.GONE);
            } else {
                ll_err_info.setVisibility(View.VISIBLE);
                tv_single_err_dec.setVisibility(View.VISIBLE);
                tv_single_err_dec.setText(data.getStatDescTitle());
                statDesc = data.getStatDesc();
                errCompanies.clear();
                if (data.getList() != null && !data.getList().isEmpty()) {
                    errCompanies.addAll(data.getList());
                }
                // The adapter type is updated to the current timeType before notifyDataSetChanged,
                // so the new rows are drawn for the active tab.
                companyListAdapter.setType(timeType);
                companyListAdapter.notifyDataSetChanged();
                // The description dialog opens by itself only while errDialogShown is false. The
                // tab and date handlers reset that flag before each reload, and a plain refresh
                // does not.
                if (!errDialogShown) {
                    showStatDescDialog();
                }

            }

        } else {
            tv_single_err_dec.setVisibility(View.VISIBLE);
            ll_err_info.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrInfo(EPBHomeErrInfo data) {
        // Null data is ignored. Only a show flag of 1 leads to the patrol dialog, and
        // showPatrolDialog still skips it when the description is empty.
        if (data == null){
            return;
        }
        if (data.getShow() == 1) {
            showPatrolDialog(data.getPatrolDesc());
        }
    }


    @Override
    public void showTrend(List<TrendData> list) {

    }

    @Override
    public void showCompanyList(List<CompanyList.Company> list) {
        // Copies the incoming list into companies and rebuilds every marker from it. Later changes
        // to the argument list do not reach the map.
        companies.clear();
        companies.addAll(list);
        refreshMarkers();
    }

    @Override
    public void showAppUpdate(String targetId, String content, String url) {
        // 获取并显示公告
        if (!TextUtils.isEmpty(targetId)) {

            String userId = KeyboardUtils.getVersionName(mActivity);
            noticeUrl = url;
            if (TextUtils.equals(targetId, userId)) {
                // ISSHOWNOTICE_<version> defaults to true and is set to false when the user closes
                // the banner.
                if (SpUtils.getBoolean(mContext, "ISSHOWNOTICE_" + userId, true)) {
                    tvGgContent.setText(content.replace("T", " "));
                    rlGg.setVisibility(View.VISIBLE);

                    // The flag is written before the dialog opens, so the dialog pops up
                    // automatically only the first time per version.
                    if (!SpUtils.getBoolean(mContext, "ISSHOWONECENOTICE_" + userId, false)) {
                        SpUtils.putBoolean(mContext, "ISSHOWONECENOTICE_" + userId, true);
                        // When the checked package is installed, the link is blanked so the
                        // automatic dialog opens without it.
                        if (!TextUtils.isEmpty(noticeUrl)) {
                            if (KeyboardUtils.isAppInstalled(mActivity, "com.qyyc.aec")) {
                                noticeUrl = "";
                            }
                        }
                        LoadingUtils.createNoticeDialog(mActivity, "",
                                content.replace("T", "\n"), noticeUrl).show();
                    }


                } else {
                    // The banner was closed for this version. It reappears, and the flag goes back
                    // to true, only if a link exists and the checked package is not installed;
                    // otherwise nothing is shown.
                    if (!TextUtils.isEmpty(noticeUrl)) {
                        if (KeyboardUtils.isAppInstalled(mActivity, "com.qyyc.aec")) {
                            noticeUrl = "";
                        } else {
                            tvGgContent.setText(content.replace("T", " "));
                            rlGg.setVisibility(View.VISIBLE);
                            SpUtils.putBoolean(mContext, "ISSHOWNOTICE_" + userId, true);
                        }

                    }

                }

            }

        }

    }

    /**
     * Start and end of the range used when timeType is 2, as strings from DateUtils.formatDay.
     * initData sets both to the same day.
     */
    private String errStartDay = "";
    private String errEndDay = "";
    /**
     * Selected report tab: 0 for tv_ssbb, 1 for tv_rbb with the single day dayErrTime, and 2 for
     * tv_drbb with the errStartDay to errEndDay range. It is sent to the presenter, the adapter
     * and HomeErrInfoListActivity.
     */
    private int timeType = 0;
    private String dayErrTime = "";
    /**
     * Set true by showStatDescDialog once the dialog actually opens. It is reset to false before
     * each tab or date reload, so each such reload opens the dialog on its own at most once.
     */
    private boolean errDialogShown = false;
    /**
     * Description from the latest report with a nonzero show flag. While it is empty,
     * showStatDescDialog does nothing.
     */
    private String statDesc = "";


    @OnClick({R.id.iv_member_info, R.id.tv_see_company, R.id.ll_gfx_content, R.id.ll_dfx_content, R.id.ll_wfx_content, R.id.ll_zfx_content, R.id.ll_one_level, R.id.ll_two_level, R.id.ll_all_company, R.id.iv_gg_close, R.id.rl_gg, R.id.tv_ssbb, R.id.tv_rbb, R.id.tv_drbb, R.id.tv_day_err_time, R.id.tv_see_more_err_info, R.id.tv_err_start_day, R.id.tv_err_end_day, R.id.tv_single_err_dec, R.id.tv_see_sfsc})
    public void onViewClicked(View view) {
        // All clickable views share this handler and are dispatched by id. It returns at once
        // whenever isFastClick() is true.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_member_info:
                // These three ids, and ll_all_company below, do nothing but post a numeric event
                // through EventHelper.postThrottled.
                EventHelper.postThrottled(4147);
                break;
            case R.id.ll_two_level:
                EventHelper.postThrottled(4114);
                break;
            case R.id.ll_one_level:
                EventHelper.postThrottled(4112);
                break;
            case R.id.iv_gg_close:
                // Closing the banner stores false under ISSHOWNOTICE_ plus the version value.
                // showAppUpdate reads that key to keep the banner hidden for this version.
                rlGg.setVisibility(View.GONE);
                String userId = KeyboardUtils.getVersionName(mActivity);
                SpUtils.putBoolean(mContext, "ISSHOWNOTICE_" + userId, false);
                break;
            case R.id.rl_gg:
                // The dialog text is rebuilt from the banner by turning spaces back into line
                // breaks. Spaces already present in the original content also become line breaks.
                if (!TextUtils.isEmpty(noticeUrl)) {
                    if (KeyboardUtils.isAppInstalled(mActivity, "com.qyyc.aec")) {
                        noticeUrl = "";
                    }
                }
                // 点击对话框，查看相关
                LoadingUtils.createNoticeDialog(mActivity, "",
                        tvGgContent.getText().toString().replace(" ", "\n"), noticeUrl).show();

                break;
            case R.id.ll_all_company:
                EventHelper.postThrottled(4101);
                break;
            // tv_see_company and ll_gfx_content share this branch and send no riskStatus extra.
            // The other three risk blocks send 2, 3 or 4.
            case R.id.tv_see_company:
            case R.id.ll_gfx_content:
                Intent intent = new Intent(mActivity, RiskCompanyListActivity.class);
                intent.putExtra("mRiskCompanyCount", riskCompanyCount);

                startActivity(intent);
                break;

            case R.id.ll_zfx_content:
                Intent intent2 = new Intent(mActivity, RiskCompanyListActivity.class);
                intent2.putExtra("riskStatus", 2);
                intent2.putExtra("mRiskCompanyCount", riskCompanyCount);
                startActivity(intent2);
                break;
            case R.id.ll_dfx_content:
                Intent in = new Intent(mActivity, RiskCompanyListActivity.class);
                in.putExtra("riskStatus", 3);
                in.putExtra("mRiskCompanyCount", riskCompanyCount);
                startActivity(in);
                break;
            case R.id.ll_wfx_content:
                Intent intent1 = new Intent(mActivity, RiskCompanyListActivity.class);
                intent1.putExtra("riskStatus", 4);
                intent1.putExtra("mRiskCompanyCount", riskCompanyCount);
                startActivity(intent1);
                break;
            case R.id.tv_ssbb:
                // Tapping the active tab returns before any change, so it does not reload. A
                // switch shows only this tab's content block, hides both date rows, restyles the
                // three tab labels and resets errDialogShown.
                if (timeType == 0) {
                    return;
                }
                ll_rbb_time.setVisibility(View.GONE);
                ll_drbb_time.setVisibility(View.GONE);
                ll_ssbb_content.setVisibility(View.VISIBLE);
                ll_rbb_content.setVisibility(View.GONE);
                ll_drbb_content.setVisibility(View.GONE);
                tv_ssbb.setTextColor(ColorUtils.getColor(R.color.main_blue));
                tv_rbb.setTextColor(ColorUtils.getColor(R.color.color_666));
                tv_drbb.setTextColor(ColorUtils.getColor(R.color.color_666));
                tv_ssbb.setBackgroundResource(R.drawable.shape_tv_click_2r);
                tv_rbb.setBackgroundResource(R.drawable.shape_tv_no_click_2r);
                tv_drbb.setBackgroundResource(R.drawable.shape_tv_no_click_2r);
                errDialogShown = false;
                // timeType is assigned before loadErrInfo because the request sends the field's
                // current value.
                timeType = 0;
                loadErrInfo();

                break;

            case R.id.tv_rbb:
                // Same pattern for tab 1, except that the single-day row is shown and refilled
                // from dayErrTime before the reload.
                if (timeType == 1) {
                    return;
                }
                ll_rbb_time.setVisibility(View.VISIBLE);
                ll_drbb_time.setVisibility(View.GONE);
                ll_ssbb_content.setVisibility(View.GONE);
                ll_rbb_content.setVisibility(View.VISIBLE);
                ll_drbb_content.setVisibility(View.GONE);
                tv_ssbb.setTextColor(ColorUtils.getColor(R.color.color_666));
                tv_rbb.setTextColor(ColorUtils.getColor(R.color.main_blue));
                tv_drbb.setTextColor(ColorUtils.getColor(R.color.color_666));
                tv_ssbb.setBackgroundResource(R.drawable.shape_tv_no_click_2r);
                tv_rbb.setBackgroundResource(R.drawable.shape_tv_click_2r);
                tv_drbb.setBackgroundResource(R.drawable.shape_tv_no_click_2r);
                tv_day_err_time.setText(dayErrTime);
                errDialogShown = false;
                timeType = 1;
                loadErrInfo();
                break;

            case R.id.tv_drbb:
                // Same pattern for tab 2, except that the range row is shown and both date labels
                // are refilled from errStartDay and errEndDay.
                if (timeType == 2) {
                    return;
                }
                ll_rbb_time.setVisibility(View.GONE);
                ll_drbb_time.setVisibility(View.VISIBLE);
                ll_ssbb_content.setVisibility(View.GONE);
                ll_rbb_content.setVisibility(View.GONE);
                ll_drbb_content.setVisibility(View.VISIBLE);
                tv_ssbb.setTextColor(ColorUtils.getColor(R.color.color_666));
                tv_rbb.setTextColor(ColorUtils.getColor(R.color.color_666));
                tv_drbb.setTextColor(ColorUtils.getColor(R.color.main_blue));
                tv_ssbb.setBackgroundResource(R.drawable.shape_tv_no_click_2r);
                tv_rbb.setBackgroundResource(R.drawable.shape_tv_no_click_2r);
                tv_drbb.setBackgroundResource(R.drawable.shape_tv_click_2r);
                tv_err_start_day.setText(errStartDay);
                tv_err_end_day.setText(errEndDay);
                errDialogShown = false;
                timeType = 2;
                loadErrInfo();

                break;
            case R.id.tv_day_err_time:
                // The picked date is formatted with DateUtils.formatDate and then formatDay,
                // shown, and the report is reloaded with the dialog allowed to open again.
                // Cancelling keeps the previous day.
                TimePickers.showDatePickerWithDefaults(mActivity, dayErrTime, DateUtils.getDate(1), new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String time = DateUtils.formatDate(date);
                        dayErrTime = DateUtils.formatDay(time);
                        tv_day_err_time.setText(dayErrTime);
                        errDialogShown = false;
                        loadErrInfo();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_see_sfsc:
                startPage(AdsorptionTimeActivity.class);
                break;

            case R.id.tv_err_start_day:
                TimePickers.showDatePickerWithDefaults(mActivity, errStartDay, errEndDay, new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String startTime = DateUtils.formatDay(DateUtils.formatDate(date));

                        // The new start is compared with the current end through
                        // DateUtils.compareDate, both at midnight. A result of -1 shows an error
                        // toast and keeps the old start and the old report.
                        if (DateUtils.compareDate(startTime + " 00:00:00", errEndDay + " 00:00:00") == -1) {
                            ToastUtils.show("时间选择不正确");
                            return;
                        }
                        errStartDay = startTime;
                        tv_err_start_day.setText(errStartDay);
                        errDialogShown = false;
                        loadErrInfo();

                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_err_end_day:
                TimePickers.showDatePickerWithDefaults(mActivity, errEndDay, DateUtils.getDate(1), new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String endTime = DateUtils.formatDate(date);
                        endTime = DateUtils.formatDay(endTime);
                        // Mirrors the start-day check: the current start is compared with the new
                        // end, and a result of -1 keeps the old end.
                        if (DateUtils.compareDate(errStartDay + " 00:00:00", endTime + " 00:00:00") == -1) {
                            ToastUtils.show("时间选择不正确");
                            return;
                        }
                        errEndDay = endTime;
                        tv_err_end_day.setText(errEndDay);
                        errDialogShown = false;
                        loadErrInfo();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;

            case R.id.tv_see_more_err_info:
                Intent errListIntent = new Intent(mActivity, HomeErrInfoListActivity.class);
                // The cast holds because errCompanies is always the ArrayList it was created as;
                // its elements must be Serializable too.
                errListIntent.putExtra("list", (Serializable) errCompanies);
                // The active tab goes along as the type extra next to the rows.
                errListIntent.putExtra("type", timeType);
                startActivity(errListIntent);
                break;
            case R.id.tv_single_err_dec:
                // Opens the description on demand. It also sets errDialogShown, so a later refresh
                // on the same tab does not open it again by itself.
                showStatDescDialog();
                break;
        }
    }


    @Override
    public void initData() {
        // The title uses the token's platform name and falls back to the government name when that
        // is empty. Without token info the title is left as it is.
        if (AppContext.getInstance().getTokenInfo() != null) {
            String regionName = AppContext.getInstance().getTokenInfo().getPlatformName();
            if (TextUtils.isEmpty(regionName)) {
                tvTitle.setText(AppContext.getInstance().getTokenInfo().getGovernmentName());
            } else {
                tvTitle.setText(regionName);
            }

        }
        // Bound to errCompanies itself; showReportErrInfo refreshes it through
        // notifyDataSetChanged.
        companyListAdapter = new EPBHomeErrCompayListAdapter(mActivity, errCompanies, true, timeType);
        rcv_err_company_list.setAdapter(companyListAdapter);
        companyListAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Does nothing for an empty list. Otherwise position is used directly as the index
                // into errCompanies, and that company becomes the CompanyInfo extra.
                if (errCompanies == null) {
                    return;
                }
                if (errCompanies.isEmpty()) {
                    return;
                }

                Intent in = new Intent(mActivity, CompanyHomeActivity.class);
                in.putExtra("CompanyInfo", errCompanies.get(position));
                startActivity(in);
            }
        });

        // All three report dates start on the same formatted DateUtils.getDate(1) day, so the
        // range tab begins as a one-day range.
        dayErrTime = DateUtils.formatDay(DateUtils.getDate(1));
        errStartDay = DateUtils.formatDay(DateUtils.getDate(1));
        errEndDay = DateUtils.formatDay(DateUtils.getDate(1));

        tv_day_err_time.setText(dayErrTime);
        tv_err_start_day.setText(errStartDay);
        tv_err_end_day.setText(errEndDay);
        // loadData runs last because loadErrInfo reads the dates just set, and showReportErrInfo
        // needs companyListAdapter to exist.
        loadData();
    }


    @Override
    public void setRefreshListener() {
        refreshlayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // A pull-to-refresh calls presenter.refresh(true) and then repeats every request
                // in loadData. The spinner stops only when hideMessage is called.
                presenter.refresh(true);
                loadData();
            }
        });
    }

    @Override
    public void showMessageRes(int resId) {
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void hideMessage() {
        // This is the only place in this fragment where finishRefresh is called.
        refreshlayout.finishRefresh();
    }

    @Override
    public void showTopNum(GetEPBTopNumData.EPBTopNumData topNumData) {
        //暂不处理
    }

    /***
     * 加载首页各项数据
     */
    private void loadData() {
        // Nothing is requested without token info. Otherwise it asks for the update notice, both
        // sets of top numbers, the risk counts, the company list and the abnormal report, then
        // calls loadTrend.
        if (AppContext.getInstance().getTokenInfo() != null) {
            presenter.checkAppUpdate();

            presenter.loadEpbTopNum(AppContext.getInstance().getTokenInfo().getId());

            presenter.loadTopNumForUser(AppContext.getInstance().getTokenInfo().getId());

            presenter.loadRiskCount();

            presenter.loadCompanyList();

            loadErrInfo();

            loadTrend();
        }

    }


    private void loadErrInfo() {
        // An empty industry code or "-" hides the report section and skips the request. Otherwise
        // the presenter receives the tab type and all three dates, and the tab decides which ones
        // matter.
        if (TextUtils.isEmpty(AppContext.getInstance().getIndustryCode()) || TextUtils.equals(AppContext.getInstance().getIndustryCode(), "-")) {
            ll_err_info.setVisibility(View.GONE);
            return;
        }
        presenter.loadErrReport(timeType, dayErrTime, errStartDay, errEndDay);
    }

    @Override
    public void showRiskCount(RiskCompanyCount data) {
        // A null response still overwrites the stored value and sets all four counters to 0. The
        // risk pages then receive a null mRiskCompanyCount extra.
        riskCompanyCount = data;
        if (riskCompanyCount != null) {
            tvGfxCount.setText(riskCompanyCount.getHighDiskNum() + "");
            tvZfxCount.setText(riskCompanyCount.getMiddleDiskNum() + "");
            tvDfxCount.setText(riskCompanyCount.getLowDiskNum() + "");
            tvWfxCount.setText(riskCompanyCount.getNoDiskNum() + "");
        } else {
            tvGfxCount.setText(0 + "");
            tvZfxCount.setText(0 + "");
            tvDfxCount.setText(0 + "");
            tvWfxCount.setText(0 + "");
        }

    }


    private void refreshMarkers() {
        // 如果在切换数据，原先的点已经被选中需要被清除并且不显示弹窗
        if (aMap != null && selectedMarker != null && selectedMarker.isInfoWindowShown()) {
            selectedMarker.hideInfoWindow();
            selectedMarker = null;
        }
        // Old markers are removed from the map before the list is cleared; otherwise they would
        // stay drawn with no reference left to remove them.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (CompanyList.Company company : companies) {
            // Companies with latitude 0 get no marker. Longitude is not checked.
            if (company.getLatitude() != 0) {
                MarkerOptions mMarkerOption = new MarkerOptions();
                mMarkerOption.title("");
                // isRunning == 0 gives the blue icon, any other value the red one, as in
                // selectMarker.
                mMarkerOption.position(new LatLng(company.getLatitude(), company.getLongitude()))
                        .icon(BitmapDescriptorFactory.fromResource(company.getIsRunning() == 0 ? R.mipmap.ic_map_blue_company_icon_n : R.mipmap.ic_map_red_company_icon_n));
                Marker marker = aMap.addMarker(mMarkerOption);
                marker.setClickable(true);
                // The company is stored on the marker so onInfoWindowClick, selectMarker and the
                // camera move below can read it back.
                marker.setObject(company);
                markers.add(marker);
            }
        }
        LogUtils.d("-------mMarkerList.size=" + markers.size());

        // 移动到第一个marker
        if (markers.size() != 0) {
            // The camera jumps to the first placed company without animation, replacing the
            // default center set in initMap.
            CompanyList.Company data = (CompanyList.Company) markers.get(0).getObject();
            if (aMap != null) {
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(data.getLatitude(), data.getLongitude())));

            }
        }
    }


    /**
     * 加载自定义地图样式
     */
    private void loadMapStyle() {
        // Reads both style assets whole into byte arrays sized by available() and hands them to
        // the map. If an open or read throws, the exception is only printed, any array not yet
        // filled stays null, and the style is still applied with it. Both streams are closed in
        // finally either way.
        InputStream inputStream = null;
        byte[] styleData = null;

        InputStream extraInputStream = null;
        byte[] extraStyleData = null;
        try {


            inputStream = mActivity.getAssets().open("style.data");
            styleData = new byte[inputStream.available()];
            inputStream.read(styleData);

            extraInputStream = mActivity.getAssets().open("style_extra.data");
            extraStyleData = new byte[extraInputStream.available()];
            extraInputStream.read(extraStyleData);


        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (extraInputStream != null) {
                    extraInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CustomMapStyleOptions options = new CustomMapStyleOptions();
        options.setStyleData(styleData);
        options.setStyleExtraData(extraStyleData);
        aMap.setCustomMapStyle(options);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // AMap's MapView expects these lifecycle calls to be forwarded. Here it saves its state
        // into the fragment's bundle.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the map's rendering running and stopping together with the fragment.
        if (mMapView != null) {
            mMapView.onResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Map clicks matter only while a selected marker shows its info window. The first such
        // click after a selection only sets infoWindowPinned and keeps the window open; the next
        // one hides it and restores the normal icon. Example: tap marker A, tap the map once and
        // the window stays, tap again and the window closes with A unselected.
        if (selectedMarker == null) {
            return;
        }
        if (!selectedMarker.isInfoWindowShown()) {
            return;
        }
        if (!infoWindowPinned) {
            infoWindowPinned = true;
            return;
        } else {
            selectedMarker.hideInfoWindow();
            selectMarker(selectedMarker, true);

        }


    }

    /**
     * Marker drawn with the selected icon, or null. onMarkerClick, onMapClick and refreshMarkers
     * all read it.
     */
    private Marker selectedMarker;
    /**
     * False right after a marker is selected. The first map click sets it true, so only the second
     * click closes the window.
     */
    private boolean infoWindowPinned = false;

    @Override
    public boolean onMarkerClick(Marker marker) {
        // 选中了其他点
        if (selectedMarker != null) {
            selectMarker(selectedMarker, true);
        }
        selectMarker(marker, false);

        // Returning false leaves the map's default marker-click handling in place.
        return false;
    }

    /**
     * The parameter shadows the field, so this.selectedMarker is what the rest of the fragment
     * sees. Unselecting sets the _n icon that matches the company's running state and clears the
     * field. Selecting sets the matching _s icon, stores the marker and resets infoWindowPinned.
     */
    private void selectMarker(Marker selectedMarker, boolean unselected) {
        selectedMarker.getOptions().getIcon().getBitmap().recycle();
        CompanyList.Company data = (CompanyList.Company) selectedMarker.getObject();
        if (unselected) {
            // 点击空白，默认状态
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(data.getIsRunning() == 0 ? R.mipmap.ic_map_blue_company_icon_n : R.mipmap.ic_map_red_company_icon_n));
            this.selectedMarker = null;
        } else {
            // 点中了某个点，更新该点的样式
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(data.getIsRunning() == 0 ? R.mipmap.ic_map_blue_company_icon_s : R.mipmap.ic_map_red_company_icon_s));
            this.selectedMarker = selectedMarker;
            infoWindowPinned = false;


        }

    }


    /**
     * 巡检说明对话框
     */
    private void showPatrolDialog(String data) {
        // An empty description shows nothing. Each call creates a new PatrolDescDialog.
        if (TextUtils.isEmpty(data)) {
            return;
        }

        new PatrolDescDialog(mContext, data).show();
    }

    private void showStatDescDialog() {
        // errDialogShown is set only when the dialog actually opens, so an empty description
        // leaves automatic opening enabled for the next report.
        if (TextUtils.isEmpty(statDesc)) {
            return;
        }
        errDialogShown = true;
        new StatDescDialog(mContext, statDesc).show();
    }
    private void loadTrend(){
        // Calls the presenter's loadErrInfo. loadData is its only caller.
        presenter.loadErrInfo();
    }

}
