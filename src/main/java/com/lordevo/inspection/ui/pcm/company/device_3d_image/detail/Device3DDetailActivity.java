/*
 * Shows one device's health on two tabs, a scored checklist and a line chart of one chosen factor.
 * initData reads the extras and requests the device's health. The result arrives in
 * showDeviceHealthy, which fills the labels, sets the circular score and refills the shared
 * factors list. Opening the factor tab or picking a factor calls loadFactor, which requests data
 * for factors[factorIndex]. That data arrives in showFactorHealthy and is drawn as a curve.
 * factorShown makes the first switch to the factor tab load data once, and later switches reuse
 * what is already drawn.
 */
package com.lordevo.inspection.ui.pcm.company.device_3d_image.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.GetDeviceHealthy;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.views.CircularScaleView;
import com.lordevo.inspection.views.MultistageProgress;
import com.norvabex.baselib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 设备健康度：健康度页按设备的五项指标（异常率、近 7 天异常、疑似故障、维护延期、异常申报）
 * 打分并列出，因子页画所选因子的数据曲线。读 extra "equipId"、"equipName"。
 */
public class Device3DDetailActivity extends BaseActivity<Device3DDetailContract.DeviceDetailView, DeviceDetailPresenterImpl> implements Device3DDetailContract.DeviceDetailView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.progress)
    MultistageProgress progress;
    @BindView(R.id.chart_factor)
    LineChart chart_factor;
    @BindView(R.id.rg_h_f)
    RadioGroup rg_h_f;
    @BindView(R.id.rb_healthy)
    RadioButton rb_healthy;
    @BindView(R.id.rb_factor)
    RadioButton rb_factor;
    @BindView(R.id.csv_view)
    CircularScaleView csv_view;
    @BindView(R.id.ll_factor_content)
    LinearLayout ll_factor_content;
    @BindView(R.id.ll_healthy_content)
    LinearLayout ll_healthy_content;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_yc_num)
    TextView tvYcNum;
    @BindView(R.id.tv_yc_info)
    TextView tv_yc_info;
    @BindView(R.id.view_yc)
    View view_yc;
    @BindView(R.id.tv_ycl)
    TextView tvYcl;
    @BindView(R.id.tv_gjl)
    TextView tvGjl;
    @BindView(R.id.tv_lxl)
    TextView tvLxl;
    @BindView(R.id.view_7day)
    View view7day;
    @BindView(R.id.tv_7day_info)
    TextView tv7dayInfo;
    @BindView(R.id.tv_7day_num)
    TextView tv7dayNum;
    @BindView(R.id.view_ysgz)
    View viewYsgz;
    @BindView(R.id.tv_ysgz_info)
    TextView tvYsgzInfo;
    @BindView(R.id.tv_ysgz_num)
    TextView tvYsgzNum;
    @BindView(R.id.view_jqwh)
    View viewJqwh;
    @BindView(R.id.tv_jqwh_info)
    TextView tvJqwhInfo;
    @BindView(R.id.tv_jqwh_num)
    TextView tvJqwhNum;
    @BindView(R.id.view_yccl)
    View viewYccl;
    @BindView(R.id.tv_yccl_info)
    TextView tvYcclInfo;
    @BindView(R.id.tv_yccl_num)
    TextView tvYcclNum;
    @BindView(R.id.tv_factor_name)
    TextView tvFactorName;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_begin_time)
    TextView tv_begin_time;
    @BindView(R.id.tv_jgzsc)
    TextView tv_jgzsc;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;

    /**
     * Read from the "equipId" extra in initData and sent with both requests; when it is empty the
     * device request is skipped, so factors stays empty.
     */
    String equipId;
    /**
     * Replaced as a whole by each showDeviceHealthy call; its order gives the indices that
     * factorIndex and the picker use.
     */
    List<GetDeviceHealthy.FactorInfo> factors = new ArrayList<>();
    /**
     * Index into factors, reset to 0 for every new device result; loadFactor does nothing while it
     * is not below factors.size(), for example when the list is empty.
     */
    int factorIndex = 0;
    /**
     * 首次切到因子页才加载
     */
    boolean factorShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_device_3d_detail;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected DeviceDetailPresenterImpl createPresenter() {
        return new DeviceDetailPresenterImpl(this);
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        // Each tab change hides the other panel. factorShown only turns true inside loadFactor
        // when a factor exists, so if the list was still empty at the first switch, a later switch
        // tries the load again.
        rg_h_f.setOnCheckedChangeListener((group, checkedId) -> {
            boolean healthy = checkedId == R.id.rb_healthy;
            ll_healthy_content.setVisibility(healthy ? View.VISIBLE : View.GONE);
            ll_factor_content.setVisibility(healthy ? View.GONE : View.VISIBLE);
            if (!healthy && !factorShown) {
                loadFactor();
            }
        });
        // With fewer than two factors there is nothing else to pick, so the tap is ignored.
        tvFactorName.setOnClickListener(v -> {
            if (factors.size() < 2) {
                return;
            }
            List<String> names = new ArrayList<>();
            for (GetDeviceHealthy.FactorInfo factor : factors) {
                names.add(factor.getFactorName());
            }
            // The current factorIndex is passed as the preselected entry; choosing one stores the
            // new index and reloads the chart for it.
            TimePickers.showSingleChoice(this, "选择因子", names, factorIndex, (index, name) -> {
                factorIndex = index;
                loadFactor();
            });
        });
        chart_factor.setNoDataText("暂无数据");
        chart_factor.setBackgroundColor(Color.WHITE);
        chart_factor.getDescription().setEnabled(false);
        chart_factor.getLegend().setEnabled(false);
        chart_factor.getAxisRight().setEnabled(false);
        // With Y scaling off, pinch zoom only stretches the time axis.
        chart_factor.setScaleYEnabled(false);
        chart_factor.setDoubleTapToZoomEnabled(false);
        XAxis xAxis = chart_factor.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Entries use x = 0, 1, 2 … so a granularity of 1 keeps axis labels on whole indices,
        // which the formatter in showFactorHealthy maps back to points.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
    }

    @Override
    protected void initData() {
        equipId = getIntent().getStringExtra("equipId");
        tv_name.setText(getIntent().getStringExtra("equipName"));
        // check fires the listener from initView when the checked id changes, so the health panel
        // starts visible and the factor panel hidden.
        rg_h_f.check(R.id.rb_healthy);
        if (!TextUtils.isEmpty(equipId)) {
            // The user id comes from the stored token info in AppContext.
            presenter.loadDeviceHealthy(AppContext.getInstance().getTokenInfo().getId(), equipId);
        }
    }

    private void loadFactor() {
        // The bounds check also covers an empty list; in that case factorShown stays false and the
        // chart is left as it was.
        if (factorIndex < factors.size()) {
            factorShown = true;
            GetDeviceHealthy.FactorInfo factor = factors.get(factorIndex);
            tvFactorName.setText(factor.getFactorName());
            tvUnit.setText(factor.getFactorUnit());
            presenter.loadFactorHealthy(equipId, factor.getFactorKey(), factor.getUseCode());
        }
    }

    @Override
    public void showDeviceHealthy(GetDeviceHealthy.DeviceHealthy healthy) {
        if (healthy == null) {
            ToastUtils.show("暂无设备健康信息");
            return;
        }
        tv_name.setText(healthy.getEquipName());
        tvDeviceName.setText(healthy.getEquipName());
        tvType.setText(healthy.getTypeName());
        tvDesc.setText(healthy.getDesc());
        tv_begin_time.setText("开始统计：" + healthy.getBeginManageDay());
        // The old factors are dropped and the index reset, so an earlier pick cannot point past a
        // shorter new list.
        factors.clear();
        if (healthy.getFactorInfos() != null) {
            factors.addAll(healthy.getFactorInfos());
        }
        factorIndex = 0;
        // If the factor tab was opened before this result arrived, its first load found no
        // factors, so the chart is loaded here instead.
        if (rb_factor.isChecked()) {
            loadFactor();
        }
        GetDeviceHealthy.EquipInfo info = healthy.getEquipInfo();
        // Without equipInfo the name and factor fields are updated, but the rates, checklist and
        // score keep their earlier values.
        if (info == null) {
            return;
        }
        tv_jgzsc.setText("监管总时长：" + info.getTotalTime() + "h");
        // The three rates are passed as raw fractions, the same values that percent() multiplies
        // by 100.
        progress.setStages((float) info.getAbnormalRate(), (float) info.getShutdownRate(), (float) info.getOffRate());
        tvYcl.setText("异常率 " + percent(info.getAbnormalRate()));
        tvGjl.setText("关机率 " + percent(info.getShutdownRate()));
        tvLxl.setText("离线率 " + percent(info.getOffRate()));
        // 每项不达标扣 20 分
        int bad = 0;
        bad += item(view_yc, tv_yc_info, tvYcNum, info.isHighAbnormalRate(), info.isHighAbnormalRate() ? "异常率偏高" : "异常率正常", percent(info.getAbnormalRate()));
        bad += item(view7day, tv7dayInfo, tv7dayNum, info.isHappenedAbnormal(), info.isHappenedAbnormal() ? "近7天发生过异常" : "近7天无异常", info.isHappenedAbnormal() ? "有" : "无");
        bad += item(viewYsgz, tvYsgzInfo, tvYsgzNum, info.isHappenedFault(), info.isHappenedFault() ? "发生过疑似故障" : "无疑似故障", info.isHappenedFault() ? "有" : "无");
        // Any delay above 0 days counts as a failed check; for example, a delay of 3 shows "3天" in
        // red.
        bad += item(viewJqwh, tvJqwhInfo, tvJqwhNum, info.getMaintainDelay() > 0, info.getMaintainDelay() > 0 ? "维护延期" : "按期维护", info.getMaintainDelay() + "天");
        // This check is inverted: it counts as failed when the declaration was not made in time.
        bad += item(viewYccl, tvYcclInfo, tvYcclNum, !info.isDeclareInTime(), info.isDeclareInTime() ? "异常及时申报" : "异常未及时申报", info.isDeclareInTime() ? "及时" : "不及时");
        // Each failed check returns 1, so for example two failures give 100 - 2 × 20 = 60, all
        // five give 0 and none give 100.
        csv_view.setValue(100 - bad * 20);
    }

    /**
     * 填一项指标，不达标时标红；返回 1 表示不达标
     */
    private int item(View dot, TextView info, TextView num, boolean bad, String infoText, String numText) {
        // Red marks a failed check and blue a passing one; the colour string is parsed on every
        // call.
        dot.setBackgroundColor(Color.parseColor(bad ? "#F5222D" : "#0C73FF"));
        info.setText(infoText);
        num.setText(numText);
        return bad ? 1 : 0;
    }

    private String percent(double rate) {
        // The rate is a fraction: 0.1234 becomes "12.3%". The %% prints a literal percent sign,
        // and Locale.CHINA keeps '.' as the decimal mark.
        return String.format(Locale.CHINA, "%.1f%%", rate * 100);
    }

    @Override
    public void showFactorHealthy(GetDeviceHealthy.DeviceHealthy healthy) {
        // Only the first factor info in the response is drawn; if any level is null or empty, the
        // chart is cleared so no stale curve stays on screen.
        if (healthy == null || healthy.getFactorInfos() == null || healthy.getFactorInfos().isEmpty()
                || healthy.getFactorInfos().get(0).getDataList() == null || healthy.getFactorInfos().get(0).getDataList().isEmpty()) {
            chart_factor.clear();
            return;
        }
        List<GetDeviceHealthy.DataTime> points = healthy.getFactorInfos().get(0).getDataList();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            // x is the point's position in the list, not a time value; the time label comes from
            // the axis formatter.
            entries.add(new Entry(i, points.get(i).getData()));
        }
        LineDataSet set = new LineDataSet(entries, "");
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setLineWidth(2f);
        set.setColor(Color.parseColor("#409EFF"));
        // The formatter captures this response's points list. An axis value of 3.0 shows
        // points.get(3).getHM(), and values outside 0..size-1 show nothing. value < 0 is tested
        // before the cast because (int) -0.5 is 0.
        chart_factor.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                return value < 0 || index >= points.size() ? "" : points.get(index).getHM();
            }
        });
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(set);
        chart_factor.setData(new LineData(sets));
        // Draws the curve left to right over 1200 ms.
        chart_factor.animateX(1200);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int code) {

    }

    @Override
    public void hideMessage() {
        // Ends the loading state by dismissing the base activity's loading dialog.
        dismissLoading();
    }
}
