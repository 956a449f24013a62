// The start command's runner, not a test: starts the backend stand-in, points the JVM proxy setting at it,
// opens the launcher activity under Robolectric (through the manifest's Application class) and prints the
// texts the screen shows.
package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytaria.hmwlnet.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        OutletServer server = OutletServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    /** Prints each visible text, and the hint of an empty field in brackets. */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            boolean empty = text.getText().length() == 0;
            if (!empty || text.getHint() != null) {
                System.out.println(empty ? "[" + text.getHint() + "]" : text.getText().toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
