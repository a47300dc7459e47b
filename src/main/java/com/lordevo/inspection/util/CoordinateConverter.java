package com.lordevo.inspection.util;

import java.util.Locale;

/**
 * 经纬度换算
 */
public class CoordinateConverter {

    /**
     * 十进制度转度分秒，如 30.5125 → 30°30'45.00"
     */
    public static String toDmsString(double degrees) {
        // 先按百分之一秒取整，免得秒数进位成 60
        long hundredths = Math.round(Math.abs(degrees) * 360000);
        long d = hundredths / 360000;
        long m = hundredths % 360000 / 6000;
        double s = hundredths % 6000 / 100.0;
        return (degrees < 0 ? "-" : "") + d + "°" + m + "'" + String.format(Locale.US, "%.2f", s) + "\"";
    }
}
