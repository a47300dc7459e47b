/*
 * Shows the maintenance records for one piece of equipment. initData reads the equipment name, id,
 * task type and task type name from the launching Intent, builds the list adapter over the shared
 * records list and asks the presenter to load. The presenter later calls showRecord, which refills
 * that same list, fills the frequency and task-type labels and shows either the first real image
 * or the no-image placeholder. Tapping a row opens the detail screen, but only for rows that have
 * an actual maintain time.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintain_record;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.DeviceMaintainRecordListAdapter;
import com.lordevo.inspection.bean.DeviceMaintainRecord;
import com.lordevo.inspection.ui.common.see_big_img.SeeBigImgActivity;
import com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail.MaintainRecordDetailActivity;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MaintainRecordActivity extends BaseActivity<MaintainRecordContract.View, MaintainRecordPresenter>
        implements MaintainRecordContract.View {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.tv_frequency)
    TextView tvFrequency;
    @BindView(R.id.tv_taskType)
    TextView tvTaskType;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_real_image)
    LinearLayout ll_real_image;
    @BindView(R.id.iv_real_image)
    ImageView ivRealImage;
    @BindView(R.id.ll_no_image)
    LinearLayout ll_no_image;

    /**
     * Created in initData, so showRecord depends on initData having run before any result arrives.
     */
    DeviceMaintainRecordListAdapter adapter;
    /**
     * The adapter holds this exact list instance, so showRecord must change it in place (clear,
     * then addAll). Reassigning the field would leave the adapter showing the old list.
     */
    List<DeviceMaintainRecord.MaintainRecord> records = new ArrayList<>();

    @Override
    public void showRecord(DeviceMaintainRecord record) {
        // A null record leaves the screen unchanged, including any earlier list and labels.
        if (record != null) {
            records.clear();
            records.addAll(record.getRecords());
            adapter.notifyDataSetChanged();
            tvFrequency.setText(record.getFrequencyName());
            tvTaskType.setText(record.getTaskTypeName());
            // Only the first real image is loaded and opened full size. With three images, only
            // index 0 is ever shown.
            if (record.getRealImages() != null && record.getRealImages().size() > 0) {
                ll_no_image.setVisibility(View.GONE);
                ImageLoader.with(this).load(record.getRealImages().get(0).getOssName()).into(ivRealImage);
                // A new listener is set on every successful load and replaces the previous one.
                ivRealImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the viewer at position 0 with a single path, the same one loaded
                        // into the thumbnail.
                        SeeBigImgActivity.startWithPath(MaintainRecordActivity.this, 0, record.getRealImages().get(0).getOssName());
                    }
                });
            } else {
                ll_no_image.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initView() {
        bindToolbar(toolbar);
        // The layout manager reports that it cannot scroll vertically, so the RecyclerView never
        // scrolls on its own.
        rcvList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        String equipName = getIntent().getStringExtra("equipName");
        String equipId = getIntent().getStringExtra("equipId");
        String taskType = getIntent().getStringExtra("taskType");
        String taskTypeName = getIntent().getStringExtra("taskTypeName");
        tv_name.setText(equipName);
        // The task type name is handed to the adapter for its rows, while the task type code goes
        // only to the request.
        rcvList.setAdapter(adapter = new DeviceMaintainRecordListAdapter(this, records, taskTypeName));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only records that were actually maintained have a detail page
                if (!TextUtils.isEmpty(records.get(position).getActualMaintainTime())) {
                    Intent intent = new Intent(MaintainRecordActivity.this, MaintainRecordDetailActivity.class);
                    // The detail screen receives only the record id, under the key "recordId".
                    intent.putExtra("recordId", records.get(position).getRecordId());
                    startActivity(intent);
                }
            }
        });
        // This call comes after the adapter is set up because the asynchronous result is delivered
        // through showRecord, which uses the adapter.
        presenter.loadRecords(equipId, taskType);
    }

    @Override
    protected MaintainRecordPresenter createPresenter() {
        return new MaintainRecordPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        // Text messages from the presenter's request are shown as toasts.
        ToastUtils.show(msg);
    }

    @Override
    public void showMessageRes(int resId) {

    }

    @Override
    public void hideMessage() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_maintain_record;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
