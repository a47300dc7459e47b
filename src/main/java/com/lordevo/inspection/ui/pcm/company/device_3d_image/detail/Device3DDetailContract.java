/*
 * Declares the presenter and view pair for the device detail screen: the presenter requests
 * device-level or factor-level health, and the view receives a GetDeviceHealthy.DeviceHealthy
 * result.
 */
package com.lordevo.inspection.ui.pcm.company.device_3d_image.detail;

import com.lordevo.inspection.bean.GetDeviceHealthy;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

public class Device3DDetailContract {

    public interface DeviceDetailPresenter extends BaseView {
        void loadDeviceHealthy(String userId, String code);
        void loadFactorHealthy(String code, String key, String useCode);
    }

    public interface DeviceDetailView extends MessageView {
        void showFactorHealthy(GetDeviceHealthy.DeviceHealthy healthy);
        void showDeviceHealthy(GetDeviceHealthy.DeviceHealthy healthy);
    }

}
