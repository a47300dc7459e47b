/*
 * Pairs a loader interface with a display interface: each of the three load calls has a matching
 * show method that receives its result, product lines as a list and both power-time results as an
 * AllDevicePowerTime.
 */
package com.lordevo.inspection.ui.pcm.company.all_device_power_contrast;

import com.lordevo.inspection.bean.AllDevicePowerTime;
import com.lordevo.inspection.bean.GetProductLineList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class AllDevicePowerContrastContract {
    interface Presenter extends BaseView {
        void loadProductLines(String companyId);

        void loadPowerTime(String lineId, String startMonth, String endMonth, String workshopId);

        void loadDayPowerTime(String lineId, String day, String workshopId);

    }

    interface View2 extends MessageView {
        void showProductLines(List<GetProductLineList.ProductLineData> productList);

        void showPowerTime(AllDevicePowerTime data);

        void showDayPowerTime(AllDevicePowerTime data);
    }
}
