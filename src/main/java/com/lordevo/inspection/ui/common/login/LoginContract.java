/*
 * Declares the pair of interfaces that split the login screen between a presenter, which issues
 * the network requests, and a view, which receives their results. LoginPresenter implements the
 * first and PWDLoginFragment the second.
 */
package com.lordevo.inspection.ui.common.login;

import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.bean.SystemResourceList;
import com.lordevo.inspection.bean.Token;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class LoginContract {

    /**
     * These are the requests a view can make. Arguments go to the presenter as given, so
     * PWDLoginFragment encrypts the password itself before calling login.
     */
    interface LoginActions extends BaseView {
        //登录
        void login(String phone, String pwd);

        //企业信息
        void getCompanyInfo(String companyId);

        //账号系统权限
        void getSystemResources(String magId);

        //获取子url
        void getChildUrl(String username, String password);

        //短信登录
        void loginByPhone(String phone, String code);

        //发送验证码
        void sendSmsCode(String phone);

    }

    /**
     * Results come back through these methods. In LoginPresenter both password and SMS-code login
     * end in onLoginSuccess, and failures arrive through the inherited showMessageRes.
     */
    interface LoginView extends MessageView {
        //登录成功后带回用户信息
        void onLoginSuccess(Token tokenInfo);

        //企业信息
        void onCompanyInfo(CompanyList.Company company);

        //子url
        void onChildUrl(String childUrl, String username, String password);

        //系统权限
        void onSystemResources(List<SystemResourceList.SystemResource> systemResources);

        //验证码发送成功
        void onSmsSent();
    }
}
