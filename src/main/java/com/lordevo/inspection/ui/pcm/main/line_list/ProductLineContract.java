/*
 * Pairs the view callbacks that receive line data with the presenter calls that request it.
 */
package com.lordevo.inspection.ui.pcm.main.line_list;

import com.lordevo.inspection.bean.GetProductLineList;
import com.lordevo.inspection.bean.ProductLineList;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

import java.util.List;

public class ProductLineContract {

    public interface View2 extends MessageView {

        /**
         * The presenter calls this only with a non-null, non-empty list.
         */
        void showWorkShops(List<GetProductLineList.ProductLineData> pls);

        void showProductLines(List<ProductLineList.ProductLine2> pts);
    }

    public interface Presenter extends BaseView {
        //获取企业的生产线
        void loadProductLines(String companyId);

        //分页查询企业的生产线
        void loadProductLinePage(String companyId, String userId);
    }
}
