/*
 * Both checks reduce a name or URL to its lower-cased extension and compare it with fixed names; a
 * null name, or one with no dot, yields an empty extension that matches nothing.
 */
package com.norvabex.baselib.utils;

import java.util.Locale;

/**
 * Tells a file's kind from the extension of its name or URL (a query string is ignored).
 */
public class FileTypeUtils {

    private static final String[] IMAGE_TYPES = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};

    public static boolean isImage(String name) {
        String ext = extension(name);
        for (String type : IMAGE_TYPES) {
            if (type.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPdf(String name) {
        return "pdf".equals(extension(name));
    }

    private static String extension(String name) {
        if (name == null) {
            return "";
        }
        // Cutting at the first '?' keeps a dot in the query from being read as the extension:
        // "a/b.PNG?v=1.2" becomes "a/b.PNG", giving "png".
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
