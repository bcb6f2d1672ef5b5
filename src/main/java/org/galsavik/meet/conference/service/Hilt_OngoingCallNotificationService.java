/*
 * Base class for OngoingCallNotificationService that wires Hilt injection into the Android Service
 * lifecycle. The component manager is created lazily on first use. onCreate injects the service's
 * fields through that component before calling super.onCreate, so the fields are set before any
 * later lifecycle callback runs.
 */
package org.galsavik.meet.conference.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OngoingCallNotificationService extends Service implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager<?> componentManager() {
        return getComponentManager();
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built manager, and the second check inside the lock stops two threads from each creating
        // one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        // The flag makes repeated inject calls do nothing, so fields are injected at most once per
        // service instance.
        if (!this.injected) {
            this.injected = true;
            ((OngoingCallNotificationService_GeneratedInjector) generatedComponent()).injectOngoingCallNotificationService((OngoingCallNotificationService) this);
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        inject();
        super.onCreate();
    }
}
