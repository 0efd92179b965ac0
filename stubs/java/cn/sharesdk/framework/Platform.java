/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: a share platform; without ShareSDK no platform's
 * client is usable and no account is ever authorized, so there is no account to remove.
 */
package cn.sharesdk.framework;

public class Platform {
	public boolean isClientValid() {
		return false;
	}

	public boolean isAuthValid() {
		return false;
	}

	public void removeAccount(boolean removeCookie) {
	}
}
