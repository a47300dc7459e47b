/*
 * Declares the contract for the map screen. MapView2 lists show methods for company images,
 * company details, top counts, production lines, device status, trend data and 3D device data.
 * MapPresenter lists the load calls. Most load calls are keyed by company id; the trend and
 * online-device loads are keyed by asset number, user id and config id instead.
 */
package com.lordevo.inspection.ui.pcm.main.home;

import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.Device3DBean;
import com.lordevo.inspection.bean.GetCompanyTopNumData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.TrendData;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class MapContract {

    /**
     * Display side. showError takes a string resource id plus a message, and online and offline
     * devices arrive through separate methods with the same element type.
     */
    public interface MapView2 extends MessageView {
        void showCompanyImages(List<CompanyImageList.CompanyImage> entities);
        void showError(int resId, String message);
        void showCompany(CompanyList.Company companyList);
        void showTopNum(GetCompanyTopNumData.CompanyTopNumData topNum);
        void showProductLines(List<GetProductLineList.ProductLineData> lines);
        /**
         * The fault and warning counts are passed as strings alongside the device id.
         */
        void showDeviceInfo(String deviceId,String faultNum,String warnNum);
        void showOnlineDevices(List<GetLineDeviceStatusData.DeviceStatus> devices);
        void showOfflineDevices(List<GetLineDeviceStatusData.DeviceStatus> devices);
        void showProductLineStats(List<GetProductLineList.ProductLineData> stats);
        void showTrend(List<TrendData> trend);
        void show3DDevices(List<Device3DBean.Device3DBeanData> devices);
    }

    /**
     * Loading side, declared as extending BaseView.
     */
    public interface MapPresenter extends BaseView {
        void refresh();
        /**
         * Pages the data for one company by an int page number.
         */
        void loadPageData(int page, String companyId);
        void loadCompanyImages(String companyId);
        void loadCompany(String companyId);
        /**
         * type comes before companyId here and in loadProductLines, the reverse of the order the
         * other calls use.
         */
        void loadTopNum(String type,String companyId);
        void loadProductLines(String type,String companyId);
        void loadDeviceList(String companyId);
        void loadDeviceStatus(String companyId,String deviceCode);
        /**
         * Unlike most loads here, this one and the next take no company id. The trend is selected
         * by date, asset number and type, and the online list by user id, config id and date.
         */
        void loadDeviceTrend(String date, String assetNumber, String type);
        void loadOnlineDevices(String userId, String configId, String date);
    }
}
