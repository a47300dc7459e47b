/*
 * Declares the contract between the remind screen and its presenter: the presenter fetches the
 * users who can be reminded for a plan and posts a remind, and the view receives the user list,
 * the send result, failures and refresh completion.
 */
package com.lordevo.inspection.ui.inspection.in_error.remind;

import com.lordevo.inspection.bean.in_bean.GetINUserList;
import com.lordevo.inspection.bean.in_bean.PostINErrMsg;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

/**
 * 异常提醒：可提醒的人员与发送提醒
 */
public class InErrRemindContract {

    public interface InErrRemindView extends MessageView {
        /**
         * null 表示没有取到人员
         */
        void showUsers(GetINUserList.INUserList userList);

        void onRemindResult(boolean isSuccess);

        void onRequestFailed(int code);

        void finishRefresh();
    }

    public interface Presenter extends BaseView {
        void getUserList(String companyId, String loginUserId, String planId);

        void postRemind(PostINErrMsg msg);
    }
}
