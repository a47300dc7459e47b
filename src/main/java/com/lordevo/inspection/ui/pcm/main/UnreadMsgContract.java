package com.lordevo.inspection.ui.pcm.main;

import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

/**
 * 未读告警数（首页告警角标）
 */
public class UnreadMsgContract {

    public interface UnreadMsgView extends MessageView {
        void showUnreadCount(int count);
    }

    interface Presenter extends BaseView {
        void loadByCompanyId(String companyId);
    }
}
