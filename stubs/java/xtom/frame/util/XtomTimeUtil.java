/*
 * Stand-in for the xtom.frame library (XtomTimeUtil), which no registry serves: reformats the server's times.
 */
package xtom.frame.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class XtomTimeUtil {
	/** @return time ("yyyy-MM-dd HH:mm:ss", as the server sends it) in the given pattern; time itself if unreadable */
	public static String TransTime(String time, String pattern) {
		try {
			return new SimpleDateFormat(pattern, Locale.getDefault())
					.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time));
		} catch (ParseException | NullPointerException e) {
			return time;
		}
	}
}
