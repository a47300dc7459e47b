/*
 * Defines the calls between the progress table screen and its presenter: a load request by plan
 * key and optional target, and a reply carrying the table or null.
 */
package com.lordevo.inspection.ui.inspection.progress_state.detail;

import com.lordevo.inspection.bean.in_bean.InspectionTableDetail;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

public class InStateTableContract {
    public interface Presenter extends BaseView{
        /**
         * target is optional; implementations treat -1 as absent.
         */
        void loadInspectionTable(String planKey, int target);
    }

    public interface View2 extends MessageView {
        /**
         * Receives null when the server returns no result.
         */
        void showInspectionTable(InspectionTableDetail.InspectionTable mTableData);
    }
}
