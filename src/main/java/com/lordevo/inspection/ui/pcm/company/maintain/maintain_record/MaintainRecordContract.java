/*
 * Declares both sides of the maintenance record screen: the view shows a loaded record plus
 * messages, and the presenter loads records for an equipment id and task type.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.maintain_record;

import com.lordevo.inspection.bean.DeviceMaintainRecord;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

public class MaintainRecordContract {
    public interface View extends MessageView {
        void showRecord(DeviceMaintainRecord record);
    }

    public interface Presenter extends BaseView {
        void loadRecords(String equipId, String taskType);
    }
}
