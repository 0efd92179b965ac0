/*
 * Holds static app-wide settings: server and picture root addresses, a signing key, a WeChat app
 * id, image upload limits, the database version and a UnionPay mode code. Every field is a
 * compile-time constant except token, which starts empty and can be reassigned at runtime, so
 * readers see whatever value was last stored.
 */
package com.welvatro.config;

public class BaseConfig {
	/**
	 * 服务器根目录
	 */
	public static final String SYS_ROOT = "http://www.shop.example/";
	/**
	 * 公告图片根目录
	 */
	public static final String SYS_ROOT_PIC = "http://shop.example/jiaju/data/afficheimg/";
	/**
	 * 品牌图片根目录
	 */
	public static final String SYS_ROOT_PIC_BRAND = "http://shop.example/jiaju/data/brandlogo/";
	/**
	 * access_token
	 */
	public static String token="";
	/** 签名密钥 */
	public static final String sgin_str="YOUR_SIGN_KEY|";
	/**
	 * 是否开启调试DEBUG<br>
	 * 正式发版应关闭改参数（改为false）
	 */
	public static final boolean DEBUG = true;
	/**
	 * 微信appid
	 */
	public static final String APPID_WEIXIN = "YOUR_WEIXIN_APPID";
	/**
	 * 发送图片大小
	 */
	public static final int IMAGE_WIDTH = 640;
	/**
	 * Goes with IMAGE_WIDTH under the send-image size comment above, giving 640 by 3000.
	 */
	public static final int IMAGE_HEIGHT = 3000;
	/**
	 * 上传照片质量
	 */
	public static final int IMAGE_QUALITY = 100;
	/** 数据库版本号 */
	public static final int DATA_BASE_VERSION = 1;
	/** 图片根目录 */
	public static final String SYS_ROOT_PIC1 = "http://shop.example/jiaju/";
	public static final int TIME_RECORD = 90;
	/**
	 * 银联支付模式
	 */
	public static final String UNIONPAY_TESTMODE = "00";
}
