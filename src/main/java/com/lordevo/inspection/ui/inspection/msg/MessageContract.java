/*
 * Declares the message screen's presenter calls, which load a page or mark all messages read by
 * user id, and the view callbacks that receive a page of messages or the mark-read result.
 */
package com.lordevo.inspection.ui.inspection.msg;

import com.lordevo.inspection.bean.in_bean.GetINMsgList;
import com.norvabex.baselib.base.BaseView;

import java.util.List;

public class MessageContract {
  public interface MessagePresenter extends BaseView {
    void loadMessages(String userId,int page);
    void markMessageRead(String userId);
  }
  public interface MessageView extends com.norvabex.baselib.base.MessageView {
    void showMessages(List<GetINMsgList.INMsg> murmurs);
    void onMarkReadResult(boolean success);
  }
}
