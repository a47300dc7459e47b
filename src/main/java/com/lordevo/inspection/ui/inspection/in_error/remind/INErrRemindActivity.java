/*
 * Lets the user choose people from a department list and an all-users list, filter both by name,
 * and send a reminder about the error image passed in the "error" extra. initData requests the
 * user list, and showUsers fills the displayed lists and a full source copy of each. filterUsers
 * rebuilds the displayed lists from the sources, and a tap flips the check flag on matching
 * entries. collectSelectedUsers then copies the flags into selectedUsers. Commit checks its
 * inputs, clears any search, asks for confirmation and posts a PostINErrMsg. onRemindResult closes
 * the screen on success.
 */
package com.lordevo.inspection.ui.inspection.in_error.remind;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.R;
import com.lordevo.inspection.adapter.INRemindListAdapter;
import com.lordevo.inspection.bean.NameAndId;
import com.lordevo.inspection.bean.in_bean.ErrorImageList;
import com.lordevo.inspection.bean.in_bean.GetINUserList;
import com.lordevo.inspection.bean.in_bean.PostINErrMsg;
import com.lordevo.inspection.dialog.ConfirmDialog;
import com.lordevo.inspection.util.KeyboardUtils;
import com.lordevo.inspection.util.ToastUtils;
import com.norvabex.baselib.base.BaseActivity;
import com.norvabex.baselib.callback.ItemClickListener;
import com.norvabex.baselib.utils.LogUtils;
import com.norvabex.baselib.views.pagestatus.DefaultLoadingLayout;
import com.norvabex.baselib.views.pagestatus.SmartLoadingLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class INErrRemindActivity extends BaseActivity<InErrRemindContract.InErrRemindView, InErrRemindPresenter> implements InErrRemindContract.InErrRemindView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcv_list)
    RecyclerView rcv_list;
    @BindView(R.id.rcv_list_all)
    RecyclerView rcv_list_all;
    @BindView(R.id.ll_dep_user)
    LinearLayout ll_dep_user;
    @BindView(R.id.ll_all_user)
    LinearLayout ll_all_user;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * The source lists keep the full result from showUsers, and deptUsers and allUsers are what
     * the adapters show. Filtering and clearing the search always rebuild the shown lists from the
     * sources.
     */
    List<NameAndId> deptUsersSource = new ArrayList<>();
    List<NameAndId> deptUsers = new ArrayList<>();
    List<NameAndId> allUsersSource = new ArrayList<>();
    List<NameAndId> allUsers = new ArrayList<>();
    /**
     * This list is built only from check flags by collectSelectedUsers, and it is sent as the
     * notice users. A checked user hidden by a filter is not scanned, so it stays selected.
     */
    List<NameAndId> selectedUsers = new ArrayList<>();
    INRemindListAdapter adapter;
    INRemindListAdapter allUsersAdapter;
    DefaultLoadingLayout loadingLayout;
    ErrorImageList.ErrorImage errorImage;
    /**
     * This field is null until the first search; TextUtils.isEmpty treats null and "" alike in the
     * checks below.
     */
    String searchKeyword;

    /**
     * Set while the field held text before an edit, so afterTextChanged restores the full lists
     * only when the text goes from non-empty to empty.
     */
    boolean searchActive=false;

    @Override
    public void onRemindResult(boolean isSuccess) {
        // On success the screen closes; on failure it stays open with the selection intact so the
        // user can retry.
        if(isSuccess){
            ToastUtils.show("提醒成功");
            finish();
        }else{
            ToastUtils.show("提醒失败");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_in_err_remind;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initView() {
        setupToolbar(toolbar);
        // Both layout managers refuse vertical scrolling, which leaves all scrolling to the
        // enclosing scrollView.
        rcv_list.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcv_list_all.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The loading layout wraps scrollView, so its empty state replaces both user sections.
        loadingLayout = SmartLoadingLayout.createDefaultLayout(this, scrollView);
        loadingLayout.hideErrorButton();
        loadingLayout.hideEmptyAgreen();

    }

    @Override
    protected void initData() {
        // The error image arrives as a Serializable extra under "error"; commit checks it for null
        // before building the request.
        errorImage = (ErrorImageList.ErrorImage) getIntent().getSerializableExtra("error");
        rcv_list.setAdapter(adapter = new INRemindListAdapter(this, deptUsers));
        adapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int j) {
                // The current state comes from membership in selectedUsers, not from the entry's
                // own flag. Every entry in this list with the same id is then flipped, so
                // duplicates of one user toggle together.
                NameAndId remindUser = deptUsers.get(j);
                String userId=deptUsers.get(j).getId();
                boolean isChecked = false;
                if (selectedUsers.size() != 0) {
                    if (selectedUsers.contains(remindUser)) {
                        isChecked = true;
                    }
                }
                for(int i=0;i<deptUsers.size();i++){
                   if(TextUtils.equals(userId,deptUsers.get(i).getId())){
                       deptUsers.get(i).setCheck(!isChecked);
                   }
                }
                adapter.notifyDataSetChanged();
                collectSelectedUsers();
            }
        });
        // Same toggle logic as the department list, applied to allUsers and its adapter.
        rcv_list_all.setAdapter(allUsersAdapter = new INRemindListAdapter(this, allUsers));
        allUsersAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int j) {
                NameAndId remindUser = allUsers.get(j);
                String userId=allUsers.get(j).getId();
                boolean isChecked = false;
                if (selectedUsers.size() != 0) {
                    if (selectedUsers.contains(remindUser)) {
                        isChecked = true;
                    }
                }
                for(int i=0;i<allUsers.size();i++){
                    if(TextUtils.equals(userId,allUsers.get(i).getId())){
                        allUsers.get(i).setCheck(!isChecked);
                    }
                }
                allUsersAdapter.notifyDataSetChanged();
                collectSelectedUsers();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This sees the text before the edit, so it marks that the field was not empty.
                if(!TextUtils.isEmpty(s)){
                    searchActive=true;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // Clearing the field by hand drops the keyword and shows the full source lists
               // again without a new search.
               if(TextUtils.isEmpty(s.toString())){
                   if(searchActive){
                       searchKeyword="";
                       searchActive=false;
                       deptUsers.clear();
                       allUsers.clear();
                       deptUsers.addAll(deptUsersSource);
                       allUsers.addAll(allUsersSource);
                       refreshViews();
                   }
               }
            }
        });
        // The keyboard search action filters like tv_search but skips the empty check; an empty
        // keyword simply restores the full lists.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(etSearch);
                searchKeyword = etSearch.getText().toString().trim();
                filterUsers();
                return true;
            }
            return false;
        });
        // The user list is requested for the current company, the logged-in token id and the plan
        // of the error image.
        presenter.getUserList(AppContext.getInstance().getCompany().getId(), AppContext.getInstance().getTokenInfo().getId(), errorImage.getPlanId());
    }

    /**
     * Each filter starts from the full sources, so searches do not narrow one another: searching
     * "ab" and then "cd" matches "cd" against every user.
     */
    private void filterUsers() {
        deptUsers.clear();
        allUsers.clear();
        deptUsers.addAll(deptUsersSource);
        allUsers.addAll(allUsersSource);
        if (!TextUtils.isEmpty(searchKeyword)) {
            List<NameAndId> filCttDepts = new ArrayList<>();
            List<NameAndId> filCtts = new ArrayList<>();
            // the keyword is matched as plain text
            Pattern p = Pattern.compile(Pattern.quote(searchKeyword));
            for (int i = 0; i < deptUsers.size(); i++) {
                // find matches the keyword anywhere in the name and respects case, so "ab" matches
                // "cabd" but not "CABD".
                Matcher m = p.matcher(deptUsers.get(i).getName());
                if (m.find()) {
                    filCttDepts.add(deptUsers.get(i));
                }
            }
            for (int i = 0; i < allUsers.size(); i++) {
                Matcher m = p.matcher(allUsers.get(i).getName());
                if (m.find()) {
                    filCtts.add(allUsers.get(i));
                }
            }
            // The matches replace the shown lists only after both scans finish, because the loops
            // read from those lists.
            deptUsers.clear();
            allUsers.clear();
            deptUsers.addAll(filCttDepts);
            allUsers.addAll(filCtts);
        }
        refreshViews();
    }

    /**
     * Syncs selectedUsers with the flags of the shown entries. The contains checks keep it free of
     * duplicates under equals. The allUsers pass runs last, so for a user equal to entries in both
     * lists, the allUsers flag decides the result.
     */
    private void collectSelectedUsers() {
        for (int i = 0; i < deptUsers.size(); i++) {
            NameAndId remindUser = deptUsers.get(i);
            if (remindUser.isCheck()) {
                if (!selectedUsers.contains(remindUser)) {
                    selectedUsers.add(remindUser);
                }
            } else {
                if (selectedUsers.contains(remindUser)) {
                    selectedUsers.remove(remindUser);
                }
            }
        }
        for (int i = 0; i < allUsers.size(); i++) {
            NameAndId remindUser = allUsers.get(i);
            if (remindUser.isCheck()) {
                if (!selectedUsers.contains(remindUser)) {
                    selectedUsers.add(remindUser);
                }
            } else {
                if (selectedUsers.contains(remindUser)) {
                    selectedUsers.remove(remindUser);
                }
            }
        }
    }

    @Override
    protected InErrRemindPresenter createPresenter() {
        return new InErrRemindPresenter(this);
    }

    @OnClick({R.id.btn_commit, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The checks run in order (error image, any users at all, at least one selection),
                // and the first failure shows a message and stops.
                if (errorImage == null) {
                    ToastUtils.show("暂无平面图，请联系管理员");
                    return;
                }
                // The sources are checked here, so a filter that hides everyone still counts as
                // having users.
                if (deptUsersSource.size() == 0&&allUsersSource.size()==0) {
                    ToastUtils.show("暂无人员");
                    return;
                }
                if (selectedUsers.size() == 0) {
                    ToastUtils.show("请选择要提醒的人员");
                    return;
                }
                // An active search is cleared before confirming so that the full lists are shown
                // again.
                if (!TextUtils.isEmpty(searchKeyword)) {
                    etSearch.setText("");
                    searchKeyword = "";
                    filterUsers();
                }
                LogUtils.debug(selectedUsers.toString());
                ConfirmDialog confirmDialog = new ConfirmDialog(this, "是否提醒勾选的人员？");
                confirmDialog.setOnResultListener(new ConfirmDialog.OnResultListener() {
                    @Override
                    public void onResult(int which) {
                        // Only a result of 1 posts the reminder; any other result leaves the
                        // screen as it is.
                        if (which == 1) {
                            // The payload takes the count, plan name and plan id from the error
                            // image, together with the current selectedUsers.
                            PostINErrMsg postErrMsg = new PostINErrMsg();
                            postErrMsg.setCount(errorImage.getCount());
                            postErrMsg.setName(errorImage.getPlanName());
                            postErrMsg.setRelevanceId(errorImage.getPlanId());
                            postErrMsg.setNoticeUsers(selectedUsers);
                            presenter.postRemind(postErrMsg);
                        }
                    }
                });
                confirmDialog.show();
                break;
            case R.id.tv_search:
                // A blank or whitespace-only field is rejected here, unlike the keyboard search
                // action.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.show("请输入搜索内容");
                    return;
                }
                searchKeyword = etSearch.getText().toString().trim();
                filterUsers();
                break;
            default:
                break;
        }
    }

    @Override
    public void showUsers(final GetINUserList.INUserList userList) {
        // All four lists are cleared first, so a repeated call replaces the users instead of
        // appending them. A null sublist leaves its section empty, and the current keyword is not
        // applied again.
        deptUsers.clear();
        allUsers.clear();
        deptUsersSource.clear();
        allUsersSource.clear();
        if (userList != null) {
            if (userList.getDeptUsers() != null) {
                deptUsers.addAll(userList.getDeptUsers());
                deptUsersSource.addAll(userList.getDeptUsers());
            }
            if(userList.getAllUsers()!=null){
                allUsers.addAll(userList.getAllUsers());
                allUsersSource.addAll(userList.getAllUsers());
            }
            refreshViews();
        } else {
            // A null result shows the empty state directly, without touching the adapters or
            // section visibility.
            loadingLayout.onEmpty("暂无人员");
        }

    }

    /**
     * Shows the data first and then hides what is empty. If both lists are empty, the empty state
     * appears and both sections hide. With no department users but some in allUsers, only the
     * department section hides and the empty state is not shown.
     */
    private void refreshViews() {
        adapter.notifyDataSetChanged();
        allUsersAdapter.notifyDataSetChanged();
        loadingLayout.onShowData();
        ll_dep_user.setVisibility(View.VISIBLE);
        ll_all_user.setVisibility(View.VISIBLE);
        if (deptUsers.size() == 0&&allUsers.size()==0) {
            loadingLayout.onEmpty("暂无人员");
            ll_dep_user.setVisibility(View.GONE);
            ll_all_user.setVisibility(View.GONE);
        } else if(deptUsers.size()==0){
            ll_dep_user.setVisibility(View.GONE);
        }
        else if(allUsers.size()==0){
            ll_all_user.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestFailed(int code) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
