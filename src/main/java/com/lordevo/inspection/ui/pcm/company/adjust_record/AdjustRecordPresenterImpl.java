/*
 * Loads the adjust records for the logged-in token and hands the result to the view. The request
 * sends the token string and the token info id from AppContext, and it is bound to the presenter's
 * lifecycle. The observer drops the result once the view has detached, and it turns a null or
 * empty list into the no-records code.
 */
package com.lordevo.inspection.ui.pcm.company.adjust_record;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.AdjustRecord;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.List;

public class AdjustRecordPresenterImpl extends BasePresenter<AdjustRecordContract.AdjustRecordView> implements AdjustRecordContract.AdjustRecordPresenter {

    public AdjustRecordPresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadRecords() {
        ApiObserver<List<AdjustRecord>> objectObserver = new ApiObserver<List<AdjustRecord>>(mActivity, this) {
            @Override
            protected void onSuccess(List<AdjustRecord> t) {
                // A reply can arrive after the screen is gone, and getView would then have no view
                // to call.
                if (!AdjustRecordPresenterImpl.this.isViewAttached()) {
                    return;
                }
                // 69683 tells the view that there are no records
                if (t == null) {
                    AdjustRecordPresenterImpl.this.getView().showMessageRes(69683);
                    return;
                }
                // An empty list is treated like null, so the view shows its empty state instead of
                // a blank list.
                if (t.size() == 0) {
                    AdjustRecordPresenterImpl.this.getView().showMessageRes(69683);
                    return;
                }
                AdjustRecordPresenterImpl.this.getView().showRecords(t);
            }
        };
        // Tags the observer with the presenter's tag.
        objectObserver.setTag(getTag());
        // compose with LifecycleTransformer.bindTo(this) ties the subscription to this presenter
        // before the observer subscribes.
        ApiClient.getInspectionApi().getAlertDataList(AppContext.getInstance().getTokenString(), AppContext.getInstance().getTokenInfo().getId())
                .compose(LifecycleTransformer.bindTo(this))
                .subscribe(objectObserver);
    }
}
