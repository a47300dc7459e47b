/*
 * Fetches the industry tree for the current token and passes it to the attached view.
 * loadIndustries builds an ApiObserver whose success handler calls showIndustries. The observer
 * shows no loading indicator and is given the presenter's disposables. The request is composed
 * with the presenter's lifecycle transformer before the observer subscribes.
 */
package com.lordevo.inspection.ui.common.select_industry;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.Industry;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.List;

public class SelectIndustryPresenterImpl extends BasePresenter<SelectIndustryContract.SelectIndustryView> implements SelectIndustryContract.SelectIndustryPresenter {
    public SelectIndustryPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadIndustries() {
        ApiObserver<List<Industry>> observer = new ApiObserver<List<Industry>>(activity, this) {
            @Override
            protected void onSuccess(List<Industry> industry) {
                // A response that arrives after the view has detached is dropped instead of being
                // delivered through getView.
                if (!SelectIndustryPresenterImpl.this.isViewAttached()) return;
                SelectIndustryPresenterImpl.this.getView().showIndustries(industry);
            }
        };
        observer.setShowLoading(false);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi().getIndustryTree(AppContext.getInstance().getTokenString())
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }
}
