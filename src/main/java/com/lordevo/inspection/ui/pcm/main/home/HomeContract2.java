/*
 * Pairs the EPB home presenter calls with the view callbacks they feed. EpbHomePresenter
 * implements EpbPresenter and reaches an EpbView through BasePresenter.
 */
package com.lordevo.inspection.ui.pcm.main.home;

import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.EPBHomeErrInfo;
import com.lordevo.inspection.bean.GetEPBTopNumData;
import com.lordevo.inspection.bean.RiskCompanyCount;
import com.lordevo.inspection.bean.TrendData;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class HomeContract2 {

    public interface EpbPresenter extends BaseView {

        void loadEpbTopNum(String parentAccountId);

        void loadTrend(int dateType, String parentAccountId);

        /**
         * In EpbHomePresenter, type 0, 1 or 2 chooses which of the three date arguments are sent.
         */
        void loadErrReport(int type, String date, String startDate, String endDate);

        void checkAppUpdate();

        void loadCompanyList();

        void loadErrInfo();

        void loadRiskCount();

        void loadTopNum();

        void loadTopNumForUser(String parentAccountId);
    }

    /**
     * The presenter also calls showMessageRes for empty replies, which EpbView only gets through
     * MessageView.
     */
    public interface EpbView extends MessageView {
        void showCompanyList(List<CompanyList.Company> companyList);

        void showErrInfo(EPBHomeErrInfo errInfo);

        void showAppUpdate(String appVersion, String appDesc, String appUrl);

        void showTopNum(GetEPBTopNumData.EPBTopNumData data);

        void showTrend(List<TrendData> trendDataList);

        void showReportErrInfo(EPBHomeErrInfo errInfo);

        void showRiskCount(RiskCompanyCount companyCount);

        /**
         * This and showIndustryTopNum take the same data type; which one is called depends on the
         * endpoint the data came from.
         */
        void showTopNumForUser(GetEPBTopNumData.EPBTopNumData data);
        void showIndustryTopNum(GetEPBTopNumData.EPBTopNumData data);

    }
}
