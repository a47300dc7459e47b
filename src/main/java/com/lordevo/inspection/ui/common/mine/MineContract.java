/*
 * Declares the interfaces MineActivity and MinePresenter implement: the view receives a system
 * resource list, and the presenter loads one for an id string.
 */
package com.lordevo.inspection.ui.common.mine;

import com.lordevo.inspection.bean.SystemResourceList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class MineContract {
    public interface MineViewContract extends MessageView {
        void showSystemResources(List<SystemResourceList.SystemResource> data);
    }

    public interface MinePresenterContract extends BaseView {
        void loadSystemResources(String systemCode);
    }
}
