package com.norvabex.baselib.utils;

/**
 * Another name of LoadingUtils, which holds the dialog.
 */
public class LoadingDialogUtils extends LoadingUtils {
}
