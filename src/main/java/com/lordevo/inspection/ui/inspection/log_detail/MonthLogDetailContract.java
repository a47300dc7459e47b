/*
 * Declares the two sides of the month report detail screen: the view receives the loaded detail,
 * and the presenter accepts a month and department to load.
 */
package com.lordevo.inspection.ui.inspection.log_detail;

import com.lordevo.inspection.bean.in_bean.GetMonthLogDetail;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

public class MonthLogDetailContract {
    public interface View2 extends MessageView {
        void showDetail(GetMonthLogDetail.MonthLogDetail logDetail);
    }

    /**
     * MonthLogDetailPresenter implements this, and MonthLogDetailActivity calls it from initData.
     */
    public interface Presenter extends BaseView {
        void loadMonthLogDetail(String reportMonth,String departmentId);
    }

}
