/*
 * Defines the view and presenter roles for this screen: the view receives a plan image detail, and
 * the presenter loads one by id.
 */
package com.lordevo.inspection.ui.inspection.landscape_company_image_point;

import com.lordevo.inspection.bean.in_bean.GetINCompanyImageDetail;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

public class LandscapeCompanyImagePointContract {
    public interface View extends MessageView {
        void showDetail(GetINCompanyImageDetail.INCompanyImageDetail detail);
    }

    public interface Presenter extends BaseView {
        void loadDetail(String id);
    }
}
