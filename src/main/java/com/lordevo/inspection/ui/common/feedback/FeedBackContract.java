/*
 * Pairs the feedback screen's callbacks (message display plus the submit result) with the
 * presenter's single submit operation.
 */
package com.lordevo.inspection.ui.common.feedback;

import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

public class FeedBackContract {

    interface View2 extends MessageView {
        void onFeedbackResult(boolean success);
    }

    interface Presenter extends BaseView {
        /**
         * 提交反馈
         * @param title 标题
         * @param info 问题描述
         */
        void submitFeedback(String title, String info);
    }

}
