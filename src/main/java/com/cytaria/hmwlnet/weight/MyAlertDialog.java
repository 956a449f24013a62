/*
 * Builder-style wrapper around a Dialog with a title, an added content view, and negative and
 * positive buttons. builder() must be called first because it creates the dialog every other
 * method uses, and show() displays the result.
 */
package com.cytaria.hmwlnet.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytaria.hmwlnet.R;

/**
 * 带标题、内容视图和两个按钮的对话框，按钮执行监听后关闭
 */
public class MyAlertDialog {

	private Context context;
	private Dialog dialog;

	public MyAlertDialog(Context context) {
		this.context = context;
	}

	public MyAlertDialog builder() {
		// Calling builder() again replaces the dialog and drops anything set on the earlier one.
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(R.layout.toast_view_alertdialog);
		return this;
	}

	public MyAlertDialog setTitle(String title) {
		((TextView) dialog.findViewById(R.id.txt_title)).setText(title);
		return this;
	}

	public MyAlertDialog setView(View view) {
		((LinearLayout) dialog.findViewById(R.id.dialog_Group)).addView(view);
		return this;
	}

	public MyAlertDialog setNegativeButton(String text, OnClickListener listener) {
		return setButton(R.id.btn_neg, text, listener);
	}

	public MyAlertDialog setPositiveButton(String text, OnClickListener listener) {
		return setButton(R.id.btn_pos, text, listener);
	}

	private MyAlertDialog setButton(int id, String text, final OnClickListener listener) {
		Button button = (Button) dialog.findViewById(id);
		button.setText(text);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The caller's listener runs before dismiss, so it can still read the views inside
				// the dialog; it must not be null.
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	public void show() {
		dialog.show();
	}
}
