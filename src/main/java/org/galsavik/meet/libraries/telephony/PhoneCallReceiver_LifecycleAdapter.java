/*
 * Routes lifecycle events to PhoneCallReceiver. ON_CREATE calls register and ON_DESTROY calls
 * unregister; every other event, including ON_ANY dispatches, does nothing.
 */
package org.galsavik.meet.libraries.telephony;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PhoneCallReceiver_LifecycleAdapter implements GeneratedAdapter {
    final PhoneCallReceiver mReceiver;

    public PhoneCallReceiver_LifecycleAdapter(PhoneCallReceiver receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // When a logger is present, the method runs only if the logger approves the call,
            // which keeps the same method from running twice for one event.
            if (!hasLogger || logger.approveCall("register", 1)) {
                mReceiver.register();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("unregister", 1)) {
                mReceiver.unregister();
            }
            return;
        }
    }
}
