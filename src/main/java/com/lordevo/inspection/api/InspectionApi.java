/*
 * Declares the app's HTTP calls as a Retrofit service interface. Each abstract method maps one
 * relative path to a GET or POST and returns an RxJava Observable whose item is the reply
 * converted into a BaseBean wrapping the named payload class. Most calls carry a session value in
 * a header named token. Arguments go out as single @Query values, a HashMap spread by @QueryMap, a
 * @Path segment, a JSON @Body or form @FieldMap. The sso sms, login and password-reset-by-code
 * calls and the feedback post take no token header, and login and loginWithCode return a Token
 * payload. No state lives here: callers build the maps and choose the call.
 */
package com.lordevo.inspection.api;

import com.lordevo.inspection.bean.AdjustRecord;
import com.lordevo.inspection.bean.AlertLineChangeInfo;
import com.lordevo.inspection.bean.ArchiveProjectList;
import com.lordevo.inspection.bean.CommonCodeList;
import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.lordevo.inspection.bean.Device3DBean;
import com.lordevo.inspection.bean.DeviceDetailBean;
import com.lordevo.inspection.bean.DeviceFactorKeyValue;
import com.lordevo.inspection.bean.DeviceMaintainRecord;
import com.lordevo.inspection.bean.DeviceRealTimeBean;
import com.lordevo.inspection.bean.DeviceRunTimePowerList;
import com.lordevo.inspection.bean.DeviceStartStopTime;
import com.lordevo.inspection.bean.DeviceTodayPowerInfo;
import com.lordevo.inspection.bean.EPBHomeErrInfo;
import com.lordevo.inspection.bean.GetAdsorptionTimeList;
import com.lordevo.inspection.bean.GetAdvanceReportDetail;
import com.lordevo.inspection.bean.GetAdvanceReportList;
import com.lordevo.inspection.bean.GetAlertCompanyList;
import com.lordevo.inspection.bean.GetAlertDetailData;
import com.lordevo.inspection.bean.GetAlertList;
import com.lordevo.inspection.bean.GetAlertType;
import com.lordevo.inspection.bean.GetAllDevicePowerTime;
import com.lordevo.inspection.bean.GetAllPowerDate;
import com.lordevo.inspection.bean.GetCompanyErrTrendInfo;
import com.lordevo.inspection.bean.GetCompanyInfo;
import com.lordevo.inspection.bean.GetCompanyList;
import com.lordevo.inspection.bean.GetCompanyTopNumData;
import com.lordevo.inspection.bean.GetDeviceDayPower;
import com.lordevo.inspection.bean.GetDeviceHealthy;
import com.lordevo.inspection.bean.GetEPBTopNumData;
import com.lordevo.inspection.bean.GetLimitStopData;
import com.lordevo.inspection.bean.GetLineDeviceStatusData;
import com.lordevo.inspection.bean.GetLineRealTimeData;
import com.lordevo.inspection.bean.GetMaintainDetail;
import com.lordevo.inspection.bean.GetNameAndId;
import com.lordevo.inspection.bean.GetNewApkInfo;
import com.lordevo.inspection.bean.GetNotice;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.GetProjectCatalog;
import com.lordevo.inspection.bean.GetProjectCatalogFile;
import com.lordevo.inspection.bean.GetReportList;
import com.lordevo.inspection.bean.GetSMSInfoData;
import com.lordevo.inspection.bean.GetTimeLimit;
import com.lordevo.inspection.bean.GetUnReadMsgNum;
import com.lordevo.inspection.bean.Industry;
import com.lordevo.inspection.bean.KeyValue;
import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.bean.MaintainStartModel;
import com.lordevo.inspection.bean.MaintainSubmitModel;
import com.lordevo.inspection.bean.OperateUnit;
import com.lordevo.inspection.bean.ProductLineList;
import com.lordevo.inspection.bean.ProjectCatalog;
import com.lordevo.inspection.bean.ReadAlertMessage;
import com.lordevo.inspection.bean.RiskCompanyCount;
import com.lordevo.inspection.bean.SystemResourceList;
import com.lordevo.inspection.bean.TemplateDetail;
import com.lordevo.inspection.bean.Token;
import com.lordevo.inspection.bean.TrendData;
import com.lordevo.inspection.bean.UploadFileInfo;
import com.lordevo.inspection.bean.in_bean.CompanyPlanList;
import com.lordevo.inspection.bean.in_bean.DepartmentList;
import com.lordevo.inspection.bean.in_bean.ErrorImageList;
import com.lordevo.inspection.bean.in_bean.ErrorPointDetail;
import com.lordevo.inspection.bean.in_bean.ErrorPointList;
import com.lordevo.inspection.bean.in_bean.GetAllPlanList;
import com.lordevo.inspection.bean.in_bean.GetFeedBackErrorPointData;
import com.lordevo.inspection.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.inspection.bean.in_bean.GetINCompanyImagePointDetail;
import com.lordevo.inspection.bean.in_bean.GetINCompanyOverview;
import com.lordevo.inspection.bean.in_bean.GetINCompanyOverviewSelect;
import com.lordevo.inspection.bean.in_bean.GetINMsgList;
import com.lordevo.inspection.bean.in_bean.GetINPointDetail;
import com.lordevo.inspection.bean.in_bean.GetINUserList;
import com.lordevo.inspection.bean.in_bean.GetImageSimilarity;
import com.lordevo.inspection.bean.in_bean.GetMonthLogDetail;
import com.lordevo.inspection.bean.in_bean.GetPatrolLogShiftVo;
import com.lordevo.inspection.bean.in_bean.GetPlanTableDetailList;
import com.lordevo.inspection.bean.in_bean.INLogList;
import com.lordevo.inspection.bean.in_bean.INPostReadMsg;
import com.lordevo.inspection.bean.in_bean.InspectionTableDetail;
import com.lordevo.inspection.bean.in_bean.InspectionTopCount;
import com.lordevo.inspection.bean.in_bean.InspectionTrendList;
import com.lordevo.inspection.bean.in_bean.LogFromList;
import com.lordevo.inspection.bean.in_bean.LogPlanList;
import com.lordevo.inspection.bean.in_bean.PatrolImageList;
import com.lordevo.inspection.bean.in_bean.PatrolPlanDetail;
import com.lordevo.inspection.bean.in_bean.PatrolPointList;
import com.lordevo.inspection.bean.in_bean.PatrolStartQo;
import com.lordevo.inspection.bean.in_bean.PatrolUserList;
import com.lordevo.inspection.bean.in_bean.PersonPlanList;
import com.lordevo.inspection.bean.in_bean.PlanInfoDetail;
import com.lordevo.inspection.bean.in_bean.PlanList;
import com.lordevo.inspection.bean.in_bean.PointErrorContentList;
import com.lordevo.inspection.bean.in_bean.PostFeedBackErrorPointData;
import com.lordevo.inspection.bean.in_bean.PostINErrMsg;
import com.lordevo.inspection.bean.in_bean.PostPointData;
import com.norvabex.baselib.bean.BaseBean;
import com.norvabex.baselib.bean.BaseBoolData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit turns this interface into a service from its annotations alone, so the annotation
 * strings and parameter annotations are the whole wire contract. Renaming a Java method changes
 * nothing in the request. Paths have no leading slash, so they resolve below the base URL's own
 * path instead of replacing it.
 */
public interface InspectionApi {
    //任务单列表
    @GET("patrol/api/v2/patrol/process/abnormal/plan")
    Observable<BaseBean<ErrorImageList>> getPointExceptionPlanList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    //任务单详情
    @GET("patrol/api/v2/patrol/process/abnormal/plan/{id}")
    Observable<BaseBean<PointErrorContentList>> getExceptionPlanDetail(@Header("token") String token, @Path("id") String id);

    //任务单点位列表
    @GET("patrol/api/v2/patrol/process/abnormal/plan/point")
    Observable<BaseBean<ErrorPointDetail>> getExceptionPointList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    //反馈详情
    @GET("patrol/api/v1/patrol/feedback/point")
    Observable<BaseBean<GetFeedBackErrorPointData>> getExceptionFeedBackList(@Header("token") String token, @Query("pointId") String pointId);

    //点位异常
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("patrol/api/v2/patrol/process/abnormal/abnormal")
    Observable<BaseBean<BaseBoolData>> postExceptionPoint(@Header("token") String token, @Body ErrorPointList.ErrorPoint body);

    //开始巡检
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("patrol/api/v2/patrol/process/start")
    Observable<BaseBean<GetPatrolLogShiftVo>> postStartPatro(@Header("token") String token, @Body PatrolStartQo body);

    //处理异常
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("patrol/api/v1/patrol/feedback")
    Observable<BaseBean<BaseBoolData>> postFederBackDetail(@Header("token") String token, @Body PostFeedBackErrorPointData body);

    // adjust record list
    @GET("user/api/v3/alterDataList")
    Observable<BaseBean<List<AdjustRecord>>> getAlertDataList(@Header("token") String token, @Query("loginUserId") String loginUserId);

    // 告警设置单位字段
    @GET("basis/api/v1/base/operate/unit/list")
    Observable<BaseBean<List<OperateUnit>>> getUnitList(@Header("token") String token);

    // 产线详情列表
    @GET("user/api/v2/equipment/histogram/historyWarningRunningData")
    Observable<BaseBean<GetLineDeviceStatusData>> getHistoryWarningRunningData(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 峰平谷频率分析
    @GET("user/api/v2/equipment/histogram/runningDataAnalysis")
    Observable<BaseBean<GetLineDeviceStatusData>> getRunningDataAnalysis(@Header("token") String token, @QueryMap HashMap<String, String> params);

    //产线名称
    @GET("user/api/v1/product/line/")
    Observable<BaseBean<GetProductLineList>> getProductLineData(@Header("token") String token, @QueryMap HashMap<String, String> params);

    //获取设备实时状态
    @GET("user/api/v1/equip/associate/real/data")
    Observable<BaseBean<DeviceRealTimeBean>> getDeviceDeailData(@Header("token") String token, @QueryMap HashMap<String, String> params);

    //获取企业有功功率统计
    @GET("user/api/v1/equipment/lineChat/countCompanyActivePower")
    Observable<BaseBean<GetAllPowerDate>> countCompanyActivePower(@Header("token") String token, @QueryMap HashMap<String, String> params);

    //获取当前设备的功率排行
    @GET("user/api/v1/equipment/lineChat/countEquipActivePower")
    Observable<BaseBean<GetDeviceDayPower>> countDayActivePower(@Header("token") String token, @QueryMap HashMap<String, String> params);

    //--------风险管控---------
    //风险管控排行
    @GET("user/api/v3/companyExceptionTrend")
    Observable<BaseBean<List<TrendData>>> getCompanyExceptionTrend(@Header("token") String token, @QueryMap HashMap<String, String> params);

    //风险管控统计
    @GET("user/api/v3/companyExctTrendCount")
    Observable<BaseBean<RiskCompanyCount>> getExctTrendCount(@Header("token") String token, @QueryMap HashMap<String, String> params);

    //区域管控排行
    @GET("user/api/v3/areaExceptionTrend")
    Observable<BaseBean<List<TrendData>>> getAreaExceptionTrend(@Header("token") String token, @QueryMap HashMap<String, String> params);



    /**
     * 获取所有的产线详情
     *
     * @param token
     * @param companyId
     * @return
     */
    @GET("user/api/v1/product/line/allLineDetail")
    Observable<BaseBean<GetProductLineList>> getAllLineList(@Header("token") String token, @Query("companyId") String companyId);


    //app是否有未读的消息
    @GET("user/api/v2/company/warn/unReadNum")
    Observable<BaseBean<GetUnReadMsgNum>> getUnReadMsgNum(@Header("token") String token, @Query("companyId") String companyId, @Query("userId") String userId);

    //app未读告警消息列表
    @GET("user/api/v2/company/warn/page")
    Observable<BaseBean<GetAlertType>> getUnReadMsgList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    //单个企业下的设备统计数据
    @GET("user/api/v3/homepage/basics/companyEquipsStatistic")
    Observable<BaseBean<GetCompanyTopNumData>> getCompanyTopNumData(@Header("token") String token, @QueryMap HashMap<String, String> params);

    //获取登录验证码
    @FormUrlEncoded
    @POST("sso/sso/sendSms")
    Observable<BaseBean<BaseBoolData>> getSmsCode(@FieldMap HashMap<String, String> params);

    //用户登录
    @FormUrlEncoded
    @POST("sso/sso/login")
    Observable<BaseBean<Token>> login(@FieldMap HashMap<String, String> params);

    //验证码登录
    @FormUrlEncoded
    @POST("sso/sso/login/code")
    Observable<BaseBean<Token>> loginWithCode(@FieldMap HashMap<String, String> params);

    //忘记密码
    @FormUrlEncoded
    @POST("sso/sso/modifyPasswordByCode")
    Observable<BaseBean<Token>> modifyPasswordByCode(@FieldMap HashMap<String, String> params);

    //修改密码
    @FormUrlEncoded
    @POST("sso/sso/modifyPassword")
    Observable<BaseBean<Token>> modifyPassword(@Header("token") String token, @FieldMap HashMap<String, String> params);

    //运行趋势（用电量和运行时间）
    @GET("user/api/v1/equipment/histogram/runningTime")
    Observable<BaseBean<DeviceStartStopTime>> getRunningStartTime(@Header("token") String token, @QueryMap HashMap<String, String> params);


    //运行趋势（有功功率）
    @GET("user/api/v1/equipment/runningTimeList")
    Observable<BaseBean<DeviceStartStopTime>> getRunningTimeData(@Header("token") String token, @QueryMap HashMap<String, String> params);


    //获取列表
    @GET("user/api/v1/company/page")
    Observable<BaseBean<GetCompanyList>> getGetCompanyList(@Header("token") String token,
                                                           @QueryMap HashMap<String, String> params);

    //获取设备详情
    @GET("user/api/v1/equip/associate/key/factor/data")
    Observable<BaseBean<List<DeviceFactorKeyValue>>> getEquipAssociateKeyData(@Header("token") String token,
                                                                              @Query("equipId") String equipId);


    //获取状态
    @GET("user/api/v1/equipment/app/runningStatusStatistic")
    Observable<BaseBean<GetCompanyTopNumData>> getRunningStatusStatistic(@Header("token") String token,
                                                                         @Query("userId") String userId, @Query("companyId") String companyId);

    //告警列表内容
    @GET("user/api/v3/company/warn/detail")
    Observable<BaseBean<GetAlertDetailData>> getCompanyWarnDetail(@Header("token") String token,
                                                                  @Query("id") String id, @Query("userId") String userId);


    //告警单复核（详情）
    @GET("user/api/v3/company/warn/history/detail")
    Observable<BaseBean<GetAlertDetailData>> getCompanyWarnHistoryDetail(@Header("token") String token,
                                                                         @Query("id") String id, @Query("userId") String userId);

    //告警单提交
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("user/api/v1/company/warn/review/execute/submit")
    Observable<BaseBean<BaseBoolData>> getCompanyWarnExecuteSubmit(@Header("token") String token,
                                                                   @Body GetAlertDetailData.WarnReview body);

    //获取短信详情
    @GET("epsm/api/v1/warn/send/ms/{warnId}")
    Observable<BaseBean<GetSMSInfoData>> getSMSInfo(@Header("token") String token, @Path("warnId") String warnId);

    //预警单提交
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("user/api/v2/company/warn/company/declare")
    Observable<BaseBean<BaseBoolData>> getCompanyDeclare(@Header("token") String token,
                                                         @Body GetAdvanceReportList.AdvanceReport body);

    //检查能否提前申报
    @GET("user/api/v1/declare/ahead/check/beginTime")
    Observable<BaseBean<BaseBoolData>> getDeclareBeginTime(@Header("token") String token,
                                                           @QueryMap HashMap<String, String> params
    );

    //提前申报列表
    @GET("user/api/v1/declare/ahead/company")
    Observable<BaseBean<GetAdvanceReportList>> getAdvanceReportList(@Header("token") String token,
                                                                    @QueryMap HashMap<String, String> params
    );

    /**
     * 获取告警日期列表
     *
     * @param token
     * @param params
     * @return
     */
    @GET("user/api/v3/picConfiguration/listWarnDays")
    Observable<BaseBean<List<String>>> getCountWarnDays(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * 历史告警列表
     *
     * @param token
     * @param params
     * @return
     */
    @GET("user/api/v3/company/warn/history/page")
    Observable<BaseBean<GetAlertList>> getRecodeList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * 建议单详情
     *
     * @param token
     * @param id
     * @param userId
     * @return
     */
    @GET("user/api/v2/company/warn/ahead/detail")
    Observable<BaseBean<GetAlertDetailData>> getRecodeDetail(@Header("token") String token, @Query("id") String id, @Query("userId") String userId);

    /**
     * 点击预警警单之后数据更新
     *
     * @param token
     * @param id
     * @param userId
     * @return
     */
    @GET("user/api/v2/company/warn/declare/detail")
    Observable<BaseBean<GetAlertDetailData>> getDeclareDetail(@Header("token") String token, @Query("id") String id, @Query("userId") String userId);

    /**
     * 获取预警列表
     *
     * @param token
     * @param params
     * @return
     */
    @GET("user/api/v2/company/warn/company/declare/page")
    Observable<BaseBean<GetReportList>> getDeclareList(@Header("token") String token, @QueryMap HashMap<String, String> params);


    //获取更新通知
    @GET("user/api/v1/mobile/update/android")
    Observable<BaseBean<GetNotice>> getFeedBackList(@Header("token") String token);

    //获取设施详情
    @GET("basis/api/v1/facility/selectFacilityInfo/detail")
    Observable<BaseBean<DeviceDetailBean>> getEquipInfoDetail(@Header("token") String token, @Query("id") String id);

    //获取终端详情
    @GET("basis/api/v1/facility/selectTerminalInfo/detail")
    Observable<BaseBean<TemplateDetail>> getTerminalInfoDetail(@Header("token") String token, @Query("id") String id);

    //根据公司id获取所有的产线的设备状态数据(企业端)
    @GET("user/api/v1/product/line/lineEquipKeyFactorData")
    Observable<BaseBean<GetLineRealTimeData>> getLineDeviceDealData(@Header("token") String token, @QueryMap HashMap<String, String> params);

    //获取设备用电详情
    @GET("basis/api/v1/facility/usePower/detail")
    Observable<BaseBean<DeviceDetailBean>> getUsePowerDetail(@Header("token") String token, @Query("equipId") String equipId);

    //获取公司的月用电量情况
    @GET("user/api/v2/equipment/lineChart/lineEquipPower")
    Observable<BaseBean<GetAllDevicePowerTime>> getCompanyPowerByMonth(@Header("token") String token, @QueryMap HashMap<String, String> params);

    //获取企业详情
    @GET("user/api/v1/company/detail")
    Observable<BaseBean<GetCompanyInfo>> getCompanyInfo(@Header("token") String token, @Query("companyId") String companyId);


    //异常企业排行
    @GET("user/api/v1/company/rank/exception")
    Observable<BaseBean<GetCompanyList>> getInspectionRanking(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 获取单位下的部门列表
    @GET("basis/api/v1/base/dept/company/children")
    Observable<BaseBean<DepartmentList>> getDepartment(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 获取编码分类列表
    @GET("basis/api/v1/base/code/categoryCode/030101")
    Observable<BaseBean<List<CommonCodeList.CommonCode>>> getCategoryCodeList(@Header("token") String token);

    // 获取平台端接下的单位列表
    @GET("user/api/v1/base/code/company/selection")
    Observable<BaseBean<CompanySelection>> getPlateCompanyList(@Header("token") String token, @Query("userId") String userId);

    // 获取某单位的产线列表
    @GET("user/api/v1/product/line/")
    Observable<BaseBean<GetProductLineList>> getProductLineList(@Header("token") String token, @Query("userId") String userId, @Query("companyId") String companyId);

    // 获取计划表列表
    @GET("patrol/api/v2/patrol/scheduling/person")
    Observable<BaseBean<PersonPlanList>> getPersonPlanList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    @GET("patrol/api/v2/patrol/scheduling/company")
    Observable<BaseBean<CompanyPlanList>> getCompanyPlanList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 分页获取计划表
    @GET("patrol/api/v2/patrol/scheduling/plan/page")
    Observable<BaseBean<PlanList>> getPlan(@Header("token") String token, @QueryMap HashMap<String, String> params);


    // 获取排班详情表
    @GET("patrol/api/v2/patrol/scheduling/patrolItemDetail")
    Observable<BaseBean<PatrolPlanDetail>> getPlanDetail(@Header("token") String token, @QueryMap HashMap<String, String> params);


    // 获取计划详情
    @GET("patrol/api/v1/patrol/scheduling/patrolPlanDetail")
    Observable<BaseBean<PlanInfoDetail>> getPlanInfoDetail(@Header("token") String token, @Query("planId") String planId);

    // 获取点位详情
    @GET("patrol/api/v2/patrol/point/pointStatisticsDetail")
    Observable<BaseBean<GetINPointDetail>> getPointDetail(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 关键因子曲线
    @GET("user/api/v1/equip/associate/key/factor/line/chart")
    Observable<BaseBean<List<KeyValue>>> getKeyFactorLineChart(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Returns LogFromList, the same payload class as getPatrolMonthLogFormPageList. That one class
     * therefore receives both a reportDay reply and a reportMonth reply. Which query keys each
     * endpoint expects is set only by the caller's map.
     */
    @GET("patrol/api/v1/patrol/reportDay/deptDayStatistic")
    Observable<BaseBean<LogFromList>> getDeptDayStatistic(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * The only call on the v3 scheduling shift detail path, read into GetPlanTableDetailList.
     * HashMap iteration order is unspecified, so the order of query parameters in the URL can
     * differ between calls, and nothing should rely on that order.
     */
    @GET("patrol/api/v3/patrol/scheduling/shift/detail")
    Observable<BaseBean<GetPlanTableDetailList>> getShiftDetail(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 每月巡检
    @GET("patrol/api/v1/patrol/reportMonth/pageList")
    Observable<BaseBean<LogFromList>> getPatrolMonthLogFormPageList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 巡检部门列表
    @GET("patrol/api/v1/patrol/reportDay/listDepts")
    Observable<BaseBean<DepartmentList>> getPatrolDepartMent(@Header("token") String token, @QueryMap HashMap<String, String> params);


    /**
     * Sends the caller's map to the reportDay planPointDetail path and reads the reply as
     * InspectionTableDetail. If the token argument is null, Retrofit omits the header, so the
     * request is still sent instead of failing on the device.
     */
    @GET("patrol/api/v1/patrol/reportDay/planPointDetail")
    Observable<BaseBean<InspectionTableDetail>> getInspectionDetail(@Header("token") String token, @QueryMap HashMap<String, String> params);


    /**
     * Detail counterpart of getPatrolMonthLogFormPageList under the same reportMonth prefix, but
     * the reply is read as GetMonthLogDetail instead of LogFromList. Moving from the page list to
     * a detail therefore changes both the method and the payload class.
     */
    @GET("patrol/api/v1/patrol/reportMonth/monthReportDetail")
    Observable<BaseBean<GetMonthLogDetail>> getMonthLogDetail(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 巡检图片
    @GET("patrol/api/v1/patrol/all")
    Observable<BaseBean<CompanyImageList>> getPlanImageList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 巡检图片
    @GET("patrol/api/v1/patrol/{id}")
    Observable<BaseBean<GetINCompanyImageDetail>> getPlanImageDetail(@Header("token") String token, @Path("id") String id);

    // 巡检日志
    @GET("patrol/api/v1/patrol/log")
    Observable<BaseBean<INLogList>> getInLogList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Reads executor plans from the v3 scheduling path into GetAllPlanList. Retrofit
     * percent-encodes map values by default, so callers pass raw text such as dates containing
     * spaces or colons. Pre-encoded values would be encoded twice.
     */
    @GET("patrol/api/v3/patrol/scheduling/userExecutorPlan")
    Observable<BaseBean<GetAllPlanList>> getAllPlanList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Reads under the v2 abnormal-process prefix shared with getPointExceptionPlanList and
     * postExceptionPoint, and returns GetINUserList. Every filter for the lookup comes from the
     * caller's map.
     */
    @GET("patrol/api/v2/patrol/process/abnormal/getUsers")
    Observable<BaseBean<GetINUserList>> getinUserList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    @GET("patrol/api/v1/patrol/log/selectScheduleListByCompanyId")
    Observable<BaseBean<LogPlanList>> getLogPlanList(@Header("token") String token, @Query("companyId") String companyId);

    /**
     * This call and getInCompanyOverview share the patrol log overview prefix. They differ in the
     * trailing select segment and in payload class, GetINCompanyOverviewSelect here versus
     * GetINCompanyOverview there, so each reply must be read with its own bean.
     */
    @GET("patrol/api/v1/patrol/log/overview/select")
    Observable<BaseBean<GetINCompanyOverviewSelect>> getInCompanyOverviewDetail(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * The map is a required argument. Passing null instead of a map makes Retrofit throw
     * IllegalArgumentException, while an empty HashMap sends the request with no query string.
     */
    @GET("patrol/api/v1/patrol/log/overview")
    Observable<BaseBean<GetINCompanyOverview>> getInCompanyOverview(@Header("token") String token, @QueryMap HashMap<String, String> params);


    /**
     * Same single-companyId shape as getLogPlanList, but on the selectPatrolUserListByCompanyId
     * path, with the reply read as PatrolUserList.
     */
    @GET("patrol/api/v1/patrol/log/selectPatrolUserListByCompanyId")
    Observable<BaseBean<PatrolUserList>> getPatrolPeopleList(@Header("token") String token, @Query("companyId") String companyId);

    /**
     * Hits the same patrol/api/v1/patrol/all path as getPlanImageList but binds only companyId and
     * reads the reply as PatrolImageList instead of CompanyImageList. With companyId "7" the URL
     * is patrol/api/v1/patrol/all?companyId=7, the same request getPlanImageList sends for a map
     * holding only that entry. The two calls differ only in how the reply is read.
     */
    @GET("patrol/api/v1/patrol/all")
    Observable<BaseBean<PatrolImageList>> getPatrolImageList(@Header("token") String token, @Query("companyId") String companyId);

    /**
     * Combines a path segment and a query map. With id "42" and a map from k to v, the request is
     * GET patrol/api/v1/patrol/point/42?k=v. A null id makes Retrofit throw
     * IllegalArgumentException, and a slash inside id is percent-encoded within the one segment
     * instead of adding a path level.
     */
    @GET("patrol/api/v1/patrol/point/{id}")
    Observable<BaseBean<PatrolPointList>> getPatrolPointList(@Header("token") String token, @Path("id") String id, @QueryMap HashMap<String, String> params);

    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("patrol/api/v2/patrol/process/submit")
    Observable<BaseBean<BaseBoolData>> neetWork(@Header("token") String token, @Body PostPointData body);

    /**
     * Posts an INPostReadMsg as JSON to the patrol message path. readAllWarnMessage on the user
     * warn side is instead a GET driven by a query map, so the two read-all calls take different
     * arguments and are not interchangeable.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("patrol/api/v1/msg/markAllRead")
    Observable<BaseBean<BaseBoolData>> markAllRead(@Header("token") String token, @Body INPostReadMsg body);

    /**
     * JSON POST of a PostINErrMsg to the abnormal notice path, under the same v2 abnormal prefix
     * as the point-exception calls at the top of the interface. The outcome is reported only
     * through the BaseBoolData payload.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("patrol/api/v2/patrol/process/abnormal/notice")
    Observable<BaseBean<BaseBoolData>> postErrMsgSms(@Header("token") String token, @Body PostINErrMsg body);


    // 巡检表头信息
    @GET("patrol/api/v1/patrol/reportDay/singleDayStatistic")
    Observable<BaseBean<InspectionTopCount>> getInspectionTopCount(@Header("token") String token,
                                                                   @QueryMap HashMap<String, String> params);

    // 巡检趋势
    @GET("patrol/api/v1/patrol/reportDay/pointInspectedTrend")
    Observable<BaseBean<InspectionTrendList>> getInspectionTrendList(@Header("token") String token,
                                                                     @QueryMap HashMap<String, String> params);

    /**
     * Reads archive items from the basis env archive path and puts the List directly inside
     * BaseBean, with no wrapper bean. Compare getProjectCataloged, which reads a government
     * archiveType path under patrol into a GetProjectCatalog wrapper.
     */
    @GET("basis/api/v1/env/archive/item")
    Observable<BaseBean<List<ProjectCatalog>>> getProjectCatalog(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 阅读告警
    @GET("user/api/v2/company/warn/read")
    Observable<BaseBean<ReadAlertMessage>> readWarnMessage(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Pages the government env archive path on patrol into ArchiveProjectList. getProjectList
     * fills the same class from the basis env archive page, so that class must fit both replies.
     */
    @GET("patrol/api/v1/government/env/archive/page")
    Observable<BaseBean<ArchiveProjectList>> getPagesSystem(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Latest-maintenance page on epsm. MaintainList is also the payload of getMaintainList,
     * getInBMaintainList, getInBMaintainListSt, getPoliceList, getMainList and
     * getINMaintainListStt, so a change to that class affects all seven readers.
     */
    @GET("epsm/api/v1/facility/maintain/last/page")
    Observable<BaseBean<MaintainList>> getLastMaintain(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 政府端生产巡检异常概览
    @GET("epsm/api/v3/company/stat/produce/patrol/cockpit")
    Observable<BaseBean<EPBHomeErrInfo>> getInBCompanyErr(@Header("token") String token, @QueryMap HashMap<String, String> params);
    // 生产巡检异常概览
    @GET("epsm/api/v1/company/produce/patrol")
    Observable<BaseBean<EPBHomeErrInfo>> getInBCompanyProduceErr(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Sends two headers, token and loginUserId, plus a JSON MaintainSubmitModel body to the ep
     * confirm path. A null loginUserId drops that header instead of throwing. postSubmitMaintain
     * takes identical arguments and differs only in its path, so choosing the wrong one sends the
     * same body to the other endpoint.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("epsm/api/v1/facility/maintain/ep/confirm")
    Observable<BaseBean<BaseBoolData>> postMaintainConfirm(@Header("token") String token, @Header("loginUserId") String loginUserId, @Body MaintainSubmitModel body);

    /**
     * Execute counterpart of postMaintainConfirm, with the same two headers and body class.
     * getSubmitMainTain also posts a MaintainSubmitModel, but to a user service path and without
     * the loginUserId header.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("epsm/api/v1/facility/maintain/execute")
    Observable<BaseBean<BaseBoolData>> postSubmitMaintain(@Header("token") String token, @Header("loginUserId") String loginUserId, @Body MaintainSubmitModel body);

    /**
     * Pages epsm maintenance records with a caller-built map and reads the reply as MaintainList.
     * See getLastMaintain for the other readers of that class.
     */
    @GET("epsm/api/v1/facility/maintain/record/page")
    Observable<BaseBean<MaintainList>> getMaintainList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Record page under the basis company-maintain prefix. getInBMaintainListSt shares both that
     * prefix and the MaintainList payload with this call, differing only by record versus process
     * in the path.
     */
    @GET("basis/api/v1/base/maintain/company/record/page")
    Observable<BaseBean<MaintainList>> getInBMaintainList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Process page under the same basis company-maintain prefix as getInBMaintainList, with the
     * same MaintainList payload. Paging and filters come entirely from the caller's map.
     */
    @GET("basis/api/v1/base/maintain/company/process/page")
    Observable<BaseBean<MaintainList>> getInBMaintainListSt(@Header("token") String token, @QueryMap HashMap<String, String> params);



    @GET("basis/api/v1/base/maintain/company/record/equipment/detail")
    Observable<BaseBean<DeviceMaintainRecord>> getInBMaintainListMaDetail(@Header("token") String token, @QueryMap HashMap<String, String> params);


    /**
     * Reads the govern cockpit maintain page on epsm into MaintainList, sharing that class with
     * the other maintenance list calls.
     */
    @GET("epsm/api/v1/govern/cockpit/maintain/page")
    Observable<BaseBean<MaintainList>> getPoliceList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Govern run-time statistics page read into GetAdsorptionTimeList. getMainList requests the
     * same path without the govern segment but reads it as MaintainList, so the two replies go
     * through different classes.
     */
    @GET("epsm/api/v1/govern/equip/stat/run/time/page")
    Observable<BaseBean<GetAdsorptionTimeList>> getEquipInfoGroupList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Run-time statistics page without the govern segment, read into MaintainList. See
     * getEquipInfoGroupList for the govern path, which uses a different class.
     */
    @GET("epsm/api/v1/equip/stat/run/time/page")
    Observable<BaseBean<MaintainList>> getMainList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Shares the companyEquipsStatistic path with getCompanyTopNumData. It sends the user id under
     * the query name loginUserId and reads the reply into GetEPBTopNumData instead of
     * GetCompanyTopNumData. With userId "5" the URL ends in companyEquipsStatistic?loginUserId=5.
     */
    @GET("user/api/v3/homepage/basics/companyEquipsStatistic")
    Observable<BaseBean<GetEPBTopNumData>> getPieStat(@Header("token") String token, @Query("loginUserId") String userId);

    /**
     * Govern variant of the equipment statistic path, taking a free map instead of one id. It
     * returns GetEPBTopNumData, the same class as getPieStat, getEPBPieStat and
     * getGovernCompanyWarnStatistic.
     */
    @GET("user/api/v3/homepage/basics/govern/companyEquipsStatistic")
    Observable<BaseBean<GetEPBTopNumData>> getEPBPieStatistic(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Reads the plant image warn path into CompanyImageList, the class also filled by
     * getPlanImageList and getPlaneImageList. All three replies must carry the shape that class
     * expects.
     */
    @GET("user/api/v3/homepage/basics/plant/image/warn")
    Observable<BaseBean<CompanyImageList>> getCompanyImageList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 获取最新版本信息
    @GET("basis/api/v1/mobile/update/android")
    Observable<BaseBean<GetNewApkInfo>> getNewApk(@Header("token") String token);

    /**
     * v1 equipment statistic call with a single query value. It and getPieStat both return
     * GetEPBTopNumData, but the parameter is named userId here and loginUserId there, so the name
     * sent depends on which method is called.
     */
    @GET("user/api/v1/equipment/companyEquipsStatistic")
    Observable<BaseBean<GetEPBTopNumData>> getEPBPieStat(@Header("token") String token, @Query("userId") String userId);

    // 开始维护
    @Headers({"Content-Type:application/json; charset=utf-8"})
    @POST("user/api/v1/maintain/process/start")
    Observable<BaseBean<GetMaintainDetail>> getStartMainTain(@Header("token") String token, @Body MaintainStartModel body);

    // 提交维护
    @Headers({"Content-Type:application/json; charset=utf-8"})
    @POST("user/api/v1/maintain/process/submit")
    Observable<BaseBean<BaseBoolData>> getSubmitMainTain(@Header("token") String token, @Body MaintainSubmitModel body);

    // 获取某个房间的点位异常信息，以及异常点位是否已经异常处理
    @GET("patrol/api/v2/patrol/point/pointDetail")
    Observable<BaseBean<GetINCompanyImagePointDetail>> getINFedBackList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 历史告警的企业统计列表
    @GET("user/api/v3/company/warn/history/countPage")
    Observable<BaseBean<GetAlertCompanyList>> getWarnHistory(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 获取故障列表
    @GET("user/api/v1/faultAnalysis/company/pageOfResult")
    Observable<BaseBean<GetAlertList>> getErrorList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 实时告警列表
    @GET("user/api/v3/company/warn/real/page")
    Observable<BaseBean<GetAlertList>> getAlertList(@Header("token") String token, @QueryMap HashMap<String, String> params);


    // 根据公司id获取公司下所有的告警清单,实际值曲线
    @GET("user/api/v2/equipment/histogram/warningRunningData")
    Observable<BaseBean<GetLineDeviceStatusData>> getAlertRunningData(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 根据公司id获取公司下所有的告警清单,阈值
    @GET("user/api/v1/equipment/lineChat/config/power")
    Observable<BaseBean<GetLineDeviceStatusData>> getAlertLineConfigData(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 获取告警统计数的公司列表
    @GET("user/api/v3/company/warn/countPage")
    Observable<BaseBean<GetAlertCompanyList>> getAlertCompanyList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 获取右上角预警的公司列表
    @GET("user/api/v1/company/list")
    Observable<BaseBean<CompanyList>> getCompanyList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 获取点位异常公司数据
    @GET("user/api/v2/company/warn/government/warnCount")
    Observable<BaseBean<CompanyList>> getExceptionCompanyInfoList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 根据公司id获取公司下的3D点位图
    @GET("user/api/v3/picConfiguration/detail")
    Observable<BaseBean<Device3DBean>> getPictureDetail(@Header("token") String token, @QueryMap HashMap<String, String> params);


    // 巡检统计
    @GET("patrol/api/v2/patrol/process/count")
    Observable<BaseBean<InspectionTopCount>> getInspectionTopCountV2(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 巡检消息列表
    @GET("patrol/api/v1/msg/pageList")
    Observable<BaseBean<GetINMsgList.INMsgList>> getINMsgList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 图片相似度
    @GET("patrol/api/v2/patrol/process/image/similarity")
    Observable<BaseBean<GetImageSimilarity>> getImageSimilarity(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 查询频率配置
    @GET("user/api/v1/company/config/queryFrequency")
    Observable<BaseBean<GetTimeLimit>> getTimeLimitData(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 最新运行状态以及最新运行时间
    @GET("user/api/v1/equipment/runningStatus")
    Observable<BaseBean<DeviceTodayPowerInfo>> getCurrentDeviceStatus(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Maintain task page on epsm, read into MaintainList. The map carries every filter, and a null
     * value inside it throws IllegalArgumentException when the request is built.
     */
    @GET("epsm/api/v1/facility/maintain/task/page")
    Observable<BaseBean<MaintainList>> getINMaintainListStt(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Pages the government archiveType path into a GetNameAndId reply. Paging and any other keys
     * come only from the caller's map.
     */
    @GET("patrol/api/v1/government/archiveType/pageOfArchiveType")
    Observable<BaseBean<GetNameAndId>> getProjectGovernmentType(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Reads the listAllByTypeId path into GetProjectCatalog. No parameter is declared for the
     * type, so it reaches the server only if the caller puts it in the map.
     */
    @GET("patrol/api/v1/government/archiveType/listAllByTypeId")
    Observable<BaseBean<GetProjectCatalog>> getProjectCataloged(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Government attachment lookup with one itemId query, returning a GetProjectCatalogFile
     * wrapper. getProjectFileList takes the same itemId on the basis path yet returns a bare List
     * of UploadFileInfo.
     */
    @GET("patrol/api/v1/government/env/archive/attachment")
    Observable<BaseBean<GetProjectCatalogFile>> getProjectCatalogFile(@Header("token") String token, @Query("itemId") String itemId);

    /**
     * Basis env archive page read into ArchiveProjectList, the class getPagesSystem also fills
     * from the government patrol path.
     */
    @GET("basis/api/v1/env/archive/page")
    Observable<BaseBean<ArchiveProjectList>> getProjectList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Basis attachment list for one item, held as a List directly inside BaseBean. A null itemId
     * omits the parameter instead of failing. See getProjectCatalogFile for the government path
     * that uses a wrapper class.
     */
    @GET("basis/api/v1/env/archive/attachment")
    Observable<BaseBean<List<UploadFileInfo>>> getProjectFileList(@Header("token") String token, @Query("itemId") String itemId);

    /**
     * The only call on the ubs prefix. It reads warn rules for one loginUserId into GetAlertType,
     * the same payload as getUnReadMsgList and getAlertTypeList.
     */
    @GET("ubs/api/v2/warn/rule/select")
    Observable<BaseBean<GetAlertType>> getWarnType(@Header("token") String token, @Query("loginUserId") String loginUserId);

    // 告警阈值配置变更记录
    @GET("epsm/api/v1/base/operation/log/config/change")
    Observable<BaseBean<List<AlertLineChangeInfo>>> getAlertLineChangeList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Returns GetDeviceHealthy, like getEquipHealthyDetail. The two paths differ only in their
     * last segment, factorInfoDetail versus equipHealthyInfoDetail, and the caller's map keys
     * select what is read.
     */
    @GET("user/api/v1/equipHealthy/factorInfoDetail")
    Observable<BaseBean<GetDeviceHealthy>> getFactorHealthyDetail(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Reads the lineWarnEquipPower chart path into GetAllDevicePowerTime. getCompanyPowerByMonth
     * fills the same class from the neighbouring lineEquipPower path.
     */
    @GET("user/api/v2/equipment/lineChart/lineWarnEquipPower")
    Observable<BaseBean<GetAllDevicePowerTime>> getLineWarnEquipPower(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Reads the company lineChart companyAbnormalTrend path. getGovernmentAbnormalTrend uses the
     * sibling governmentAbnormalTrend path with the same GetCompanyErrTrendInfo payload.
     */
    @GET("user/api/v2/company/lineChart/companyAbnormalTrend")
    Observable<BaseBean<GetCompanyErrTrendInfo>> getCompanyAbnormalTrend(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Calls the countEquipActivePowerV3 path, next to the countEquipActivePower path used by
     * countDayActivePower. Here V3 sits in the last segment rather than the version prefix, and
     * the reply is read as DeviceRunTimePowerList instead of GetDeviceDayPower.
     */
    @GET("user/api/v1/equipment/lineChat/countEquipActivePowerV3")
    Observable<BaseBean<DeviceRunTimePowerList>> countEquipActivePowerV3(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 巡检日志详情
    @GET("patrol/api/v1/patrol/log/{id}")
    Observable<BaseBean<GetPatrolLogShiftVo>> getPatrolLogShift(@Header("token") String token, @Path("id") String id, @QueryMap HashMap<String, String> params);

    // 行业树
    @GET("basis/api/v1/base/industry/tree-without-root")
    Observable<BaseBean<List<Industry>>> getIndustryTree(@Header("token") String token);

    // 提前申报提交
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("user/api/v1/declare/ahead")
    Observable<BaseBean<BaseBoolData>> postAheadDeclare(@Header("token") String token, @Body GetAdvanceReportList.AdvanceReport body);

    /**
     * Government counterpart of getCompanyAbnormalTrend, with the same payload class and
     * map-driven parameters.
     */
    @GET("user/api/v2/company/lineChart/governmentAbnormalTrend")
    Observable<BaseBean<GetCompanyErrTrendInfo>> getGovernmentAbnormalTrend(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Reads current scheduling for one loginUserId into PlanInfoDetail, the class
     * getPlanInfoDetail fills for a planId, so both replies share one bean shape.
     */
    @GET("patrol/api/v2/patrol/scheduling/currentPatrolScheduling")
    Observable<BaseBean<PlanInfoDetail>> getCurrentPatrolScheduling(@Header("token") String token, @Query("loginUserId") String loginUserId);

    /**
     * recordId fills the {recordId} segment, and the reply is a single nested
     * MaintainList.Maintain rather than a page. A null recordId makes Retrofit throw
     * IllegalArgumentException instead of sending the request.
     */
    @GET("epsm/api/v1/facility/maintain/record/detail/{recordId}")
    Observable<BaseBean<MaintainList.Maintain>> getMaintainRecordDetail(@Header("token") String token, @Path("recordId") String recordId);

    // 意见反馈
    @FormUrlEncoded
    @Headers("urlname:feedback_python")
    @POST("fb/add")
    Observable<BaseBean<BaseBoolData>> postFeedback(@FieldMap HashMap<String, String> params);

    /**
     * Reads the companyDiskList path into CompanyList, the class shared with getCompanyList and
     * getExceptionCompanyInfoList.
     */
    @GET("user/api/v3/companyDiskList")
    Observable<BaseBean<CompanyList>> getCompanyDiskList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Reads equipment health detail into GetDeviceHealthy. See getFactorHealthyDetail for the
     * sibling path with the same payload.
     */
    @GET("user/api/v1/equipHealthy/equipHealthyInfoDetail")
    Observable<BaseBean<GetDeviceHealthy>> getEquipHealthyDetail(@Header("token") String token, @QueryMap HashMap<String, String> params);

    /**
     * Pages the envProtectLine list into ProductLineList, a different class from the
     * GetProductLineList read by the product/line calls.
     */
    @GET("user/api/v3/envProtectLine/pageList")
    Observable<BaseBean<ProductLineList>> getEnvProtectLineList(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 告警类型
    @GET("user/api/v2/company/warn/type")
    Observable<BaseBean<GetAlertType>> getAlertTypeList(@Header("token") String token, @Query("userId") String userId);

    // 提前申报详情
    @GET("user/api/v1/declare/ahead/detail/{id}")
    Observable<BaseBean<GetAdvanceReportDetail>> getAdvanceReportDetail(@Header("token") String token, @Path("id") String id);

    /**
     * Sends a single userId query to the limitStopCompanyNum path and reads the reply as
     * GetLimitStopData. A null userId drops the parameter.
     */
    @GET("user/api/v1/company/limitStopCompanyNum")
    Observable<BaseBean<GetLimitStopData>> getLimitStopCompanyNum(@Header("token") String token, @Query("userId") String userId);

    /**
     * Reads lineEquipKeyFactorData under envProtectLine into a bare List of the nested
     * GetLineRealTimeData.LineListData. getLineDeviceDealData reads the same last segment under
     * product/line into the outer GetLineRealTimeData, so this reply has one level less wrapping.
     */
    @GET("user/api/v3/envProtectLine/lineEquipKeyFactorData")
    Observable<BaseBean<List<GetLineRealTimeData.LineListData>>> getEnvProtectLineKeyFactorData(@Header("token") String token, @QueryMap HashMap<String, String> params);

    // 系统应用服务列表
    @GET("basis/api/v1/system/app/serverList")
    Observable<BaseBean<SystemResourceList>> getServerList(@Header("token") String token, @Query("userId") String userId);

    // 全部告警标为已读
    @GET("user/api/v2/company/warn/readAll")
    Observable<BaseBean<BaseBoolData>> readAllWarnMessage(@Header("token") String token, @QueryMap HashMap<String, String> params);

    @GET("user/api/v3/homepage/basics/plane/image/{companyId}")
    Observable<BaseBean<CompanyImageList>> getPlaneImageList(@Header("token") String token, @Path("companyId") String companyId);

    /**
     * Govern company warn statistic call, returning GetEPBTopNumData like the govern and pie
     * statistic calls. Every filter comes from the map, which must be non-null and hold no null
     * values.
     */
    @GET("user/api/v3/homepage/basics/govern/companyWarnStatistic")
    Observable<BaseBean<GetEPBTopNumData>> getGovernCompanyWarnStatistic(@Header("token") String token, @QueryMap HashMap<String, String> params);

}
