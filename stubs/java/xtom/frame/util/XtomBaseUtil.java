/*
 * Stand-in for the xtom.frame library (XtomBaseUtil), which no registry serves: string checks.
 */
package xtom.frame.util;

public class XtomBaseUtil {
	public static boolean isNull(String str) {
		return str == null || str.trim().length() == 0 || "null".equals(str);
	}
}
