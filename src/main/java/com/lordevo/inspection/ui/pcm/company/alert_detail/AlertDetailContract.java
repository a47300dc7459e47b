/*
 * Defines the pair of interfaces shared by an alert-detail screen and its presenter. The presenter
 * side loads the detail, images, device and transit status, line changes and SMS records. It also
 * marks alerts read and submits reviews. The view side receives each result through its own show
 * method. Empty results and failures arrive through showMessageRes or showError instead.
 */
package com.lordevo.inspection.ui.pcm.company.alert_detail;

import com.lordevo.inspection.bean.AlertLineChangeInfo;
import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.GetAlertDetailData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.SendSMSInfo;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;
import java.util.Map;

public class AlertDetailContract {
    public interface View2 extends MessageView {

        /**
         * requestType tells the view which request failed. AlertDetailPresenter calls this only
         * from its device-status and transit-status loads, and both pass the same type.
         */
        void showError(int requestType, String errorMsg);
        void showAlertDetail(GetAlertDetailData.AlertDetailData data);
        void showAlertDetailForEdit(GetAlertDetailData.AlertDetailData data);
        void showCompanyImages(List<CompanyImageList.CompanyImage> list);
        void showLineChanges(List<AlertLineChangeInfo> list);
        void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> list);

        void showTransitStatus(List<GetLineDeviceStatusData.DeviceStatus> dataList);
        void showSmsList(List<SendSMSInfo> list);
        /**
         * position is the value the caller gave to markAlertRead, passed back unchanged so the
         * view can update that item.
         */
        void showReadResult(boolean isRead, int position);
        void showSubmitResult(boolean isSubmit);
    }

    public interface Presenter extends BaseView {
        void loadAlertDetail(String warnId);
        void loadAlertDetailForEdit(String warnId);
        void loadCompanyImages(String warnId, String alertType, String loginUserId);
        void loadTransitStatus(String warnId, String readDate);
        void loadDeviceStatus(String warnId, String readDate);
        void loadLineChanges(String configId, String startDate, String alertEndDate);
        void loadSmsList(String warnId);
        void markAlertRead(String id, int type, int position);
        /**
         * Only the values of imageUrlList are sent, as image attachments in iteration order; the
         * keys are not used.
         */
        void submitReview(String companyId, String warnId, String reviewUserId, String reviewContent, Map<String, String> imageUrlList, String videoUrl);

    }
}
