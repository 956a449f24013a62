// Stand-in for the push service's registrar: gives the id this device registered with.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

public class UmengRegistrar {
    static final String KEY = "registration_id";

    /** The id PushAgent.enable() registered, or "" before. */
    public static String getRegistrationId(Context context) {
        return prefs(context).getString(KEY, "");
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("push_registration", Context.MODE_PRIVATE);
    }
}
