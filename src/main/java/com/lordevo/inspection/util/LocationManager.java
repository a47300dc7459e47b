/*
 * Process-wide wrapper around the AMap location client that pushes each successful fix to one
 * registered callback. init must run first: it builds the client with continuous high-accuracy
 * updates every 3000 ms, and before it startLocation and startLocationOnMap do nothing.
 * onLocationChanged removes any stored marker and circle, joins the address parts, and passes
 * rounded coordinates to the callback. stopLocation halts updates and drops the map reference,
 * while the callback stays registered.
 */
package com.lordevo.inspection.util;

import android.app.Application;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.norvabex.baselib.utils.LogUtils;

public class LocationManager implements AMapLocationListener {
    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static LocationManager instance = new LocationManager();
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * Holds only one receiver at a time; setCallback replaces it, and with null, fixes are only
     * logged.
     */
    private LocationCallback callback;

    /**
     * 标记点
     */
    Marker marker = null;
    /**
     * 覆盖物
     */
    Circle circle = null;

    private Application application;
    private AMap map;

    private LocationManager() {
    }

    /**
     * Mock locations are refused and WiFi is actively scanned. Address lookup is switched on so
     * that fixes carry the place names read in onLocationChanged.
     */
    public void init(Application app) {
        application = app;
        //初始化定位
        locationClient = new AMapLocationClient(application.getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(this);
        locationOption = new AMapLocationClientOption();
        //设置定位模式为：高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        // 持续定位，非单次定位
        locationOption.setOnceLocation(false);
        // 扫描周围的wifi
        locationOption.setWifiActiveScan(true);
        // 拒绝模拟定位
        locationOption.setMockEnable(false);
        //设置定位间隔
        locationOption.setInterval(3000);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
    }

    public static LocationManager getInstance() {
        return instance;
    }

    /**
     * Before init this only logs. The callback is kept either way, so a later start delivers to
     * the same receiver.
     */
    public void stopLocation() {
        if (locationClient != null) {
            LogUtils.log("stopLocation-aMapLocationClient!=null");
            locationClient.stopLocation();
        } else {
            LogUtils.log("stopLocation-aMapLocationClient=null");
        }
        if (null != map) {
            map = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 marks a usable fix; any other code is only logged, and a null location
            // is ignored.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                LogUtils.log(aMapLocation.toString());
                String name = aMapLocation.getPoiName();
                String country = aMapLocation.getCountry();
                String province = aMapLocation.getProvince();//省信息
                String city = aMapLocation.getCity();//城市信息
                String district = aMapLocation.getDistrict();//城区信息
                String address = aMapLocation.getStreet();//街道信息
                double lat = aMapLocation.getLatitude();
                double lon = aMapLocation.getLongitude();

                if (null != marker) {
                    marker.remove();
                }
                if (null != circle) {
                    circle.remove();
                }

                // Address parts are joined with no separators, and a null part appears as the text
                // null. For example, country A, province B, city C, an empty district and street D
                // give ABCD. Coordinates go through formatCoordinate and back to double, so the
                // callback gets the formatted precision rather than the raw values.
                if (callback != null)
                    callback.onLocationResult(name,
                            country + province + city + district + address,
                            KeyboardUtils.parseDouble(KeyboardUtils.formatCoordinate(lat)),
                            KeyboardUtils.parseDouble(KeyboardUtils.formatCoordinate(lon)),
                            aMapLocation);
                else
                    LogUtils.log("mNewCallBack=null");

            } else {
                //ErrCode是错误码，errInfo是错误信息
                LogUtils.log("location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    public void startLocation() {
        if (locationClient != null)
            locationClient.startLocation();
    }

    /**
     * Stores the map and starts updates; if init has not run, the map is still stored but nothing
     * starts.
     */
    public void startLocationOnMap(AMap amap) {
        this.map = amap;
        if (locationClient != null)
            locationClient.startLocation();
    }


    /**
     * 创建MarkerOptions对象
     */
    public MarkerOptions createMarkerOptions(int iconResource, String name,
                                             double lat, double lon) {
        // Builds the marker options but does not add them to a map; the caller does that. The
        // options set the icon resource, a title, a snippet labelling latitude and longitude,
        // dragging on, and a period of 100.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromResource(iconResource));
        markerOptions.position(new LatLng(lat, lon));
        markerOptions.title(name);
        markerOptions.draggable(true);
        markerOptions.snippet("纬度:" + lat + "   " + "经度:" + lon);
        markerOptions.period(100);
        return markerOptions;

    }

    public interface LocationCallback {
        void onLocationResult(String name, String address, double latitude, double longitude, AMapLocation aMapLocation);
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }
}
