/*
 * Lets the user pick one line of a company from two lists, control lines and product lines,
 * switched by a radio group, and returns the pick by posting it through EventHelper under the
 * event code from the launching intent, then finishing. initData reads the company id and the
 * currently selected line id, binds the adapter to displayLines and calls loadData, which fires
 * both presenter requests. Each presenter callback refills its own cache list, and copies it into
 * displayLines only if that list's tab is showing. Switching tabs copies the cached list without a
 * new request. Tapping the line that was already selected posts an entry with an empty id instead,
 * so the selection is cleared.
 */
package com.lordevo.inspection.ui.pcm.company.select_line;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.NameAndId;
import com.lordevo.inspection.adapter.SelectLineAdapter;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.ProductLineList;
import com.lordevo.inspection.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectLineActivity extends BaseActivity<SelectLineContract.View2, SelectLinePresenter> implements SelectLineContract.View2 {

    @BindView(R.id.rb_control_line)
    RadioButton rbControlLine;
    @BindView(R.id.rb_product_line)
    RadioButton rbProductLine;
    @BindView(R.id.rg_line)
    RadioGroup rgLine;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    SelectLineAdapter lineAdapter;

    DefaultLoadingLayout loadingLayout;

    List<NameAndId> productLines = new ArrayList<>();//生产线
    List<NameAndId> controlLines = new ArrayList<>();//监管线
    /**
     * The adapter holds this exact list instance, so it is always cleared and refilled in place
     * and then followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    List<NameAndId> displayLines = new ArrayList<>();//显示的线

    /**
     * Read from the intent in initData and is 0 when the extra is absent; every post from this
     * screen uses it.
     */
    int eventCode;//点击数据返回用的eventCode

    /**
     * Decides which list's result reaches displayLines and which empty text is shown; it starts
     * true to match the bold control-line button set at the end of initView.
     */
    boolean showingControlLine = true;//当前显示监管线
    String companyId, selectedLineId;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_line;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void initView() {
        initToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));

        // The loading layout wraps rcvList so the list can be swapped for an empty-state view by
        // onEmpty and restored by onShowData.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, rcvList);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        // A pull reruns both requests; the refresh indicator is stopped in hideMessage.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // Tab switches only re-copy the cached list, so they show whatever the last responses
        // stored and send no request.
        rgLine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_control_line://监管线
                        rbControlLine.getPaint().setFakeBoldText(true);
                        rbProductLine.getPaint().setFakeBoldText(false);
                        showingControlLine = true;
                        displayLines.clear();
                        displayLines.addAll(controlLines);

                        lineAdapter.notifyDataSetChanged();
                        // For example, if the control-line request has not answered yet,
                        // controlLines is still empty and the "no lines" text is shown until
                        // showControlLines fills it.
                        if (displayLines.size() == 0) {
                            loadingLayout.onEmpty("暂无监管线");
                        } else {
                            loadingLayout.onShowData();
                        }
                        break;
                    case R.id.rb_product_line://生产线
                        rbControlLine.getPaint().setFakeBoldText(false);
                        rbProductLine.getPaint().setFakeBoldText(true);
                        showingControlLine = false;
                        displayLines.clear();
                        displayLines.addAll(productLines);

                        lineAdapter.notifyDataSetChanged();
                        if (displayLines.size() == 0) {
                            loadingLayout.onEmpty("暂无生产线");
                        } else {
                            loadingLayout.onShowData();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Bold is set here by hand because the change listener only runs on a later check change.
        rbControlLine.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initData() {
        companyId = getIntent().getStringExtra("companyId");
        // An empty or null id means no line was selected before; this decides which branch the
        // item click takes.
        selectedLineId = getIntent().getStringExtra("id");

        // The extra key is read as "evenCode", so the launching screen must use that exact key or
        // 0 is used.
        eventCode = getIntent().getIntExtra("evenCode", 0);

        rcvList.setAdapter(lineAdapter = new SelectLineAdapter(this, displayLines, selectedLineId));
        lineAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Example: with selectedLineId "7", tapping id "9" posts the tapped entry, while
                // tapping id "7" posts the entry with an empty id; with no previous id any tap
                // posts the tapped entry.
                if (TextUtils.isEmpty(selectedLineId)) {//本来是没有线的，直接返回选中线
                    EventHelper.postEvent(eventCode, displayLines.get(position));
                    finish();
                } else {
                    if (!TextUtils.equals(selectedLineId, displayLines.get(position).getId())) {//本来是有线的，确认所选的线不是之前选中的
                        EventHelper.postEvent(eventCode, displayLines.get(position));
                        finish();
                    } else {//本来是有线的，确认所选的线是之前选中的（表示取消选中该线）
                        ToastUtils.show("已取消选择该分线");
                        NameAndId cancelCheck = new NameAndId();
                        // The empty id matches what this screen treats as "nothing selected"
                        // through TextUtils.isEmpty, so reopening with it starts with no
                        // selection.
                        cancelCheck.setId("");
                        cancelCheck.setName("全部分线");
                        EventHelper.postEvent(eventCode, cancelCheck);
                        finish();
                    }
                }
            }
        });

        loadData();
    }

    /**
     * The two requests run independently and may answer in either order; each callback touches
     * only its own cache, and touches displayLines only when its tab is showing.
     */
    private void loadData() {
        presenter.requestControlLines(companyId);
        presenter.requestProductLines(companyId);
    }

    @Override
    protected SelectLinePresenter createPresenter() {
        return new SelectLinePresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showMessageRes(int infoCode) {
        // 69686: no product lines returned
        if (infoCode == 69686 && !showingControlLine) {
            displayLines.clear();
            lineAdapter.notifyDataSetChanged();
            loadingLayout.onEmpty("暂无生产线");
        }

        // 69638: no control lines returned
        if (infoCode == 69638 && showingControlLine) {
            displayLines.clear();
            lineAdapter.notifyDataSetChanged();
            loadingLayout.onEmpty("暂无监管线");
        }
    }

    @Override
    public void hideMessage() {
        // Stops the pull-to-refresh indicator started by the user.
        refreshlayout.finishRefresh();
    }

    @Override
    public void showProductLines(List<ProductLineList.ProductLine2> lines) {
        // Each ProductLine2 is turned into a NameAndId so both tabs feed the same item type to one
        // adapter.
        productLines.clear();
        for (ProductLineList.ProductLine2 line : lines) {
            NameAndId idAndName = new NameAndId();
            idAndName.setId(line.getId());
            idAndName.setName(line.getName());
            productLines.add(idAndName);
        }
        if (!showingControlLine) {
            loadingLayout.onShowData();
            displayLines.clear();
            displayLines.addAll(productLines);
            lineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showControlLines(List<GetProductLineList.ProductLineData> lines) {
        controlLines.clear();
        for (GetProductLineList.ProductLineData line : lines) {
            NameAndId idAndName = new NameAndId();
            idAndName.setId(line.getConfigId());
            // Control lines take their id and name from configId and configName, so a posted
            // control-line pick carries its config id.
            idAndName.setName(line.getConfigName());
            controlLines.add(idAndName);
        }

        if (showingControlLine) {
            loadingLayout.onShowData();
            displayLines.clear();
            displayLines.addAll(controlLines);
            lineAdapter.notifyDataSetChanged();
        }
    }


}
