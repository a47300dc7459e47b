package com.lordevo.inspection.ui.pcm.epb.risk_company_list;

import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.CompanySelection;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class RiskCompanyListContract {

    interface Presenter extends BaseView {

        void loadCompanyList(String inspectorId, String divisionCode, String searchKey, int riskType, int pageNum);

        void loadCompanySelection(String parentDivisionCode);
    }

    interface View2 extends MessageView {
        void showCompanyList(List<CompanyList.Company> companyInfos);

        void showSelection(CompanySelection.SelectionData selectionData);
    }
}
