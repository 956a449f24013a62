/*
 * Screen for entering a new password after a forgotten password: save validates the two inputs,
 * then changePwd submits the update on a background executor. The update is sent for the phone
 * number passed in as the "phone" extra. The worker's boolean result is posted to a Handler as 97
 * or 98. That handler dismisses the progress dialog, shows a toast and, on success, opens
 * LoginActivity.
 */
package com.cytaria.hmwlnet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.basic.BaseActivity;
import com.cytaria.hmwlnet.controller.HttpManagerByHuiYe;
import com.cytaria.hmwlnet.ioc.ContentView;
import com.cytaria.hmwlnet.ioc.HMWLNetObject;
import com.cytaria.hmwlnet.ioc.OnClick;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.StringUtils;
import com.cytaria.hmwlnet.util.T;
import com.cytaria.hmwlnet.weight.HeadDialog;
import com.cytaria.hmwlnet.weight.MyDialogs;

/**
 * 忘记密码输入新密码页面
 */
@ContentView(R.layout.activity_login_newpw)
public class NewPassActivity extends BaseActivity {
	
	/**
	 * 新密码输入框
	 */
	@HMWLNetObject(R.id.newpw)
	private EditText newpwd;
	
	/**
	 * 再次输入密码
	 */
	@HMWLNetObject(R.id.newpw_again)
	private EditText newpwd_again;
	
	/**
	 * 保存button
	 */
	@HMWLNetObject(R.id.newpw_save)
	private Button save;
	
	/**
	 * Written by the worker thread; the handler learns the outcome from the message code, not from
	 * this field.
	 */
	private boolean isSuccess;
	
	private HeadDialog pressDialog;
	
	@Override
	public void initViewStatic(Bundle savedInstanceState) {
		
	}
	
	@OnClick({R.id.newpw_save})  
	public void save(View v){
		String npwd=newpwd.getText().toString();
		String apwd=newpwd_again.getText().toString();
		// Both fields must be non-empty, then equal, then at least 6 characters long. Example:
		// "12345" entered twice fails the length check, while "123456" passes and reaches dosave.
		if(!(StringUtils.isNullOrEmpty(npwd))&&!(StringUtils.isNullOrEmpty(apwd))){
			if(!apwd.equals(npwd)){
				T.showShort(NewPassActivity.this, "\u4e24\u6b21\u8f93\u5165\u5bc6\u7801\u4e0d\u4e00\u81f4");
			}else if(apwd.length()<6){
				T.showShort(NewPassActivity.this, "\u5bc6\u7801\u5fc5\u987b\u5927\u4e8e\u516d\u4f4d\u6570");
			}else{
				dosave();
			}
		}else{
			T.showShort(NewPassActivity.this, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a");
		}
	}
	
	private void dosave(){
		// The phone number comes from the launching intent; without a "phone" extra this is null.
		String tel=getIntent().getStringExtra("phone");
		// Reads the first field, which save has already confirmed equals the second.
		String pwd=newpwd.getText().toString();
		changePwd(tel,pwd);
	}
	
	public void changePwd(final String phone,final String pwd){
		if (!HttpTools.checkNetWork(NewPassActivity.this)) {
			T.showShort(NewPassActivity.this, "\u7f51\u7edc\u51fa\u73b0\u95ee\u9898");
		} else {
			// The dialog is assigned before the task is submitted, so it is set by the time the
			// handler dismisses it.
			pressDialog = MyDialogs.showDialog(NewPassActivity.this, "\u5bc6\u7801\u4fee\u6539\u4e2d...");
			executorService.submit(new Runnable() {
				@Override
				public void run() {
					isSuccess = HttpManagerByHuiYe.getUpdatePwd(phone, pwd);
					if (isSuccess) {
						handler.sendEmptyMessage(97);
					} else {
						handler.sendEmptyMessage(98);
					}
					
				}
			});
			
		}
	}
	
	 /**
	  * Built with the default constructor while the activity is created on the main thread, so
	  * dismissing the dialog and starting LoginActivity happen there.
	  */
	 private Handler handler = new Handler() {

	        @Override
	        public void handleMessage(Message msg) {
	            switch (msg.what) {
	    		case 97:
	    			pressDialog.dismiss();
	    			T.showShort(NewPassActivity.this, "\u4fee\u6539\u6210\u529f");
	    			// Success opens LoginActivity without finishing this screen.
	    			Intent intent= new Intent(NewPassActivity.this, LoginActivity.class);
					startActivity(intent);
	    			break;
	    		case 98:
	    			pressDialog.dismiss();
					T.showShort(NewPassActivity.this,"\u4fee\u6539\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
	    			break;
	    		default:
	    			break;
	    		}
            }

        };
}
