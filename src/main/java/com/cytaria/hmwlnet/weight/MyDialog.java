/*
 * Single-choice list dialog that shows itself when constructed. Each row shows an item with a
 * radio button that is checked when the item equals current; a tap hands the item to the listener
 * and closes the dialog.
 */
package com.cytaria.hmwlnet.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.util.MyDialogListener;

/**
 * 单选列表对话框，创建即显示；选中一项后回调并关闭
 */
public class MyDialog extends Dialog {

	public MyDialog(Context context, final String[] items, final String current,
			final MyDialogListener listener, final int visibility) {
		super(context, R.style.AlertDialogStyle);
		setContentView(R.layout.dialog_list_radiobutton);
		ListView list = (ListView) findViewById(R.id.list_rbtn);
		list.setAdapter(new ArrayAdapter<String>(context, R.layout.item_dialog_list,
				R.id.search_user_name, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView puts the item text into search_user_name and may reuse
				// convertView, so the radio state is set again on every call instead of keeping a
				// recycled row's state.
				View row = super.getView(position, convertView, parent);
				RadioButton radio = (RadioButton) row.findViewById(R.id.radio_btn);
				radio.setChecked(items[position].equals(current));
				// visibility applies to every row, so View.GONE hides all the radio buttons.
				radio.setVisibility(visibility);
				return row;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The listener runs before dismiss.
				listener.backValue(items[position]);
				dismiss();
			}
		});
		show();
	}
}
