/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: hands out platforms that are never authorized.
 */
package cn.sharesdk.framework;

public class ShareSDK {
	public static Platform getPlatform(String name) {
		return new Platform();
	}

	public static void removeCookieOnAuthorize(boolean remove) {
		// nothing is ever authorized here, so there is no cookie to remove
	}
}
