/*
 * Shows a confirm dialog with the given message and returns it, so the caller can find btn_sure
 * and btn_canel and set their listeners.
 */
package com.cytaria.hmwlnet.weight;

import android.content.Context;

import com.cytaria.hmwlnet.R;

/**
 * 确认对话框，调用者设置 btn_sure 和 btn_canel 的监听
 */
public class Dialogs {

	public static HeadDialog showDialog(Context context, String message) {
		return new HeadDialog(context, R.layout.dialog_chose, R.id.tvfails, message);
	}
}
