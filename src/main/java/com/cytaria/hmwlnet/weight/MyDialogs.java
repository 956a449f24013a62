/*
 * Shows a waiting dialog with the given message and returns it, so the caller can dismiss it when
 * the request ends.
 */
package com.cytaria.hmwlnet.weight;

import android.content.Context;

import com.cytaria.hmwlnet.R;

/**
 * 请求进行中的等待对话框
 */
public class MyDialogs {

	public static HeadDialog showDialog(Context context, String message) {
		return new HeadDialog(context, R.layout.dialog_login, R.id.tipTextView, message);
	}
}
