/*
 * Declares the presenter's two loads and the view callbacks that answer them, one callback for
 * each load, plus the message calls inherited from MessageView.
 */
package com.lordevo.inspection.ui.pcm.company.show_all_hbar_data;

import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class ShowAllHbarDataContract {
    interface Presenter extends BaseView {
        void loadProductLines(String companyId);

        /**
         * lineId is sent to the server under the configId key.
         */
        void loadDeviceStatus(String userId, String lineId, String day);
    }

    interface View2 extends MessageView {
        void showProductLines(List<GetProductLineList.ProductLineData> data);

        void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses);
    }
}
