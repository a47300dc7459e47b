/*
 * Pairs the view, which receives the loaded list through showIndustries, with the presenter, which
 * exposes loadIndustries to fetch it.
 */
package com.lordevo.inspection.ui.common.select_industry;

import com.lordevo.inspection.bean.Industry;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class SelectIndustryContract {
    public interface SelectIndustryView extends MessageView {
        void showIndustries(List<Industry> industry);
    }

    interface SelectIndustryPresenter extends BaseView {
        void loadIndustries();
    }
}
