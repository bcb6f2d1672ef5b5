/*
 * Base class for MyFirebaseMessagingService that ties it to a Hilt service component. The
 * component manager is created lazily and kept, and its component is cast to
 * MyFirebaseMessagingService_GeneratedInjector to fill the subclass's fields. onCreate runs that
 * injection before the framework's own onCreate.
 */
package org.galsavik.meet.fcm.persenter.implementor;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyFirebaseMessagingService extends FirebaseMessagingService
        implements GeneratedComponentManagerHolder {
    /**
     * volatile so that a manager published by one thread is seen fully built by others on the
     * double-checked path below.
     */
    private volatile ServiceComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    // This is set to true after we inject, it is used to check that injection has occurred.
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public GeneratedComponentManager<?> componentManager() {
        return getOrCreateComponentManager();
    }

    /**
     * Creates the component manager.
     */
    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Inject must go before super.onCreate.
        inject();
        super.onCreate();
    }

    public void inject() {
        // Later calls see the flag and skip; the cast to MyFirebaseMessagingService throws for any
        // other subclass.
        if (!injected) {
            injected = true;
            ((MyFirebaseMessagingService_GeneratedInjector) this.generatedComponent())
                    .injectMyFirebaseMessagingService((MyFirebaseMessagingService) this);
        }
    }

    /** Returns the component manager, creating it on first use. */
    public final ServiceComponentManager getOrCreateComponentManager() {
        // The unlocked check skips the lock once the manager exists; the second check inside the
        // lock stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
