/*
 * Change-password screen: a button click checks the three input fields and, if they pass,
 * changePwd sends the request on executorService while a progress dialog is shown. The worker
 * stores the server reply in status and posts 97 (reply "1") or 98 (any other reply) to the
 * main-thread handler, which dismisses the dialog and either closes the screen or explains the
 * failure. The user id sent with the request is read from the "login_info" preferences in
 * initViewStatic.
 */
package com.cytaria.hmwlnet.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.basic.BaseActivity;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;
import com.cytaria.hmwlnet.ioc.ContentView;
import com.cytaria.hmwlnet.ioc.HMWLNetObject;
import com.cytaria.hmwlnet.ioc.OnClick;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.StringUtils;
import com.cytaria.hmwlnet.util.T;
import com.cytaria.hmwlnet.weight.HeadDialog;
import com.cytaria.hmwlnet.weight.MyDialogs;

/**
 * 修改密码Activity
 * 
 */
@ContentView(R.layout.aty_password_change)
public class SetPassWordActivity extends BaseActivity {

	@HMWLNetObject(R.id.et_old_message)
	private EditText et_old_message;

	@HMWLNetObject(R.id.et_new_message)
	private EditText et_new_message;

	@HMWLNetObject(R.id.et_new_message_2)
	private EditText et_new_message_2;

	@HMWLNetObject(R.id.btn_changepwd)
	private Button btn_changepwd;


	/**
	 * Filled in initViewStatic from the "id" preference; stays empty if that key is missing.
	 */
	String uid = "";
	/**
	 * Written by the worker thread and read later by the handler to choose the failure message.
	 */
	String status = "";

	private HeadDialog pressDialog;

	/**
	 * Checks run in order and the first one that fails shows its toast and stops; e.g. all fields
	 * filled but new "abc" and repeat "abd" gives the mismatch toast and no request.
	 */
	@OnClick({ R.id.btn_changepwd })
	public void toChangePwd(View v) {
		if (StringUtils.isEmpty(et_old_message.getText())) {
			T.showShort(SetPassWordActivity.this, "旧密码不能为空!");
		} else if (StringUtils.isEmpty(et_new_message.getText())) {
			T.showShort(SetPassWordActivity.this, "新密码不能为空!");
		} else if (StringUtils.isEmpty(et_new_message_2.getText())) {
			T.showShort(SetPassWordActivity.this, "重复密码不能为空!");
		} else if (!StringUtils.equals(et_new_message.getText().toString(), et_new_message_2.getText().toString())) {
			T.showShort(SetPassWordActivity.this, "两次新密码必须一致!");
		} else {
			changePwd(uid, et_old_message.getText().toString(), et_new_message.getText().toString());
		}
	}

	private void changePwd(final String uid, final String old_pwd, final String new_pwd) {
		// Without a network no dialog is shown, so the handler never has to dismiss one.
		if (!HttpTools.checkNetWork(SetPassWordActivity.this)) {
			T.showShort(SetPassWordActivity.this, "网络出现问题");
		} else {
			// Created before the task is submitted so the handler has a dialog to dismiss when the
			// reply arrives.
			pressDialog = MyDialogs.showDialog(SetPassWordActivity.this, "正在修改密码...");
			executorService.submit(new Runnable() {
				@Override
				public void run() {
					status = HttpManagerByHongYe.ChangePwd(uid, old_pwd, new_pwd);
					if (status.equals("1")) {
						handler.sendEmptyMessage(97);
					} else {
						handler.sendEmptyMessage(98);
					}
				}
			});
		}

	}

	/**
	 * A no-argument Handler binds to the Looper of the thread that creates it; this field is built
	 * with the activity on the main thread, so the UI calls below are allowed.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 97:
				pressDialog.dismiss();
				T.showShort(SetPassWordActivity.this, "修改成功");
				finish();
				break;
			case 98:
				pressDialog.dismiss();
				// A failure status other than "0" or "2" closes the dialog without any message.
				if ("0".equals(status)) {
					T.showShort(SetPassWordActivity.this, "修改失败！请检查旧密码是否有误");
				}
				if ("2".equals(status)) {		
					T.showShort(SetPassWordActivity.this, "新旧密码一致，修改无效");
				}
				break;

			default:
				break;
			}

		}

	};

	@Override
	public void initViewStatic(Bundle savedInstanceState) {
		SharedPreferences sPreferences = getSharedPreferences("login_info", Context.MODE_PRIVATE);
		// The empty default means a missing login id is still sent to the server as "".
		uid = sPreferences.getString("id", "");
	}

}
