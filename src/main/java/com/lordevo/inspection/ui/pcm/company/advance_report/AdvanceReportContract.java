package com.lordevo.inspection.ui.pcm.company.advance_report;

import com.lordevo.inspection.bean.GetAdvanceReportList;
import com.lordevo.inspection.bean.GetProductLineList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

/**
 * Pairs the advance-declaration screen with its presenter: the lines to declare for, the check of
 * the begin time, the submit, and one declaration to view.
 */
public class AdvanceReportContract {
    public interface View2 extends MessageView {
        /**
         * Never null; an empty list when the company has no lines.
         */
        void showProductLines(List<GetProductLineList.ProductLineData> lines);

        void onBeginTimeChecked(boolean canDeclare);

        void onSubmitResult(boolean success);

        /**
         * Null when the detail could not be read.
         */
        void showReport(GetAdvanceReportList.AdvanceReport report);
    }

    public interface Presenter extends BaseView {
        void loadProductLines(String companyId);

        void checkBeginTime(String companyId, String lineId, String beginTime);

        void submitReport(GetAdvanceReportList.AdvanceReport report);

        void loadReport(String id);
    }
}
