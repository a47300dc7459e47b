/*
 * Declares what the real-time data screens can display and which loads they can request. Each
 * presenter load method has a matching view callback that receives the loaded list or value.
 * Failures and empty results reach the view through the message methods it inherits.
 */
package com.lordevo.inspection.ui.pcm.company.realtime_data;

import com.lordevo.inspection.bean.GetLineRealTimeData;
import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.ProductLineList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class RealtimeDataContract {

    /**
     * Extends `MessageView` so that the presenter can report an empty or missing result through
     * `showMessageRes`.
     */
    public interface RealtimeDataView extends MessageView {

        void showLineRealTimeData(List<GetLineRealTimeData.LineListData> data);

        /**
         * Takes the same element type as `showLineRealTimeData`, but is fed by `loadLineDataList`.
         */
        void showLineListData(List<GetLineRealTimeData.LineListData> data);

        void showProductLineList(List<GetProductLineList.ProductLineData> data);

        void showProductLines(List<ProductLineList.ProductLine2> productLines);

        void showTimeLimit(int time);
    }

    public interface RealtimeDataPresenter extends BaseView {
        /**
         * The date is sent as "dateTime", and `lineId` may be empty, in which case it is left out
         * of the request.
         */
        void loadLineRealTimeData(String loginUserId, String companyId, String lineId, String date);

        void loadLineDataList(String loginUserId, String companyId, String ecParentId, String date);

        void loadProductLineData(String companyId);

        void loadTimeLimit(String loginUserId, String companyId);

        void loadProductLines(String companyId);

    }
}
