package com.cytaria.hmwlnet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cytaria.hmwlnet.activity.LoginActivity;
import com.cytaria.hmwlnet.activity.OrderListActivity;
import com.cytaria.hmwlnet.bean.OrderInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.OutletServer;

/** Each test gets a fresh backend stand-in, reached through the JVM proxy setting as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    protected OutletServer server;

    /** The login screen of the last login(). */
    protected static LoginActivity loginScreen;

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
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Clicks the view and opens the screen it starts. */
    protected static <T extends Activity> T next(Activity from, int id) throws Exception {
        click(from, id);
        return open(started(from));
    }

    /** Clicks the view and waits for it to cause the toast (toasts shown before are forgotten). */
    protected static void clickForToast(Activity activity, int id, String text) throws Exception {
        ShadowToast.reset();
        click(activity, id);
        waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Clicks the view that sends an SMS code and returns the code the SMS stand-in prints for the mobile. */
    protected static String smsCode(Activity activity, int id, String mobile) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(seen, true, "UTF-8"));
        try {
            click(activity, id);
            Matcher[] m = new Matcher[1];
            Pattern sms = Pattern.compile("SMS to " + mobile + ": (\\d+)");
            waitFor(() -> (m[0] = sms.matcher(seen.toString("UTF-8"))).find());
            return m[0].group(1);
        } finally {
            System.setOut(out);
            out.print(seen.toString("UTF-8"));
        }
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
        loginScreen = open(LoginActivity.class);
        type(loginScreen, R.id.et_name, user);
        type(loginScreen, R.id.et_pwd, pwd);
        return next(loginScreen, R.id.btn_login);
    }

    /** Turns a picker of the open dialog to the value, as a user's swipe does. */
    protected static void choose(int id, int value) {
        NumberPicker picker = ShadowDialog.getLatestDialog().findViewById(id);
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** Runs the main looper until the latest request's wait dialog has closed. */
    protected static void done() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The orders a pull-to-refresh list shows. */
    protected static List<OrderInfo> rows(PullToRefreshListView list) {
        ListAdapter a = list.getRefreshableView().getAdapter();
        a = a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
        List<OrderInfo> rows = new ArrayList<>();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            rows.add((OrderInfo) a.getItem(i));
        }
        return rows;
    }

    /** The oids an order list screen shows. */
    protected static List<String> oids(OrderListActivity screen) {
        List<String> oids = new ArrayList<>();
        for (OrderInfo o : rows(screen.findViewById(R.id.order_all))) {
            oids.add(o.getOid());
        }
        return oids;
    }

    /** Picks an entry of the list screen's filter popup. */
    protected static void filter(OrderListActivity screen, int entry) throws Exception {
        click(screen, R.id.title_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(entry).performClick();
        done();
    }

    /** Taps a row of the list screen (row 1 is the first order) and returns the intent it starts. */
    protected static Intent openRow(OrderListActivity screen, int row) throws Exception {
        ((PullToRefreshListView) screen.findViewById(R.id.order_all)).getRefreshableView()
                .performItemClick(null, row, 0);
        return started(screen);
    }

    /** Taps a row of the open list dialog. */
    protected static void pick(int row) {
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_rbtn)).performItemClick(null, row, 0);
    }

    /** Pulls the list up, as a user does to load the next page. */
    @SuppressWarnings("unchecked")
    protected static void pullUp(PullToRefreshListView list) throws Exception {
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) f.get(list)).onPullUpToRefresh(list);
        done();
    }
}
