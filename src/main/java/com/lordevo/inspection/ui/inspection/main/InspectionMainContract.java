/*
 * Pairs a view that receives a list of system resources with a presenter that loads them by
 * industry code.
 */
package com.lordevo.inspection.ui.inspection.main;

import com.lordevo.inspection.bean.SystemResourceList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class InspectionMainContract {
    public interface View2 extends MessageView {
        void showResources(List<SystemResourceList.SystemResource> resources);
    }

    public interface Presenter extends BaseView {
        void loadResources(String industrycode);
    }
}
