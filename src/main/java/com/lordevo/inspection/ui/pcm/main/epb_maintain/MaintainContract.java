/*
 * Pairs the maintenance page presenter with its view. There is one loader and one display method
 * for effective items, and one of each for expired items. Each loader takes a search keyword and a
 * page index starting at 1, and each fragment implements only the display method for its own list.
 */
package com.lordevo.inspection.ui.pcm.main.epb_maintain;

import com.lordevo.inspection.bean.MaintainList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class MaintainContract {
    interface Presenter extends BaseView {
        void loadEffectiveMaintains(String keyword, int pageIndex);//有效隐患
        void loadExpiredMaintains(String keyword, int pageIndex);//已到期隐患
    }

    public interface View2 extends MessageView {
        void showEffectiveList(List<MaintainList.Maintain> maintains);//有效隐患
        void showExpiredList(List<MaintainList.Maintain> maintains);//已到期隐患
    }
}
