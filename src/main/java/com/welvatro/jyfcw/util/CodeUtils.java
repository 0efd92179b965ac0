/*
 * Produces image captchas from one shared instance. createBitmap picks four random digits, stores
 * them as the current code, and draws them on a 200×70 bitmap crossed by four noise lines. getCode
 * returns null until createBitmap has run once, and after that it returns the code from the latest
 * bitmap.
 */
package com.welvatro.jyfcw.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：createBitmap()生成新的4位验证码并画出，getCode()返回最近一次的验证码
 */
public class CodeUtils {
	private static final int WIDTH = 200, HEIGHT = 70, LENGTH = 4;
	private static CodeUtils codeUtils;
	private final Random random = new Random();
	private String code;

	public static CodeUtils getInstance() {
		if (codeUtils == null) {
			codeUtils = new CodeUtils();
		}
		return codeUtils;
	}

	public Bitmap createBitmap() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < LENGTH; i++) {
			// Each digit is 0 to 9, so the code is exactly four decimal characters and may start
			// with a zero.
			sb.append(random.nextInt(10));
		}
		code = sb.toString();
		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(48);
		for (int i = 0; i < LENGTH; i++) {
			paint.setColor(randomColor());
			paint.setFakeBoldText(random.nextBoolean());
			// Digits are spaced 45 px apart starting at x=20, so they land at 20, 65, 110 and 155,
			// and each baseline falls anywhere from 45 to 59.
			canvas.drawText(code.substring(i, i + 1), 20 + i * 45, 45 + random.nextInt(15), paint);
		}
		paint.setStrokeWidth(2);
		for (int i = 0; i < 4; i++) {
			paint.setColor(randomColor());
			canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
		}
		return bitmap;
	}

	private int randomColor() {
		// Each channel stays below 180, so text and lines are always darker than the light grey
		// background.
		return Color.rgb(random.nextInt(180), random.nextInt(180), random.nextInt(180));
	}

	public String getCode() {
		return code;
	}
}
