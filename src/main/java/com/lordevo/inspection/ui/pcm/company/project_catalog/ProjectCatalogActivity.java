/*
 * Lists the catalog entries of one archived project and opens the child-file screen for the entry
 * the user taps. The project and an origin flag arrive as intent extras. initData fills the header
 * and asks the presenter for the catalog, and the presenter answers through showProjectCatalogs,
 * showMessageRes and hideMessage. Pull-to-refresh repeats the same request after switching the
 * presenter into refresh mode. catalogList is the adapter's backing list, so it is only cleared
 * and refilled in place, each time followed by notifyDataSetChanged.
 */
package com.lordevo.inspection.ui.pcm.company.project_catalog;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.ProjectCatalogListAdapter;
import com.lordevo.inspection.bean.ArchiveProjectList;
import com.lordevo.inspection.bean.ProjectCatalog;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:项目资料目录 的页面
 */
public class ProjectCatalogActivity extends BaseActivity<ProjectCatalogContract.ProjectCatalogView, com.lordevo.inspection.ui.pcm.company.project_catalog.ProjectCatalogPresenterImpl>
        implements ProjectCatalogContract.ProjectCatalogView {
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    DefaultLoadingLayout loadingLayout;
    ProjectCatalogListAdapter adapter;

    /**
     * Shared with the adapter by reference. Replacing this object instead of changing its contents
     * would leave the adapter showing stale rows.
     */
    List<ProjectCatalog> catalogList = new ArrayList<>();
    /**
     * Read from the intent and passed both to the presenter and to each child screen, so every
     * level queries the same source.
     */
    private boolean fromEpbCompany = false;

    ArchiveProjectList.ArchiveProject archiveProject;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_project_catalog;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected boolean isToolbarVisible() {
        return true;
    }

    @Override
    protected void initView() {
        setupToolbar(toolbar);
        rcvList.setLayoutManager(new LinearLayoutManager(this));
        // Wraps the refresh layout so that the empty state and the data state can be swapped over
        // the list.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, refreshlayout);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideErrorButton();
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh flag is set before the request so the presenter handles this load as
                // a pull-to-refresh.
                presenter.setRefresh(true);
                requestCatalog();
            }
        });
    }

    @Override
    protected void initData() {
        // Null when the caller sent no project; requestCatalog then shows the empty state and
        // sends no request.
        archiveProject = (ArchiveProjectList.ArchiveProject) getIntent().getSerializableExtra("ArchiveProject");
        fromEpbCompany = getIntent().getBooleanExtra("isFromEPBCompany", false);

        rcvList.setAdapter(adapter = new ProjectCatalogListAdapter(this, catalogList));
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ProjectCatalogActivity.this, ProjectCatalogChildItemActivity.class);
                // position indexes catalogList, which holds the same rows that the adapter shows.
                intent.putExtra("itemId", catalogList.get(position).getItemId());
                intent.putExtra("name", catalogList.get(position).getName());
                intent.putExtra("isFromEPBCompany", fromEpbCompany);
                startActivity(intent);

            }
        });
        if (archiveProject != null) {


            tvProjectName.setText(archiveProject.getProjectName());
            // Type codes "0" and "1" map to fixed labels. Any other code, including null, falls
            // back to the project's own type name.
            if (TextUtils.equals("0", archiveProject.getProjectType())) {
                tvProjectType.setText("项目类型: 工业类");
            } else if (TextUtils.equals("1", archiveProject.getProjectType())) {
                tvProjectType.setText("项目类型: 生态类");
            } else {
                tvProjectType.setText("项目类型: " + archiveProject.getProjectTypeName());
            }

        }
        requestCatalog();
    }

    @Override
    protected ProjectCatalogPresenterImpl createPresenter() {
        return new ProjectCatalogPresenterImpl(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showMessageRes(int code) {

        // 项目目录列表为空
        if (code == 69716) {
            loadingLayout.onEmpty("暂无项目信息");
            // Clears rows left from an earlier load, so an empty answer after a refresh shows no
            // stale entries.
            catalogList.clear();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void hideMessage() {
        // Stops the pull-to-refresh spinner.
        refreshlayout.finishRefresh();
    }

    private void requestCatalog() {
        if (archiveProject != null) {
            // The project id, its type code and the origin flag together identify the request.
            presenter.loadProjectCatalogs(fromEpbCompany, archiveProject.getId(), archiveProject.getProjectType());
        }else{
            loadingLayout.onEmpty("暂无项目信息");
        }


    }


    @Override
    public void showProjectCatalogs(List<ProjectCatalog> list) {
        catalogList.clear();
        // A null list and an empty list both show the empty state. In either case the old rows are
        // removed before the adapter is notified.
        if (list != null && list.size() > 0) {
            loadingLayout.onShowData();
            catalogList.addAll(list);
        } else {
            loadingLayout.onEmpty("暂无项目信息");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCatalogFiles(List<UploadFileInfo> fileList) {
    }

}
