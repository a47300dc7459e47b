/*
 * Fetches and submits report data for the report detail screen and delivers the results to a
 * View2. Each method builds an ApiObserver, registers it in the presenter's CompositeDisposable,
 * adds the lifecycle transformer and subscribes to one inspection API call, passing the token
 * string from AppContext. Every success handler checks isViewAttached first, because a response
 * can arrive after the view has gone. In the image and device-status loads, a response without
 * usable data becomes a message resource instead of a view update.
 */
package com.lordevo.inspection.ui.pcm.company.report_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.GetAdvanceReportList;
import com.lordevo.inspection.bean.GetAlertDetailData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses BasePresenter with View2, so isViewAttached and getView refer to that view. Each
 * ApiObserver is built with the Activity given to the constructor.
 */
public class ReportDetailPresenter extends BasePresenter<ReportDetailContract.View2> implements ReportDetailContract.Presenter {
  public ReportDetailPresenter(Activity activity) {
    super(activity);
  }

  @Override
  public void loadAlertDetail(String warningId) {
    ApiObserver<GetAlertDetailData> observer = new ApiObserver<GetAlertDetailData>(activity, this) {
      @Override
      protected void onSuccess(GetAlertDetailData baseData) {
        if (ReportDetailPresenter.this.isViewAttached()) {
          // The inner data is passed on as returned, with no null or empty check.
          ReportDetailPresenter.this.getView().showAlertDetail(baseData.getData());
        }
      }
    };
    observer.setShowLoading(true);
    observer.setCompositeDisposable(getCompositeDisposable());
    // The warning id and the logged-in user's id from the token info are sent along with the
    // token.
    ApiClient.getInspectionApi()
        .getDeclareDetail(AppContext.getInstance().getTokenString(), warningId, AppContext.getInstance().getTokenInfo().getId())
        .compose(LifecycleTransformer.create(this))
        .subscribe(observer);
  }

  @Override
  public void submitReport(String companyId, String declareUserId, String warningId, String declareContent, Map<String, String> imageOSSNameMap, String videoOSSName) {
    GetAdvanceReportList.AdvanceReport report = new GetAdvanceReportList.AdvanceReport();
    report.setCompanyId(companyId);
    report.setWarningId(warningId);
    report.setDeclareContent(declareContent);
    report.setDeclareUserId(declareUserId);

    List<UploadFileInfo> uploadFiles = new ArrayList<>();
    if (imageOSSNameMap.size() > 0 || !TextUtils.isEmpty(videoOSSName)) {
      if (imageOSSNameMap.size() > 0) {
        int index = 0;
        // Images are named by their position in the map's iteration order, and keys are dropped:
        // two images and a video give image_0, image_1, video.
        for (Map.Entry<String, String> entry : imageOSSNameMap.entrySet()) {
          // These entries carry only a name and an OSS name; no path or file type is set.
          UploadFileInfo uploadFile = new UploadFileInfo();
          uploadFile.setName("image_"+index);
          uploadFile.setOssName(entry.getValue());
          uploadFiles.add(uploadFile);
          index++;
        }
      }

      if (!TextUtils.isEmpty(videoOSSName)) {
        UploadFileInfo uploadFile = new UploadFileInfo();
        uploadFile.setName("video");
        uploadFile.setOssName(videoOSSName);
        uploadFiles.add(uploadFile);
      }
      report.setAttachment(uploadFiles);
    }

    ApiObserver<BaseBoolData> observer = new ApiObserver<BaseBoolData>(activity, this) {
      @Override
      protected void onSuccess(BaseBoolData boolData) {
        if (!ReportDetailPresenter.this.isViewAttached()) return;
        // A null body counts as a failed post, so the view always gets a result.
        if (boolData == null) {
          ReportDetailPresenter.this.getView().showPostResult(false);
        } else {
          ReportDetailPresenter.this.getView().showPostResult(boolData.isResult());
        }
      }
    };
    observer.setCompositeDisposable(getCompositeDisposable());
    observer.setShowLoading(true);
    ApiClient.getInspectionApi().getCompanyDeclare(AppContext.getInstance().getTokenString(), report)
        .compose(LifecycleTransformer.create(this))
        .subscribe(observer);
  }

  @Override
  public void loadCompanyImages(String warningId, String warningType, String loginUserId) {
    HashMap<String, String> requestData = new HashMap<>();
    requestData.put("warnId", warningId);
    requestData.put("warnType", warningType);
    requestData.put("loginUserId", loginUserId);

    ApiObserver<CompanyImageList> observer = new ApiObserver<CompanyImageList>(activity, this) {
      @Override
      protected void onSuccess(CompanyImageList companyImageList) {
        if (!ReportDetailPresenter.this.isViewAttached()) {
          return;
        }

        // A null body, a null list and an empty list all lead to the same message resource, so
        // showCompanyImages is only called with at least one image.
        if (companyImageList == null) {
          ReportDetailPresenter.this.getView().showMessageRes(69672);
        } else {
          if (companyImageList.getData() == null) {
            ReportDetailPresenter.this.getView().showMessageRes(69672);
          } else {
            if (companyImageList.getData().size() == 0) {
              ReportDetailPresenter.this.getView().showMessageRes(69672);
            } else {
              ReportDetailPresenter.this.getView().showCompanyImages(companyImageList.getData());
            }
          }
        }
      }
    };
    observer.setShowLoading(true);
    observer.setCompositeDisposable(getCompositeDisposable());

    ApiClient.getInspectionApi().getCompanyImageList(AppContext.getInstance().getTokenString(), requestData)
        .compose(LifecycleTransformer.create(this))
        .subscribe(observer);
  }

  @Override
  public void loadDeviceStatus(String orgId, String queryDate) {
    HashMap<String, String> requestData = new HashMap<>();
    // orgId travels under the warnId key, isTransit is fixed at 1, and userId comes from the token
    // info rather than an argument.
    requestData.put("warnId", orgId);
    requestData.put("startDate", queryDate);
    requestData.put("isTransit", "1");
    requestData.put("userId", AppContext.getInstance().getTokenInfo().getId());

    ApiObserver<GetLineDeviceStatusData> observer = new ApiObserver<GetLineDeviceStatusData>(activity, this) {
      @Override
      protected void onSuccess(GetLineDeviceStatusData getLineDeviceStatusData) {
        if (!ReportDetailPresenter.this.isViewAttached()) {
          return;
        }

        // As with the images, a null body, a null list or an empty list each produce one message
        // resource instead of showDeviceStatuses.
        if (getLineDeviceStatusData == null) {
          ReportDetailPresenter.this.getView().showMessageRes(69640);
        } else {
          if (getLineDeviceStatusData.getData() == null) {
            ReportDetailPresenter.this.getView().showMessageRes(69640);
          } else {
            if (getLineDeviceStatusData.getData().size() == 0) {
              ReportDetailPresenter.this.getView().showMessageRes(69640);
            } else {
              ReportDetailPresenter.this.getView().showDeviceStatuses(getLineDeviceStatusData.getData());
            }
          }
        }
      }

      @Override
      protected void onFailure(String errMsg) {
        // Loading is dismissed before the attachment check, so it closes even when the view has
        // already gone. The error then reaches the view with code 4354 and the failure text.
        super.dismissLoading();
        if (!ReportDetailPresenter.this.isViewAttached()) {
          return;
        }
        ReportDetailPresenter.this.getView().showError(4354, errMsg);
      }
    };
    observer.setCompositeDisposable(getCompositeDisposable());
    ApiClient.getInspectionApi().getAlertRunningData(AppContext.getInstance().getTokenString(), requestData)
        .compose(LifecycleTransformer.create(this))
        .subscribe(observer);
  }

  @Override
  public void loadWarningDetail(String warningId) {
    // Same flow as loadAlertDetail but against getRecodeDetail. Both deliver through
    // showAlertDetail, so the view cannot tell which request answered.
    ApiObserver<GetAlertDetailData> observer = new ApiObserver<GetAlertDetailData>(activity, this) {
      @Override
      protected void onSuccess(GetAlertDetailData baseData) {
        if (ReportDetailPresenter.this.isViewAttached()) {
          ReportDetailPresenter.this.getView().showAlertDetail(baseData.getData());
        }
      }
    };
    observer.setShowLoading(true);
    observer.setCompositeDisposable(getCompositeDisposable());
    ApiClient.getInspectionApi()
        .getRecodeDetail(AppContext.getInstance().getTokenString(), warningId, AppContext.getInstance().getTokenInfo().getId())
        .compose(LifecycleTransformer.create(this))
        .subscribe(observer);
  }
}
