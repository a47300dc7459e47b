/*
 * Declares the two interfaces that link the report detail screen with ReportDetailPresenter. View2
 * receives alert details, device statuses, company images, post results and errors. The interface
 * named Presenter lists the requests the presenter can start.
 */
package com.lordevo.inspection.ui.pcm.company.report_detail;

import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.GetAlertDetailData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;
import java.util.Map;

public class ReportDetailContract {
  public interface View2 extends MessageView {
    void showError(int code, String message);

    void showPostResult(boolean succ);

    void showAlertDetail(GetAlertDetailData.AlertDetailData data);

    void showDeviceStatuses(List<GetLineDeviceStatusData.DeviceStatus> statuses);

    void showCompanyImages(List<CompanyImageList.CompanyImage> data);
  }

  public interface Presenter extends BaseView {
    void loadAlertDetail(String warningId);

    /**
     * The presenter sends each imageOSSNameMap value as an attachment and ignores the keys;
     * videoOSSName may be empty.
     */
    void submitReport(
        String companyId, String declareUserId, String warningId,
        String declareContent, Map<String, String> imageOSSNameMap, String videoOSSName);

    void loadCompanyImages(String warningId, String warningType, String loginUserId);

    void loadDeviceStatus(String orgId, String queryDate);

    void loadWarningDetail(String warningId);
  }
}
