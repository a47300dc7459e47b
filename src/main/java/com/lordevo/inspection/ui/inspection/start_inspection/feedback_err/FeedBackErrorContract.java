/*
 * Pairs the screen interface and the logic interface for error feedback. Each presenter call
 * reports back through one matching view callback: detail, submit result, or error-type list.
 */
package com.lordevo.inspection.ui.inspection.start_inspection.feedback_err;

import com.lordevo.inspection.bean.CommonCodeList;
import com.lordevo.inspection.bean.in_bean.PostFeedBackErrorPointData;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class FeedBackErrorContract {

    /**
     * view和presenter接口
     */

    public interface FeedBackView extends MessageView {
        /**
         * Receives the point payload produced by loadPointDetail.
         */
        void showPointDetail(PostFeedBackErrorPointData data);

        void showSubmitResult(boolean success);

        /**
         * Called only with a non-empty list; an empty or null result is shown as a message
         * instead.
         */
        void showErrorTypes(List<CommonCodeList.CommonCode> codes);

    }


    public interface FeedBackPresenter extends BaseView {
        void submitFeedback(PostFeedBackErrorPointData data);

        void loadCommonCodes();

        void loadPointDetail(String pointId);


    }
}
