package com.lordevo.inspection.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lordevo.inspection.bean.ViewToImage;
import com.lordevo.inspection.views.SignView;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 输入、格式校验与几个设备相关的小工具
 */
public class KeyboardUtils {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 登录密码：6-16 位，字母、数字或英文符号，不含空格
     */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{6,16}$");
    /**
     * 新密码：在登录密码规则之上，须同时含字母和数字
     */
    private static final Pattern NEW_PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{6,16}$");
    private static final Pattern IMAGE = Pattern.compile("(?i).*\\.(jpg|jpeg|png|gif|bmp|webp)$");

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPasswordValid(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidNewPassword(String password) {
        return password != null && NEW_PASSWORD.matcher(password).matches();
    }

    /**
     * 只限制长度
     */
    public static void limitLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 限制长度，并丢弃密码规则以外的字符（空格、中文等）
     */
    public static void setPasswordInputFilter(EditText editText, int maxLength) {
        InputFilter charFilter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c >= 0x21 && c <= 0x7E) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept;
        };
        editText.setFilters(new InputFilter[]{charFilter, new InputFilter.LengthFilter(maxLength)});
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 无法解析的文本（含 null）按 0 处理
     */
    public static float parseFloat(String text) {
        return (float) parseDouble(text);
    }

    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 最多两位小数，去掉末尾的 0，如 12.345 → "12.35"，3.0 → "3"
     */
    public static String formatDouble(Double value) {
        if (value == null) {
            return "0";
        }
        return new DecimalFormat("0.##").format(BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * 四舍五入到两位小数
     */
    public static double formatDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 经纬度保留 6 位小数
     */
    public static String formatCoordinate(double value) {
        return String.format(Locale.US, "%.6f", value);
    }

    /**
     * 按文件扩展名判断是否图片，如 company/ahead/a.JPG
     */
    public static boolean isImage(String name) {
        return name != null && IMAGE.matcher(name).matches();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 把签名画板画成白底 PNG，存到应用的 sign 目录；保存失败时 file 为 null
     */
    public static ViewToImage viewToImage(SignView view) {
        ViewToImage image = new ViewToImage();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        image.setBitmap(bitmap);
        Context context = view.getContext();
        File dir = context.getExternalFilesDir("sign");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "sign");
        }
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
        if ((dir.isDirectory() || dir.mkdirs())) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    image.setFile(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return image;
    }
}
