/*
 * Checks the outlet's settings screens: the profile shown, and changes to phone, address and
 * password. Each change is accepted once and refused for each rule the screen or backend enforces.
 * Every test logs in afresh through settings() and moves from screen to screen with next().
 * Success means a toast, a finishing screen and a backend record read back through
 * HttpManagerByHongYe.SettingInfo. The refusal tests check that the screen stays open and, for the
 * phone, that the stored number is unchanged.
 */
package com.cytaria.hmwlnet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cytaria.hmwlnet.AppCase;
import com.cytaria.hmwlnet.MainActivity;
import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.bean.UserInfo;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingsTest extends AppCase {

    /**
     * Kept so a test can reach the main screen's side menu after leaving settings; the password
     * test uses it to log out.
     */
    private MainActivity main;

    private SettingActivity settings() throws Exception {
        main = login("shenzhen", "123456");
        return next(main, R.id.tv_to_setting);
    }

    @Test
    public void showsTheOutletAndChangesItsPhoneWithACodeSentToTheOldOne() throws Exception {
        SettingActivity settings = settings();
        assertEquals("南山网点", text(settings, R.id.tv_username_setting));
        assertEquals("13800000001", text(settings, R.id.tv_phone_setting));
        assertEquals("科技园路1号", text(settings, R.id.tv_address_setting));
        SetPhoneActivity phone = next(settings, R.id.tv_changephone);
        // The SMS code is requested for the current number and typed back as the verification
        // code.
        type(phone, R.id.et_change_phone_code, smsCode(phone, R.id.btn_change_phone_code, "13800000001"));
        type(phone, R.id.et_new_phone, "13700000099");
        clickForToast(phone, R.id.btn_change_phone, "修改成功");
        assertTrue(phone.isFinishing());
        // Read back from the backend, so the change is proved beyond the toast.
        assertEquals("13700000099", HttpManagerByHongYe.SettingInfo("1").getNet_tel());
    }

    @Test
    public void changesTheAddressOnlyWithAPickedRegion() throws Exception {
        SettingActivity settings = settings();
        SetAddressActivity address = next(settings, R.id.tv_changeaddress);
        assertEquals("科技园路1号", text(address, R.id.tv_oldadress));
        type(address, R.id.et_adressinfo, "建国路1号");
        click(address, R.id.tv_change_address);
        // Closing the region picker with its negative button picks nothing, so the save that
        // follows must be refused.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        clickForToast(address, R.id.btn_changeaddress, "请选择省市县地址！");

        click(address, R.id.tv_change_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        choose(R.id.wheelcity_country, 2);
        // Turning the county wheel to index 2 and confirming fills the region text shown in the
        // next assert, with spaces between the parts.
        picker.findViewById(R.id.btn_pos).performClick();
        assertEquals("北京市 北京市 朝阳区", text(address, R.id.tv_change_address));
        clickForToast(address, R.id.btn_changeaddress, "修改成功");
        assertTrue(address.isFinishing());

        UserInfo info = HttpManagerByHongYe.SettingInfo("1");
        // The backend keeps the whole new region in province and clears city and county, so only
        // the joined string is compared.
        assertEquals("北京市北京市朝阳区", info.getProvince() + info.getCity() + info.getCounty());
        // A new settings screen built from the same intent reads the profile again, and the test
        // waits until the new address appears.
        SettingActivity back = open(settings.getIntent());
        waitFor(() -> "建国路1号".equals(text(back, R.id.tv_address_setting)));
    }

    @Test
    public void changesThePasswordAndTheNewOneLogsIn() throws Exception {
        SetPassWordActivity pwd = next(settings(), R.id.tv_changepwd);
        type(pwd, R.id.et_old_message, "123456");
        type(pwd, R.id.et_new_message, "abc123");
        type(pwd, R.id.et_new_message_2, "abc123");
        clickForToast(pwd, R.id.btn_changepwd, "修改成功");
        assertTrue(pwd.isFinishing());
        // Logging out through the main menu and back in with the new password proves the backend
        // stored it.
        main.menu.findViewById(R.id.btn_quit_login).performClick();
        login("shenzhen", "abc123");
    }

    @Test
    public void phoneChangeRefusals() throws Exception {
        SetPhoneActivity phone = next(settings(), R.id.tv_changephone);
        String code = smsCode(phone, R.id.btn_change_phone_code, "13800000001");
        type(phone, R.id.et_new_phone, "13700000099");
        // A wrong code with a valid new number is refused first; the right code is then restored
        // for the remaining cases.
        type(phone, R.id.et_change_phone_code, code + "0");
        clickForToast(phone, R.id.btn_change_phone, "验证码错误");
        type(phone, R.id.et_change_phone_code, code);
        type(phone, R.id.et_new_phone, "13900000002");
        // The backend answers -1 for a number that any account already holds, and this one is not
        // the current outlet's.
        clickForToast(phone, R.id.btn_change_phone, "该号码已经绑定过其他账号");
        type(phone, R.id.et_new_phone, "13800000001");
        // The current number itself gets code 2 from the backend, shown as the no-change toast.
        clickForToast(phone, R.id.btn_change_phone, "新旧号码一致，无需修改");
        assertFalse(phone.isFinishing());
        assertEquals("13800000001", HttpManagerByHongYe.SettingInfo("1").getNet_tel());
    }

    @Test
    public void passwordChangeRefusals() throws Exception {
        SetPassWordActivity pwd = next(settings(), R.id.tv_changepwd);
        type(pwd, R.id.et_old_message, "123456");
        type(pwd, R.id.et_new_message, "abc123");
        type(pwd, R.id.et_new_message_2, "abc124");
        clickForToast(pwd, R.id.btn_changepwd, "两次新密码必须一致!");
        type(pwd, R.id.et_old_message, "654321");
        // The new passwords match again, so only the wrong old password is left to refuse; the
        // backend answers 0 for it.
        type(pwd, R.id.et_new_message_2, "abc123");
        clickForToast(pwd, R.id.btn_changepwd, "修改失败！请检查旧密码是否有误");
        type(pwd, R.id.et_old_message, "123456");
        type(pwd, R.id.et_new_message, "123456");
        type(pwd, R.id.et_new_message_2, "123456");
        // Old and new are equal, which the backend answers with 2.
        clickForToast(pwd, R.id.btn_changepwd, "新旧密码一致，修改无效");
        assertFalse(pwd.isFinishing());
    }
}
