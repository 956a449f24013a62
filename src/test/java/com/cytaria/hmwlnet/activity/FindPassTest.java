/*
 * Walks the forgotten-password flow. The login screen's link opens FindPassActivity, which sends
 * an SMS code for a known outlet phone, checks it and opens NewPassActivity. There a new password
 * is saved, and it then works for login. The second test runs the phone, code and password checks
 * one at a time and confirms that no screen starts on any refusal.
 */
package com.cytaria.hmwlnet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.cytaria.hmwlnet.AppCase;
import com.cytaria.hmwlnet.R;

import org.junit.Test;

public class FindPassTest extends AppCase {

    private static FindPassActivity findPass() throws Exception {
        return next(open(LoginActivity.class), R.id.tv_forget_pwd);
    }

    @Test
    public void aCodeSentToTheOutletPhoneLetsANewPasswordBeSetAndUsed() throws Exception {
        FindPassActivity find = findPass();
        type(find, R.id.forgetpw_zh, "13800000001");
        // smsCode clicks the send button and reads the code the backend prints to System.out for
        // this phone.
        type(find, R.id.forgetpw_yz, smsCode(find, R.id.forgetpw_djs_bt, "13800000001"));
        NewPassActivity newPass = next(find, R.id.forgetpw_next);
        type(newPass, R.id.newpw, "abcdef");
        type(newPass, R.id.newpw_again, "abcdef");
        clickForToast(newPass, R.id.newpw_save, "修改成功");
        assertEquals(LoginActivity.class.getName(), started(newPass).getComponent().getClassName());
        // login() times out in its wait if the new password is not accepted, so no separate assert
        // is needed.
        login("shenzhen", "abcdef");
    }

    @Test
    public void thePhoneTheCodeAndTheNewPasswordAreChecked() throws Exception {
        FindPassActivity find = findPass();
        clickForToast(find, R.id.forgetpw_djs_bt, "手机号码不能为空");
        // A phone of only spaces counts as empty.
        type(find, R.id.forgetpw_zh, "  ");
        clickForToast(find, R.id.forgetpw_next, "手机号码不能为空");
        // Each number breaks the format in one way: wrong second digit, ten digits, twelve digits,
        // a leading 2, or a letter. Both send and next check it.
        for (String bad : new String[] {"12800000001", "1380000000", "138000000012", "23800000001", "1380000000a"}) {
            type(find, R.id.forgetpw_zh, bad);
            clickForToast(find, R.id.forgetpw_djs_bt, "请输入正确的手机格式");
            clickForToast(find, R.id.forgetpw_next, "请输入正确的手机格式");
        }
        type(find, R.id.forgetpw_zh, "19900000000");
        // This number is well formed but not known to the backend.
        clickForToast(find, R.id.forgetpw_djs_bt, "该号码不存在");
        type(find, R.id.forgetpw_zh, "13800000001");
        // Before any code has been sent, next refuses the empty code.
        clickForToast(find, R.id.forgetpw_next, "验证码错误");
        String code = smsCode(find, R.id.forgetpw_djs_bt, "13800000001");
        type(find, R.id.forgetpw_yz, code + "0");
        clickForToast(find, R.id.forgetpw_next, "验证码错误");
        type(find, R.id.forgetpw_yz, code);
        // A code only holds for the phone it was sent to, so the right code with another phone is
        // refused.
        type(find, R.id.forgetpw_zh, "13900000002");
        clickForToast(find, R.id.forgetpw_next, "验证码错误");
        assertNull(shadowOf(find).getNextStartedActivity());

        type(find, R.id.forgetpw_zh, "13800000001");
        NewPassActivity newPass = next(find, R.id.forgetpw_next);
        // Each case pairs the password and its repeat with the expected toast. The empty check
        // runs before the match check, and the match check before the length check, so "abcde"
        // twice gives the length toast.
        String[][] cases = {{"", ""}, {"abcdef", ""}, {"abcde", "abcdf"}, {"abcde", "abcde"}};
        String[] toasts = {"密码不能为空", "密码不能为空", "两次输入密码不一致", "密码必须大于六位数"};
        for (int i = 0; i < cases.length; i++) {
            type(newPass, R.id.newpw, cases[i][0]);
            type(newPass, R.id.newpw_again, cases[i][1]);
            clickForToast(newPass, R.id.newpw_save, toasts[i]);
        }
        assertNull(shadowOf(newPass).getNextStartedActivity());
    }
}
