/*
 * Lets the user pick one of the installed map apps from a fixed list and opens a driving route to
 * the given point in it. showMapChooser keeps only the MAPS entries whose package
 * KeyboardUtils.isAppInstalled reports, shows their labels in a single-choice dialog, and on a
 * pick builds that app's own route URI and fires an ACTION_VIEW intent pinned to its package.
 */
package com.lordevo.inspection.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 用已安装的地图应用导航到一个地址（坐标为高德/国测局坐标）
 */
public class MapNavigator {

    /**
     * Each row is {label, package}; the package string is also what the click handler compares
     * against to choose the URI format.
     */
    private static final String[][] MAPS = {
            {"高德地图", "com.autonavi.minimap"},
            {"百度地图", "com.baidu.BaiduMap"},
            {"腾讯地图", "com.tencent.map"},
    };

    public static void showMapChooser(Activity activity, double latitude, double longitude, String address) {
        List<String> names = new ArrayList<>();
        // Filled in step with names, so the index the dialog returns selects the matching package.
        List<String> packages = new ArrayList<>();
        for (String[] map : MAPS) {
            if (KeyboardUtils.isAppInstalled(activity, map[1])) {
                names.add(map[0]);
                packages.add(map[1]);
            }
        }
        // With none of the apps installed the user only gets a toast and no dialog opens.
        if (names.isEmpty()) {
            ToastUtils.show("未安装地图应用");
            return;
        }
        TimePickers.showSingleChoice(activity, "选择地图", names, -1, (index, name) -> {
            String uri;
            String pkg = packages.get(index);
            // A null address becomes an empty destination name; Uri.encode escapes the text so
            // spaces or & cannot split the query.
            String dname = Uri.encode(address == null ? "" : address);
            if (pkg.equals("com.autonavi.minimap")) {
                uri = "amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude + "&dname=" + dname + "&dev=0&t=0";
            } else if (pkg.equals("com.baidu.BaiduMap")) {
                uri = "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" + dname
                        + "&coord_type=gcj02&mode=driving";
            } else {
                uri = "qqmap://map/routeplan?type=drive&tocoord=" + latitude + "," + longitude + "&to=" + dname;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setPackage(pkg);
            activity.startActivity(intent);
        });
    }
}
