/*
 * Declares the two sides of the alert screens' contract: View2 lists the callbacks a screen
 * implements, and Presenter lists the load and update requests that feed them. View2's callbacks
 * receive companies, alerts, product lines, alert types, operating units, and the results of read
 * and flag updates. In AlertPresenterImpl, each successful request ends in exactly one View2
 * callback or in showMessageRes.
 */
package com.lordevo.inspection.ui.pcm.main.mvp;

import com.lordevo.inspection.bean.AlertComanyList;
import com.lordevo.inspection.bean.AlertMessageList;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.lordevo.inspection.bean.GetAlertType;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.OperateUnit;

import java.util.List;

public class AlertContract {
    /**
     * showMessageRes, which the presenter calls for empty results, comes from MessageView and is
     * not declared here.
     */
    public interface View2 extends com.norvabex.baselib.base.MessageView {
        void showAlertCompanies(List<AlertComanyList.AlertComany> data);

        void showAlertCompaniesByDate(List<AlertComanyList.AlertComany> data);

        void showProductLines(List<GetProductLineList.ProductLineData> data);

        /**
         * totalNum comes from the response's total count and arrives together with only the
         * current page's rows.
         */
        void showAlertPage(int totalNum, List<AlertMessageList.AlertMessage> data);

        void showCompanyAlerts(int totalNum, List<AlertMessageList.AlertMessage> data);

        /**
         * position is the value passed into markAlertRead, handed back unchanged;
         * AlertPresenterImpl always passes true for success.
         */
        void showReadResult(boolean success, int position);

        void showAlertsByDate(int totalNum, List<AlertMessageList.AlertMessage> data);

        void showFlagUpdated(boolean success);

        void showAlertTypes(List<GetAlertType.AlertType> data);

        void showOperateUnits(List<OperateUnit> data);

        void showCompanySelection(CompanySelection.SelectionData data);

        void showCompany(CompanyList.Company company);
    }


    /**
     * Package-private, so only classes in this package, such as AlertPresenterImpl, can implement
     * or reference it.
     */
    interface Presenter extends com.norvabex.baselib.base.BaseView {
        void loadCompanyAlerts(String userId, int category, int dealStatus, int warnLevel, String productLineId, int pageNum, String companyId);

        void loadCompanyAlertsByDate(String userId, int category, int dealStatus, int warnLevel, String productLineId, String startDate, String endDate, int pageNum, String companyId);

        void loadAlertCompanies(String userId, int pageNum, String division, String warnLevel, String operateUnitId, String companyName, int declareStatus,int checkStatus);

        void loadAlertCompaniesByDate(String userId,int pageNum, String startDate, String endDate, String division, String warnLevel, String operateUnitId, String companyName, int declareStatus,int checkStatus);

        void loadProductLines(String companyId);

        void loadAlertsByTime(String loginUserId, String companyId, String startTime, String endTime, int pageNum);

        /**
         * AlertPresenterImpl receives these as id, type and position: the first two go into the
         * request, and the last is only handed back to showReadResult.
         */
        void markAlertRead(String currentViewId, int currentPosition, int adapterPosition);

        void loadCompanyInfo(String companyId);

        void loadCompanySelection(String companyId);

        void loadAlertTypes(String companyId);

        void loadOperateUnits();

        /**
         * The implementation sends the second argument in the request under the key type.
         */
        void updateCompanyFlag(String companyId, int position);
    }
}
