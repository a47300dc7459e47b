/*
 * Turns alert-detail requests into inspection API calls and sends the results back to an
 * AlertDetailContract.View2. Each method builds its arguments, always including the token string
 * from AppContext, and creates a one-off ApiObserver. The observer checks that the view is still
 * attached, joins the presenter's disposables and is bound to this presenter through
 * LifecycleTransformer. The list loaders share one rule: a null response, a null list or an empty
 * list becomes a showMessageRes call with a per-request resource id rather than a show call, so
 * the view can use that id as its empty state.
 */
package com.lordevo.inspection.ui.pcm.company.alert_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.AlertLineChangeInfo;
import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.GetAlertDetailData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetSMSInfoData;
import com.lordevo.inspection.bean.ReadAlertMessage;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlertDetailPresenter extends BasePresenter<AlertDetailContract.View2> implements AlertDetailContract.Presenter {
    /**
     * The activity goes to BasePresenter and is later given to every ApiObserver built here.
     */
    public AlertDetailPresenter(Activity activity) {
        super(activity);
    }

    /**
     * The warning type is sent as its decimal string, so 3 becomes "3", and the current user's id
     * comes from the token info. onFailure is not overridden here, so failures are left to
     * ApiObserver itself.
     */
    @Override
    public void markAlertRead(String id, int warnType, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", warnType + "");
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());


        ApiObserver<ReadAlertMessage> observer = new ApiObserver<ReadAlertMessage>(activity, this) {
            @Override
            protected void onSuccess(ReadAlertMessage data) {
                // The screen may have been detached while the request ran; returning here keeps
                // the callback from calling into a view that is gone.
                if (!isViewAttached()) {
                    return;
                }
                getView().showReadResult(true, position);

            }
        };
        // Adding the observer to the presenter's disposables keeps this subscription tracked with
        // the presenter's others.
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi()
                .readWarnMessage(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    /**
     * warnId, warnType and loginUserId are sent exactly as given, and a loading indicator is
     * requested for this call. Null data, a null list and a zero-size list all lead to
     * showMessageRes(69672), so showCompanyImages only ever receives a non-empty list.
     */
    @Override
    public void loadCompanyImages(String warnId, String warnType, String loginUserId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("warnId", warnId);
        params.put("warnType", warnType);
        params.put("loginUserId", loginUserId);

        ApiObserver<CompanyImageList> observer = new ApiObserver<CompanyImageList>(activity, this) {
            @Override
            protected void onSuccess(CompanyImageList data) {
                if (!isViewAttached()) {
                    return;
                }

                if (data == null) {
                    getView().showMessageRes(69672);
                    return;
                }
                if (data.getData() == null) {
                    getView().showMessageRes(69672);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().showMessageRes(69672);
                    return;
                }
                getView().showCompanyImages(data.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi()
                .getCompanyImageList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);

    }

    /**
     * isTransit is fixed to "1". startDate is added only when readDate is non-empty, so a null or
     * empty readDate leaves the key out instead of sending a blank value. loadTransitStatus sends
     * these same parameters to a different endpoint.
     */
    @Override
    public void loadDeviceStatus(String warnId, String readDate) {
        HashMap<String, String> params = new HashMap<>();
        params.put("warnId", warnId);
        params.put("isTransit", "1");
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());

        if (!TextUtils.isEmpty(readDate)) {
            params.put("startDate", readDate);
        }

        ApiObserver<GetLineDeviceStatusData> observer = new ApiObserver<GetLineDeviceStatusData>(activity, this) {
            @Override
            protected void onSuccess(GetLineDeviceStatusData data) {
                if (!isViewAttached()) {
                    return;
                }

                if (data == null) {
                    getView().showMessageRes(69640);
                    return;
                }
                if (data.getData() == null) {
                    getView().showMessageRes(69640);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().showMessageRes(69640);
                    return;
                }
                getView().showDeviceStatus(data.getData());
            }

            // dismissLoading runs before the attached check, so the loading state is cleared even
            // when the view is gone. The error then goes to the view with type 4354, the same type
            // loadTransitStatus uses.
            @Override
            protected void onFailure(String errorMsg) {
                super.dismissLoading();

                if (!isViewAttached()) {
                    return;
                }

                getView().showError(4354, errorMsg);
            }
        };
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi()
                .getAlertRunningData(AppContext.getInstance().getTokenString(),  params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    /**
     * warnId goes to getSMSInfo directly, with no parameter map. A null or empty result becomes
     * showMessageRes(69714), the id SendSMSDetailActivity checks before showing its no-data panel.
     */
    @Override
    public void loadSmsList(String warnId) {
        ApiObserver<GetSMSInfoData> observer = new ApiObserver<GetSMSInfoData>(activity, this) {
            @Override
            protected void onSuccess(GetSMSInfoData data) {
                if (!isViewAttached()) {
                    return;
                }

                if (data == null) {
                    getView().showMessageRes(69714);
                    return;
                }
                if (data.getData() == null) {
                    getView().showMessageRes(69714);
                    return;
                }
                if (data.getData().isEmpty()) {
                    getView().showMessageRes(69714);
                    return;
                }
                getView().showSmsList(data.getData());
            }
        };
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi()
                .getSMSInfo(AppContext.getInstance().getTokenString(), warnId)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    /**
     * warnStartTime is always put, even when startDate is null. warnEndTime is added only when
     * endDate is non-empty.
     */
    @Override
    public void loadLineChanges(String configId, String startDate, String endDate) {
        HashMap<String, String> params = new HashMap<>();
        params.put("configId", configId);
        params.put("warnStartTime", startDate);
        if (!TextUtils.isEmpty(endDate)) {
            params.put("warnEndTime", endDate);
        }

        ApiObserver<List<AlertLineChangeInfo>> observer = new ApiObserver<List<AlertLineChangeInfo>>(activity, this) {
            // This observer receives the list itself rather than a wrapper, so only null and size
            // 0 are checked before falling back to showMessageRes(69713).
            @Override
            protected void onSuccess(List<AlertLineChangeInfo> list) {
                if (!isViewAttached()) {
                    return;
                }

                if (list == null) {
                    getView().showMessageRes(69713);
                    return;
                }
                if (list.size() == 0) {
                    getView().showMessageRes(69713);
                    return;
                }
                getView().showLineChanges(list);
            }
        };
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi()
                .getAlertLineChangeList(AppContext.getInstance().getTokenString(), params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    /**
     * The logged-in user's id is sent with warnId as a separate argument. The inner detail object
     * is handed to showAlertDetail as returned, with a loading indicator shown during the call.
     */
    @Override
    public void loadAlertDetail(String warnId) {
        ApiObserver<GetAlertDetailData> observer = new ApiObserver<GetAlertDetailData>(activity, this) {
            @Override
            protected void onSuccess(GetAlertDetailData data) {
                if (!isViewAttached()) {
                    return;
                }

                getView().showAlertDetail(data.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi()
                .getCompanyWarnDetail(AppContext.getInstance().getTokenString(),warnId,AppContext.getInstance().getTokenInfo().getId())
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    /**
     * Builds the same parameters as loadDeviceStatus: readTime becomes startDate only when
     * non-empty. The request goes to getHistoryWarningRunningData, and results go to
     * showTransitStatus. Empty results and failures use the same ids as the device-status load.
     */
    @Override
    public void loadTransitStatus(String warnId, String readTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("warnId", warnId);
        params.put("isTransit", "1");
        params.put("userId", AppContext.getInstance().getTokenInfo().getId());

        if (!TextUtils.isEmpty(readTime)) {
            params.put("startDate", readTime);
        }

        ApiObserver<GetLineDeviceStatusData> observer = new ApiObserver<GetLineDeviceStatusData>(activity, this) {
            @Override
            protected void onSuccess(GetLineDeviceStatusData data) {
                if (!isViewAttached()) {
                    return;
                }

                if (data == null) {
                    getView().showMessageRes(69640);
                    return;
                }
                if (data.getData() == null) {
                    getView().showMessageRes(69640);
                    return;
                }
                if (data.getData().size() == 0) {
                    getView().showMessageRes(69640);
                    return;
                }
                getView().showTransitStatus(data.getData());
            }

            @Override
            protected void onFailure(String errorMsg) {
                super.dismissLoading();

                if (!isViewAttached()) {
                    return;
                }

                getView().showError(4354, errorMsg);
            }
        };
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi()
                .getHistoryWarningRunningData(AppContext.getInstance().getTokenString(),  params)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    /**
     * Same shape as loadAlertDetail, but it calls getCompanyWarnHistoryDetail and delivers the
     * result to showAlertDetailForEdit.
     */
    @Override
    public void loadAlertDetailForEdit(String warnId) {
        ApiObserver<GetAlertDetailData> observer = new ApiObserver<GetAlertDetailData>(activity, this) {
            @Override
            protected void onSuccess(GetAlertDetailData data) {
                if (!isViewAttached()) {
                    return;
                }

                getView().showAlertDetailForEdit(data.getData());
            }
        };
        observer.setShowLoading(true);
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi()
                .getCompanyWarnHistoryDetail(AppContext.getInstance().getTokenString(), warnId, AppContext.getInstance().getTokenInfo().getId())
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }

    /**
     * attachments must be non-null because size() is called on it directly. With no images and an
     * empty video name, setAttachments is never called on the review.
     */
    @Override
    public void submitReview(String companyId, String warnId, String loginUserId, String content, Map<String, String> attachments, String videoOssName) {

        GetAlertDetailData.WarnReview wr = new GetAlertDetailData.WarnReview();
        wr.setCompanyId(companyId);
        wr.setWarnId(warnId);
        wr.setReviewUserId(loginUserId);
        wr.setReviewContent(content);

        if (attachments.size() > 0 || !TextUtils.isEmpty(videoOssName)) {
            List<UploadFileInfo> attList = new ArrayList<>();

            String value;
            int index = 0;
            if (attachments.size() > 0) {
                // Images are named by their position in the map's iteration order, not by their
                // keys, and each map value becomes an oss name. For example, two entries give
                // image_0 and image_1.
                for (Map.Entry<String, String> entry : attachments.entrySet()) {
                    value = entry.getValue();

                    UploadFileInfo imageInfo = new UploadFileInfo();
                    imageInfo.setName("image_" + index);
                    imageInfo.setOssName(value);
                    attList.add(imageInfo);

                    index++;
                }
            }
            // The video, when present, is added after all the images under the fixed name video.
            // Two images plus a video therefore produce image_0, image_1, video, in that order.
            if (!TextUtils.isEmpty(videoOssName)) {
                UploadFileInfo videoInfo = new UploadFileInfo();
                videoInfo.setName("video");
                videoInfo.setOssName(videoOssName);
                attList.add(videoInfo);
            }

            wr.setAttachments(attList);
        }


        String reviewText = "----wr=" + wr;

        ApiObserver<BaseBoolData> observer = new ApiObserver<BaseBoolData>(activity, this) {
            @Override
            protected void onSuccess(BaseBoolData data) {
                if (!isViewAttached()) {
                    return;
                }

                getView().showSubmitResult(true);
            }
        };
        observer.setDisposables(getDisposables());
        ApiClient.getInspectionApi()
                .getCompanyWarnExecuteSubmit(AppContext.getInstance().getTokenString(), wr)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(observer);
    }
}
