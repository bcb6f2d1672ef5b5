// Stand-in for the CleverTap SDK's task executors under their renamed name (the SDK is not served): a task runs at once on the caller's thread.
package t2;

import java.util.concurrent.Callable;

public final class a_2 {
    private a_2() {
    }

    /** The executors of an account's instance. */
    public static a_2 b(String accountId) {
        return new a_2();
    }

    /** The background task queue. */
    public a_2 b() {
        return this;
    }

    /** Runs the named task. */
    public <T> void f(String name, Callable<T> task) {
        try {
            task.call();
        } catch (Exception e) {
            android.util.Log.v("CleverTap", name + " failed", e);
        }
    }
}
