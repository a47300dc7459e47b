/*
 * Pairs the view interface the activity implements with the presenter interface for loading one
 * page of adsorption times by user, company, day range and page number.
 */
package com.lordevo.inspection.ui.pcm.epb.adsorption;

import com.lordevo.inspection.bean.GetAdsorptionTimeList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class AdsorptionTimeContract {
    interface AdsorptionTimeView extends MessageView {
        void showAdsorptionTimes(List<GetAdsorptionTimeList.AdsorptionTime> list);
    }

    interface AdsorptionTimePresenter extends BaseView {
        void loadAdsorptionTimes(String userId, String companyName, String startDate, String endDate, int pageNo);

    }
}
