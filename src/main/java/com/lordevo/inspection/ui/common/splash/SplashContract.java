/*
 * Defines the splash screen's two sides. The presenter makes three requests: login, company info
 * and system resources. Each successful request is answered by its own view callback, and
 * SplashActivity chains those callbacks into its navigation decision.
 */
package com.lordevo.inspection.ui.common.splash;

import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.SystemResourceList;
import com.lordevo.inspection.bean.Token;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class SplashContract {
    interface  SplashPresenter extends BaseView {
        void login(String username, String password) ;
        void fetchCompanyInfo(String companyId);
        void fetchSystemResources(String userId);
    }

    /**
     * Failures and empty results reach the view through the MessageView methods, not through these
     * three callbacks.
     */
    interface SplashView extends MessageView {
        void onTokenLoaded(Token token) ;
        void onCompanyLoaded(CompanyList.Company company) ;
        void onSystemResourcesLoaded(List<SystemResourceList.SystemResource> resources) ;
    }
}
