/*
 * Declares the two halves of the inspection home screen's view and presenter pairing: View2
 * receives results and Presenter starts requests. Each load method has a show counterpart, so
 * loadTopCountByDay feeds showTopCountByDay and loadTopCount feeds showTopCount. The same pairing
 * holds for the company image list, a single image's detail and the inspection trend.
 */
package com.lordevo.inspection.ui.inspection.main.home;

import com.lordevo.inspection.bean.CompanyImageList;
import com.lordevo.inspection.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.inspection.bean.in_bean.InspectionTopCount;
import com.lordevo.inspection.bean.in_bean.InspectionTrendList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class InspectionHomeContract {
    /**
     * showTopCountByDay, showTopCount, showCompanyImageDetail and showInspectionTrend can receive
     * null when the response body is null, so implementations must handle it.
     */
    public interface View2 extends MessageView {
        //展示按日期查询的统计
        void showTopCountByDay(InspectionTopCount.INTopCount topCount);
        void showTopCount(InspectionTopCount.INTopCount topCount);
        //展示企业图片列表
        void showCompanyImages(List<CompanyImageList.CompanyImage> list);
        void showCompanyImageDetail(GetINCompanyImageDetail.INCompanyImageDetail detail);
        void showInspectionTrend(List<InspectionTrendList.InspectionTrend> list);
    }

    public interface Presenter extends BaseView {
        //按日期查询统计
        void loadTopCountByDay(String companyId, String day);
        void loadTopCount(String companyId);
        //查询企业图片列表
        void loadCompanyImages(String companyId);
        void loadCompanyImageDetail(String id);
        void loadInspectionTrend(String companyId);
    }
}
