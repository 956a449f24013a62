// Stand-in for the push service's agent: registers this device under an id made here; no pushes come.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private final Context context;

    private PushAgent(Context context) {
        this.context = context;
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    /** Registers once: the id is made on the first call and kept for later ones. */
    public void enable() {
        SharedPreferences prefs = UmengRegistrar.prefs(context);
        if (prefs.getString(UmengRegistrar.KEY, "").isEmpty()) {
            String id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(UmengRegistrar.KEY, id).commit();
        }
    }

    /** Nothing is counted here. */
    public void onAppStart() {
    }
}
