/*
 * Reads the screen width in pixels from the context's current display metrics, which follow
 * rotation.
 */
package com.cytaria.hmwlnet.util;

import android.content.Context;

/**
 * 设备信息
 */
public class DeviceUtils {

	/** 屏幕宽度（像素） */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
