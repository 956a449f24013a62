/*
 * Change-phone screen with two flows. The code button makes a random numeric code locally, sends
 * it with the current number through codeCheck on executorService and starts a 60-second TimeCount
 * on that button; the reply posts 97 or 98 to the handler. The change button checks that the new
 * number is present and well formed and that the typed code matches sentCode, then runs
 * ChangePhone in the background and posts 6 for reply "1" or 7 otherwise. The shared fields
 * sentCode, status and getCodeFlag are written on worker threads and read on the main thread.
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
import android.widget.TextView;

import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.basic.BaseActivity;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;
import com.cytaria.hmwlnet.ioc.ContentView;
import com.cytaria.hmwlnet.ioc.HMWLNetObject;
import com.cytaria.hmwlnet.ioc.OnClick;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.StringUtils;
import com.cytaria.hmwlnet.util.T;
import com.cytaria.hmwlnet.util.TimeCount;
import com.cytaria.hmwlnet.weight.HeadDialog;
import com.cytaria.hmwlnet.weight.MyDialogs;

import java.security.SecureRandom;

/**
 * 修改手机号码Activity
 * 
 */
@ContentView(R.layout.aty_phone_change)
public class SetPhoneActivity extends BaseActivity {

	HeadDialog pressDialog;

	String uid;

	String status = "";

	@HMWLNetObject(R.id.tv_old_phone)
	private TextView tv_old_phone;

	@HMWLNetObject(R.id.btn_change_phone_code)
	private Button btn_change_phone_code;

	@HMWLNetObject(R.id.et_change_phone_code)
	private EditText et_change_phone_code;

	@HMWLNetObject(R.id.btn_change_phone)
	private Button btn_change_phone;

	@HMWLNetObject(R.id.et_new_phone)
	private EditText et_new_phone;

	/**
	 * Holds only the most recent timer; onDestroy cancels this one.
	 */
	TimeCount time;

	@OnClick({ R.id.btn_change_phone_code, R.id.btn_change_phone })
	public void click(View v) {
		switch (v.getId()) {
		case R.id.btn_change_phone_code:
			// Each press builds a new timer with a 60000 ms total and a 1000 ms tick for the code
			// button.
			time = new TimeCount(60000, 1000, btn_change_phone_code);
			// sentCode is assigned here before the SMS result is known, so the comparison below
			// uses it even if sending failed.
			sendMessage();
			time.start();

			break;
		case R.id.btn_change_phone:
			// Checks run in order: empty number, then phone format, then the code; the first
			// failure shows its toast and skips the request.
			if (StringUtils.isNullOrEmpty(et_new_phone.getText().toString())) {
				T.showShort(SetPhoneActivity.this, "新手机不能为空");
			} else {
				if (!StringUtils.checkPhone(et_new_phone.getText().toString())) {
					T.showShort(SetPhoneActivity.this, "请输入正确的手机格式");
				} else {
					// no code requested yet means sentCode is still null
					if (!et_change_phone_code.getText().toString().equals(sentCode)) {
						T.showShort(SetPhoneActivity.this, "验证码错误");
					} else {
						// Only the user id and the new number go to the server; the code is
						// checked on the device.
						toChangePhone(uid, et_new_phone.getText().toString());
					}
				}
			}

			break;

		}
	}

	String phone;
	private String sentCode;
	boolean getCodeFlag;

	private void sendMessage() {
		// Gives 0 to 999999 with no zero padding, e.g. 42 becomes "42", so the user must type
		// exactly that.
		sentCode = String.valueOf(new SecureRandom().nextInt(1000000));
		// Sent to the number shown as the current phone, not to the newly typed one.
		getCode(tv_old_phone.getText().toString(), sentCode);
	}

	@Override
	public void initViewStatic(Bundle savedInstanceState) {
		Bundle extras = getIntent().getExtras();
		// "phone" is the extra SettingActivity puts in with the number it is displaying.
		phone = extras.getString("phone");
		tv_old_phone.setText(phone);
		SharedPreferences sPreferences = getSharedPreferences("login_info", Context.MODE_PRIVATE);
		uid = sPreferences.getString("id", "");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// time is null until the code button is first pressed.
		if (time != null) {
			time.cancel();
		}
	}

	/**
	 * Codes 97/98 answer the SMS request and 6/7 answer the change request.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 97:
				// 验证码获取成功
				T.showShort(SetPhoneActivity.this, "短信发送成功");
				break;
			case 98:
				// 验证码获取失败
				T.showShort(SetPhoneActivity.this, "短信发送失败");
				break;
			case 6:
				// pressDialog exists here because toChangePhone shows it before submitting the
				// task that posts 6 or 7.
				pressDialog.dismiss();
				T.showShort(SetPhoneActivity.this, "修改成功");
				finish();
				break;
			case 7:
				pressDialog.dismiss();
				// status "-1", "0" and "2" each have a message; any other failure value only
				// closes the dialog.
				if ("0".equals(status)) {
					T.showShort(SetPhoneActivity.this, "修改失败，请稍后再试");
				}
				if ("-1".equals(status)) {
					T.showShort(SetPhoneActivity.this, "该号码已经绑定过其他账号");
				}
				if ("2".equals(status)) {
					T.showShort(SetPhoneActivity.this, "新旧号码一致，无需修改");
				}
				break;

			default:
				break;
			}

		}

	};

	public void getCode(final String phone, final String code) {
		executorService.submit(new Runnable() {

			@Override
			public void run() {
				// Also stored in the field, though only the local result chooses the message.
				getCodeFlag = HttpManagerByHongYe.codeCheck(phone, code);
				if (getCodeFlag) {
					handler.sendEmptyMessage(97);
				} else {
					handler.sendEmptyMessage(98);
				}
			}
		});
	}

	public void toChangePhone(final String id, final String ntel) {
		if (!HttpTools.checkNetWork(SetPhoneActivity.this)) {
			T.showShort(SetPhoneActivity.this, "网络出现问题");
		} else {
			pressDialog = MyDialogs.showDialog(SetPhoneActivity.this, "正在保存...");
			executorService.submit(new Runnable() {

				@Override
				public void run() {
					status = HttpManagerByHongYe.ChangePhone(id, ntel);
					// Comparing as "1".equals(status) keeps a null reply on the failure path.
					if ("1".equals(status)) {
						handler.sendEmptyMessage(6);
					} else {
						handler.sendEmptyMessage(7);
					}

				}
			});
		}
	}
}
