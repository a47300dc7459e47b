/*
 * Pairs the point-detail screen with its loader: the presenter side asks for one point's detail on
 * a given day and for its images within a report day and time window, and the view side receives
 * each result.
 */
package com.lordevo.inspection.ui.inspection.home_point_detail;

import com.lordevo.inspection.bean.in_bean.GetINCompanyImageDetail;
import com.lordevo.inspection.bean.in_bean.GetINPointDetail;
import com.norvabex.baselib.base.BaseView;
import com.norvabex.baselib.base.MessageView;

public class HomePointDetailContract {
  
  public interface PointDetailView extends MessageView {
    void showPointDetail(GetINPointDetail.INPointDetail pointDetail);
    
    void showPointImages(GetINCompanyImageDetail.INCompanyImagePoint pointImage);
  }
  
  public interface PointDetailPresenter extends BaseView {
    void loadPointDetail(String companyId, String pointId, String day);
    
    void loadPointImages(String companyId, String reportDayId, String pointId, String startTime, String endTime);
  }
}
