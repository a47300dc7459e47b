package com.lordevo.inspection;

/**
 *   权限key值
 */
public final class PermissionConstants {

	/**
	 *     极光推送权限
	 */
	public static final class JPushPermission {
		/**
		 *    极光推送权限
		 */
		public static final String JPUSH_MESSAGE = "com.lordevo.inspection.permission.JPUSH_MESSAGE";

	}

}
