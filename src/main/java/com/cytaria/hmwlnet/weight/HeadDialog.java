/*
 * Dialog that sets a layout, puts the message into the given text view and shows itself in the
 * constructor, so callers keep the instance only to reach its views or dismiss it.
 */
package com.cytaria.hmwlnet.weight;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.cytaria.hmwlnet.R;

/**
 * 显示一条提示的对话框，创建即显示
 */
public class HeadDialog extends Dialog {

	public HeadDialog(Context context, int layout, int textId, String message) {
		super(context, R.style.headDialog);
		setContentView(layout);
		((TextView) findViewById(textId)).setText(message);
		show();
	}
}
