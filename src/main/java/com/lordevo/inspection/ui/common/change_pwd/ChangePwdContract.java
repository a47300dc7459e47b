/*
 * Pairs the callbacks the change-password view receives with the four requests its presenter
 * serves: change the password, look up a child URL, send an SMS code, and reset the password by
 * code.
 */
package com.lordevo.inspection.ui.common.change_pwd;

import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

public class ChangePwdContract {

    public interface ViewContract extends MessageView {
        void onPasswordChanged();

        void onChildUrlLoaded(String value, String type, String phone);

        void onCodeSent();
    }

    interface PresenterContract extends BaseView {
        void changePassword(String userId, String oldPwd, String newPwd);

        void fetchChildUrl(String params, String phone);

        void sendSmsCode(String phone);

        void resetPassword(String phone, String code, String password);
    }
}
