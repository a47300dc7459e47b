/*
 * Declares the view and presenter interfaces that pair the maintenance screens with their loaders:
 * the presenter side takes query filters and a page number, and the view side receives the
 * resulting lists.
 */
package com.lordevo.inspection.ui.pcm.main.maintain;

import com.lordevo.inspection.bean.MaintainList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

/**
 * 维修保养
 */
public class MaintainContract {

    public interface MaintainView extends MessageView {
        void showMaintainList(List<MaintainList.Maintain> data);
        void showEquipMaintainList(List<MaintainList.Maintain> data);
    }

    interface MaintainPresenter extends BaseView {
        void loadMaintainList(String companyId, String startDate, String endDate, int status, String equipName, int pageNum);

        void loadEquipMaintainList(String companyId, String equipName, int pageNum);
    }

}
