// Stand-in for the CleverTap SDK's notification-channel task under its renamed name (the SDK is not served): the SDK's channels are not made.
package app.tasks;

import android.content.Context;

import java.util.concurrent.Callable;

public final class u_2 implements Callable<Void> {
    private final Context context;
    private final w_2 instance;

    public u_2(Context context, w_2 instance) {
        this.context = context;
        this.instance = instance;
    }

    @Override
    public Void call() {
        return null;
    }
}
