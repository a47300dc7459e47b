/*
 * Declares the view and presenter interfaces for the maintenance detail screens. Each of the four
 * presenter requests answers through one matching view callback, and the view also receives
 * showMessageRes codes for empty results.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintail_detail;

import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.bean.MaintainSubmitModel;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class MaintainDetailContract {
    public interface MaintainDetailView extends MessageView {

        void showRecords(List<MaintainList.Maintain> data);

        void showMaintain(MaintainList.Maintain maintain);

        /**
         * MaintainDetailPresenter passes true here after every successful submit.
         */
        void onSubmitResult(boolean isDraft);

        void showProcessRecords(List<MaintainList.Maintain> processRecords);
    }

    public interface MaintainDetailPresenterApi extends BaseView {
        void submitMaintain(MaintainSubmitModel body);

        void fetchProcessRecords(String maintainId, String processStatus, int pageNum);

        void fetchRecords(String equipId, String startDate, String endDate, int pageNum);

        void fetchMaintainDetail(String maintainId);
    }
}
