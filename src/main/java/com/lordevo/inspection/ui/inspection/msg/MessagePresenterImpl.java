/*
 * Loads one page of a user's messages and posts a mark-all-read request through the inspection
 * API, sending the stored token with each. A page reaches the view only if it is non-null with
 * non-empty data. Otherwise the view gets the empty-list message code, which INMsgActivity uses to
 * decide paging. Both requests pass through LifecycleTransformer.bind(this) and set loading to
 * true.
 */
package com.lordevo.inspection.ui.inspection.msg;

import android.app.Activity;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.api.ApiClient;
import com.lordevo.inspection.api.ApiObserver;
import com.lordevo.inspection.bean.in_bean.GetINMsgList;
import com.lordevo.inspection.bean.in_bean.INPostReadMsg;
import com.norvabex.baselib.base.BasePresenter;
import com.norvabex.baselib.bean.BaseBoolData;
import com.norvabex.baselib.net.LifecycleTransformer;

import java.util.HashMap;

public class MessagePresenterImpl extends BasePresenter<MessageContract.MessageView> implements MessageContract.MessagePresenter {
    public MessagePresenterImpl(Activity activity) {
        super(activity);
    }

    @Override
    public void loadMessages(String userId,int page) {
        HashMap<String,String> map = new HashMap<>();
        map.put("userId",userId);
        // Page and size are sent as strings. pageSize is fixed at 30, and INMsgActivity compares
        // each page's size against 30 to decide whether load-more stays on.
        map.put("pageNum",""+page);
        map.put("pageSize",""+30);
        ApiObserver<GetINMsgList.INMsgList> messages = new ApiObserver<GetINMsgList.INMsgList>(activity,this) {
            @Override
            protected void onSuccess(GetINMsgList.INMsgList inMsgList) {
                // A detached view means the screen is gone, so the result is dropped.
                if (!isViewAttached()){return;}
                // 69712: the message list came back empty
                if (inMsgList==null){
                    getView().showMessageRes(69712);
                    return;
                }
                if (inMsgList.getData()==null){
                    getView().showMessageRes(69712);
                    return;
                }
                if (inMsgList.getData().size()==0){
                    getView().showMessageRes(69712);
                    return;
                }
                getView().showMessages(inMsgList.getData());
            }
        };
        messages.setLoading(true);
        messages.setCancelable(isCancelable());
        ApiClient.getInspectionApi()
                .getINMsgList(AppContext.getInstance().getTokenString(),map)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(messages);
    }

    @Override
    public void markMessageRead(String userId) {
        // The request body carries only the logged-in user's id.
        INPostReadMsg msg = new INPostReadMsg();
        msg.setLoginUserId(userId);
        ApiObserver<BaseBoolData> read = new ApiObserver<BaseBoolData>(activity,this) {
            @Override
            protected void onSuccess(BaseBoolData object) {
                if (!isViewAttached())return;
                // Passes the server's boolean result flag on to the view unchanged.
                getView().onMarkReadResult(object.isResult());
            }
        };
        read.setLoading(true);
        read.setCancelable(isCancelable());
        ApiClient.getInspectionApi()
                .markAllRead(AppContext.getInstance().getTokenString(),msg)
                .compose(LifecycleTransformer.bind(this))
                .subscribe(read);
    }
}
