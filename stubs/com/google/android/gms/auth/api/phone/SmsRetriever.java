// Stand-in for Play services' SMS Retriever (not served): startSmsRetriever opens a listening window; deliver(text) hands an SMS to the open windows as the OS broadcast would.
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    /** The permission the OS sender holds; the app's receiver is declared with it. */
    public static final String SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND";

    /** Apps whose listening window is open (one message each, as with the real retriever). */
    private static final List<Context> waiting = new ArrayList<>();

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }

    /**
     * Brings an SMS text to each app that started the retriever and is still waiting: a broadcast to
     * the app's own package with SMS_RETRIEVED_ACTION, a SUCCESS status and the message (no permission
     * asked of the receiver: SEND_PERMISSION is what the receiver asks of the OS sender). Returns the
     * number of apps reached. Safe to call from any thread (the broadcast goes out on the main thread).
     */
    public static int deliver(String message) {
        return send(new Status(CommonStatusCodes.SUCCESS), message);
    }

    private static int send(Status status, String message) {
        final List<Context> targets;
        synchronized (waiting) {
            targets = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Context context : targets) {
            Intent intent = new Intent(SMS_RETRIEVED_ACTION);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_STATUS, status);
            if (message != null) {
                intent.putExtra(EXTRA_SMS_MESSAGE, message);
            }
            new Handler(Looper.getMainLooper()).post(() -> context.sendBroadcast(intent));
        }
        return targets.size();
    }

    public static final class SmsRetrieverClient {
        private final Context context;

        SmsRetrieverClient(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Task<Void> startSmsRetriever() {
            synchronized (waiting) {
                boolean known = false;
                for (Context c : waiting) {
                    known |= c.getPackageName().equals(context.getPackageName());
                }
                if (!known) {
                    waiting.add(context);
                }
            }
            return Tasks.forResult(null);
        }
    }
}
