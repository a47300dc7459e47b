package com.lordevo.inspection.ui.pcm.main.report;

import com.lordevo.inspection.bean.GetAdvanceReportList;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.GetReportList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

/**
 * ErrorReportFragment's contract, the earlier form of ReportContract: one declaration list with
 * status, line and date filters.
 */
public class ErrorReportContract {

    interface Presenter extends BaseView {
        /**
         * declareStatus -1 and an empty lineId mean no filter.
         */
        void getReportList(String companyId, int declareStatus, String lineId, String startDate, String endDate, int pageNum);

        void getProductLineList(String companyId);
    }

    /**
     * The show methods receive only non-empty lists; an empty result arrives as a message code.
     */
    public interface ErrorReportView extends MessageView {
        void showReports(List<GetReportList.Report> data);

        void showProductLines(List<GetProductLineList.ProductLineData> data);

        void showAdvanceReports(List<GetAdvanceReportList.AdvanceReport> data);

        void showError(int code);

        void onRequestFinished();
    }
}
