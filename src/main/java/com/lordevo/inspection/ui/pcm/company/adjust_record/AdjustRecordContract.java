/*
 * Pairs the presenter's single loadRecords request with the view's showRecords callback; the view
 * gets its message callbacks from MessageView.
 */
package com.lordevo.inspection.ui.pcm.company.adjust_record;

import com.lordevo.inspection.bean.AdjustRecord;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class AdjustRecordContract {
    public interface AdjustRecordPresenter extends BaseView {
        void loadRecords();
    }

    public interface AdjustRecordView extends MessageView {

        void showRecords(List<AdjustRecord> records);
    }
}
