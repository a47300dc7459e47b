/*
 * Declares the contract for the home screen as two nested interfaces. HomeView has show methods
 * that each receive one kind of loaded data. HomePresenter has load methods that take a company id
 * plus filter strings.
 */
package com.lordevo.inspection.ui.pcm.main.home;

import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.GetAllPowerDate;
import com.lordevo.inspection.bean.GetCompanyErrTrendInfo;
import com.lordevo.inspection.bean.GetCompanyTopNumData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class HomeContract {

    /**
     * Display side. Besides what MessageView supplies, it declares its own showMessage taking a
     * string resource id together with a text message.
     */
    public interface HomeView extends MessageView {
        void showMessage(int resId, String message);
        void showCompany(CompanyList.Company companyList);
        void showPowerData(GetAllPowerDate.AllPowerDate allPowerDate);
        void showErrTrend(GetCompanyErrTrendInfo companyErrTrendInfo);
        /**
         * Both device counts are passed as strings rather than numbers.
         */
        void showDeviceCount(String productDeviceCount,String zwDeviceCount);
        void showProductLines(List<GetProductLineList.ProductLineData> productLineData);
        void showTopNum(GetCompanyTopNumData.CompanyTopNumData companyTopNumData);
        void showDeviceStatus(List<GetLineDeviceStatusData.DeviceStatus> deviceStatuses);
    }

    /**
     * Loading side, declared as extending BaseView. Apart from refresh, every method takes the
     * company id as its first argument.
     */
    public interface HomePresenter extends BaseView {
        void refresh();
        /**
         * warnType is an int code, while the isUpdate flag is passed as a string.
         */
        void loadWarnList(String companyId,int warnType,String isUpdate);
        /**
         * The date range bounds are passed as strings, so their format is an agreement between
         * caller and implementation.
         */
        void loadErrorList(String companyId,String beginDate,String endDate);
        void loadCompanyDetail(String companyId);
        void loadTrend(String companyId,String gdType);
        void loadDeviceData(String companyId);
        void loadStatistics(String companyId,String gdType);

    }


}
