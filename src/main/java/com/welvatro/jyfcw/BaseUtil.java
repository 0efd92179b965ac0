/*
 * Static helpers for pixel conversion, screen width, hiding the soft keyboard, BigDecimal
 * arithmetic on numeric strings, and date text. hideInputWhenTouchOtherViewBase acts only on
 * ACTION_DOWN. A touch inside any excluded view, or inside the focused EditText as judged by
 * isTouchView, leaves the keyboard alone; any other touch calls hideInput. The date helpers parse
 * with SimpleDateFormat in the default locale and time zone, and return the input, or "0", when
 * parsing fails.
 */
package com.welvatro.jyfcw;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BaseUtil {

	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
		// plus 0.5 gives 5.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideInput(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 点击输入框以外（且不在excludeViews中）的区域时隐藏软键盘
	 */
	public static void hideInputWhenTouchOtherViewBase(Activity activity, MotionEvent ev, List<View> excludeViews) {
		if (ev.getAction() != MotionEvent.ACTION_DOWN) {
			return;
		}
		for (View v : excludeViews) {
			if (isTouchView(v, ev)) {
				return;
			}
		}
		View focus = activity.getCurrentFocus();
		if (focus instanceof EditText && !isTouchView(focus, ev)) {
			hideInput(activity, focus);
		}
	}

	private static boolean isTouchView(View view, MotionEvent ev) {
		int[] location = new int[2];
		view.getLocationInWindow(location);
		float x = ev.getX(), y = ev.getY();
		return x > location[0] && x < location[0] + view.getWidth()
				&& y > location[1] && y < location[1] + view.getHeight();
	}

	/**
	 * a/b，保留scale位小数
	 */
	public static String divide(String a, String b, int scale) {
		// Rounds HALF_UP to scale places: ("10","3",2) gives "3.33" and ("2","3",2) gives "0.67".
		// A zero divisor or non-numeric text throws.
		return new BigDecimal(a).divide(new BigDecimal(b), scale, RoundingMode.HALF_UP).toPlainString();
	}

	public static String multiply(String a, String b) {
		// Trailing zeros are stripped and plain notation kept, so "1.50" times "2" is 3.00,
		// returned as "3".
		return new BigDecimal(a).multiply(new BigDecimal(b)).stripTrailingZeros().toPlainString();
	}

	/**
	 * @return start到end相隔的天数
	 */
	public static String getDAY(String start, String end) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			long ms = sdf.parse(end).getTime() - sdf.parse(start).getTime();
			// Rounding the millisecond gap absorbs a daylight-saving hour, so a 23-hour span
			// rounds to 1. An end before start gives a negative count.
			return String.valueOf(Math.round(ms / 86400000.0));
		} catch (ParseException e) {
			return "0";
		}
	}

	/**
	 * 将"yyyy-MM-dd HH:mm:ss"格式的时间转为pattern格式
	 */
	public static String TransTime(String time, String pattern) {
		try {
			Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
			return new SimpleDateFormat(pattern).format(date);
		} catch (ParseException e) {
			return time;
		}
	}

	/**
	 * 聊天式时间：刚刚、N分钟前、今天 HH:mm、昨天 HH:mm、MM-dd、yyyy-MM-dd
	 */
	public static String transTimeChat(String time) {
		Date date;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
		} catch (ParseException e) {
			return time;
		}
		// Whole minutes, truncated. A future time gives a negative value, which skips the two
		// relative-minute branches below.
		long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTime(date);
		// Across a year boundary, the year gap is multiplied by the length of the parsed date's
		// year. Dec 31 of a 365-day year to Jan 1 gives 1 - 365 + 365 = 1, which shows as
		// yesterday.
		int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR)
				+ (now.get(Calendar.YEAR) - then.get(Calendar.YEAR)) * then.getActualMaximum(Calendar.DAY_OF_YEAR);
		boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
		if (minutes >= 0 && minutes < 1) {
			return "刚刚";
		}
		if (minutes >= 0 && minutes < 60) {
			return minutes + "分钟前";
		}
		if (sameYear && days == 0) {
			return "今天 " + new SimpleDateFormat("HH:mm").format(date);
		}
		if (days == 1) {
			return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
		}
		return new SimpleDateFormat(sameYear ? "MM-dd" : "yyyy-MM-dd").format(date);
	}
}
