/*
 * Groups two interfaces for the error-company ranking screen: RankModel is what the presenter
 * does, and ErrorCompanyView is how it hands a page of companies back to the activity.
 */
package com.lordevo.inspection.ui.pcm.epb.error_company_list;

import com.lordevo.inspection.bean.CompanyList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class ErrorCompanyContract {
    interface RankModel extends BaseView {
        /**
         * Requests one page for a user and a date range; pageNum counts from 1.
         */
        void fetchRankList(String userId, String startDate, String endDate, int pageNum);
    }

    interface ErrorCompanyView extends MessageView {
        /**
         * Receives one non-empty page; the receiver decides whether to replace or append.
         */
        void showCompanies(List<CompanyList.Company> companies);
    }
}
