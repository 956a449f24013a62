/*
 * Counts down on a button: while ticking it is unclickable and shows the seconds left, and at the
 * end it becomes clickable again with a retry text.
 */
package com.cytaria.hmwlnet.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码倒计时
 */
public class TimeCount extends CountDownTimer {

	private Button button;

	public TimeCount(long millisInFuture, long countDownInterval, Button button) {
		super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		this.button = button;
	}

	@Override
	public void onFinish() {// 计时完毕时触发
		button.setText("重新获取验证");
		button.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {// 计时过程显示
		button.setClickable(false);
		// Integer division truncates, so 59,400 ms left shows as 59.
		button.setText(millisUntilFinished / 1000 + "秒后重新发送");
	}
}
