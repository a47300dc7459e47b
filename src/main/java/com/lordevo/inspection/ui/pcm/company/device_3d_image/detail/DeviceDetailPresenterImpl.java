/*
 * Fetches equipment health data from the inspection API, either for a whole device or for one
 * factor, and hands the result to the attached view. Both loads follow the same path: build a
 * string parameter map, create an ApiObserver that shows the presenter's loading dialog, call the
 * API with the app token, tie the stream to this presenter through LifecycleTransformer, and on
 * success pass on the response's data, or null when the response itself is null.
 */
package com.lordevo.inspection.ui.pcm.company.device_3d_image.detail;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.GetDeviceHealthy;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class DeviceDetailPresenterImpl extends BasePresenter<Device3DDetailContract.DeviceDetailView> implements Device3DDetailContract.DeviceDetailPresenter {

	public DeviceDetailPresenterImpl(Activity activity) {
		super(activity);
	}

	@Override
	public void loadDeviceHealthy(String loginUserId, String equipId) {
		HashMap<String, String> map = new HashMap<>();
		map.put("loginUserId", loginUserId);
		map.put("equipId", equipId);
		ApiObserver<GetDeviceHealthy> observer = new ApiObserver<GetDeviceHealthy>(activity, this) {
			@Override
			protected void onSuccess(GetDeviceHealthy trainInspection) {
				// Returns without touching the view if it detached while the request was in
				// flight.
				if(!DeviceDetailPresenterImpl.this.isViewAttached()) return;

				// A null response still reaches the view as showDeviceHealthy(null), so the view
				// must handle the empty case.
				if (trainInspection == null) {
					DeviceDetailPresenterImpl.this.getView().showDeviceHealthy(null);
				} else {
					DeviceDetailPresenterImpl.this.getView().showDeviceHealthy(trainInspection.getData());
				}
			}
		};
		observer.setShowLoading(true);
		observer.setLoadingDialog(getLoadingDialog());
		ApiClient.getInspectionApi().getEquipHealthyDetail(AppContext.getInstance().getTokenString(), map).compose(LifecycleTransformer.bind(this)).subscribe(observer);
	}

	@Override
	public void loadFactorHealthy(String equipId, String key, String useCode) {
		HashMap<String, String> map = new HashMap<>();
		map.put("factorKey", key);
		map.put("equipId", equipId);
		// String concatenation turns a null useCode into the text null instead of a null map
		// value, while key and equipId go in as given.
		map.put("useCode", ""+useCode);
		ApiObserver<GetDeviceHealthy> observer = new ApiObserver<GetDeviceHealthy>(activity, this) {
			@Override
			protected void onSuccess(GetDeviceHealthy trainInspection) {
				if(!DeviceDetailPresenterImpl.this.isViewAttached()) return;

				if (trainInspection == null) {
					DeviceDetailPresenterImpl.this.getView().showFactorHealthy(null);
				} else {
					DeviceDetailPresenterImpl.this.getView().showFactorHealthy(trainInspection.getData());
				}
			}
		};
		observer.setShowLoading(true);
		observer.setLoadingDialog(getLoadingDialog());
		ApiClient.getInspectionApi().getFactorHealthyDetail(AppContext.getInstance().getTokenString(), map).compose(LifecycleTransformer.bind(this)).subscribe(observer);
	}
}
