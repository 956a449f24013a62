/*
 * Login screen that checks the typed user name and password, then runs the login request on a
 * background executor and hands the outcome to a main-thread Handler as message 97 (status "1") or
 * 98 (anything else). On success the returned UserInfo is passed with the typed credentials to
 * saveBaseInfo and carried to MainActivity as the "info" extra. During setup it reads the push
 * registration id used as the login token. If a user name is stored under "login_info", it fills
 * both fields and logs in automatically. Back presses go through a two-press exit check.
 */
package com.cytaria.hmwlnet.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaria.hmwlnet.MainActivity;
import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.basic.BaseActivity;
import com.cytaria.hmwlnet.bean.UserInfo;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;
import com.cytaria.hmwlnet.ioc.ContentView;
import com.cytaria.hmwlnet.ioc.HMWLNetObject;
import com.cytaria.hmwlnet.ioc.OnClick;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.MyActivityManager;
import com.cytaria.hmwlnet.util.StringUtils;
import com.cytaria.hmwlnet.util.T;
import com.cytaria.hmwlnet.weight.HeadDialog;
import com.cytaria.hmwlnet.weight.MyDialogs;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

import java.util.HashMap;
import java.util.Map;

@ContentView(R.layout.aty_login)
public class LoginActivity extends BaseActivity {

    /**
     * Status string of the last login result; only "1" counts as success.
     */
    private String status;
    /**
     * Push registration id read in initViewStatic and sent as the token with each login request.
     */
    private String token;
    /**
     * 用户名editview
     */
    @HMWLNetObject(R.id.et_name)
    private EditText mUser;

    /**
     * 密码editview框
     */
    @HMWLNetObject(R.id.et_pwd)
    private EditText mPwd;

    /**
     * 登陆button
     */
    @HMWLNetObject(R.id.btn_login)
    private Button mLogin;

    /**
     * 忘记密码textview
     */
    @HMWLNetObject(R.id.tv_forget_pwd)
    private TextView mForgetPwd;

    /**
     * 上次按返回键的时间
     */
    private long exitTime = 0;

    /**
     * Progress dialog created by getLogin; the handler dismisses it on either outcome, so a
     * request must have set it before a message arrives.
     */
    private HeadDialog pressDialog;

    /**
     * Result map of the last login, replaced by the worker thread and read by the handler, which
     * expects a UserInfo under "userInfo".
     */
    Map<String, Object> data = new HashMap<String, Object>();

    /**
     * 实例化handler对象
     */
    private Handler handler = new Handler() {

        // The default constructor binds this handler to the thread that builds the activity, the
        // main thread, so dialogs, toasts and activity starts here run on that thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 97:
                    pressDialog.dismiss();

                    // Credentials are read from the fields at handling time; for an automatic
                    // login these are the stored values that initViewStatic put into the fields.
                    saveBaseInfo((UserInfo) data.get("userInfo"),
                            mUser.getText().toString(), mPwd.getText().toString());

                    Intent intent = new Intent(LoginActivity.this,
                            MainActivity.class);
                    intent.putExtra("info", ((UserInfo) data.get("userInfo")));
                    startActivity(intent);
                    break;
                case 98:
                    pressDialog.dismiss();
                    // Any status other than "1", including a missing one, ends here with the same
                    // error toast.
                    T.showShort(LoginActivity.this, "\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef\uff01");
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.btn_login, R.id.tv_forget_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            // The request is sent only when checkInfo passes, using the token read during setup.
            case R.id.btn_login:
                // 判断用户名和密码是否为空，为空则不请求
                if (checkInfo()) {
                    // 登陆网络请求
                    getLogin(mUser.getText().toString(), mPwd.getText()
                            .toString(), token);
                }
                break;

            case R.id.tv_forget_pwd:
                /**
                 * 忘记密码点击事件
                 */
                Intent intent = new Intent(this, FindPassActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 判断用户名和密码是否为空
     *
     * @return 两者都不为空时返回true
     */
    private boolean checkInfo() {
        // 判断用户名
        if (StringUtils.isEmpty(mUser.getText().toString())) {
            // Checks stop at the first empty field, so a click shows at most one toast.
            T.showShort(this, "\u7528\u6237\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            return false;
        }

        // 判断密码
        if (StringUtils.isEmpty(mPwd.getText().toString())) {
            T.showShort(this, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            return false;
        }
        return true;
    }

    @Override
    public void initViewStatic(Bundle savedInstanceState) {
        /**
         * 获取设备的deviceToken
         */
        PushAgent mPushAgent = PushAgent.getInstance(LoginActivity.this);
        // Push is enabled before the registration id is read as the login token.
        mPushAgent.enable();
        token = UmengRegistrar.getRegistrationId(LoginActivity.this);

        /**
         * 查询用户名和密码
         */
        SharedPreferences sp = getSharedPreferences("login_info",
                Context.MODE_PRIVATE);

        // The default "1" marks a missing entry; any other stored user name triggers an automatic
        // login with the stored password.
        String userName = sp.getString("username", "1");
        String userPwd = sp.getString("pwd", "1");

        if (!"1".equals(userName)) {
            mUser.setText(userName);
            mPwd.setText(userPwd);
            getLogin(userName, userPwd, token);
        }

    }

    /**
     * 登陆网络请求
     *
     * @param user
     * @param pwd
     * @param token
     */
    public void getLogin(final String user, final String pwd, final String token) {
        // Without network only a toast is shown; no dialog is created and no request is sent.
        if (!HttpTools.checkNetWork(LoginActivity.this)) {
            T.showShort(LoginActivity.this, "\u7f51\u7edc\u51fa\u73b0\u95ee\u9898");
        } else {
            pressDialog = MyDialogs.showDialog(LoginActivity.this, "\u6b63\u5728\u767b\u9646...");
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    // Runs off the main thread; the map is replaced before the handler is
                    // signalled, so the handler reads this request's UserInfo.
                    data = HttpManagerByHongYe.ToLogin(user, pwd, token);
                    status = (String) data.get("status");
                    if ("1".equals(status)) {
                        handler.sendEmptyMessage(97);
                    } else {
                        handler.sendEmptyMessage(98);
                    }
                }
            });
        }
    }

    /**
     * 双击退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so the event is not consumed here even after exitApp runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
        }
        return false;
    }

    public void exitApp() {
        // The first press shows a hint and records the time; a second press within 2000 ms closes
        // the activities. Example: presses at 10000 and 11500 ms leave a gap of 1500, so the app
        // exits. While exitTime is still 0, the gap is the whole clock value, so the first press
        // only shows the hint.
        if (System.currentTimeMillis() - exitTime > 2000) {
            // 如果两次按键时间间隔大于2秒，则不退出.
            T.showShort(LoginActivity.this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
            // 更新exitTime.
            exitTime = System.currentTimeMillis();
        } else {
            MyActivityManager.getInstance().popAllActivityExceptOne(null);// 直接退出应用
        }
    }
}
