/*
 * Exercises the login screen against the backend that AppCase starts. A good login opens the main
 * screen, which shows the outlet's name and address in its menu. It also stores the credentials
 * and ids in the "login_info" preferences, and a later login screen then forwards straight to the
 * main screen. Empty fields and a wrong password are each refused with a toast, and no screen is
 * started.
 */
package com.cytaria.hmwlnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytaria.hmwlnet.activity.LoginActivity;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginTest extends AppCase {

    @Test
    public void loginOpensMainWithTheOutletAndIsRememberedForTheNextStart() throws Exception {
        MainActivity main = login("shenzhen", "123456");
        assertEquals("南山网点", ((android.widget.TextView) main.menu.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("广东省深圳市南山区科技园路1号",
                ((android.widget.TextView) main.menu.findViewById(R.id.tv_user_address)).getText().toString());
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("login_info", Context.MODE_PRIVATE);
        assertEquals("shenzhen", sp.getString("username", null));
        assertEquals("123456", sp.getString("pwd", null));
        assertEquals("1", sp.getString("sid", null));
        assertEquals("1", sp.getString("id", null));

        // A fresh login screen does not wait for input here: with the saved login present it
        // starts the main screen on its own, which started() picks up.
        LoginActivity next = open(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), started(next).getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // The checks run in order: name, then password, then the credentials on the backend. Each
        // step fills one more field and expects the next toast.
        click(login, R.id.btn_login);
        waitForToast("用户名不能为空！");
        type(login, R.id.et_name, "shenzhen");
        click(login, R.id.btn_login);
        waitForToast("密码不能为空！");
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.btn_login);
        waitForToast("用户名或密码错误！");
        // No screen may have been started after the three refused attempts.
        assertFalse(shadowOf(login).getNextStartedActivity() != null);
        // Calls the login request directly, off the UI, to show that the backend itself answers
        // status "0" for this password.
        assertEquals("0", HttpManagerByHongYe.ToLogin("shenzhen", "wrong", null).get("status"));
    }
}
