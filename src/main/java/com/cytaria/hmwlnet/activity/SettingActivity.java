/*
 * Settings screen that shows the user's name, phone and address and links to the change screens
 * for phone, address and password. Values first come from a UserInfo passed as the "info" extra,
 * then getSettingInfo fetches fresh data by uid on executorService each time the activity resumes,
 * including after coming back from a change screen, so edits show up. The worker replaces info and
 * posts 0 (data received) or 1 (none) to the handler, which dismisses the progress dialog and, on
 * 0, copies the fields into the text views. The phone and address screens receive the currently
 * displayed text as their starting value.
 */
package com.cytaria.hmwlnet.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.basic.BaseActivity;
import com.cytaria.hmwlnet.bean.UserInfo;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;
import com.cytaria.hmwlnet.ioc.ContentView;
import com.cytaria.hmwlnet.ioc.HMWLNetObject;
import com.cytaria.hmwlnet.ioc.OnClick;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.T;
import com.cytaria.hmwlnet.weight.HeadDialog;
import com.cytaria.hmwlnet.weight.MyDialogs;

@ContentView(R.layout.aty_setting)
public class SettingActivity extends BaseActivity {

	@HMWLNetObject(R.id.tv_changephone)
	private TextView tv_changephone;

	@HMWLNetObject(R.id.tv_changeaddress)
	private TextView tv_changeaddress;

	@HMWLNetObject(R.id.tv_changepwd)
	private TextView tv_changepwd;

	@HMWLNetObject(R.id.tv_username_setting)
	private TextView userName;
	@HMWLNetObject(R.id.tv_phone_setting)
	private TextView userPhone;
	@HMWLNetObject(R.id.tv_address_setting)
	private TextView userAddress;

	/**
	 * Reused for each navigation; only needed while building the next screen's intent.
	 */
	Intent intent;
	String uid;
	/**
	 * Set from the extra and then overwritten by each server fetch, which may leave it null.
	 */
	UserInfo info;
	private HeadDialog pressDialog;

	@OnClick({ R.id.tv_changephone, R.id.tv_changeaddress, R.id.tv_changepwd })
	public void toSetting(View v) {
		switch (v.getId()) {
		case R.id.tv_changephone:
			intent = new Intent(SettingActivity.this, SetPhoneActivity.class);
			// SetPhoneActivity reads this "phone" extra and shows it as the old number to send the
			// code to.
			intent.putExtra("phone", userPhone.getText().toString());
			startActivity(intent);
			break;
		case R.id.tv_changeaddress:
			intent = new Intent(SettingActivity.this, SetAddressActivity.class);
			intent.putExtra("address", userAddress.getText().toString());
			startActivity(intent);
			break;
		case R.id.tv_changepwd:
			startActivity(new Intent(SettingActivity.this, SetPassWordActivity.class));
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here, not only once at start, is what refreshes the views after a change
		// screen closes.
		getSettingInfo(uid);
	}

	private void getSettingInfo(final String userId) {
		if (!HttpTools.checkNetWork(SettingActivity.this)) {
			T.showShort(SettingActivity.this, "网络出现问题");
		} else {
			pressDialog = MyDialogs.showDialog(SettingActivity.this, "正在获取用户信息...");
			executorService.submit(new Runnable() {
				@Override
				public void run() {
					// On a null reply info becomes null but the views keep their previous text,
					// since case 1 only dismisses the dialog.
					info = HttpManagerByHongYe.SettingInfo(userId);
					if (info != null) {
						handler.sendEmptyMessage(0);
					} else {
						handler.sendEmptyMessage(1);
					}
				}
			});
		}
	}

	/**
	 * Created on the main thread with the activity, so handleMessage can update the views;
	 * pressDialog is always set before the worker can post.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				pressDialog.dismiss();
				userName.setText(info.getName());
				userPhone.setText(info.getNet_tel());
				userAddress.setText(info.getAddress());
				break;
			case 1:
				pressDialog.dismiss();
				break;
			}
		}
	};

	@Override
	public void initViewStatic(Bundle savedInstanceState) {
		Bundle extras = getIntent().getExtras();
		// If the extra has no "info", the views stay blank until the first server reply fills
		// them.
		info = (UserInfo) extras.getSerializable("info");
		SharedPreferences sPreferences = getSharedPreferences("login_info", Context.MODE_PRIVATE);
		// getSettingInfo uses this uid; an absent "id" preference sends "".
		this.uid = sPreferences.getString("id", "");
		if (info != null) {
			userName.setText(info.getName());
			userPhone.setText(info.getNet_tel());
			userAddress.setText(info.getAddress());
		}
	}
}
