/*
 * Closeable object built in one of two modes, with the same fields holding different types in each
 * mode. Mode 0 is built from a Context: it registers a connectivity network callback and keeps a
 * set of ActionQueues whose pending actions dispatchCallbacks runs. Mode 1 is built from a
 * MediaSource2 and an OutputStream and starts a dedicated HandlerThread with a Handler on its
 * looper. close undoes the setup of the instance's mode.
 */
package app.runtime;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.Closeable;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import pending.ActionQueue;
import pending.PendingAction;

import netcallback.NetworkCallbackImpl;

import rtsp.MediaSource2;

public final class NetworkMonitor implements Closeable {
    public static NetworkMonitor instance;
    /**
     * Decides how the shared fields are cast. In mode 0, callbacks is a set, flag an
     * AtomicBoolean, manager a ConnectivityManager and callback a network callback. In mode 1,
     * callbacks is a HandlerThread, flag the source, manager the stream and callback a Handler.
     * Calling dispatchCallbacks on a mode-1 instance therefore fails with ClassCastException.
     */
    public final int mode;
    public final Object callbacks;
    public final Object flag;
    public final Object manager;
    public Object callback;

    public NetworkMonitor(Context context) {
        this.mode = 0;
        this.callbacks = new CopyOnWriteArraySet();
        this.flag = new AtomicBoolean();
        this.manager = (ConnectivityManager) context.getSystemService("connectivity");
        try {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(12);
            // If building the request or registering the callback throws a RuntimeException, flag
            // is set to true and construction still succeeds.
            this.callback = new NetworkCallbackImpl(this, 1);
            ((ConnectivityManager) this.manager).registerNetworkCallback(builder.build(), (ConnectivityManager.NetworkCallback) this.callback);
        } catch (RuntimeException e) {
            ((AtomicBoolean) this.flag).set(true);
        }
    }

    public NetworkMonitor(MediaSource2 mediaSource, OutputStream outputStream) {
        this.mode = 1;
        this.flag = mediaSource;
        this.manager = outputStream;
        this.callbacks = new HandlerThread("ExoPlayer:RtspMessageChannel:Sender");
        ((Thread) this.callbacks).start();
        this.callback = new Handler(((HandlerThread) this.callbacks).getLooper());
    }

    /**
     * Lazy synchronized singleton in mode 0; only the first Context is used, and later arguments
     * are ignored.
     */
    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context);
        }
        return instance;
    }

    public final void dispatchCallbacks(boolean success) {
        for (ActionQueue actionQueue : (Set<ActionQueue>) this.callbacks) {
            // Each queue is locked while its actions run and are cleared, and nothing runs when
            // success is false. If an action throws, later actions are skipped and the queue is
            // not cleared.
            synchronized (actionQueue) {
                if (success) {
                    if (actionQueue.actions.size() > 0) {
                        actionQueue.actions.size();
                        for (PendingAction pendingAction : (HashSet<PendingAction>) actionQueue.actions) {
                            pendingAction.run();
                        }
                        actionQueue.actions.clear();
                    }
                }
            }
        }
    }

    @Override
    public final void close() {
        switch (this.mode) {
            case 0:
                ((AtomicBoolean) this.flag).set(false);
                ((ConnectivityManager) this.manager).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) this.callback);
                return;
            default:
                Handler handler = (Handler) this.callback;
                Object obj = this.callbacks;
                HandlerThread handlerThread = (HandlerThread) obj;
                Objects.requireNonNull(handlerThread);
                handler.post(new androidx.camera.core.impl.e(handlerThread, 15));
                // join blocks until the handler thread ends; if the wait is interrupted, the
                // handler thread is interrupted and close returns without waiting further.
                try {
                    ((HandlerThread) obj).join();
                    return;
                } catch (InterruptedException ignore) {
                    handlerThread.interrupt();
                    return;
                }
        }
    }
}
