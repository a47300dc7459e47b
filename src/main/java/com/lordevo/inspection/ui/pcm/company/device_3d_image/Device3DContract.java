/*
 * Declares the calls between the 3D device screen's presenter and its view: three loaders on one
 * side, a display method per result on the other, plus showError, which Device3DPresenter calls
 * with 1 for device status failures and 2 for 3D list failures.
 */
package com.lordevo.inspection.ui.pcm.company.device_3d_image;

import com.lordevo.inspection.bean.Device3DBean;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class Device3DContract {
  public interface Presenter extends BaseView{
    void loadDeviceStatus(String userId,String configId,String type);
    void loadLineDeviceIds(String userId,String lang,String configId);
    void loadDevice3DList(String configId);
  }

  public interface View2 extends MessageView{
    void showLineDeviceIds(List<String> lists);
    void showError(int errorCode,final String msg);
    void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses);
    void showDevice3DList(List<Device3DBean.Device3DBeanData> device3DBeanDatas);
  }
}
