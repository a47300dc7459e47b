/*
 * Gives every page fragment one setup path: onAttach stores the host activity, onCreateView
 * inflates and binds the layout and attaches the presenter, and onViewCreated sets menu and title,
 * then calls a long fixed sequence of empty hooks a page overrides. Status bar handling comes from
 * the ImmersionBar fragment base through initImmersionBar. onDestroyView detaches the presenter,
 * unregisters the event bus and unbinds the views, so the presenter is tied to the fragment's view
 * rather than to the fragment.
 */
package com.norvabex.baselib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.norvabex.baselib.event.EventHelper;
import com.norvabex.baselib.utils.LoadingUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page fragment: inflates the layout, binds the views, creates the presenter and
 * attaches the page to it, then runs the page's setup hooks. Destroying the view detaches the
 * presenter and unregisters the page from the event bus.
 */
public abstract class BaseFragment<V extends MessageView, P extends BasePresenter> extends SimpleImmersionFragment implements MessageView {

    /**
     * All seven fields hold the same host Activity, set in onAttach.
     */
    protected Activity activity;
    protected Activity mActivity;
    protected Activity hostActivity;
    protected Activity context;
    protected Activity mContext;
    protected Activity baseContext;
    protected Activity hostContext;
    protected P presenter;
    protected P mPresenter;
    protected View rootView;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getActivity() is already set after super.onAttach, so every alias gets the host.
        this.activity = getActivity();
        this.mActivity = activity;
        this.hostActivity = activity;
        this.context = activity;
        this.mContext = activity;
        this.baseContext = activity;
        this.hostContext = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs a real layout from getLayoutId or getLayoutResId; the default of 0 names no layout
        // to inflate. The view is not attached to container here, as the fragment manager adds it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        mPresenter = presenter;
        if (presenter != null) {
            // Attached before onViewCreated, so every setup hook can use the presenter.
            presenter.attachView(this);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only a page with a menu id asks for options menu callbacks.
        setHasOptionsMenu(getMenuId() != 0);
        int titleId = getTitleId();
        if (titleId != 0) {
            // Sets the host activity's title, so the last page to set one wins.
            activity.setTitle(titleId);
        }
        // Hooks run once per created view in this order; the data hooks come after the adapters
        // and listeners they fill.
        registerEventBus();
        initView();
        initViews();
        setupViews();
        setupContent();
        // The only hook given the saved state.
        initMap(savedInstanceState);
        initListener();
        initListeners();
        setupListeners();
        addTextWatchers();
        setRefreshListener();
        initAdapter();
        initAdapters();
        setupAdapter();
        initData();
        setupData();
        initCompanyInfo();
        onDataReady();
    }

    protected abstract P createPresenter();

    protected int getLayoutId() {
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return 0;
    }

    // Setup hooks, run in this order once the view exists.

    public void registerEventBus() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void setupViews() {
    }

    public void setupContent() {
    }

    public void initMap(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void setupListeners() {
    }

    public void addTextWatchers() {
    }

    public void setRefreshListener() {
    }

    public void initAdapter() {
    }

    public void initAdapters() {
    }

    public void setupAdapter() {
    }

    public void initData() {
    }

    public void setupData() {
    }

    public void initCompanyInfo() {
    }

    public void onDataReady() {
    }

    // The view laid under the status bar: the first of these ids that is not 0.

    protected int getTopViewId() {
        return 0;
    }

    protected int getToolbarId() {
        return 0;
    }

    protected int getTitleBarViewId() {
        return 0;
    }

    protected int getStatusViewId() {
        return 0;
    }

    protected int getTitleId() {
        return 0;
    }

    protected int getMenuId() {
        return 0;
    }

    @Override
    public void initImmersionBar() {
        // Nothing to search before onCreateView has run.
        if (rootView == null) {
            return;
        }
        // Stops at the first non-zero id; if its view is missing, the status bar is not set up at
        // all.
        for (int id : new int[]{getTopViewId(), getToolbarId(), getTitleBarViewId(), getStatusViewId()}) {
            if (id != 0) {
                View titleBar = rootView.findViewById(id);
                if (titleBar != null) {
                    ImmersionBar.with(this).titleBar(titleBar).statusBarDarkFont(true).init();
                }
                return;
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // onViewCreated turned options menu callbacks on only for a non-zero menu id.
        if (getMenuId() != 0) {
            inflater.inflate(getMenuId(), menu);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void openActivity(Class<?> cls) {
        // Uses the stored host, so it needs the fragment to have been attached.
        startActivity(new Intent(activity, cls));
    }

    public void startPage(Class<?> cls) {
        openActivity(cls);
    }

    public void startActivity(Class<?> cls) {
        openActivity(cls);
    }

    public static boolean isFastClick() {
        // Shares one static window with every activity.
        return BaseActivity.isFastClick();
    }

    @Override
    public void showMessage(String message) {
        // context is null before onAttach, and then no toast is shown.
        if (!TextUtils.isEmpty(message) && context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pages take a message code under this name or under showError.
     */
    @Override
    public void showMessageRes(int resId) {
        showError(resId);
    }

    public void showError(int code) {
    }

    /**
     * The end of a request: the loading dialog goes, and pages stop their refresh under this name
     * or under hideRefresh, onLoadFinished or onRequestFinished.
     */
    @Override
    public void hideMessage() {
        // Dismissed first, then each refresh alias runs.
        LoadingUtils.dismiss();
        hideRefresh();
        onLoadFinished();
        onRequestFinished();
    }

    public void hideRefresh() {
    }

    public void onLoadFinished() {
    }

    public void onRequestFinished() {
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        EventHelper.unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so onDestroy does not unbind a second time; a new view gets a fresh binding
            // in onCreateView.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unbinds only if onDestroyView has not already done so.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
