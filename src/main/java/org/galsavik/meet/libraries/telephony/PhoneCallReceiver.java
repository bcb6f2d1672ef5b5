/*
 * Turns phone-state broadcasts into app events. onReceive reads the call state from each
 * ACTION_PHONE_STATE_CHANGED intent and publishes PhoneCallStarted on off-hook or PhoneCallEnded
 * on idle to the shared EventBus. As a lifecycle observer, it registers itself through the
 * application context on ON_CREATE and removes itself on ON_DESTROY.
 */
package org.galsavik.meet.libraries.telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.libraries.eventbus.EventBus;
import org.galsavik.meet.libraries.telephony.events.PhoneCallEnded;
import org.galsavik.meet.libraries.telephony.events.PhoneCallStarted;

/**
 * Publishes an event when a phone call starts or ends.
 * */
@StabilityInferred(parameters = 0)
public final class PhoneCallReceiver extends BroadcastReceiver implements LifecycleObserver {

  public static final int $stable = 8;

  @NotNull
  private final Context context;

  public PhoneCallReceiver(@NotNull Context context) {
    this.context = context;
  }

  @Override
  public void onReceive(@NotNull Context context, @Nullable Intent intent) {
    // Ignore anything that is not a phone state change carrying extras
    if (intent == null || intent.getExtras() == null
        || !TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
      return;
    }

    // A RINGING state or a missing EXTRA_STATE matches neither branch below, so nothing is
    // published.
    String phoneState = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);

    if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(phoneState)) {
      EventBus.INSTANCE.publish(new PhoneCallStarted());

    } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(phoneState)) {
      // Sent for every idle broadcast, even when no PhoneCallStarted came before it.
      EventBus.INSTANCE.publish(new PhoneCallEnded());
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  public final void register() {
    IntentFilter mIntentFilter = new IntentFilter();
    mIntentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    context.getApplicationContext().registerReceiver(this, mIntentFilter);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public final void unregister() {
    // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
    // this needs register to have run first on ON_CREATE.
    context.getApplicationContext().unregisterReceiver(this);
  }
}
