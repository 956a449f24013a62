/*
 * TextView that counts a number up from 0 in ten equal steps posted on the caller's Handler, 50 ms
 * apart, and ends on the given text unchanged.
 */
package com.cytaria.hmwlnet.weight;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 数字从 0 滚动到目标值的 TextView
 */
public class AutoNumber extends TextView {

	private static final int STEPS = 10;

	public AutoNumber(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 分 STEPS 步从 0 数到 number，最后显示 number 原文 */
	public void setText(final String number, final BufferType type, Handler handler) {
		// number must parse as a double, or NumberFormatException is thrown before anything is
		// shown.
		final double target = Double.parseDouble(number);
		setText("0", type);
		for (int i = 1; i <= STEPS; i++) {
			final int step = i;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Example: "123.4" shows 12.34, 24.68, ... 111.06 for steps 1 to 9, then
					// "123.4" as given at 500 ms.
					setText(step == STEPS ? number
							: String.format(Locale.US, "%.2f", target * step / STEPS), type);
				}
			}, step * 50L);
		}
	}
}
