/*
 * Pairs a Presenter interface of load requests, each keyed by an equipment id and sometimes a date
 * or a date range, with a View2 interface of show callbacks that receive the loaded beans.
 * DeviceDetailPresenter implements Presenter and pushes each result into the attached View2, so
 * most load methods end in their matching show method; loadTodayPower ends in showDevice instead.
 */
package com.lordevo.inspection.ui.pcm.company.device_detail;

import com.lordevo.inspection.bean.Device;
import com.lordevo.inspection.bean.DeviceDetailBean;
import com.lordevo.inspection.bean.DeviceFactorKeyValue;
import com.lordevo.inspection.bean.DeviceRealTimeBean;
import com.lordevo.inspection.bean.DeviceRunTimePowerList;
import com.lordevo.inspection.bean.DeviceTime;
import com.lordevo.inspection.bean.KeyValue;
import com.lordevo.inspection.bean.TemplateDetail;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class DeviceDetailContract {
    interface Presenter extends BaseView{
        //加载设备基本信息
        void loadDeviceBase(String equipId);
        //加载设备详情
        void loadDeviceDetail(String equipId);
        //加载设备因子
        void loadDeviceFactors(String equipId);
        //加载模板详情
        void loadTemplate(String equipId);
        //加载单台设备实时数据
        void loadRealTime(String equipId, String unitId, String date);
        //加载设备启停时间
        void loadStartStopTimes(String equipId, String  startDate, String endDate);
        //加载指定日期设备启停时间
        void loadDailyTimes(String equipId, String date);
        //加载设备今日用电信息
        void loadTodayPower(String equipId);
        //加载设备运行时间及用电量
        void loadRunTimePowers(String equipId, String startDate, String endDate);

        /**
         * All four arguments are sent as request parameters, and the result comes back through
         * showFactorKeyValues as a list of KeyValue.
         */
        void loadFactorKeyValues(String equipId, String factorKey, String useCode, String date);
    }

    interface View2 extends MessageView {
        //加载设备基本信息
        void showDeviceBase(DeviceDetailBean device);
        //加载设备因子
        void showDeviceFactors(List<DeviceFactorKeyValue> factors);
        //加载模板详情
        void showTemplate(TemplateDetail template);
        //加载单台设备实时数据
        void showRealTime(DeviceRealTimeBean device);
        //加载设备详情
        void showDeviceDetail(DeviceDetailBean device);
        //加载设备启停时间
        void showStartStopTimes(List<DeviceTime> times);

        /**
         * Receives the unwrapped result of loadTodayPower, the only loader that ends here.
         */
        void showDevice(Device device);
        //加载指定日期设备启停时间
        void showDailyTimes(List<DeviceTime> times);
        //加载设备运行时间及用电量
        void showRunTimePowers(List<DeviceRunTimePowerList.DeviceRunTimePower> powers);

        /**
         * Gets the KeyValue list from loadFactorKeyValues as received, with no empty-list check.
         */
        void showFactorKeyValues(List<KeyValue> keyValues);
    }
}
