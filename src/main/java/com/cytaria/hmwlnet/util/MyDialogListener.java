/*
 * Callback through which MyDialog hands back the text of the picked item.
 */
package com.cytaria.hmwlnet.util;

/**
 * 对话框选择回调
 */
public interface MyDialogListener {
	void backValue(String value);
}
