package com.cytaria.hmwlnet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cytaria.hmwlnet.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.OutletServer;

/** Each test gets a fresh backend stand-in, reached through the JVM proxy setting as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    protected OutletServer server;

    @Before
    public void startBackend() throws Exception {
        server = OutletServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper while the screens' request threads work, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Waits for the activity to start another and returns its intent. */
    protected static Intent started(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) throws Exception {
        return open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Logs in from the login screen and returns the main screen it opens. */
    protected static MainActivity login(String user, String pwd) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_name, user);
        type(login, R.id.et_pwd, pwd);
        click(login, R.id.btn_login);
        return open(started(login));
    }
}
