/*
 * Covers two ways out of the main screen after login. The menu's quit button clears the saved
 * login and finishes the main screen but keeps the login screen. A double back press only toasts
 * the first time and finishes both screens the second time.
 */
package com.cytaria.hmwlnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LogoutTest extends AppCase {

    @Test
    public void logoutForgetsTheLoginAndClosesAllButTheLoginScreen() throws Exception {
        MainActivity main = login("shenzhen", "123456");
        // The avatar opens the side menu, and the quit button inside it is clicked directly.
        click(main, R.id.index_back);
        main.menu.findViewById(R.id.btn_quit_login).performClick();
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("login_info", Context.MODE_PRIVATE)
                .getAll().isEmpty());
        assertTrue(main.isFinishing());
        // loginScreen is the screen that AppCase.login() opened, so this checks that the screen
        // the session started from survives logout.
        assertFalse(loginScreen.isFinishing());
    }

    @Test
    public void backTwiceOnTheMainScreenExits() throws Exception {
        MainActivity main = login("shenzhen", "123456");
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertFalse(loginScreen.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second press also closes the login screen behind it, so nothing of the app stays
        // open.
        assertTrue(main.isFinishing());
        assertTrue(loginScreen.isFinishing());
    }
}
