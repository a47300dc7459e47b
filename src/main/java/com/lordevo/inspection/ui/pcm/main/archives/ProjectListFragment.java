/*
 * Shows a company's archive projects as a paged list that can be filtered by keyword and by a
 * fixed set of project types, and opens the project catalog for a tapped row. Every trigger sets
 * the shared page, keyword and type fields and then calls loadProjects, which hands them to the
 * presenter. The triggers are the first load, the search button, the keyboard search action,
 * clearing the box, picking a type, pull to refresh and load more. Results come back through
 * showProjects, showMessage, showMessageRes and onRequestFinished. Each reads the same page field
 * to decide whether to replace or append rows and which refresh animation to end.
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
import com.lordevo.inspection.bean.ArchiveProjectList;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.TimePickers;
import com.lordevo.inspection.util.ToastUtils;
import com.lordevo.inspection.ui.pcm.company.project_catalog.ProjectCatalogActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.norvabex.baselib.base.BaseFragment;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class ProjectListFragment extends BaseFragment<ProjectListContract.View2, ArchiveProjectPresenter> implements ProjectListContract.View2 {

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
     * One-based number of the page being requested or just received; reset to 1 by every reload
     * that starts over and raised by load more.
     */
    int page = 1;
    /**
     * Goes true once the search box holds text, so that emptying the box reloads the unfiltered
     * list only once; reset after that reload.
     */
    boolean searchActive = false;
    /**
     * Picker row last chosen, handed back to the picker so it opens on the current choice; row 0
     * is the all-types label.
     */
    int projectTypeIndex = 0;
    /**
     * Rows behind the adapter, which is built on this same list, so the list is changed in place
     * and each change is followed by notifyDataSetChanged.
     */
    List<ArchiveProjectList.ArchiveProject> projects = new ArrayList<>();
    /**
     * Type filter sent with each request: the picker row minus one, so the starting -1 matches the
     * all-types row 0.
     */
    int projectTypeId = -1;
    /**
     * Keyword filter; null until a search is made, and empty after the box is cleared.
     */
    String keyword;
    /**
     * Picker labels, filled on the first click of the type row.
     */
    List<String> projectTypeNames = new ArrayList<>();
    String companyId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_list;
    }

    @Override
    protected ArchiveProjectPresenter createPresenter() {
        return new ArchiveProjectPresenter(context);
    }

    @Override
    public void initData() {
        // Needs the arguments set by newInstance; a fragment built any other way has null
        // arguments and this line throws.
        companyId = getArguments().getString("companyId");
        rcvList.setAdapter(adapter = new CompanyProjectListAdapter(context, projects));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, ProjectCatalogActivity.class);
                intent.putExtra("ArchiveProject", projects.get(position));
                startActivity(intent);
            }
        });
        // First request: page 1, no keyword, type -1.
        loadProjects();
    }

    @Override
    public void initView() {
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
            // Unlike the search button, this path does not refuse an empty box: it loads page 1
            // with an empty keyword.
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
        // Wraps view_content so showProjects and showMessageRes can switch it between the rows and
        // the empty message.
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
    public void showProjects(List<ArchiveProjectList.ArchiveProject> pro) {
        loadingLayout.onShowData();
        // Exactly 20 rows counts as a full page, so more may follow: 20 rows keeps load more on,
        // while 7 rows turns it off as the last page.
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

    @OnClick({R.id.rl_project_type, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_project_type:
                // The three labels are added once; later clicks reuse them.
                if (projectTypeNames.size() == 0) {
                    projectTypeNames.add("全部项目类型");
                    projectTypeNames.add("工业类");
                    projectTypeNames.add("生态类");
                }
                TimePickers.showSingleChoice(context, "选择服务类型", projectTypeNames, projectTypeIndex, new TimePickers.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int selectedIndex, String selectedItem) {
                        projectTypeIndex = selectedIndex;
                        tvProjectType.setText(selectedItem);
                        // Row 0 (all types) gives -1, row 1 gives 0 and row 2 gives 1.
                        projectTypeId = selectedIndex - 1;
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
        presenter.loadProjects(companyId, projectTypeId, keyword, page);
    }

    /**
     * Stores companyId under the key that initData reads.
     */
    public static Fragment newInstance(String companyId) {
        Fragment fragment = new ProjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("companyId", companyId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
