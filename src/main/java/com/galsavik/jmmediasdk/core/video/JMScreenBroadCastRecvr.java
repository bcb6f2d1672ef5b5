/*
 * Reports screen and unlock events to a ScreenActionListener: screen-off is passed as TRUE, and
 * screen-on and user-present as FALSE. setConfig stores the listener and registers the receiver
 * with a context for those three actions. unregisterReceiver removes it again, after which a new
 * setConfig call can register once more, possibly with another context.
 */
package com.galsavik.jmmediasdk.core.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class JMScreenBroadCastRecvr extends BroadcastReceiver {

    @Nullable
    private Context mContext;

    @Nullable
    private ScreenActionListener mListener;
    /**
     * Keeps registerReceiver and unregisterReceiver paired, since Android throws
     * IllegalArgumentException when a receiver that is not registered is unregistered.
     */
    private boolean isRegistered = false;

    @Override // android.content.BroadcastReceiver
    public void onReceive(@Nullable Context context, @Nullable Intent intent) {
        // An intent without an action is ignored; the comparisons are null-safe and
        // case-sensitive, because the third argument false means case is not ignored.
        if ((intent != null ? intent.getAction() : null) != null) {
            if (StringsKt.equals(intent.getAction(), "android.intent.action.USER_PRESENT", false) ||
                    StringsKt.equals(intent.getAction(), "android.intent.action.SCREEN_ON", false)) {
                ScreenActionListener screenActionListener = this.mListener;
                if (screenActionListener != null) {
                    // When no listener has been set, the event is dropped.
                    screenActionListener.onUserAction(Boolean.FALSE);
                    return;
                }
                return;
            }
            if (StringsKt.equals(intent.getAction(), "android.intent.action.SCREEN_OFF", false)) {
                ScreenActionListener screenActionListener = this.mListener;
                if (screenActionListener != null) {
                    screenActionListener.onUserAction(Boolean.TRUE);
                }
            }
        }
    }

    /**
     * The listener is replaced on every call, the context only while not registered: registration
     * happens at most once, on the first call with a context, and unregisterReceiver releases it
     * from that context. A later call with a different context does not register again.
     */
    public final void setConfig(@Nullable Context context,
            @NotNull ScreenActionListener screenActionListener) {
        Intrinsics.checkNotNullParameter(screenActionListener, "listener");
        this.mListener = screenActionListener;
        if (!this.isRegistered) {
            this.mContext = context;
        }
        // The filter is rebuilt on each call but is only used when registration happens below.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.USER_PRESENT");
        // A null context leaves the receiver unregistered, and a later call that passes a context
        // can still register it.
        if (!this.isRegistered && this.mContext != null) {
            this.isRegistered = true;
            this.mContext.registerReceiver(this, intentFilter);
        }
    }

    public final void unregisterReceiver() {
        if (this.isRegistered) {
            this.isRegistered = false;
            if (this.mContext != null) {
                mContext.unregisterReceiver(this);
            }
        }
    }
}
