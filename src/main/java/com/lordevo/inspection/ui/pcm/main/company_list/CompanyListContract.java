/*
 * Declares the two sides of the company-list screen. The presenter side loads one page of
 * companies with optional filters and loads the filter choices, and the view side receives either
 * result.
 */
package com.lordevo.inspection.ui.pcm.main.company_list;

import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

/**
 * 企业列表
 */
public class CompanyListContract {

    interface Presenter extends BaseView {
        /**
         * riskStatus 0 and empty strings mean no filter.
         */
        void loadCompanies(String userId, int riskStatus, int pageNum, String companyName, String industry, String companyStatus, String division);

        /**
         * Fetches the area and company-status lists that feed the filter pickers.
         */
        void loadCompanySelection(String userId);
    }

    public interface View2 extends MessageView {
        void showCompanies(List<CompanyList.Company> companies);

        void showCompanySelection(CompanySelection.SelectionData data);
    }
}
