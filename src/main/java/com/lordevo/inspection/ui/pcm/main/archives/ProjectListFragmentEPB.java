/*
 * Shows a company's archive projects as a paged list with keyword and project-type filters, like
 * ProjectListFragment, but takes the type choices from the presenter. It also flags each catalog
 * it opens as coming from this list. initData sends two requests one after the other: a page of
 * projects, answered through showArchiveProjects or showMessageRes, and the type list, answered
 * through showNameAndIds. The type filter is a string id taken from the fetched list, with an
 * empty string meaning all types. Every trigger sets the shared page, keyword and type fields
 * before loadProjects passes them on, and the result callbacks read page to choose between
 * replacing and appending rows.
 */
package com.lordevo.inspection.ui.pcm.main.archives;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.CompanyProjectListAdapter;
import com.lordevo.inspection.archiveproject.ArchiveProjectContract;
import com.lordevo.inspection.mvp.epb.archive.project.EpbArchiveProjectPresenter;
import com.lordevo.inspection.bean.ArchiveProjectList;
import com.lordevo.inspection.bean.NameAndId;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.pcm.company.project_catalog.ProjectCatalogActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.utils.LoadingUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectListFragmentEPB extends BaseFragment<ArchiveProjectContract.View2, EpbArchiveProjectPresenter> implements ArchiveProjectContract.View2 {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.rl_project_type)
    RelativeLayout rlProjectType;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.view_content)
    View view_content;
    DefaultLoadingLayout loadingLayout;
    CompanyProjectListAdapter adapter;
    /**
     * One-based number of the page being requested or just received; reset to 1 by reloads that
     * start over and raised by load more.
     */
    int page = 1;
    /**
     * Goes true once the search box holds text, so that emptying it reloads the unfiltered list
     * only once.
     */
    boolean searchActive = false;
    /**
     * Picker row last chosen; row 0 is the all-types label and row n maps to projectTypes entry
     * n-1.
     */
    int projectTypeIndex = 0;
    List<ArchiveProjectList.ArchiveProject> projects = new ArrayList<>();
    /**
     * Type id sent with each request; the empty string stands for all types.
     */
    String projectTypeId = "";
    /**
     * Keyword filter; null until a search is made, and empty after the box is cleared.
     */
    String keyword;
    /**
     * Picker labels: the all-types label followed by each fetched type name in the same order as
     * projectTypes.
     */
    List<String> projectTypeNames = new ArrayList<>();
    /**
     * Fetched types; while this is empty, a click on the type row requests them instead of opening
     * the picker.
     */
    List<NameAndId> projectTypes = new ArrayList<>();
    String companyId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_list;
    }

    @Override
    protected EpbArchiveProjectPresenter createPresenter() {
        return new EpbArchiveProjectPresenter(context);
    }

    @Override
    public void initData() {
        // Needs the arguments set by one of the factory methods below; without them this line
        // throws.
        companyId = getArguments().getString("companyId");
        rcvList.setAdapter(adapter = new CompanyProjectListAdapter(context, projects));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ProjectCatalogActivity.class);
                intent.putExtra("ArchiveProject", projects.get(position));
                // Besides the tapped project, the catalog receives isFromEPBCompany set to true.
                intent.putExtra("isFromEPBCompany",true);
                startActivity(intent);
            }
        });
        // The project page and the type list are requested one after the other.
        loadProjects();
        loadProjectTypes();
    }

    @Override
    public void initView() {
        // Set by the factory methods; true only when newInstanceFromTask is given true.
        boolean isFromTask = getArguments().getBoolean("isFromTask");
        rcvList.setLayoutManager(new LinearLayoutManager(activity));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // s is the text before the edit, so the flag is raised whenever non-empty text is
                // about to change.
                if (!TextUtils.isEmpty(s)) {
                    searchActive = true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // clearing the search box reloads the unfiltered list
                if (TextUtils.isEmpty(s.toString())) {
                    if (searchActive) {
                        keyword = "";
                        // Reloads started by the user pass false here, while the pull gestures
                        // below pass true.
                        presenter.setRefreshing(false);
                        page = 1;
                        loadProjects();
                        // Cleared so later edits of an empty box do not reload again until text
                        // has been typed.
                        searchActive = false;
                    }
                }
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Unlike the search button, this path accepts an empty box and loads page 1 with an
            // empty keyword.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etSearch);
                keyword = etSearch.getText().toString().trim();
                presenter.setRefreshing(false);
                page = 1;
                loadProjects();
                return true;
            }
            return false;
        });
        // Wraps view_content so showArchiveProjects and showMessageRes can switch it between the
        // rows and the empty message.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(context, view_content);
        loadingLayout.hideEmptyAgreen();
        loadingLayout.hideEmptyAgreen();
        refreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.setRefreshing(true);
                loadProjects();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this page fails, showMessage or showMessageRes steps page back down.
                page++;
                presenter.setRefreshing(true);
                loadProjects();
            }
        });
        if (isFromTask) {
            // Runs after the layout manager, the listeners and loadingLayout above exist, since
            // the loads it starts report back through loadingLayout.
            initData();
        }
    }

    @Override
    public void onRequestFinished() {
        // Page 1 covers pull to refresh and also the reloads started by search or type changes.
        if (page == 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
    }

    @Override
    public void showArchiveProjects(List<ArchiveProjectList.ArchiveProject> pro) {
        loadingLayout.onShowData();
        // Exactly 20 rows counts as a full page: 20 rows keeps load more on, while 7 rows turns it
        // off as the last page.
        refreshlayout.setEnableLoadMore(pro.size() == 20);
        // Page 1 replaces the rows; later pages append to them.
        if (page == 1) {
            projects.clear();
        }
        projects.addAll(pro);
        adapter.notifyDataSetChanged();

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
    public void showMessageRes(int showRes) {
        // 69684: the request returned no data
        if (showRes == 69684) {
            // Load more is turned off whichever page got no data.
            refreshlayout.setEnableLoadMore(false);
            // On page 1 the list is emptied and the empty message shown; on a later page only the
            // page number steps back.
            if (page == 1) {
                loadingLayout.onEmpty("暂无项目资料");
                projects.clear();
                adapter.notifyDataSetChanged();
            } else {
                page--;
            }
        }
    }

    @Override
    public void showNameAndIds(List<NameAndId> nameAndIds) {
        // A null list leaves the current types and labels as they were.
        if (nameAndIds != null) {
            projectTypes.clear();
            projectTypes.addAll(nameAndIds);
            // Labels are rebuilt from scratch, so a second delivery does not duplicate them, and
            // the picker selection returns to row 0.
            projectTypeNames.clear();
            projectTypeNames.add("全部项目类型");
            projectTypeIndex = 0;
            for (NameAndId nad : projectTypes) {
                projectTypeNames.add(nad.getName());
            }
        }
    }

    @OnClick({R.id.rl_project_type, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_project_type:
                // Until types have arrived, the picker stays closed: a toast and a loading
                // indicator appear, the types are requested again, and the row must be clicked
                // once more.
                if (projectTypes.size() == 0) {
                    ToastUtils.show("正在获取项目类型");
                    LoadingUtils.showLoading(context, "");
                    loadProjectTypes();
                    return;
                }
                TimePickers.showSingleChoice(context, "选择项目类型", projectTypeNames, projectTypeIndex, new TimePickers.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int selectedIndex, String selectedItem) {
                        projectTypeIndex = selectedIndex;
                        tvProjectType.setText(selectedItem);
                        // With three fetched types, row 0 sends an empty id, while row 2 sends the
                        // id of projectTypes entry 1.
                        if (projectTypeIndex == 0) {
                            projectTypeId = "";
                        } else {
                            projectTypeId = projectTypes.get(selectedIndex - 1).getId();
                        }
                        page = 1;
                        presenter.setRefreshing(false);
                        loadProjects();
                    }
                });
                break;
            case R.id.tv_search:
                // A blank or space-only box is refused with a toast and sends no request.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.show("请输入搜索内容");
                } else {
                    keyword = etSearch.getText().toString().trim();
                    presenter.setRefreshing(false);
                    page = 1;
                    loadProjects();
                }
                break;
        }
    }

    private void loadProjects() {
        // Sends the shared fields as they stand, so callers set page, keyword and type first.
        presenter.loadArchiveProjects(companyId, projectTypeId, keyword, page);
    }

    private void loadProjectTypes() {
        presenter.loadNameAndIds();
    }

    public static Fragment newInstanceFromTask(String companyId, boolean isFromTask) {
        // Passing true makes initView call initData itself.
        Fragment fragment = new ProjectListFragmentEPB();
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        bundle.putBoolean("isFromTask", isFromTask);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment newInstance(String companyId) {
        // Same as newInstanceFromTask with isFromTask false.
        Fragment fragment = new ProjectListFragmentEPB();
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        bundle.putBoolean("isFromTask", false);
        fragment.setArguments(bundle);
        return fragment;
    }
}
