/*
 * Holds framework-wide static settings: network and analytics switches, a chat separator, reserved
 * negative IDs, a response-format code, and HTTP timeout and try-count values.
 */
package com.welvatro;

/**
 * HEMA框架常量类
 *
 */
public class HemaConfig {
	/**
	 * Unlike the other fields, these two flags are not final, so any code can change them at
	 * runtime.
	 */
	public static boolean TOAST_NET_ENABLE = true;
	public static boolean UMENG_ENABLE = false;
	public static final String CHAT_SEPARTOR = "###";
	/**
	 * 登录ID定义为-1
	 */
	public static final int ID_LOGIN = -1;
	/**
	 * 第三方保存定义为-2
	 */
	public static final int ID_THIRDSAVE = -2;
	/**
	 * 服务端返回值格式(主要是错误信息处理)
	 */
	public static final String DXPACKTYPE = "101";
	/**
	 * 连接超时
	 */
	public static final int TIMEOUT_HTTP = 30000;
	/**
	 * 尝试次数
	 */
	public static final int TRYTIMES_HTTP = 1;
}
