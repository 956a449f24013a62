/*
 * Runs the first step of password recovery: it checks that a phone number is registered, sends it
 * a one-time code by SMS, and moves on to NewPassActivity once the user enters that code for the
 * same number. Tapping send calls checkPhone on executorService; a positive reply posts 97, whose
 * handler case starts a 60-second countdown on the send button and calls sendMess to create and
 * send the code. Worker results reach the UI only through handler messages, while sentCode and
 * codePhone carry the sent code from sendMess to the next tap.
 */
package com.cytaria.hmwlnet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.basic.BaseActivity;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;
import com.cytaria.hmwlnet.controller.HttpManagerByHuiYe;
import com.cytaria.hmwlnet.ioc.ContentView;
import com.cytaria.hmwlnet.ioc.HMWLNetObject;
import com.cytaria.hmwlnet.ioc.OnClick;
import com.cytaria.hmwlnet.util.StringUtils;
import com.cytaria.hmwlnet.util.T;

import java.security.SecureRandom;

@ContentView(R.layout.activity_login_forgetpw)
public class FindPassActivity extends BaseActivity {

	@HMWLNetObject(R.id.forgetpw_zh)
	private EditText phone;

	@HMWLNetObject(R.id.forgetpw_djs_bt)
	private Button send_code;
	@HMWLNetObject(R.id.forgetpw_yz)
	private EditText yzcode;

	@HMWLNetObject(R.id.forgetpw_next)
	private Button next;

	/**
	 * Code last generated by sendMess; while it is null, the next button always reports a wrong
	 * code.
	 */
	private String sentCode;

	/**
	 * Phone number the code was sent to, captured when the code is made, so a number typed in
	 * afterwards does not match it.
	 */
	private String codePhone;

	/**
	 * Result of the latest worker call, written on the worker thread before it posts its message.
	 */
	private boolean isSuccess;
	com.cytaria.hmwlnet.util.TimeCount time;//验证码倒计时时间
	@OnClick({ R.id.forgetpw_djs_bt, R.id.forgetpw_next })
	public void click(View v) {
		switch (v.getId()) {
		case R.id.forgetpw_djs_bt:

			String mphone = phone.getText().toString();
			// An empty number and a badly formatted one each get a toast; only a well-formed
			// number reaches the server check.
			if (StringUtils.isNullOrEmpty(mphone)) {
				Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
			}else{
				if(StringUtils.checkPhone(mphone)){
				//发送验证码
					checkPhone(mphone);
			
				}else{
					T.showShort(this, "请输入正确的手机格式");
				}
			}
			break;
		case R.id.forgetpw_next:
			if(StringUtils.isNullOrEmpty(phone.getText().toString())){
				T.showShort(this, "手机号码不能为空");
			}else{
				if(StringUtils.checkPhone(phone.getText().toString())){
					// The code is only good for the number it was sent to.
					if(sentCode != null && sentCode.equals(yzcode.getText().toString())
							&& phone.getText().toString().equals(codePhone)){
						// On a match the phone number is passed to NewPassActivity as the "phone"
						// extra; this activity is not finished, so it remains underneath.
						Intent intent=new Intent(this,NewPassActivity.class);
						intent.putExtra("phone",phone.getText().toString());
						startActivity(intent);
					}else{
						T.showShort(this, "验证码错误");
						
					}
					
				}else{
					T.showShort(this, "请输入正确的手机格式");
				}
			}
			
			break;
		}

	}

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
		
			case 97:
			
				// The countdown runs 60000 ms in 1000 ms steps on send_code, and it is created
				// only after the server confirms the number.
				time=new com.cytaria.hmwlnet.util.TimeCount(60000,1000,send_code);
				sendMess();
	
				time.start();
				
				break;
			case 98:
				T.showShort(FindPassActivity.this, "该号码不存在");
				break;
			case 99:
				T.showShort(FindPassActivity.this, "短信发送成功");
				break;
			case 100:
				T.showShort(FindPassActivity.this, "短信发送失败");
				break;


			}
		};
	};
	public void sendMess(){
		// nextInt(1000000) gives 0 to 999999 and valueOf adds no leading zeros, so a draw of 4821
		// is sent, and expected back, as "4821".
		sentCode=String.valueOf(new SecureRandom().nextInt(1000000));
		codePhone=phone.getText().toString();
		getCode(codePhone,sentCode);
		
	}
	// 短信接口
	public void getCode(final String phone, final String code) {
		// Sends the code through codeCheck off the main thread, then posts 99 on success or 100 on
		// failure.
		executorService.submit(new Runnable() {

			@Override
			public void run() {

				isSuccess = HttpManagerByHongYe.codeCheck(phone, code);
				if (isSuccess) {
					handler.sendEmptyMessage(99);
				} else {
					handler.sendEmptyMessage(100);
				}
			}

		});
	}

	// 校验手机号是否存在
	public void checkPhone(final String phone) {
		// Asks getVerify whether the number exists; 97 moves on to the countdown and sending,
		// while 98 reports the number as unknown.
		executorService.submit(new Runnable() {

			@Override
			public void run() {

				isSuccess = HttpManagerByHuiYe.getVerify(phone);
				if (isSuccess) {
					
					handler.sendEmptyMessage(97);
				} else {

					handler.sendEmptyMessage(98);
				}
			}

		});
	}
	/**
	 * Countdown that disables send_code and shows the seconds left on each tick, then re-enables
	 * it with a retry label when time runs out; for example, 59000 ms left shows 59秒后重新发送.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			send_code.setText("重新获取验证");
			send_code.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			send_code.setClickable(false);
			send_code.setText(millisUntilFinished / 1000 + "秒后重新发送");

		}
	}
	
	@Override
	public void initViewStatic(Bundle savedInstanceState) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the countdown, if one was started, so no tick touches the button after the
		// activity is destroyed.
		if (time != null) {
			time.cancel();
		}
	}

}
