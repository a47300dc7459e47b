/*
 * Shows one maintenance item passed in the "Maintain" extra in two sections: run-time records for
 * its equipment between a chosen start and end day, and process records for its maintain ID
 * filtered by a SUBMIT or CONFIRM tab. initData fills the header, sets the date range and both
 * adapters, then calls loadRunTimeList and loadRecordList, each asking MaintainDetailPresenter for
 * page 1. showRecords and showProcessRecords refill the shared lists in place and switch between a
 * list and its empty text, and showMessageRes empties a section for code 69718 or 69719. Date
 * picks, tab clicks and event 4201 reload a section, and the two "more" links open full-list
 * screens.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.MaintainDeviceRunTimeListAdapter;
import com.lordevo.inspection.adapter.MaintainRecordDetailListAdapter;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 养护记录
 */
public class MaintainRecordDetailListActivity extends BaseActivity<MaintainDetailContract.MaintainDetailView, MaintainDetailPresenter> implements MaintainDetailContract.MaintainDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_run_start_day)
    TextView tv_run_start_day;
    @BindView(R.id.tv_run_end_day)
    TextView tv_run_end_day;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type_name)
    TextView tv_type_name;
    @BindView(R.id.tv_yh_type)
    TextView tv_yh_type;

    /**
     * tv_run_more and tv_recored_more are visible only while their section has rows, and clicking
     * them opens the matching full list.
     */
    @BindView(R.id.tv_run_more)
    TextView tv_run_more;
    @BindView(R.id.tv_recored_more)
    TextView tv_recored_more;
    @BindView(R.id.rcv_run)
    RecyclerView rcv_run;
    @BindView(R.id.rcv_recored)
    RecyclerView rcv_recored;
    /**
     * tv_no_runtime and tv_no_record are the empty texts that take the place of each list when it
     * has no rows.
     */
    @BindView(R.id.tv_no_runtime)
    TextView tv_no_runtime;
    @BindView(R.id.tv_no_record)
    TextView tv_no_record;
    /**
     * tv_submit and tv_confirm work as a two-tab switch: the selected one gets blue text and the
     * blue background, the other gets grey, and processStatus follows the selection.
     */
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Both IDs come only from the "Maintain" extra; when that extra is missing they stay null and
     * the load methods return without making a request.
     */
    private String equipId;
    private String maintainId;

    /**
     * Day strings in DateUtils.formatDay form, shown in the two date fields and sent with the
     * run-time request; they stay empty until initData sets them.
     */
    private String startDate = "";
    private String endDate = "";
    private MaintainDeviceRunTimeListAdapter runTimeAdapter;
    /**
     * Handed to runTimeAdapter by reference, so it is cleared and refilled in place instead of
     * being replaced, and each change is followed by notifyDataSetChanged.
     */
    List<MaintainList.Maintain> runTimeRecords = new ArrayList<>();
    private MaintainRecordDetailListAdapter recordAdapter;
    /**
     * Shared with recordAdapter in the same way; item clicks index into it, so a position only
     * matches the tapped row while this list mirrors what the adapter shows.
     */
    List<MaintainList.Maintain> recordList = new ArrayList<>();
    /**
     * Either "SUBMIT" or "CONFIRM"; it filters the process-record request, decides whether event
     * 4201 reloads, and is passed on to the full record list.
     */
    private String processStatus = "SUBMIT";
    /**
     * Read from the token info in initData; only the value 1 can make a record open with
     * isFromHBConfirm set to true.
     */
    private int markType = 0;

    /**
     * Always asks for page 1, since this screen shows only the first page and leaves later pages
     * to the full record list.
     */
    private void loadRecordList() {
        if (TextUtils.isEmpty(maintainId))
            return;
        presenter.fetchProcessRecords(maintainId, processStatus, 1);
    }

    /**
     * Uses the current startDate and endDate, so each accepted date change reloads with the new
     * range; the page stays fixed at 1.
     */
    private void loadRunTimeList() {
        if (TextUtils.isEmpty(equipId))
            return;
        presenter.fetchRecords(equipId, startDate, endDate, 1);
    }

    @Override
    public void showMaintain(MaintainList.Maintain maintain) {

    }

    @Override
    public void hideMessage() {

    }

    @Override
    public void onSubmitResult(boolean success) {

    }

    /**
     * Replaces the run-time rows with the given list; an empty list shows the empty text and hides
     * both the list and its more link, and a non-empty list does the reverse.
     */
    @Override
    public void showRecords(List<MaintainList.Maintain> records) {
        runTimeRecords.clear();
        runTimeRecords.addAll(records);
        if (!runTimeRecords.isEmpty()) {
            tv_no_runtime.setVisibility(View.GONE);
            rcv_run.setVisibility(View.VISIBLE);
            tv_run_more.setVisibility(View.VISIBLE);
        } else {
            tv_no_runtime.setVisibility(View.VISIBLE);
            rcv_run.setVisibility(View.GONE);
            tv_run_more.setVisibility(View.GONE);
        }
        runTimeAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_maintain_recored_detail_list;
    }

    @Override
    protected void initView() {
        setupToolbar(toolbar);

        // Returning false from canScrollVertically stops each RecyclerView from scrolling
        // vertically on its own.
        rcv_run.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcv_recored.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

    }

    /**
     * Event 4201 reloads the record section only while the SUBMIT tab is active; on the CONFIRM
     * tab it is ignored and the list keeps its rows.
     */
    @Subscribe
    public void maintainDetailListEvent(EventBean eventBean) {
        if (eventBean.getEvent() == 4201) {
            if (TextUtils.equals("SUBMIT", processStatus))
                loadRecordList();
        }
    }

    /**
     * The order matters here: the IDs and dates are set and both adapters are created before the
     * two loads, because the show methods call notifyDataSetChanged on those adapters.
     */
    @Override
    protected void initData() {
        EventHelper.register(this);
        MaintainList.Maintain maintain = (MaintainList.Maintain) getIntent().getSerializableExtra("Maintain");
        boolean isFromEPB = getIntent().getBooleanExtra("isFromEPB", false);
        if (maintain != null) {
            tvName.setText(maintain.getEquipName());
            tv_type_name.setText(maintain.getEquipType());
            tv_yh_type.setText(maintain.getMaintainType());
            equipId = maintain.getEquipId();
            maintainId = maintain.getMaintainId();
            // With isFromEPB true the title shows the company name; otherwise tv_title keeps its
            // text from the layout.
            if (isFromEPB) {
                tv_title.setText(maintain.getCompanyName());
            }
        }
        markType = AppContext.getInstance().getTokenInfo().getMarkType();
        // The current date from getCurrentDate(1) becomes endDate, and startDate comes from
        // getPastDate(regTime, 1); both pass through formatDay, so they match the strings the
        // pickers produce later.
        String regTime = DateUtils.getCurrentDate(1);
        startDate = DateUtils.formatDay(DateUtils.getPastDate(regTime, 1));
        endDate = DateUtils.formatDay(regTime);
        tv_run_start_day.setText(startDate);
        tv_run_end_day.setText(endDate);
        rcv_run.setAdapter(runTimeAdapter = new MaintainDeviceRunTimeListAdapter(this, runTimeRecords, false));
        rcv_recored.setAdapter(recordAdapter = new MaintainRecordDetailListAdapter(this, recordList, false));
        recordAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MaintainRecordDetailListActivity.this, MaintainRecordDetailActivity.class);
                intent.putExtra("recordId", recordList.get(position).getId());
                // The flag is true only when markType is 1 and the tapped row is in SUBMIT status;
                // for example, markType 1 with a CONFIRM row gives false, and so does markType 0
                // with a SUBMIT row.
                intent.putExtra("isFromHBConfirm", markType == 1 && TextUtils.equals("SUBMIT", recordList.get(position).getProcessStatus()));
                startActivity(intent);
            }
        });
        loadRunTimeList();
        loadRecordList();
    }

    /**
     * Does the same in-place replacement as showRecords for the process-record section, switching
     * tv_no_record, rcv_recored and tv_recored_more.
     */
    @Override
    public void showProcessRecords(List<MaintainList.Maintain> records) {
        recordList.clear();
        recordList.addAll(records);
        if (!recordList.isEmpty()) {
            tv_no_record.setVisibility(View.GONE);
            rcv_recored.setVisibility(View.VISIBLE);
            tv_recored_more.setVisibility(View.VISIBLE);
        } else {
            tv_no_record.setVisibility(View.VISIBLE);
            rcv_recored.setVisibility(View.GONE);
            tv_recored_more.setVisibility(View.GONE);
        }
        recordAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_run_start_day, R.id.tv_run_end_day, R.id.tv_run_more, R.id.tv_recored_more, R.id.tv_submit, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_run_start_day:
                // The start picker receives startDate and endDate, and the chosen date is turned
                // into a formatDay string before any check.
                TimePickers.showDatePickerWithDefaults(this, startDate, endDate, new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String regTime = DateUtils.formatDay(DateUtils.formatDate(date));
                        // Both days get " 00:00:00" appended so compareDate receives full
                        // date-time strings; a -1 result for (new start, end) shows the toast and
                        // keeps the old startDate, while any other result accepts the pick and
                        // reloads.
                        if (DateUtils.compareDate(regTime + " 00:00:00", endDate + " 00:00:00") == -1) {
                            ToastUtils.show("时间选择不正确");
                            return;
                        }
                        startDate = regTime;
                        tv_run_start_day.setText(startDate);
                        loadRunTimeList();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_run_end_day:
                // The end picker receives endDate and today's date from getCurrentDate(1).
                TimePickers.showDatePickerWithDefaults(this, endDate, DateUtils.getCurrentDate(1), new TimePickers.DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        String regTime = DateUtils.formatDay(DateUtils.formatDate(date));
                        // Here the arguments are (start, new end), the reverse of the start check;
                        // a -1 result rejects the pick and leaves endDate unchanged.
                        if (DateUtils.compareDate(startDate + " 00:00:00", regTime + " 00:00:00") == -1) {
                            ToastUtils.show("时间选择不正确");
                            return;
                        }
                        endDate = regTime;
                        tv_run_end_day.setText(endDate);
                        loadRunTimeList();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            // Only equipId is passed on, so the run-time list screen does not get the chosen date
            // range.
            case R.id.tv_run_more:
                Intent runTimeIntent = new Intent(this, MaintainRunTimeListActivity.class);
                runTimeIntent.putExtra("mEquipId", equipId);
                startActivity(runTimeIntent);
                break;
            // The current processStatus is sent along with the maintain ID, so the full list opens
            // on the same tab.
            case R.id.tv_recored_more:
                Intent recordIntent = new Intent(this, MaintainRecordListActivity.class);
                recordIntent.putExtra("mMaintainId", maintainId);
                recordIntent.putExtra("processStatus", processStatus);
                startActivity(recordIntent);
                break;
            // processStatus changes before the reload so the request uses the new status; the list
            // is not cleared here.
            case R.id.tv_submit:
                processStatus = "SUBMIT";
                tv_submit.setTextColor(Color.parseColor("#1890FF"));
                tv_submit.setBackgroundResource(R.drawable.shape_click_blue_bg_2r);
                tv_confirm.setTextColor(Color.parseColor("#666666"));
                tv_confirm.setBackgroundResource(R.drawable.shape_no_click_f5_bg_2r);
                loadRecordList();
                break;
            case R.id.tv_confirm:
                processStatus = "CONFIRM";
                tv_confirm.setTextColor(Color.parseColor("#1890FF"));
                tv_confirm.setBackgroundResource(R.drawable.shape_click_blue_bg_2r);
                tv_submit.setTextColor(Color.parseColor("#666666"));
                tv_submit.setBackgroundResource(R.drawable.shape_no_click_f5_bg_2r);
                loadRecordList();
                break;
        }
    }

    @Override
    protected MaintainDetailPresenter createPresenter() {
        return new MaintainDetailPresenter(this);
    }

    @Override
    public void showMessage(String text) {
        ToastUtils.show(text);
    }

    /**
     * Code 69718 puts the run-time section into its empty state and 69719 does the same for the
     * record section, clearing the matching list so old rows are not shown; other codes change
     * nothing.
     */
    @Override
    public void showMessageRes(int code) {
        if (code == 69718){
            tv_no_runtime.setVisibility(View.VISIBLE);
            rcv_run.setVisibility(View.GONE);
            tv_run_more.setVisibility(View.GONE);
            runTimeRecords.clear();
            runTimeAdapter.notifyDataSetChanged();
        }
        if (code == 69719){
            tv_no_record.setVisibility(View.VISIBLE);
            rcv_recored.setVisibility(View.GONE);
            tv_recored_more.setVisibility(View.GONE);
            recordList.clear();
            recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
