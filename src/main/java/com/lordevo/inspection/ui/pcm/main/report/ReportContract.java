/*
 * Declares the presenter and view interfaces for the report screen: each presenter load request
 * has a matching view show callback that receives that request's report, product line or alert
 * type list.
 */
package com.lordevo.inspection.ui.pcm.main.report;

import com.lordevo.inspection.bean.GetAdvanceReportList;
import com.lordevo.inspection.bean.GetAlertType;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.GetReportList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class ReportContract {

    interface ReportPresenter extends BaseView {

        /**
         * In the shown implementation, most int filters equal to -1 are omitted from the request,
         * while category and pageNum are always sent as given.
         */
        void loadReportList(String companyId, int declareStatus, int maintainStatus, String lineId, String startDate, String endDate,int pageNum, int minOnTime, int maxOnTime, int category, int type) ;

        void loadProductLines(String companyId);

        void loadAlertTypes(String companyId);

        void loadAdvanceReportList(String companyId, int result, String lineId, String startDate, String endDate,int pageNum) ;
    }

    public interface ReportView extends MessageView {
        void showReportList(List<GetReportList.Report> data);

        void showProductLines(List<GetProductLineList.ProductLineData> data);

        void showAlertTypes(List<GetAlertType.AlertType> data);

        void showAdvanceReports(List<GetAdvanceReportList.AdvanceReport> data);
    }
}
