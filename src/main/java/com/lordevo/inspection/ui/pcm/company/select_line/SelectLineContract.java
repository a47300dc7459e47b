/*
 * Pairs a presenter that requests product lines and control lines by company id with a view that
 * receives each raw list, empty results reaching the view through the MessageView methods instead.
 */
package com.lordevo.inspection.ui.pcm.company.select_line;

import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.ProductLineList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class SelectLineContract {

    public interface Presenter extends BaseView {

        void requestProductLines(String companyId);

        void requestControlLines(String companyId);
    }

    public interface View2 extends MessageView {

        void showProductLines(List<ProductLineList.ProductLine2> productLines);

        void showControlLines(List<GetProductLineList.ProductLineData> controlLines);
    }

}
