/*
 * Declares the view and presenter pair for the maintenance screens. The presenter starts the
 * detail, start-detail and submit requests, and the view receives each result through its matching
 * callback.
 */
package com.lordevo.inspection.ui.pcm.company.maintain.do_maintain;

import com.lordevo.inspection.bean.MaintainList;
import com.lordevo.inspection.bean.MaintainSubmitModel;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

public class MaintainContract {
    public interface MaintainView extends MessageView {
        //获取保养任务详情成功
        void showMaintain(MaintainList.Maintain result);

        /**
         * Receives the maintenance record found for a scanned equipment code, or null when the
         * response body was null.
         */
        void showStartDetail(MaintainList.Maintain maintain);

        //提交成功
        void onSubmitDone(boolean isFinish);
    }

    public interface MaintainPresenter extends BaseView {

        //获取任务详情
        void loadMaintainById(String maintainId);

        /**
         * The two strings after the id are the equipment id and task type taken from the scanned
         * code, in that order.
         */
        void loadStartDetail(String id, String QRString1, String QRString2);

        //提交
        void submitMaintain(MaintainSubmitModel param);
    }
}
