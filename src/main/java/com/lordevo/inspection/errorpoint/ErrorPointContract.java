/*
 * Pairs the requests with their view callbacks. loadErrorImages feeds showErrorImages, and
 * getPointErrorInfoList feeds showPointErrorContents. Both loadErrorDetail and loadPointDetail
 * feed showPointDetail, and postErrorPoint feeds showHasError.
 */
package com.lordevo.inspection.errorpoint;

import com.lordevo.inspection.bean.in_bean.ErrorImageList;
import com.lordevo.inspection.bean.in_bean.ErrorPointList;
import com.lordevo.inspection.bean.in_bean.PatrolLogPlanPointVo;
import com.lordevo.inspection.bean.in_bean.PointErrorContentList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

/**
 * 巡检异常：异常平面图列表、平面图上的异常点、异常记录详情与异常处理
 */
public class ErrorPointContract {

    public interface View2 extends MessageView {
        void showErrorImages(List<ErrorImageList.ErrorImage> errorImages);

        /**
         * The presenter passes the response list through unchecked, so this may receive null or an
         * empty list.
         */
        void showPointErrorContents(List<PointErrorContentList.PointErrorInfo> errorContents);

        /**
         * null 表示未取到详情
         */
        void showPointDetail(PatrolLogPlanPointVo pointDetail);

        /**
         * 异常处理提交的结果
         */
        void showHasError(boolean hasError);
    }

    public interface Presenter extends BaseView {
        void loadErrorImages(String companyId, String keyword, int pageNum);

        void getPointErrorInfoList(String planId);

        void loadErrorDetail(String id);

        void loadPointDetail(String id, String logPointId);

        /**
         * The answer comes back asynchronously through View2.showHasError, not as a return value.
         */
        void postErrorPoint(ErrorPointList.ErrorPoint errorPoint);
    }
}
