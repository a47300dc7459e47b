/*
 * Declares the two sides of the run-line screen: the presenter starts loading product lines for a
 * user and company, or device status for a line configuration on a date. The view receives the
 * resulting lists and also gets messages through MessageView.
 */
package com.lordevo.inspection.ui.pcm.company.landscape_run_line;

import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class LandscapeRunLineContract {
    public interface Presenter extends BaseView {
        void loadProductLines(String userId, String companyId);
        void loadDeviceStatus(String userId, String configId,String date);

    }

    public interface View2 extends MessageView {
        void showProductLines(List<GetProductLineList.ProductLineData> deviceStatuses);
        void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses);

    }
}
