/*
 * Loads one plan image's detail from the inspection API and hands it to the attached view. A
 * loading dialog is shown during the request. The call carries the app's token string and is
 * composed with a lifecycle transformer bound to this presenter before subscribing.
 */
package com.lordevo.inspection.ui.inspection.landscape_company_image_point;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.in_bean.GetINCompanyImageDetail;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

public class LandscapeCompanyImagePointPresenter extends BasePresenter<LandscapeCompanyImagePointContract.View> implements LandscapeCompanyImagePointContract.Presenter {
    public LandscapeCompanyImagePointPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void loadDetail(String id) {
        // Results are dropped once the view is detached. A null response becomes showDetail(null),
        // which the activity treats as clearing the tags, and getData() may itself be null.
        ApiObserver<GetINCompanyImageDetail> observer = new ApiObserver<GetINCompanyImageDetail>(activity, this) {
            @Override
            protected void onSuccess(GetINCompanyImageDetail o) {
                if (!LandscapeCompanyImagePointPresenter.this.isViewAttached()) {
                    return;
                }
                if (o == null) {
                    LandscapeCompanyImagePointPresenter.this.getView().showDetail(null);
                } else {
                    LandscapeCompanyImagePointPresenter.this.getView().showDetail(o.getData());
                }
            }
        };
        observer.setShowLoading(true);
        observer.setLoadingDialog(getLoadingDialog());

        // The token comes from AppContext and is sent together with the image id.
        ApiClient.getInspectionApi().getPlanImageDetail(AppContext.getInstance().getTokenString(), id)
                .compose(LifecycleTransformer.bindToLifecycle(this))
                .subscribe(observer);
    }
}
