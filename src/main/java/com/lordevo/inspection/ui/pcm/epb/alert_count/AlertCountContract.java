/*
 * Declares the interfaces linking the alert-count activity and its presenter. The view receives a
 * page of companies or the division tree, and the presenter loads ranked counts and divisions.
 */
package com.lordevo.inspection.ui.pcm.epb.alert_count;

import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class AlertCountContract {
    interface AlertCountView extends MessageView {
        void showCompanies(List<CompanyList.Company> companyList);
        void showSelection(CompanySelection.SelectionData selectionData);
    }


    interface AlertCountPresenter extends BaseView {
        /**
         * 加载企业统计排名信息
         * @param rankWay 1按升序排列、2按降序排列
         */
        void loadCompanyCounts(String userId,String divisionCode,int rankWay,String startDate,String endDate,int pageNum);
        void loadDivisions(String userId);
    }
}
