/*
 * Shows one level of an industry tree as a list and drills down by starting a new instance of
 * itself for any item with a non-empty child list. The new instance receives the child list, the
 * tapped industry for its title, and the same Event_Contract id. Tapping an item without children
 * posts it through EventHelper under that id and finishes. SIEvent finishes any instance whose
 * eventContract matches the incoming event, so earlier levels of the chain can close as well. Only
 * when isFirst is set is the top level fetched through the presenter, and the result is prefixed
 * with an "全部行业" entry.
 */
package com.lordevo.inspection.ui.common.select_industry;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.SelectIndustryAdapter;
import com.lordevo.inspection.bean.Industry;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.event.EventBean;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SelectIndustryActivity extends BaseActivity<SelectIndustryContract.SelectIndustryView, SelectIndustryPresenterImpl> implements SelectIndustryContract.SelectIndustryView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    SelectIndustryAdapter adapter;
    Industry industry;
    /**
     * Starts as an empty list so the adapter always has a list, even when no child_list extra is
     * passed.
     */
    List<Industry> industries = new ArrayList<>();
    /**
     * Event id shared by every level of one selection chain; it is -1 when the extra is missing.
     */
    int eventContract=-1;

    @Override
    protected void initView() {

        initToolbar(toolbar);
        rcv_list.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData() {

        // Registration is what lets SIEvent receive events posted by deeper levels of the chain.
        EventHelper.register(this);
        boolean isFirst = getIntent().getBooleanExtra("isFirst",false);
        industry = (Industry) getIntent().getSerializableExtra("industry");
        if (industry!=null){
            tv_title.setText(industry.getName());
        }
        eventContract = getIntent().getIntExtra("Event_Contract",-1);
        // Unchecked cast; when the extra is absent the empty default list is kept.
        List<Industry> mList = (List<Industry>) getIntent().getSerializableExtra("child_list");
        if (mList!=null){
            industries = mList;
        }

        LogUtils.debug("----mList="+industries.toString());
        adapter = new SelectIndustryAdapter(this,industries);
        rcv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isFastClick()) return;//如果单击太快则return;
                // Both a null and an empty child list lead to posting the item and finishing. Only
                // a list with at least one child opens another level.
                if(industries.get(position).getChildren()!=null){ //进入行业子类列表
                    if (industries.get(position).getChildren()!=null&&industries.get(position).getChildren().size()!=0) {
                        Intent intent = new Intent(SelectIndustryActivity.this, SelectIndustryActivity.class);
                        // The children list is cast to Serializable for the intent, so the runtime
                        // list type must implement it.
                        intent.putExtra("child_list", (Serializable) industries.get(position).getChildren());
                        intent.putExtra("industry", industries.get(position));
                        intent.putExtra("Event_Contract", eventContract);
                        SelectIndustryActivity.this.startActivity(intent);
                    }else{ //发送选中的行业并关闭
                        EventHelper.postEvent(eventContract,industries.get(position));
                        finish();
                    }
                }else{//发送选中的行业并关闭
                    EventHelper.postEvent(eventContract,industries.get(position));
                    finish();
                }
            }
        });
        // Nested levels get their rows from child_list; only the first screen asks the presenter
        // for the tree.
        if (isFirst){
            presenter.loadIndustries();
        }

    }

    @Override
    protected SelectIndustryPresenterImpl createPresenter() {
        return new SelectIndustryPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_select_industry;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }


    @Override
    public void showMessageRes(int resId) {
    }

    @Override
    public void showMessage(String text) {
        ToastUtils.show(text);
    }

    @Override
    public void hideMessage() {
    }

    @Subscribe
    public void SIEvent(EventBean bean){
        // Any instance whose contract id matches closes, not just the one that posted.
        if(bean.getEvent()==eventContract){ //收到同一选择流程的事件时关闭
            finish();
        }
    }

    @Override
    public void showIndustries(List<Industry> industries) {
        // The list is cleared and refilled in place because the adapter was built on this same
        // list object. For example, 5 industries from the server give 6 rows, with the empty-code
        // "全部行业" entry first.
        this.industries.clear();
        Industry industry = new Industry();
        industry.setCode("");
        industry.setName("全部行业");
        this.industries.add(industry);
        this.industries.addAll(industries);
        adapter.notifyDataSetChanged();
    }
}
