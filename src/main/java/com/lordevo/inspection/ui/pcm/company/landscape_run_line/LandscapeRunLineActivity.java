/*
 * Shows, for one company, a horizontal list of product lines and two line charts of device running
 * power for the selected line and date. initData reads companyId, lineId and selectTime from the
 * intent, wires the adapters and asks the presenter for product lines. showProductLines picks the
 * selected line and calls loadDeviceStatus, and the presenter's answer arrives in
 * showDeviceStatus. That method splits the devices by getEffect() into the chartZDevices/chartLine
 * pair and the chartCDevices/chartLineC pair, and each pair's update method rebuilds its chart
 * from the devices whose check flag is set. Tapping a line, toggling a device mark or picking a
 * date re-runs part of this path, and each chart's selection listener fills a floating mark box
 * beside the touched point.
 */
package com.lordevo.inspection.ui.pcm.company.landscape_run_line;

import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.CompanyHomeRunLineChartMarkListAdapter;
import com.lordevo.inspection.adapter.CompanyHomeRunLineListAdapter;
import com.lordevo.inspection.bean.GetAllPowerDate;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.util.ColorUtils;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.views.MapRelativeLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.utils.DateUtils;
import com.norvabex.baselib.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LandscapeRunLineActivity
        extends
        BaseActivity<LandscapeRunLineContract.View2, LandscapeRunLinePresenter>
        implements
        LandscapeRunLineContract.View2 {

    @BindView ( R.id.scroll_view )
    NestedScrollView scrollView;

    @BindView ( R.id.rcv_run_line_list )
    RecyclerView rcv_run_line_list;

    @BindView ( R.id.tv_run_select_time )
    TextView tvLineSelectTime;

    @BindView ( R.id.ll_chart_line_z_mark )
    LinearLayout ll_chart_line_z_mark;

    @BindView ( R.id.tv_chart_line_z_mark_content )
    TextView tv_chart_line_z_mark_content;

    @BindView ( R.id.rcv_run_z_mark )
    RecyclerView rcv_run_z_mark;

    @BindView ( R.id.ll_chart_line_c_mark )
    LinearLayout ll_chart_line_c_mark;

    @BindView ( R.id.tv_chart_line_c_mark_content )
    TextView tv_chart_line_c_mark_content;


    @BindView ( R.id.rcv_run_c_mark )
    RecyclerView rcv_run_c_mark;

    @BindView ( R.id.mrl_chart )
    MapRelativeLayout mrl_chart;


    @BindView ( R.id.mrl_chart_c )
    MapRelativeLayout mrl_chart_c;

    @BindView ( R.id.chart_line )
    LineChart chartLine;

    @BindView ( R.id.chart_line_c )
    LineChart chartLineC;

    /**
     * Adapter over productLines. It holds the same list object, so the list is always changed in
     * place and then notified, never replaced.
     */
    CompanyHomeRunLineListAdapter lineListAdapter;

    /**
     * Mark lists for the two charts, backed by chartZDevices and chartCDevices. A tap on an item
     * flips that device's check flag, which decides whether its curve is drawn.
     */
    CompanyHomeRunLineChartMarkListAdapter chartZMarkAdapter;
    CompanyHomeRunLineChartMarkListAdapter chartCMarkAdapter;

    /**
     * Cleared and refilled in showProductLines. The check flag of each entry drives the
     * highlighted item in the horizontal line list.
     */
    List<GetProductLineList.ProductLineData> productLines = new ArrayList<> ();

    /**
     * chartZDevices receives devices whose getEffect() is 1 and chartCDevices those whose value is
     * 0. Devices with any other value land in neither list, so they appear in no chart.
     */
    List<GetLineDeviceStatusData.DeviceStatus> chartZDevices = new ArrayList<> ();
    List<GetLineDeviceStatusData.DeviceStatus> chartCDevices = new ArrayList<> ();

    private String companyId;
    private String lineId;//产线id
    /**
     * Date string sent with each device-status request. It starts as the intent extra and is
     * replaced by the normalized picked date in chooseTime.
     */
    String selectTime = "";


    /**
     * Position in productLines of the highlighted line. In showProductLines it keeps its previous
     * value (0 at first) when a non-empty lineId matches no entry.
     */
    int selectedLineIndex = 0;

    @Override
    protected int getLayoutId () {
        return R.layout.ac_landscape_run_line;
    }

    /**
     * 是否沉浸式状态栏
     */
    @Override
    protected boolean isImmersiveStatusBar () {
        return true;
    }

    /**
     * 获取状态栏填充view的id
     */
    @Override
    protected int getStatusBarViewId () {
        return R.id.view_first;
    }

    /**
     * 状态栏是否透明
     */
    @Override
    protected boolean isStatusBarTranslucent () {
        return true;
    }


    @Override
    protected  void initView() {
        // Layout managers are set here, but the adapters are attached later in initData.
        ColorUtils.initScreen ( this );

        rcv_run_line_list.setLayoutManager ( new LinearLayoutManager ( this, LinearLayoutManager.HORIZONTAL, false ) );

        rcv_run_z_mark.setLayoutManager ( new LinearLayoutManager ( this, LinearLayoutManager.HORIZONTAL, false ) );
        rcv_run_c_mark.setLayoutManager ( new LinearLayoutManager ( this, LinearLayoutManager.HORIZONTAL, false ) );

        // Only styling is applied now; data reaches the charts later through updateChartZ and
        // updateChartC.
        setupCharts ();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData () {
        // lineId may be preset by the caller, in which case showProductLines selects the matching
        // line instead of the first one.
        companyId = getIntent ().getStringExtra ( "companyId" );
        lineId = getIntent ().getStringExtra ( "lineId" );
        selectTime = getIntent ().getStringExtra ( "selectTime" );
        tvLineSelectTime.setText ( selectTime );

        // Adapters are created over the shared lists before loadProductLines runs at the end of
        // this method, so they exist when the presenter's callbacks notify them.
        rcv_run_z_mark.setAdapter ( chartZMarkAdapter = new CompanyHomeRunLineChartMarkListAdapter ( this, chartZDevices ) );
        rcv_run_c_mark.setAdapter ( chartCMarkAdapter = new CompanyHomeRunLineChartMarkListAdapter ( this, chartCDevices ) );
        rcv_run_line_list.setAdapter ( lineListAdapter = new CompanyHomeRunLineListAdapter ( this, productLines ) );

        lineListAdapter.setOnItemClickListener ( new ItemClickListener () {
            @Override
            public void onItemClick ( View v, int position ) {
                // A tap on the already checked line is ignored, so it neither redraws the list nor
                // repeats the request.
                if (productLines.get ( position ).isCheck ()) {
                    return;
                }
                selectedLineIndex = position;
                lineId = productLines.get ( position ).getConfigId ();
                // Every line is re-marked by comparing its configId with the new lineId, which
                // clears the flag on the line that was checked before.
                for (GetProductLineList.ProductLineData ProductLineData : productLines) {
                    ProductLineData.setCheck ( TextUtils.equals ( lineId, ProductLineData.getConfigId () ) );
                }
                lineListAdapter.notifyDataSetChanged ();
                // Reloads both charts for the newly chosen line, keeping the current selectTime.
                loadDeviceStatus ();
            }
        } );

        chartZMarkAdapter.setOnItemClickListener ( new ItemClickListener () {
            @Override
            public void onItemClick ( View v, int position ) {
                // Flips only this device's flag. updateChartZ then rebuilds the whole chart from
                // all checked devices, so the device's curve appears or disappears.
                boolean isCheck = chartZDevices.get ( position ).isCheck ();
                chartZDevices.get ( position ).setCheck ( !isCheck );
                chartZMarkAdapter.notifyItemChanged ( position );
                updateChartZ ();
            }
        } );

        chartCMarkAdapter.setOnItemClickListener ( new ItemClickListener () {
            @Override
            public void onItemClick ( View v, int position ) {
                // Same toggle as the Z mark list, but it rebuilds the C chart.
                boolean isCheck = chartCDevices.get ( position ).isCheck ();
                chartCDevices.get ( position ).setCheck ( !isCheck );
                chartCMarkAdapter.notifyItemChanged ( position );

                updateChartC ();
            }
        } );
        // Its result comes back through showProductLines, which in turn starts the device-status
        // request.
        loadProductLines ();
    }


    /*region 网络数据*/

    private void loadProductLines () {
        // Sends the id from the current token info together with companyId.
        presenter.loadProductLines ( AppContext.getInstance ().getTokenInfo ().getId (), companyId );
    }

    private void loadDeviceStatus () {
        // With no line id no request is made, and both charts keep whatever they already show.
        if (TextUtils.isEmpty ( lineId )) {
            return;
        }
        presenter.loadDeviceStatus ( AppContext.getInstance ().getTokenInfo ().getId (), lineId, selectTime );
    }

    /*endregion*/

    @OnClick ( {R.id.iv_back, R.id.tv_run_select_time} )
    public void onViewClicked ( View view ) {
        // Rapid repeated taps are dropped before either action runs.
        if (isFastClick ()) return;
        switch (view.getId ()) {
            case R.id.iv_back:
                finish ();
                break;
            case R.id.tv_run_select_time:
                chooseTime ();
                break;
        }
    }

    /*region 事件处理*/
    private void chooseTime () {
        // The picker opens on the current selectTime, with today's date passed as the second date.
        TimePickers.showDatePickerWithDefaults ( this, selectTime, DateUtils.getToday (), new TimePickers.DateSelectListener () {
            @Override
            public void onDateSelected (Date date) {
                // The picked date is formatted and normalized once, so the text view and the next
                // request use the same string.
                String dateStr = DateUtils.format ( date );
                selectTime = DateUtils.normalizeDate ( dateStr );
                tvLineSelectTime.setText ( selectTime );
                // A loading indicator is shown before the device status for the new date is
                // requested.
                LoadingUtils.show ( LandscapeRunLineActivity.this, "" );

                loadDeviceStatus ();
            }

            // Cancelling leaves selectTime and the charts unchanged.
            @Override
            public void cancel () {

            }
        } );
    }

    @Override
    protected  LandscapeRunLinePresenter createPresenter() {
        return new LandscapeRunLinePresenter ( this );
    }

    /**
     * 显示消息
     *
     * @param msg 消息内容
     */
    @Override
    public void showMessage (String msg) {
        ToastUtils.show ( msg );
    }

    /**
     * 隐藏消息
     */
    @Override
    public void hideMessage () {


    }

    /**
     * Both charts get the same style: white background, no description or legend, dragging and
     * per-axis scaling allowed, pinch zoom and double-tap zoom off. The X axis sits at the bottom
     * with six labels and granularity 1, so labels fall on whole sample indexes. The right axis is
     * enabled here, but each update method turns it off after setting data.
     */
    private void setupCharts () {
        {
            {
                chartLine.setBackgroundColor ( Color.WHITE );
                chartLine.setNoDataText ( "暂无数据" );
                chartLine.getDescription ().setEnabled ( false );
                chartLine.setTouchEnabled ( true );
                chartLine.setDrawGridBackground ( false );

                chartLine.setDragEnabled ( true );
                chartLine.setScaleXEnabled ( true );
                chartLine.setScaleYEnabled ( true );
                chartLine.setDragYEnabled ( true );

                chartLine.getAxisRight ().setEnabled ( true );
                chartLine.setPinchZoom ( false );
                chartLine.setDoubleTapToZoomEnabled ( false );
                chartLine.getLegend ().setEnabled ( false );
                chartLine.getXAxis ().setLabelCount ( 6 );
                chartLine.getXAxis ().setGridColor ( Color.parseColor ( "#e5e5e5" ) );
                chartLine.getXAxis ().setTextColor ( Color.parseColor ( "#999999" ) );
                chartLine.getXAxis ().setGranularity ( 1 );
                chartLine.getXAxis ().setPosition ( XAxis.XAxisPosition.BOTTOM );
            }

            {
                chartLineC.setBackgroundColor ( Color.WHITE );
                chartLineC.setNoDataText ( "暂无数据" );
                chartLineC.getDescription ().setEnabled ( false );
                chartLineC.setTouchEnabled ( true );
                chartLineC.setDrawGridBackground ( false );

                chartLineC.setDragEnabled ( true );
                chartLineC.setScaleXEnabled ( true );
                chartLineC.setScaleYEnabled ( true );
                chartLineC.setDragYEnabled ( true );

                chartLineC.getAxisRight ().setEnabled ( true );
                chartLineC.setPinchZoom ( false );
                chartLineC.setDoubleTapToZoomEnabled ( false );
                chartLineC.getLegend ().setEnabled ( false );
                chartLineC.getXAxis ().setLabelCount ( 6 );
                chartLineC.getXAxis ().setGridColor ( Color.parseColor ( "#e5e5e5" ) );
                chartLineC.getXAxis ().setTextColor ( Color.parseColor ( "#999999" ) );
                chartLineC.getXAxis ().setGranularity ( 1 );
                chartLineC.getXAxis ().setPosition ( XAxis.XAxisPosition.BOTTOM );
            }
        }
    }

    /**
     * Builds one cubic curve per checked device in chartCDevices. X is the sample index j and Y is
     * the parsed power. Each Entry carries Point(i, j), the device's index in chartCDevices and
     * the sample index, which the selection listener reads back. For example, a device at index 2
     * with three readings yields entries at x 0, 1, 2 tagged (2,0), (2,1), (2,2).
     */
    private void updateChartC () {

        List<ILineDataSet> lineDataSets = new ArrayList<> ();
        StringBuilder markContent = new StringBuilder ();

        for (int i = 0; i < chartCDevices.size (); i++) {
            if (!chartCDevices.get ( i ).isCheck ()) {
                continue;
            }

            // The mark text starts with a fixed "0.00" and the threshold for every checked device,
            // and it is set on the text view while the box itself stays hidden.
            markContent.append ( chartCDevices.get ( i ).getEquipName () + ": " + "0.00" + " " );
            {
                List<Entry> values = new ArrayList<> ();
                for (int j = 0; j < chartCDevices.get ( i ).getRunningPowers ().size (); j++) {
                    GetAllPowerDate.PowerTime pd = chartCDevices.get ( i ).getRunningPowers ().get ( j );
                    values.add ( new Entry ( j, KeyboardUtils.parseFloat ( pd.getPower () ), new Point ( i, j ) ) );
                }

                markContent.append ( "阈值: " + chartCDevices.get ( i ).getRunLimit () );
                // The newline test uses the last index of the full device list, not the last
                // checked device.
                if (i < chartCDevices.size () - 1) {
                    markContent.append ( "\n" );
                }
                tv_chart_line_c_mark_content.setText ( markContent.toString () );

                LineDataSet dataset = new LineDataSet ( values, chartCDevices.get ( i ).getEquipName () );
                dataset.setMode ( LineDataSet.Mode.CUBIC_BEZIER );
                dataset.setCubicIntensity ( 0.1f );
                dataset.setDrawFilled ( false );
                dataset.setDrawCircles ( false );
                dataset.setLineWidth ( 2f );
                dataset.setDrawValues ( false );
                // Every curve in this chart gets the same fixed color, whatever color the device
                // object holds.
                dataset.setColor ( Color.parseColor ( "#F7AD20" ) );

                dataset.setDrawHorizontalHighlightIndicator ( false );

                lineDataSets.add ( dataset );
            }
        }

        // The box is hidden on each rebuild because an earlier selection may point at data that is
        // no longer plotted.
        ll_chart_line_c_mark.setVisibility ( View.INVISIBLE );
        // With no checked device the chart is cleared and shows its no-data text.
        if (lineDataSets.size () == 0) {
            chartLineC.clear ();
            return;
        }

        LineData data = new LineData ( lineDataSets );
        chartLineC.setData ( data );
        // X labels always come from the first device in chartCDevices, checked or not. For
        // example, value 3.0 shows that device's fourth reading's getHM(), and a value past its
        // list, or a negative one, shows an empty label.
        chartLineC.getXAxis ().setValueFormatter ( new ValueFormatter () {
            @Override
            public String getFormattedValue (float value) {
                if (value < 0f) {
                    return "";
                }
                if (value < chartCDevices.get ( 0 ).getRunningPowers ().size ()) {
                    return chartCDevices.get ( 0 ).getRunningPowers ().get ( (int) value ).getHM ();
                }
                return "";
            }
        } );

        // The existing layout params are kept, or wrap-content params centered vertically are
        // created, so the listener always has a params object whose width and height it can
        // change.
        RelativeLayout.LayoutParams rl_lp_mark = (RelativeLayout.LayoutParams) ll_chart_line_c_mark.getLayoutParams ();
        if (rl_lp_mark == null) {
            rl_lp_mark = new RelativeLayout.LayoutParams (
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT );
            rl_lp_mark.addRule ( RelativeLayout.CENTER_VERTICAL );
        }
        ll_chart_line_c_mark.setLayoutParams ( rl_lp_mark );

        // Screen width and the 170dp height cap are read once per rebuild and captured by the
        // listener.
        int screenWidth = ColorUtils.getScreenWidth ();
        int max_height = ColorUtils.dp2px ( 170 );
        chartLineC.setOnChartValueSelectedListener ( new OnChartValueSelectedListener () {

            @Override
            public void onValueSelected (Entry e, Highlight h) {
                Point point = e.getIndexPoint ();
                if (point != null) {
                    // Only the sample index from the tag is used, and the same position is looked
                    // up in every checked device's readings.
                    int selectIndex = point.y;

                    StringBuilder markContent = new StringBuilder ();

                    // isOpt makes the time heading appear once. It comes from the first checked
                    // device whose readings reach selectIndex.
                    boolean isOpt = false;

                    for (int k = 0; k < chartCDevices.size (); k++) {
                        if (!chartCDevices.get ( k ).isCheck ()) {
                            continue;
                        }

                        List<GetAllPowerDate.PowerTime> powerTimes = chartCDevices.get ( k ).getRunningPowers ();
                        // Devices with no readings are skipped entirely, so they get no line in
                        // the box.
                        if (powerTimes == null || powerTimes.isEmpty ()) {
                            continue;
                        }

                        if (!isOpt && selectIndex < powerTimes.size ()) {
                            markContent.append ( powerTimes.get ( selectIndex ).getTime () + "\n" );
                            isOpt = true;
                        }

                        markContent.append ( chartCDevices.get ( k ).getEquipName () + ": " );
                        // The loop appends the power only at selectIndex. When a device has fewer
                        // readings, its name is followed directly by the threshold.
                        for (int i = 0; i < powerTimes.size (); i++) {
                            if (selectIndex < powerTimes.size () && selectIndex == i) {
                                markContent.append ( powerTimes.get ( i ).getPower () + " " );
                                break;
                            }
                        }
                        markContent.append ( "阈值: " + chartCDevices.get ( k ).getRunLimit () );
                        if (k < chartCDevices.size () - 1) {
                            markContent.append ( "\n" );
                        }
                    }

                    tv_chart_line_c_mark_content.setText ( markContent.toString () );

                    // A box wider than half the screen is narrowed to half minus 20dp; for
                    // example, on a 1080px screen a 700px box becomes 540px minus dp2px(20). The
                    // height is capped at 170dp only when it holds an explicit larger value, so
                    // wrap-content is left alone.
                    int mark_width = ll_chart_line_c_mark.getWidth ();
                    if (mark_width > screenWidth / 2) {
                        mark_width = screenWidth / 2 - ColorUtils.dp2px ( 20 );
                        ll_chart_line_c_mark.getLayoutParams ().width = mark_width;
                    }
                    ViewGroup.LayoutParams lp = ll_chart_line_c_mark.getLayoutParams ();
                    if (lp.height > max_height) {
                        lp.height = max_height;
                    }

                    // The box sits to the right of the touched x when it fits and flips to the
                    // left otherwise. For example, on a 1080px screen with x 900 and width 300,
                    // 1200 exceeds 1080, so the box goes to x 600.
                    if (h.getXPx () + mark_width <= screenWidth) {
                        ll_chart_line_c_mark.setX ( h.getXPx () );
                    } else {
                        ll_chart_line_c_mark.setX ( h.getXPx () - mark_width );
                    }

                    ll_chart_line_c_mark.setVisibility ( View.VISIBLE );
                } else {
                    ll_chart_line_c_mark.setVisibility ( View.INVISIBLE );
                }
            }

            @Override
            public void onNothingSelected () {
                // Tapping empty space clears the selection and hides the box.
                ll_chart_line_c_mark.setVisibility ( View.INVISIBLE );
            }
        } );


        // Turned off after the data is set, so only the left axis labels values.
        chartLineC.getAxisRight ().setEnabled ( false );

        // The 1200 ms animation replays on every rebuild, including each mark toggle.
        chartLineC.animateX ( 1200 );
    }


    /**
     * Mirrors updateChartC for chartZDevices and chartLine: the same Entry tagging with
     * Point(device index, sample index), X labels from the first device, and the same mark-box
     * placement. Only the fixed curve color differs.
     */
    private void updateChartZ () {

        List<ILineDataSet> lineDataSets = new ArrayList<> ();
        StringBuilder markContent = new StringBuilder ();

        for (int i = 0; i < chartZDevices.size (); i++) {
            if (!chartZDevices.get ( i ).isCheck ()) {
                continue;
            }
            // Placeholder values are shown until a point is selected, exactly as in the C chart.
            markContent.append ( chartZDevices.get ( i ).getEquipName () + ": " + "0.00" + " " );
            {
                List<Entry> values = new ArrayList<> ();
                for (int j = 0; j < chartZDevices.get ( i ).getRunningPowers ().size (); j++) {
                    GetAllPowerDate.PowerTime pd = chartZDevices.get ( i ).getRunningPowers ().get ( j );
                    values.add ( new Entry ( j, KeyboardUtils.parseFloat ( pd.getPower () ), new Point ( i, j ) ) );
                }
                markContent.append ( "阈值: " + chartZDevices.get ( i ).getRunLimit () );
                if (i < chartZDevices.size () - 1) {
                    markContent.append ( "\n" );
                }
                tv_chart_line_z_mark_content.setText ( markContent.toString () );

                LineDataSet dataset = new LineDataSet ( values, chartZDevices.get ( i ).getEquipName () );
                dataset.setMode ( LineDataSet.Mode.CUBIC_BEZIER );
                dataset.setCubicIntensity ( 0.1f );
                dataset.setDrawFilled ( false );
                dataset.setDrawCircles ( false );
                dataset.setLineWidth ( 2f );
                dataset.setDrawValues ( false );
                dataset.setColor ( Color.parseColor ( "#24e8de" ) );

                dataset.setDrawHorizontalHighlightIndicator ( false );

                lineDataSets.add ( dataset );
            }
        }

        ll_chart_line_z_mark.setVisibility ( View.INVISIBLE );
        // An empty selection clears chartLine so it shows its no-data text.
        if (lineDataSets.size () == 0) {
            chartLine.clear ();
            return;
        }

        LineData data = new LineData ( lineDataSets );
        chartLine.setData ( data );
        chartLine.getXAxis ().setValueFormatter ( new ValueFormatter () {
            @Override
            public String getFormattedValue (float value) {
                if (value < 0f) {
                    return "";
                }
                // Labels come from chartZDevices' first device at the integer sample index;
                // anything out of range gets an empty label.
                if (value < chartZDevices.get ( 0 ).getRunningPowers ().size ()) {
                    return chartZDevices.get ( 0 ).getRunningPowers ().get ( (int) value ).getHM ();
                }
                return "";
            }
        } );

        RelativeLayout.LayoutParams rl_lp_mark = (RelativeLayout.LayoutParams) ll_chart_line_z_mark.getLayoutParams ();
        if (rl_lp_mark == null) {
            rl_lp_mark = new RelativeLayout.LayoutParams (
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT );
            rl_lp_mark.addRule ( RelativeLayout.CENTER_VERTICAL );
        }
        ll_chart_line_z_mark.setLayoutParams ( rl_lp_mark );
        int screenWidth = ColorUtils.getScreenWidth ();
        int max_height = ColorUtils.dp2px ( 170 );
        // The listener is replaced on every rebuild, so it always reads the current chartZDevices
        // list.
        chartLine.setOnChartValueSelectedListener ( new OnChartValueSelectedListener () {

            @Override
            public void onValueSelected (Entry e, Highlight h) {
                Point point = e.getIndexPoint ();
                if (point != null) {
                    int selectIndex = point.y;

                    StringBuilder markContent = new StringBuilder ();

                    boolean isOpt = false;

                    for (int k = 0; k < chartZDevices.size (); k++) {
                        if (!chartZDevices.get ( k ).isCheck ()) {
                            continue;
                        }

                        List<GetAllPowerDate.PowerTime> powerTimes = chartZDevices.get ( k ).getRunningPowers ();
                        if (powerTimes == null || powerTimes.isEmpty ()) {
                            continue;
                        }

                        // The timestamp heading comes from the first checked device that has a
                        // reading at the touched index.
                        if (!isOpt && selectIndex < powerTimes.size ()) {
                            markContent.append ( powerTimes.get ( selectIndex ).getTime () + "\n" );
                            isOpt = true;
                        }

                        markContent.append ( chartZDevices.get ( k ).getEquipName () + ": " );
                        for (int i = 0; i < powerTimes.size (); i++) {
                            if (selectIndex < powerTimes.size () && selectIndex == i) {
                                markContent.append ( powerTimes.get ( i ).getPower () + " " );
                                break;
                            }
                        }
                        markContent.append ( "阈值: " + chartZDevices.get ( k ).getRunLimit () );
                        if (k < chartZDevices.size () - 1) {
                            markContent.append ( "\n" );
                        }
                    }

                    tv_chart_line_z_mark_content.setText ( markContent.toString () );

                    // The same width clamp and 170dp height cap as the C chart keep the box within
                    // half the screen.
                    int mark_width = ll_chart_line_z_mark.getWidth ();
                    if (mark_width > screenWidth / 2) {
                        mark_width = screenWidth / 2 - ColorUtils.dp2px ( 20 );
                        ll_chart_line_z_mark.getLayoutParams ().width = mark_width;
                    }
                    ViewGroup.LayoutParams lp = ll_chart_line_z_mark.getLayoutParams ();
                    if (lp.height > max_height) {
                        lp.height = max_height;
                    }

                    // The box is placed right of the point when it fits on screen, otherwise its
                    // right edge is placed at the point.
                    if (h.getXPx () + mark_width <= screenWidth) {
                        ll_chart_line_z_mark.setX ( h.getXPx () );
                    } else {
                        ll_chart_line_z_mark.setX ( h.getXPx () - mark_width );
                    }

                    ll_chart_line_z_mark.setVisibility ( View.VISIBLE );
                } else {
                    ll_chart_line_z_mark.setVisibility ( View.INVISIBLE );
                }
            }

            @Override
            public void onNothingSelected () {
                ll_chart_line_z_mark.setVisibility ( View.INVISIBLE );
            }
        } );


        chartLine.getAxisRight ().setEnabled ( false );

        chartLine.animateX ( 1200 );
    }

    /*endregion*/

    /*region 界面数据*/

    @Override
    public void showProductLines (List<GetProductLineList.ProductLineData> dataList) {
        // The list is refilled in place so lineListAdapter, which holds the same object, sees the
        // new items.
        productLines.clear ();
        productLines.addAll ( dataList );

        // Without a lineId the first line is chosen; otherwise the first entry whose configId
        // matches is chosen.
        if (TextUtils.isEmpty ( lineId )) {
            selectedLineIndex = 0;
        } else {
            for (int i = 0; i < productLines.size (); i++) {
                if (TextUtils.equals ( lineId, productLines.get ( i ).getConfigId () )) {
                    selectedLineIndex = i;
                    break;
                }
            }
        }
        // Expects dataList to hold at least one line, since the selected entry is read without a
        // size check. lineId holds getConfigId(), as the home screen passes it, and that is what
        // loadDeviceStatus sends.
        productLines.get ( selectedLineIndex ).setCheck ( true );
        lineId = productLines.get ( selectedLineIndex ).getConfigId ();
        lineListAdapter.notifyDataSetChanged ();

        // The device-status request follows only after a line id has been resolved here.
        loadDeviceStatus ();
    }
    @Override
    public void showMessageRes (int code) {
        // this result code resets both charts and their device lists
        if (code == 69729) {
            // Null checks allow this to run even if the chart views are not bound.
            if (chartLine != null) {
                chartLine.clear ();
            }
            if (chartLineC != null) {
                chartLineC.clear ();
            }
            // Emptying both device lists and notifying their adapters keeps the mark lists in step
            // with the cleared charts.
            chartZDevices.clear ();
            chartCDevices.clear ();
            chartZMarkAdapter.notifyDataSetChanged ();
            chartCMarkAdapter.notifyDataSetChanged ();
        }
    }

    @Override
    public void showDeviceStatus (List<GetLineDeviceStatusData.DeviceStatus> dataList) {
        {
            // Both lists are emptied first, so each response replaces the previous devices instead
            // of adding to them.
            chartCDevices.clear ();
            chartZDevices.clear ();
        }
        {
            for (int i = 0; i < dataList.size (); i++) {
                // A color of -1 is replaced by a random color written into the incoming objects.
                // The curves themselves use the fixed colors set in the update methods.
                if (dataList.get ( i ).getColor () == -1) {
                    int color = ColorUtils.randomColor ();
                    dataList.get ( i ).setColor ( color );
                }
            }
            {
                // Each device goes to at most one chart according to its getEffect() value.
                for (GetLineDeviceStatusData.DeviceStatus device : dataList) {
                    if (device.getEffect () == 1) {
                        chartZDevices.add ( device );
                    }
                    if (device.getEffect () == 0) {
                        chartCDevices.add ( device );
                    }
                }
            }
        }

        {
            // Mark lists are refreshed before the charts are rebuilt. Whatever check flags the
            // presenter delivered decide which curves appear first.
            chartZMarkAdapter.notifyDataSetChanged ();
            chartCMarkAdapter.notifyDataSetChanged ();
        }


        {
            // Both charts are rebuilt, each clearing its own chart when none of its devices is
            // checked.
            updateChartZ ();
            updateChartC ();
        }



    }

    /*endregion*/
}
