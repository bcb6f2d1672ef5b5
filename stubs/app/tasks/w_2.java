// Stand-in for the CleverTap SDK's API object under its renamed name (the SDK is not served): one instance, no events sent.
package app.tasks;

import android.content.Context;

import java.util.HashMap;

import m0.n_2;

public final class w_2 {
    /** Debug level, as the SDK's static setting (CleverTapModule writes v_2.OFF.a()). */
    public static int c = v_2.INFO.a();

    /** Instances by account id. */
    public static HashMap<String, w_2> e_2 = new HashMap<>();

    /** The instance's configuration; {@code a} is its account id. */
    public final Config b_2;

    private final Context context;

    private w_2(Context context, String accountId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.b_2 = new Config(accountId);
    }

    /** The default instance (accountId null) or the one of that account, made on first use. */
    public static synchronized w_2 e(Context context, String accountId) {
        String key = accountId == null ? "default" : accountId;
        w_2 instance = e_2.get(key);
        if (instance == null) {
            instance = new w_2(context, key);
            e_2.put(key, instance);
        }
        return instance;
    }

    /** The instance's logger. */
    public n_2 d() {
        return new n_2();
    }

    /** The instance's account id. */
    public String c() {
        return b_2.a;
    }

    public Context getContext() {
        return context;
    }

    public static final class Config {
        public final String a;

        Config(String accountId) {
            this.a = accountId;
        }
    }
}
