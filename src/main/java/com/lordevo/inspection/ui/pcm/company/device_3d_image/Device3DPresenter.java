/*
 * Loads three things for the 3D device screen from the inspection API: device running status, a
 * list of id strings and the 3D picture list. Each loader builds a parameter map, sends it with
 * the AppContext token string through an ApiObserver that shows the loading dialog, and composes
 * the request with LifecycleTransformer bound to this presenter. Success handlers return early
 * once the view is detached and turn a null or empty result into a message resource on the view
 * instead of calling the display method.
 */
package com.lordevo.inspection.ui.pcm.company.device_3d_image;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.Device3DBean;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;
import java.util.List;

public class Device3DPresenter extends BasePresenter<Device3DContract.View2> implements Device3DContract.Presenter {
  public Device3DPresenter(final Activity activity) {
    super(activity);
  }

  @Override
  public void loadDeviceStatus(String userId, String configId, String type) {
    // The type argument is sent under the key date, and isTransit is always sent as the fixed
    // string 1.
    HashMap<String, String> map = new HashMap<>();
    map.put("userId", userId);
    map.put("configId", configId);
    map.put("date", type);
    map.put("isTransit", "1");
    ApiObserver<GetLineDeviceStatusData> apiObserver = new ApiObserver<GetLineDeviceStatusData>(activity, this) {
      @Override
      protected void onSuccess(final GetLineDeviceStatusData body) {
        if(!isViewAttached()){
          return;
        }
        if(body==null){
          // Null body, null data and an empty list all end in the same message resource, so
          // showDeviceStatus only ever receives a non-empty list.
          getView().showMessageRes(69640);
          return;
        }
        if(body.getData()==null){
          getView().showMessageRes(69640);
          return;
        }
        if(body.getData().size()==0){
          getView().showMessageRes(69640);
          return;
        }

        getView().showDeviceStatus(body.getData());

      }

      @Override
      protected void onFailure(final String message) {
        if(!isViewAttached()){
          return;
        }
        getView().showError(1,message);
      }
    };
    apiObserver.setShowLoading(true);
    apiObserver.setLoadingDialog(getLoadingDialog());
    ApiClient.getInspectionApi().getRunningDataAnalysis(AppContext.getInstance().getTokenString(), map).compose(LifecycleTransformer.bindToLifecycle(this)).subscribe(apiObserver);
  }

  @Override
  public void loadLineDeviceIds(String userId, String lang, String configId) {
    // The parameters go out under other keys: userId as loginUserId, lang as companyId and
    // configId as lineId.
    HashMap<String,String> map=new HashMap<>();
    map.put("loginUserId",userId);
    map.put("companyId",lang);
    map.put("lineId",configId);
    // Unlike the other two loaders, this observer does not override onFailure.
    ApiObserver<List<String>> apiObserver=new ApiObserver<List<String>>(activity,this) {
      @Override
      protected void onSuccess(List<String> list) {
        if(!isViewAttached()){
          return;
        }
        if(list==null){
          getView().showMessageRes(69700);
          return;
        }
        if(list.size()==0){
          getView().showMessageRes(69700);
          return;
        }

        getView().showLineDeviceIds(list);
      }
    };
    apiObserver.setShowLoading(true);
    apiObserver.setLoadingDialog(getLoadingDialog());
    ApiClient.getInspectionApi().getCountWarnDays(AppContext.getInstance().getTokenString(),map).compose(LifecycleTransformer.bindToLifecycle(this)).subscribe(apiObserver);
  }

  @Override
  public void loadDevice3DList(String configId) {
    HashMap<String,String> map=new HashMap<>();
    map.put("lineId",configId);
    map.put("showData","1");
    // The login user id is read from AppContext token info rather than passed in, so token info
    // must be present before calling.
    map.put("loginUserId", AppContext.getInstance().getTokenInfo().getId());
    ApiObserver<Device3DBean> apiObserver=new ApiObserver<Device3DBean>(activity,this) {
      @Override
      protected void onSuccess(Device3DBean device3DBean) {
        if(!isViewAttached()){
          return;
        }
        // Null response, null list and empty list share one message resource, so showDevice3DList
        // only gets a non-empty list.
        if(device3DBean==null){
          getView().showMessageRes(69689);
          return;
        }

        if(device3DBean.getList()==null){
          getView().showMessageRes(69689);
          return;
        }

        if(device3DBean.getList().size()==0){
          getView().showMessageRes(69689);
          return;
        }

        getView().showDevice3DList(device3DBean.getList());
      }

      @Override
      protected void onFailure(String message) {
        if(!isViewAttached()){
          return;
        }
        getView().showError(2,message);
      }
    };
    apiObserver.setLoadingDialog(getLoadingDialog());
    apiObserver.setShowLoading(true);
    ApiClient.getInspectionApi().getPictureDetail(AppContext.getInstance().getTokenString(),map).compose(LifecycleTransformer.bindToLifecycle(this)).subscribe(apiObserver);
  }
}
