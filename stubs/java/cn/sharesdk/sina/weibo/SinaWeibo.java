/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the Sina Weibo platform's name.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
	public static final String NAME = "SinaWeibo";
}
