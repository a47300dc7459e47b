/*
 * Builds the custom info window for a company marker on an AMap map. One view is inflated and
 * styled on the first getInfoWindow call and then kept in infoWindowView, so every marker shares
 * that single view. Each call refills it through populateInfoWindow from the company attached to
 * the marker, which must be a CompanyList.Company.
 */
package com.lordevo.inspection.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.CompanyList;
import com.lordevo.inspection.util.ColorUtils;
import com.norvabex.baselib.views.SharpRelativeLayout;
import com.norvabex.baselib.views.SharpView;

public class CompanyInfoWindowAdapter implements AMap.InfoWindowAdapter {
    /**
     * Cached window view; null until the first getInfoWindow call, then reused for every marker.
     */
    View infoWindowView;
    private Activity activity;

    public CompanyInfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    //自定义的InfoWindow更新方法
    private void populateInfoWindow(Marker marker, View view) {
        // The cast throws ClassCastException if the marker carries another kind of object, and a
        // marker with no object makes the getters below throw NullPointerException.
        CompanyList.Company company = (CompanyList.Company) marker.getObject();

        TextView tv_company_name = view.findViewById(R.id.tv_company_name);
        TextView tv_info_status = view.findViewById(R.id.tv_status);
        TextView tv_hb_lxr = view.findViewById(R.id.tv_hb_lxr);
        TextView tv_hb_lxr_phone = view.findViewById(R.id.tv_hb_lxr_phone);
        TextView tv_address = view.findViewById(R.id.tv_address);

        tv_company_name.setText(company.getCompanyName());
        // Only a running flag of exactly 0 gives the normal label in the blue style; any other
        // value, such as 1 or -1, gives the abnormal label in the red style.
        if (company.getIsRunning() == 0) {
            tv_info_status.setText("正常");
            tv_info_status.setTextColor(ColorUtils.getColor(R.color.color_zc_qy));
            tv_info_status.setBackgroundResource(R.drawable.shape_infowindow_blue_line_8r);
        } else {
            tv_info_status.setText("异常");
            tv_info_status.setTextColor(ColorUtils.getColor(R.color.color_yc_qy));
            tv_info_status.setBackgroundResource(R.drawable.shape_infowindow_red_line_8r);
        }
        tv_hb_lxr.setText(company.getProtectLeader());
        tv_hb_lxr_phone.setText(company.getProtectLeaderPhone());
        tv_address.setText(company.getAddressDetail());
    }


    //自定义控件
    @Override
    public View getInfoWindow(Marker marker) {
        // Inflation and styling run only once, so later calls go straight to populateInfoWindow
        // and style changes here apply only to a new adapter.
        if (infoWindowView == null) {
            //将自定义的xml转成view对象
            infoWindowView = LayoutInflater.from(activity).inflate(R.layout.map_info_window, null);

            // Fill and border both use dark grey (51, 51, 51) at alpha 180 of 255, which is about
            // 71% opaque.
            SharpRelativeLayout srl_content = infoWindowView.findViewById(R.id.srl_content);
            //设置圆角
            srl_content.getRenderProxy().setRadius(4.0f);
            //箭头的大小
            srl_content.getRenderProxy().setSharpSize(10.0f);
            //设置背景色
            srl_content.getRenderProxy().setBackgroundColor(Color.argb(180, 51, 51, 51));
            //设置边框及颜色
            srl_content.getRenderProxy().setBorderColor(Color.argb(180, 51, 51, 51));
            //设置箭头显示在窗口的哪个方向
            srl_content.getRenderProxy().setArrowDirection(SharpView.ArrowDirection.BOTTOM);
            //箭头显示的相对位置
            srl_content.getRenderProxy().setRelativePosition(0.5f);
        }
        // Refilled on every call because the cached view still shows the previously opened
        // marker's company.
        populateInfoWindow(marker, infoWindowView);
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // No separate contents view is supplied; the whole window comes from getInfoWindow.
        return null;
    }
}
