/*
 * Turns trimmed text such as " 42 " into 42, falling back to 0 for anything Integer.parseInt
 * rejects.
 */
package com.lordevo.inspection.util;

/**
 * 数字解析
 */
public class NumberUtils {

    /**
     * 无法解析的文本（含 null）按 0 处理
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
